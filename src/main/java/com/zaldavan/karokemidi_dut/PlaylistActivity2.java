/*
 * Drives a karaoke playlist screen. Tapping a song row maps it to a bundled raw audio track, plays
 * it with MediaPlayer and moves a seek bar from a timer. A separate set of controls records the
 * microphone to a file once, plays that file back once, and can loop the microphone live to the
 * speaker. Song rows reach managerOfSound through the songs array built in onCreate, whose entries
 * are the String key fields, matched by reference. The fields mp, timer, progresss and pause are
 * shared by the song buttons, the timer task and managerOfSound. Each onResume builds a notice
 * dialog, which is not shown once its checkbox has been saved as checked.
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

public class PlaylistActivity2 extends Activity {
	/**
	 * Row titles for the list. The first 65 match the 65 keys of the songs array in onCreate, in
	 * order, and the last labels the row that leaves for PlaylistActivity. Kandas appears at two
	 * positions, which the keys kandas1 and kandas send to two different raw tracks.
	 */
	String[] itemname = { "Aku Rapopo", "Azza", "Bagai Ranting Kering",
			"Bakar Kemenyan", "Bang mandor", "Bintang Pentas",
			"Buka Dikit Jos", "Bunga Pengantin", "Buta Tuli", "Cape Deh",
			"Cincin Keplasuan", "Cinta Berawan", "Cinta Satu Malam",
			"Cinta Dusta", "Dana Asmara", "Dawai Asmara", "Digilir Cinta",
			"Dua Kursi", "Duit", "Egp", "Ga Jaman", "Gejolak Asmara",
			"Goyang Heboh", "Goyang Karawang", "Gula Gula", "Harapan Dan Duka",
			"Ijuk", "Iwak Peyek", "Janda 7 x", "Jangan Ganggu Pacarku",
			"Janji", "Janur Kuning", "Jera", "Kandas", "Kandas",
			"Kau Tetap Misteri", "Kehilangan Koplo", "Kejora", "Kembali XXX",
			"Keranda Cinta", "Kereta Malam", "Kopi Dangdut", "Kuingin",
			"Liku-liku", "Mabok Janda", "Malam Terakhir", "Mandi Madu",
			"Masbuloh", "Mata Air Cinta", "Matahati YYY", "Mati Lampu",
			"Mawar Merah", "Melanggar Hukum", "Meneketehe", "Merpati Putih",
			"Mimpi Manis", "Nirmala", "Pacar Lima Langkah",
			"Pagar Makan Tanaman", "Pengobat Rindu", "Perahu Layar",
			"Sebening Embun", "Sengsara", "Sesal ", "SMS", "KEMBALI >>", };
	/**
	 * Second-line text for each row, given to SongListAdapter together with itemname and imgid.
	 * Its last entry belongs to the back-link row.
	 */
	String[] itemname1 = { "Julia Perez", "Rhoma Irama", "Iis dahlia",
			"Caca Handika", "Nita Thalia", "Dewi Persik", "Juwita Bahar",
			"Rita Sugiarto", "Rhoma Irama", "Keke", "Elvy Sukaesih",
			"Rita Sugiarto", "Melinda", "Ella", "Meggie Diaz",
			"Rhoma Irama & Halimah", "Dewi Asti", "Rita Sugiarto", "Endang",
			"Lolita", "Lolita", "Nassar KDI", "Nita Thalia", "Lilis Karlina",
			"Elvy Sukaesih", "Ratna Anjani", "Iyeth Bustami", "Trio Macan",
			"Naya Revina", "Lolita", "Rita Sugiarto", "Noer Halimah",
			"Rita Suguarto", "Evie Tamala", "Evie Tamala", "Rita Sugiarto",
			"Rhoma Irama", "Lesti KDI", "XXX", "Nur Halimah",
			"Elvy Sukaesih", "Liza Natalia", "Via Valen", "Erie Susan",
			"Nitha Thalia", "Rhoma Irama & Rita Sugiarto", "Elvy Sukaesih",
			"Duo Unyu", "Meggy Z", "YYY", "Rita Sugiarto", "Elvy Sukaesih",
			"Siti Badriyah", "Lolita", "Ike Nurjanah", "Dewi Persik",
			"Siti Nurhaliza", "Iceu wong", "Mansyur S", "Elvy Sukaesih",
			"Trio Macan", "Rita Sugiarto", "Mansyur S", "Rita Sugiarto",
			"Ria Amelia", " Back List 1" };
	/**
	 * Row icons: every song row uses iconlist2, and only the final back-link entry uses iconlist.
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
	ListView list;
	ImageView anim, anim2;
	AnimationDrawable animAnimation, animAnimation2;
	ListView list1, list2;
	LinearLayout mainLayout, mainLayout2;
	final Context context = this;
	WebView webView01;
	/**
	 * Player for the selected song. It is null until the first row tap, is replaced by
	 * managerOfSound, is paused and resumed by btnPlay, and is released in onDestroy.
	 */
	MediaPlayer mp = null;
	/**
	 * Each of these String fields is a key, not a file name. The songs array in onCreate holds
	 * these same references, and managerOfSound picks a raw track by comparing with ==, so a key
	 * works when passed as the field itself. The texts all differ, which keeps each branch
	 * distinct; for example, kandas1 and kandas lead to different tracks.
	 */
	String aku_rapopo = "aku_rapopo!";
	String azza = "azza !";
	String bagai_ranting_kering = "bagai_ranting_kering !";
	String bakar_kemenyan = "bakar_kemenyan !";
	String bang_mandor = "bang_mandor !";
	String bintang_pentas = "bintang_pentas !";
	String buka_dikit_jos = "buka_dikit_jos !";
	String bunga_penganten = "bunga_penganten !";
	String buta_tuli = "buta_tuli !";
	String cape_deh = "cape_deh !";
	String cincin_kepalsuan = "cincin_kepalsuan !";
	String cinta_berawan = "cinta_berawan !";
	String cinta_satu_malam = "cinta_satu_malam !";
	String cinta_dusta = "cinta_dusta !";
	String dana_asmara = "dana_asmara !";
	String dawai_asmara = "dawai_asmara !";
	String digilir_cinta = "digilir_cinta !";
	String dua_kursi = "dua_kursi !";
	String duit = "duit !";
	String egp = "egp !";
	String ga_jaman = "ga_jaman !";
	String gejolak_asmara = "gejolak_asmara !";
	String goyang_heboh = "goyang_heboh !";
	String goyang_karawang = "goyang_karawang !";
	String gula_gula = "gula_gula !";
	String harapan_dan_duka = "harapan_dan_duka !";
	String ijuk = "ijuk !";
	String iwak_peyek = "iwak_peyek !";
	String janda_tujuh = "janda_tujuh !";
	String jangan_ganggu = "jangan_ganggu !";
	String janji = "janji !";
	String janur_kuning = "janur_kuning !";
	String jera = "jera !";
	String kandas1 = "kandas1 !";
	String kandas = "kandas !";
	String kau_tetap_misteri = "kau_tetap_misteri !";
	String kehilangan = "kehilangan !";
	String kejora = "kejora !";
	String kembali = "kembaali !";
	String keranda_cinta = "keranda_cinta !";
	String kereta_malam = "kereta_malam !";
	String kopi_dangdut = "kopi_dangdut !";
	String kuingin = "kuingin !";
	String liku_liku = "liku_liku !";
	String mabok_janda = "mabok_janda !";
	String malam_terahir = "malam_terahir !";
	String mandi_madu = "mandi_madu !";
	String masbuloh = "masbuloh !";
	String mata_air_cinta = "mata_air_cinta !";
	String matahati = "matahati !";
	String mati_lampu = "mati_lampu !";
	String mawar_merah = "mawar_merah !";
	String melanggar_hukum = "melanggar_hukum !";
	String meneketehe = "meneketehe !";
	String merpati_putih = "merpati_putih !";
	String mimpi_manis = "mimpi_manis !";
	String nirmala = "nirmala !";
	String pacar_lima_langkah = "pacar_lima_langkah !";
	String pagar_makan_tanaman = "pagar_makan_tanaman !";
	String pengobat_rindu = "pengobat_rindu !";
	String perahu_layar = "perahu_layar !";
	String sebening_embun = "sebening_embun !";
	String sengsara = "sengsara !";
	String sesal = "sesal !";
	String sms = "sms !";
	/**
	 * Single recorder for the whole activity, handed to TakeFile.setUp in onCreate. Once
	 * stopRecord releases it, the record button is disabled, so it is not started again.
	 */
	private MediaRecorder recorder = new MediaRecorder();
	/**
	 * Plays back the recording from outfile. It is released in stopPlay, after which btPlay is
	 * disabled.
	 */
	private MediaPlayer player = new MediaPlayer();
	/**
	 * True only after recorder.start() succeeds, until stopRecord. It decides which branch
	 * handleRecordClick takes.
	 */
	private boolean recording = false;
	/**
	 * Set at the start of startPlay even when preparing fails, so the next btPlay click always
	 * goes to stopPlay.
	 */
	private boolean playing = false;
	private File outfile = null;
	/**
	 * True while the live mic loop is off. The mike click flips it and calls MikePlay or MikeStop
	 * to match.
	 */
	private boolean mikeActionFLG = true;
	/**
	 * Rate in Hz used by both the AudioRecord and the AudioTrack in MikePlay. The loop copies
	 * bytes unchanged, so both ends must share this rate.
	 */
	private int samplingRate = 44100;
	/**
	 * Preferences file holding the skipMessage value that the onResume dialog reads and writes.
	 */
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;
	/**
	 * Built again in each onResume and dismissed in onPause. onPause relies on onResume having set
	 * it.
	 */
	private Dialog dialog;
	//ads
	private InterstitialAd interstitial;

	private static final String MEDIA_ID = "88550";
	private static final String APP_TAG = "com.zaldavan.karokemidi_dut.PlaylistActivity2";
	private AudioRecord audioRec;
	private AudioTrack track;
	/**
	 * Loop flag for the MikePlay worker. It is volatile so that a false written on the UI thread
	 * by MikeStop or onDestroy is seen by the worker's while check.
	 */
	private volatile boolean bIsRecording;
	/**
	 * Set by MikePlay. It sizes both the recorder's internal buffer and the worker's read buffer.
	 */
	private int bufSize;
	private SeekBar volSeekBar;
	private ImageButton btPlay;
	private ImageButton btPlayvis;
	private ImageButton btRecord;
	private ImageButton btnPlay;
	AudioManager am;

	// 最大音量
	private static final int MAX_VOLUME = 100;

	private boolean pause = false;
	/**
	 * Shared tick counter for mBar. The timer increments it; managerOfSound sets it back to 0 for
	 * each new song.
	 */
	int progresss = 0;

	/**
	 * Progress ticker for the current song. managerOfSound cancels the old timer before onPrepared
	 * makes a new one, and onDestroy cancels the last one.
	 */
	private TimerTask task;
	private Timer timer = null;
	private ImageView mike;
	private TextView resultView;
	/**
	 * Song progress bar, moved one step per tick on the UI thread.
	 */
	private SeekBar mBar;

	/**
	 * Runs a live microphone-to-speaker loop: mono 16-bit PCM at 44.1 kHz is read from the mic and
	 * written straight to a streaming AudioTrack on a worker thread. samplingRate holds the rate.
	 */
	public void MikePlay() {
		// Twice the platform minimum gives the recorder slack between reads. For example, a
		// minimum of 4096 bytes gives 8192 bytes, which is 4096 mono 16-bit samples or about 93 ms
		// at 44100 Hz.
		bufSize = 2 * AudioRecord.getMinBufferSize(samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		// 16ビットパルスコード変調でサンプリングレート44.1KHzの録音インスタンスを生成
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufSize);

		// サンプリングレート44.1KHzの再生インスタンスを生成
		track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_DEFAULT, 44100, AudioTrack.MODE_STREAM);

		// 録音と再生を開始
		track.play();
		// Recording starts after the track is playing, so the worker's first write goes to a
		// running track.
		audioRec.startRecording();
		// Set before the worker starts so that its first while check passes.
		bIsRecording = true;

		new Thread(new Runnable() {
			public void run() {
				// This raises the priority of the worker thread, which moves the audio.
				android.os.Process.setThreadPriority(
						android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				// One buffer is reused on every pass. read returns how many bytes were filled,
				// which can be fewer than bufSize.
				byte[] buffer = new byte[bufSize];
				while (bIsRecording) {
					// 録音
					int read = audioRec.read(buffer, 0, buffer.length);
					// Logs once per buffer; at 8192 bytes per read this is about ten times a
					// second.
					Log.v("AudioRecord", "read " + read + " bytes");
					// 再生
					if (read > 0) track.write(buffer, 0, read);
				}
				// This runs once bIsRecording goes false. The worker, not MikeStop, releases
				// audioRec and track, so they cannot be started again afterwards.
				Log.v("AudioRecord", "stop");
				audioRec.stop();
				track.stop();
				audioRec.release();
				track.release();
			}
		}).start();
	}

	/**
	 * Stops both audio objects directly and then clears the flag. The worker leaves its loop at
	 * its next check and does the final stop and release itself. MikePlay must have run first, or
	 * track and audioRec are null here.
	 */
	public void MikeStop() {
		track.stop();
		audioRec.stop();
		bIsRecording = false;
	}

	/** ボタンが押されたときに呼び出されるリスナー */
	private final View.OnClickListener handleRecordClick = new View.OnClickListener() {
		// The first click starts recording and blinks the record button. The second click stops
		// recording, hides btPlayvis, moves the blink to btPlay as the cue to listen, and disables
		// recording for the rest of this activity.
		public void onClick(View v) {
			if (!recording) {

				// startRecord sets recording only if prepare and start succeed, but the button
				// image changes either way. A failed start leaves recording false, so the next
				// click tries to start again.
				startRecord();

				btRecord.setImageResource(R.drawable.rec_2);
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.blink);
				btRecord.startAnimation(anim);

			} else {
				stopRecord();
				btRecord.setImageResource(R.drawable.rec_1);

				btPlayvis.setVisibility(View.INVISIBLE);
				btRecord.clearAnimation();

				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.blink);
				btPlay.startAnimation(anim);
				// stopRecord released the recorder, so a second start is blocked here.
				btRecord.setEnabled(false);
			}
		}
	};

	/** ボタンが押されたときに呼び出されるリスナー */
	private final View.OnClickListener handlePlayClick = new View.OnClickListener() {
		// The first click plays outfile. The second click stops playback and disables btPlay,
		// since stopPlay released the player.
		public void onClick(View v) {
			if (!playing) {

				startPlay();
				btPlay.setImageResource(R.drawable.img_btn_playrec);
				// Ends the blink that handleRecordClick started on btPlay.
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
		setContentView(R.layout.activity_playlist);
		// The interstitial is only loaded later, in startRecord.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		resultView = (TextView) findViewById(R.id.resultView);
		mBar = (SeekBar) findViewById(R.id.mBar);
		// The key field of each song row, in row order; the row after the last song is the link.
		final String[] songs = { aku_rapopo, azza, bagai_ranting_kering, bakar_kemenyan,
				bang_mandor, bintang_pentas, buka_dikit_jos, bunga_penganten, buta_tuli, cape_deh,
				cincin_kepalsuan, cinta_berawan, cinta_satu_malam, cinta_dusta, dana_asmara,
				dawai_asmara, digilir_cinta, dua_kursi, duit, egp, ga_jaman, gejolak_asmara,
				goyang_heboh, goyang_karawang, gula_gula, harapan_dan_duka, ijuk, iwak_peyek,
				janda_tujuh, jangan_ganggu, janji, janur_kuning, jera, kandas1, kandas,
				kau_tetap_misteri, kehilangan, kejora, kembali, keranda_cinta, kereta_malam,
				kopi_dangdut, kuingin, liku_liku, mabok_janda, malam_terahir, mandi_madu, masbuloh,
				mata_air_cinta, matahati, mati_lampu, mawar_merah, melanggar_hukum, meneketehe,
				merpati_putih, mimpi_manis, nirmala, pacar_lima_langkah, pagar_makan_tanaman,
				pengobat_rindu, perahu_layar, sebening_embun, sengsara, sesal, sms };
		list = (ListView) findViewById(R.id.list);
		// SongListAdapter draws the rows from the three arrays. Taps are resolved below by
		// position against songs.
		list.setAdapter(new SongListAdapter(this, itemname, itemname1, imgid));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With 65 keys, positions 0 to 64 play a song; for example, position 34 is the
				// kandas key. Position 65, the last row, opens PlaylistActivity and finishes this
				// screen.
				if (position < songs.length) {
					managerOfSound(songs[position]);
				} else {
					startActivity(new Intent(context, PlaylistActivity.class));
					finish();
				}
			}
		});
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles mp between paused and playing; the pause flag also stops the progress
				// ticker from counting. Taps before any song is chosen do nothing, because mp is
				// null.
				if (mp != null && !pause) {
					mp.pause();
					pause = true;
				} else if (mp != null) {
					mp.start();
					pause = false;
				}
			}
		});
		// The File returned here is the path that startPlay later loads into player.
		outfile = TakeFile.setUp(recorder, "REC-STUDIO", APP_TAG);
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
					// Each call builds new AudioRecord and AudioTrack objects, because the worker
					// released the previous pair when the loop ended.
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

                                                                @Override
                                    protected void onResume() {
                                        // custom dialog
                                        dialog = new Dialog(context, R.style.full_screen_dialog);
                                        // Window features must be requested before setContentView,
                                        // which comes later here.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        // The transparent background leaves only the dialog
                                        // layout visible.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                        // Enter and exit animations come from the DialogAnimation
                                        // style.
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                                        dialog.setContentView(R.layout.dialog_skip);
                                        // Read by the close handler at the moment the dialog is
                                        // closed.
                                        dontShowAgain = (CheckBox) dialog.findViewById(R.id.skip);

                                        ImageView close = (ImageView) dialog.findViewById(R.id.cancel_root);
                                        close.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // The stored value is one of two strings, not a
                                                // boolean. onResume tests for the exact text
                                                // "checked".
                                                String checkBoxResult = "NOT checked";

                                                if (dontShowAgain.isChecked())
                                                    checkBoxResult = "checked";

                                                // Store this bit of information
                                                SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                                                SharedPreferences.Editor editor = settings.edit();
                                                editor.putString("skipMessage", checkBoxResult);
                                                // commit writes synchronously, so the choice is
                                                // stored before the dialog goes away.
                                                editor.commit();
                                                dialog.dismiss();
                                            }
                                        });


                                        // Read SharedPreferences to determine whether we should show the message
                                        // This loads the SharedPreferences and sets a default value of "NOT checked" (show message) if the user has not checked it
                                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                                        String skipMessage = settings.getString("skipMessage", "NOT checked");
                                        // A missing key yields NOT checked, so the first run shows
                                        // the dialog. After a close with the box ticked, the value
                                        // is checked, and later resumes skip show(), though the
                                        // dialog is still built.
                                        if (!skipMessage.equals("checked")) {
                                            dialog.show();
                                        }
        super.onResume();

     }

    @Override
    protected void onPause() {
        // onResume builds the dialog again, so one still open is closed here, not stacked.
        dialog.dismiss();
        super.onPause();
    }

    /**
     * Switches playback to the track keyed by theText. It stops the old ticker, zeroes the count
     * and releases the previous player, then creates a new player from the matching raw resource.
     * theText must be one of the key fields, since matching is by reference.
     */
    protected void managerOfSound(String theText) {

        // A new song's bar starts from 0, moved by its own timer alone.
        if (timer != null) timer.cancel();
        // Cleared before the new timer exists, so the new song's first tick shows 1.
        progresss = 0;
        if(mp!=null){
            // reset and then release free the previous song's native player before mp is
            // overwritten.
            mp.reset();
            mp.release();
        }

        // Each branch maps one key to one raw resource. MediaPlayer.create returns an already
        // prepared player, or null if the resource cannot be opened.
        if (theText == aku_rapopo) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.aku_rapopo);
        }
        else if (theText == azza) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.azza);
        }

        else if (theText == bagai_ranting_kering) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.bagai_ranting_kering);
        }
        else if (theText == bakar_kemenyan) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.bakar_kemenyan_caca);
        }
        else if (theText == bang_mandor) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.bang_mandor);
        }
        else if (theText == bintang_pentas) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.bintang_pentas);
        }
        else if (theText == buka_dikit_jos) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.buka_dikit_jos);
        }
        else if (theText == bunga_penganten) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.bunga_penganten);
        }
        else if (theText == buta_tuli) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.buta_tuli);
        }
        else if (theText == cape_deh) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.cape_deh_keke);
        }
        else if (theText == cincin_kepalsuan) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.cincin_kepalsuan);
        }
        else if (theText == cinta_berawan) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.cinta_berawan);
        }
        else if (theText == cinta_satu_malam) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.cinta_satu_malam);
        }
        else if (theText == cinta_dusta) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.cinta_dusta);
        }
        else if (theText == dana_asmara) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.dana_asmara);
        }
        else if (theText == dawai_asmara) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.dawai_asmara);
        }
        else if (theText == digilir_cinta) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.digilir_cinta);
        }
        else if (theText == dua_kursi) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.dua_kursi);
        }
        else if (theText == duit) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.duit_endang);
        }
        else if (theText == egp) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.egp_koplo);
        }
        else if (theText == ga_jaman) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.ga_jaman_lolita);
        }
        else if (theText == gejolak_asmara) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.gejolak_asmara);
        }
        else if (theText == goyang_heboh) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.goyang_heboh);
        }
        else if (theText == goyang_karawang) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.goyang_karawang);
        }
        else if (theText == gula_gula) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.gula_gula_elvi);
        }
        else if (theText == harapan_dan_duka) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.harapan_dan_duka);
        }
        else if (theText == ijuk) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.ijuk_iyeth);
        }
        else if (theText == iwak_peyek) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.iwak_peyek);
        }
        else if (theText == janda_tujuh) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.janda_tujuh_x);
        }
        else if (theText == jangan_ganggu) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.jangan_ganggu_pacarku_lolita);
        }
        else if (theText == janji) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.janji_rita_s);
        }
        else if (theText == janur_kuning) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.janur_kuning_koplo);
        }

        else if (theText == jera) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.jera);
        }
        else if (theText == kandas1) {
            // kandas1 and kandas pick two different resources, although both rows read Kandas.
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kandas);
        }
        else if (theText == kandas) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kandas_evitamala);
        }
        else if (theText == kau_tetap_misteri) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kau_tetap_misteri);
        }
        else if (theText == kehilangan) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kehilangan_koplo);
        }
        else if (theText == kejora) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kejora_lesti);
        }else if (theText == kembali) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kembali);
        }
        else if (theText == keranda_cinta) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.keranda_cinta);
        }
        else if (theText == kereta_malam) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kereta_malam);
        }
        else if (theText == kopi_dangdut) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kopi_dangdut);
        }
        else if (theText == kuingin) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.kuingin);
        }
        else if (theText == liku_liku) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.liku_liku);
        }
        else if (theText == mabok_janda) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mabok_janda);
        }
        else if (theText == malam_terahir) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.malam_terahir);
        }
        else if (theText == mandi_madu) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mandi_madu);
        }
        else if (theText == masbuloh) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.masbuloh);
        }
        else if (theText == mata_air_cinta) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mata_air_cinta);
        }
        else if (theText == matahati) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.matahati);
        }
        else if (theText == mati_lampu) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mati_lampu_ritas);
        }
        else if (theText == mawar_merah) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mawar_merah);
        }
        else if (theText == melanggar_hukum) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.melanggar_hukum);
        }
        else if (theText == meneketehe) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.meneketehe);
        }
        else if (theText == merpati_putih) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.merpati_putih);
        }
        else if (theText == mimpi_manis) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.mimpi_manis);
        }
        else if (theText == nirmala) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.nirmala_sitinurhaliza);
        }
        else if (theText == pacar_lima_langkah) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.pacar_lima_langkah);
        }
        else if (theText == pagar_makan_tanaman) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.pagar_makan_tanaman);
        }
        else if (theText == pengobat_rindu) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.pengobat_rindu);
        }
        else if (theText == perahu_layar) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.perahu_layar_triomacan);
        }
        else if (theText == sebening_embun) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.sebening_embun);
        }
        else if (theText == sengsara) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.sengsara_mansyur);
        }
        else if (theText == sesal) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.sesal_sesal);
        }
        else if (theText == sms) {
            mp = MediaPlayer.create(PlaylistActivity2.this, R.raw.sms);
        }
        // MediaPlayer.create has already prepared the player, so playback can start at once.
        mp.start();

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // Duration is in milliseconds.
                int duration = mp.getDuration();
                // period is the duration in whole seconds, truncated. The ticker fires every
                // period*10 ms, which is about duration/100, so a song gives about 100 ticks. For
                // example, 245678 ms gives period 245 and a tick every 2450 ms. A track shorter
                // than 1000 ms gives period 0, which Timer.schedule rejects.
                int period = duration / 1000;
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so the count and the bar
                        // are changed on the UI thread through post. This also keeps progresss
                        // touched by one thread only.
                        mBar.post(new Runnable() {
                            @Override
                            public void run() {
                                // While btnPlay has the song paused, ticks still arrive, but the
                                // count stays where it is.
                                if (!pause) {
                                    progresss++;
                                    mBar.setProgress(progresss);
                                }
                            }
                        });
                    }
                };
                // A new Timer for each song. managerOfSound cancels it on the next pick, and
                // onDestroy cancels it on exit.
                timer = new Timer();
                // The first tick comes at delay 0, then one every period*10 ms.
                timer.schedule(task, 0, period * 10);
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a recording into the file set up in onCreate and, at the same time, loads an
     * interstitial that is shown as soon as it loads. A failure of prepare or start is only logged
     * and leaves recording false.
     */
    private void startRecord() {
        Log.d(APP_TAG, "Direkam..");
        printResult("Direkam..");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // On load, the ad is shown through displayInterstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });


        try {
            // MediaRecorder needs prepare before start. An IllegalStateException here means the
            // recorder was not in a state where it could prepare.
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IllegalStateException e1) {
            Log.w(APP_TAG, "Invalid recorder state .. reset/release should have been called");
        } catch (IOException e1) {
            Log.w(APP_TAG, "Could not write to sd card");
        }
    }

    /**
     * Ends the recording, then reset and release free the recorder for good. handleRecordClick
     * disables the record button right after, so startRecord cannot reach the released recorder.
     */
    private void stopRecord() {
        Log.d(APP_TAG, "Stop Rekam..");
        printResult("Stop Rekam..");
        recorder.stop();
        recorder.reset();
        recorder.release();
        recording = false;

        Toast.makeText(getApplicationContext(),
                "Disimpan di SDCard/REC-STUDIO/..",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads outfile into player, prepares it synchronously and plays it. Exceptions are only
     * logged, with playing already true.
     */
    private void startPlay() {
        Log.d(APP_TAG, "starting playback..");
        printResult("Diputar..");
        try {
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

    private void stopPlay() {
        Log.d(APP_TAG, "stopping playback..");
        printResult("Berhenti..");
        // stop, reset and release end this player's life. btPlay is disabled right after, so
        // startPlay does not reach it again.
        player.stop();
        player.reset();
        player.release();
        playing = false;
    }

    /**
     * Shows the current record or playback state in resultView.
     */
    private void printResult(String result) {
        resultView.setText(result);
    }


    // Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
        // show runs only once a load has completed; otherwise nothing happens.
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
        // The worker sees false and then stops and releases audioRec and track itself.
        bIsRecording = false;
        recorder.release();
        player.release();
    }



}
