/*
 * Activity that previews twenty background images behind the clock face saved in preferences, and
 * on confirmation saves the chosen background and opens the system live wallpaper screen for
 * SunWallpaper. onCreate builds the layout, adds a banner ad, prepares an interstitial that shows
 * itself once loaded, and reads the stored background and face keys. right moves the shared year
 * index through the backgrounds. setwall turns that index into a 'bg3' key and writes it to the
 * same 'cube2settings' file that onCreate reads.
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

public class Backs extends Activity {
	GridView mGrid1;
	private AdView mAdView;
	private InterstitialAd mInterstitial = null;
	int index = 0;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	/**
	 * Preference values filled in onCreate, defaulting to 'bg31' and 'clock31' when the keys are
	 * absent; clocks picks the foreground face.
	 */
	String bg = "bg31";
	String clocks = "clock31";
	FrameLayout upperfg;
	/**
	 * Index of the background on screen, 0 to 19, where index k shows drawable n(k+1); right
	 * changes it, and setwall and send store it.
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

		// The interstitial shows itself as soon as it finishes loading; setwall is the only place
		// here that loads it, so it appears after the user asks to set the wallpaper.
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
		// Missing keys fall back to the first background and the first face, so a fresh install
		// shows n1 with c1.
		bg = sf.getString("set_background", "bg31");
		clocks = sf.getString("set_clock", "clock31");
		// set background
		uppermain.setBackgroundResource(R.drawable.n1);
		// Each stored key clock31 to clock325 selects face c1 to c25; equals compares the whole
		// string, so 'clock31' and 'clock310' never collide, and any other value leaves the
		// layout's own foreground.
		if (clocks.equals("clock31")) {
			upperfg.setBackgroundResource(R.drawable.c1);
		}
		if (clocks.equals("clock32")) {
			upperfg.setBackgroundResource(R.drawable.c2);
		}
		if (clocks.equals("clock33")) {
			upperfg.setBackgroundResource(R.drawable.c3);
		}
		if (clocks.equals("clock34")) {
			upperfg.setBackgroundResource(R.drawable.c4);
		}
		if (clocks.equals("clock35")) {
			upperfg.setBackgroundResource(R.drawable.c5);
		}
		if (clocks.equals("clock36")) {
			upperfg.setBackgroundResource(R.drawable.c6);
		}
		if (clocks.equals("clock37")) {
			upperfg.setBackgroundResource(R.drawable.c7);
		}
		if (clocks.equals("clock38")) {
			upperfg.setBackgroundResource(R.drawable.c8);
		}
		if (clocks.equals("clock39")) {
			upperfg.setBackgroundResource(R.drawable.c9);
		}
		if (clocks.equals("clock310")) {
			upperfg.setBackgroundResource(R.drawable.c10);
		}
		if (clocks.equals("clock311")) {
			upperfg.setBackgroundResource(R.drawable.c11);
		}
		if (clocks.equals("clock312")) {
			upperfg.setBackgroundResource(R.drawable.c12);
		}
		if (clocks.equals("clock313")) {
			upperfg.setBackgroundResource(R.drawable.c13);
		}
		if (clocks.equals("clock314")) {
			upperfg.setBackgroundResource(R.drawable.c14);
		}
		if (clocks.equals("clock315")) {
			upperfg.setBackgroundResource(R.drawable.c15);

		}
		if (clocks.equals("clock316")) {
			upperfg.setBackgroundResource(R.drawable.c16);

		}
		if (clocks.equals("clock317")) {
			upperfg.setBackgroundResource(R.drawable.c17);

		}
		if (clocks.equals("clock318")) {
			upperfg.setBackgroundResource(R.drawable.c18);

		}
		if (clocks.equals("clock319")) {
			upperfg.setBackgroundResource(R.drawable.c19);

		}
		if (clocks.equals("clock320")) {
			upperfg.setBackgroundResource(R.drawable.c20);

		}
		if (clocks.equals("clock321")) {
			upperfg.setBackgroundResource(R.drawable.c21);

		}
		if (clocks.equals("clock322")) {
			upperfg.setBackgroundResource(R.drawable.c22);

		}
		if (clocks.equals("clock323")) {
			upperfg.setBackgroundResource(R.drawable.c23);

		}
		if (clocks.equals("clock324")) {
			upperfg.setBackgroundResource(R.drawable.c24);

		}
		if (clocks.equals("clock325")) {
			upperfg.setBackgroundResource(R.drawable.c25);
		}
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
	 * Opens the store page for the package through the market scheme; if that launch throws, for
	 * example ActivityNotFoundException when no app handles market links, it retries with the web
	 * URL.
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
	 * Steps the preview forward and wraps after the twentieth image: year 0 to 18 is incremented
	 * and shows n(year+1), so 4 becomes 5 and shows n6; at 19 it resets to 0 and shows n1.
	 */
	public void right(View v) {

		if (year < 19) {
			year = year + 1;
			if (year == 0) {
				uppermain.setBackgroundResource(R.drawable.n1);

			} else if (year == 1) {
				uppermain.setBackgroundResource(R.drawable.n2);

			} else if (year == 2) {
				uppermain.setBackgroundResource(R.drawable.n3);
			} else if (year == 3) {
				uppermain.setBackgroundResource(R.drawable.n4);
			} else if (year == 4) {
				uppermain.setBackgroundResource(R.drawable.n5);
			} else if (year == 5) {
				uppermain.setBackgroundResource(R.drawable.n6);
			} else if (year == 6) {
				uppermain.setBackgroundResource(R.drawable.n7);
			} else if (year == 7) {
				uppermain.setBackgroundResource(R.drawable.n8);
			} else if (year == 8) {
				uppermain.setBackgroundResource(R.drawable.n9);
			} else if (year == 9) {
				uppermain.setBackgroundResource(R.drawable.n10);
			} if (year == 10) {
				uppermain.setBackgroundResource(R.drawable.n11);
			} else if (year == 11) {
				uppermain.setBackgroundResource(R.drawable.n12);
			}
			 if (year == 12) {
				uppermain.setBackgroundResource(R.drawable.n13);

			}
			 if (year == 13) {
				uppermain.setBackgroundResource(R.drawable.n14);

			} if (year == 14) {
				uppermain.setBackgroundResource(R.drawable.n15);
			} if (year == 15) {
				uppermain.setBackgroundResource(R.drawable.n16);
			}
				 if (year == 16) {
					uppermain.setBackgroundResource(R.drawable.n17);

				}
				 if (year == 17) {
					uppermain.setBackgroundResource(R.drawable.n18);

				} if (year == 18) {
					uppermain.setBackgroundResource(R.drawable.n19);
				} if (year == 19) {
					uppermain.setBackgroundResource(R.drawable.n20);
				}
	
		} else {
			// The reset keeps year within 0 to 19, the range setwall relies on to build keys bg31
			// to bg320.
			year = 0;
			uppermain.setBackgroundResource(R.drawable.n1);
		}

	}

	/**
	 * Stores the current index as a decimal string under 'pos', so year 7 is saved as '7', with is
	 * set to false.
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
		builder.setTitle("Do you want set this Durga Mata Clock Clock as live wallpaper");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							SharedPreferences sf = getSharedPreferences(
									"cube2settings", MODE_PRIVATE);
							SharedPreferences.Editor se = sf.edit();
							// Keys are one-based while year is zero-based: year 0 writes 'bg31'
							// and year 19 writes 'bg320', the keys Clock.onCreate maps back to n1
							// and n20.
							int next = year + 1;

							se.putString("set_background", "bg3" + next);
							se.commit();
						} catch (Exception e) {
						}

						// A failure while saving is swallowed above, so this launch still happens
						// even if the key was not written.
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
												new ComponentName(Backs.class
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
									Toast.makeText(
											getApplicationContext(),
											"Set Durga Mata Clock",
											Toast.LENGTH_SHORT).show();
								} catch (ActivityNotFoundException e) {

								}

							}

						} catch (Exception e) {
							// No app takes the direct intent: the general chooser opens instead.
							try {
								startActivity(wallpaperIntent
										.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
								Toast.makeText(getApplicationContext(), "Set Durga Mata Clock",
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
