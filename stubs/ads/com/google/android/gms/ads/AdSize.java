/* Stand-in for the AdMob SDK: no ad network is reached here, so no ad ever loads. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	private final int mWidth, mHeight;

	public AdSize(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
