/*
 * Lays out the group browser in four modes: groups only, one group open at the right edge (left
 * cluster), one open at the left edge (right cluster), or both open. SetupGroups collects found,
 * visible groups, picks a column count and scale from how many there are, and places them in a
 * grid. SetupElements lines up an open group's visible elements beside its half off-screen icon.
 * click builds a new LayoutGroups for the target mode from this one, stores it in the matching
 * MyGame field and calls ChangeLayout. update and hover animate the icon scale.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.GroupData;
import com.dalbelio.doodlefarm_free.rendered.RenderedCluster;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.GameActivity;

public class LayoutGroups extends LayoutBase implements Constants {

	MyGame m_game;
	
	public String mLeftOpen;
	public String mRightOpen;
	Vector<RenderedGroup> mGroups;
	/**
	 * Cluster for the group named by mLeftOpen; SetupGroups puts its icon at the right screen edge
	 * and its elements to the left of it.
	 */
	RenderedCluster mRenderedLeft;
	/**
	 * Cluster for mRightOpen, placed at the left screen edge with its elements to the right of it.
	 */
	RenderedCluster mRenderedRight;
	// 1 = groups only, 2 = left group open, 3 = right group open, 4 = both open
	int mLayout;
	
	public LayoutGroups(MyGame game){
		m_game = game;
		mLeftOpen = "";
		mRightOpen = "";
		mGroups = new Vector<RenderedGroup>();
		mRenderedLeft = new RenderedCluster();
		mRenderedRight = new RenderedCluster();
	}
	
	/**
	 * Copies references, not contents: mGroups and both clusters are the same objects as in g, so
	 * when either instance rebuilds them, both see the change.
	 */
	public LayoutGroups(LayoutGroups g, MyGame game){
		m_game = game;
		
		mLeftOpen = g.mLeftOpen;
		mRightOpen = g.mRightOpen;
		mLayout = g.mLayout;
		
		mGroups = g.mGroups;
		
		if (g.mRenderedLeft != null){
			mRenderedLeft = g.mRenderedLeft;
		} else {
			mRenderedLeft = new RenderedCluster();
		}
		
		if (g.mRenderedRight != null){
			mRenderedRight = g.mRenderedRight;
		} else {
			mRenderedRight = new RenderedCluster();
		}		
	}
	
	void SetupElements(RenderedCluster c, int align){		
		GroupData g = c.g.group;
		c.elements.clear();
		
		// gather elements
    	Iterator<Map.Entry<String, ElementData>> elements_it = m_game.gElements.entrySet().iterator();
    	// Collects only visible elements whose group name matches, in the iteration order of
    	// gElements.
    	while (elements_it.hasNext()) {
    		Map.Entry<String, ElementData> en = elements_it.next();
    		ElementData e = en.getValue();
    		if (e.Visible() && e.group.equals(g.name)){	
    			RenderedElement r = new RenderedElement(e);
    			c.elements.add(r);
    		}
    	}
    	
    	int count = c.elements.size();
    	float scale = 1.0f;
		float gap = 0.85f;
		float w = m_game.ELEMENT_SZ * scale;
		
    	int num_cols = 1;
    	// Six or fewer elements fit in one column; seven or more use two.
    	if (count <= 6) num_cols = 1;
    	else num_cols = 2;
    	
    	float x = 0;
    	// With align 0 the first column starts at the icon's right edge; with align 1 it starts
    	// one element width left of the icon. Later columns step back toward the icon's screen
    	// edge.
    	if (align==0)
    		x = c.g.x + c.g.w;
    	else
    		x = c.g.x - w;
    	
    	int i = 0;
    	
    	for (int col=0; col<num_cols; col++){
    		    		
    		int num_rows = Math.min(count, 6);
    		
    		float y = 0;
    		// The first column is centred on the icon's vertical centre (MAX_H/2 + 6). The second
    		// column starts two element steps above the icon's top so it can wrap around the icon.
    		if (col==0)
    			y = m_game.MAX_H/2 + 16 - 10 - w*gap*num_rows/2.f;
    		else
    			y = m_game.MAX_H/2 + 16 - 10 - m_game.GROUP_SZ/2 * gap - m_game.ELEMENT_SZ*2*gap;
    		
    		for (int row=0; row < num_rows; row++, i++){
    			RenderedElement r = c.elements.elementAt(i);
    			r.x = x;
    			r.y = y;
    			r.h = w;
    			r.w = w;
    			y+=w*gap;
    			// Index 7 is the second element of column two, so this jump leaves room for the
    			// icon. With 9 elements, column one holds 6; in column two, elements 6 and 7 sit
    			// above the icon and element 8 sits below it. Two columns of at most six rows
    			// place the first twelve elements.
    			if (i == 7)
    				y+=m_game.GROUP_SZ*gap;
    		}
    		if (align==0)
    			x-=w*gap;
    		else
    			x+=w*gap;
    		count -= num_rows;
    	}
	}
	
	void SetupGroups(){
		
		// The shared lists are cleared before rebuilding, so icons from the previous mode do not
		// remain.
		mGroups.clear();
		mRenderedLeft.elements.clear();
    	mRenderedRight.elements.clear();
    	
    	
    		// gather groups
    		Vector<GroupData> groups = new Vector<GroupData>();
	    	Iterator<Map.Entry<String, GroupData>> groups_it = m_game.gGroups.entrySet().iterator();
	    	while (groups_it.hasNext()){
	    		Map.Entry<String, GroupData> en = groups_it.next();
	    		GroupData g = en.getValue();
	    		if (g.found && g.Visible()){
	    			groups.add(g);
	    		}
	    	}
	    	
	    	int num = groups.size();
	    	int num_cols = 1;
	    	float scale = 0.7f;
	    	
	    	// Default sizing: four or fewer groups use one column at 0.7, up to 10 use two columns
	    	// at 0.6, and more use three columns, shrinking to 0.42 above 18.
	    	if (num > 4){
	    		if (num <= 10){
	    			num_cols = 2;
	    			scale = 0.6f;
	    		} else if (num <= 11){
	    			num_cols = 3;
	    			scale = 0.5f;
	    		} else if (num <= 18){
	    			num_cols = 3;
	    			scale = 0.50f;
	    		} else {
	    			num_cols = 3;
	    			scale = 0.42f;
	    		}
	    	}
	    	
	    	// groups-only layout
	    	if (mLayout == Layout.LAYOUT_GROUPS){
	    		// Groups-only mode overrides the defaults with more columns at larger scales. For
	    		// example, 12 groups give 3 columns at 0.65, so max_i below is ceil(12/3) = 4 rows
	    		// per column. Fewer than four groups keep one column at 0.7.
	    		if (num >= 19){
		    		scale = 0.5f;
		    		num_cols = 4;
		    	} else if (num >= 16){
		    		scale = 0.55f;
		    		num_cols = 4;
		    	} else if (num >= 9){
		    		num_cols = 3;
		    		scale = 0.65f;
		    	} else if (num >= 4){
		    		num_cols = 2;
		    		scale = 0.7f;
		    	}
	    	}
	    	
	    	float gap = 0.9f;
	    	float w = m_game.GROUP_SZ * scale;
	    	// This start centres num_cols columns horizontally; the open-group branches below move
	    	// it to a screen edge.
	    	float x = m_game.MAX_W/2 - num_cols*w/2.f*gap;
	    	
	    	if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH){
		    	GroupData g = m_game.gGroups.get(mLeftOpen);
		    	RenderedGroup r = mRenderedLeft.g;
		    	r.group = g;
		    	// The icon sits half off the right edge, with its centre at MAX_H/2 + 6; the grid
		    	// then starts at x = 0.
		    	float px = m_game.MAX_W - m_game.GROUP_SZ/2;
		    	float py = m_game.MAX_H/2 - m_game.GROUP_SZ/2 + 16 - 10;
		    	r.x = px;
		    	r.y = py;
		    	r.h = r.w = m_game.GROUP_SZ;
		    	x = 0;
		    	
		    	SetupElements(mRenderedLeft, 1);
	    	}
	    	
	    	if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH){
		    	GroupData g = m_game.gGroups.get(mRightOpen);
		    	RenderedGroup r = mRenderedRight.g;
		    	r.group = g;
		    	float px = 0 - m_game.GROUP_SZ/2;
		    	float py = m_game.MAX_H/2 - m_game.GROUP_SZ/2 + 16 - 10;
		    	r.x = px;
		    	r.y = py;
		    	r.h = r.w = m_game.GROUP_SZ;
		    	// Mirrors the left case: the icon sits half off the left edge and the grid is
		    	// packed against the right edge.
		    	x = m_game.MAX_W - num_cols*w;
		    	SetupElements(mRenderedRight, 0);
	    	}
	    	
	    	// With both groups open no grid is built, so mGroups stays empty and draw, click and
	    	// hover find no grid icons.
	    	if (mLayout == Layout.LAYOUT_BOTH){	    		
	    	} else {
	    		int count = num;
	    		for (int col =0; col< num_cols; col++){
	    			// Each column takes up to ceil(num/num_cols) groups and the last takes the
	    			// rest; for example, 7 groups in 2 columns give 4 and 3.
	    			int max_i = (int)Math.ceil((float)num/num_cols); 
	    			int num_rows = Math.min(count, max_i);
	    			
	    			// Each column is centred on its own row count, so a shorter last column sits
	    			// vertically centred beside the taller ones.
	    			float y = m_game.MAX_H/2 + 16 - w*gap*num_rows/2.f - 5.0f;
	    			
	    			// radek v prave / leve casti
	    			for (int row = 0; row < num_rows; row++){
	    				if (groups.size() == 0){
	    					break;
	    				}
	    				// Groups are taken from the front of the list, filling each column top to
	    				// bottom before moving one step right.
	    				GroupData g = groups.firstElement();
	    				groups.remove(0);
	    				RenderedGroup r = new RenderedGroup();
		    			r.x = x;
		    			r.y = y;
		    			r.h = w;
		    			r.w = w;
		    			r.group = g;
	    				mGroups.add(r);
	    				y+=w*gap;
	    			}
	    			x+=w*gap;
	    			count-=num_rows;
	    		}
	    	}
	}	

	public void setup(int aLayout) {
		// The mode must be set before SetupGroups runs, because SetupGroups branches on it.
		mLayout = aLayout;
		SetupGroups();
		// A top banner ad is shown only when the context's m_haveIMEI flag is false.
		if (!m_game.getEngine().getContext().m_haveIMEI){
			m_game.getEngine().getContext().showAD(true, GameActivity.SHOW_BANER_IN_TOP);
		}
	}
	
	public void update() {
		int cg = mGroups.size();
		for (int i=0;i<cg;i++){
			RenderedGroup r = mGroups.elementAt(i);
			// The scale moves 0.02 per update toward 1.2 while hovered and back toward 1
			// otherwise, so growing fully takes ten updates.
			r.sx = r.hover ? r.sx+0.02f : r.sx-0.02f;
			r.sx = (r.sx < 1)?1:((r.sx > 1.2f)?1.20f:r.sx);
			r.sy = r.sx;
		}
		if (m_game.m_needTestInApp){
			// The flag is cleared before testInApp runs, so each request triggers only one call.
			m_game.m_needTestInApp = false;
			m_game.testInApp();
		}
			
	}

	public void draw(GL10 gl) {
		
		try {
			// Open clusters are drawn first, so grid icons are painted over them.
			if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH)
				m_game.m_layout.DrawCluster(gl, mRenderedLeft);
			
			if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH)
				m_game.m_layout.DrawCluster(gl, mRenderedRight);
	
			if (mLayout == Layout.LAYOUT_GROUPS || mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_LEFT){
				int gcount = mGroups.size();
				
				for (int i=0;i<gcount;i++){
					m_game.m_layout.drawGroup(gl, mGroups.elementAt(i));
				}
			}
		} catch (Exception e) {
		}
	}

	public RenderedElement PickElement(int x, int y) {
    	// The left cluster wins when both contain the point; this overload passes a size of 0.
    	RenderedElement result = m_game.m_layout.PickRenderedElement(x, y, mRenderedLeft, 0);
    	if (result == null)
    		result = m_game.m_layout.PickRenderedElement(x, y, mRenderedRight, 0);
    	return result;		
	}
	
	public RenderedElement PickElement(int x, int y, int sz) {
		RenderedElement result = m_game.m_layout.PickRenderedElement(x, y, mRenderedLeft, sz);
    	if (result == null)
    		result = m_game.m_layout.PickRenderedElement(x, y, mRenderedRight, sz);		
		return result;
	}
	
	public boolean click(int x, int y) {
    	// pick groups
    	int aNewLayout = Layout.LAYOUT_NONE;
    	
    	for (int i=0; i<mGroups.size(); i++){
	    	// Only the first grid group hit is handled, because of the break below.
	    	GroupData g = m_game.m_layout.ClickRenderedGroup(x, y, mGroups.elementAt(i));
	    	if (g!=null){
	    		m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
	    		if (mLayout == Layout.LAYOUT_GROUPS){
	    			// In groups-only mode, a group tapped on the right half of the screen opens at
	    			// the right edge (left cluster); one tapped on the left half opens at the left
	    			// edge.
	    			if (x > m_game.SCR_W/2){
		    			m_game.layoutLeft = new LayoutGroups(this, m_game);
		    			aNewLayout = Layout.LAYOUT_LEFT;
		    			m_game.layoutLeft.mLayout = aNewLayout;
		    			m_game.layoutLeft.mLeftOpen = g.name;
	    			} else {	    				
		    			m_game.layoutRight = new LayoutGroups(this, m_game);
		    			aNewLayout = Layout.LAYOUT_RIGHT;
		    			m_game.layoutRight.mLayout = aNewLayout;
			    		m_game.layoutRight.mRightOpen = g.name;			    		
	    			}
	    		} else if (mLayout == Layout.LAYOUT_LEFT){
	    			// With one side open, a tapped grid group fills the other side and the mode
	    			// becomes both-open.
	    			m_game.layoutBoth = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_BOTH;
		    		m_game.layoutBoth.mLayout = aNewLayout;
		    		m_game.layoutBoth.mRightOpen = g.name;		    		
	    		} else if (mLayout == Layout.LAYOUT_RIGHT){
	    			m_game.layoutBoth = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_BOTH;
		    		m_game.layoutBoth.mLayout = aNewLayout;
		    		m_game.layoutBoth.mLeftOpen = g.name;
	    		}				    		
	    		break;
	    	}
    	}
    	
    	if (aNewLayout!=Layout.LAYOUT_NONE){
    		m_game.ChangeLayout(aNewLayout);
    		return true;
    	}
    	
    	// Tapping an open icon closes that side: one-open goes back to groups only, and both-open
    	// goes to the mode that keeps the other side. Both checks run, so if both icons are hit,
    	// the right side's result is the one passed to ChangeLayout.
    	if (mLeftOpen.length() > 0){
	    	GroupData g = m_game.m_layout.ClickRenderedGroup(x, y, mRenderedLeft.g);	    	
	    	if (g!=null){
	    		m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
	    		if (mLayout == Layout.LAYOUT_LEFT){
		    		m_game.layoutGroups = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_GROUPS;
		    		m_game.layoutGroups.mLayout = aNewLayout;
		    		m_game.layoutGroups.mLeftOpen = "";		    		
	    		} else if (mLayout == Layout.LAYOUT_BOTH){
		    		m_game.layoutRight = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_RIGHT;
		    		m_game.layoutRight.mLayout = aNewLayout;
		    		m_game.layoutRight.mLeftOpen = "";
	    		}
	    	}
    	}
    	
    	if (mRightOpen.length() > 0){	    	
	    	GroupData g = m_game.m_layout.ClickRenderedGroup(x, y, mRenderedRight.g);
	    	if (g!=null){
	    		m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
	    		if (mLayout == Layout.LAYOUT_RIGHT){
		    		m_game.layoutGroups = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_GROUPS;
		    		m_game.layoutGroups.mLayout = aNewLayout;
		    		m_game.layoutGroups.mRightOpen = "";		    		
	    		} else if (mLayout == Layout.LAYOUT_BOTH){
		    		m_game.layoutLeft = new LayoutGroups(this, m_game);
		    		aNewLayout = Layout.LAYOUT_LEFT;
		    		m_game.layoutLeft.mLayout = aNewLayout;
		    		m_game.layoutLeft.mRightOpen = "";
	    		}
	    	}
    	}
    	
    	if (aNewLayout!=Layout.LAYOUT_NONE){
    		m_game.ChangeLayout(aNewLayout);
    		return true;
    	}    	
		// false means the tap hit neither a grid group nor an open icon.
		return false;
	}
	
	public boolean hover(int x, int y) {
    	// Every grid icon's hover flag is recomputed on each call, and the method always returns
    	// false.
    	for (int i=0; i<mGroups.size(); i++){
	    	GroupData g = m_game.m_layout.ClickRenderedGroup(x, y, mGroups.elementAt(i));
	    	if (g!=null){
	    		mGroups.elementAt(i).hover = true;
	    	} else {
	    		mGroups.elementAt(i).hover = false;
	    	}
    	}
		return false;
	}

	public void getRenderedGroups(Vector<RenderedGroup> arr) {
		if (mLayout == Layout.LAYOUT_GROUPS || mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_LEFT){
			for (int i=0; i<mGroups.size(); i++){
				// New RenderedGroup objects built from each icon are added, not the icons
				// themselves.
				RenderedGroup rg = new	RenderedGroup(mGroups.elementAt(i));
				arr.add(rg);
			}
		}
		if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH){
			// An open icon is skipped while its group is still null.
			if (mRenderedLeft.g.group != null){
				RenderedGroup rg = new RenderedGroup(mRenderedLeft.g);
				arr.add(rg);
			}
		}
		if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH){
			if (mRenderedRight.g.group != null){
				RenderedGroup rg = new RenderedGroup(mRenderedRight.g);
				arr.add(rg);			
			}
		}
	}

	public void getRenderedElements(Vector<RenderedElement> arr) {
		if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH){
			if (mRenderedLeft.g.group != null){
			    int count = mRenderedLeft.elements.size();
			    for (int i=0; i<count; i++){
					RenderedElement r = mRenderedLeft.elements.elementAt(i);
					RenderedElement rr = new RenderedElement(r);
					arr.add(rr);
			    }
			}
		}
		if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH){
			if (mRenderedRight.g.group != null){
				int count = mRenderedRight.elements.size();
				for (int i=0; i<count; i++){
					RenderedElement r = mRenderedRight.elements.elementAt(i);
					RenderedElement rr = new RenderedElement(r);
					arr.add(rr);
				}
			}
		}
	}

	public int getLayout() {
		return mLayout;
	}
	
	void SelectElementByName(String name){
		// The left cluster is searched first; an unknown name returns early and leaves MyGame's
		// selection unchanged.
		RenderedElement e = m_game.m_layout.FindRenderedElement(name, mRenderedLeft);
		if (e==null){
			e = m_game.m_layout.FindRenderedElement(name, mRenderedRight);
			if (e==null)
				return;
		}
		m_game.mSelectedElement = e;
		m_game.mSelectedElement.selected = true;
		m_game.mSelectedElement.id = 666;
	}
	
}
