/*
 * Mutable 2D float pair; it starts at (0, 0) when built without arguments.
 */
package com.dalbelio.doodlefarm_free;

public class ofxVec2f 
{
	public float x = 0;
	public float y = 0;
	
	public ofxVec2f()
	{
		
	}
	
	public ofxVec2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
}
