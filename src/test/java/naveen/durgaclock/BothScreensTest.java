/*
 * Runs each shared behaviour once per screen in BOTH, Backs then Clock, opening a fresh screen on
 * every pass. Checks go through started intents, the pos, cam and cube2settings preference files
 * and the finishing flag. Tests that write a preference file clear it at the end of each pass, so
 * the second screen's assertion cannot pass on the first screen's write.
 */
package naveen.durgaclock;

import static naveen.durgaclock.Picker.BOTH;
import static naveen.durgaclock.Picker.mode;
import static naveen.durgaclock.Picker.open;
import static naveen.durgaclock.Picker.prefs;
import static naveen.durgaclock.Picker.press;
import static naveen.durgaclock.Picker.setAsWallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What both picker screens do alike, each screen through its own code. */
@RunWith(RobolectricTestRunner.class)
public class BothScreensTest {

	@Test
	public void rateOpensTheStorePage() {
		for (Class<? extends Activity> screen : BOTH) {
			Activity picker = open(screen);
			press(picker, "Rate");
			Intent started = shadowOf(picker).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			// Robolectric records a started intent whether or not any activity resolves it, so the
			// store link is seen as is.
			assertEquals("market://details?id=sampledev.durgaclock", started.getDataString());
		}
	}

	@Test
	public void rateFallsBackToTheWebPageWhenTheStoreIsMissing() {
		Uri web = Uri.parse("https://play.google.com/store/apps/details?id=sampledev.durgaclock");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browse";
		// Only the web link gets a resolving activity; with checkActivities on, starting the store
		// link finds none and throws, which drives the screen into its web fallback.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (Class<? extends Activity> screen : BOTH) {
			Activity picker = open(screen);
			press(picker, "Rate");
			assertEquals(web, shadowOf(picker).getNextStartedActivity().getData());
		}
	}

	@Test
	public void saveStoresTheShownPosition() throws Exception {
		for (Class<? extends Activity> screen : BOTH) {
			Activity picker = open(screen);
			// One Next moves the position from 0 to 1, the value expected under pos.
			press(picker, "Next");
			press(picker, "Save");
			assertEquals("1", prefs("pos").getString("pos", null));
			assertFalse(prefs("pos").getBoolean("is", true));
			// mode reads the flags the app opened the pos file with; the bitwise AND is zero when
			// MODE_WORLD_WRITEABLE is not among them.
			assertEquals("others may not write it", 0, mode("pos") & Context.MODE_WORLD_WRITEABLE);
			prefs("pos").edit().clear().commit();
		}
	}

	@Test
	public void tappingThePictureStoresCam() {
		for (Class<? extends Activity> screen : BOTH) {
			// The tap alone, with no Next press, records 1 under cam.
			open(screen).findViewById(R.id.imageview1).performClick();
			assertEquals("1", prefs("cam").getString("cam", null));
			assertFalse(prefs("cam").getBoolean("is", true));
			prefs("cam").edit().clear().commit();
		}
	}

	@Test
	public void backClosesTheScreen() {
		for (Class<? extends Activity> screen : BOTH) {
			Activity picker = open(screen);
			// Only the key-down is sent, so the screen has to finish on it without any key-up.
			picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(picker.isFinishing());
		}
	}

	@Test
	public void noStoresNothingAndOpensNothing() {
		for (Class<? extends Activity> screen : BOTH) {
			Activity picker = open(screen);
			// Answering No must leave cube2settings empty and start no activity, so
			// getNextStartedActivity returns null.
			setAsWallpaper(picker, AlertDialog.BUTTON_NEGATIVE);
			assertTrue(prefs("cube2settings").getAll().isEmpty());
			assertNull(shadowOf(picker).getNextStartedActivity());
		}
	}
}
