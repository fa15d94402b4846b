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

public class PlaylistActivity extends Activity  {

	final Context context = this;

	public CheckBox dontShowAgain;

	MediaPlayer mp = null;

	String abang_roni = "abang_roni!";
	String abg_tua = "abg_tua!";
	String ada_bayangmu = "ada_bayangmu!";
	String ada_rindu = "ada_rindu!";
	String aduh_buyung = "aduh_buyung!";
	String aduhai_roma = "aduhai_roma!";
	String aku_mah_apa_atuh = "aku_mah_apa_atuh!";
	String aku_yang_dulu = "aku_yang_dulu !";
	String alamat_palsu = "alamat_palsu !";
	String anak_singkong = "anak_singkong !";
	String anggur_merah = "anggur_merah !";
	String angka_satu = "angka_satu !";
	String asmara = "asmara !";
	String badai_biru = "badai_biru !";
	String bahtera_cinta = "bahtera_cinta !";
	String bang_jali = "bang_jali !";
	String bara_bere = "bara_bere !";
	String basah_basah = "basah_basah !";
	String belah_duren = "belah_duren !";
	String berdendang = "berdendang !";
	String biduan = "biduan !";
	String bimbang = "bimbang !";
	String bintang_pentas = "bintang_pentas !";
	String brondong_tua = "brondong_tua !";
	String bunga_dahlia = "bunga_dahlia !";
	String burung_dalam_sangkar = "burung_dalam_sangkar !";
	String cinta_hitam = "cinta_hitam !";
	String cubit_cubitan = "cubit_cubitan !";
	String dua_kursi = "dua_kursi !";
	String gadis_atau_janda = "gadis_atau_janda !";
	String gedung_tua = "gedung_tua !";
	String gelandangan = "gelandangan !";
	String goyang_dumang = "goyang_dumang !";
	String goyang_heboh = "goyang_heboh !";
	String goyang_inul = "goyang_inul !";
	String gubug_derita = "gubug_derita !";
	String hamil_duluan = "hamil_duluan !";
	String jatuh_bangun = "jatuh_bangun !";
	String kalo_bulan_bisa_ngomong = "kalo_bulan_bisa_ngomong !";
	String keceawa = "keceawa !";
	String kegagalan_cinta = "kegagalan_cinta !";
	String keramat = "keramat !";
	String khana = "khana !";
	String kopi_dangdut = "kopi_dangdut !";
	String kuch_kuch_hotai = "kuch_kuch_hotai !";
	String kuda_lumping = "kuda_lumping !";
	String laila_canggung = "laila_canggung !";
	String mbah_dukun = "mbah_dukun !";
	String mandi_madu = "mandi_madu !";
	String malam_terahir = "malam_terahir !";
	String menunggu = " menunggu !";
	String pacar_dunia_akhirat_rita_s = "pacar_dunia_akhirat_rita_s !";
	String pertemuan = "pertemuan !";
	String rekayasa_cinta = "rekayasa_cinta !";
	String rembulan = "rembulan !";
	String sakit_gigi = "sakit_gigi !";
	String sakitnya_tuh_disini = "sakitnya_tuh_disini !";
	String selamat = "selamat !";
	String seribu_alasan = "seribu_alasan !";
	String terlena = "terlena !";
	String termiskin_di_dunia = "termiskin_di_dunia !";
	String ttm = "ttm !";
	String zapin = "zapin !";

	//show the skip dialog when resuming unless it was turned off
	@Override
	protected void onResume() {
		// The skip dialog is built again on every resume. requestWindowFeature must come before
		// setContentView, or the window rejects the feature.
		final Dialog dialog = new Dialog(context, R.style.full_screen_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_skip);
		dontShowAgain = (CheckBox) dialog.findViewById(R.id.skip);

		ImageView close = (ImageView) dialog.findViewById(R.id.cancel_root);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// check if it was checked
				String checkBoxResult = "NOT checked";

				// Only "checked" or "NOT checked" is ever stored, and the display check below
				// compares against "checked" exactly.
				if (dontShowAgain.isChecked())
					checkBoxResult = "checked";

				// save to SharedPreferences
				SharedPreferences settings = getSharedPreferences("MyPrefsFile1", 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("skipMessage", checkBoxResult);

				// commit writes synchronously, so the choice is on disk before the dialog closes.
				editor.commit();
				dialog.dismiss();
			}
		});

		SharedPreferences settings = getSharedPreferences("MyPrefsFile1", 0);

		// The default "NOT checked" makes the dialog appear on first run, before anything is
		// saved.
		String skipMessageValue = settings.getString("skipMessage", "NOT checked");

		// if still not checked show
		if (!skipMessageValue.equals("checked"))
			dialog.show();

		// Android requires the super call; skipping it throws when the activity resumes.
		super.onResume();
	}


	protected void managerOfSound(String theText){


		// Release the previous player before replacing the reference, otherwise its native decoder
		// stays allocated with nothing left to free it.
		if(mp!=null){
			mp.reset();
			mp.release();
		}

		// Tracks are matched with == on the field references, so only one of the fields above
		// selects a track; an equal string built elsewhere matches no branch. Several resource
		// names differ from their field, e.g. aku_yang_dulu plays aku_yang_dulu_tegar, so each
		// pair must be edited together.
		if ( theText == abang_roni){
			mp = MediaPlayer.create(this,R.raw.abang_roni);
		}else if (theText == abg_tua){
			mp = MediaPlayer.create(this,R.raw.abg_tua);
		}else if (theText == ada_bayangmu){
			mp = MediaPlayer.create(this,R.raw.ada_bayangmu);
		}else if (theText == ada_rindu){
			mp = MediaPlayer.create(this,R.raw.ada_rindu);
		}else if (theText == aduh_buyung){
			mp = MediaPlayer.create(this,R.raw.aduh_buyung);
		}else if (theText == aduhai_roma){
			mp = MediaPlayer.create(this,R.raw.aduhai_roma);
		}else if (theText == aku_mah_apa_atuh){
			mp = MediaPlayer.create(this,R.raw.aku_mah_apa_atuh);
		}else if (theText == aku_yang_dulu){
			mp = MediaPlayer.create(this,R.raw.aku_yang_dulu_tegar);
		}else if (theText == alamat_palsu){
			mp = MediaPlayer.create(this,R.raw.alamt_palsu);
		}else if (theText == anak_singkong){
			mp = MediaPlayer.create(this,R.raw.anak_singkon);
		}else if (theText == anggur_merah){
			mp = MediaPlayer.create(this,R.raw.anggur_merah);
		}else if (theText == angka_satu){
			mp = MediaPlayer.create(this,R.raw.angka_satu);
		}else if (theText == asmara){
			mp = MediaPlayer.create(this,R.raw.asmara_evitamala);
		}else if (theText == badai_biru){
			mp = MediaPlayer.create(this,R.raw.badai_biru);
		}else if (theText == bahtera_cinta){
			mp = MediaPlayer.create(this,R.raw.bahtera_cinta);
		}else if (theText == bang_jali){
			mp = MediaPlayer.create(this,R.raw.bang_jali);
		}else if (theText == bara_bere){
			mp = MediaPlayer.create(this,R.raw.bara_bere_sitibad);
		}else if (theText == basah_basah){
			mp = MediaPlayer.create(this,R.raw.basah_basah);
		}else if (theText == belah_duren){
			mp = MediaPlayer.create(this,R.raw.belah_duren);
		}else if (theText == berdendang){
			mp = MediaPlayer.create(this,R.raw.berdendang);
		}else if (theText == biduan){
			mp = MediaPlayer.create(this,R.raw.biduan);
		}else if (theText == bimbang){
			mp = MediaPlayer.create(this,R.raw.bimbang);
		}else if (theText == bintang_pentas){
			mp = MediaPlayer.create(this,R.raw.bintang_pentas);
		}else if (theText == brondong_tua){
			mp = MediaPlayer.create(this,R.raw.brondong_tua_sibad);
		}else if (theText == bunga_dahlia){
			mp = MediaPlayer.create(this,R.raw.bunga_dahlia);
		}else if (theText == burung_dalam_sangkar){
			mp = MediaPlayer.create(this,R.raw.burung_dalam_sangkar);
		}else if (theText == cinta_hitam){
			mp = MediaPlayer.create(this,R.raw.cinta_hitam);
		}else if (theText == cubit_cubitan){
			mp = MediaPlayer.create(this,R.raw.cubit_cubitan);
		}else if (theText == dua_kursi){
			mp = MediaPlayer.create(this,R.raw.dua_kursi_rita_s);
		}else if (theText == gadis_atau_janda){
			mp = MediaPlayer.create(this,R.raw.gadis_atau_janda);
		}else if (theText == gedung_tua){
			mp = MediaPlayer.create(this,R.raw.gedung_tua);
		}else if (theText == gelandangan){
			mp = MediaPlayer.create(this,R.raw.gelandangan);
		}else if (theText == goyang_dumang){
			mp = MediaPlayer.create(this,R.raw.goyang_dumang);
		}else if (theText == goyang_heboh){
			mp = MediaPlayer.create(this,R.raw.goyang_heboh);
		}else if (theText == goyang_inul){
			mp = MediaPlayer.create(this,R.raw.goyang_inul);
		}else if (theText == gubug_derita){
			mp = MediaPlayer.create(this,R.raw.gubug_derita_hamdanatt);
		}else if (theText == hamil_duluan){
			mp = MediaPlayer.create(this,R.raw.hamil_duluan);
		}else if (theText == jatuh_bangun){
			mp = MediaPlayer.create(this,R.raw.jatuh_bangun_kristina);
		}else if (theText == kalo_bulan_bisa_ngomong){
			mp = MediaPlayer.create(this,R.raw.kalo_bulan_bisa_ngomong);
		}else if (theText == keceawa){
			mp = MediaPlayer.create(this,R.raw.kecewa);
		}else if (theText == kegagalan_cinta){
			mp = MediaPlayer.create(this,R.raw.kegagalan_cinta);
		}else if (theText == keramat){
			mp = MediaPlayer.create(this,R.raw.keramat_roma);
		}else if (theText == khana){
			mp = MediaPlayer.create(this,R.raw.khana);
		}else if (theText == kopi_dangdut){
			mp = MediaPlayer.create(this,R.raw.kopi_dangdut);
		}else if (theText == kuch_kuch_hotai){
			mp = MediaPlayer.create(this,R.raw.kuch_kuch_hotai);
		}else if (theText == kuda_lumping){
			mp = MediaPlayer.create(this,R.raw.kuda_lumping);
		}else if (theText == laila_canggung){
			mp = MediaPlayer.create(this,R.raw.laila_canggung);
		}else if (theText == mbah_dukun){
			mp = MediaPlayer.create(this,R.raw.mabh_dukun);
		}else if (theText == malam_terahir){
			mp = MediaPlayer.create(this,R.raw.malam_terahir);
		}else if (theText == mandi_madu){
			mp = MediaPlayer.create(this,R.raw.mandi_madu);
		}else if (theText == menunggu){
			mp = MediaPlayer.create(this,R.raw.menunggu);
		}else if (theText == pacar_dunia_akhirat_rita_s){
			mp = MediaPlayer.create(this,R.raw.pacar_dunia_akhirat_rita_s);
		}else if (theText == pertemuan){
			mp = MediaPlayer.create(this,R.raw.pertemuan);
		}else if (theText == rekayasa_cinta){
			mp = MediaPlayer.create(this,R.raw.rekayasa_cinta);
		}else if (theText == rembulan){
			mp = MediaPlayer.create(this,R.raw.rembulan);
		}else if (theText == sakit_gigi){
			mp = MediaPlayer.create(this,R.raw.sakit_gigi);
		}else if (theText == sakitnya_tuh_disini){
			mp = MediaPlayer.create(this,R.raw.sakitnya_tuh_disini);
		}else if (theText == selamat){
			mp = MediaPlayer.create(this,R.raw.selamat);
		}else if (theText == seribu_alasan){
			mp = MediaPlayer.create(this,R.raw.seribu_alasan);
		}else if (theText == terlena){
			mp = MediaPlayer.create(this,R.raw.terlena_cici);
		}else if (theText == termiskin_di_dunia){
			mp = MediaPlayer.create(this,R.raw.termiskin_di_dunia_hamdanatt);
		}else if (theText == ttm){
			mp = MediaPlayer.create(this,R.raw.ttm);
		}else if (theText == zapin){
			mp = MediaPlayer.create(this,R.raw.zapin);
		}


		// MediaPlayer.create returns a player that is already prepared, so playback can start at
		// once.
		mp.start();


		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(final MediaPlayer mp) {

				mp.start();

				final int mpDuration = mp.getDuration();

				// Integer division drops the fraction, e.g. 2,500 ms gives 2.
				final int progressBarDuration = mpDuration/1000;


				task = new TimerTask() {

					@Override
					public void run() {
						// The timer runs on its own thread, so the progress update is posted to
						// the UI thread that owns the view.
						mBar.post(new Runnable() {

							@Override
							public void run() {

								// While paused, ticks still arrive but the count is held, so
								// progress resumes from the same value.
								if (pause==false){
									progresss = progresss +1;
									mBar.setProgress(progresss);
								}
							}


						});

					}
				};
				timer = new Timer();
				// The period is the track length in seconds times 10 ms, so 100 ticks span the
				// whole track: a 200,000 ms track gives 200 s, a 2,000 ms period, and 100 ticks
				// over 200 s. A track under 1,000 ms gives a period of 0, which Timer.schedule
				// rejects with IllegalArgumentException.
				timer.schedule(task, 0, progressBarDuration*10);
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.playlist, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Returning true consumes the settings item without further action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private SeekBar mBar;
	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	private TextView resultView;
	private boolean recording = false;
	private boolean playing = false;
	private boolean pause = false;
	int progresss = 0;


	private void startRecord(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity", "Direkam..");
		printResult("Direkam..");

		// Load ads into Interstitial Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad loads asynchronously; recording below starts without waiting for it.
		interstitial.loadAd(adRequest);

		// The listener shows the ad only once loading has finished.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		try {
			// Throws IllegalStateException when the recorder has not been given a source, format
			// and output file first.
			recorder.prepare();
			recorder.start();
			recording = true;
		} catch (IllegalStateException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity", "Invalid recorder state .. reset/release should have been called");
		} catch (IOException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity", "Could not write to sd card");
		}
	}


	private void stopRecord(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity", "Stop Rekam..");
		printResult("Stop Rekam..");
		// After release below, this recorder instance cannot record again.
		recorder.stop();
		recorder.reset();   // You can reuse the object by going back to setAudioSource() step
		recorder.release(); // Now the object cannot be reused
		recording = false;
		
		Toast.makeText(getApplicationContext(), "Disimpan di SDCard/REC-ZALDAVAN/..", Toast.LENGTH_SHORT).show();
	}


	private void startPlay(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity", "starting playback..");
		printResult("Diputar..");
		try {
			// The flag is set before prepare, so it stays true even when prepare throws.
			playing = true;
			player.prepare();
			player.start();
		} catch (IllegalStateException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity", "illegal state .. player should be reset");
		} catch (IOException e) {
			Log.w("com.zaldavan.karokemidi_dut.PlaylistActivity", "Could not write to sd card");
		}
	}

	private void stopPlay(){
		Log.d("com.zaldavan.karokemidi_dut.PlaylistActivity", "stopping playback..");
		printResult("Berhenti..");
		player.stop();
		player.reset(); // You can reuse the object by going back to setDataSource() step
		player.release(); // Now the object cannot be reused
		playing = false;
	}

	private void printResult(String result){
		// resultView must be assigned before any record or play method runs, since each of them
		// writes its status here.
		resultView.setText(result);
	}



	// ------------------- INTERSTITIAL ADS -------------------
	private InterstitialAd interstitial;
	public void displayInterstitial() {
		// Showing before the load completes is not possible, so the call is skipped until then.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}


	private TimerTask task;

	private Timer timer = null;


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
