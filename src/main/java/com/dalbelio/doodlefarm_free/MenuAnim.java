/*
 * Plays a small looping sprite animation at a fixed position. Load fills the frame list from up to
 * five image paths, skipping empty ones, and takes the width and height used for hit tests from
 * the first frame. Update, called once per frame, advances the frame every ANIM_FRAME_TIMEOUT
 * calls, and Draw renders the current frame. unload deletes the sprites through the engine.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.rendered.Rendered;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class MenuAnim extends Rendered {
	
	public MenuAnim(float _x, float _y) {
		this.x = _x;
		this.y = _y;
	}

	Vector<Sprite> anim = new Vector<Sprite>();
	int mLoop = 3;
	int mFrame = 0;
	int mTimeout = MainMenu.ANIM_FRAME_TIMEOUT;
	boolean mForward = true;
	boolean mActive = true;
	int mTimeoutDef = MainMenu.ANIM_FRAME_TIMEOUT;
	boolean mVisible = true;
	boolean mPingPong = true;
	
	/**
	 * The frame changes on every sixth call. With three frames and ping-pong on, the order is
	 * 0,1,2,1,0,1,2…: reaching the end turns back to size-2, and stepping below 0 turns forward at
	 * 1. Without ping-pong, or with a single frame, it wraps to 0, so four frames give 0,1,2,3,0…
	 */
	public void Update() {
		if (mActive) {
			if (--mTimeout == 0) {
				mFrame += (mForward) ? 1 : -1;
				
				if (mFrame < 0) {
					mFrame = 1;
					mForward = true;
				} else if (mFrame == anim.size()) {
					if (mPingPong && anim.size() > 1) {
						mForward = false;
						mFrame = anim.size() - 2;
					} else {
						mFrame = 0;
					}
				}
				
				mTimeout = MainMenu.ANIM_FRAME_TIMEOUT;
			}
		}
	}
	
	/**
	 * Needs at least one loaded frame, since elementAt throws on an empty list.
	 */
	public void Draw(GL10 _gl) {
		anim.elementAt(mFrame).onDraw(_gl, x, y);
	}
	
	/**
	 * Draws only while mVisible is set, at the given position instead of the stored one.
	 */
	public void Draw(GL10 _gl, int _forceX, int _forceY) {
		if (mVisible)
			anim.elementAt(mFrame).onDraw(_gl, _forceX, _forceY);
	}
	
	/**
	 * The shorter overloads pad the missing names with empty strings, which the five-name version
	 * skips.
	 */
	void Load(String _name1, String _name2, GL10 gl) {
		Load(_name1, _name2, "", "", "", gl);
	}
	
	public void Load(String _name1, String _name2, String _name3, GL10 gl) {
		Load(_name1, _name2, _name3, "", "", gl);
	}
	
	void Load(String _name1, String _name2, String _name3, String _name4, GL10 gl) {
		Load(_name1, _name2, _name3, _name4, "", gl);
	}
	
	/**
	 * A null gl makes the engine create each sprite without a GL context, which is how MainMenu
	 * calls it.
	 */
	void Load(String _name1, String _name2, String _name3, String _name4, String _name5,
			GL10 gl) {
		// the first frame defines the size
		Sprite img = null;
		
		if (_name1.length() > 0) {
			if (gl != null) {
				img = MyGame.getInstance().getEngine().createSprite(gl, _name1, true);
			} else {
				img = MyGame.getInstance().getEngine().createSprite(_name1);
			}
			
			anim.add(img);
		}
		if (_name2.length() > 0) {
			Sprite frame;
			if (gl != null) {
				frame = MyGame.getInstance().getEngine().createSprite(gl, _name2, true);
			} else {
				frame = MyGame.getInstance().getEngine().createSprite(_name2);
			}
			
			anim.add(frame);
		}
		if (_name3.length() > 0) {
			Sprite frame;
			if (gl != null) {
				frame = MyGame.getInstance().getEngine().createSprite(gl, _name3, true);
			} else {
				frame = MyGame.getInstance().getEngine().createSprite(_name3);
			}
			
			anim.add(frame);
		}
		if (_name4.length() > 0) {
			Sprite frame;
			if (gl != null) {
				frame = MyGame.getInstance().getEngine().createSprite(gl, _name4, true);
			} else {
				frame = MyGame.getInstance().getEngine().createSprite(_name4);
			}
			
			anim.add(frame);
		}
		if (_name5.length() > 0) {
			Sprite frame;
			if (gl != null) {
				frame = MyGame.getInstance().getEngine().createSprite(gl, _name5, true);
			} else {
				frame = MyGame.getInstance().getEngine().createSprite(_name5);
			}
			
			anim.add(frame);
		}
		
		// If the first name was empty, w and h keep their previous values.
		if (img != null) {
			w = img.getWidth();
			h = img.getHeight();
		}
	}
	
	/**
	 * Bounds are inclusive on every edge. For example, x=0, y=0, w=10, h=10 gives 0 for (5,5) and
	 * -1 for (11,5).
	 */
	float getDist(float _x, float _y) {
		if (x <= _x && y <= _y && x + w >= _x && y + h >= _y) {
			// Distance is to the centre. Returns -1 outside the bounds.
			return ofDist(_x, _y, x + w / 2.0f, y + h / 2.0f);
		}
		
		return -1;
	}
	
	float ofDist(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) +
				(y1 - y2) * (y1 - y2));
	}
	
	/**
	 * Afterwards the list is empty, so Draw fails until frames are loaded again.
	 */
	public void unload() {
		for (Sprite spr : anim) {
			MyGame.getInstance().getEngine().deleteSprite(spr);
		}
		
		anim.clear();
	}
	
	public boolean pick(float _x, float _y) {
		return x <= _x && y <= _y && x + w >= _x && y + h >= _y;
	}
}
