package org.daltania.engine.Text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.dalbelio.doodlefarm_free.ofRectangle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Engine;
import org.daltania.engine.Game;
import org.daltania.engine.GameActivity;
import org.daltania.engine.sprite.TextSprite;

/**
 * A typeface at one size. Labels are texts rendered once by initLabel and kept until deleteLabel;
 * drawString renders any text, keeping the most recent ones. The y of a draw is the baseline of
 * the first line; colours are 0..255.
 */
public class GLFont {
	private static final int STRINGS_KEPT = 64;

	private final Game m_game;
	private final Typeface m_typeface;
	private final int m_size;
	private final boolean m_antiAlias;
	private final float m_scaleX;
	private final Paint m_paint;
	private int m_lineHeight = 0;
	private int m_r = 255, m_g = 255, m_b = 255, m_a = 255;

	private final Map<String, TextSprite> m_labels = new HashMap<String, TextSprite>();
	/**
	 * Access order (true) means each get moves a text to the newest end, so the least recently
	 * drawn text is the eldest.
	 */
	private final Map<String, TextSprite> m_strings = new LinkedHashMap<String, TextSprite>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, TextSprite> eldest) {
			// Beyond 64 texts, the eldest's sprite is handed to deleteSprite as it leaves the map.
			if (size() > STRINGS_KEPT) {
				engine().deleteSprite(eldest.getValue());
				return true;
			}
			return false;
		}
	};

	/**
	 * @param b1 and b3 have no effect: the engine's text sprites take no such settings
	 * @param antiAlias smoothed edges
	 * @param scaleX horizontal text scale
	 */
	public GLFont(Game game, Typeface typeface, GameActivity context, int size, boolean b1,
			boolean antiAlias, boolean b3, float scaleX) {
		m_game = game;
		m_typeface = typeface;
		m_size = size;
		m_antiAlias = antiAlias;
		m_scaleX = scaleX;
		m_paint = TextSprite.paint(typeface, size, antiAlias, scaleX);
	}

	private Engine engine() {
		return m_game.getEngine();
	}

	public void setLineHeight(float height) {
		// Rounded, so 17.5 gives 18. A value of 0 or less brings back the paint's own spacing.
		m_lineHeight = Math.round(height);
	}

	public void setColor(int rgb) {
		// 0xRRGGBB. Any higher byte is dropped and alpha is 255. For example, 0x336699 gives 51,
		// 102, 153.
		setColor((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, 255);
	}

	public void setColor(int r, int g, int b) {
		setColor(r, g, b, 255);
	}

	public void setColor(int r, int g, int b, int a) {
		m_r = r;
		m_g = g;
		m_b = b;
		m_a = a;
	}

	private int lineHeight() {
		// 0 means unset, so the paint's spacing is used, rounded up: 18.4 gives 19.
		return m_lineHeight > 0 ? m_lineHeight : (int) Math.ceil(m_paint.getFontSpacing());
	}

	/** The width of the widest line. */
	public float stringWidth(String s) {
		float w = 0;
		// The limit -1 keeps empty lines, so a trailing newline counts as a line of width 0.
		for (String line : s.split("\n", -1)) {
			w = Math.max(w, m_paint.measureText(line));
		}
		return w;
	}

	/** The sum of the glyphs' own advances, with no pair spacing between them. */
	public float stringWidth2(String s) {
		float[] widths = new float[s.length()];
		m_paint.getTextWidths(s, widths);
		float w = 0;
		for (float cw : widths) {
			w += cw;
		}
		return w;
	}

	public float stringHeight(String s) {
		// Every line, empty or trailing, adds one line height. "a\nb" at 20 gives 40.
		return s.split("\n", -1).length * lineHeight();
	}

	/** The text's box with its origin at the baseline of the first line. */
	public ofRectangle getStringBoundingBox(String s) {
		// Paint's ascent is negative, so the box starts above the baseline.
		return new ofRectangle(0, m_paint.ascent(), stringWidth(s), stringHeight(s));
	}

	/** The box the glyphs of a text really cover. */
	public ofRectangle getStringBoundingBox2(String s) {
		Rect r = new Rect();
		m_paint.getTextBounds(s, 0, s.length(), r);
		// Relative to the baseline at the start of the text, with top negative above it.
		return new ofRectangle(r.left, r.top, r.width(), r.height());
	}

	public void drawString(GL10 gl, String s, float x, float y) {
		// A get also marks the text as recently used.
		TextSprite sprite = m_strings.get(s);
		if (sprite == null) {
			// Strings are unwrapped and left aligned. The line height at creation stays with the
			// sprite, because the key is the text alone.
			sprite = create(gl, s, 0, false, m_lineHeight);
			m_strings.put(s, sprite);
		}
		draw(gl, sprite, x, y);
	}

	private TextSprite create(GL10 gl, String text, int maxW, boolean centered, int lineH) {
		return engine().createTextSprite(gl, m_typeface, text, m_size, maxW, centered, lineH, m_antiAlias, m_scaleX);
	}

	private void draw(GL10 gl, TextSprite sprite, float x, float y) {
		// Colour is set on every draw because a sprite keeps its colour between draws.
		sprite.setColor(m_r, m_g, m_b, m_a);
		// Converts the baseline y into the sprite's position using its ascent.
		sprite.onDraw(gl, x, y - sprite.getAscent());
	}

	public void initLabel(GL10 gl, CharSequence text) {
		initLabel(gl, text.toString(), 0, false, m_lineHeight);
	}

	public void initLabel(GL10 gl, String text, boolean centered) {
		initLabel(gl, text, 0, centered, m_lineHeight);
	}

	public void initLabel(GL10 gl, String text, int maxW, boolean centered) {
		initLabel(gl, text, maxW, centered, m_lineHeight);
	}

	/** Makes the label only when there is none for this text. */
	public void initLabel(GL10 gl, String text, int maxW, boolean centered, int lineH) {
		// Keyed by text only, so a later call with another width, alignment or line height keeps
		// the first label.
		if (!m_labels.containsKey(text)) {
			m_labels.put(text, create(gl, text, maxW, centered, lineH));
		}
	}

	public void drawLabel(GL10 gl, CharSequence text, float x, float y) {
		TextSprite label = m_labels.get(text.toString());
		if (label != null) {
			draw(gl, label, x, y);
		}
	}

	public void drawLabel(GL10 gl, String text, float x, float y, float angle) {
		// The angle stays on the label for later draws made without one.
		rotation(text, angle);
		drawLabel(gl, text, x, y);
	}

	public void rotation(String text, float angle) {
		TextSprite label = m_labels.get(text);
		if (label != null) {
			label.rotate(angle);
		}
	}

	public void setRotationCenter(String text, float x, float y) {
		TextSprite label = m_labels.get(text);
		if (label != null) {
			label.setRotationCenter(x, y);
		}
	}

	public int getLabelWidth(CharSequence text) {
		TextSprite label = m_labels.get(text.toString());
		// 0 when there is no label for the text.
		return label == null ? 0 : (int) label.getWidth();
	}

	public int getLabelHeight(String text) {
		TextSprite label = m_labels.get(text);
		return label == null ? 0 : (int) label.getHeight();
	}

	public int getLabelLineCount(String text) {
		TextSprite label = m_labels.get(text);
		return label == null ? 0 : label.getLineCount();
	}

	public void deleteLabel(String text) {
		// A text that was never labelled does nothing here.
		TextSprite label = m_labels.remove(text);
		if (label != null) {
			engine().deleteSprite(label);
		}
	}
}
