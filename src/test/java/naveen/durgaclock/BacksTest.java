/*
 * Drives the Backs picker through the Picker helpers under Robolectric, reading results from the
 * views' background drawables and the cube2settings preferences. Each test opens a fresh screen,
 * so only preferences written earlier in that test decide what it shows; with none stored the face
 * is c1. Backs steps through backgrounds n1 to n20 while the face stays as the stored set_clock
 * key chose it.
 */
package naveen.durgaclock;

import static naveen.durgaclock.Picker.open;
import static naveen.durgaclock.Picker.prefs;
import static naveen.durgaclock.Picker.press;
import static naveen.durgaclock.Picker.setAsWallpaper;
import static naveen.durgaclock.Picker.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BacksTest {

	@Test
	public void opensWithFirstBackgroundStoredFaceAndBanner() {
		// A face key is clock3 followed by the face number: clock37 selects c7.
		prefs("cube2settings").edit().putString("set_clock", "clock37").commit();
		Activity backs = open(Backs.class);
		assertEquals(R.drawable.n1, shown(backs, R.id.yearbg));
		assertEquals(R.drawable.c7, shown(backs, R.id.yearfg));
		ViewGroup root = (ViewGroup) backs.findViewById(R.id.rootViewGroup);
		// The banner is expected as the root's last child, after every view of the layout.
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void storedClockKeysPickTheFace() {
		assertEquals(R.drawable.c1, shown(open(Backs.class), R.id.yearfg));
		prefs("cube2settings").edit().putString("set_clock", "clock325").commit();
		// clock325 selects c25, the last face; clock326 is one past it.
		assertEquals(R.drawable.c25, shown(open(Backs.class), R.id.yearfg));
		prefs("cube2settings").edit().putString("set_clock", "clock326").commit();
		assertEquals("unknown key leaves the layout's", 0, shown(open(Backs.class), R.id.yearfg));
	}

	@Test
	public void nextStepsThroughBackgroundsAndWrapsAfterN20() {
		Activity backs = open(Backs.class);
		press(backs, "Next");
		assertEquals(R.drawable.n2, shown(backs, R.id.yearbg));
		// One press already happened, so this loop adds 18 more: 19 presses in all reach n20, and
		// the twentieth wraps back to n1.
		for (int i = 2; i < 20; i++) {
			press(backs, "Next");
		}
		assertEquals(R.drawable.n20, shown(backs, R.id.yearbg));
		press(backs, "Next");
		assertEquals(R.drawable.n1, shown(backs, R.id.yearbg));
	}

	@Test
	public void yesStoresBackgroundOpensLiveWallpaperAndShowsInterstitial() throws Exception {
		Activity backs = open(Backs.class);
		press(backs, "Next");
		press(backs, "Next");
		// Two Next presses move from n1 to n3, which Yes stores as bg33.
		setAsWallpaper(backs, AlertDialog.BUTTON_POSITIVE);

		assertEquals("bg33", prefs("cube2settings").getString("set_background", null));
		assertEquals(new ComponentName("naveen.durgaclock", "naveen.durgaclock.SunWallpaper"),
				shadowOf(backs).getNextStartedActivity()
						.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// mInterstitial is private, so the test reaches it by reflection to read its loaded flag
		// after Yes.
		Field interstitial = Backs.class.getDeclaredField("mInterstitial");
		interstitial.setAccessible(true);
		assertFalse("loaded, then shown", ((InterstitialAd) interstitial.get(backs)).isLoaded());
	}
}
