/*
 * Holds a text string and the GLFont that measures it as a MyGraphic. It starts white and fully
 * opaque, and its size comes from measuring the current text with that font.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.MyGame;

import org.daltania.engine.Text.GLFont;

public class BaseRenderedText extends MyGraphic {
	enum TEXT_ALIGN { LEFT, RIGHT, TOP, BOTTOM, CENTER };
	
	String mText = "";
	int mMaxWidth;
	int mTextAlignH;
	int mTextAlignV;
	public GLFont mpFont;
	
	public BaseRenderedText(GLFont pf, String text) {
		mpFont = pf;
		mText = text;
		color = new ofColor(255.0f, 255.0f, 255.0f, 255.0f);
		
		mMaxWidth = MyGame.m_instance.SCR_W;
	}
	
	public void setText(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}
	
	/**
	 * Truncates the font's measurement to whole pixels before returning it as a float, and the
	 * same holds for the height.
	 */
	public float getWidth() {
		int r =	(int)(mpFont.stringWidth(mText));
		
		return r; 
	}
	
	public float getHeight() {
		int r = (int)(mpFont.stringHeight(mText));
		 
		return r; 
	}
}
