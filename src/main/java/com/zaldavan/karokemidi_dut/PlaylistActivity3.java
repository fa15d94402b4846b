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
			"Loading..surga dunia", "Rhoma Irama", "Endang Trisnawati",
			"Elvy Sukaesih",
			"Rita Sugiarto", "Ikke Nurjanah", "Rhoma Irama",
			"Basofi Sudirman", "Rhoma Irama", "Rita Sugiarto",
			"Achmad Albar", "Evie Tamala", "Rhoma Irama feat Riza Umami",
			"Loading..ini rindu", "Ikke Nurjanah", "Mansyur S",
			"Meggy Z", " Back List 1" };

	/**
	 * Slot i here goes with slot i of itemname and itemname1. The last slot uses a different icon,
	 * matching the closing back entry. A new song needs an entry in all three arrays at the same
	 * position.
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
	private ImageView mike;
	AudioManager am;

	private ImageButton btnPlay;
	private static final String MEDIA_ID = "88550";
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;
	private InterstitialAd interstitial;
	private TextView resultView;
	private TimerTask task;
	final Context context = this;
	MediaPlayer mp = null;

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
	 * These are built in field initialisation, so they exist once the activity object is
	 * constructed, before onCreate runs.
	 */
	private MediaRecorder recorder = new MediaRecorder();
	private MediaPlayer player = new MediaPlayer();

	private boolean recording = false;
	private boolean playing = false;
	private File outfile = null;

	private boolean mikeActionFLG = true;

	private AudioRecord audioRec;
	private AudioTrack track;
	private SeekBar mBar;

	private int bufSize;
	private boolean bIsRecording;

	/**
	 * MikePlay passes the literal 44100 and never reads this field, so changing it does not change
	 * the loopback rate.
	 */
	private int samplingRate = 44100;
	private boolean pause = false;
	int progresss = 0;
	private Timer timer = null;

	// Loops microphone input straight back to the speaker until MikeStop is called.
	public void MikePlay() {
		// Doubling the minimum leaves headroom between reads. Each 16-bit mono sample is 2 bytes,
		// so a minimum of 3528 bytes becomes 7056 bytes per pass, which is 3528 samples or 80 ms
		// at 44100 Hz.
		bufSize = AudioRecord.getMinBufferSize(44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT)
				* 2;
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				bufSize);

		// This 44100 is the playback buffer size in bytes, not the rate. At 16-bit mono it holds
		// half a second of sound.
		track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_DEFAULT, 44100,
				AudioTrack.MODE_STREAM);
		track.play();

		audioRec.startRecording();
		bIsRecording = true;

		// This raises the priority of the thread that calls MikePlay. The loop thread started
		// below keeps its own priority.
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// Once bIsRecording turns false, this thread leaves the loop, stops both objects and
		// releases audioRec.
		new Thread(new Runnable() {
			public void run() {
				byte[] bytes_pkg = new byte[bufSize];
				while (bIsRecording) {
					// 録音データをbytes_pkgの0番目から(最大)bytes_pkg.lengthバイト格納します。
					audioRec.read(bytes_pkg, 0, bytes_pkg.length);
					Log.v("AudioRecord", "read " + bytes_pkg.length + " bytes");
					track.write(bytes_pkg, 0, bytes_pkg.length);
				}
				Log.v("AudioRecord", "stop");
				audioRec.stop();
				track.stop();
				audioRec.release();
			}
		}).start();
	}

	/**
	 * Call this only after MikePlay, because track and audioRec stay null until then. Both are
	 * stopped before the flag drops, so the loop thread calls stop on them a second time as it
	 * exits.
	 */
	public void MikeStop() {
		track.stop();
		audioRec.stop();
		bIsRecording = false;
	}



	/**
	 * The first press starts recording and sets the record button blinking. The next press stops
	 * it.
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
				// After a take, the blink moves from the record button to the play button. Record
				// is disabled so the take is not overwritten by another press.
				btPlayvis.setVisibility(View.INVISIBLE);
				btRecord.clearAnimation();
				Animation blinkAnimation = AnimationUtils.loadAnimation(
						context, R.anim.blink);
				btPlay.startAnimation(blinkAnimation);
				btRecord.setEnabled(false);

			}
		}
	};

	private final View.OnClickListener handlePlayClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (!playing) {
				startPlay();
				btPlay.setImageResource(R.drawable.img_btn_playrec);
				btPlay.clearAnimation();
			} else {
				stopPlay();
				btPlay.setImageResource(R.drawable.img_btn_pres);
				// Stopping playback disables the play button as well. Nothing in this listener
				// enables it again.
				btPlay.setEnabled(false);
			}
		}
	};

}
