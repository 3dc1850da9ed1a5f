package com.dalbelio.doodlefarm_free.moregames.utils;

public class FMyPoint
{
    // The point's x coordinate.
    public double x;

    // The point's y coordinate.
    public double y;

    public FMyPoint(double theX, double theY)
    {
        x = theX;
        y = theY;
    }

    /**
     * These overloads only widen their arguments to double.
     */
    public FMyPoint(double theX, int theY)
    {
        x = theX;
        y = theY;
    }

    public FMyPoint(float theX, int theY)
    {
        x = theX;
        y = theY;
    }

    public FMyPoint(float theX, float theY)
    {
        x = theX;
        y = theY;
    }

    public FMyPoint(FMyPoint thePoint)
    {
        x = thePoint.x;
        y = thePoint.y;
    }

    public FMyPoint()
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
    static public double GetDistance(FMyPoint p1, FMyPoint p2)
    {
        double difx = p1.x - p2.x;
        double dify = p1.y - p2.y;

        // This is the Euclidean distance; for points (0,0) and (3,4) it returns 5.
        return Math.sqrt(Math.pow(difx, 2) + Math.pow(dify, 2));
    }

    /**
     *  adds the fields of p to this point and stores them
     *  @param p: the point to add
     */
    public FMyPoint add(FMyPoint p)
    {
        x = x + p.x;
        y = y + p.y;

        return this;
    }

    public FMyPoint add(IMyPoint p) {
        x = x + p.x;
        y = y + p.y;

        return this;
    }

    /**
     *  multiplies this point by m and stores it
     *  @param m: single multiplicator
     */
    public FMyPoint mul(float m)
    {
        x = x*m;
        y = y*m;

        return this;
    }

    /**
     *  divides this point by m and stores it
     *  @param m: single divisor
     */
    public FMyPoint div(float m)
    {
        x = x/m;
        y = y/m;

        return this;
    }

    public FMyPoint sub(FMyPoint p)
    {
        x = x - p.x;
        y = y - p.y;

        return this;
    }



};
