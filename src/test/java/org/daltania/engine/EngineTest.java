/*
 * Checks drawing against a recording GL10 built as a dynamic proxy: each call is kept with its
 * arguments, glGenTextures hands out texture 7, and args and count read the record. The other
 * tests cover labels, text wrapping, the update queue and the spline.
 */
package org.daltania.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.dalbelio.doodlefarm_free.MSASpline;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.Play;
import com.dalbelio.doodlefarm_free.ofxVec2f;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Text.GLFont;
import org.daltania.engine.sprite.Sprite;
import org.daltania.engine.sprite.TextSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sprites, fonts and text as the game draws them. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	/** The GL calls made, each as its name and arguments. */
	final List<Object[]> calls = new ArrayList<Object[]>();
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				calls.add(new Object[] { method.getName(), args });
				// Texture id 7 lets the bind call be matched exactly.
				if (method.getName().equals("glGenTextures")) {
					((int[]) args[1])[0] = 7;
				}
				return null;
			});

	/**
	 * Returns the arguments of the first call of that name, or null if there was none.
	 */
	Object[] args(String name) {
		for (Object[] call : calls) {
			if (call[0].equals(name)) {
				return (Object[]) call[1];
			}
		}
		return null;
	}

	int count(String name) {
		int n = 0;
		for (Object[] call : calls) {
			n += call[0].equals(name) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void aSpriteDrawsItsTextureOverTheRectangleGiven() {
		Play p = new Play();
		Sprite fromAsset = p.game.getEngine().createSprite("interface/plus.png");
		assertEquals("size known before any GL call", 16f, fromAsset.getWidth(), 0);

		Sprite s = new Sprite(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), p.activity);
		s.onLoadSurface(gl, false);
		// Index 3 is the width: the 20-wide bitmap is uploaded 32 wide.
		assertEquals(32, ((Object[]) args("glTexImage2D"))[3]);
		// Colour components run 0 to 255 and reach GL scaled to 0 to 1; alpha 300 still arrives as
		// 1, so it is clamped.
		s.setColor(255, 0, 0, 300);
		s.rotate(90);
		s.onDraw(gl, 10, 20, 30, 40);
		assertArrayEquals(new Object[] { GL10.GL_TEXTURE_2D, 7 }, args("glBindTexture"));
		assertArrayEquals(new Object[] { 1f, 0f, 0f, 1f }, args("glColor4f"));
		// onDraw translates to x,y, rotates about z, and draws a 30x40 quad from the origin as a
		// four-vertex strip.
		assertArrayEquals(new Object[] { 10f, 20f, 0f }, args("glTranslatef"));
		assertArrayEquals(new Object[] { 90f, 0f, 0f, 1f }, args("glRotatef"));
		FloatBuffer quad = (FloatBuffer) args("glVertexPointer")[3];
		float[] corners = new float[8];
		quad.get(corners);
		assertArrayEquals(new float[] { 0, 0, 0, 40, 30, 0, 30, 40 }, corners, 0);
		assertArrayEquals(new Object[] { GL10.GL_TRIANGLE_STRIP, 0, 4 }, args("glDrawArrays"));
	}

	@Test
	public void aLabelIsMadeOnceAndDroppedByDeleteLabel() {
		new Play();
		GLFont font = MyGame.getInstance().font;
		font.initLabel(gl, "Reactions history:");
		font.initLabel(gl, "Reactions history:");
		// A second init of one label makes no texture; after deleteLabel its width is 0, and an
		// unknown label is ignored.
		assertEquals(1, count("glGenTextures"));
		assertTrue(font.getLabelWidth("Reactions history:") > 0);
		font.deleteLabel("Reactions history:");
		font.deleteLabel("never made");
		assertEquals(0, font.getLabelWidth("Reactions history:"));
	}

	@Test
	public void textWrapsAtItsWidthAndAtNewlines() {
		Play p = new Play();
		Typeface face = Typeface.DEFAULT;
		assertEquals(1, new TextSprite(face, p.activity, "Tap group to expand", 20).getLineCount());
		// Without maxW only newlines split, so this gives two lines, the second starting with a
		// space.
		assertEquals(2, new TextSprite(face, p.activity, "Tap group\n to expand", 20).getLineCount());
		android.graphics.Paint paint = TextSprite.paint(face, 20, true, 1f);
		// maxW is the wider half rounded up, so adding to onto Tap group overflows and the text
		// breaks into exactly those halves.
		int maxW = (int) Math.ceil(Math.max(paint.measureText("Tap group"), paint.measureText("to expand")));
		TextSprite wrapped = new TextSprite(face, p.activity, "Tap group to expand", 20, maxW, true);
		assertEquals(2, wrapped.getLineCount());
		assertTrue(wrapped.getWidth() <= maxW);
	}

	@Test
	public void aPostedRunnableMayPostWorkForTheNextFrame() {
		Play p = new Play();
		Engine engine = p.game.getEngine();
		final int[] ran = { 0 };
		// Work posted while the queue runs waits a frame: nothing after one frame, one run after
		// two.
		engine.postUpdate(() -> engine.postUpdate(() -> ran[0]++));
		p.frames(1);
		assertEquals(0, ran[0]);
		p.frames(1);
		assertEquals(1, ran[0]);
	}

	@Test
	public void aSplinePassesThroughItsFirstAndLastPoints() {
		MSASpline spline = new MSASpline();
		spline.push_back(new ofxVec2f(10, 20));
		spline.push_back(new ofxVec2f(200, 50));
		spline.push_back(new ofxVec2f(40, 300));
		spline.push_back(new ofxVec2f(128, 208));
		// Samples at 0 and 1 give the end points, 1.02 stays at the last x, and 1/3 lands on the
		// second point, 200.
		ofxVec2f start = spline.sampleAt(0), end = spline.sampleAt(1), past = spline.sampleAt(1.02f);
		assertEquals(10, start.x, 0.01);
		assertEquals(20, start.y, 0.01);
		assertEquals(128, end.x, 0.01);
		assertEquals(208, end.y, 0.01);
		assertEquals(128, past.x, 0.01);
		ofxVec2f mid = spline.sampleAt(1 / 3f);
		assertEquals(200, mid.x, 0.01);
	}
}
