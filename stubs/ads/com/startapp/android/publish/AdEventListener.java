/* Stand-in for the StartApp SDK: no ad network is reached here, so no ad ever loads. */
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad pAd);

	void onFailedToReceiveAd(Ad pAd);
}
