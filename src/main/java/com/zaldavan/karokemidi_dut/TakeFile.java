package com.zaldavan.karokemidi_dut;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * The song lists' take: each visit records to a new file in a folder of its own on external
 * storage, from the microphone, as 3GP with AMR_NB.
 */
class TakeFile {

	/** Makes the folder and the file and sets the recorder up; null if no file could be made. */
	static File setUp(MediaRecorder recorder, String folderName, String logTag) {
		File folder = new File(Environment.getExternalStorageDirectory(), folderName);
		folder.mkdirs();
		try {
			File outfile = File.createTempFile("rec", ".3gp", folder);
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(outfile.getAbsolutePath());
			return outfile;
		} catch (IOException e) {
			Log.w(logTag, "Could not write to sd card");
			return null;
		}
	}
}
