/*
 * Morphs one layout into another. setSrcLayout and setDstLayout capture the groups and elements of
 * both layouts, then reset pairs each destination group with the nearest same-named source group
 * and gives it per-update deltas. Unpaired destination groups slide in from the nearer horizontal
 * edge and unpaired source groups slide out. Elements that are unchanged in both layouts stay
 * still, while the rest cross-fade. update steps the groups for MOVE_STEPS updates, which spans
 * MOVE_TIME.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.LayoutBase;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class AnimationMoveGroups extends AnimationBase implements Constants
{	
	/**
	 * This field hides AnimationBase.layout, and done returns this one.
	 */
	public int layout; // for what layout to move if click
	
	private Vector<RenderedGroup> mSrcGroups = new Vector<RenderedGroup>();
	private Vector<RenderedGroup> mDstGroups = new Vector<RenderedGroup>();
	
	private Vector<RenderedGroup> mGroups = new Vector<RenderedGroup>();
	
	private Vector<RenderedElement> mSrcElements = new Vector<RenderedElement>();
	private Vector<RenderedElement> mDstElements = new Vector<RenderedElement>();
	
	boolean mSoundMove;
	
	MyGame m_game;
	
	/**
	 * Orders groups by squared distance from (x, y). The float difference is truncated to int, so
	 * distances that differ by less than 1 compare as equal.
	 */
	class SortByDist implements Comparator<RenderedGroup> {

		float x, y;
		
		SortByDist(float x1, float y1)
		{
			x = x1;
			y = y1;
		}
		
		public int compare (RenderedGroup g1, RenderedGroup g2){
			float d1 = (x-g1.x)*(x-g1.x) + (y-g1.y)*(y-g1.y);
			float d2 = (x-g2.x)*(x-g2.x) + (y-g2.y)*(y-g2.y);
	        return (int)(d1 - d2);
	    }
	}
	
	public AnimationMoveGroups(MyGame game)
	{
		m_game = game;
	}
	
	public void setup()
	{
		
	}
	
	public void reset()
	{
		mSoundMove = false;
		mTime = 0;
		
		mGroups.clear();
		
		for(int i=0;i<mSrcGroups.size();i++)
		{
			RenderedGroup rg = mSrcGroups.elementAt(i);
			RenderedGroup rgcopy = new RenderedGroup(rg);
			mGroups.add(rgcopy);
		}
		
		// reset consumes both group lists, so the set methods must be called again before another
		// reset. Otherwise mGroups stays empty and the animation ends at once.
		mSrcGroups.clear();
		
		while(!mDstGroups.isEmpty())
		{
			RenderedGroup g = mDstGroups.elementAt(mDstGroups.size()-1);
			mDstGroups.remove(mDstGroups.size()-1);
			
			Vector<RenderedGroup> aGroups = new Vector<RenderedGroup>();
			for(int i=0;i<mGroups.size();i++)
			{
				RenderedGroup r = mGroups.elementAt(i);
				// moving marks a source group that is already claimed, so two same-named
				// destinations get two different source groups.
				if (!r.moving && r.group.name.equals(g.group.name))
				{
					aGroups.add(r);
				}
			}
			
			if (aGroups.size() > 0)
			{						 
				Collections.sort(aGroups, new SortByDist(g.x, g.y));
				
				RenderedGroup r = aGroups.elementAt(0);
				
				r.moving = true;
				// The deltas cover the gap in MOVE_STEPS updates: going from x 100 to x 250 gives
				// dx = 150 / 15 = 10 per update.
				r.dx = (g.x-r.x)/MOVE_STEPS;
				r.dy = (g.y-r.y)/MOVE_STEPS;
				r.dw = (g.w-r.w)/MOVE_STEPS;
				r.dh = (g.h-r.h)/MOVE_STEPS;
			} 
			else
			{
				// no matching source group: slide in from the nearest screen edge
				g.moving = true;
				float tx = g.x;
				// A target left of the middle starts one GROUP_SZ off the left edge; otherwise it
				// starts just past MAX_W.
				g.x = tx < m_game.MAX_W/2 ? -m_game.GROUP_SZ : m_game.MAX_W;
				g.dx = (tx-g.x)/MOVE_STEPS;
				g.dy = 0;
				g.dh = 0;
				g.dw = 0;
						
				RenderedGroup gg = new RenderedGroup(g);
				mGroups.add(gg);
			}
		}
		
		// Any group still not moving is unpaired, so it slides horizontally off the nearer edge.
		for(int i=0;i<mGroups.size();i++)
		{
			RenderedGroup r = mGroups.elementAt(i);
			if (!r.moving)
			{
				r.moving = true;
				
				float tx = r.x;
				
				float ttx = tx < m_game.MAX_W/2 ? -m_game.GROUP_SZ : m_game.MAX_W;
				
				r.dx = (ttx-r.x)/MOVE_STEPS;
				r.dy = 0;
				r.dh = 0;
				r.dw = 0;
			}
		}
		
		for(int s=0;s<mSrcElements.size();s++)
		{
			RenderedElement src = mSrcElements.elementAt(s);
			
			if (!src.flag)
			{
				src.moving = true; // assume it moves to new position
				for(int d=0;d<mDstElements.size();d++)
				{
					RenderedElement dst = mDstElements.elementAt(d);
					if (!dst.flag)
					{
						// Each unflagged destination that is visited is marked moving. Only an
						// exact match of x, y, w and name clears moving on both sides and flags
						// the pair so it is not matched again.
						dst.moving = true; // assume it moves from src
						if (src.x == dst.x && 
								src.y == dst.y &&
								src.w == dst.w &&
								src.e.name.equals(dst.e.name))
						{
							src.moving = false; // no movement needed
							dst.moving = false;
							src.flag = true;
							dst.flag = true;
							break;
						}
					}
				}
			}
		}
		
		// With no groups, mTime jumps to MOVE_TIME and isDone holds at once.
		if (mGroups.size() == 0)
		{
			mTime = MOVE_TIME;
		}
	}
	
	public void update()
	{
		try
		{
			mTime += ANIM_UPDATE; // fixed time step
			
			int gs = mGroups.size();
			
			for(int i=0;i<gs;i++)
			{
				RenderedGroup r = mGroups.elementAt(i);
				
				if (r.moving)
				{
					r.x += r.dx;
					r.y += r.dy;
					r.w += r.dw;
					r.h += r.dh;
				}
			}
			
			if (!mSoundMove)
			{
				mSoundMove = true;
				m_game.m_soundEng.PlaySnd(SOUND_MOVE);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void draw(GL10 gl)
	{
		try{
		
		int gcount = mGroups.size();
		
		for(int i=0;i<gcount;i++)
		{
			RenderedGroup r = mGroups.elementAt(i);
			m_game.m_layout.drawGroup(gl, r);
		}
		
		int es = mSrcElements.size();
		
		for(int i=0;i<es;i++)
		{
			RenderedElement r = mSrcElements.elementAt(i);
			if (!r.moving)
			{
				m_game.m_layout.DrawElement(gl,r,true);
			}
		}
		
		// Moving source elements fade out while moving destination elements fade in. At mTime
		// 0.125, a is 127, so both are drawn with alpha 128.
		if (mTime <= MOVE_TIME)
		{
			int a = (int) (mTime * 255 / MOVE_TIME);
			
			for(int i=0;i<es;i++)
			{
				RenderedElement r = mSrcElements.elementAt(i);
				if (r.moving)
				{
					m_game.m_layout.DrawElement(gl, r, 255-a);
				}
			}
		}
		
		if (mTime >= 0)
		{
			int a = (int) ((MOVE_TIME - mTime)* 255 / MOVE_TIME);
			int ds = mDstElements.size();
			for(int i=0;i<ds;i++)
			{
				RenderedElement r = mDstElements.elementAt(i);
				if (r.moving)
				{
					m_game.m_layout.DrawElement(gl, r, 255-a);
				}
			}
		}
		
		}
		catch(Exception e)
		{
			
		}
	}
	
	public boolean isDone()
	{
		return mTime >= MOVE_TIME;
	}
	
	public int done()
	{
		return layout;
	}	
	
	public void setSrcLayout(LayoutBase layout)
	{
		try{
		mSrcGroups.clear();
		layout.getRenderedGroups(mSrcGroups);
		mSrcElements.clear();
		layout.getRenderedElements(mSrcElements);
		
		for(int i=0;i<mSrcElements.size();i++)
		{
			mSrcElements.elementAt(i).flag = false;
			mSrcElements.elementAt(i).moving = true; // assume it moves
		}
		}
		catch(Exception e)
		{
			
		}
		
	}
	
	public void setDstLayout(LayoutBase layout)
	{
		try{
		mDstGroups.clear();
		layout.getRenderedGroups(mDstGroups);
		mDstElements.clear();
		layout.getRenderedElements(mDstElements);
		
		for(int i=0;i<mDstElements.size();i++)
		{
			mDstElements.elementAt(i).flag = false;
			mDstElements.elementAt(i).moving = true; // assume it moves
		}
		}
		catch(Exception e)
		{
			
		}
	}
	
	public boolean isDrawLayout()
	{
		return false;
	}
}
