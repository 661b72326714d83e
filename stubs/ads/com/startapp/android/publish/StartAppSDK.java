/* Stand-in for the StartApp SDK: no ad network is reached here, so no ad ever loads. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/** Nothing to set up: no ad network is reached. */
	public static void init(Context pContext, String pAppId) {
	}
}
