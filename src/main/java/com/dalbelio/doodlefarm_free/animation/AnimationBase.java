/*
 * Defines the shared contract for fixed-step animations. Subclasses build their state in reset,
 * advance it in update and render it in draw, while the caller polls isDone and then takes the
 * next layout id from done. The default query methods describe an animation that is already
 * finished, leads to no layout, keeps the layout drawn, ignores input and is cleared afterwards,
 * so subclasses override only what differs.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MSASpline;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnimationBase implements Constants
{   
	/**
	 * Subclasses that fill both lists keep them parallel: the spline at index i is the path of the
	 * element at index i.
	 */
	Vector<RenderedElement> mElements = new Vector<RenderedElement>();
	Vector<MSASpline> mSplines = new Vector<MSASpline>();
	public  float mTime = 0.0f;
	
	/**
	 * Seconds added to mTime per update. With FADE_TIME of 0.25 that is exactly 15 updates, which
	 * matches MOVE_STEPS.
	 */
	public static final float ANIM_UPDATE = 1.0f/60;
	public static final float FADE_TIME = 0.25f;
	public static final float MOVE_STEPS = 15.0f;
	public static final float MOVE_TIME = FADE_TIME;
	public static final float COLLIDE_TIME = 1.0f;
	public static final float SHAKE_TIME = 0.5f;
	public static final float BLANK_TIME = 1.0f;
	public static final float FLICKER_TIME = 1.0f;
	public static final float FLASH_TIME = 1.0f;
	public static final float REACTION_TIME = 1.3f;
	public static final float REACTION_TIME_APPEAR = 1.0f;
	public static final float REACTION_MOVE_TIME = FADE_TIME*0.8f;
	public static final float FLASH_VOICE_TIME = FLASH_TIME * 0.45f;
	public static final float NO_REACTION_TIME = 0.1f;
	
	public int layout; // for what layout to move if click 
	
	public abstract void setup();
	
	public abstract void reset();
	
	public abstract void update();
	
	public abstract void draw(GL10 gl);
	
	public boolean isDone()
	{
		return true;
	}
	
	public int done()
	{
		return Layout.LAYOUT_NONE;
	}
	
	public boolean isDrawLayout()
	{
		return true;
	}
	
	public boolean isAcceptInput()
	{
		return false;
	}
	
	public boolean click(int x, int y)
	{
		return false;
	}
	
	public boolean isClearAfterFinish()
	{
		return true;
	}
}
