/*
 * Stand-in for the Flurry analytics SDK: events are written to the log.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	static final String TAG = "Flurry";

	public static void logEvent(String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onEvent(String event, Map<String, String> params) {
		Log.i(TAG, "event " + event + " " + params);
	}

	public static AppCircle getAppCircle() {
		return new AppCircle();
	}
}
