/*
 * Stand-in for OpenFeint achievements: an unlock is written to the log and answered as a new one.
 */
package com.openfeint.api.resource;

import android.util.Log;

public class Achievement {
	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public abstract void onFailure(String exceptionMessage);
	}

	private final String m_id;

	public Achievement(String id) {
		m_id = id;
	}

	public void unlock(UnlockCB cb) {
		Log.i("OpenFeint", "achievement unlocked: " + m_id);
		cb.onSuccess(true);
	}
}
