/*
 * A main-menu screen that only reports its layout id. Its constructor, draw and both rendered-list
 * hooks have empty bodies, so it paints nothing and adds no groups or elements to the vectors
 * passed to it.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implements Constants so its shared values can be used without a class prefix.
 */
public class LayoutMainMenu extends LayoutBase implements Constants
{	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: ctor
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	public LayoutMainMenu()
	{
	}
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: methods
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public void draw(GL10 gl)
	{
	}	

	
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	//:::::: events
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr)
	{
	}
	
	/**
	 * Leaves the vector unchanged; the screen contributes no elements.
	 */
	@Override
	public void getRenderedElements(Vector<RenderedElement> arr)
	{
	}
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: overrides
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public int getLayout()
	{
		// Lets the layout system identify this screen as the main menu.
		return Layout.LAYOUT_MAIN_MENU; 
	}
		
}
