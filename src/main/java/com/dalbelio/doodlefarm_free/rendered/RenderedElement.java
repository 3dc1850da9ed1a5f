/*
 * Attaches an ElementData to the drawable state from Rendered. The copy constructor builds a new
 * ElementData from the source's and copies every inherited field, id included. Elements order
 * alphabetically by localized name.
 */
package com.dalbelio.doodlefarm_free.rendered;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;

public class RenderedElement extends Rendered implements Comparable{
	public ElementData e;
	
	public RenderedElement(ElementData _e)
	{
		e = _e;
	}
	public RenderedElement(){}
	public RenderedElement(RenderedElement r){
		e = new ElementData(r.e);
		x = r.x;
		y = r.y;
		w = r.w;
		h = r.h;
		dx = r.dx;
		dy = r.dy;
		dw = r.dw;
		dh = r.dh;
		sx = r.sx;
		sy = r.sy;
		moving = r.moving;
		flag = r.flag;
		hover = r.hover;
		dragged = r.dragged;
		dist = r.dist;
		selected = r.selected;
		id = r.id;
	}
	/**
	 * Each comparison looks both names up through the game's localizer, so the order follows the
	 * current language; String.compareTo makes it case-sensitive, and a non-RenderedElement
	 * argument throws ClassCastException.
	 */
	public int compareTo(Object otherElm)
    {
       RenderedElement elm = (RenderedElement) otherElm ;
       String mine = MyGame.getInstance().m_localize.GetLocalName(e.name);
       String other = MyGame.getInstance().m_localize.GetLocalName(elm.e.name);
       return (mine.compareTo(other));
    }
}
