/*
 * Launches the app's launcher activity under Robolectric and checks its twelve toggle buttons
 * against twelve media players, both read by reflection from MainActivity fields named by index.
 * Each test gets a fresh activity from start(). The tests cover layout, playback state through
 * play, pause, resume and destroy, the one-to-one match of toggle to player, and that the activity
 * shows only its own interstitial ad once it loads.
 */
package com.pelnotro.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.widget.ToggleButton;

import com.google.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<? extends Activity> controller;
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// Robolectric decodes no audio: it is told that every sound lasts half a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelnotro.sound");
		// The class comes from the manifest's launch intent, so the cast on the following lines
		// fails unless that launcher is MainActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so views are laid
		// out before any test measures them.
		controller = Robolectric.buildActivity(launcher, launch).setup();
		activity = (MainActivity) controller.get();
	}

	private ToggleButton toggle(int n) throws Exception {
		// get() on a private field throws IllegalAccessException without setAccessible, so these
		// fields must not be private.
		return (ToggleButton) MainActivity.class.getDeclaredField("toggle" + n).get(activity);
	}

	private MediaPlayer sound(int n) throws Exception {
		return (MediaPlayer) MainActivity.class.getDeclaredField("s" + n).get(activity);
	}

	/**
	 * Lists the indices of playing sounds in ascending order, space-separated; with 1, 7 and 12
	 * playing it returns "1 7 12", and with none playing it returns "".
	 */
	private String playing() throws Exception {
		String on = "";
		for (int n = 1; n <= 12; n++) {
			on += sound(n).isPlaying() ? " " + n : "";
		}
		return on.trim();
	}

	@Test
	public void showsTwelveTogglesWholeBelowTheActionBar() throws Exception {
		Rect content = new Rect(), shown = new Rect();
		activity.findViewById(android.R.id.content).getGlobalVisibleRect(content);
		assertTrue(content.top >= activity.getActionBar().getHeight());
		for (int n = 1; n <= 12; n++) {
			ToggleButton toggle = toggle(n);
			assertTrue(toggle.isShown() && toggle.getGlobalVisibleRect(shown));
			// Equal areas mean nothing is clipped; a 100 by 48 toggle must show all 4800 pixels.
			assertEquals("toggle" + n, toggle.getWidth() * toggle.getHeight(), shown.width() * shown.height());
			assertTrue("toggle" + n, content.contains(shown));
		}
	}

	@Test
	public void togglesLoopPauseAndResumeTheirOwnSounds() throws Exception {
		toggle(1).performClick();
		toggle(7).performClick();
		toggle(12).performClick();
		assertEquals("1 7 12", playing());
		assertTrue(sound(1).isLooping() && sound(7).isLooping() && sound(12).isLooping());
		// With each sound 500 ms long, 200 ms of play keeps sound 7 short of wrapping, so its
		// position is at least 200.
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		toggle(7).performClick();
		assertEquals("1 12", playing());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(sound(7)).getState());
		int paused = sound(7).getCurrentPosition();
		assertTrue(paused >= 200);
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(paused, sound(7).getCurrentPosition());
		toggle(7).performClick();
		// A paused position of about 200 plus 100 ms of play reaches about 300, still under 500,
		// so the position must have grown.
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals("1 7 12", playing());
		assertTrue(sound(7).getCurrentPosition() > paused);
		// Destroying the activity must release all twelve players.
		controller.destroy();
		for (int n = 1; n <= 12; n++) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound(n)).getState());
		}
	}

	@Test
	public void eachToggleDrivesItsOwnSoundAlone() throws Exception {
		for (int n = 1; n <= 12; n++) {
			toggle(n).performClick();
			assertEquals(String.valueOf(n), playing());
			toggle(n).performClick();
			// Each second click stops its sound, so every pass starts with nothing playing.
			assertEquals("", playing());
		}
	}

	@Test
	public void showsItsOwnInterstitialOnceItLoads() {
		// loadAd posts the callback to the main looper, so the ad is received only after the
		// looper idles.
		ShadowLooper.idleMainLooper();
		assertEquals("Received ad", ShadowLog.getLogsForTag("OK").get(0).msg);
		assertEquals(1, ShadowLog.getLogsForTag("OK").size());
		// An ad other than the activity's own must not be shown, so the show count stays at one.
		activity.onReceiveAd(new InterstitialAd(activity, "other"));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
