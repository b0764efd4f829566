/*
 * Activity that previews twenty-five clock faces over the background saved in preferences, and on
 * confirmation saves the chosen face and opens the system live wallpaper screen for SunWallpaper.
 * onCreate builds the layout, adds a banner ad, prepares an interstitial that shows itself once
 * loaded, and reads the stored background and face keys into bg and clocks. right moves the shared
 * year index through the faces. setwall turns that index into a 'clock3' key and writes it, along
 * with bg, to the 'cube2settings' file that onCreate reads.
 */
package naveen.durgaclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Clock extends Activity {
	GridView mGrid1;
	private AdView mAdView;
	int index = 0;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	private InterstitialAd mInterstitial = null;
	/**
	 * Values read from preferences in onCreate; bg sets the background here and is written back by
	 * setwall, so a saved background survives a change of face.
	 */
	String bg = "bg31";
	String clocks = "clock31";
	FrameLayout upperfg;
	/**
	 * Index of the face on screen, 0 to 24, where index k shows drawable c(k+1); right changes it,
	 * and setwall and send store it.
	 */
	int year = 0;
	LinearLayout uppermain;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);
		uppermain = findViewById(R.id.yearbg);
		upperfg = findViewById(R.id.yearfg);
		findViewById(R.id.imageview1).setOnClickListener(onButtonClick);
		// Create the adView.
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		// The banner is appended as the last child of rootViewGroup and starts loading at once,
		// independent of the interstitial.
		LinearLayout layout = findViewById(R.id.rootViewGroup); // Find
																				// your
																				// layout
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(mAdView, params);
		mAdView.loadAd(new AdRequest.Builder().build());

		this.mInterstitial = new InterstitialAd(this);

		// Set the adUnitId associated with the AdMob interstitial.
		this.mInterstitial.setAdUnitId(getResources()
				.getString(R.string.ad_unit_id));

		// The interstitial shows itself as soon as it loads; setwall is the only place here that
		// loads it, so it appears after the user asks to set the wallpaper.
		this.mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				// Call the super's method first
				super.onAdLoaded();

				// Once your ad has loaded, display the interstitial.
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Call the super's method first.
				super.onAdFailedToLoad(errorCode);
			}
		});

		SharedPreferences sf = getSharedPreferences("cube2settings",
				MODE_WORLD_READABLE);
		// Missing keys fall back to 'bg31' and 'clock31', so a fresh install shows background n1.
		bg = sf.getString("set_background", "bg31");
		clocks = sf.getString("set_clock", "clock31");
		// set background
		if (bg.equals("bg31")) {
			uppermain.setBackgroundResource(R.drawable.n1);
		}
		if (bg.equals("bg32")) {
			uppermain.setBackgroundResource(R.drawable.n2);
		}
		if (bg.equals("bg33")) {
			uppermain.setBackgroundResource(R.drawable.n3);
		}
		if (bg.equals("bg34")) {
			uppermain.setBackgroundResource(R.drawable.n4);
		}
		if (bg.equals("bg35")) {
			uppermain.setBackgroundResource(R.drawable.n5);
		}
		if (bg.equals("bg36")) {
			uppermain.setBackgroundResource(R.drawable.n6);
		}
		if (bg.equals("bg37")) {
			uppermain.setBackgroundResource(R.drawable.n7);
		}
		if (bg.equals("bg38")) {
			uppermain.setBackgroundResource(R.drawable.n8);
		}
		if (bg.equals("bg39")) {
			uppermain.setBackgroundResource(R.drawable.n9);
		}
		if (bg.equals("bg310")) {
			uppermain.setBackgroundResource(R.drawable.n10);
		}
		if (bg.equals("bg311")) {
			uppermain.setBackgroundResource(R.drawable.n11);
		}
		if (bg.equals("bg312")) {
			uppermain.setBackgroundResource(R.drawable.n12);
		}
		if (bg.equals("bg313")) {
			uppermain.setBackgroundResource(R.drawable.n13);
		}
		if (bg.equals("bg314")) {
			uppermain.setBackgroundResource(R.drawable.n14);
		}
		if (bg.equals("bg315")) {
			uppermain.setBackgroundResource(R.drawable.n15);

		}
		if (bg.equals("bg316")) {
			uppermain.setBackgroundResource(R.drawable.n16);

		}
		if (bg.equals("bg317")) {
			uppermain.setBackgroundResource(R.drawable.n17);

		}
		if (bg.equals("bg318")) {
			uppermain.setBackgroundResource(R.drawable.n18);

		}
		if (bg.equals("bg319")) {
			uppermain.setBackgroundResource(R.drawable.n19);

		}
		if (bg.equals("bg320")) {
			uppermain.setBackgroundResource(R.drawable.n20);
		}

		// The face preview always starts at c1 to match year = 0, whatever face is stored.
		upperfg.setBackgroundResource(R.drawable.c1);
	}

	/**
	 * Tapping imageview1 writes is=false and cam='1' into the 'cam' preferences file; commit
	 * writes synchronously before returning.
	 */
	private View.OnClickListener onButtonClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.imageview1:

				SharedPreferences sfa = getSharedPreferences("cam",
						MODE_PRIVATE);
				SharedPreferences.Editor se0 = sfa.edit();
				se0.putBoolean("is", false);
				se0.putString("cam", "1");
				se0.commit();

				break;
			}

		}
	};

	/**
	 * Opens the store page through the market scheme; if that launch throws, for example when no
	 * app handles market links, it retries with the web URL.
	 */
	public void left(View v) {
		String mAppPackageID = "sampledev.durgaclock";
		try {
			String url = "market://details?id=" + mAppPackageID;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
		} catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id="
					+ mAppPackageID;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);

		}
	}

	/**
	 * Steps through the faces and wraps after the last: year 0 to 23 is incremented and shows
	 * c(year+1), so 9 becomes 10 and shows c11; at 24 it resets to 0 and shows c1, a cycle of 25.
	 */
	public void right(View v) {

		if (year < 24) {
			year = year + 1;
			if (year == 0) {
				upperfg.setBackgroundResource(R.drawable.c1);

			} else if (year == 1) {
				upperfg.setBackgroundResource(R.drawable.c2);

			} else if (year == 2) {
				upperfg.setBackgroundResource(R.drawable.c3);
			} else if (year == 3) {
				upperfg.setBackgroundResource(R.drawable.c4);
			} else if (year == 4) {
				upperfg.setBackgroundResource(R.drawable.c5);
			} else if (year == 5) {
				upperfg.setBackgroundResource(R.drawable.c6);
			} else if (year == 6) {
				upperfg.setBackgroundResource(R.drawable.c7);
			} else if (year == 7) {
				upperfg.setBackgroundResource(R.drawable.c8);
			} else if (year == 8) {
				upperfg.setBackgroundResource(R.drawable.c9);
			} else if (year == 9) {
				upperfg.setBackgroundResource(R.drawable.c10);
			}
			if (year == 10) {
				upperfg.setBackgroundResource(R.drawable.c11);
			} else if (year == 11) {
				upperfg.setBackgroundResource(R.drawable.c12);
			}
			if (year == 12) {
				upperfg.setBackgroundResource(R.drawable.c13);

			}
			if (year == 13) {
				upperfg.setBackgroundResource(R.drawable.c14);

			}
			if (year == 14) {
				upperfg.setBackgroundResource(R.drawable.c15);
			}
			if (year == 15) {
				upperfg.setBackgroundResource(R.drawable.c16);
			}
			if (year == 16) {
				upperfg.setBackgroundResource(R.drawable.c17);

			}
			if (year == 17) {
				upperfg.setBackgroundResource(R.drawable.c18);

			}
			if (year == 18) {
				upperfg.setBackgroundResource(R.drawable.c19);
			}
			if (year == 19) {
				upperfg.setBackgroundResource(R.drawable.c20);
			}
			if (year == 20) {
				upperfg.setBackgroundResource(R.drawable.c21);

			}
			if (year == 21) {
				upperfg.setBackgroundResource(R.drawable.c22);

			}
			if (year == 22) {
				upperfg.setBackgroundResource(R.drawable.c23);
			}
			if (year == 23) {
				upperfg.setBackgroundResource(R.drawable.c24);
			}
			if (year == 24) {
				upperfg.setBackgroundResource(R.drawable.c25);
			}

		} else {
			// The reset keeps year within 0 to 24, the range setwall relies on to build keys
			// clock31 to clock325.
			year = 0;
			upperfg.setBackgroundResource(R.drawable.c1);

		}

	}

	/**
	 * Stores the current index as a decimal string under 'pos', so year 12 is saved as '12', with
	 * is set to false.
	 */
	public void send(View v) {
		SharedPreferences sfa = getSharedPreferences("pos",
				MODE_PRIVATE);
		SharedPreferences.Editor se0 = sfa.edit();
		se0.putBoolean("is", false);
		se0.putString("pos", year + "");
		se0.commit();
	}

	/**
	 * Starts loading the interstitial, which its listener shows when ready, then asks for
	 * confirmation before saving anything or opening the wallpaper screen.
	 */
	public void setwall(View v) {
		mInterstitial.loadAd(new AdRequest.Builder().build());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Do you want set this Durga Clock as live wallpaper");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						try {
							SharedPreferences sf = getSharedPreferences(
									"cube2settings", MODE_PRIVATE);
							SharedPreferences.Editor se = sf.edit();

							// year is zero-based and keys are one-based: year 0 gives 'clock31'
							// and year 24 gives 'clock325', the keys Backs.onCreate maps to c1 and
							// c25.
							int nextclock = year + 1;

							// Background values back31 to back316 are replaced by 'bg31' before
							// saving; any other value, including the default 'bg31' or a stored
							// 'bg35', is written back unchanged.
							if (bg.equals("back31") || bg.equals("back32")
									|| bg.equals("back33")
									|| bg.equals("back34")
									|| bg.equals("back35")
									|| bg.equals("back36")
									|| bg.equals("back37")
									|| bg.equals("back38")
									|| bg.equals("back39")
									|| bg.equals("back310")
									|| bg.equals("back311")
									|| bg.equals("back312")
									|| bg.equals("back313")
									|| bg.equals("back314")
									|| bg.equals("back315")
									|| bg.equals("back316")) {
								se.putString("set_background", "bg31");
							} else {
								se.putString("set_background", bg);

							}
							se.putString("set_clock", "clock3" + nextclock);
							se.commit();
						} catch (Exception e) {
						}
						// A failure while saving is swallowed above, so this launch still happens
						// even if the keys were not written.
						Intent wallpaperIntent = new Intent();
						try {
							// From API 16 the system screen can be opened directly on SunWallpaper
							// in this package; older versions only get the general live wallpaper
							// chooser.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								wallpaperIntent
										.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
								wallpaperIntent
										.putExtra(
												WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
												new ComponentName(Clock.class
														.getPackage().getName(),
														SunWallpaper.class
																.getCanonicalName()));
								startActivityForResult(wallpaperIntent, 0);
								wallpaperIntent
										.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

							} else {

								try {
									Intent intent = new Intent();
									intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
									startActivity(intent);
									Toast.makeText(getApplicationContext(),
											"Set Durga Clock",
											Toast.LENGTH_SHORT).show();
								} catch (ActivityNotFoundException e) {

								}

							}

						} catch (Exception e) {
							// No app takes the direct intent: the general chooser opens instead.
							try {
								startActivity(wallpaperIntent
										.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
								Toast.makeText(getApplicationContext(), "Set Durga Clock",
										Toast.LENGTH_SHORT).show();
							} catch (ActivityNotFoundException e2) {
							}
						}

					}
				});
		// No closes the dialog without saving or launching anything.
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity; every key returns false, so no key event is reported as
		// handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		}
		return false;
	}
}
