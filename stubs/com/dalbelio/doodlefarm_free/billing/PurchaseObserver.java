/*
 * Stand-in for the market billing service's observer: what the service calls back with its
 * answers. The real service is not part of this build.
 */
package com.dalbelio.doodlefarm_free.billing;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	/**
	 * Both arguments are ignored here, unlike the real observer, which keeps them.
	 */
	public PurchaseObserver(Activity activity, Handler handler) {
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
