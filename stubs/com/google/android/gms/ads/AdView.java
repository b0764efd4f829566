/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service is not
 * rebuilt. Only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner shown as a plain grey box of its AdSize; loading tells the listener at once that the ad
 * has loaded. No network, no id checks.
 */
public class AdView extends View {
	private AdSize adSize = AdSize.BANNER;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	/**
	 * Measures to the AdSize, so that WRAP_CONTENT does not take all the space left.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
