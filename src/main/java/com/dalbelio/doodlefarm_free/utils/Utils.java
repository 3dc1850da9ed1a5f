package com.dalbelio.doodlefarm_free.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.IMyPoint;

import java.io.File;
import java.util.Random;
import java.util.Vector;

import org.daltania.engine.util.Debug;

public class Utils {

	private static Random rand = new Random();

	public Utils() {
	}

	public static int rand(int r) {
		return rand.nextInt(r);
	}

	/**
	 * Returns a value in [0, 65534]; nextInt excludes its bound of 0xffff.
	 */
	public static int rand() {
		return rand(0xffff);
	}

	/** random value in [0, 1) */
	public static float ofRandomuf() {
		return rand.nextFloat();
	}

	/** random value in (-1, 1) */
	public static float ofRandomf() {
		float r = rand.nextFloat();
		boolean a = rand.nextBoolean();
		if (a) {
			r *= -1;
		}
		return r;
	}

	public static float getPI() {
		return 3.14159265f;
	}

	public static float min(float a, float b) {
		if (a < b)
			return a;
		else
			return b;
	}
	public static float min(double a, float b) {
		float aa = (float) a;
		if (aa < b)
			return aa;
		else
			return b;
	}

	public static int min(int a, int b) {
		if (a < b)
			return a;
		else
			return b;
	}

	public static float ofDist(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/** converts each byte to the char of the same value (0-255), without any charset decoding */
	public static String byte2String(byte[] b) {
		String ret = "";

		for (int i = 0; i < b.length; i++) {
			char c = (char) (b[i] & 0xff);
			ret += c;
		}

		return ret;
	}

	/**
	 * Checks whether the device reports an IMEI number. Null, empty and
	 * emulator ids count as missing.
	 *
	 * @param context
	 *            If the context object is null, this will return false.
	 * @return true, if the device has an IMEI number, false otherwise.
	 */
	public static boolean haveIMEI(Context context) {

		boolean deviceIdError = false;
		String deviceId = "";

		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null)
				deviceId = telephonyManager.getDeviceId();
			Debug.i("deviceID: " + deviceId);
			if (deviceId == null) {
				Debug.i("Device id is null.");
				deviceIdError = true;
			} else {
				// An id made of fifteen zeros or a lone "0" is counted the same as an empty one.
				if ((deviceId.length() == 0)
						|| (deviceId.equals("000000000000000"))
						|| (deviceId.equals("0"))) {
					Debug.i("Device id is empty or an emulator.");
					deviceIdError = true;
				}
			}
		} catch (Exception e) {
			deviceIdError = true;
		}
		return (!deviceIdError);
	}

	/**
	 * Returns the lowercased IMEI when one is usable, otherwise a per-install id kept in default
	 * preferences under "device_uid"; returns "" if anything throws.
	 */
	public static String getUDID() {

		boolean deviceIdError = false;
		String deviceId = "";

		try {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(MyGame.getInstance()
							.getEngine().getContext());

			TelephonyManager telephonyManager = (TelephonyManager) MyGame
					.getInstance().getEngine().getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null)
				deviceId = telephonyManager.getDeviceId();
			Debug.i("deviceID: " + deviceId);
			if (deviceId == null) {
				Debug.i("Device id is null.");
				deviceIdError = true;
			} else {
				if ((deviceId.length() == 0)
						|| (deviceId.equals("000000000000000"))
						|| (deviceId.equals("0"))) {
					Debug.i("Device id is empty or an emulator.");
					deviceIdError = true;
				} else {
					// Lowercasing gives the same string for hex ids whatever case the device
					// reports.
					deviceId = deviceId.toLowerCase();
				}
			}
			// fall back to a stored id, generated once from the current time
			if (deviceIdError) {
				deviceId = settings.getString("device_uid", "");
				if ((deviceId == null) || (deviceId != null && deviceId.length() == 0)) {
					// Written once and then reused, so later calls return the same value, for
					// example "1700000000000".
					deviceId = Long.toString(System.currentTimeMillis());
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("device_uid", deviceId);
					// commit() writes synchronously, so the id is stored before this method
					// returns.
					editor.commit();
				}
			}

		} catch (Exception e) {
			Debug.i("Error getting deviceID. e: " + e.toString());
			deviceId = "";
		}
		return deviceId;
	}

	/**
	 * Checks if file is exist or not by the specified file path.
	 *
	 * @param newPath full file path.
	 * @return <code>true</code> if file is exist, <code>false</code> if not.
	 */
	public static boolean ifFileExist(String newPath){
		File f = new File(newPath);
		return f.exists();
	}

	/** Clamp integer value */
	static public int clamp(int aValue, int aMin, int aMax) {
		if (aValue < aMin)
			return aMin;
		if (aValue > aMax)
			return aMax;
		return aValue;
	}

	/** Clamp float value */
	static public float clamp(float aValue, float aMin, float aMax) {
		if (aValue < aMin)
			return aMin;
		if (aValue > aMax)
			return aMax;
		return aValue;
	}

	/** Appends copies of the points in src to dst */
	static public void copyVector(Vector<IMyPoint> dst, Vector<IMyPoint> src) {
		int count = src.size();
		for (int i = 0; i < count; ++i) {
			IMyPoint orgPoint = src.elementAt(i);
			// Each point is copied, so later changes to src points do not reach dst.
			IMyPoint pt = new IMyPoint(orgPoint);
			dst.add(pt);
		}
	}
	
	/** returns index in vector, using equal method or -1 */
	static public <T> int findInVector(Vector<T> v, T val) {
		int s = v.size();
		for (int i = 0; i < s; ++i) {
			T t = v.elementAt(i);
			// A null element throws NullPointerException; val may be null.
			if (t.equals(val))
				return i;
		}
		return -1;
	}
	
	/** Return System time, offset is unused! */
	static public long time(int offset) {
		return System.currentTimeMillis();
	}
}
