/*
 * Returns a dragged element to its place. Init snaps the element under the drag point and computes
 * per-update deltas, update steps it back over NO_REACTION_TIME, and done yields the inherited
 * layout.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

public class AnimationNoReaction extends AnimationBase implements Constants
{	
	RenderedElement mDraggedElement;
	
	MyGame m_game;
	
	public AnimationNoReaction(MyGame game)
	{
		m_game = game;
	}
	
	/**
	 * Works on e itself. steps is 0.1 / (1/60) = 6, so an element at x 40 snapped to tx 100 gets
	 * dx = -60 / 6 = -10 and is back at 40 after six updates.
	 */
	void Init(RenderedElement e, int mDragX, int mDragY)
	{
		mDraggedElement = e;
		
		RenderedElement r = mDraggedElement;
		
		float steps = NO_REACTION_TIME/ANIM_UPDATE;
		// return to its place
		float tx = mDragX - m_game.ELEMENT_SZ/2;
		float ty = mDragY - m_game.ELEMENT_SZ/2;
		
		r.dx = (r.x-tx)/steps;
		r.dy = (r.y-ty)/steps;
		
		r.x = tx;
		r.y = ty;
	}
	
	public void setup()
	{
		
	}
	
	public void reset()
	{
		mTime = 0;
	}
	
	public void update()
	{
		mTime += ANIM_UPDATE; // fixed time step
		
		mDraggedElement.x += mDraggedElement.dx;
		mDraggedElement.y += mDraggedElement.dy;
	}
	
	public void draw(GL10 gl)
	{
		m_game.m_layout.DrawElement(gl, mDraggedElement, false);
	}
	
	public boolean isDone()
	{
		return mTime >= NO_REACTION_TIME;
	}
	
	public int done()
	{
		// Returns the layout set through AnimationBase.
		return layout;
	}
}
