/*
 * Attaches a GroupData to the drawable state from Rendered. The copy constructor builds a new
 * GroupData only when the source has one, leaving group null otherwise, then copies the inherited
 * numeric and flag fields.
 */
package com.dalbelio.doodlefarm_free.rendered;

import com.dalbelio.doodlefarm_free.gamemodel.GroupData;

public class RenderedGroup extends Rendered {
	public GroupData group;
	
	public RenderedGroup(){
		super();
	}
	public RenderedGroup(RenderedGroup rg){
		super();
		if(rg.group != null)
			group = new GroupData(rg.group);
		x = rg.x;
		y = rg.y;
		w = rg.w;
		h = rg.h;
		dx = rg.dx;
		dy = rg.dy;
		dw = rg.dw;
		dh = rg.dh;
		sx = rg.sx;
		sy = rg.sy;
		moving = rg.moving;
		flag = rg.flag;
		hover = rg.hover;
		dragged = rg.dragged;
		dist = rg.dist;
		selected = rg.selected;
	}
}
