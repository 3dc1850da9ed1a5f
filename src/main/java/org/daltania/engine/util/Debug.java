package org.daltania.engine.util;

import android.util.Log;

public class Debug {
	private static final String TAG = "DoodleFarm";

	/** Release builds keep this false: FPS is not drawn and events are reported. */
	public static boolean debugEnable = false;

	/**
	 * Both methods log under the same tag whatever debugEnable holds.
	 */
	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
