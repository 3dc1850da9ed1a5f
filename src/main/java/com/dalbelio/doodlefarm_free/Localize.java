package com.dalbelio.doodlefarm_free;

/**
 * Names shown for the elements. There are no translations, so an element's local name is its own.
 */
public class Localize {
	boolean mKidsSafe;

	public void InitLocalize() {
	}

	public void InitKidsSafe(boolean kidsSafe) {
		mKidsSafe = kidsSafe;
	}

	/**
	 * Returns the same string, so a null name gives null.
	 */
	public String GetLocalName(String name) {
		return name;
	}
}
