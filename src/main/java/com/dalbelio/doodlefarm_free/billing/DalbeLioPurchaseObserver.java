/*
 * Handles in-app billing callbacks from the PurchaseObserver base. When billing is supported, it
 * asks the billing helper to restore earlier purchases; otherwise it opens dialog 2 on the
 * activity. A purchased item's id is written to the default shared preferences. A cancelled or
 * failed request clears the game's payment flag, stops the donate process and logs an analytics
 * event chosen by product id. A successful restore sets db_initialized in the activity's private
 * preferences.
 */
package com.dalbelio.doodlefarm_free.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.flurry.android.FlurryAgent;
import com.dalbelio.doodlefarm_free.MyGame;

import org.daltania.engine.util.Debug;

public class DalbeLioPurchaseObserver extends PurchaseObserver {
  public DalbeLioPurchaseObserver(Activity activity, DalbeLioBilling billing, Handler handler) {
    super(activity, handler);
    m_activity = activity;
    m_billing = billing;
  }

  Activity m_activity;
  DalbeLioBilling m_billing;
  public static String IN_APP_DONATE = "donate_3";
  public static String IN_APP_HINTS_1 = "hints_1";
  /**
   * Both arrays hold three entries in matching order: cred20 with 20, cred50 with 50 and cred100
   * with 100.
   */
  public static String[] IN_APP_CREDITS = {"cred20", "cred50", "cred100"};
  public static int[] CREDITS = {20, 50, 100};

  @Override
  public void onBillingSupported(boolean supported) {
      Debug.i("supported: "+ supported);
      // The null check guards only the restore call; the unsupported branch uses m_activity, which
      // the constructor always sets.
      if (supported) {
          if (m_billing != null)
              m_billing.restoreDatabase();
      } else {
          m_activity.showDialog(2);
      }
  }

  @Override
  public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
          int quantity, long purchaseTime, String developerPayload) {
	  Debug.i("onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);

      // Only the PURCHASED state is acted on, and other states are just logged. Each purchase
      // overwrites the single stored id, so only the latest item id is kept.
      if (purchaseState == Consts.PurchaseState.PURCHASED) {
    	  Debug.i("******************");
    	  Debug.i("PurchaseState.PURCHASED");
    	  Debug.i("itemId:"+itemId);
          save(itemId);
      }
  }

  @Override
  public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
          Consts.ResponseCode responseCode) {
      Debug.i("onRequestPurchaseResponse: request: "+request);
      Debug.i(request.mProductId + ": " + responseCode);
      if (responseCode == Consts.ResponseCode.RESULT_OK) {
          Debug.i("purchase was successfully sent to server");
      } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
          Debug.i("user canceled purchase");
          MyGame.getInstance().mProcessingPayment = false;
          MyGame.getInstance().stopProcessDonate();
          if (request != null) {
	          if (request.mProductId.equals(DalbeLioPurchaseObserver.IN_APP_DONATE))
	        	  FlurryAgent.logEvent("DonateCancel");
	          else if (request.mProductId.equals(DalbeLioPurchaseObserver.IN_APP_HINTS_1))
	        	  FlurryAgent.logEvent("BuyExtraHintsCancel");
          }
      } else {
          Debug.i("purchase failed");
          MyGame.getInstance().mProcessingPayment = false;
          MyGame.getInstance().stopProcessDonate();
          if (request != null) {
	          if (request.mProductId.equals(DalbeLioPurchaseObserver.IN_APP_DONATE)) {
	        	  FlurryAgent.logEvent("DonateFailed");
	        	  MyGame.getInstance().stopProcessDonate();
	          }
	          else if (request.mProductId.equals(DalbeLioPurchaseObserver.IN_APP_HINTS_1))
	        	  FlurryAgent.logEvent("BuyExtraHintsFailed");
          }
      }
  }

  @Override
  public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
          Consts.ResponseCode responseCode) {
      // A response other than RESULT_OK leaves db_initialized as it was.
      if (responseCode == Consts.ResponseCode.RESULT_OK) {
          Debug.i( "completed RestoreTransactions request");
          // Update the shared preferences so that we don't perform
          // a RestoreTransactions again.
          SharedPreferences prefs = m_activity.getPreferences(Context.MODE_PRIVATE);
          SharedPreferences.Editor edit = prefs.edit();
          edit.putBoolean("db_initialized", true);
          edit.commit();
      } else {
          Debug.i("RestoreTransactions error: " + responseCode);
      }
  }
  
  /**
   * Writes to the default shared preferences under key inapp1, not to the activity-private store
   * that holds db_initialized, so readers must look in the default store.
   */
  void save(String itemId) {
	  SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(m_activity);
	  SharedPreferences.Editor editor = settings.edit();
	  editor.putString("inapp1", itemId);
	  editor.commit();
  }
}
