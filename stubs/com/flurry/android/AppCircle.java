/*
 * Stand-in for Flurry's AppCircle catalog of other apps: opening it is written to the log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class AppCircle {
	public void openCatalog(Context context, String hook) {
		Log.i(FlurryAgent.TAG, "catalog opened: " + hook);
	}
}
