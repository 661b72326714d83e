/* Stand-in for the StartApp SDK: no ad network is reached here, so no ad ever loads. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context pContext) {
	}

	/** No ad network is reached, so no ad loads and the listener is never told of one. */
	public void loadAd(AdEventListener pAdEventListener) {
	}

	/** Only called once an ad has loaded, which never happens here. */
	public boolean showAd() {
		return false;
	}
}
