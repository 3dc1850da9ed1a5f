/*
 * Thin static wrappers over GL10 state calls, so a caller turns a capability or a client array on
 * or off with one boolean instead of choosing between glEnable and glDisable itself. The two
 * private helpers make that choice, and each public switch only names the capability or array it
 * affects.
 */
package org.daltania.engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL state switches the engine makes when a surface is created.
 */
public class GLHelper {

	/**
	 * Loads the identity into whatever matrix mode is current and does not change the mode, so
	 * call switchToModelViewMatrix first when the model-view matrix is meant.
	 */
	public static void reset(GL10 gl) {
		gl.glLoadIdentity();
	}

	public static void hintPerspectiveCorrectionAndNicest(GL10 gl) {
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	/**
	 * Server-side capabilities such as blending go through glEnable and glDisable, while the
	 * vertex, colour and texture-coordinate arrays need the client-state calls, so the two helpers
	 * must stay separate.
	 */
	private static void enable(GL10 gl, int cap, boolean enable) {
		if (enable) {
			gl.glEnable(cap);
		} else {
			gl.glDisable(cap);
		}
	}

	private static void enableClientState(GL10 gl, int array, boolean enable) {
		if (enable) {
			gl.glEnableClientState(array);
		} else {
			gl.glDisableClientState(array);
		}
	}

	public static void enableLighting(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_LIGHTING, enable);
	}

	public static void enableDither(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_DITHER, enable);
	}

	public static void enableMultiSample(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_MULTISAMPLE, enable);
	}

	public static void enableDepthTest(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_DEPTH_TEST, enable);
	}

	public static void enableTextures(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_TEXTURE_2D, enable);
	}

	public static void enableBlend(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_BLEND, enable);
	}

	public static void enableCulling(GL10 gl, boolean enable) {
		enable(gl, GL10.GL_CULL_FACE, enable);
	}

	public static void enableColorArray(GL10 gl, boolean enable) {
		enableClientState(gl, GL10.GL_COLOR_ARRAY, enable);
	}

	public static void enableTexCoordArray(GL10 gl, boolean enable) {
		enableClientState(gl, GL10.GL_TEXTURE_COORD_ARRAY, enable);
	}

	public static void enableVertexArray(GL10 gl, boolean enable) {
		enableClientState(gl, GL10.GL_VERTEX_ARRAY, enable);
	}

	/**
	 * This only sets the blend factors, which take effect only while blending is on through
	 * enableBlend.
	 */
	public static void blendMode(GL10 gl, int src, int dst) {
		gl.glBlendFunc(src, dst);
	}

	public static void clearColor(GL10 gl, float r, float g, float b, float a) {
		gl.glClearColor(r, g, b, a);
	}

	public static void switchToModelViewMatrix(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}
}
