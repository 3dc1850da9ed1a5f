/*
 * Wiki screen with only a back button: it draws nothing, returns true for every tap, and calls the
 * game's wikiClose when the layout is deactivated.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;

import javax.microedition.khronos.opengles.GL10;

public class LayoutWiki  extends LayoutBase{
	
    MyGame m_game;

	public LayoutWiki(MyGame game) {
		m_game = game;
	}

	@Override
	public String getTitle() {
		return " ";
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_WIKI;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}

	@Override
	public void setup(int aLayout) 
	{
	}
	
	@Override
	public void DeActivate()
	{
		m_game.wikiClose();
	}


	@Override
	public void draw(GL10 gl) 
	{
	}
	
	
	@Override
	public boolean click(int x, int y)
	{
		return true;
	}

}
