/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service is not
 * rebuilt. Only the members that the app calls.
 */
package com.google.android.gms.ads;

/**
 * Size of a banner in dp.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
