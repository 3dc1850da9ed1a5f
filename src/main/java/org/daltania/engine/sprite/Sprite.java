package org.daltania.engine.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Engine;
import org.daltania.engine.GameActivity;
import org.daltania.engine.LifeCycle;
import org.daltania.engine.texture.Texture;
import org.daltania.engine.util.Debug;

/**
 * An image drawn as a textured quad. Its size is read from the asset when it is made; the texture
 * is uploaded by onLoadSurface, or again at the next draw after the GL context was lost. Colour,
 * alpha (0..255) and rotation (degrees) apply to every later draw until they are changed.
 */
public class Sprite implements LifeCycle {
	private final GameActivity m_context;
	private final String m_path;
	private final Texture.Option m_option;
	private Bitmap m_bitmap;

	protected float m_width;
	protected float m_height;
	/** Part of the image one draw shows, across and down (a tile of a sheet). */
	protected float m_tileU = 1, m_tileV = 1;

	private int m_textureId;
	private boolean m_loaded = false;
	private boolean m_removed = false;

	private float m_r = 255, m_g = 255, m_b = 255, m_a = 255;
	private float m_angle = 0;
	private float m_centerX, m_centerY;
	private boolean m_hasCenter = false;

	private final FloatBuffer m_vertices = floatBuffer(8);
	private final FloatBuffer m_texCoords = floatBuffer(8);

	public Sprite(String path, GameActivity context) {
		this(path, context, Texture.Option.DEFAULT);
	}

	/** The path is taken as it is, with no hi/ or low/ folder put in front by the engine. */
	public Sprite(String path, GameActivity context, boolean verbatim) {
		this(path, context, Texture.Option.DEFAULT);
	}

	public Sprite(String path, GameActivity context, Texture.Option option) {
		m_context = context;
		m_path = path;
		m_option = option;
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the size is read here. Pixels are decoded at upload.
		bounds.inJustDecodeBounds = true;
		decode(bounds);
		m_width = bounds.outWidth;
		m_height = bounds.outHeight;
	}

	public Sprite(Bitmap bitmap, GameActivity context) {
		// With no path nothing is read from assets, and setBitmap gives the size.
		this(null, context, Texture.Option.DEFAULT);
		setBitmap(bitmap);
	}

	protected void setBitmap(Bitmap bitmap) {
		m_bitmap = bitmap;
		m_width = bitmap.getWidth();
		m_height = bitmap.getHeight();
	}

	private Bitmap decode(BitmapFactory.Options options) {
		if (m_path == null) {
			return null;
		}
		try {
			InputStream is = m_context.getAssets().open(m_path);
			try {
				return BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			Debug.e("no image " + m_path);
			return null;
		}
	}

	public void onLoadEngine(Engine engine) {
		// A sprite needs nothing from the engine beyond the GL calls it is given.
	}

	public void onLoadSurface(GL10 gl, boolean reload) {
		// A bitmap given in memory is reused, while one from a path is decoded again on each
		// upload.
		Bitmap image = m_bitmap != null ? m_bitmap : decode(null);
		if (image == null) {
			return;
		}
		int w = image.getWidth(), h = image.getHeight();
		// For example, a 100x60 image goes into a 128x64 texture.
		int texW = powerOfTwo(w), texH = powerOfTwo(h);
		Bitmap tex = image;
		if (texW != w || texH != h || image.getConfig() != Bitmap.Config.ARGB_8888) {
			// GL ES 1.0 takes power-of-two textures only.
			tex = Bitmap.createBitmap(texW, texH, Bitmap.Config.ARGB_8888);
			// The image sits at the top left. The rest of a new ARGB_8888 bitmap stays transparent
			// and lies outside u and v.
			new Canvas(tex).drawBitmap(image, 0, 0, null);
		}
		// Four bytes per pixel, which is why tex must be ARGB_8888 before its pixels are copied.
		ByteBuffer pixels = ByteBuffer.allocateDirect(texW * texH * 4).order(ByteOrder.nativeOrder());
		tex.copyPixelsToBuffer(pixels);
		pixels.position(0);

		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		// Every upload takes a new texture id.
		m_textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_textureId);
		// FAST gives nearest-pixel sampling, and every other option gives linear.
		int filter = m_option == Texture.Option.FAST ? GL10.GL_NEAREST : GL10.GL_LINEAR;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		// Clamped so that filtering at an edge does not pull texels from the opposite edge.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, texW, texH, 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, pixels);

		// Only the image's part of the padded texture is shown, times the tile fraction. 100 wide
		// in 128 gives u = 0.78125.
		float u = (float) w / texW * m_tileU, v = (float) h / texH * m_tileV;
		// Top left, bottom left, top right, bottom right: counter-clockwise on a y-down screen.
		m_texCoords.put(new float[] { 0, 0, 0, v, u, 0, u, v }).position(0);
		m_loaded = true;
	}

	public void onDraw(GL10 gl, float x, float y) {
		onDraw(gl, x, y, m_width, m_height);
	}

	public void onDraw(GL10 gl, float x, float y, float w, float h) {
		if (!m_loaded) {
			// Uploads at this point after a lost context. If no image can be had, nothing is
			// drawn.
			onLoadSurface(gl, true);
			if (!m_loaded) {
				return;
			}
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, m_textureId);
		// The colour tints the texture, with 0..255 mapped to 0..1.
		gl.glColor4f(clamp(m_r), clamp(m_g), clamp(m_b), clamp(m_a));

		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		if (m_angle != 0) {
			// The pivot is measured from the top left of the drawn rectangle, after the
			// translation to x and y.
			float cx = m_hasCenter ? m_centerX : w / 2;
			float cy = m_hasCenter ? m_centerY : h / 2;
			gl.glTranslatef(cx, cy, 0);
			gl.glRotatef(m_angle, 0, 0, 1);
			gl.glTranslatef(-cx, -cy, 0);
		}
		// Top left, bottom left, top right, bottom right; the zero coordinates never change.
		m_vertices.put(3, h).put(4, w).put(6, w).put(7, h);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, m_vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_texCoords);
		// Needs the vertex and texture-coordinate client arrays and GL_TEXTURE_2D enabled.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	public float getWidth() {
		return m_width;
	}

	public float getHeight() {
		return m_height;
	}

	public void rotate(float degrees) {
		m_angle = degrees;
	}

	/** The pivot, from the top left of the drawn rectangle; by default its centre. */
	public void setRotationCenter(float x, float y) {
		m_centerX = x;
		m_centerY = y;
		m_hasCenter = true;
	}

	public void setAlpha(float alpha) {
		m_a = alpha;
	}

	public void setColor(float r, float g, float b, float a) {
		m_r = r;
		m_g = g;
		m_b = b;
		m_a = a;
	}

	/** rgb as 0xRRGGBB. */
	public void setColor(int rgb, int alpha) {
		setColor((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, alpha);
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	public boolean isRemoved() {
		return m_removed;
	}

	public void setRemoved(boolean removed) {
		m_removed = removed;
	}

	public void unload(GL10 gl) {
		// Needs the GL context that made the texture to be current.
		gl.glDeleteTextures(1, new int[] { m_textureId }, 0);
		m_loaded = false;
	}

	/** The context is going away with its textures; the next draw uploads again. */
	public void forceUnload(GL10 gl) {
		m_loaded = false;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDispose() {
		// A sprite with a path decodes again at its next draw. A bitmap-only sprite then draws
		// nothing.
		m_bitmap = null;
		m_loaded = false;
	}

	private static float clamp(float c) {
		// 128 gives about 0.502. Values outside 0..255 are clamped first.
		return Math.max(0, Math.min(255, c)) / 255f;
	}

	private static int powerOfTwo(int n) {
		// Smallest power of two at or above n: 0 and 1 give 1, and 64 stays 64.
		int p = 1;
		while (p < n) {
			p <<= 1;
		}
		return p;
	}

	private static FloatBuffer floatBuffer(int n) {
		// Direct and in native byte order, as GL reads client arrays from native memory.
		return ByteBuffer.allocateDirect(n * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
