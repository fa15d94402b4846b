/*
 * Presents a list of 65 bundled songs plus a back row, and plays the tapped song with a
 * MediaPlayer while a timer steps a seek bar. Alongside it the screen offers several audio tools:
 * a microphone loopback that copies AudioRecord input to an AudioTrack on a background thread, a
 * one-shot MediaRecorder recording into a file prepared by TakeFile.setUp, playback of that file
 * through a second MediaPlayer, and a volume bar handed to MusicVolume.follow. Song state (mp,
 * pause, timer, progresss) is shared between the list, the pause button, the timer task and
 * onDestroy. The volatile bIsRecording flag links the mic toggle to the loop thread. Each resume
 * rebuilds a skip dialog and shows it unless a stored preference says it was checked off, and
 * starting a recording also loads an interstitial ad.
 */
package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all screen state in fields, so the handlers created in onCreate and onResume, the timer
 * task and the loop thread all read and write the same values.
 */
public class PlaylistActivity3 extends Activity {
	private static final String APP_TAG = "com.zaldavan.karokemidi_dut.PlaylistActivity3";
	ListView list;
	ListView list1;
	ListView list2;
	WebView webView01;
	LinearLayout mainLayout;
	LinearLayout mainLayout2;
	ImageView anim;
	ImageView anim2;
	AnimationDrawable animAnimation;
	AnimationDrawable animAnimation2;

	/**
	 * Row titles: 66 entries, the 65 songs in the same order as the songs array built in onCreate,
	 * then the back entry for the last row.
	 */
	String[] itemname = { "Air Tuba", "Aku Rindu Padamu",
			"Aku Seorang Biduan", "Antara Teman Dan Kasih", "Balada Dangdut",
			"Bukan Sandiwara", "Bunga Desa", "Cincin Permata Biru",
			"Cinta Segitiga", "Cinta Tak Terpisahkan", "Citra Cinta",
			"Colak Colek", "Cuma Kamu", "Cup Di Kecup",
			"Derita Diatas Derita", "Gembala Cinta", "Janur Kuning",
			"Kopi Susu", "Lilin Lilin Putih", "Luka", "Mabuk Duit",
			"Mabuk Janda", "Malam Terakhir", "Mandul (Koplo)", "Mati Aku",
			"Mencari Mangsa", "Menunggu", "Mimpi Buruk", "Miscall",
			"Nasib Bunga", "Pantun Cinta", "Pembaringan Terakhir",
			"Penantian", "Penasaran", "Pengantin Baru",
			"Perjuangan Dan Doa", "Persetan Dengan Cinta", "Pria Idaman",
			"Rembulan Bersinar Lagi", "Rembulan Malam", "Rindu Berat",
			"Sabun Mandi", "Sahara", "Sebujur Bangkai",
			"Sekuntum Mawar Merah", "Seni", "Senyum Dan Hati",
			"Serigala Berbulu Domba", "Surga Dunia", "Syahdu",
			"Tamu Malam Minggu", "Tangis Bahagia", "Teman Biasa", "Terlena",
			"Terpaksa", "Tidak Semua laki Laki", "Yatim Piatu", "Zaenal",
			"Zakya", "Kandas", "Dasi Dan Gincu", "Ini Rindu",
			"Jangan Pegang Dulu", "Jangan Pura Pura", "Jatuh Bangun",
			"KEMBALI >>", };

	/**
	 * Second text per row, passed with itemname and imgid to SongListAdapter; nothing else in this
	 * class reads it.
	 */
	String[] itemname1 = { "Mansyur S", "Elvy Sukaesih", "Rhoma Irama",
			"Erie Suzan", "Sekar Langit", "Irfan Mansyur",
			"initialing...bunga desa",
			"Rita Sugiarto", "Rhoma Irama",
			"Cak Dikin",
			"Rhoma Irama", "Kamelia Malik", "Rhoma Irama", "Rita Sugiarto",
			"Nur Halimah", "Loading..gembala cinta",
			"Noer Halimah",
			"Elvy Sukaesih & Mansyur S",
			"Evie Tamala",
			"Loading..luka",
			"Loading..mabuk duit",
			"Uut Permatasari",
			"Rhoma Irama",
			"Elvy Sukaesih feat Rhoma Irama", "Rita Sugiarto",
			"Elvy Sukaesih", "Rhoma Irama",
			"Elvy Sukaesih",
			"Ria Amelia", "Nurhalimah", "Rhoma Irama", "Gabby Farera",
			"Mansyur S",
			"Rhoma Irama",
			"Tasya Gerry", "Rhoma Irama",
			"Rhoma Irama", "Mansyur S", "Evie Tamala", "Kamelia Malik",
			"Jaja Miharja", "Palapa", "Rhoma Irama",
			"Elvy Sukaesih", "Rhoma Irama", "Ike Nurjanah", "Rhoma Irama",
			"Loading..serigala berbulu domba",
			"Loading..surga dunia", "Rhoma Irama", "Endang Trisnawati",
			"Elvy Sukaesih",
			"Rita Sugiarto", "Ikke Nurjanah", "Rhoma Irama",
			"Basofi Sudirman", "Rhoma Irama", "Rita Sugiarto",
			"Achmad Albar", "Evie Tamala", "Rhoma Irama feat Riza Umami",
			"Loading..ini rindu", "Ikke Nurjanah", "Mansyur S",
			"Meggy Z", " Back List 1" };

	/**
	 * Icon per row: the same icon for every song entry and a different one in the final entry, the
	 * back row's position.
	 */
	Integer[] imgid = { R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist, };
	/**
	 * Microphone toggle image; its picture flips between on and off together with mikeActionFLG.
	 */
	private ImageView mike;
	AudioManager am;

	private ImageButton btnPlay;
	private static final String MEDIA_ID = "88550";
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;
	private Dialog dialog;
	private InterstitialAd interstitial;
	private TextView resultView;
	private TimerTask task;
	/**
	 * The activity itself, kept so inner listeners can pass it wherever a Context is needed.
	 */
	final Context context = this;
	/**
	 * The list's song player; null until the first row is tapped, then replaced by managerOfSound
	 * for each new song.
	 */
	MediaPlayer mp = null;

	/**
	 * Keys of the 65 songs, one per row. managerOfSound compares its argument with these fields by
	 * reference, which matches because onCreate's songs array holds these very values, and each
	 * literal is distinct, so no two keys are the same reference.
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

	private static final int MAX_VOLUME = 100;
	private SeekBar volSeekBar;

	private ImageButton btPlay, btRecord;

	private ImageButton btPlayvis;
	/**
	 * Created once with the activity; stopRecord releases it, after which this instance cannot be
	 * prepared again, so the record button is disabled after its first stop.
	 */
	private MediaRecorder recorder = new MediaRecorder();
	/**
	 * Plays back the recorded file; like the recorder it is released by stopPlay and not created
	 * again.
	 */
	private MediaPlayer player = new MediaPlayer();

	/**
	 * Set only after the recorder starts without an exception, so a failed start leaves the next
	 * click on the start branch.
	 */
	private boolean recording = false;
	private boolean playing = false;
	/**
	 * Path returned by TakeFile.setUp in onCreate and read by startPlay.
	 */
	private File outfile = null;

	/**
	 * True while the loopback is off; the mike click flips it, so MikePlay and MikeStop alternate,
	 * beginning with MikePlay.
	 */
	private boolean mikeActionFLG = true;

	private AudioRecord audioRec;
	private AudioTrack track;
	private SeekBar mBar;

	private int bufSize;
	/**
	 * Written on the UI thread and read by the loop thread in MikePlay; volatile makes a cleared
	 * value visible to that thread's loop test.
	 */
	private volatile boolean bIsRecording;

	/** The loopback's sample rate in Hz, for both the recorder and the track in MikePlay. */
	private int samplingRate = 44100;
	/**
	 * True while btnPlay has paused the song; the timer task skips its step while it is set.
	 */
	private boolean pause = false;
	/**
	 * Ticks counted for the current song and written into mBar; managerOfSound resets it to 0.
	 */
	int progresss = 0;
	/**
	 * Timer of the current song; canceled before a new song starts and in onDestroy.
	 */
	private Timer timer = null;

	// Loops microphone input straight back to the speaker until MikeStop is called.
	public void MikePlay() {
		// The buffer is twice the platform minimum for 44100 Hz mono 16-bit input, and the loop
		// reads at most that many bytes per pass.
		bufSize = AudioRecord.getMinBufferSize(samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT)
				* 2;
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				bufSize);

		// The track gets a fixed 44100-byte buffer in streaming mode, fed by the write calls in
		// the loop below; play is called before any write so output begins with the first chunk.
		track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_DEFAULT, 44100,
				AudioTrack.MODE_STREAM);
		track.play();

		// Recording starts and the flag is set before the thread is created, so the loop's first
		// test sees true.
		audioRec.startRecording();
		bIsRecording = true;

		// Once bIsRecording turns false, this thread leaves the loop, stops both objects and
		// releases them.
		new Thread(new Runnable() {
			public void run() {
				// This raises the priority of the loop thread, which moves the samples.
				android.os.Process
						.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				byte[] bytes_pkg = new byte[bufSize];
				// Each pass writes only the bytes actually read; a zero or negative result, the
				// latter an error code, writes nothing.
				while (bIsRecording) {
					// 録音データをbytes_pkgの0番目から(最大)bytes_pkg.lengthバイト格納します。
					int read = audioRec.read(bytes_pkg, 0, bytes_pkg.length);
					Log.v("AudioRecord", "read " + read + " bytes");
					if (read > 0) track.write(bytes_pkg, 0, read);
				}
				// Cleanup runs on this thread after the loop, so neither object is released while
				// a read or write is still in progress.
				Log.v("AudioRecord", "stop");
				audioRec.stop();
				track.stop();
				audioRec.release();
				track.release();
			}
		}).start();
	}

	/**
	 * Reached only from the mike toggle after MikePlay, so track and audioRec are set. Clearing
	 * bIsRecording ends the loop at its next test, and the thread then stops and releases both
	 * objects itself.
	 */
	public void MikeStop() {
		track.stop();
		audioRec.stop();
		bIsRecording = false;
	}



	/**
	 * The first click starts recording and blinks the record button. The second click stops it,
	 * hides btPlayvis, moves the blink to btPlay and disables recording for the rest of this
	 * activity.
	 */
	private final View.OnClickListener handleRecordClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (!recording) {
				startRecord();
				btRecord.setImageResource(R.drawable.rec_2);
				Animation blinkAnimation = AnimationUtils.loadAnimation(
						context, R.anim.blink);
				btRecord.startAnimation(blinkAnimation);
			} else {
				stopRecord();
				btRecord.setImageResource(R.drawable.rec_1);
				btPlayvis.setVisibility(View.INVISIBLE);
				btRecord.clearAnimation();
				Animation blinkAnimation = AnimationUtils.loadAnimation(
						context, R.anim.blink);
				btPlay.startAnimation(blinkAnimation);
				// The recorder was just released by stopRecord, so no further click may reach
				// startRecord.
				btRecord.setEnabled(false);

			}
		}
	};

	/**
	 * The first click plays the recorded file and stops the blink. The second click stops and
	 * releases the player and disables the button, since the released player cannot be used again.
	 */
	private final View.OnClickListener handlePlayClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (!playing) {
				startPlay();
				btPlay.setImageResource(R.drawable.img_btn_playrec);
				btPlay.clearAnimation();
			} else {
				stopPlay();
				btPlay.setImageResource(R.drawable.img_btn_pres);
				btPlay.setEnabled(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below.
		setContentView(R.layout.activity_playlist);
		interstitial = new InterstitialAd(this);
		// Only the ad unit id is set here; an ad is requested only when a recording starts.
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		resultView = (TextView) findViewById(R.id.resultView);
		mBar = (SeekBar) findViewById(R.id.mBar);
		// The key field of each song row, in row order; the row after the last song is the link.
		final String[] songs = { lagu_1, lagu_2, lagu_3, lagu_4, lagu_5, lagu_6, lagu_7, lagu_8,
				lagu_9, lagu_10, lagu_11, lagu_12, lagu_13, lagu_14, lagu_15, lagu_16, lagu_17,
				lagu_18, lagu_19, lagu_20, lagu_21, lagu_22, lagu_23, lagu_24, lagu_25, lagu_26,
				lagu_27, lagu_28, lagu_29, lagu_30, lagu_31, lagu_32, lagu_33, lagu_34, lagu_35,
				lagu_36, lagu_37, lagu_38, lagu_39, lagu_40, lagu_41, lagu_42, lagu_43, lagu_44,
				lagu_45, lagu_46, lagu_47, lagu_48, lagu_49, lagu_50, lagu_51, lagu_52, lagu_53,
				lagu_54, lagu_55, lagu_56, lagu_57, lagu_58, lagu_59, lagu_60, lagu_61, lagu_62,
				lagu_63, lagu_64, lagu_65 };
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(new SongListAdapter(this, itemname, itemname1, imgid));
		// Rows 0 to 64 map to songs[0] to songs[64], and position 65, the back row, opens
		// PlaylistActivity and finishes this one. For example, tapping row 2 passes lagu_3, which
		// plays aku_seorang_biduan.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < songs.length) {
					managerOfSound(songs[position]);
				} else {
					startActivity(new Intent(context, PlaylistActivity.class));
					finish();
				}
			}
		});
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		// Toggles pause on the current song and does nothing before any song is picked; the same
		// flag freezes the seek bar's timer steps.
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mp != null && !pause) {
					mp.pause();
					pause = true;
				} else if (mp != null) {
					mp.start();
					pause = false;
				}
			}
		});
		// TakeFile.setUp receives the recorder here, before any record click can call prepare on
		// it.
		outfile = TakeFile.setUp(recorder, "REC-ZALDAVAN", APP_TAG);
		btRecord = (ImageButton) findViewById(R.id.btRecord);
		btRecord.setOnClickListener(handleRecordClick);
		btPlay = (ImageButton) findViewById(R.id.btPlay);
		btPlay.setOnClickListener(handlePlayClick);
		btPlayvis = (ImageButton) findViewById(R.id.btPlayvis);
		mike = (ImageView) findViewById(R.id.mike);
		mike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mikeActionFLG) {
					mikeActionFLG = false;
					mike.setImageResource(R.drawable.mike_s_on);
					MikePlay();
				} else {
					mikeActionFLG = true;
					mike.setImageResource(R.drawable.mike_s_off);
					MikeStop();
				}
			}
		});
		// The volume bar is handed to MusicVolume.follow together with the audio manager.
		am = (AudioManager) getSystemService(AUDIO_SERVICE);
		volSeekBar = (SeekBar) findViewById(R.id.vol_seekbar);
		MusicVolume.follow(volSeekBar, am);
	}

	/**
	 * Rebuilds the skip dialog on every resume and shows it unless the stored choice is checked.
	 */
	@Override
	protected void onResume() {
		dialog = new Dialog(context,R.style.full_screen_dialog);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent background lets only the dialog layout show over the activity.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_skip);

		// Read when the close image is clicked, so the saved value reflects the box at that
		// moment.
		dontShowAgain = (CheckBox) dialog.findViewById(R.id.skip);
		// if button is clicked, close the custom dialog
		ImageView cancel_root = (ImageView)dialog.findViewById(R.id.cancel_root);
		cancel_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String checkBoxResult = "NOT checked";
				if (dontShowAgain.isChecked())
					checkBoxResult = "checked";

				// This file name and key must match the read below.
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Stores checked or NOT checked; onResume shows the dialog for any value other
				// than checked.
				editor.putString("skipMessage", checkBoxResult);

				// Apply the edits
				editor.commit();

				dialog.dismiss();
			}



		});

		SharedPreferences setting = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// Get value
		String skipMessage = setting.getString("skipMessage", "NOT checked");

		// The default NOT checked makes the dialog show on the first resume, before anything has
		// been saved.
		if (!skipMessage.equals("checked"))
			dialog.show();

		super.onResume();
	}

	@Override
	protected void onPause() {
		// onResume builds the dialog again, so one still open is closed here, not stacked.
		dialog.dismiss();
		super.onPause();
	}

	/**
	 * Stops the previous song and its timer, picks the raw resource for the key, starts it, and
	 * sets up the timer that steps mBar.
	 */
	protected void managerOfSound(String theText)
	{
		// A new song's bar starts from 0, moved by its own timer alone.
		if (timer != null) timer.cancel();
		progresss = 0;
		// The old player is reset and released before mp is reassigned, so only one song plays at
		// a time.
		if (mp!=null)
		{
			mp.reset();
			mp.release();
		}
		// Each key selects its own raw resource; for example lagu_24 selects mandul_koplo.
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
				// The tick period in ms is the duration in seconds times 10, so 100 ticks last as
				// long as the song. For example, 240000 ms gives detik 240 and a 2400 ms period,
				// and after 100 ticks, 240 s, progresss is 100.
				int milidetik = mp.getDuration();
				int detik = milidetik / 1000;

				// advance the progress bar one step per tick unless paused
				task = new TimerTask() {

					@Override
					public void run() {
						// The TimerTask runs on the timer's own thread; posting to mBar moves the
						// pause check and setProgress onto the UI thread, where progresss is also
						// reset.
						mBar.post(new Runnable() {
							public void run() {
								if (pause == false){
									progresss = progresss + 1;
									mBar.setProgress(progresss);
								}
							}
						});
					}
				};

				timer = new Timer();
				// A delay of 0 makes the first tick immediate, so progresss becomes 1 right away.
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
		// The settings item is consumed with no further action; other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Also requests an interstitial ad; the listener shows it once it has loaded, and
	 * displayInterstitial checks isLoaded again.
	 */
	private void startRecord(){
		Log.d(APP_TAG, "Direkam..");
		printResult("Direkam..");
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		// Either caught exception only logs and leaves recording false.
		try {
			recorder.prepare();
			recorder.start(); // Recording is now started
			recording = true;
		} catch (IllegalStateException e) {
			Log.w(APP_TAG, "Invalid recorder state .. reset/release should have been called");
		} catch (IOException e) {
			Log.w(APP_TAG, "Could not write to sd card");
		}
	}
	/**
	 * Releases the recorder after stopping it; the record button is disabled afterwards, so the
	 * released instance is not used again.
	 */
	private void stopRecord(){
		Log.d(APP_TAG, "Stop Rekam..");
		printResult("Stop Rekam..");
		recorder.stop();
		recorder.reset();
		recorder.release();
		recording = false;
		Toast.makeText(getApplicationContext(), "Disimpan di SDCard/REC-ZALDAVAN/..", Toast.LENGTH_SHORT).show();
	}
	/**
	 * playing is set before the calls, so even if one throws, the next click goes to stopPlay.
	 */
	private void startPlay(){
		Log.d(APP_TAG, "starting playback..");
		printResult("Diputar..");
		try {
			playing = true;
			player.setDataSource(outfile.getAbsolutePath());
			player.prepare();
			player.start();
		} catch(IllegalStateException e) {
			Log.w(APP_TAG, "illegal state .. player should be reset");
		} catch (IOException e) {
			Log.w(APP_TAG, "Could not write to sd card");
		}

	}
	private void stopPlay(){
		Log.d(APP_TAG, "stopping playback..");
		printResult("Berhenti..");
		player.stop();
		player.reset();
		player.release();
		playing = false;
	}
	/**
	 * Shows the status text of the record and play steps in resultView.
	 */
	private void printResult(String result){
		resultView.setText(result);
	}

	/**
	 * Shows the ad only if it has finished loading; called from the ad listener's onAdLoaded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving the screen ends the song, its bar, the mic loop, the recorder and the player.
		if (timer != null) timer.cancel();
		if (mp != null) mp.release();
		// Clearing the flag lets the loop thread leave its loop and release the mic objects
		// itself.
		bIsRecording = false;
		recorder.release();
		player.release();
	}
}
