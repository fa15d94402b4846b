package com.zaldavan.karokemidi_dut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric, the phone here, and prints what each screen shows. It does the
 * phone's part and no more: it launches the manifest's launcher activity, lets the splash run,
 * then starts the activity that the splash starts. Not a test (the test command leaves it out):
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context phone = RuntimeEnvironment.getApplication();
		Intent launch = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next;
		for (int ms = 500; (next = shadowOf(splash).getNextStartedActivity()) == null; ms += 500) {
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			System.out.println("[" + splash.getClass().getSimpleName() + " at " + ms + " ms]" + show(splash.getWindow().getDecorView()));
		}
		System.out.println(splash.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName()
				+ (splash.isFinishing() ? " and finished" : ""));
		Activity menu = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("[" + menu.getClass().getSimpleName() + "]" + show(menu.getWindow().getDecorView()));
	}

	private static String show(View view) {
		if (view.getVisibility() != View.VISIBLE) return "";
		if (view instanceof TextView) return " \"" + ((TextView) view).getText() + "\"";
		if (view instanceof ProgressBar) return " bar " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
		String shown = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			shown += show(((ViewGroup) view).getChildAt(i));
		}
		return shown;
	}
}
