package naveen.durgaclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens a picker screen as its host does and works it as a person would. */
final class Picker {
	static final List<Class<? extends Activity>> BOTH = List.of(Backs.class, Clock.class);

	static Activity open(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Clicks the layout's button with this word on it. */
	static void press(Activity screen, String word) {
		if (!press((ViewGroup) screen.findViewById(R.id.rootViewGroup), word)) {
			throw new AssertionError("no button " + word);
		}
	}

	private static boolean press(ViewGroup group, String word) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button && word.contentEquals(((Button) child).getText())) {
				return child.performClick();
			}
			if (child instanceof ViewGroup && press((ViewGroup) child, word)) {
				return true;
			}
		}
		return false;
	}

	/** Presses "Set" and answers the dialog with BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	static void setAsWallpaper(Activity screen, int answer) {
		press(screen, "Set");
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The mode the app first opened this settings file in; each write sets the file's rights by it. */
	static int mode(String name) throws ReflectiveOperationException {
		SharedPreferences file = prefs(name);
		Field mode = file.getClass().getDeclaredField("mMode");
		mode.setAccessible(true);
		return mode.getInt(file);
	}

	/** The drawable resource that the view's background was loaded from, 0 for none. */
	static int shown(Activity screen, int viewId) {
		Drawable background = screen.findViewById(viewId).getBackground();
		return background == null ? 0 : shadowOf(background).getCreatedFromResId();
	}
}
