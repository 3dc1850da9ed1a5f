/*
 * Draws a text label in the graphic's color, centered on the graphic's center using the scaled
 * size.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Text.GLFont;

public class RenderedText extends BaseRenderedText{
	
	public RenderedText(GLFont pf, String text) {
		super(pf, text);
	}
	
	@Override
	public void draw(GL10 gl) {
		mpFont.setColor((int)color.r,
				(int)color.g,
				(int)color.b,
				(int)color.a);
		
		FMyPoint center = getCenter();
		int xx = (int)(center.x - getScaledWidth()/2);
		int yy = (int)(center.y - getScaledHeight()/2);
		
		// The label is prepared again on every draw, before it is drawn.
		mpFont.initLabel(gl, mText);
		mpFont.drawLabel(gl, mText, xx, yy);
	};
};
