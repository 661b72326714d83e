/* Stand-in for the AdMob SDK: no ad network is reached here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	/** No ad network is reached, so no ad loads and the listener is never told of one. */
	public void loadAd(AdRequest pAdRequest) {
	}

	/** Only called once an ad has loaded, which never happens here. */
	public void show() {
	}
}
