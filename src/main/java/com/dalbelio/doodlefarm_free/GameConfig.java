package com.dalbelio.doodlefarm_free;

public interface GameConfig {
	/** The built-in banners are shown until the server names others. */
	boolean DEFAULT_FEATURED = true;
}
