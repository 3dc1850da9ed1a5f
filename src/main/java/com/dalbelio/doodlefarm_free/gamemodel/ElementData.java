/*
 * Describes one game element: its name, group, image file and cell in an 8-column texture grid,
 * plus found, new and adult flags and the episode and quest range where it applies.
 * IsCountedInTotal, IsCounted and Visible build on one another, reading kids-safe, quest and
 * episode state from the MyGame instance. compareTo orders elements by name.
 */
package com.dalbelio.doodlefarm_free.gamemodel;

import com.dalbelio.doodlefarm_free.MyGame;

import org.daltania.engine.sprite.Sprite;

public class ElementData implements Comparable {
	public String name;
	public Sprite image = null;
	public String group;
	public String filename;
	public int m_texPage = -1;
	public int m_id = -1;
	public int m_resID = -1;
	public int		m_xindex = -1;
	public int		m_yindex = -1;

	public boolean found = false;
	public boolean news = false;
	public boolean adult = false;
	public int     min_episode = 1;
	public int     max_episode = 100;

	public int     quest = 0;
	public int frame = 0;

	public int count = 0;
	
	public ElementData() {
	}
	
	/**
	 * The copy shares the Sprite reference rather than duplicating it. It leaves m_id at -1 and
	 * count at 0 instead of copying them.
	 */
	public ElementData( ElementData ed ) {
    	name = ed.name;
    	group = ed.group;
    	filename = ed.filename;

    	image = ed.image;
    	m_resID = ed.m_resID;
    	found = ed.found;
    	news = ed.news;
    	adult = ed.adult;
    	min_episode = ed.min_episode;
    	max_episode = ed.max_episode;
    	quest = ed.quest;
    	m_xindex = ed.m_xindex;
    	m_yindex = ed.m_yindex;
    	m_texPage = ed.m_texPage;
    	frame = ed.frame;
    }

	public ElementData( String _n, String _g, String _filename) {
		name = _n;
		group = _g;
		filename = _filename;
	}

	public ElementData( String _n, String _g, String _filename, int xindex, int yindex) {
		name = _n;
		group = _g;
		filename = _filename;
		m_xindex = xindex;
		m_yindex = yindex;
		// m_id numbers grid cells row by row across 8 columns, so column 3 of row 2 gives 2*8+3 =
		// 19.
		m_id = m_yindex*8+m_xindex;
		m_resID = -1;
	}

	public ElementData( String _n, String _g, String _filename, int xindex, int yindex, int page) {
		name = _n;
		group = _g;
		filename = _filename;
		m_xindex = xindex;
		m_yindex = yindex;
		m_id = m_yindex*8+m_xindex;
		m_resID = -1;
		m_texPage = page;
	}

	public ElementData( String _n, String _g, String _filename, int xindex, int yindex, int page, int resID) {
		name = _n;
		group = _g;
		filename = _filename;
		m_xindex = xindex;
		m_yindex = yindex;
		m_id = m_yindex*8+m_xindex;
		m_resID = resID;
		m_texPage = page;
	}
	
	public boolean IsCountedInTotal() {
		MyGame game = MyGame.m_instance;
    	// An element is excluded if it is adult content while kids-safe mode is on. Otherwise it
    	// counts when its quest is 0, which matches any current quest, or equals the current
    	// quest.
    	return	(!(adult && game.mKidsSafe)) && (game.mQuest == quest || quest == 0);
	}
	
	boolean IsCounted() {
		return	found && IsCountedInTotal();
	}

	public boolean Visible() {
		MyGame game = MyGame.m_instance;
		// The element must be found and counted. The inclusive episode range, 1 to 100 by default,
		// applies only in QUEST_MAIN; in other quests the episode is ignored.
		return IsCounted() && ((game.mEpisode >= min_episode && game.mEpisode <= max_episode) || game.mQuest != MyGame.QUEST_MAIN);
	}

	@Override
	public int compareTo(Object other)
	{
		// The cast throws ClassCastException if other is not an ElementData, and a null name
		// throws NullPointerException.
		ElementData ed = (ElementData)other;
	    return name.compareTo( ed.name );
	}
}
