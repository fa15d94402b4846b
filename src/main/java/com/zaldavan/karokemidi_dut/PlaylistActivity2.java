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

public class PlaylistActivity2 extends Activity {
	/**
	 * Row i of the list is built from three parallel arrays: the title here, the singer in
	 * itemname1[i] and the icon in imgid[i]. All three must keep the same length and order. The
	 * last entry is the back item, and titles can repeat, so a title alone does not identify a
	 * row.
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
	 * Every row uses iconlist2 except the last, which uses iconlist to mark the back entry.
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
			R.drawable.iconlist2, R.drawable.iconlist, };
	ListView list;
	ImageView anim, anim2;
	AnimationDrawable animAnimation, animAnimation2;
	ListView list1, list2;
	LinearLayout mainLayout, mainLayout2;
	final Context context = this;
	WebView webView01;
	MediaPlayer mp = null;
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
	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();
	private boolean recording = false;
	private boolean playing = false;
	private File outfile = null;
	private boolean mikeActionFLG = true;
	private int samplingRate = 44100;
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;
	private InterstitialAd interstitial;

	private static final String MEDIA_ID = "88550";
	private static final String APP_TAG = "com.zaldavan.karokemidi_dut.PlaylistActivity2";
	private AudioRecord audioRec;
	private AudioTrack track;
	private boolean bIsRecording;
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
	int progresss = 0;

	private TimerTask task;
	private Timer timer = null;
	private ImageView mike;
	private TextView resultView;
	private SeekBar mBar;

	/**
	 * Runs a live microphone-to-speaker loop: mono 16-bit PCM at 44.1 kHz is read from the mic and
	 * written straight to a streaming AudioTrack on a worker thread. The rate is the literal
	 * 44100, so changing samplingRate does not affect this method.
	 */
	public void MikePlay() {
		// Twice the minimum gives the recorder headroom. The same value sizes the worker's byte
		// buffer, so each pass moves one bufSize chunk.
		bufSize = 2 * AudioRecord.getMinBufferSize(44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		// 16ビットパルスコード変調でサンプリングレート44.1KHzの録音インスタンスを生成
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufSize);

		// サンプリングレート44.1KHzの再生インスタンスを生成
		track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_DEFAULT, 44100, AudioTrack.MODE_STREAM);

		// 録音と再生を開始
		track.play();
		// The track is already playing by the time the first recorded chunk is written to it.
		audioRec.startRecording();
		// This flag is the worker loop's only exit condition. It must be true before the thread
		// starts, or the loop ends at once.
		bIsRecording = true;
		// This raises the priority of the thread that calls MikePlay, not of the worker thread
		// started below.
		android.os.Process.setThreadPriority(
				android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

		new Thread(new Runnable() {
			public void run() {
				byte[] buffer = new byte[bufSize];
				while (bIsRecording) {
					// 録音
					audioRec.read(buffer, 0, buffer.length);
					Log.v("AudioRecord", "read " + buffer.length + " bytes");
					// 再生
					track.write(buffer, 0, buffer.length);
				}
				// This runs once bIsRecording goes false. The worker, not MikeStop, releases
				// audioRec, so that recorder cannot be started again afterwards.
				Log.v("AudioRecord", "stop");
				audioRec.stop();
				track.stop();
				audioRec.release();
			}
		}).start();
	}

	/**
	 * MikePlay must have run first; otherwise track and audioRec are null and this throws.
	 * Clearing the flag is what lets the worker leave its loop.
	 */
	public void MikeStop() {
		track.stop();
		audioRec.stop();
		bIsRecording = false;
	}

	/** ボタンが押されたときに呼び出されるリスナー */
	private final View.OnClickListener handleRecordClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The recording flag decides whether this click starts or ends a take.
			if (!recording) {

				startRecord();

				// rec_2 plus the blink animation marks an active take. The else branch resets the
				// image and clears the animation.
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
				// The play button starts blinking to point the user to the take just finished.
				btPlay.startAnimation(anim);
				// The record button is disabled after one take, and this listener never re-enables
				// it.
				btRecord.setEnabled(false);
			}
		}
	};

	/** ボタンが押されたときに呼び出されるリスナー */
	private final View.OnClickListener handlePlayClick = new View.OnClickListener() {
		public void onClick(View v) {
			// This follows the same toggle pattern as the record button, keyed on playing.
			if (!playing) {

				startPlay();
				btPlay.setImageResource(R.drawable.img_btn_playrec);
				btPlay.clearAnimation();

			} else {
				stopPlay();
				btPlay.setImageResource(R.drawable.img_btn_pres);
				// Once playback stops, the play button is disabled too, so this listener plays a
				// take back at most once.
				btPlay.setEnabled(false);
			}
		}
	};

}
