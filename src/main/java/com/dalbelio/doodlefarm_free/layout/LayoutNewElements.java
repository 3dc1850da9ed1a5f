/*
 * Shows the elements produced by the latest combination in one centred row. The caller fills
 * mRenderedReaction, then setup places each element in a slot. It also sets mNews if any of them
 * is new and sets mKeyword to the first element's name. draw and getRenderedElements use the same
 * RenderedElement objects, so positions set in setup serve both drawing and the list handed out.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
public class LayoutNewElements extends LayoutBase implements Constants
{	
	/**
	 * True after setup when at least one element in the reaction has its news flag set.
	 */
	public boolean mNews;
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: data
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	/** list of elements that had been just combined */
	public Vector<RenderedElement> mRenderedReaction = new Vector<RenderedElement>();
	/**
	 * Name of the first element in the reaction after setup, or empty if the reaction is empty.
	 */
	public String mKeyword = "";
	
	MyGame m_game;
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: ctor
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	public LayoutNewElements(MyGame game)
	{
		m_game = game;
	}
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: methods
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::	

	@Override
	public void setup(int aLayout)
	{
		// Both are cleared before the scan so values from an earlier reaction do not carry over.
		mNews = false;
		mKeyword = "";
		int count = mRenderedReaction.size();
		// Each slot is 0.8 of a group width; with GROUP_SZ 100 and three elements the row spans
		// 240 pixels and starts 120 left of centre.
		float w = m_game.GROUP_SZ * 0.8f;
		float x = m_game.MAX_W/2 - (count * w) / 2;
		float y = (float)( m_game.MAX_H/2 + 16 - m_game.GROUP_SZ / 2);
		for (int i = 0 ; i < count ; i++) 
		{
			// visual element prepare
			RenderedElement r = mRenderedReaction.elementAt(i);
			// Centres the element, ELEMENT_SZ wide, inside its slot, which is w wide.
			r.x = x + w/2 - m_game.ELEMENT_SZ/2;
			r.y = y + w/2 - m_game.ELEMENT_SZ/2;			
			r.w = r.h = m_game.ELEMENT_SZ;
			x += w;		
			if (r.e.news)  mNews=true;
			// Only the first element sets the keyword, because the name check fails once it is
			// non-empty.
			if (mKeyword.length()==0) mKeyword = r.e.name;
		}
	}
	
	@Override
	public void draw(GL10 gl)
	{
		for (int i = 0 ; i < mRenderedReaction.size() ; i++) 
		{
			RenderedElement r = mRenderedReaction.elementAt(i);
			m_game.m_layout.DrawElement(gl, r, false);
		}
	}
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: events
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::	
	
	@Override
	public void getRenderedElements(Vector<RenderedElement> arr)
	{
		int count = mRenderedReaction.size();
		for (int i = 0 ; i < count ; i++) 
		{
			// visual element prepare
			RenderedElement r = mRenderedReaction.elementAt(i);
			// The same objects are added, not copies, so changes made through arr affect what draw
			// shows.
			arr.add(r);			
		}			
	}	
	
	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr)
	{
	}
}
