/*
 * Stand-in for the Tapjoy offer wall: opening it is written to the log, and the points total is
 * what was earned through it, which here is none.
 */
package com.tapjoy;

import android.util.Log;

public class TapjoyConnect {
	private static final TapjoyConnect sInstance = new TapjoyConnect();

	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public void showOffers() {
		Log.i("Tapjoy", "offers shown");
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", 0);
	}
}
