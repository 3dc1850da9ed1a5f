/*
 * Wobbles two rendered elements sideways for half a second: each update advances the shared timer
 * by one step and adds a sine offset to each element's x, with the second element running 0.02
 * behind the first. Init must supply both elements before update runs, and reset clears the timer.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

public class AnimationShake extends AnimationBase implements Constants {
	RenderedElement mShake1;
	RenderedElement mShake2;
	MyGame                          m_game;
	
	
	public AnimationShake(MyGame game){
		m_game = game; 
	}
	
	public void Init(RenderedElement shake1, RenderedElement shake2) {
		mShake1 = shake1;
		mShake2  = shake2;
	}
	
	
	@Override
	public void setup() {
			
	}

	@Override
	public void reset() {
		mTime = 0;
	}

	public void shake(RenderedElement el, float time) {
		// The offset stays within ±4 and is added to x, not assigned, so the displacement builds
		// up from frame to frame.
		float offset = (float)(4*Math.sin(3.1459f*time*20.0f));
		el.x += offset;
	}
	
	@Override
	public void update() {
		// 0.033333335 is 1/30, so roughly 15 updates bring mTime to the 0.5 that isDone checks.
		mTime += 0.033333335f;
		shake(mShake1, mTime);
		shake(mShake2, mTime + 0.02f);
	}
	
	@Override
	public void draw(GL10 gl) {
		
	}

	@Override
	public boolean isDone() {
		return (mTime >= 0.5f);
	}
	
	@Override
	public int done() {
		return layout;
	}
}
