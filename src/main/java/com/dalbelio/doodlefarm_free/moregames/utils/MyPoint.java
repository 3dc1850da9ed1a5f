/*
 * Integer 2D point; GetDistance ignores this and returns the distance between its two arguments
 * truncated to an int, e.g. (0,0) to (1,1) gives 1.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class MyPoint {
	public int x;
	public int y;
	
	public MyPoint(int theX, int theY)
	{
		this.x = theX;
		this.y = theY;
	}
		
	public MyPoint(MyPoint thePoint)
	{
		this.x = thePoint.x;
		this.y = thePoint.y;
	}
	
	public MyPoint()
	{
		this.x = 0;
		this.y = 0;
	}

	int GetDistance( MyPoint p1, MyPoint p2 )
	{
        int difx = p1.x - p2.x;
        int dify = p1.y - p2.y;
        return (int) Math.sqrt( Math.pow(difx, 2.0) + Math.pow(dify, 2.0) );
	}
}
