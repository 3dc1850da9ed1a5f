/*
 * Measures frame rate over windows of at least one second; getFPS keeps the constructor's value
 * until the first window closes.
 */
package org.daltania.engine.util;

/**
 * Counts frames and gives the rate measured over the last second.
 */
public class FPSCounter {
	private float m_fps;
	private int m_frames;
	private long m_start;

	public FPSCounter() {
		this(0);
	}

	public FPSCounter(int initialFps) {
		m_fps = initialFps;
		resetCount();
	}

	public void onFrame() {
		m_frames++;
		long now = System.currentTimeMillis();
		if (now - m_start >= 1000) {
			// E.g. 61 frames in 1017 ms gives 61000 / 1017, about 60.
			m_fps = m_frames * 1000f / (now - m_start);
			m_frames = 0;
			m_start = now;
		}
	}

	public float getFPS() {
		return m_fps;
	}

	public void resetCount() {
		m_frames = 0;
		m_start = System.currentTimeMillis();
	}

	public void onDispose() {
		resetCount();
	}
}
