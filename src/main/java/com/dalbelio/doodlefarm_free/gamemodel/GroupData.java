/*
 * Describes one element group: its name, resource id, colour, sprite slot and texture grid
 * position. Visible, IsCounted and IsCountedInTotal apply the same found, adult, episode and quest
 * rules as ElementData, reading game state through MyGame.getInstance().
 */
package com.dalbelio.doodlefarm_free.gamemodel;

import com.dalbelio.doodlefarm_free.MyGame;

import org.daltania.engine.sprite.Sprite;

public class GroupData {
	public GroupData( ) {
	}

	public int m_xindex;
	public int m_yindex;
	public int m_page;
	
	
	public GroupData( GroupData gd ) {
		// name gets a new String, but the image array is shared, so both groups see the same
		// sprite slot; a null gd.name throws.
		name = new String(gd.name);
		res = gd.res;
		color = gd.color;
		found = gd.found;
		open = gd.open;
		news = gd.news;
		
		image = gd.image;
		adult = gd.adult;
		min_episode = gd.min_episode;
		max_episode = gd.max_episode;
		quest = gd.quest;	
		m_xindex = gd.m_xindex;
		m_yindex = gd.m_yindex;
		m_page = gd.m_page;
	}
	
	public GroupData( String _n, String rId, String _c ) {
		name = _n;
		res = rId;
		// A 0x prefix is stripped before base-16 parsing, so "0xff8800" becomes ff8800, which is
		// 16746496. Non-hex text throws NumberFormatException.
		if (_c.contains("0x"))
			_c = _c.substring(2);
		color = Integer.parseInt(_c, 16);
	}
	
	public String name;
	public String res;
	public int color = 0xffffff;
	public Sprite[] image = new Sprite[1];
	public boolean found = false;
	public boolean open = false;
	public boolean adult = false;
	public int news = 0;
	public int     min_episode = 1;
	public int     max_episode = 100;
	public int     quest = 0;

	public boolean Visible() {
		MyGame game = MyGame.getInstance();
		return IsCounted() && ((game.mEpisode >= min_episode && game.mEpisode <= max_episode) || game.mQuest != MyGame.QUEST_MAIN);
	}

	boolean IsCounted() {
		return	found && IsCountedInTotal();
	}
	
	public boolean IsCountedInTotal() {
		MyGame game = MyGame.getInstance();
    	return	(!(adult && game.mKidsSafe)) && (game.mQuest == quest || quest == 0);
	}

	
}
