package com.zaldavan.karokemidi_dut;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The song lists' volume bar: it starts at the music stream's volume, with that stream's maximum,
 * and moving it sets the music stream's volume.
 */
class MusicVolume implements SeekBar.OnSeekBarChangeListener {

	private final AudioManager am;

	private MusicVolume(AudioManager am) {
		this.am = am;
	}

	static void follow(SeekBar volSeekBar, AudioManager am) {
		volSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volSeekBar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
		volSeekBar.setOnSeekBarChangeListener(new MusicVolume(am));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
