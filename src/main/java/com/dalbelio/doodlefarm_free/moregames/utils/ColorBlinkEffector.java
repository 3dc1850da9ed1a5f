package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

// Blinks between two different colors.
public class ColorBlinkEffector extends EffectorWithTimeModifier {
	ofColor mClr1, mClr2, mClr3;
	int mNumBlinks;
	
	// 2 colors are the two colors to blink between, 3 color is the end
	// color after the blinking.
	public ColorBlinkEffector(Range time_range, ofColor clr1, ofColor clr2, ofColor clr3, int blinks) {
		super(time_range, null);
		mClr1 = clr1;
		mClr2 = clr2;
		mClr3 = clr3;
		mNumBlinks = blinks;
	}
	
	public ColorBlinkEffector(Range time_range, ofColor clr1, ofColor clr2, ofColor clr3, int blinks, BaseModifier modifier) {
		super(time_range, modifier);
		mClr1 = clr1;
		mClr2 = clr2;
		mClr3 = clr3;
		mNumBlinks = blinks;
	}
	
	@Override
	public void onUpdate() {
		float cp = getCurrentLifeTimePercent();
		
		float dur = time_range.getLength();
		float tm = dur/mNumBlinks;
		// Index of the current blink, counted from the start of the time range. With 2 seconds and
		// 4 blinks each blink lasts 0.5 seconds, so 1.2 seconds into the range is blink 2.
		int blink = (int)((elapsed-time_range.start)/tm);
		
		// The part of the current blink done, from 0 to 1. cp comes from the modifier, so it can
		// differ from the plain elapsed-time fraction.
		float inBlinkProgress = (cp*dur - blink*tm)/tm;
		
		ofColor start;
		ofColor end;
		
		// even blinks go from the first to the second color, odd ones back
		if(blink%2==0) {
			start=mClr1;
			end=mClr2;
		}
		else {
			start=mClr2;
			end=mClr1;
		}
		
		Range redRange = new Range(start.r, end.r);
		Range greenRange = new Range(start.g, end.g);
		Range blueRange = new Range(start.b, end.b);
		Range alphaRange = new Range(start.a, end.a);
		
		ofColor newColor = new ofColor();
		newColor.r = (int)redRange.getValueByPercent(inBlinkProgress);
		newColor.g = (int)greenRange.getValueByPercent(inBlinkProgress);
		newColor.b = (int)blueRange.getValueByPercent(inBlinkProgress);
		newColor.a = (int)alphaRange.getValueByPercent(inBlinkProgress);

		graphic.setColor(newColor);
	}
	
	@Override
	public void onFinish() {
		// The final color is set outright rather than reached by blinking.
		graphic.setColor(mClr3);
	}
}
