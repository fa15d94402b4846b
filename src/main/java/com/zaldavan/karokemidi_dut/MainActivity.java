package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu that FirstScreen opens when the splash ends: one button for each screen that nothing
 * else opens. Song list 2 is reached from the last row of song list 1.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		open(R.id.btn_list1, PlaylistActivity.class);
		open(R.id.btn_list3, PlaylistActivity3.class);
		open(R.id.btn_mic, MicActivity.class);
	}

	private void open(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
