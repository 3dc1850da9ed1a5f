/*
 * Draws one line of text from the graphic's left-top and keeps it horizontally centered when the
 * text changes.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Text.GLFont;

public class StupidText extends BaseRenderedText {
	
	public StupidText(GLFont pf, String text) {
		super(pf, text);
	}
	
	@Override
	public void draw(GL10 c) {

		FMyPoint pos = getLeftTop();
		pos.y += mpFont.stringHeight(mText);

		mpFont.setColor((int)color.r,
				(int)color.g,
				(int)color.b,
				(int)color.a);
		mpFont.drawString(c, mText, (float)pos.x, (float)pos.y);		
	}

	@Override
	public void setText(String str){
		// The old width is measured before super.setText, while mText still holds the old text;
		// going from 100 to 60 pixels moves the left edge right by 20.
		int lenOld = (int)mpFont.stringWidth(mText);
		int lenNew = (int)mpFont.stringWidth(str);
		FMyPoint p1 = getLeftTop();
		FMyPoint p2 = new FMyPoint( (-lenNew + lenOld)/2.f, 0 );
		setLeftTop(new FMyPoint(p1.x + p2.x, p1.y + p2.y));
		super.setText(str);
	}

}
