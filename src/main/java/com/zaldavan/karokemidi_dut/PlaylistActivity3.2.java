package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays bundled karaoke tracks, records and plays back audio, and offers a skip dialog that is
 * shown on every resume until the user opts out.
 */
public class PlaylistActivity3 extends Activity {

	final Context context = this;
	MediaPlayer mp = null;

	public CheckBox dontShowAgain;
	private InterstitialAd interstitial;
	private SeekBar mBar;
	private TextView resultView;
	private TimerTask task;

	/**
	 * Each lagu_N string is a selection token for managerOfSound, which matches by reference, so
	 * callers must pass these fields.
	 */
	String lagu_1 = "lagu_1!";
	String lagu_2 = "lagu_2!";
	String lagu_3 = "lagu_3!";
	String lagu_4 = "lagu_4!";
	String lagu_5 = "lagu_5!";
	String lagu_6 = "lagu_6!";
	String lagu_7 = "lagu_7!";
	String lagu_8 = "lagu_8!";
	String lagu_9 = "lagu_9!";
	String lagu_10 = "lagu_10!";
	String lagu_11 = "lagu_11!";
	String lagu_12 = "lagu_12!";
	String lagu_13 = "lagu_13!";
	String lagu_14 = "lagu_14!";
	String lagu_15 = "lagu_15!";
	String lagu_16 = "lagu_16!";
	String lagu_17 = "lagu_17!";
	String lagu_18 = "lagu_18!";
	String lagu_19 = "lagu_19!";
	String lagu_20 = "lagu_20!";
	String lagu_21 = "lagu_21!";
	String lagu_22 = "lagu_22!";
	String lagu_23 = "lagu_23!";
	String lagu_24 = "lagu_24!";
	String lagu_25 = "lagu_25!";
	String lagu_26 = "lagu_26!";
	String lagu_27 = "lagu_27!";
	String lagu_28 = "lagu_28!";
	String lagu_29 = "lagu_29!";
	String lagu_30 = "lagu_30!";
	String lagu_31 = "lagu_31!";
	String lagu_32 = "lagu_32!";
	String lagu_33 = "lagu_33!";
	String lagu_34 = "lagu_34!";
	String lagu_35 = "lagu_35!";
	String lagu_36 = "lagu_36!";
	String lagu_37 = "lagu_37!";
	String lagu_38 = "lagu_38!";
	String lagu_39 = "lagu_39!";
	String lagu_40 = "lagu_40!";
	String lagu_41 = "lagu_41!";
	String lagu_42 = "lagu_42!";
	String lagu_43 = "lagu_43!";
	String lagu_44 = "lagu_44!";
	String lagu_45 = "lagu_45!";
	String lagu_46 = "lagu_46!";
	String lagu_47 = "lagu_47!";
	String lagu_48 = "lagu_48!";
	String lagu_49 = "lagu_49!";
	String lagu_50 = "lagu_50!";
	String lagu_51 = "lagu_51!";
	String lagu_52 = "lagu_52!";
	String lagu_53 = "lagu_53!";
	String lagu_54 = "lagu_54!";
	String lagu_55 = "lagu_55!";
	String lagu_56 = "lagu_56!";
	String lagu_57 = "lagu_57!";
	String lagu_58 = "lagu_58!";
	String lagu_59 = "lagu_59!";
	String lagu_60 = "lagu_60!";
	String lagu_61 = "lagu_61!";
	String lagu_62 = "lagu_62!";
	String lagu_63 = "lagu_63!";
	String lagu_64 = "lagu_64!";
	String lagu_65 = "lagu_65!";

	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	private boolean recording = false;
	private boolean playing = false;
	private boolean pause = false;
	int progresss = 0;
	private Timer timer = null;

	@Override
	protected void onResume() {
		final Dialog dialog = new Dialog(context,R.style.full_screen_dialog);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Color 0 is fully transparent ARGB, so only the dialog layout shows over the activity.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_skip);

		dontShowAgain = (CheckBox) dialog.findViewById(R.id.skip);
		// if button is clicked, close the custom dialog
		ImageView cancel_root = (ImageView)dialog.findViewById(R.id.cancel_root);
		cancel_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checkbox state is written on every close, so closing with it unchecked
				// clears an earlier opt-out.
				String checkBoxResult = "NOT checked";
				if (dontShowAgain.isChecked())
					checkBoxResult = "checked";

				// Mode 0 is Context.MODE_PRIVATE, and this file name and key must match the read
				// below.
				SharedPreferences settings = getSharedPreferences("MyPrefsFile1", 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("skipMessage", checkBoxResult);

				// Apply the edits
				editor.commit();

				dialog.dismiss();
			}



		});

		// The dialog appears on every resume unless the stored value is exactly "checked"; a
		// missing key counts as "NOT checked".
		SharedPreferences setting = getSharedPreferences("MyPrefsFile1", 0);

		// Get value
		String skipMessage = setting.getString("skipMessage", "NOT checked");

		if (!skipMessage.equals("checked"))
			dialog.show();

		super.onResume();
	}

	protected void managerOfSound(String theText)
	{
		// The previous player is reset and released before a new one is created, so only one track
		// holds the audio output at a time.
		if (mp!=null)
		{
			mp.reset();
			mp.release();
		}
		// Tracks are matched with ==, so only the lagu_N field itself selects a track; an equal
		// string built elsewhere selects none.
		if(theText == lagu_1)
		{
			mp = MediaPlayer.create(this, R.raw.air_tuba);
		}else if(theText == lagu_2)
		{
			mp = MediaPlayer.create(this, R.raw.aku_rindu_padamu);
		}else if(theText == lagu_3)
		{
			mp = MediaPlayer.create(this, R.raw.aku_seorang_biduan);
		}else if(theText == lagu_4)
		{
			mp = MediaPlayer.create(this, R.raw.antara_teman_dan_kasih);
		}else if(theText == lagu_5)
		{
			mp = MediaPlayer.create(this, R.raw.balada_dangdut);
		}else if(theText == lagu_6)
		{
			mp = MediaPlayer.create(this, R.raw.bukan_sandiwara);
		}else if(theText == lagu_7)
		{
			mp = MediaPlayer.create(this, R.raw.bunga_desa);
		}else if(theText == lagu_8)
		{
			mp = MediaPlayer.create(this, R.raw.cincin_permata_biru);
		}else if(theText == lagu_9)
		{
			mp = MediaPlayer.create(this, R.raw.cinta_segitiga);
		}else if(theText == lagu_10)
		{
			mp = MediaPlayer.create(this, R.raw.cinta_tak_terpisahkan);
		}else if(theText == lagu_11)
		{
			mp = MediaPlayer.create(this, R.raw.citra_cinta);
		}else if(theText == lagu_12)
		{
			mp = MediaPlayer.create(this, R.raw.colak_colek);
		}else if(theText == lagu_13)
		{
			mp = MediaPlayer.create(this, R.raw.cuma_kamu);
		}else if(theText == lagu_14)
		{
			mp = MediaPlayer.create(this, R.raw.cup_di_kecup);
		}else if(theText == lagu_15)
		{
			mp = MediaPlayer.create(this, R.raw.derita_diatas_derita);
		}else if(theText == lagu_16)
		{
			mp = MediaPlayer.create(this, R.raw.gembala_cinta);
		}else if(theText == lagu_17)
		{
			mp = MediaPlayer.create(this, R.raw.janur_kuning);
		}else if(theText == lagu_18)
		{
			mp = MediaPlayer.create(this, R.raw.kopi_susu);
		}else if(theText == lagu_19)
		{
			mp = MediaPlayer.create(this, R.raw.lilin_lilin_putih);
		}else if(theText == lagu_20)
		{
			mp = MediaPlayer.create(this, R.raw.luka);
		}else if(theText == lagu_21)
		{
			mp = MediaPlayer.create(this, R.raw.mabuk_duit);
		}else if(theText == lagu_22)
		{
			mp = MediaPlayer.create(this, R.raw.mabuk_janda);
		}else if(theText == lagu_23)
		{
			mp = MediaPlayer.create(this, R.raw.malam_terakhir);
		}else if(theText == lagu_24)
		{
			mp = MediaPlayer.create(this, R.raw.mandul_koplo);
		}else if(theText == lagu_25)
		{
			mp = MediaPlayer.create(this, R.raw.mati_aku);
		}else if(theText == lagu_26)
		{
			mp = MediaPlayer.create(this, R.raw.mencari_mangsa);
		}else if(theText == lagu_27)
		{
			mp = MediaPlayer.create(this, R.raw.menunggu);
		}else if(theText == lagu_28)
		{
			mp = MediaPlayer.create(this, R.raw.mimpi_buruk);
		}else if(theText == lagu_29)
		{
			mp = MediaPlayer.create(this, R.raw.miscall);
		}else if(theText == lagu_30)
		{
			mp = MediaPlayer.create(this, R.raw.nasib_bunga);
		}else if(theText == lagu_31)
		{
			mp = MediaPlayer.create(this, R.raw.pantun_cinta);
		}else if(theText == lagu_32)
		{
			mp = MediaPlayer.create(this, R.raw.pembaringan_terahir);
		}else if(theText == lagu_33)
		{
			mp = MediaPlayer.create(this, R.raw.penantian);
		}else if(theText == lagu_34)
		{
			mp = MediaPlayer.create(this, R.raw.penasaran);
		}else if(theText == lagu_35)
		{
			mp = MediaPlayer.create(this, R.raw.pengantin_baru);
		}else if(theText == lagu_36)
		{
			mp = MediaPlayer.create(this, R.raw.perjuangan_dan_doa);
		}else if(theText == lagu_37)
		{
			mp = MediaPlayer.create(this, R.raw.persetan_dengan_cinta);
		}else if(theText == lagu_38)
		{
			mp = MediaPlayer.create(this, R.raw.pria_idaman);
		}else if(theText == lagu_39)
		{
			mp = MediaPlayer.create(this, R.raw.rembulan_bersinar_lagi);
		}else if(theText == lagu_40)
		{
			mp = MediaPlayer.create(this, R.raw.rembulan_malam);
		}else if(theText == lagu_41)
		{
			mp = MediaPlayer.create(this, R.raw.rindu_berat);
		}else if(theText == lagu_42)
		{
			mp = MediaPlayer.create(this, R.raw.sabun_mandi);
		}else if(theText == lagu_43)
		{
			mp = MediaPlayer.create(this, R.raw.sahara);
		}else if(theText == lagu_44)
		{
			mp = MediaPlayer.create(this, R.raw.sebujur_bangkai);
		}else if(theText == lagu_45)
		{
			mp = MediaPlayer.create(this, R.raw.sekuntum_mawar_merah);
		}else if(theText == lagu_46)
		{
			mp = MediaPlayer.create(this, R.raw.seni);
		}else if(theText == lagu_47)
		{
			mp = MediaPlayer.create(this, R.raw.senyum_dan_hati);
		}else if(theText == lagu_48)
		{
			mp = MediaPlayer.create(this, R.raw.srigala_berbulu_domba);
		}else if(theText == lagu_49)
		{
			mp = MediaPlayer.create(this, R.raw.surga_dunia);
		}else if(theText == lagu_50)
		{
			mp = MediaPlayer.create(this, R.raw.syahdu);
		}else if(theText == lagu_51)
		{
			mp = MediaPlayer.create(this, R.raw.tamu_malam_minggu);
		}else if(theText == lagu_52)
		{
			mp = MediaPlayer.create(this, R.raw.tangis_bahagia);
		}else if(theText == lagu_53)
		{
			mp = MediaPlayer.create(this, R.raw.teman_biasa);
		}else if(theText == lagu_54)
		{
			mp = MediaPlayer.create(this, R.raw.terlena);
		}else if(theText == lagu_55)
		{
			mp = MediaPlayer.create(this, R.raw.terpaksa);
		}else if(theText == lagu_56)
		{
			mp = MediaPlayer.create(this, R.raw.tidak_semua_laki);
		}else if(theText == lagu_57)
		{
			mp = MediaPlayer.create(this, R.raw.yatim_piatu);
		}else if(theText == lagu_58)
		{
			mp = MediaPlayer.create(this, R.raw.zaenal);
		}else if(theText == lagu_59)
		{
			mp = MediaPlayer.create(this, R.raw.zakya);
		}else if(theText == lagu_60)
		{
			mp = MediaPlayer.create(this, R.raw.kandas);
		}else if(theText == lagu_61)
		{
			mp = MediaPlayer.create(this, R.raw.dasi_dan_gincu);
		}else if(theText == lagu_62)
		{
			mp = MediaPlayer.create(this, R.raw.ini_rindu);
		}else if(theText == lagu_63)
		{
			mp = MediaPlayer.create(this, R.raw.jangan_pegang_dulu);
		}else if(theText == lagu_64)
		{
			mp = MediaPlayer.create(this, R.raw.jangan_pura_pura);
		}else if(theText == lagu_65)
		{
			mp = MediaPlayer.create(this, R.raw.jatuh_bangun);
		}
		mp.start();

		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				// The bar moves one step every detik * 10 ms, so 100 steps span the track: a
				// 200,000 ms track gives detik 200, a 2,000 ms period, and 100 ticks of 2,000 ms.
				int milidetik = mp.getDuration();
				int detik = milidetik / 1000;

				// advance the progress bar one step per tick unless paused
				task = new TimerTask() {

					@Override
					public void run() {
						// TimerTask runs on the Timer's background thread, so the bar update is
						// posted to the view's UI thread.
						mBar.post(new Runnable() {
							public void run() {
								// While paused, progresss keeps its value and resumes counting
								// from there.
								if (pause == false){
									progresss = progresss + 1;
									mBar.setProgress(progresss);
								}
							}
						});
					}
				};

				// A duration under 1,000 ms makes detik 0, and Timer.schedule rejects a period of
				// zero with IllegalArgumentException.
				timer = new Timer();
				timer.schedule(task, 0, detik * 10);
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.playlist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here with no further action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void startRecord(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity3","Direkam..");
		printResult("Direkam..");
		AdRequest adRequest = new AdRequest.Builder().build();

		// The listener is attached right after loadAd, and displayInterstitial shows the ad only
		// once isLoaded reports true.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		try {
			recorder.prepare();
			recorder.start(); // Recording is now started
			// recording becomes true only after prepare and start both succeed; on either
			// exception it stays false.
			recording = true;
		} catch (IllegalStateException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity3", "Invalid recorder state .. reset/release should have been called");
		} catch (IOException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity3", "Could not write to sd card");
		}
	}
	private void stopRecord(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity3","Stop Rekam..");
		printResult("Stop Rekam..");
		// After release this recorder instance can't be prepared or started again.
		recorder.stop();
		recorder.reset();
		recorder.release();
		recording = false;
		Toast.makeText(getApplicationContext(), "Disimpan di SDCard/REC-ZALDAVAN/..", Toast.LENGTH_SHORT).show();
	}
	private void startPlay(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity3","starting playback..");
		printResult("Diputar..");
		try {
			// playing is set before prepare, so it stays true even when prepare or start throws.
			playing = true;
			player.prepare();
			player.start();
		} catch(IllegalStateException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity3", "illegal state .. player should be reset");
		} catch (IOException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity3", "Could not write to sd card");
		}

	}
	private void stopPlay(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity3","stopping playback..");
		printResult("Berhenti..");
		// After release this player instance can't be prepared or started again.
		player.stop();
		player.reset();
		player.release();
		playing = false;
	}
	private void printResult(String result){
		resultView.setText(result);
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
