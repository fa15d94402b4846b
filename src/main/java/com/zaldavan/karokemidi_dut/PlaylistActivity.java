/*
 * Runs a karaoke playlist screen. Tapping a song row builds a MediaPlayer for the matching raw
 * resource and starts a timer that steps the progress bar. A record button captures through a
 * MediaRecorder prepared by TakeFile.setUp, and a play button plays the returned file back; each
 * runs one cycle, since stopping releases the object and then disables the button. A microphone
 * toggle pipes live input to the speaker on a background thread, which shares the volatile
 * bIsRecording flag with the UI. onResume shows a dialog unless a stored preference skips it, and
 * onDestroy ends all playback and capture.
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
 * Playlist screen with the song and artist lists, the record/playback
 * controls and the microphone loopback helpers.
 */
public class PlaylistActivity extends Activity {

	// log begin
	private static final String APP_TAG = "com.zaldavan.karokemidi_dut.PlaylistActivity";

	// preference begin
	public static final String PREFS_NAME = "MyPrefsFile1";
	/**
	 * Linked to the music stream through MusicVolume.follow in onCreate.
	 */
	private SeekBar volSeekBar;
	/**
	 * Song progress bar, stepped by one per tick from the timer that managerOfSound starts.
	 */
	private SeekBar mBar;

	private InterstitialAd interstitial;
	private static final int MAX_VOLUME = 100;
	private static final String MEDIA_ID = "88550";
	
	AudioManager am;
	WebView webView01;
	ImageView anim;
	ImageView anim2;
	AnimationDrawable animAnimation;
	AnimationDrawable animAnimation2;
	
	ListView list;
	ListView list1;
	ListView list2;
	
	LinearLayout mainLayout;
	LinearLayout mainLayout2;

	/**
	 * Tick count shown on mBar. It is reset to 0 for each new song and only increased inside a
	 * runnable posted to the UI thread.
	 */
	int progresss = 0;

	/**
	 * Row titles for the song list, 63 titles plus a final link row, 64 in all. Row i plays
	 * songs[i] from onCreate, so this order must match that array; the last row opens the next
	 * playlist instead.
	 */
	String[] itemname = { "Akumah apah atuh", "Goyang dumang", "Sakitnya tuh disini",
			"Bang jali", "Gadis atau janda", "Hamil duluan", "Alamat palsu", "Abang roni", "Abg tua", 
			"Ada bayanganmu", "Ada rindu", "Aduh buyung", "Aduhai", "Aku yang dulu bukan sekarang", "Anak singkong", "Anggur merah", "Angka satu", "Asmara", "Badai biru", "Bahtera cinta", "Bara bere", "Basah - basah",
			"Belah duren", "Berdendang", "Biduan", "Bimbang", "Bintang pentas", "Berondong tua", "Bunga dahlia", "Burung dalam sangkar", "Cinta hitam", "Cubit - cubitan", "Dua kursi", "Gedung tua", "Gelandangan",
			"Goyang heboh", "Goyang Inul", "Gubug derita", "Jatuh bangun",
			"Kalo bulan bisa ngomong", "Kecewa", "Kegagalan cinta", "Keramat", "Khana", "Kopi dangdut", "Kuch - kuch hotai", "Kuda lumping", "Laila canggung", "Mbah dukun", "Malam terahir", "Mandi madu", "Menunggu",
			"Pacar dunia akhirat", "Pertemuan", "Rekayasa cinta",
			"Rembulan malam", "Sakit gigi", "Selamat malam", "1000 alasan", "Terlena",
			"Termiskin di dunia", "Teman tapi mesra", "Zapin",
			"LAGU BERIKUTNYA >>" };

	/**
	 * Second text of each row, in step with itemname by index, also 64 entries.
	 */
	String[] itemname1 = { "Cita Citata", "Cita Citata", "Cita Citata", "Lynda Moy Moy", "Elvy Sukaesih", "Tuty Wibowo",
			"Ayu Ting Ting", "Bang Roni", "Siti Badriyah", "Melinda", "Evie Tamala", "Manis Manja", "Rhoma Irama", "Tegar", "Ari Wibowo", "Meggy Z", "Caca Handika", "Evie Tamala", "Itje Trisnawati", "Rhoma Irama",
			"Siti Badriyah", "Hesty Damara", "Julia Perez", "Rhoma Irama", "Rita Sugiarto", "Rhoma Irama", "Dewi Persik", "Siti Badriyah", "Ike Nurjanah", "Emillia Contessa", "Meggy Z", "Elvy Sukaesih",
			"Rita Sugiarto", "Wawa Marisa", "Rhoma Irama", "Nita Thalia", "Inul Daratista", "Hamdan Att", "Kristina", "Nini Karlina", "Iis Dahlia", "Rhoma Irama", "Rhoma Irama", "Mansyur S",
			"Fahmi Shahab", "Siti Badriyah", "Elvy Sukaesih", "Iyet Bustami", "Alam", "Rhoma Irama", "Elvie Sukaesih",
			"Rhoma Irama", "Rita Sugiarto", "Rhoma Irama", "Inul Daratista", "Evie Tamala", "Meggy Z", "Elvie Sukaesih",
			"Zaskia Gotik", "Cici Paramida", "Hamdan Att", "Maiya", "Iyeth Bustami", "+65 List" };

	/**
	 * One icon per row, 16 rows of 4 for 64 entries matching itemname; only the last row uses a
	 * different drawable.
	 */
	Integer[] imgid = { R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2,
			R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist2, R.drawable.iconlist};
			
	/**
	 * Activity reference that the anonymous listeners below use wherever a Context is needed.
	 */
	final Context context = this;
	
	/**
	 * Player for the current list song. It stays null until the first pick; managerOfSound
	 * releases and replaces it, and btnPlay pauses or resumes it.
	 */
	MediaPlayer mp = null;

	/**
	 * Each string is a lookup key. managerOfSound compares with ==, so a caller must pass the
	 * field itself; a string built at run time with the same text would match no branch, and only
	 * the reference counts, not the text.
	 */
	String abang_roni ="abang_roni!";
    String abg_tua ="abg_tua!";
    String ada_bayangmu ="ada_bayangmu!";
    String ada_rindu ="ada_rindu!";
    String aduh_buyung ="aduh_buyung!";
    String aduhai_roma ="aduhai_roma!";
    String aku_mah_apa_atuh ="aku_mah_apa_atuh!";
    String aku_yang_dulu ="aku_yang_dulu !"; 
    String alamat_palsu ="alamat_palsu !"; 
    String anak_singkong ="anak_singkong !";
    String anggur_merah ="anggur_merah !";
    String angka_satu ="angka_satu !";
    String asmara ="asmara !";
    String badai_biru ="badai_biru !";
    String bahtera_cinta ="bahtera_cinta !";
    String bang_jali ="bang_jali !";
    String bara_bere ="bara_bere !";
    String basah_basah ="basah_basah !";
    String belah_duren ="belah_duren !";
    String berdendang ="berdendang !";
    String biduan ="biduan !";
    String bimbang ="bimbang !";
    String bintang_pentas ="bintang_pentas !";
    String brondong_tua ="brondong_tua !";
    String bunga_dahlia ="bunga_dahlia !";
    String burung_dalam_sangkar ="burung_dalam_sangkar !";
    String cinta_hitam ="cinta_hitam !";
    String cubit_cubitan ="cubit_cubitan !";
    String dua_kursi ="dua_kursi !"; 
    String gadis_atau_janda ="gadis_atau_janda !"; 
    String gedung_tua ="gedung_tua !";
    String gelandangan ="gelandangan !";
    String goyang_dumang ="goyang_dumang !";
    String goyang_heboh ="goyang_heboh !";
    String goyang_inul ="goyang_inul !";
    String gubug_derita ="gubug_derita !";
    String hamil_duluan ="hamil_duluan !";
    String jatuh_bangun ="jatuh_bangun !";
    String kalo_bulan_bisa_ngomong ="kalo_bulan_bisa_ngomong !";
    String keceawa ="keceawa !";
    String kegagalan_cinta ="kegagalan_cinta !";
    String keramat ="keramat !";
    String khana ="khana !";
    String kopi_dangdut ="kopi_dangdut !";
    String kuch_kuch_hotai ="kuch_kuch_hotai !";
    String kuda_lumping ="kuda_lumping !";
    String laila_canggung ="laila_canggung !"; 
    String mbah_dukun ="mbah_dukun !"; 
    String mandi_madu ="mandi_madu !";
    String malam_terahir ="malam_terahir !";
    String menunggu =" menunggu !";
    String pacar_dunia_akhirat_rita_s ="pacar_dunia_akhirat_rita_s !";
    String pertemuan ="pertemuan !";
    String rekayasa_cinta ="rekayasa_cinta !";
    String rembulan ="rembulan !";
    String sakit_gigi ="sakit_gigi !";
    String sakitnya_tuh_disini ="sakitnya_tuh_disini !";
    String selamat ="selamat !";
    String seribu_alasan ="seribu_alasan !";
    String terlena ="terlena !";
    String termiskin_di_dunia ="termiskin_di_dunia !";
    String ttm ="ttm !";
    String zapin ="zapin !";

	/**
	 * One timer per song, cancelled before the next song starts and in onDestroy.
	 */
	private Timer timer = null;

	private AudioTrack track;

	private AudioRecord audioRec;

	/**
	 * Marked volatile because the UI thread writes it in MikeStop and onDestroy, while the
	 * loopback thread reads it on every pass.
	 */
	private volatile boolean bIsRecording;

	/**
	 * Bytes per microphone read, set in MikePlay.
	 */
	private int bufSize;
	
	private ImageButton btRecord;
	private ImageButton btPlay;
	private TextView resultView;
	/**
	 * True while btnPlay has paused mp; the bar ticker adds nothing while it is set.
	 */
	private boolean pause=false;

	/**
	 * Handed to TakeFile.setUp in onCreate before any recording starts.
	 */
	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	/**
	 * Chooses the branch of the record button: false starts a recording, true stops it.
	 */
	private boolean recording = false;
	private boolean playing = false;
	private File outfile = null;

	private TimerTask task;
	private ImageView mike;
	private ImageButton btnPlay;
	private ImageButton btPlayvis;

	/**
	 * True while the loopback is off, so the next tap on the mike starts it.
	 */
	private boolean mikeActionFLG = true;
	public CheckBox dontShowAgain;
	private Dialog dialog;

	/**
	 * The first tap starts recording and sets a blinking rec image. The second tap stops it, hides
	 * btPlayvis, moves the blink to btPlay and locks the record button.
	 */
	private final View.OnClickListener handleRecordClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (!recording) {

				startRecord();

				btRecord.setImageResource(R.drawable.rec_2);
				final Animation animShow2 = AnimationUtils.loadAnimation(context, 
						R.anim.blink);
				btRecord.startAnimation(animShow2 );

			} else {

				stopRecord();

				btRecord.setImageResource(R.drawable.rec_1);
				btPlayvis.setVisibility(View.INVISIBLE);
				btRecord.clearAnimation();
				final Animation animShow2 = AnimationUtils.loadAnimation(context, 
						R.anim.blink);
				btPlay.startAnimation(animShow2 );
				// Disabled because stopRecord has released recorder and nothing in this class
				// builds a new one.
				btRecord.setEnabled(false);
			}
		}
	};

	/**
	 * The first tap plays the recorded file and stops the blink. The second tap stops and releases
	 * player and then disables the button, for the same reason as the record button.
	 */
	private final View.OnClickListener handlePlayClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (!playing) {
				
				startPlay();
				
				btPlay.setImageResource(R.drawable.img_btn_playrec);
				btPlay.clearAnimation();

			} else {

				stopPlay();
				

				btPlay.setImageResource(R.drawable.img_btn_pres);
				// player was released by stopPlay, so the button is locked.
				btPlay.setEnabled(false);
			}
		}
	};   
	
	/** The loopback's sample rate in Hz, for both the recorder and the track in MikePlay. */
	private int samplingRate=44100;

		// ミック入出力動作
		public void MikePlay() {
				
		// Double the platform minimum for 44100 Hz mono 16-bit. For example, a minimum of 3584
		// bytes gives 7168, which is 3584 samples, or about 81 ms of audio per read.
		bufSize = AudioRecord.getMinBufferSize(samplingRate,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
				
		// ミック入力オブジェクト
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
						bufSize);
				
		// スピーカ出力オブジェクト
		track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_DEFAULT,
						44100, AudioTrack.MODE_STREAM);
		// The track plays from the fixed 44100-byte buffer given above, which is independent of
		// bufSize.
		track.play();
				
				// ミック入力アクセス開始
		audioRec.startRecording();
				
		// Set before the worker starts, because its loop tests this flag first and would end at
		// once if the flag were still false.
		bIsRecording = true;
				
		// 録音コールバック
		new Thread(new Runnable() {
			public void run() {
				 // Urgent-audio priority keeps the read/write loop ahead of ordinary threads so
				 // the echo keeps pace.
				 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				 // Each read asks for a full bufSize chunk; the bytes it returns are written to the
				 // speaker unchanged.
				 byte[] buffer = new byte[bufSize];
						while (bIsRecording) {
						int read = audioRec.read(buffer, 0, buffer.length);
						Log.v("AudioRecord", "read " + read + " bytes");

						// AudioRecord.read returns a negative error code on failure, so only
						// positive counts are written; a read of 0 writes nothing and the loop
						// tries again.
						if (read > 0) track.write(buffer, 0, read);
						}
						Log.v("AudioRecord", "stop");

						// The worker thread stops and releases the recorder and the track once the
						// loop ends, so MikePlay must build new ones each time.
						audioRec.stop();
						track.stop();
						audioRec.release();
						track.release();
						}
					}).start();
				}

				/**
				 * Stops both streams from the UI thread and then clears the flag, which lets the
				 * worker leave its loop. It must follow a MikePlay call, because track and
				 * audioRec are only created there; the mike toggle keeps that order.
				 */
				public void MikeStop() {
						
					track.stop();
						
					audioRec.stop();
						
					bIsRecording = false;
					
				}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playlist);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		resultView = (TextView) findViewById(R.id.resultView);
		mBar = (SeekBar) findViewById(R.id.mBar);
		// The key field of each song row, in row order; the row after the last song is the link.
		final String[] songs = { aku_mah_apa_atuh, goyang_dumang, sakitnya_tuh_disini, bang_jali,
				gadis_atau_janda, hamil_duluan, alamat_palsu, abang_roni, abg_tua, ada_bayangmu,
				ada_rindu, aduh_buyung, aduhai_roma, aku_yang_dulu, anak_singkong, anggur_merah,
				angka_satu, asmara, badai_biru, bahtera_cinta, bara_bere, basah_basah, belah_duren,
				berdendang, biduan, bimbang, bintang_pentas, brondong_tua, bunga_dahlia,
				burung_dalam_sangkar, cinta_hitam, cubit_cubitan, dua_kursi, gedung_tua,
				gelandangan, goyang_heboh, goyang_inul, gubug_derita, jatuh_bangun,
				kalo_bulan_bisa_ngomong, keceawa, kegagalan_cinta, keramat, khana, kopi_dangdut,
				kuch_kuch_hotai, kuda_lumping, laila_canggung, mbah_dukun, malam_terahir,
				mandi_madu, menunggu, pacar_dunia_akhirat_rita_s, pertemuan, rekayasa_cinta,
				rembulan, sakit_gigi, selamat, seribu_alasan, terlena, termiskin_di_dunia, ttm,
				zapin };
		list = (ListView) findViewById(R.id.list);
		// The adapter gets the three parallel arrays, which line up row by row.
		list.setAdapter(new SongListAdapter(this, itemname, itemname1, imgid));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows 0 to 62 index songs directly, and row 63, the last, opens
				// PlaylistActivity2. Tapping a song while another plays replaces the earlier one.
				if (position < songs.length) {
					managerOfSound(songs[position]);
				} else {
					startActivity(new Intent(context, PlaylistActivity2.class));
				}
			}
		});
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the current song and does nothing until a song has been picked. The bar
				// ticker reads pause on the UI thread, so pausing here also freezes the bar.
				if (mp != null && !pause) {
					mp.pause();
					pause = true;
				} else if (mp != null) {
					mp.start();
					pause = false;
				}
			}
		});
		// The File returned here is what startPlay later plays back.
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
				// The flag and icon change first, then the loopback starts or stops.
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
		am = (AudioManager) getSystemService(AUDIO_SERVICE);
		volSeekBar = (SeekBar) findViewById(R.id.vol_seekbar);
		MusicVolume.follow(volSeekBar, am);
	}

	//show the skip dialog when resuming unless it was turned off
	@Override
	protected void onResume() {
		// A fresh dialog is built on every resume. Its close icon saves the checkbox state under
		// skipMessage in PREFS_NAME and then dismisses it.
		dialog = new Dialog(context, R.style.full_screen_dialog);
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

				if (dontShowAgain.isChecked())
					checkBoxResult = "checked";

				// save to SharedPreferences
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("skipMessage", checkBoxResult);

				// commit writes synchronously before the dialog closes, so the next onResume reads
				// the new value.
				editor.commit();
				dialog.dismiss();
			}
		});

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// With no stored value the default lets the dialog show, so it appears on first run; only
		// the exact string checked suppresses it.
		String skipMessageValue = settings.getString("skipMessage", "NOT checked");

		// if still not checked show
		if (!skipMessageValue.equals("checked"))
			dialog.show();

		super.onResume();
	}

	@Override
	protected void onPause() {
		// onResume builds the dialog again, so one still open is closed here, not stacked.
		dialog.dismiss();
		super.onPause();
	}


	protected void managerOfSound(String theText){


		// A new song's bar starts from 0, moved by its own timer alone.
		if (timer != null) timer.cancel();
		progresss = 0;
		// Reset, then release, frees the previous song's player before mp is reassigned below.
		if(mp!=null){
			mp.reset();
			mp.release();
		}

		// A chain of reference comparisons that picks the raw resource. Some resource names differ
		// from their keys; for example, aku_yang_dulu loads R.raw.aku_yang_dulu_tegar.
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


		// MediaPlayer.create returns an already prepared player, so playback starts here. The bar
		// timer is set up only in the onPrepared callback registered below.
		mp.start();


		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(final MediaPlayer mp) {

				// The parameter shadows the field mp; it is the player this listener was attached
				// to.
				mp.start();

				final int mpDuration = mp.getDuration();

				// Whole seconds by integer division; for example, 240500 ms gives 240.
				final int progressBarDuration = mpDuration/1000;


				task = new TimerTask() {

					@Override
					public void run() {
						mBar.post(new Runnable() {

							@Override
							public void run() {

								// This runs on the UI thread, the same thread that sets pause, so
								// a paused song adds no ticks and the bar resumes where it
								// stopped.
								if (pause==false){
									progresss = progresss +1;
									mBar.setProgress(progresss);
								}
							}


						});

					}
				};
				timer = new Timer();
				// The period is the duration in seconds times 10 ms, so 100 ticks span the song.
				// For example, 240 s gives a tick every 2400 ms, and 100 ticks take 240 s. A song
				// under 1000 ms gives 0, and Timer.schedule throws IllegalArgumentException for a
				// non-positive period.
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
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



	/**
	 * Sends an interstitial request, then prepares and starts recorder. recording turns true only
	 * if both succeed, so after an exception the next tap tries to start again rather than stop.
	 */
	private void startRecord(){
		Log.d(APP_TAG, "Direkam..");
		printResult("Direkam..");

		// Load ads into Interstitial Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		// Once the request finishes loading, displayInterstitial shows the ad.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		try {
			recorder.prepare();
			recorder.start();
			recording = true;
		} catch (IllegalStateException e) {
			Log.w(APP_TAG, "Invalid recorder state .. reset/release should have been called");
		} catch (IOException e) {
			Log.w(APP_TAG, "Could not write to sd card");
		}
	}


	/**
	 * Called only from the record button while recording is true; the button is disabled right
	 * after it.
	 */
	private void stopRecord(){
		Log.d(APP_TAG, "Stop Rekam..");
		printResult("Stop Rekam..");
		recorder.stop();
		recorder.reset();   // You can reuse the object by going back to setAudioSource() step
		recorder.release(); // Now the object cannot be reused
		recording = false;
		
		Toast.makeText(getApplicationContext(), "Disimpan di SDCard/REC-ZALDAVAN/..", Toast.LENGTH_SHORT).show();
	}


	private void startPlay(){
		Log.d(APP_TAG, "starting playback..");
		printResult("Diputar..");
		try {
			// Set before setDataSource, so even if loading throws, the next tap goes to stopPlay.
			playing = true;
			player.setDataSource(outfile.getAbsolutePath());
			player.prepare();
			player.start();
		} catch (IllegalStateException e) {
			Log.w(APP_TAG, "illegal state .. player should be reset");
		} catch (IOException e) {
			Log.w(APP_TAG, "Could not write to sd card");
		}
	}

	/**
	 * Called only from the play button while playing is true.
	 */
	private void stopPlay(){
		Log.d(APP_TAG, "stopping playback..");
		printResult("Berhenti..");
		player.stop();
		player.reset(); // You can reuse the object by going back to setDataSource() step
		player.release(); // Now the object cannot be reused
		playing = false;
	}

	private void printResult(String result){
		resultView.setText(result);
	}



	// ------------------- INTERSTITIAL ADS -------------------
	public void displayInterstitial() {
		// Shows the ad only if it has finished loading.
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
		// Clearing the flag ends a running loopback loop, after which its thread stops and
		// releases the recorder and track.
		bIsRecording = false;
		// recorder and player are released here whether or not a recording or playback ever ran.
		recorder.release();
		player.release();
	}


}
