/*
 * Integer 2D point. Constructors taking float or double truncate each coordinate toward zero, and
 * equals and hashCode compare by coordinates, so points work as hash keys.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class IMyPoint
{
    public int x;

    public int y;

    public IMyPoint(int theX, int theY)
    {
        x = theX;
        y = theY;
    }

    public IMyPoint(int theX, float theY)
    {
        x = theX;
        y = (int) theY;
    }

    public IMyPoint(float theX, int theY)
    {
        x = (int) theX;
        y = theY;
    }

    /**
     * The cast drops the fraction toward zero, so (2.9f, -2.9f) becomes (2, -2).
     */
    public IMyPoint(float theX, float theY)
    {
        x = (int) theX;
        y = (int) theY;
    }

    public IMyPoint(double theX, double theY)
    {
        x = (int) theX;
        y = (int) theY;
    }

    public IMyPoint(IMyPoint thePoint)
    {
        x = thePoint.x;
        y = thePoint.y;
    }

    public IMyPoint()
    {
        x = 0;
        y = 0;
    }

    /**
     *  @return the distance between two points
     *  (calculated by using the Pythagoras formula
     *  @param p1: first Point (read only)
     *  @param p2: second Point (read only)
     */
    static public int GetDistance(IMyPoint p1, IMyPoint p2)
    {
        int difx = p1.x - p2.x;
        int dify = p1.y - p2.y;

        // The distance is truncated, not rounded: from (0,0) to (1,1) it is sqrt 2 ≈ 1.41,
        // returned as 1.
        return (int) Math.sqrt(Math.pow((double) difx, 2) + Math.pow((double) dify, 2));
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof IMyPoint)) return false;
        IMyPoint p = (IMyPoint) o;

        return x == p.x && y == p.y;
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals, since equal points share x and y; (1,2) hashes to 33.
        return 31 * x + y;
    }
};
