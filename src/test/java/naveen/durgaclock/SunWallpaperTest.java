/*
 * Tests the SunWallpaper engine under Robolectric with native graphics, so frames draw real pixels
 * that getPixel can read. engine creates the service's CubeEngine and sizes its surface to 480 by
 * 800; frame paints one frame into a bitmap with the two draw calls. Drawables are told apart by a
 * pixel sampled from each, so background, face, hands and overlay are checked by colour.
 * Scheduling tests read the main looper's next queued task to see when the next frame is due.
 */
package naveen.durgaclock;

import static naveen.durgaclock.Picker.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest {
	static final int W = 480, H = 800, CX = W / 2, CY = H / 2;

	static SunWallpaper.CubeEngine engine() {
		SunWallpaper.CubeEngine engine = (SunWallpaper.CubeEngine) Robolectric
				.setupService(SunWallpaper.class).onCreateEngine();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, W, H);
		return engine;
	}

	/** One frame as drawFrame paints it, on a canvas that can be read back. */
	static Bitmap frame(SunWallpaper.CubeEngine engine) {
		Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		engine.drawCube(c);
		engine.drawTouchPoint(c);
		return bitmap;
	}

	/** The colour of a drawable's one solid shape: a hand's bar runs up from the middle. */
	static int colour(int drawable) {
		Bitmap b = decode(drawable);
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
	}

	static Bitmap decode(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				drawable);
	}

	/** The second hand reaches past radius 46, so it may hide the face on one of the four sides. */
	static void assertBackgroundAndFace(Bitmap frame, int background, int face) {
		// (5, 795) is near the bottom-left corner, away from the face and overlay, so it shows
		// only the background.
		assertEquals(colour(background), frame.getPixel(5, H - 5));
		int sidesShowingFace = 0;
		for (int side : new int[] {-1, 1}) {
			// Points 46 px left, right, above and below centre lie on the face; at 52 px left and
			// right the background shows, so the face edge falls between those radii.
			sidesShowingFace += frame.getPixel(CX + side * 46, CY) == colour(face) ? 1 : 0;
			sidesShowingFace += frame.getPixel(CX, CY + side * 46) == colour(face) ? 1 : 0;
			assertEquals("beside the face", colour(background), frame.getPixel(CX + side * 52, CY));
		}
		assertTrue("face", sidesShowingFace >= 3);
	}

	static void assertOverlayAt(Bitmap frame, int x, int y) {
		int pixel = frame.getPixel(x + 20, y + 20);
		assertTrue(pixel == colour(R.drawable.r1) || pixel == colour(R.drawable.r2)
				|| pixel == colour(R.drawable.r3));
	}

	@Test
	public void frameShowsBackgroundFaceHandsAndOverlay() {
		prefs("cube2settings").edit().putString("set_background", "bg34")
				.putString("set_clock", "clock36").commit();
		SunWallpaper.CubeEngine engine = engine();
		assertEquals(8, engine.mOriginalPoints.length);
		assertEquals(12, engine.mLines.length);

		Bitmap frame;
		int seconds;
		do { // again if the second turned while drawing
			seconds = new Date().getSeconds();
			frame = frame(engine);
		} while (seconds != new Date().getSeconds());
		assertBackgroundAndFace(frame, R.drawable.n4, R.drawable.c6);
		// Each second turns the hand 6 degrees, and y grows downward, hence the minus: at 15 s the
		// angle is 90 degrees and the sampled point is (280, 400), 40 px right of centre.
		double angle = Math.toRadians(seconds * 6);
		assertEquals("second hand", colour(R.drawable.s8), frame.getPixel(
				(int) Math.round(CX + 40 * Math.sin(angle)), (int) Math.round(CY - 40 * Math.cos(angle))));
		// With no touch yet the overlay is checked at (150, 150), sampled 20 px in at (170, 170).
		assertOverlayAt(frame, 150, 150);
	}

	@Test
	public void settingsChangeSwitchesBackgroundAndFaceAtOnce() {
		SunWallpaper.CubeEngine engine = engine();
		assertBackgroundAndFace(frame(engine), R.drawable.n1, R.drawable.c1);
		prefs("cube2settings").edit().putString("set_background", "bg320")
				.putString("set_clock", "clock325").commit();
		assertBackgroundAndFace(frame(engine), R.drawable.n20, R.drawable.c25);
		// clock325 also selects its own hour, minute and second bitmaps h5, m5 and s5.
		assertTrue("its own hands", engine.mImg_Hour.sameAs(decode(R.drawable.h5))
				&& engine.mImg_Minute.sameAs(decode(R.drawable.m5))
				&& engine.mImg_Second.sameAs(decode(R.drawable.s5)));
	}

	@Test
	public void dragMovesTheOverlayToTheFinger() {
		SunWallpaper.CubeEngine engine = engine();
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 600, 0));
		Bitmap frame = frame(engine);
		assertOverlayAt(frame, 60, 600);
		// The old sample point (170, 170) now shows the n1 background, so the overlay moved rather
		// than being drawn twice.
		assertEquals(colour(R.drawable.n1), frame.getPixel(170, 170));
	}

	@Test
	public void downAndUpLeaveTheOverlayWhereTheDragPutIt() {
		SunWallpaper.CubeEngine engine = engine();
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 600, 0));
		frame(engine);
		// Up and down at (300, 100) both leave the overlay at the dragged spot.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
		assertOverlayAt(frame(engine), 60, 600);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		assertOverlayAt(frame(engine), 60, 600);
	}

	static Duration nextFrame() {
		return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
	}

	@Test
	public void visibleWallpaperQueuesAFrameEvery125ms() {
		SunWallpaper.CubeEngine engine = engine();
		engine.onVisibilityChanged(true);
		assertEquals(SystemClock.uptimeMillis() + 125, nextFrame().toMillis());
		ShadowLooper.idleMainLooper(125, TimeUnit.MILLISECONDS);
		assertEquals(SystemClock.uptimeMillis() + 125, nextFrame().toMillis());
		// 50 ms after a frame the queued frame is due in 75 ms; after onOffsetsChanged the next
		// task is 125 ms away, so the pending frame was removed before a new one was queued.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
		assertEquals(SystemClock.uptimeMillis() + 125, nextFrame().toMillis());
	}

	@Test
	public void hidingOrLosingTheSurfaceLeavesNothingQueued() {
		SunWallpaper.CubeEngine engine = engine();
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		// getNextScheduledTaskTime returns zero when the main looper has nothing queued.
		assertEquals(Duration.ZERO, nextFrame());
		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertEquals(Duration.ZERO, nextFrame());
		// With the surface gone, an offset change queues no frame.
		engine.onOffsetsChanged(0.5f, 0, 0, 0, 0, 0);
		assertEquals(Duration.ZERO, nextFrame());
	}
}
