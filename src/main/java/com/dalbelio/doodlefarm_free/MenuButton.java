/*
 * A tappable menu image sized from its sprite: Click tests a tap and starts a short press
 * highlight, Update counts it down, and Draw shows it.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.rendered.Rendered;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class MenuButton extends Rendered {
	MenuButton(int aButton, String file, float _x, float _y) {
		this.mButton = aButton;
		this.mTapTimeout = 0;
		this.mImage = MyGame.getInstance().getEngine().createSprite(file);
		this.w = mImage.getWidth();
		this.h = mImage.getHeight();
		this.x = _x;
		this.y = _y;
	}
	
	int mButton;

	float mTapTimeout;
	Sprite mImage;

	void Draw(GL10 gl) {
		if (mTapTimeout > 0) {
			// While pressed, the image is drawn one pixel up and left and two pixels wider.
			mImage.onDraw(gl, x - 1, y - 1, 2 + w, 0 + h);
		} else {
			mImage.onDraw(gl, x, y);
		}
	}

	void Update() {
		if (mTapTimeout > 0) {
			mTapTimeout -= 0.25f / 15.0f;
			if (mTapTimeout < 0) {
				mTapTimeout = 0;
			}
		}
	}

	/**
	 * All edges count as inside.
	 */
	boolean Click(int cx, int cy) {
		boolean inside = false;
		if (cx >= x && cx <= x + w) {
			if (cy >= y && cy <= y + h) {
				inside = true;
				mTapTimeout = MainMenu.TAP_MENU_TIMEOUT;
			}
		}
		return inside;
	}
}
