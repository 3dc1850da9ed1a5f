/*
 * Base for a game that Engine drives once per frame, calling onUpdate and then onDraw, and to
 * which it forwards touch and key events, which count as unhandled here; onLoadEngine must run
 * before getWidth or getHeight.
 */
package org.daltania.engine;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class Game implements LifeCycle {

	protected Engine m_engine;

	public void onLoadEngine(Engine e) {
		this.m_engine = e;
	}

	public int getWidth() {
		return m_engine.getWidth();
	}

	public Engine getEngine() {
		return m_engine;
	}
	
	public int getHeight() {
		return m_engine.getHeight();
	}

	public boolean onTouch(MotionEvent event) {
		return false;
	}

    public abstract void onUpdate(GL10 gl);

    public abstract void onDraw(GL10 gl);

    public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

}
