/*
 * Shared base of the screen tests. runTasksInPlace makes each AsyncTask run on the calling thread
 * as soon as it is executed, so start's setup plus a main-looper idle leaves a screen with its
 * data loaded. The other helpers seed and read default SharedPreferences, read the Intent a screen
 * started, and build one-row adapter data.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

/** Runs each screen's AsyncTask in place and starts screens as the app does. */
public abstract class AppTest {

	@Before
	public void runTasksInPlace() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Flushes work posted to the main looper, such as a task's results or a toast, before the
		// test inspects the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static void remember(String key, String value) {
		// commit writes synchronously, so the screen started next already reads the value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	static String remembered(String key) {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString(key, null);
	}

	static Intent started(Activity screen) {
		// getNextStartedActivity consumes the Intent, so each call returns the next one started,
		// or null once none is left.
		return shadowOf(screen).getNextStartedActivity();
	}

	static String opened(Activity screen) {
		return started(screen).getComponent().getClassName();
	}

	static String back(Activity screen) {
		// Sends a back key press to the screen and returns the class it then started, so screens
		// that navigate on back can be checked.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return opened(screen);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** One adapter row of the given keys and values. */
	static ArrayList<HashMap<String, String>> row(String... keysAndValues) {
		HashMap<String, String> row = new HashMap<String, String>();
		// Keys and values alternate: row("id", "7") gives a one-element list holding {id=7}; an
		// odd count runs past the array on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			row.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return new ArrayList<HashMap<String, String>>(Arrays.asList(row));
	}

	static ArrayList<String> noImage() {
		return new ArrayList<String>(Arrays.asList(""));
	}

	static void assertPlays(VideoPlay play, String url, String name) {
		ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.videoView));
		assertEquals(url, video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(name, text(play.findViewById(R.id.txtVideoName)));
	}
}
