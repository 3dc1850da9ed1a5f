/*
 * Draws text wrapped inside a rectangle set by SetRect, centering each line. The first draw wraps
 * mText into m_strings, and later draws replay those lines until SetRect clears them.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.ofRectangle;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Text.GLFont;

public class WrappedText extends StupidText {

	protected	float	rh,rw;
	protected	float	rx,ry;
	Vector<String> m_strings = new Vector<String>();
	
	public WrappedText(GLFont pf, String text) {
		super(pf, text);
	}
	
	/**
	 * The default of -1 makes the wrapper use the font height as the line spacing.
	 */
	protected int lh = -1;
	
	@Override
	public void draw(GL10 gl) {

			mpFont.setColor((int)color.r,
					(int)color.g,
					(int)color.b,
					(int)color.a);
			int[]  maxWidth = {0};
			int[] lastW = {0};

			FMyPoint leftTop = getLeftTop();
			// The rectangle takes its position from the left-top and its size from rw and rh.
			ofRectangle r = new ofRectangle((int)leftTop.x, (int)leftTop.y, rw, rh); 
			
			if(m_strings.size() == 0)
				Text.WriteWordWrapped(gl, mpFont, r, mText, lh, 0, maxWidth, mText.length(), lastW, m_strings);
			else
				Text.WriteWordWrapped(gl, mpFont, r, m_strings, lh, 0, maxWidth, mText.length(), lastW);				
	}
	
	public void SetRect(float x, float y, float w, float h){
		rx = x;
		ry = y;
		rw = w;
		rh = h;
		setLeftTop(new FMyPoint(x,y));
		m_strings.removeAllElements();
	}
	
	/**
	 * Width and height report the rectangle size, truncated to whole pixels.
	 */
	@Override
	public float getWidth(){return (int)rw;};
	
	@Override
	public float getHeight(){return (int)rh;};
	
	public void SetLineHeight(float height){
		lh = (int)height;
	}

}
