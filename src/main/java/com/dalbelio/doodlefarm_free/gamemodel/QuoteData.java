/*
 * Ties a quote text and its author to an element name; all three fields start as empty strings.
 */
package com.dalbelio.doodlefarm_free.gamemodel;

public class QuoteData { 
	public QuoteData() {
	}

	public QuoteData( String e, String t, String a ) {
		element = e;
		text = t;
		author = a;
	}


	public String element = "";
	String text = "";
	public String author = "";
};
