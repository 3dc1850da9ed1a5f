package org.daltania.engine;

/**
 * Activity life cycle events passed on to the game and to every loaded sprite.
 */
public interface LifeCycle {
	void onPause();

	void onResume();

	void onDispose();
}
