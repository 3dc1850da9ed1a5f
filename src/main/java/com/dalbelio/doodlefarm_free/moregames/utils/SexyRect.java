/*
 * Integer rectangle with a point test.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class SexyRect {
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	public SexyRect(int theX, int theY, int theWidth, int theHeight) {
		mX = theX;
		mY = theY;
		mWidth = theWidth;
		mHeight = theHeight;
	};

	/**
	 * Left and top edges count as inside, but right and bottom edges do not, so x 10 with width 5
	 * accepts 10 through 14.
	 */
	public boolean Contains(int theX, int theY) {
		return (theX >= mX) && (theX < mX + mWidth)
				&& (theY >= mY) && (theY < mY + mHeight);
	}
};
