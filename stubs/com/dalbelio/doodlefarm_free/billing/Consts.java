/*
 * Stand-in for the market billing service's constants: the purchase states and response codes
 * that the game's observer reads. The real service is not part of this build.
 */
package com.dalbelio.doodlefarm_free.billing;

public class Consts {
	public enum PurchaseState {
		PURCHASED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_ITEM_UNAVAILABLE
	}
}
