package com.dalbelio.doodlefarm_free;

/**
 * The elements a new game starts with: the four that no reaction produces.
 */
public class Episodes {
	public String[] gInitialElements = { "Anchovy", "Egg", "Mouse", "Worm" };
}
