/*
 * Flies two element copies along random curved paths that end at the screen centre, then plays the
 * explosion sound and asks for the new-elements layout. Init must come before reset, since reset
 * builds one spline per stored element. update then samples each spline at mTime / COLLIDE_TIME.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MSASpline;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.ofxVec2f;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

public class AnimationCollide extends AnimationBase implements Constants
{
	/**
	 * The methods of this class read and write this field, not the inherited AnimationBase.mTime.
	 */
	float mTime; // current time
	
	MyGame m_game;
	
	public AnimationCollide(MyGame game)
	{
		m_game = game;
	}
	
	public void setup()
	{
		
	}
	
	/**
	 * Stores new RenderedElement objects built from e1 and e2, so the position writes in update go
	 * to those objects rather than to the caller's elements.
	 */
	public void Init(RenderedElement e1, RenderedElement e2)
	{
		mElements.clear();
		RenderedElement r1 = new RenderedElement(e1);
		RenderedElement r2 = new RenderedElement(e2);
		mElements.add(r1);
		mElements.add(r2);
	}
	
	// init all params (time, spline points)
	public void reset()
	{
		mTime = 0;
		mSplines.clear();
		
		for(int i=0;i<mElements.size();i++)
		{
			RenderedElement r = mElements.elementAt(i);
			r.dragged = false;
			r.selected = false;
			
			// The path has four points: the current position, two random points kept one element
			// size inside the width and height (y shifted down by 16), and the top-left spot that
			// centres the element on screen.
			MSASpline spline2D = new MSASpline();
			spline2D.push_back(new ofxVec2f(r.x, r.y));
			
			// pick random point
			
			float x = Utils.rand(m_game.MAX_W - m_game.ELEMENT_SZ);		
			float y = Utils.rand(m_game.MAX_H - m_game.ELEMENT_SZ) + 16;;
			
			spline2D.push_back(new ofxVec2f(x, y));
			
			x = Utils.rand(m_game.MAX_W - m_game.ELEMENT_SZ);		
			y = Utils.rand(m_game.MAX_H - m_game.ELEMENT_SZ) + 16;;
			
			spline2D.push_back(new ofxVec2f(x, y));
			
			x = m_game.SCR_W/2-m_game.ELEMENT_SZ/2;
			y = m_game.SCR_H/2-m_game.ELEMENT_SZ/2;
			
			spline2D.push_back(new ofxVec2f(x, y));
			mSplines.add(spline2D);
		}
	}
	
	// update, called at some interval
	public void update()
	{
		// Each call adds about 1/90 s, so with COLLIDE_TIME of 1 the paths finish after about 90
		// updates.
		mTime += 0.011111111f; // fixed time step
		float t = mTime / COLLIDE_TIME;
		for(int i=0;i<mElements.size();i++)
		{
			RenderedElement r = mElements.elementAt(i);
			MSASpline spline2D = mSplines.elementAt(i);
			ofxVec2f v = spline2D.sampleAt(t);
			r.x = v.x;
			r.y = v.y;
		}
	}
	
	public void draw(GL10 gl)
	{
		for(int i=0;i<mElements.size();i++)
		{
			m_game.m_layout.DrawElement(gl, mElements.elementAt(i), false);
		}
	}
	
	public boolean isDone()
	{
		return mTime >= COLLIDE_TIME;
	}
	
	public boolean isDrawLayout()
	{
		return false;
	}
	
	public int done()
	{
		m_game.m_soundEng.PlaySnd(SOUND_EXPL);
		return Layout.LAYOUT_NEW_ELEMENTS;
	}    
	
	public boolean isClearAfterFinish()
	{
		return false;
	}
}
