/*
 * Draws one options-screen button as either a still sprite or a looping set of frames, optionally
 * spun and scaled around its centre. Load creates the still sprite off from the first file and up
 * to three frames from the others (four with the five-name overload), and takes w, h and the
 * centre from them. Update advances mFrame every ANIM_S_FRAME_TIMEOUT calls and, when speed is
 * non-zero, accumulates rotation and drift. Draw shows the current frame while the button is
 * active, or off otherwise. Pick tests a point against the x, y, w, h box.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.rendered.Rendered;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class SettingsAnim extends Rendered {

	Vector<Sprite> anim = new Vector<Sprite>();
	public int mFrame = 0;
	int mTimeout = (ANIM_S_FRAME_TIMEOUT);
	int mTimeoutDef = (ANIM_S_FRAME_TIMEOUT);
	
	float speed;
	float centerx, centery;
	public float rot;
	float dx;
	float dy;
	Sprite off;
	
	SettingsAnim(){				
	}
	
	public SettingsAnim (float _x, float _y) {
		this.x = _x;
		this.y = _y;
		speed = 0;
		rot = 0;
		dx = dy = 0;
		sx = sy = 0;
		mActive = true;
		alpha = 255f;
		mOnce = false;
		mTimeoutDef = (ANIM_S_FRAME_TIMEOUT);
		scl = 1.f;
	}
	
	public boolean mActive;
	public float alpha;
	public boolean mOnce; 
	public float scl;
	
	/**
	 * mActive is left false here, so Update does not advance frames and Draw shows off until the
	 * flag is set.
	 */
	SettingsAnim(float _x, float _y, float _spd, float _cx, float _cy)
		{
			this.speed = _spd;
			this.centerx = _cx;
			this.centery = _cy;
			this.x = _x;
			this.y = _y;
			dx = 0; 
			dy = 0;
			rot = 0;
			sx = sy = 0;
			alpha = 255f;
			mOnce = false;
			mTimeoutDef = ANIM_S_FRAME_TIMEOUT;
			scl = 1.f;
		}
	
	static final int ANIM_S_FRAME_TIMEOUT = 12;
	public void Update() {
		// With three frames and a timeout of 12, mFrame goes from 0 to 1 on call 12, to 2 on call
		// 24 and back to 0 on call 36. With mOnce set, the timeout on the last frame clears
		// mActive instead, so Draw falls back to off.
		if (mActive && (anim.size() > 0) && (--mTimeout == 0))	{
			if (mOnce && (mFrame == anim.size() - 1)) {
				mActive = false;
			} else {
			mFrame = ++mFrame % anim.size();
			}
			mTimeout = (mTimeoutDef);
		}
		if (speed != 0) {			
			rot += speed/60.f;
			dx += sx;
			dy += sy;
		}
		
		
	}

	public void Draw(GL10 gl) {
		
		// Only off is tinted, and its colour is reset after drawing, so off must be loaded
		// whenever alpha is not 255.
		if (alpha != 255)
			off.setColor(255f, 255f, 255f, alpha);
		
		if (speed == 0 && rot == 0 && scl == 1.f) {
			if (mActive && (anim.size() != 0)) {
				anim.elementAt(mFrame).onDraw(gl,x,y,scl*anim.elementAt(0).getWidth(), scl*anim.elementAt(0).getHeight()); 			
			} else {
				off.onDraw(gl,x,y,scl*off.getWidth(),scl*off.getHeight());
			}
		} else {
			// The drawn x works out to x + dx + centerx*(1 - scl), which keeps the image centred:
			// with w 64 and scl 0.5 the offset is 16 and the image is 32 wide.
			float xx = x + dx + centerx;
			float yy = y + dy + centery;
			
			// Only off is rotated; frames are drawn unrotated, and this path always needs off to
			// be loaded.
			off.setRotationCenter(w/2,h/2);
			off.rotate(rot);
			if (mActive && (anim.size() != 0)) {
				anim.elementAt(mFrame).onDraw(gl,xx+(-centerx)*scl,yy+(-centery)*scl,scl*anim.elementAt(0).getWidth(),scl*anim.elementAt(0).getHeight());
			
		} else {
			off.onDraw(gl,xx+(-centerx)*scl,yy+(-centery)*scl,scl*off.getWidth(),scl*off.getHeight());			
		}
		}
		if (alpha != 255)
			off.setColor(255f, 255f, 255f, 255f);
	}

	public void Load(String f1) {
		Load(f1,"","","");
	}

	public void Load(String f1, String f2) {
		Load(f1,f2,"","");
	}

	public void Load(String f1, String f2, String f3) {
		Load(f1,f2,f3,"");
	}

	public void Load(String f1, String f2, String f3, String f4) {
		// The shorter overloads pass the literal "" for missing names, and these reference
		// comparisons skip it because equal string literals share one interned object.
		if (f1 != ""){
			off = MyGame.getInstance().getEngine().createSprite(f1);
			w = off.getWidth();
			h = off.getHeight();
		}
		if (f2 != ""){
			Sprite img1 =  MyGame.getInstance().getEngine().createSprite(f2);
			anim.add(img1);
			// The first frame's size overrides off's, and the centre is set to half of the
			// resulting w and h.
			w = img1.getWidth();
			h = img1.getHeight();
		}
		if (f3 != ""){
			Sprite img2 = MyGame.getInstance().getEngine().createSprite(f3);
			anim.add(img2);
		}
		if (f4 != ""){
			Sprite img3 = MyGame.getInstance().getEngine().createSprite(f4);
			anim.add(img3);
		}
		
		centerx = w/2;
		centery = h/2;
	}
	public void Load(String f1, String f2, String f3, String f4, String f5) {
		if (!f1.equals("")){
			off = MyGame.getInstance().getEngine().createSprite(f1);
			w = off.getWidth();
			h = off.getHeight();
		}
		if (f2 != ""){
			Sprite image1 = MyGame.getInstance().getEngine().createSprite(f2);
			anim.add(image1);
			w = image1.getWidth();
			h = image1.getHeight();
		}
		if (f3 != ""){
			Sprite image2 = MyGame.getInstance().getEngine().createSprite(f3);
			anim.add(image2);
		}
		if (f4 != ""){
			Sprite image3 = MyGame.getInstance().getEngine().createSprite(f4);
			anim.add(image3);
		}
		if (f5 != ""){
			Sprite image4 = MyGame.getInstance().getEngine().createSprite(f5);
			anim.add(image4);
		}
		
		centerx = w/2;
		centery = h/2;
		
	}

	public boolean Pick(float xx, float yy) {
		return Pick(xx,yy,0);	
	}
	
	boolean Pick(float xx, float yy, float sz) {
		// Inclusive box test widened by sz on each side: with x 10, w 64 and sz 5, any xx from 5
		// to 79 hits. dx, dy and scl are not taken into account.
		return 	((x-sz <= xx) && (x+w+sz >= xx) && ((y-sz <= yy) && (y+h+sz >= yy)));
	}
		
}
