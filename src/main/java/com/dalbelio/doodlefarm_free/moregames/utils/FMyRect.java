package com.dalbelio.doodlefarm_free.moregames.utils;

public class FMyRect
{
    // The rects left coordinate
    public float mX;

    // The rects top coordinate
    public float mY;

    // The rects width
    public float mWidth;

    // The rects height
    public float mHeight;

    public FMyRect()
    {
    }

    public FMyRect(float theX, float theY, float theWidth, float theHeight)
    {
        mX = theX;
        mY = theY;
        mWidth = theWidth;
        mHeight = theHeight;
    }

    public FMyRect(int theX, int theY, int theWidth, int theHeight)
    {
        mX = theX;
        mY = theY;
        mWidth = theWidth;
        mHeight = theHeight;
    }

    /**
     *  @return true if it contains the point
     *  @param theX: x coordinate of the point
     *  @param theY: y coordinate of the point
     */
    public boolean Contains(float theX, float theY)
    {
        // The left and top edges count as inside, the right and bottom edges do not. A rect at 0
        // with width 10 contains 0 to 9.99.
        if (theX < mX || theX >= mX + mWidth ||
            theY < mY || theY >= mY + mHeight)
        {
            return false;
        }

        return true;
    }

    /**
     *  expands the rect in +width and +height by theX and theY
     *  and substracts theX and theY from x and y
     *  @param theX: for x
     *  @param theY: for y
     */
    public FMyRect Inflate(float theX, float theY)
    {
        mX -= theX;
        // The rect grows on both sides, so its width goes up by twice theX; a negative value
        // shrinks it.
        mWidth += (theX * 2);
        mY -= theY;
        mHeight += (theY * 2);

        return this;
    }

    static public FMyPoint GetRectCenter(FMyRect rect) {
        return new FMyPoint(rect.mX + rect.mWidth/2, rect.mY + rect.mHeight/2);
    }
};
