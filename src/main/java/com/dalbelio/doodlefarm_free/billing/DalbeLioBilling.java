package com.dalbelio.doodlefarm_free.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * The game's side of the market's billing: the service, and the observer that hears its answers.
 */
public class DalbeLioBilling {
	public BillingService mBillingService;
	Activity m_activity;

	public DalbeLioBilling(Activity activity) {
		m_activity = activity;
		// A new Handler is tied to the looper of the thread that builds this object.
		DalbeLioPurchaseObserver observer = new DalbeLioPurchaseObserver(activity, this, new Handler());
		mBillingService = new BillingService(observer);
		mBillingService.checkBillingSupported();
	}

	/** Restores past purchases, once: the observer records when a restore has completed. */
	void restoreDatabase() {
		// The flag lives in this activity's private preferences. Until it is set, every call asks
		// for a restore again.
		if (!m_activity.getPreferences(Context.MODE_PRIVATE).getBoolean("db_initialized", false)) {
			mBillingService.restoreTransactions();
		}
	}
}
