/*
 * Records a reaction: two input elements e1 and e2, up to three results r1 to r3, and a special
 * flag.
 */
package com.dalbelio.doodlefarm_free.gamemodel;

public class ReactionData {
	public ReactionData() {
		e1 = "";
		e2 = "";

		r1 = "";
		r2 = "";
		r3 = "";
	}
	
	public ReactionData( ReactionData r) {
		e1 = r.e1;
		e2 = r.e2;

		r1 = r.r1;
		r2 = r.r2;
		r3 = r.r3;

		special = r.special;
	}
	
	
	/**
	 * This constructor leaves special false; the no-argument one sets all five names to empty
	 * strings.
	 */
	public ReactionData( String _e1, String _e2, String _r1, String _r2, String _r3) {
		e1 = _e1;
		e2 = _e2;

		r1 = _r1;
		r2 = _r2;
		r3 = _r3;

	}

	//elements
	public String e1;
	public String e2;

	public boolean special;

	//results
	public String r1;
	public String r2;
	public String r3;

};
