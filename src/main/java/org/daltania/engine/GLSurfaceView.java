package org.daltania.engine;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The platform's GL view, passing touches and keys on to the renderer.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {

	/**
	 * Adds what the platform renderer does not receive: surface loss, touches and keys.
	 */
	public interface Renderer extends android.opengl.GLSurfaceView.Renderer {
		void onSurfaceLost();

		boolean onTouchEvent(MotionEvent event);

		boolean onKeyDown(int keyCode, KeyEvent msg);
	}

	/** The thread the platform view renders on. */
	public static class GLThread {
	}

	private Renderer m_renderer;

	public GLSurfaceView(Context context) {
		super(context);
		// Textures stay valid while the activity is paused.
		setPreserveEGLContextOnPause(true);
	}

	public void setRenderer(Renderer renderer) {
		// Kept for forwarding, so it must be set before any touch, key or surface loss arrives.
		m_renderer = renderer;
		super.setRenderer(renderer);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The renderer hears of the loss before the platform's own teardown runs.
		m_renderer.onSurfaceLost();
		super.surfaceDestroyed(holder);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This runs on the UI thread, not on the GL thread.
		return m_renderer.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_renderer.onKeyDown(keyCode, event);
	}
}
