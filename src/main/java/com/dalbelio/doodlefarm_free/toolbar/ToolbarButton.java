/*
 * Defines one toolbar button: a fixed slot position, a 64x64 hit box, a sprite drawn centred in
 * that box, an optional news badge and a short tap highlight. Toolbar calls Load once, then Update
 * and Draw each frame and Click on touches; a hit starts the highlight that Update runs down.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.rendered.Rendered;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class ToolbarButton extends Rendered implements Constants {
	
	int mButton;

	public boolean mBadge = false;
	
	public ToolbarButton(int aButton, int aNum) {
		mButton = aButton;
		mTapTimeout = 0;
		
		// Slot n reads x from index 2n and y from 2n+1, e.g. slot 2 gives (130, 419); a slot above
		// 4 throws ArrayIndexOutOfBoundsException. Field initializers run before this body, so the
		// table is ready.
		x = TOOLBAR_COORD[aNum*2];
		y = TOOLBAR_COORD[aNum*2+1];
	}
	
	public int[] TOOLBAR_COORD = {
			8, 419, 
			67, 419, 
			130, 419, 
			190, 419, 
			250, 419, 
		}; 

	Sprite mImage;

	void Load(String aName) {
		mImage = MyGame.getInstance().getEngine().createSprite(aName);
		// The hit box is 64x64 whatever the sprite size.
		w = 64;
		h = 64;
	}

	void Draw(GL10 gl) {
		if (mTapTimeout > 0)
			MyGame.m_instance.m_toolbar.imageTap.onDraw(gl, x, y);

		int ww = (int)mImage.getWidth();
		int hh = (int)mImage.getHeight();
		// Centres the sprite in the box: a 40-pixel-wide image at x = 8 is drawn at 8 + 32 - 20 =
		// 20.
		mImage.onDraw(gl, x + 32 - ww / 2, y + 32 - hh / 2);

		if (mBadge) {
			Layout layout = MyGame.getInstance().m_layout;
			layout.DrawNews(gl, 1, x + w, y, 0.6f);
		}
	}

	float mTapTimeout;
	
	void Update() {
		if (mTapTimeout > 0) {
			// one frame at 60 fps
			mTapTimeout -= 0.016666668f;
		}
	}
	
	boolean Click(int aX, int aY) {
		// Bounds are inclusive on both edges; a hit also clears the badge.
		if (aX >= x && aX <= x + w && aY >= y && aY <= y + h) {
			mBadge = false;
			mTapTimeout = Toolbar.TAP_TIMEOUT;
			return true;
		}
		return false;
	}
}
