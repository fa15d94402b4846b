package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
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
	private SeekBar volSeekBar;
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

	int progresss = 0;

	/**
	 * itemname, itemname1 and imgid are parallel by index and each hold 64 entries; the last entry
	 * of each is the link to the next list, not a song.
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

	String[] itemname1 = { "Cita Citata", "Cita Citata", "Cita Citata", "Lynda Moy Moy", "Elvy Sukaesih", "Tuty Wibowo",
			"Ayu Ting Ting", "Bang Roni", "Siti Badriyah", "Melinda", "Evie Tamala", "Manis Manja", "Rhoma Irama", "Tegar", "Ari Wibowo", "Meggy Z", "Caca Handika", "Evie Tamala", "Itje Trisnawati", "Rhoma Irama",
			"Siti Badriyah", "Hesty Damara", "Julia Perez", "Rhoma Irama", "Rita Sugiarto", "Rhoma Irama", "Dewi Persik", "Siti Badriyah", "Ike Nurjanah", "Emillia Contessa", "Meggy Z", "Elvy Sukaesih",
			"Rita Sugiarto", "Wawa Marisa", "Rhoma Irama", "Nita Thalia", "Inul Daratista", "Hamdan Att", "Kristina", "Nini Karlina", "Iis Dahlia", "Rhoma Irama", "Rhoma Irama", "Mansyur S",
			"Fahmi Shahab", "Siti Badriyah", "Elvy Sukaesih", "Iyet Bustami", "Alam", "Rhoma Irama", "Elvie Sukaesih",
			"Rhoma Irama", "Rita Sugiarto", "Rhoma Irama", "Inul Daratista", "Evie Tamala", "Meggy Z", "Elvie Sukaesih",
			"Zaskia Gotik", "Cici Paramida", "Hamdan Att", "Maiya", "Iyeth Bustami", "+65 List" };

	/**
	 * Every row uses iconlist2 except the last, which marks the next-list entry.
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
			
	final Context context = this;
	
	MediaPlayer mp = null;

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

	private Timer timer = null;

	private AudioTrack track;

	private AudioRecord audioRec;

	private boolean bIsRecording;

	private int bufSize;
	
	private ImageButton btRecord;
	private ImageButton btPlay;
	private TextView resultView;
	private boolean pause=false;

	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	private boolean recording = false;
	private boolean playing = false;
	private File outfile = null;

	private TimerTask task;
	private ImageView mike;
	private ImageButton btnPlay;
	private ImageButton btPlayvis;

	private boolean mikeActionFLG = true;
	public CheckBox dontShowAgain;

	/**
	 * The recording flag selects the action, so the button toggles between starting and stopping a
	 * recording.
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
				// Once a recording stops, this button stays disabled and only one take can be
				// made; the blinking play button prompts the user to play it back.
				btRecord.setEnabled(false);
			}
		}
	};

	/**
	 * The playing flag selects the action, so the button toggles between starting and stopping
	 * playback.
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
				// After playback stops, the play button stays disabled.
				btPlay.setEnabled(false);
			}
		}
	};   
	
	/**
	 * MikePlay uses the literal 44100 rather than this field, so changing only this value does not
	 * change the loopback rate.
	 */
	private int samplingRate=44100;

		// ミック入出力動作
		public void MikePlay() {
				
		// Twice the minimum record buffer; for example, a minimum of 3528 bytes gives 7056 bytes,
		// which is 3528 mono 16-bit samples or 80 ms at 44100 Hz.
		bufSize = AudioRecord.getMinBufferSize(44100,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
				
		// ミック入力オブジェクト
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
						bufSize);
				
		// スピーカ出力オブジェクト
		track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_DEFAULT,
						44100, AudioTrack.MODE_STREAM);
		// The track starts before the microphone, so it is already playing when the first chunk
		// arrives.
		track.play();
				
				// ミック入力アクセス開始
		audioRec.startRecording();
				
		bIsRecording = true;
				
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
				
		// 録音コールバック
		new Thread(new Runnable() {
			public void run() {
				 // Each read asks for a full bufSize chunk, which is then written to the speaker
				 // unchanged.
				 byte[] buffer = new byte[bufSize];
						while (bIsRecording) {
						audioRec.read(buffer, 0, buffer.length);
						Log.v("AudioRecord", "read " + buffer.length + " bytes");

						track.write(buffer, 0, buffer.length);
						}
						Log.v("AudioRecord", "stop");

						// The worker thread stops and releases the recorder once the loop ends, so
						// audioRec cannot be restarted and MikePlay must build a new one each
						// time.
						audioRec.stop();
						track.stop();
						audioRec.release();
						}
					}).start();
				}

				public void MikeStop() {
						
					track.stop();
						
					audioRec.stop();
						
					// Clearing the flag ends the worker loop after its current read and write.
					bIsRecording = false;
					
				}
}
