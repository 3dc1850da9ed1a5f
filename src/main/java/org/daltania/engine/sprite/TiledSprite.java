package org.daltania.engine.sprite;

import org.daltania.engine.GameActivity;
import org.daltania.engine.texture.Texture;

/**
 * A sheet of columns x rows tiles, each width x height; it draws its first tile.
 */
public class TiledSprite extends Sprite {

	public TiledSprite(String path, GameActivity context, int width, int height, int columns, int rows,
			Texture.Option options) {
		// With columns 4, one tile is 0.25 of the texture width. Zero columns or rows give an
		// infinite float, not an exception.
		super(path, context, options);
		m_width = width;
		m_height = height;
		m_tileU = 1f / columns;
		m_tileV = 1f / rows;
	}

	public TiledSprite(String path, GameActivity context, int width, int height, int columns, int rows) {
		this(path, context, width, height, columns, rows, Texture.Option.DEFAULT);
	}
}
