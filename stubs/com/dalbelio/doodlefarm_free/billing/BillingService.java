/*
 * Stand-in for the market billing service. Billing is supported, but nothing is ever bought: a
 * purchase request is answered as unavailable and a restore finds no past purchase. Only a test's
 * own call to reportPurchase makes it report one.
 */
package com.dalbelio.doodlefarm_free.billing;

public class BillingService {
	private final PurchaseObserver m_observer;

	public class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}

		@Override
		public String toString() {
			return "RequestPurchase " + mProductId;
		}
	}

	public class RestoreTransactions {
	}

	public BillingService(PurchaseObserver observer) {
		m_observer = observer;
	}

	public boolean checkBillingSupported() {
		m_observer.onBillingSupported(true);
		return true;
	}

	/**
	 * Answers at once, on the caller's thread, unlike the market, which replies later.
	 */
	public boolean requestPurchase(String productId, String developerPayload) {
		m_observer.onRequestPurchaseResponse(new RequestPurchase(productId),
				Consts.ResponseCode.RESULT_ITEM_UNAVAILABLE);
		return true;
	}

	public boolean restoreTransactions() {
		m_observer.onRestoreTransactionsResponse(new RestoreTransactions(), Consts.ResponseCode.RESULT_OK);
		return true;
	}

	/** For tests only: reports itemId as bought. */
	public void reportPurchase(String itemId) {
		m_observer.onPurchaseStateChange(Consts.PurchaseState.PURCHASED, itemId, 1,
				System.currentTimeMillis(), "");
	}
}
