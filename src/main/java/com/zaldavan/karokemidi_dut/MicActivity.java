package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Live mic monitor: microphone audio is played straight back on the music stream. The screen also
 * has a volume seek bar, banner and interstitial ads, and an intro dialog the user can turn off.
 */
public class MicActivity extends Activity {
	LinearLayout mainLayout;
	final Context context = this;
	private InterstitialAd interstitial;
	private ImageView mike;
	private AudioRecord audioRec;
	private AudioTrack track;
	private int bufSize;
	private volatile boolean bIsRecording;
	private boolean mikeActionFLG=true;
	AudioManager am;
    private SeekBar volSeekBar;
    private static final String MEDIA_ID = "YOUR_MEDIA_ID";
	/** Dialog Splash  */
	public static final String PREFS_NAME = "MyPrefsFile2";
	  public CheckBox dontShowAgain2;
	private Dialog dialog;
    public void MikePlay() {
		// Twice the minimum size gives the recorder slack between reads. At 44100 Hz mono 16-bit
		// the input is 88200 bytes per second.
		bufSize = AudioRecord.getMinBufferSize(44100,AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT)*2;
		audioRec = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize);
		// A playback buffer of 44100 bytes holds about half a second of this format.
		track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, 44100, AudioTrack.MODE_STREAM);
		// Playback starts before recording so the first chunk written has a running track.
		track.play();
		audioRec.startRecording();
		bIsRecording=true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[bufSize];
				// Runs until MikeStop or onDestroy clears the flag. The bytes each read returns
				// are written to the track.
				while ( bIsRecording ) {
					int read = audioRec.read(buffer, 0, buffer.length);
					Log.v("AudioRecord", "read "+read+" bytes");
					if (read > 0) track.write(buffer, 0, read);
				}
				Log.v("AudioRecord", "stop");
				// Cleanup happens on this thread after the loop ends: the recorder and the track
				// are stopped and released here.
				audioRec.stop();
				track.stop();
				audioRec.release();
				track.release();
			}
		}).start();
	}
	/**
	 * Needs a prior MikePlay, since track and audioRec are null before it. Clearing the flag lets
	 * the worker leave its loop and run its own cleanup.
	 */
	public void MikeStop() {
		track.stop();
		audioRec.stop();
		bIsRecording = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mic);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Calling load ad.
		AdView adView = (AdView) this.findViewById(R.id.adView2c);
		adView.loadAd(adRequest2);
		final TextView textmic=(TextView) findViewById(R.id.textmic);
		mike=(ImageView) findViewById(R.id.mike);
		volSeekBar = (SeekBar) findViewById(R.id.vol_seekbar);
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);   //Set the seek bar
        volSeekBar.setMax(maxVol);
        // get current media volume
        int curVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_SYSTEM, curVol, 0);
        // Set before the listener below is attached, so this starting value is not written back to
        // the stream.
        volSeekBar.setProgress(curVol);
		mike.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// mikeActionFLG true means the mic is off. Each tap flips it and starts or stops
				// the pass-through.
				if(mikeActionFLG)
			        {
					mikeActionFLG=false;
	        		mike.setImageResource(R.drawable.mike_s_on);
	        		MikePlay();
	        		textmic.setText("Mic On");
			       } else  {
		    		mikeActionFLG=true;
		    		mike.setImageResource(R.drawable.mike_s_off);
		    		MikeStop();
		    		textmic.setText("Mic Off");
			        }
				
			}
		});
		// CalL Listener SeekBar
        volSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // Progress is used directly as the music stream's volume index, from 0 to the
                // maximum set above.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
	}
/** Dialog Splash  */
	@Override
	protected void onResume() {	
		// Built on every resume. It is shown unless the stored "skipMessage" is "checked"; the
		// default "NOT checked" makes it appear on first run.
		dialog = new Dialog(context, R.style.full_screen_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setContentView(R.layout.dialog_skip2);
		dontShowAgain2 = (CheckBox) dialog.findViewById(R.id.skip);
		ImageView cancel_root=(ImageView) dialog.findViewById(R.id.cancel_root);
		cancel_root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String checkBoxResult2 = "NOT checked";

				if (dontShowAgain2.isChecked()) {
					checkBoxResult2 = "checked";
				}
				// Save last checkbox value
				SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor2 = settings2.edit();
				// Stores either "checked" or "NOT checked", the same two values read back below.
				editor2.putString("skipMessage", checkBoxResult2);

				// Commit the edits!
				editor2.commit();
				dialog.dismiss();
			}
		});
		SharedPreferences settings2 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Get from the SharedPreferences
		String skipMessageText2 = settings2.getString("skipMessage", "NOT checked");

		if (!skipMessageText2.equals("checked"))
			dialog.show();
		super.onResume();
	}
	@Override
	protected void onPause() {
		// onResume builds the dialog again, so one still open is closed here, not stacked.
		dialog.dismiss();
		super.onPause();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mic, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// The interstitial is shown from onAdLoaded, only once loading completes.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();

			}

		});
		// Start the mic first if it is off, so that MikeStop has a recorder and track to stop
		if(mikeActionFLG)
        {
			mikeActionFLG=false;
    		mike.setImageResource(R.drawable.mike_s_on);
    		MikePlay();
	       } 
		// The mic is on in every case at this point, so this stops it and sets the flag back to
		// off.
		mikeActionFLG=true;
		mike.setImageResource(R.drawable.mike_s_off);
		MikeStop();
	}
	/**
	 * Does nothing if no ad has loaded yet.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends a mic loop that is still on; its worker stops and releases the recorder and track.
		bIsRecording = false;
	}
	public static final String MY_PUBLISHER_ID = "YOUR_PUBLISHER_ID";
}
