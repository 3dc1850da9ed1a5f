package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Vector;

import org.daltania.engine.sprite.Sprite;

/* Class FrameAnimation
 * 
 * Can do a simple animation by holding a vector of images and switching
 * them very fast.
 * Is used as a graphic in GraphicsContainer. Applies MyGraphic's Effector
 * system.
 */
public class FrameAnimation extends BaseRenderedImage {
	
	Vector<Sprite> images = new Vector<Sprite>();
	int mCurFrame = 0;
	
	float mFrameTime = 1;					// time for one frame
	float mToNextFrame = 1;					// timeleft until next frame
	float mAnimTimeLeft = 0;				// timeleft until animation end
	
	public FrameAnimation() {
		color = new ofColor(255.0f, 255.0f, 255.0f, 255.0f);
	}
	
	@Override
	Sprite getImage() {
		// When frames exist, mCurFrame must be a valid index into images.
		return !images.isEmpty() ? images.elementAt(mCurFrame) : null;
	}
	
	public void AddFrame(Sprite img) {
		if(img!=null) images.add(img);
	}
	
	/* start animation. plays through all frames using fps. 
	 * @param fps : frames per second
	 * @param numFramesToAnimate : number of total frames to animate
	 */
	public void StartAnimByFrameCount(float fps, int numFramesToAnimate) {
		// Takes away 1 ms so the animation stops before it wraps to an extra frame. At 10 fps with
		// 5 frames the time is 0.499 seconds.
		StartAnim(fps, (float)(numFramesToAnimate * (1.0f/fps) - 0.001));
	}
	
	/* start animation. plays through all frames using fps.
	 * @param fps : frames per second
	 * @param animTime : time for which to animate
	 */
	void StartAnim(float fps, float animTime) {
		mCurFrame = 0;
		mFrameTime = 1.0f/fps;
		mToNextFrame = mFrameTime;
		mAnimTimeLeft = animTime;
	}
	
	public void ResetAnim() {
		mCurFrame = 0;
		mAnimTimeLeft = 0;
	}
	
	boolean IsAnimated() {
		return mAnimTimeLeft > 0;
	}
	
	/** Advances the animation frames and updates the effectors.
	 * @param delta in seconds
	 */
	public void update(float delta) {
		if(IsAnimated()) {
			mAnimTimeLeft -= delta;
			mToNextFrame -= delta;
			// A loop rather than an if, so one long frame can skip several frames. Frames wrap
			// back to frame 0 while time is left.
			while(mToNextFrame <= 0) {
				mToNextFrame += mFrameTime;
				++mCurFrame;
				if(mCurFrame >= images.size()) mCurFrame = 0;
			}
		} 
		updateEffectors(delta);
	}
}
