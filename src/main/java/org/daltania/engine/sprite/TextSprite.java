package org.daltania.engine.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.daltania.engine.GameActivity;
import org.daltania.engine.texture.Texture;

/**
 * Text rendered once into a bitmap and drawn like a sprite. Lines break at '\n' and, where a
 * maximum width is given, between words; with centered each line is centred.
 */
public class TextSprite extends Sprite {
	private final List<String> m_lines;
	/** Distance from the top of the bitmap to the first baseline. */
	private final int m_ascent;

	public TextSprite(Typeface typeface, GameActivity context, String text, int size) {
		this(typeface, context, text, size, false);
	}

	public TextSprite(Typeface typeface, GameActivity context, String text, int size, boolean centered) {
		this(typeface, context, text, size, 0, centered);
	}

	public TextSprite(Typeface typeface, GameActivity context, String text, int size, int maxW, boolean centered) {
		this(typeface, context, text, size, maxW, centered, 0, true, 1.0f);
	}

	/**
	 * @param maxW maximum line width, 0 for none
	 * @param lineH space between baselines in pixels, 0 for the font's own
	 */
	public TextSprite(Typeface typeface, GameActivity context, String text, int size, int maxW, boolean centered,
			int lineH, boolean antiAlias, float scaleX) {
		super(null, context, Texture.Option.DEFAULT);
		Paint paint = paint(typeface, size, antiAlias, scaleX);
		m_lines = wrap(paint, text, maxW);
		// Paint.ascent() is negative above the baseline, so it is negated; rounding up keeps the
		// tallest glyphs inside the bitmap.
		m_ascent = (int) Math.ceil(-paint.ascent());
		int lineHeight = lineH > 0 ? lineH : (int) Math.ceil(paint.getFontSpacing());

		// Starts at 1 so empty text still gives a 1x1 bitmap, because createBitmap rejects a zero
		// size.
		int width = 1;
		for (String line : m_lines) {
			width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
		}
		// Every line but the last takes lineHeight and the last takes ascent plus descent. With 3
		// lines, lineHeight 24, ascent 19 and descent 5 the height is 2*24+19+5 = 72.
		int height = Math.max(1, (m_lines.size() - 1) * lineHeight + m_ascent + (int) Math.ceil(paint.descent()));
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < m_lines.size(); i++) {
			String line = m_lines.get(i);
			float x = centered ? (width - paint.measureText(line)) / 2 : 0;
			// The y value is the baseline of line i.
			canvas.drawText(line, x, m_ascent + i * lineHeight, paint);
		}
		setBitmap(bitmap);
	}

	public int getLineCount() {
		return m_lines.size();
	}

	public int getAscent() {
		return m_ascent;
	}

	/** White text; the sprite's colour tints it when drawn. */
	public static Paint paint(Typeface typeface, int size, boolean antiAlias, float scaleX) {
		Paint paint = new Paint();
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setAntiAlias(antiAlias);
		paint.setTextScaleX(scaleX);
		paint.setColor(0xffffffff);
		return paint;
	}

	static List<String> wrap(Paint paint, String text, int maxW) {
		List<String> lines = new ArrayList<String>();
		// A limit of -1 keeps trailing empty strings, so "a\n" gives two lines and the second is
		// empty.
		for (String paragraph : text.split("\n", -1)) {
			String line = null;
			for (String word : paragraph.split(" ", -1)) {
				String longer = line == null ? word : line + " " + word;
				// A break happens only when the line already holds visible text. A single word
				// wider than maxW stays on its own line, and leading spaces never cause a break.
				if (maxW > 0 && line != null && line.trim().length() > 0 && paint.measureText(longer) > maxW) {
					lines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			// The split always yields at least one word, so line is never null here.
			lines.add(line);
		}
		return lines;
	}
}
