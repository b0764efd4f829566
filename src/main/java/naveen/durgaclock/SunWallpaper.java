/*
 * Runs an Android live wallpaper that paints a solid or image background, an analog clock made of
 * rotated hand bitmaps, and an animated overlay that follows the user's drag. The service only
 * creates CubeEngine instances. Each engine decodes its bitmaps up front, applies the saved
 * shared-preference selections (and again on every change), and loads a 3D point and line model
 * from string-array resources. Drawing is a self-scheduling loop: drawFrame paints one frame, then
 * reposts itself on a Handler every 125 ms while mVisible is true, and the visibility, offset and
 * surface callbacks restart or cancel that loop. Surface width and height arrive in
 * onSurfaceChanged, and later frames scale and place bitmaps using those values.
 */
package naveen.durgaclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;
import java.util.Random;

/**
 * Wallpaper service whose only job beyond the base lifecycle is handing out a new drawing engine
 * each time the system asks for one.
 */
public class SunWallpaper extends WallpaperService {

	/**
	 * Name of the shared-preferences file each engine opens in its constructor and listens on, so
	 * the settings screen must write to this same name for changes to reach the wallpaper.
	 */
	public static final String SHARED_PREFS_NAME = "cube2settings";

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	/**
	 * One wallpaper instance: owns the draw loop, the decoded bitmaps and the preference-driven
	 * choices, and redraws whenever its surface, visibility, page offset or preferences change.
	 */
	class CubeEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * Created on the thread that constructs the engine, so mDrawCube and every drawFrame it
		 * triggers run on that same thread as the engine callbacks.
		 */
		private final Handler mHandler = new Handler();
		/**
		 * Posted back to mHandler by drawFrame itself, which is what keeps frames coming while the
		 * wallpaper is visible.
		 */
		private final Runnable mDrawCube = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		/**
		 * Set by onVisibilityChanged and cleared by onSurfaceDestroyed; drawFrame only reposts the
		 * next frame while this is true, so clearing it ends the loop after the current frame.
		 */
		private boolean mVisible;
		private SharedPreferences mPrefs;
		private final Paint mPaint = new Paint();
		/**
		 * Last horizontal launcher offset, from 0 at the leftmost page to 1 at the rightmost;
		 * drawCube turns it into the y-axis rotation angle.
		 */
		private float mOffset;
		/**
		 * -1 means no drag in progress; drawTouchPoint only copies the touch into x1/y1 when both
		 * coordinates are above zero.
		 */
		private float mTouchX = -1;
		private float mTouchY = -1;
		/**
		 * Reference time for drawCube, so the x-axis rotation angle equals the seconds elapsed
		 * since the engine was built.
		 */
		private long mStartTime;
		/**
		 * Half the surface size, recalculated in onSurfaceChanged; drawCube translates the canvas
		 * to this point before drawing.
		 */
		private float mCenterX;
		private float mCenterY;
		/**
		 * Model points as read by readModel; mRotatedPoints has the same length and receives the
		 * projected 2D result each frame.
		 */
		ThreeDPoint[] mOriginalPoints;
		ThreeDPoint[] mRotatedPoints;
		ThreeDLine[] mLines;
		/**
		 * Copies of the surface width and height taken after initClass; gameInit, gameLogic and
		 * the clock placement read these rather than x and y.
		 */
		int mMaxX;
		int mMaxY;

		// frame counters used to pick animation images
		int count = 0;
		/**
		 * Cycles 0, 1, 2 in drawCube, one step per frame.
		 */
		int phase = 0;

		int adcount = 0;
		/**
		 * Cycles 1 through 10, one step per drawCube call, and chooses which overlay frame
		 * drawTouchPoint draws at x1/y1.
		 */
		int ap = 0;
		int bp = 0;
		int anicounter = 0;
		/**
		 * Counts gameLogic calls made while fewer than three players are visible; every tenth one
		 * respawns a hidden player.
		 */
		int resetCount = 0;

		/**
		 * Three entries created by initClass and advanced horizontally by gameLogic2, all sized
		 * from mImg_Footer.
		 */
		BG mFooter[];
		Bitmap mImg_Footer, mImg_ButterFly_1[], mImg_ButterFly_2[],
				mImg_ButterFly_3[];
		Bitmap mImg_Dis[], mImg_Show[];
		/**
		 * Twenty entries created by gameInit and then moved, culled and respawned by gameLogic.
		 */
		public Player mPlayer[] = null;
		public Random mRand = new Random();
		public Context mContext = null;
		/**
		 * Left null and passed to Canvas.drawBitmap by RotateBItmap, which then draws the hands
		 * with default paint settings.
		 */
		public Paint paint = null;
		public Random mRand1 = new Random();
		int mTime = 10;
		Date dt = new Date();
		/**
		 * x and y hold the surface width and height from onSurfaceChanged and stay 0 until the
		 * first call; every createScaledBitmap(icon1, x, y) depends on them.
		 */
		int x, y, minutes, seconds, angle, bgrScroll, bgrW, bgrH, dBgrY,
				ballW, ballH;
		float hours, acc;
		MediaPlayer player;
		Bitmap mImg_Second, mImg_Minute, mImg_Hour, mImg_Clock, bgr, bgrReverse,
				ball;
		/**
		 * matrixc is reused for every hand drawn by RotateBItmap and is reset after each draw so
		 * that rotations do not stack from one hand to the next.
		 */
		Matrix matrix = new Matrix();
		Matrix matrixc = new Matrix();
		Bitmap mImg_BG;
		Bitmap mImg_Back;
		/**
		 * bg is both the background key compared against the bg3N names and the colour string
		 * given to Color.parseColor; kiss set to "Enable" switches drawTouchPoint to the
		 * full-screen image mode; clocks selects the face and hand images.
		 */
		String bg = "#FF0000", clocks = "hi", kiss = "lips12",
				ownkis = "no", ownkis1 = "no", ownkis2 = "no",ownkis3 = "no", sound = "kiss",
				Dear = "Dear";
		Random rand = new Random();
		/**
		 * x1/y1 give the top-left corner where the overlay frame is drawn; they follow the finger
		 * during a drag and keep the last position after it ends.
		 */
		float x1 = 150, x2 = -150, x3 = -150, x4 = -150, x5 = -150, x6 = -150,
				x7 = -150, x8 = -150,x9 = -150, x10 = -150, x11 = -150, x12 = -150;
		int bp2 = 0;
		float y1 = 150, y2 = -150, y3 = -150, y4 = -150, y5 = -150, y6 = -150,
				y7 = -150, y8 = -150,y9 = -150, y10 = -150, y11 = -150, y12 = -150;
		int sky = 0;

		/**
		 * 0 asks drawTouchPoint to reset the clock animation values and rescale icon1 on its next
		 * non-Enable frame, after which it becomes 1; preference changes, engine creation,
		 * visibility and surface changes all set it back to 0.
		 */
		int move = 0;
		boolean reverseBackroundFirst;
		boolean ballFingerMove;
		/**
		 * Background image, decoded at engine construction, replaced when a bg3N preference is
		 * applied, and rescaled to the surface size before drawing.
		 */
		Bitmap icon1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.n1);
		
		int ic1 = 0;
		int ic2 = 0;
		int ic3 = 0;
		int ic4 = 0;
		int ic5 = 0;
		int ic6 = 0;
		int ic7 = 0;
		int ic8 = 0;
		int ic9 = 0;
		int ic10 = 0;
		int ic11 = 0;
		int ic12 = 0;
		int ic13 = 0;
		int ic14 = 0;
		int ic15 = 0;
		int ic16 = 0;
		int ic17 = 0;
		int ic18 = 0;
		int ic19 = 0;
		int ic20 = 0;
		int ic21 = 0;
		int ic22 = 0;
		int ic23 = 0;
		int ic24 = 0;
		int ic25 = 0;
		int ic26 = 0;
		int ic27 = 0;
		int ic28 = 0;
		int ic29 = 0;
		int ic30 = 0;
		
		/**
		 * Only its width and height are read, in drawTouchPoint.
		 */
		Bitmap mBmFingerprint = BitmapFactory.decodeResource(getResources(),
				R.drawable.b1);
		Bitmap mBmFingerprint2 = 
		BitmapFactory.decodeResource(getResources(),
				R.drawable.r1);
		Bitmap mBmFingerprint3 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		Bitmap mBmFingerprint4 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap mBmFingerprint5 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap mBmFingerprint6 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		Bitmap mBmFingerprint7 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap mBmFingerprint71 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap mBmFingerprint72 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		Bitmap mBmFingerprint73 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap mBmFingerprint74 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		/**
		 * The six overlay frames, kch through kchf, that drawTouchPoint draws in sequence as ap
		 * advances.
		 */
		Bitmap kch = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap kchb = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		Bitmap kchc = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap kchd = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap kche = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap kchf = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		Bitmap kchf1 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r3);
		Bitmap kchf2 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap kchf3 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r1);
		Bitmap kchf4 = 
				BitmapFactory.decodeResource(getResources(),
						R.drawable.r2);
		
		/**
		 * Decodes the clock and animation bitmaps, sets up mPaint, records the start time, applies
		 * the stored preferences once, and loads the "cube" model. Each image group sits in its
		 * own try block, so a failed decode stops only that group and leaves its remaining fields
		 * null.
		 */
		CubeEngine() {
			
			// read images
			try {
				mImg_Second = BitmapFactory.decodeResource(getResources(),
						R.drawable.s1);
				mImg_Minute = BitmapFactory.decodeResource(getResources(),
						R.drawable.m8);
				mImg_Hour = BitmapFactory.decodeResource(getResources(),
						R.drawable.h8);
				mImg_Clock = BitmapFactory.decodeResource(getResources(),
						R.drawable.c8);
			} catch (Exception e) {
			}
			try {
				mImg_Footer = BitmapFactory.decodeResource(getResources(),
						R.drawable.x);

				// Each animation array holds ten frames; some resources are repeated so that a
				// ten-step counter plays a longer sequence from fewer images.
				mImg_ButterFly_1 = new Bitmap[10];
				mImg_ButterFly_1[0] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b1);
				mImg_ButterFly_1[1] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b2);
				mImg_ButterFly_1[2] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b3);
				mImg_ButterFly_1[3] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b4);
				mImg_ButterFly_1[4] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b4);
				mImg_ButterFly_1[5] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b1);
				mImg_ButterFly_1[6] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b1);
				mImg_ButterFly_1[7] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b2);
				mImg_ButterFly_1[8] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b3);
				mImg_ButterFly_1[9] = BitmapFactory.decodeResource(
						getResources(), R.drawable.b4);

				mImg_ButterFly_2 = new Bitmap[10];
				mImg_ButterFly_2[0] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly1);
				mImg_ButterFly_2[1] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly2);
				mImg_ButterFly_2[2] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly3);
				mImg_ButterFly_2[3] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly4);
				mImg_ButterFly_2[4] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly1);
				mImg_ButterFly_2[5] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly2);
				mImg_ButterFly_2[6] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly2);
				mImg_ButterFly_2[7] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly3);
				mImg_ButterFly_2[8] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly4);
				mImg_ButterFly_2[9] = BitmapFactory.decodeResource(
						getResources(), R.drawable.butterfly1);

				mImg_ButterFly_3 = new Bitmap[10];
				mImg_ButterFly_3[0] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r1);
				mImg_ButterFly_3[1] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r2);
				mImg_ButterFly_3[2] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r2);
				mImg_ButterFly_3[3] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r2);
				mImg_ButterFly_3[4] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r3);
				mImg_ButterFly_3[5] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r3);
				mImg_ButterFly_3[6] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r3);
				mImg_ButterFly_3[7] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r1);
				mImg_ButterFly_3[8] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r1);
				mImg_ButterFly_3[9] = BitmapFactory.decodeResource(
						getResources(), R.drawable.r1);
			} catch (Exception e) {
			}
			// White, anti-aliased round-cap 2-pixel stroke; the same mPaint is later passed to
			// every bitmap draw in drawTouchPoint.
			final Paint paint = mPaint;
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);

			mStartTime = SystemClock.elapsedRealtime();

			mPrefs = SunWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME,
					MODE_PRIVATE);
			// The listener is registered first and the handler is then called directly with a null
			// key, so saved values take effect before the first frame rather than waiting for a
			// change.
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPrefs, null);
		}

		/**
		 * Ignores key and re-reads all six settings on every call, so a change to any one of them
		 * re-applies the full clock and background selection and resets move to 0.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			String shape = prefs.getString("cube2_shape", "lipsch1");
			String background = prefs.getString("set_background", "back31");
			String backclock = prefs.getString("set_clock", "clock31");
			String soundkiss = prefs.getString("set_sound", "Mute");
			String ownshape = prefs.getString("ownkiss", "cube");
			String name = prefs.getString("name", "Darling");

			if (background.length() > 0) {
				bg = background;
			}
			clocks = backclock;
			if (soundkiss.length() > 0) {
				sound = soundkiss;
			}
			// An empty preference string leaves the previous shape, own-shape or name value in
			// place.
			if (shape.length() > 0) {
				kiss = shape;
			}
			if (ownshape.length() > 0) {
				ownkis = ownshape;
			}
			if (name.length() > 0) {
				Dear = name;
			}
			// Forces the next non-Enable frame to rescale icon1 to the current surface size.
			move = 0;
			try {
				// Each clockN key picks a face image and a set of hour, minute and second hands.
				// The keys are distinct, so at most one branch runs; an unknown key keeps the
				// images already loaded.
				if (clocks.equals("clock31")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c1);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}

				if (clocks.equals("clock32")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c2);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock33")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c3);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m3);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h3);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s3);
				}
				if (clocks.equals("clock34")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c4);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock35")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c5);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m5);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h5);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s5);
				}
				if (clocks.equals("clock36")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c6);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}

				if (clocks.equals("clock37")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c7);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m6);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h6);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s6);
				}
				if (clocks.equals("clock38")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c8);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock39")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c9);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m6);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h6);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s6);
				}
				if (clocks.equals("clock310")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c10);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}

				if (clocks.equals("clock311")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c11);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock312")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c12);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock313")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c13);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m3);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h3);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s3);
				}
				if (clocks.equals("clock314")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c14);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock315")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c15);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m5);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h5);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s5);
				}
				if (clocks.equals("clock316")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c16);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock317")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c17);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m6);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h6);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s6);
				}
				if (clocks.equals("clock318")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c18);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock319")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c19);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m6);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h6);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s6);
				}
				if (clocks.equals("clock320")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c20);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock321")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c21);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock322")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c22);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock323")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c23);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m3);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h3);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s3);
				}
				if (clocks.equals("clock324")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c24);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}
				if (clocks.equals("clock325")) {
					mImg_Clock = BitmapFactory.decodeResource(getResources(),
							R.drawable.c25);
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m5);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h5);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s5);
				}

				// The default hands only where none were loaded yet, so a chosen set stays.
				if (mImg_Hour == null) {
					mImg_Minute = BitmapFactory.decodeResource(getResources(),
							R.drawable.m8);
					mImg_Hour = BitmapFactory.decodeResource(getResources(),
							R.drawable.h8);
					mImg_Second = BitmapFactory.decodeResource(getResources(),
							R.drawable.s8);
				}

			} catch (Exception e) {
				
			}

			// Each bg3N key decodes the matching nN image and scales it to exactly x by y pixels.
			// A key that matches none of them leaves icon1 unchanged.
			try {
				if (bg.length() > 0) {
					if (bg.equals("bg31")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n1);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg32")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n2);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg33")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n3);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg34")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n4);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg35")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n5);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg36")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n6);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg37")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n7);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg38")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n8);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg39")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n9);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg310")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n10);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg311")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n11);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg312")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n12);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg313")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n13);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg314")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n14);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg315")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n15);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg316")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n16);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg317")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n17);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg318")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n18);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg319")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n19);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					if (bg.equals("bg320")) {
						// set image

						icon1 = BitmapFactory.decodeResource(getResources(),
								R.drawable.n20);
						icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					}
					
					if (bg.equals("random")) {
					}
				
				}
			} catch (Exception e) {
				
			}

			// Every engine loads the same "cube" model regardless of the ownkiss setting.
			readModel("cube");
		}

		/**
		 * Resolves the string arrays named model+"points" and model+"lines" by identifier;
		 * getIdentifier returns 0 for an unknown name, and getStringArray then throws
		 * Resources.NotFoundException, which this method does not catch.
		 */
		private void readModel(String model) {
			int pid = getResources().getIdentifier(model + "points", "array",
					getPackageName());

			int lid = getResources().getIdentifier(model + "lines", "array",
					getPackageName());

			// Each entry must be exactly three numbers separated by single spaces, for example
			// "100 -100 100" → x=100, y=-100, z=100; a double space yields an empty token and
			// Float.valueOf throws.
			String[] points = getResources().getStringArray(pid);
			int numpoints = points.length;
			mOriginalPoints = new ThreeDPoint[numpoints];
			// Separate ThreeDPoint objects are allocated so that rotateAndProjectPoints can
			// overwrite them in place each frame without touching the originals.
			mRotatedPoints = new ThreeDPoint[numpoints];
			int i;
			for (i = 0; i < numpoints; i++) {
				mOriginalPoints[i] = new ThreeDPoint();
				mRotatedPoints[i] = new ThreeDPoint();
				String val = points[i];
				String[] coords = val.split(" ");
				mOriginalPoints[i].x = Float.valueOf(coords[0]);
				mOriginalPoints[i].y = Float.valueOf(coords[1]);
				mOriginalPoints[i].z = Float.valueOf(coords[2]);
			}

			// Each entry is "start end", two indices into the points array, for example "0 1"
			// joins point 0 to point 1; the indices are not range-checked here.
			String[] lines = getResources().getStringArray(lid);
			int numlines = lines.length;
			mLines = new ThreeDLine[numlines];
			for (i = 0; i < numlines; i++) {
				mLines[i] = new ThreeDLine();
				String val = lines[i];
				String[] idxs = val.split(" ");
				mLines[i].startPoint = Integer.valueOf(idxs[0]);
				mLines[i].endPoint = Integer.valueOf(idxs[1]);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			// Without this call onTouchEvent never receives events, and the overlay would never
			// follow the finger.
			setTouchEventsEnabled(true);
			move = 0;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Removes any frame still queued on mHandler so that the runnable cannot draw after
			// the engine is gone.
			mHandler.removeCallbacks(mDrawCube);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			// Drawing immediately also queues the next frame, restarting the loop; on hide only
			// the queued frame is removed, and mVisible being false keeps drawFrame from
			// reposting.
			if (visible) {
				move = 0;
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawCube);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			// Width and height are stored as floats for the canvas translation in drawCube and as
			// ints in x and y for bitmap scaling.
			mCenterX = width / 2.0f;
			mCenterY = height / 2.0f;
			x = width;
			y = height;
			move = 0;
			// initClass throws if mImg_Footer failed to decode; the exception is swallowed so the
			// surface still gets drawn.
			try {
				initClass();

			} catch (Exception e) {
				
			}
			// Must run before gameInit, which takes random positions modulo mMaxX and mMaxY; with
			// a 0 size those modulo operations throw ArithmeticException, which is caught below.
			mMaxX = x;
			mMaxY = y;
			try {
				gameInit();
			} catch (Exception e) {
				
			}
			drawFrame();
		}

		/**
		 * Rotates image about its own centre and draws that centre at (xp, yp). Example for a
		 * 100×20 hand at (360, 640) and angle 90: shift by (-50, -10), turn 90° clockwise, then
		 * shift by (360, 640). The post* calls accumulate, hence the reset at the end.
		 */
		void RotateBItmap(Bitmap image, Canvas canvas, float xp, float yp,
				int angle) {
			matrixc.postTranslate(-image.getWidth() / 2, -image.getHeight() / 2);
			// rotation
			matrixc.postRotate(angle);
			// translation to current point
			matrixc.postTranslate(xp, yp);
			// draw bitmap
			canvas.drawBitmap(image, matrixc, paint);
			// reset for next iteration
			matrixc.reset();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Stops the loop because there is no surface left to lock once this returns.
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Storing the offset and redrawing at once makes page swipes show up immediately;
			// drawFrame cancels the queued frame first, so this does not start a second loop.
			mOffset = xOffset;
			drawFrame();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only ACTION_MOVE records a position; DOWN, UP and other actions set the -1 sentinel,
			// so the overlay moves only while the finger drags.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mTouchX = event.getX();
				mTouchY = event.getY();
			} else {
				mTouchX = -1;
				mTouchY = -1;
			}

			super.onTouchEvent(event);
		}

		/**
		 * Paints one frame and schedules the next. lockCanvas returns null when the surface is not
		 * ready, in which case nothing is drawn but the loop still continues. The unlock sits in
		 * finally so that an exception while drawing does not leave the canvas locked.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();

			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {
					drawCube(c);
					// Called again after drawCube has restored the canvas, so this pass draws in
					// untranslated surface coordinates over whatever drawCube painted.
					drawTouchPoint(c);
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Removing before posting keeps at most one frame queued, even when drawFrame is also
			// triggered by offset, visibility or surface events; the delay of 1000 / 8 = 125 ms
			// gives about 8 frames per second.
			mHandler.removeCallbacks(mDrawCube);
			if (mVisible) {
				mHandler.postDelayed(mDrawCube, 1000 / 8);
			}
		}

		/**
		 * Paints one pass with the canvas origin moved to the surface centre and advances every
		 * animation counter once. Because the counters step per call rather than per unit of time,
		 * extra redraws from offset changes make the animations run faster.
		 */
		void drawCube(Canvas c) {
			c.save();

			c.translate(mCenterX, mCenterY);
			c.drawColor(Color.BLACK);

			long now = SystemClock.elapsedRealtime();

			// Elapsed seconds used as the x-axis angle in radians, so the model completes a turn
			// roughly every 6.3 seconds.
			float xrot = ((float) (now - mStartTime)) / 1000;

			// Maps the launcher offset to a y angle: 0 gives 1 rad, 0.5 gives 0, and 1 gives -1
			// rad.
			float yrot = (0.5f - mOffset) * 2.0f;

			drawLines(c);
			rotateAndProjectPoints(xrot, yrot);

			// After the increment count runs 1 through 39, since 40 is replaced by 1;
			// drawTouchPoint's Enable mode keys off this value.
			count++;
			if (count == 40) {
				count = 1;
			}

			phase++;
			if (phase == 3) {
				phase = 0;
			}

			bp++;
			if (bp == 3) {
				bp = 0;
			}

			// adcount runs 1 through 8, and ap runs 1 through 10 because 11 wraps back to 1.
			adcount++;
			if (adcount == 9) {
				adcount = 1;
			}
			ap++;

			if (ap == 11) {
				ap = 1;
			}
			c.restore();
		}

		/**
		 * For each model point, rotates about the x axis by xrot, then about the y axis by yrot,
		 * then applies a perspective divide by (4 - z/400). Example: the point (100, 0, 0) with
		 * both angles 0 gives z3=0, a divisor of 4, and a projected x of 25; z3=400 would give a
		 * divisor of 3.
		 */
		void rotateAndProjectPoints(float xrot, float yrot) {

			int n = mOriginalPoints.length;
			for (int i = 0; i < n; i++) {
				ThreeDPoint p = mOriginalPoints[i];

				// These locals shadow the engine's x and y fields, so projecting points never
				// changes the stored surface size.
				float x = p.x;
				float y = p.y;
				float z = p.z;

				float y2 = (float) ((y * Math.cos(xrot)) + (z * Math
						.sin(xrot)));
				float z2 = (float) ((-y * Math.sin(xrot)) + (z * Math
						.cos(xrot)));

				float x3 = (float) ((z2 * Math.sin(yrot)) + (x * Math
						.cos(yrot)));
				float z3 = (float) ((z2 * Math.cos(yrot)) - (x * Math
						.sin(yrot)));

				float x4 = x3 / (4 - z3 / 400);
				float y4 = y2 / (4 - z3 / 400);

				mRotatedPoints[i].x = x4;
				mRotatedPoints[i].y = y4;
				// Depth is discarded because the stored points are 2D screen positions relative to
				// the canvas centre.
				mRotatedPoints[i].z = 0;
			}
		}

		/**
		 * Places the three footer entries along the bottom edge at y - footerHeight. Entry 0
		 * starts at x=0; each later entry is passed footerWidth - previous.x, so with a 200-pixel
		 * footer the x values are 0, 200, 0. The third argument to set is 1 for every entry.
		 */
		void initClass() {

			mFooter = new BG[3];
			for (int i = 0; i < mFooter.length; i++) {
				mFooter[i] = new BG();
				if (i == 0) {
					mFooter[i].set(0 - mImg_Footer.getWidth() * i, y
							- mImg_Footer.getHeight(), 1);
				} else {
					mFooter[i].set(
							0 - (mFooter[i - 1].x - mImg_Footer.getWidth()), y
									- mImg_Footer.getHeight(), 1);
				}
			}
		}

		/**
		 * Moves each footer entry by its vx and, once it passes the right edge, puts it one footer
		 * width to the left of the previous entry (entry 0 uses the last one), so the strip keeps
		 * wrapping around.
		 */
		void gameLogic2() {
			for (int i = 0; i < mFooter.length; i++) {
				mFooter[i].x += mFooter[i].vx;
				if (mFooter[i].x > mMaxX) {
					if (i == 0) {
						mFooter[i].x = mFooter[mFooter.length - 1].x
								- mImg_Footer.getWidth();
					} else {
						mFooter[i].x = mFooter[i - 1].x
								- mImg_Footer.getWidth();
					}
				}
			}
		}

		/**
		 * Creates twenty players, then gives random starting values until the first one whose
		 * random flag is true; entries after that keep their constructed state. nextInt(1) always
		 * returns 0, so the fourth set argument is always 1 here.
		 */
		void gameInit() {
			mPlayer = new Player[20];
			for (int i = 0; i < mPlayer.length; i++) {
				mPlayer[i] = new Player();
			}
			for (int i = 0; i < mPlayer.length; i++) {
				boolean check = mRand.nextBoolean();
				// Math.abs(nextInt() % mMaxX) lies in 0 to mMaxX-1, so the start point is always
				// inside the surface.
				mPlayer[i].set(Math.abs(mRand.nextInt() % mMaxX),
						Math.abs(mRand.nextInt() % mMaxY), mRand.nextInt(2) + 1,
						mRand.nextInt(1) + 1, check);
				// Chooses 0, 1 or 2. Choice 0 restarts at the right edge with negative steps,
				// choice 2 restarts at the left edge with a positive x step, and choice 1 keeps
				// the random position set above.
				mPlayer[i].img_No = Math.abs(mRand.nextInt() % 3);
				if (mPlayer[i].img_No == 0) {
					// mMaxY - (mMaxY - mMaxY/2) simplifies to mMaxY/2, so y falls in the lower
					// half; for mMaxY=1280 that is nextInt(640)+640, giving 640 to 1279. With
					// mMaxY below 2 the bound is 0 and nextInt throws.
					mPlayer[i].set(mMaxX, Math.abs(mRand.nextInt(mMaxY
							- (mMaxY - mMaxY / 2))
							+ (mMaxY - mMaxY / 2)), -Math.abs(mRand
							.nextInt(2) + 1), -Math.abs(mRand.nextInt(1) + 1),
							check);

				}
				if (mPlayer[i].img_No == 2) {
					mPlayer[i].set(0, Math.abs(mRand.nextInt(mMaxY
							- (mMaxY - mMaxY / 2))
							+ (mMaxY - mMaxY / 2)), Math
							.abs(mRand.nextInt(2) + 1),
							-Math.abs(mRand.nextInt(1) + 1), check);

				}
				if (check) {
					break;
				}
			}

		}

		/**
		 * Advances every player by its vx/vy and calls Update, then counts visible players. While
		 * fewer than three are visible, every tenth call respawns the first hidden player. Finally
		 * it hides visible players that have left the surface by more than 20 pixels on the low
		 * side or 10 pixels on the high side.
		 */
		void gameLogic() {
			anicounter++;
			for (int i = 0; i < mPlayer.length; i++) {
				mPlayer[i].x += mPlayer[i].vx;
				mPlayer[i].y += mPlayer[i].vy;

				mPlayer[i].Update();

			}
			int totalfly = 0;
			for (int i = 0; i < mPlayer.length; i++) {
				if (mPlayer[i].isVisible) {
					totalfly++;
				}
			}

			if (totalfly < 3) {
				resetCount++;
				if (resetCount % 10 == 0) {
					resetCount = 0;
					for (int i = 0; i < mPlayer.length; i++) {
						if (!mPlayer[i].isVisible) {
							// Respawn values: x is either 1 or mMaxX-1, because nextInt(1) is 0; y
							// is either 35 to 39 or 35 to mMaxY-1. The step directions come from
							// the old position: x<50 gives a negative x step and y>0 gives a
							// non-positive y step. The flag passed is always true.
							mPlayer[i]
									.set(mRand.nextBoolean() ? 
									mRand.nextInt(1) + 1 
									: mRand.nextInt(mMaxX
									- (mMaxX - 1))
									+ (mMaxX - 1), 
									mRand.nextBoolean() ? 
									mRand.nextInt(5) + 35 : 
										mRand.nextInt(mMaxY - 35) + 35, 
									mPlayer[i].x < 50 ? 
									-Math.abs(mRand.nextInt(2) + 1)
									: Math.abs(mRand.nextInt(2) + 1),
									mPlayer[i].y > 0 ? 
									-Math.abs(mRand.nextInt(2) + 0) 
									: Math.abs(mRand.nextInt(2) + 0),true);

							mPlayer[i].img_No = Math.abs(mRand.nextInt() % 3);
							if (mPlayer[i].img_No == 0) {
								mPlayer[i]
										.set(mMaxX, Math.abs(mRand
												.nextInt(mMaxY
														- (mMaxY - mMaxY / 2))
												+ (mMaxY - mMaxY / 2)), -Math
												.abs(mRand.nextInt(2) + 1), -Math
												.abs(mRand.nextInt(1) + 1),true);

							}
							if (mPlayer[i].img_No == 2) {
								mPlayer[i].set(0, Math.abs(mRand
										.nextInt(mMaxY - (mMaxY - mMaxY / 2))
										+ (mMaxY - mMaxY / 2)), Math.abs(mRand
										.nextInt(2) + 1), -Math.abs(mRand
										.nextInt(1) + 1),true);

							}
							// Only one hidden player is respawned per qualifying call, so at most
							// one player is recovered every ten calls.
							break;
						}
					}
				}
			}
			for (int i = 0; i < mPlayer.length; i++) {
				
				if (mPlayer[i].isVisible) {
					if (mPlayer[i].x < -20 || mPlayer[i].x > mMaxX + 10) {
						mPlayer[i].isVisible = false;
					}
					if (mPlayer[i].y < -20 || mPlayer[i].y > mMaxY + 10) {
						mPlayer[i].isVisible = false;
					}
				} else {
					// The culling pass stops at the first hidden player, so visible players after
					// it in the array are not checked on this call.
					break;
				}
			}

		}

		/**
		 * Fills the whole canvas with the bg colour once per model line; drawColor ignores the
		 * canvas translation, and a bg that is not a parseable colour is skipped silently. It then
		 * hands the frame to drawTouchPoint.
		 */
		void drawLines(Canvas c) {
			int n = mLines.length;
			for (int i = 0; i < n; i++) {
				try {
					if (bg.length() > 0) {
						c.drawColor(Color.parseColor(bg));
					}
				} catch (Exception e) {
					
				}
			}
			drawTouchPoint(c);
		}

		/**
		 * Draws the overlay layer. It fills with the bg colour (or a fixed yellow if parsing bg
		 * throws), then either shows icon1 alone in Enable mode, or shows icon1, the clock face,
		 * its three hands and the current overlay frame at x1/y1.
		 */
		void drawTouchPoint(Canvas c) {
			if (mTouchX > 0.0f && mTouchY > 0.0f) {
				x1 = mTouchX;
				y1 = mTouchY;

			}
			try {
				if (bg.length() > 0) {
					c.drawColor(Color.parseColor(bg));
				}
			} catch (Exception e) {
				c.drawColor(Color.parseColor("#FDD017"));
			}

			// In Enable mode icon1 is rescaled to x by y and centred on every frame where count is
			// 1 through 30; on counts 31 through 39 only the background fill is shown, so at 8
			// frames per second the image is absent for about 1.1 s of each roughly 4.9 s cycle.
			if (kiss.equals("Enable")) {

				if (count == 1 || count == 2 || count == 3
						|| count == 4 || count == 5 || count == 6 || count == 7 || count == 9 || count == 8 || count == 10) {
					icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);

					int hh = icon1.getHeight() / 2;
					int wf = icon1.getWidth() / 2;
					int hw = x / 2;
					int hf = y / 2;
					// Centring offsets: icon1 was just scaled to the full surface, so hw-wf and
					// hf-hh are 0, and a 720×1280 surface draws it at (0, 0).
					c.drawBitmap(icon1, hw-wf, hf-hh,mPaint);

				}

				if (count == 11 || count == 12 || count == 13
						|| count == 14 || count == 15 || count == 16 || count == 17 || count == 19 || count == 18 || count == 20 ) {
					icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);

					int hh = icon1.getHeight() / 2;
					int wf = icon1.getWidth() / 2;
					int hw = x / 2;
					int hf = y / 2;
					c.drawBitmap(icon1, hw-wf, hf-hh,mPaint);

				}
				if (count == 21 || count == 22 || count == 23
						|| count == 24 || count == 25 || count == 26 || count == 27 || count == 29 || count == 28 || count == 30 ) {
					icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);

					int hh = icon1.getHeight() / 2;
					int wf = icon1.getWidth() / 2;
					int hw = x / 2;
					int hf = y / 2;
					c.drawBitmap(icon1, hw-wf, hf-hh,mPaint);

				}

			} else {

				// First frame after move was reset: clears the animation values and rescales icon1
				// once, so later frames reuse the scaled bitmap instead of scaling on every draw.
				if (move == 0) {
					acc = 0.2f;
					angle = 0;
					bgrScroll = 0;
					dBgrY = 1;
					icon1 = Bitmap.createScaledBitmap(icon1, x, y, true);
					move = 1;
				}

				int hh1 = icon1.getHeight() / 2;
				int wf1 = icon1.getWidth() / 2;
				int hw1 = x / 2;
				int hf1 = y / 2;
				c.drawBitmap(icon1, hw1-wf1,hf1-hh1, mPaint);

				if (mTouchX > 0.0f && mTouchY > 0.0f) {
					x1 = mTouchX;
					y1 = mTouchY;

				}
				int wf,hh;
				try {
					wf = mBmFingerprint.getWidth() / 2;
					hh = mBmFingerprint.getHeight() * 3 / 4;
				} catch (Exception e) {
				}

				// Date's deprecated getters report the device's local time zone; hours is 0 to 23.
				dt = new Date();
				float hours = dt.getHours();
				int minutes = dt.getMinutes();
				int seconds = dt.getSeconds();

				// draw face
				c.drawBitmap(mImg_Clock,
						mMaxX / 2 - mImg_Clock.getWidth() / 2, mMaxY / 2
								- mImg_Clock.getHeight() / 2, mPaint);

				// draw hours pointer
				RotateBItmap(mImg_Hour, c, mMaxX / 2, mMaxY / 2, (int) (30
						* hours + minutes / 2));
				// The minute and second hands each turn 6° per unit, so 30 minutes gives 180°.
				RotateBItmap(mImg_Minute, c, mMaxX / 2, mMaxY / 2, minutes * 6);
				RotateBItmap(mImg_Second, c, mMaxX / 2, mMaxY / 2, seconds * 6);
				try {
					if (mTouchX > 0.0f && mTouchY > 0.0f) {
						x1 = mTouchX;
						y1 = mTouchY;

					}

					try {
						wf = mBmFingerprint.getWidth() / 2;
						hh = mBmFingerprint.getHeight() * 3 / 4;

						// ap picks the frame drawn with its top-left corner at (x1, y1): values 1
						// to 6 show kch through kchf, and 7 to 10 repeat kch through kchd, so with
						// ap running 1 to 10 the sequence is kch, kchb, kchc, kchd, kche, kchf,
						// kch, kchb, kchc, kchd.
						if (ap == 1) {
							c.drawBitmap(kch, x1, y1,
									mPaint);
						}

						if (ap == 2) {
							c.drawBitmap(kchb, x1, y1,
									mPaint);
						}

						if (ap == 3) {
							c.drawBitmap(kchc, x1, y1,
									mPaint);
						}
						if (ap == 4) {
							c.drawBitmap(kchd, x1, y1,
									mPaint);
						}
						if (ap == 5) {
							c.drawBitmap(kche, x1, y1,
									mPaint);
						}
						if (ap == 6) {
							c.drawBitmap(kchf, 
									x1, y1,
									mPaint);
						}

						if (ap == 7) {
							c.drawBitmap(kch,
									x1, y1,
									mPaint);
						}
						if (ap == 8) {
							c.drawBitmap(kchb,
									x1, y1,
									mPaint);
						}

						if (ap == 9) {
							c.drawBitmap(kchc,
									x1, y1,
									mPaint);
						}

						if (ap == 10) {
							c.drawBitmap(kchd,
									x1, y1,
									mPaint);
						}

						if (ap == 11) {
							c.drawBitmap(kche,
									x1, y1,
									mPaint);
						}

						if (ap == 12) {
							c.drawBitmap(kchf,x1, y1,
									mPaint);
						}
					} catch (Exception e) {
						
					}

					if (mTouchX > 0.0f && mTouchY > 0.0f) {
						if (sound.equals("kiss1")) {
						}
					}

				} catch (Exception e) {
					
				}
			}
		}
	}

	/**
	 * Model vertex: holds the original coordinates read by readModel, or the projected screen
	 * offset written by rotateAndProjectPoints, where z is always 0.
	 */
	static class ThreeDPoint {
		float x;
		float y;
		float z;
	}

	/**
	 * Model edge given as two indices into the engine's point arrays, parsed from the lines
	 * resource.
	 */
	static class ThreeDLine {
		int startPoint;
		int endPoint;
	}
}
