/*
 * Mutable float rectangle with an origin and a size; pick tests whether an integer point lies
 * inside it.
 */
package com.dalbelio.doodlefarm_free;

public class ofRectangle 
{
	public float x;
	public float y;
	public float width;
	public float height;
	
	public ofRectangle()
	{
		
	}
	
	public ofRectangle(float _x, float _y, float _width, float _height)
	{
		this.x 			= _x;
		this.y 			= _y;
		this.width 		= _width;
		this.height 	= _height;
	}

	public ofRectangle(int _x, int _y, int _width, int _height)
	{
		this.x 			= _x;
		this.y 			= _y;
		this.width 		= _width;
		this.height 	= _height;
	}
	
	public float width()
	{
		return this.width;
	}
		
	public float height()
	{
		return this.height;
	}
	
	public boolean pick(int _x, int _y)
	{
		boolean r = false;

		// The edges are inclusive: with x 10 and width 20, any _x from 10 through 30 passes.
		if (_x >= this.x && _x <= this.x + this.width && _y >= this.y && _y <= this.y + this.height) 
		{
			r = true;
		}
		
		return r;
	}
		
	
}
