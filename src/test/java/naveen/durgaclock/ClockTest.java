/*
 * Drives the Clock picker, the counterpart of Backs: the background comes from the stored
 * set_background key and Next steps through faces c1 to c25. setFaceAsWallpaper opens a fresh
 * screen, presses Next a given number of times and answers the dialog Yes; the tests then read
 * cube2settings and the started live-wallpaper intent.
 */
package naveen.durgaclock;

import static naveen.durgaclock.Picker.open;
import static naveen.durgaclock.Picker.prefs;
import static naveen.durgaclock.Picker.press;
import static naveen.durgaclock.Picker.setAsWallpaper;
import static naveen.durgaclock.Picker.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

	@Test
	public void opensOnStoredBackgroundFirstFaceAndBanner() {
		// A background key is bg3 followed by the number: bg35 selects n5.
		prefs("cube2settings").edit().putString("set_background", "bg35").commit();
		Activity clock = open(Clock.class);
		assertEquals(R.drawable.n5, shown(clock, R.id.yearbg));
		assertEquals(R.drawable.c1, shown(clock, R.id.yearfg));
		ViewGroup root = (ViewGroup) clock.findViewById(R.id.rootViewGroup);
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void storedBackgroundKeysPickTheBackground() {
		assertEquals(R.drawable.n1, shown(open(Clock.class), R.id.yearbg));
		prefs("cube2settings").edit().putString("set_background", "bg320").commit();
		assertEquals(R.drawable.n20, shown(open(Clock.class), R.id.yearbg));
		prefs("cube2settings").edit().putString("set_background", "back31").commit();
		assertEquals("unknown key leaves the layout's", 0, shown(open(Clock.class), R.id.yearbg));
	}

	@Test
	public void nextStepsThroughFacesAndWrapsAfterC25() {
		Activity clock = open(Clock.class);
		press(clock, "Next");
		assertEquals(R.drawable.c2, shown(clock, R.id.yearfg));
		// After the first press, 23 more make 24 presses in all, reaching c25; one more wraps to
		// c1.
		for (int i = 2; i < 25; i++) {
			press(clock, "Next");
		}
		assertEquals(R.drawable.c25, shown(clock, R.id.yearfg));
		press(clock, "Next");
		assertEquals(R.drawable.c1, shown(clock, R.id.yearfg));
	}

	/**
	 * Each call starts on face c1, so the face chosen is c1 plus presses: 3 presses give c4.
	 */
	private static Activity setFaceAsWallpaper(int presses) {
		Activity clock = open(Clock.class);
		for (int i = 0; i < presses; i++) {
			press(clock, "Next");
		}
		setAsWallpaper(clock, AlertDialog.BUTTON_POSITIVE);
		return clock;
	}

	@Test
	public void yesStoresFaceMendsBackgroundAndOpensLiveWallpaper() {
		// Three presses give c4, stored as clock34; the back-prefixed background stored beforehand
		// is rewritten to bg31, the first background.
		prefs("cube2settings").edit().putString("set_background", "back316").commit();
		Activity clock = setFaceAsWallpaper(3);

		SharedPreferences settings = prefs("cube2settings");
		assertEquals("clock34", settings.getString("set_clock", null));
		assertEquals("bg31", settings.getString("set_background", null));
		assertEquals(new ComponentName("naveen.durgaclock", "naveen.durgaclock.SunWallpaper"),
				shadowOf(clock).getNextStartedActivity()
						.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void yesWritesOtherBackgroundsBackUnchanged() {
		prefs("cube2settings").edit().putString("set_background", "bg37").commit();
		// With no press the face is c1, stored as clock31, while a valid bg37 is written back as
		// it was.
		setFaceAsWallpaper(0);
		assertEquals("bg37", prefs("cube2settings").getString("set_background", null));
		assertEquals("clock31", prefs("cube2settings").getString("set_clock", null));
	}
}
