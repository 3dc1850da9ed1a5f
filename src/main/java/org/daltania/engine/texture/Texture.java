package org.daltania.engine.texture;

public class Texture {
	/** FAST: opaque image, nearest filtering (full-screen backgrounds). */
	public enum Option {
		/**
		 * DEFAULT applies wherever no option is passed, text sprites included.
		 */
		DEFAULT, FAST
	}
}
