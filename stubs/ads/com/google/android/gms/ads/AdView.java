/* Stand-in for the AdMob SDK: no ad network is reached here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner's place on screen; it stays empty. */
public class AdView extends FrameLayout {
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdSize(AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	/** No ad network is reached, so nothing loads. */
	public void loadAd(AdRequest pAdRequest) {
	}
}
