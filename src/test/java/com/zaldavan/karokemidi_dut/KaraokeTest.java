/*
 * Drives the app's screens under Robolectric and checks what a user would see and hear: the splash
 * steps, the menu buttons, mic loopback, song playback, recording a take and the intro dialogs.
 * Before each test, phone() fakes the device so that every media source lasts 5 s and the
 * microphone reads nothing but the byte 7, while a listener counts the 7s written to any
 * AudioTrack. Anything asynchronous is awaited with waitFor, which keeps idling the main looper
 * until its condition holds. The activities' private fields are read by name through reflection,
 * so renaming audioRec, track, mp, player, recorder or outfile breaks these tests.
 */
package com.zaldavan.karokemidi_dut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class KaraokeTest {

	/**
	 * Atomic so that it can be counted from whichever thread writes the track and read from the
	 * test thread in waitFor without a lock.
	 */
	private final AtomicInteger loudBytes = new AtomicInteger();
	/**
	 * Only the sample value matters: a count above zero is taken as proof that the screen copied
	 * microphone input to the speaker.
	 */
	private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
		for (byte b : data) {
			if (b == 7) loudBytes.incrementAndGet();
		}
	};

	@Before
	public void phone() {
		// The phone's part: every track decodes to 5 s, and the microphone hears a steady 7.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Fills the whole requested span and reports all of it as read, so a read never
				// comes back short.
				Arrays.fill(data, offset, offset + size, (byte) 7);
				return size;
			}
		});
		// The listener is registered statically, so it must be removed in quiet() or it would keep
		// counting in later tests.
		ShadowAudioTrack.addAudioDataListener(speaker);
	}

	@After
	public void quiet() {
		ShadowAudioTrack.removeAudioDataListener(speaker);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Checks the condition first; on each miss it asserts the 15 s deadline, runs the main
		// looper's posted work and sleeps 20 ms in real time, because work on other threads does
		// not follow Robolectric's clock.
		for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static int resId(ImageView view) {
		// An ImageView keeps no id for its image, so the resource id is read back from the
		// drawable's shadow.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there and not in a superclass, or NoSuchFieldException is thrown.
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	private static View row(Activity screen, int row) {
		ListView list = screen.findViewById(R.id.list);
		// A fresh view (a null convertView) is built for any position, so rows that are not on
		// screen can still be inspected or tapped.
		return list.getAdapter().getView(row, null, list);
	}

	/**
	 * The position is also passed as the row id.
	 */
	private static void tapRow(Activity screen, int row) {
		((ListView) screen.findViewById(R.id.list)).performItemClick(row(screen, row), row, row);
	}

	/**
	 * The order is relied on: index 0, 1 and 2 line up with the rows, tracks and folders arrays
	 * below.
	 */
	private static final List<Class<? extends Activity>> LISTS = Arrays.asList(PlaylistActivity.class,
			PlaylistActivity2.class, PlaylistActivity3.class);

	@Test
	public void splashShowsItsTextsInOrderThenOpensTheMenuOnce() throws Exception {
		// One splash is left with Back, and another is rotated: only the rebuilt one opens the menu.
		ActivityController<FirstScreen> left = Robolectric.buildActivity(FirstScreen.class).setup();
		// The first splash is backed out of and destroyed; its shadow is never read, so what is
		// checked below comes only from the rebuilt splash.
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// recreate() destroys the splash and builds it again, as a rotation does, and get()
		// returns the rebuilt instance.
		FirstScreen splash = Robolectric.buildActivity(FirstScreen.class).setup().recreate().get();
		TextView text = splash.findViewById(R.id.textView1);
		List<String> shown = new ArrayList<>();
		// Samples the text every 100 ms of Robolectric time for 5 s, so a step shown for less than
		// 100 ms can be missed.
		for (int ms = 0; ms < 5000; ms += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			String now = text.getText().toString();
			// Keeps a reading only when it is not empty and differs from the last one kept, so
			// readings A, A, B, A give A, B, A.
			if (!now.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now))) shown.add(now);
		}
		List<String> expected = new ArrayList<>();
		for (String step : ("database,Create Aplication,database,raw,image,id_device,screen005f,developer_key,"
				+ "com.zaldavan.id,animation,assets,freeware,perangkat,android_terditeksi,aplication_runnable,"
				+ "android_proggress,application_start,komplit.,komplit..,komplit...,komplit....,komplit......")
				.split(",")) {
			expected.add("Initialing....../" + step);
		}
		assertEquals(expected, shown);
		// getNextStartedActivity pops the intent, so a second pop 500 ms later returning null
		// shows that the menu was started once.
		waitFor(() -> splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		Thread.sleep(500);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The progress bar still has to reach 100 after the menu has been opened.
		waitFor(() -> ((android.widget.ProgressBar) splash.findViewById(R.id.progressBar1)).getProgress() == 100);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.btn_list1, R.id.btn_list3, R.id.btn_mic };
		Class<?>[] screens = { PlaylistActivity.class, PlaylistActivity3.class, MicActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// Each click's intent is popped in turn, so the i-th pop must match the i-th screen.
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	private void micLoopsBackAndStops(Activity screen) throws Exception {
		ImageView mike = screen.findViewById(R.id.mike);
		mike.performClick();
		assertEquals(R.drawable.mike_s_on, resId(mike));
		// Reset after switching on, so only bytes written from now on count toward the loopback.
		loudBytes.set(0);
		waitFor(() -> loudBytes.get() > 0);
		mike.performClick();
		assertEquals(R.drawable.mike_s_off, resId(mike));
		// Read only after switching off, so the screen must still hold the objects it stopped,
		// which must end up uninitialized.
		AudioRecord microphone = field(screen, "audioRec");
		AudioTrack speakerTrack = field(screen, "track");
		waitFor(() -> microphone.getState() == AudioRecord.STATE_UNINITIALIZED
				&& speakerTrack.getState() == AudioTrack.STATE_UNINITIALIZED);
	}

	@Test
	public void micMonitorTurnsOnAndOffAndBackStopsIt() throws Exception {
		MicActivity mic = Robolectric.buildActivity(MicActivity.class).setup().get();
		TextView textmic = mic.findViewById(R.id.textmic);
		micLoopsBackAndStops(mic);
		assertEquals("Mic Off", textmic.getText().toString());
		mic.findViewById(R.id.mike).performClick();
		assertEquals("Mic On", textmic.getText().toString());
		// Back is pressed while the mic is on, and it must finish the screen, show the off icon
		// and stop the microphone.
		mic.onBackPressed();
		assertTrue(mic.isFinishing());
		assertEquals(R.drawable.mike_s_off, resId(mic.findViewById(R.id.mike)));
		AudioRecord microphone = field(mic, "audioRec");
		waitFor(() -> microphone.getState() == AudioRecord.STATE_UNINITIALIZED);
	}

	@Test
	public void micLoopbackFromEachList() throws Exception {
		for (Class<? extends Activity> list : LISTS) {
			micLoopsBackAndStops(Robolectric.buildActivity(list).setup().get());
		}
	}

	@Test
	public void leavingAScreenStopsItsMicSongAndTake() throws Exception {
		for (Class<? extends Activity> screen : Arrays.asList(MicActivity.class, PlaylistActivity.class,
				PlaylistActivity2.class, PlaylistActivity3.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity activity = controller.get();
			activity.findViewById(R.id.mike).performClick();
			AudioRecord microphone = field(activity, "audioRec");
			SeekBar bar = activity.findViewById(R.id.mBar);
			// A missing song bar marks the mic screen, which has no song or take, so only the mic
			// is checked there.
			if (bar != null) {
				tapRow(activity, 0);
				activity.findViewById(R.id.btRecord).performClick();
				waitFor(() -> bar.getProgress() > 0);
			}
			controller.pause().stop().destroy();
			waitFor(() -> microphone.getState() == AudioRecord.STATE_UNINITIALIZED);
			if (bar == null) continue;
			// Both players must reach END and the recorder RELEASED, the states the shadows enter
			// on release.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) field(activity, "mp")).getState());
			assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) field(activity, "player")).getState());
			assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf((MediaRecorder) field(activity, "recorder")).getState());
			shadowOf(Looper.getMainLooper()).idle();
			// After leaving, the bar must stay put for 300 ms, so nothing keeps updating it.
			int left = bar.getProgress();
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(left, bar.getProgress());
		}
	}

	@Test
	public void volumeBarStartsAtAndSetsTheMusicStream() {
		for (Class<? extends Activity> screen : Arrays.asList(MicActivity.class, PlaylistActivity.class,
				PlaylistActivity2.class, PlaylistActivity3.class)) {
			AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
			// The stream is set to 4 before each screen is built, so the bar must start at 4
			// rather than at a value left over from the previous screen.
			am.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			SeekBar bar = activity.findViewById(R.id.vol_seekbar);
			assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
			assertEquals(4, bar.getProgress());
			// 9 reaches the stream only if the music stream's maximum is at least 9, since a
			// SeekBar clamps its progress to its max.
			bar.setProgress(9);
			assertEquals(9, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	private static <T extends Activity> void introShownUntilSkipped(Class<T> screen, Class<?>... sharing) {
		ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		// Closing without skip checked must bring back a new dialog on the next resume.
		first.findViewById(R.id.cancel_root).performClick();
		assertFalse(first.isShowing());
		controller.pause().resume();
		Dialog second = ShadowDialog.getLatestDialog();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
		((CheckBox) second.findViewById(R.id.skip)).setChecked(true);
		second.findViewById(R.id.cancel_root).performClick();
		controller.pause().resume();
		for (Class<?> other : sharing) {
			Robolectric.buildActivity(other.asSubclass(Activity.class)).setup().get();
		}
		assertSame(second, ShadowDialog.getLatestDialog());
	}

	@Test
	public void micIntroDialogShownUntilClosedWithSkip() {
		introShownUntilSkipped(MicActivity.class);
	}

	@Test
	public void listIntroDialogShownUntilClosedWithSkipSharedByTheLists() {
		// List 2 sets the skip, and lists 1 and 3 must then show no intro of their own, so the
		// setting is shared.
		introShownUntilSkipped(PlaylistActivity2.class, PlaylistActivity.class, PlaylistActivity3.class);
	}

	@Test
	public void tappedRowPlaysTheTrackOfItsOwnTitleAndMovesTheBar() throws Exception {
		// rows[list][i] is the row tapped in list LISTS[list], and tracks[list][i] is the raw
		// track it must play.
		int[][] rows = { { 0, 31, 62 }, { 0, 33, 64 }, { 0, 32, 64 } };
		int[][] tracks = { { R.raw.aku_mah_apa_atuh, R.raw.cubit_cubitan, R.raw.zapin },
				{ R.raw.aku_rapopo, R.raw.kandas, R.raw.sms }, { R.raw.air_tuba, R.raw.penantian, R.raw.jatuh_bangun } };
		for (int list = 0; list < 3; list++) {
			Activity screen = Robolectric.buildActivity(LISTS.get(list)).setup().get();
			for (int i = 0; i < 3; i++) {
				tapRow(screen, rows[list][i]);
				// Read again after each tap, since each tap may leave a different player in mp.
				MediaPlayer mp = field(screen, "mp");
				assertEquals(tracks[list][i], shadowOf(mp).getSourceResId());
				assertTrue(mp.isPlaying());
			}
			SeekBar bar = screen.findViewById(R.id.mBar);
			waitFor(() -> bar.getProgress() > 0);
		}
	}

	@Test
	public void linkRowsJoinTheLists() {
		PlaylistActivity one = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
		// Row 63 of list 1 opens list 2; row 65 of lists 2 and 3 opens list 1 and also finishes
		// the list it was tapped in.
		tapRow(one, 63);
		assertEquals(PlaylistActivity2.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
		for (Class<? extends Activity> list : LISTS.subList(1, 3)) {
			Activity screen = Robolectric.buildActivity(list).setup().get();
			tapRow(screen, 65);
			assertEquals(PlaylistActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void recordATakeThenPlayItBack() throws Exception {
		String[] folders = { "REC-ZALDAVAN", "REC-STUDIO", "REC-ZALDAVAN" };
		File[] take = new File[1];
		// The phone opens a take only once the recorder has written something into it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> take[0] != null && take[0].length() > 0
				? new ShadowMediaPlayer.MediaInfo(5000, 0) : null);
		for (int list = 0; list < 3; list++) {
			// Cleared for each list, so the previous list's take cannot make a source playable.
			take[0] = null;
			Activity screen = Robolectric.buildActivity(LISTS.get(list)).setup().get();
			View record = screen.findViewById(R.id.btRecord);
			View play = screen.findViewById(R.id.btPlay);
			View cover = screen.findViewById(R.id.btPlayvis);
			TextView result = screen.findViewById(R.id.resultView);
			// The cover over the play button is visible until a take is stopped; after that,
			// recording is disabled and the cover is hidden.
			assertEquals(View.VISIBLE, cover.getVisibility());
			record.performClick();
			assertEquals("Direkam..", result.getText().toString());
			File outfile = field(screen, "outfile");
			assertEquals(new File(Environment.getExternalStorageDirectory(), folders[list]), outfile.getParentFile());
			ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field(screen, "recorder"));
			assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
			assertEquals(outfile.getAbsolutePath(), recorder.getOutputPath());
			assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
			record.performClick();
			assertEquals("Stop Rekam..", result.getText().toString());
			assertEquals("Disimpan di SDCard/" + folders[list] + "/..", ShadowToast.getTextOfLatestToast());
			assertFalse(record.isEnabled());
			assertEquals(View.INVISIBLE, cover.getVisibility());
			// Robolectric's recorder writes no file: the phone's part.
			java.nio.file.Files.write(outfile.toPath(), new byte[] { 1 });
			// Writing one byte and naming the file makes the provider accept the take, so the play
			// button can open it.
			take[0] = outfile;
			play.performClick();
			assertEquals("Diputar..", result.getText().toString());
			MediaPlayer player = field(screen, "player");
			assertTrue(player.isPlaying());
			// The player must be reading the take's own path.
			assertEquals(DataSource.toDataSource(outfile.getAbsolutePath()), shadowOf(player).getDataSource());
			play.performClick();
			assertEquals("Berhenti..", result.getText().toString());
		}
	}

	@Test
	public void pauseHoldsTheSongAndItsBarUntilTappedAgain() throws Exception {
		for (Class<? extends Activity> list : LISTS) {
			Activity screen = Robolectric.buildActivity(list).setup().get();
			SeekBar bar = screen.findViewById(R.id.mBar);
			View pause = screen.findViewById(R.id.btnPlay);
			tapRow(screen, 0);
			// Waits for a progress above 2, so the held value cannot be confused with the start of
			// the song.
			waitFor(() -> bar.getProgress() > 2);
			MediaPlayer mp = field(screen, "mp");
			pause.performClick();
			assertFalse(mp.isPlaying());
			shadowOf(Looper.getMainLooper()).idle();
			int held = bar.getProgress();
			Thread.sleep(300);
			// The bar must hold for 300 ms while paused, then climb past the held value once play
			// resumes.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(held, bar.getProgress());
			pause.performClick();
			assertTrue(mp.isPlaying());
			waitFor(() -> bar.getProgress() > held);
		}
	}

	@Test
	public void nextSongStartsItsBarFromZero() throws Exception {
		for (Class<? extends Activity> list : LISTS) {
			Activity screen = Robolectric.buildActivity(list).setup().get();
			SeekBar bar = screen.findViewById(R.id.mBar);
			tapRow(screen, 0);
			waitFor(() -> bar.getProgress() >= 20);
			int last = bar.getProgress();
			tapRow(screen, 1);
			// Tapping another row must restart the bar, so after at least 20 it drops to a smaller
			// value.
			waitFor(() -> bar.getProgress() != last);
			assertTrue(bar.getProgress() < last);
		}
	}

	@Test
	public void listTwoLinkRowShowsTheLinkIcon() {
		PlaylistActivity2 two = Robolectric.buildActivity(PlaylistActivity2.class).setup().get();
		// In list 2, row 64 shows iconlist2 and row 65 shows iconlist.
		assertEquals(R.drawable.iconlist2, resId(row(two, 64).findViewById(R.id.icon)));
		assertEquals(R.drawable.iconlist, resId(row(two, 65).findViewById(R.id.icon)));
	}

	@Test
	public void listThreeRowsShowTheirOwnSingers() {
		PlaylistActivity3 three = Robolectric.buildActivity(PlaylistActivity3.class).setup().get();
		// Rows 47, 48, 61 and 65 of list 3 each show their own singer text, compared exactly,
		// including the leading space on the last one.
		String[] singers = { "Loading..serigala berbulu domba", "Loading..surga dunia", "Loading..ini rindu", " Back List 1" };
		int[] rows = { 47, 48, 61, 65 };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(singers[i], ((TextView) row(three, rows[i]).findViewById(R.id.singer)).getText().toString());
		}
	}
}
