package org.daltania.engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * Orthographic camera over the virtual screen: origin at the top left, y growing downwards.
 */
public class Camera {
	private int m_width;
	private int m_height;

	public void setView(int width, int height) {
		m_width = width;
		m_height = height;
	}

	public void reloadMatrix(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom and top are passed as (height, 0) so that y grows downwards, one unit per virtual
		// pixel.
		gl.glOrthof(0, m_width, m_height, 0, -1, 1);
	}

	public void look(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
