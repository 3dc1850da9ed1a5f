/*
 * A menu button that overlays six animation frames and a sign sprite on its base image. It plays
 * the frames through once after 500 updates and then once every 1000 updates.
 */
package com.dalbelio.doodlefarm_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class PlayHavenButton extends MenuButton {

	Vector<Sprite> mAnim = new Vector<Sprite>();
	/**
	 * Starts on frame 5, the last, so a still image shows until the first playback.
	 */
	int mFrame = 5;
	int mTTL = 0;

	int mTimeout = 500;

	Sprite mSign;

	public PlayHavenButton(int aButton, String file, String file1,
			String file2, String file3, String file4, String file5,
			String file6, float _x, float _y) {
		super(aButton, file, _x, _y);

		mAnim.add(MyGame.getInstance().getEngine().createSprite(file1));
		mAnim.add(MyGame.getInstance().getEngine().createSprite(file2));
		mAnim.add(MyGame.getInstance().getEngine().createSprite(file3));
		mAnim.add(MyGame.getInstance().getEngine().createSprite(file4));
		mAnim.add(MyGame.getInstance().getEngine().createSprite(file5));
		mAnim.add(MyGame.getInstance().getEngine().createSprite(file6));

		mSign = MyGame.getInstance().getEngine()
				.createSprite("toolbar/wow_sign.png");
	}

	@Override
	void Draw(GL10 gl) {
		super.Draw(gl);

		mAnim.elementAt(mFrame).onDraw(gl, x, y);

		// The sign's right edge sits 64 pixels right of x.
		if (MainMenu.mDrawWowSign % 3 == 2)
			mSign.onDraw(gl, x + 64f - mSign.getWidth(), y);
	}

	@Override
	void Update() {
		super.Update();

		// Each 10 updates moves one frame forward until frame 5, so a playback lasts about 50
		// updates.
		if (mTTL > 0) {
			mTTL--;
			if (mTTL <= 0 && mFrame < 5) {
				mFrame++;
				mTTL = 10;
			}
		}

		// The first playback comes after 500 updates, then one every 1000. MainMenu setting this
		// to 1 triggers a playback on the next update.
		if (mTimeout > 0) {
			mTimeout--;
			if (mTimeout <= 0) {
				mFrame = 0;
				mTTL = 10;
				mTimeout = 1000;
			}
		}
	}

}
