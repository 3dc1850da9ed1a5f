/*
 * Shared public, mutable drawing state for RenderedElement and RenderedGroup, whose copy
 * constructors duplicate it field by field; the constructor zeroes every number except sx and sy,
 * which start at 1.
 */
package com.dalbelio.doodlefarm_free.rendered;

public class Rendered {
	public float x, y, w, h;
	public float dx, dy, dw, dh;
	public float sx, sy;
	public boolean moving = false;
	public boolean flag = false;
	public boolean hover = false;
	public boolean dragged = false;
	public float dist;
	public boolean selected = false;
	public int id = 0;
	public Rendered(){
		x = 0;
		y = 0;
		w = 0;
		h = 0;
		dh = 0;
		dw = 0;
		dy = 0;
		dx = 0;
		sx = 1;
		sy = 1;
		dist = 0;
	}
	
}
