package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.NaturalCubicSpline;

/**
 * A smooth curve through the points pushed, sampled by t from 0 (first point) to 1 (last).
 */
public class MSASpline extends NaturalCubicSpline {

	public void push_back(ofxVec2f p) {
		AddPoint(new FMyPoint(p.x, p.y));
	}

	public ofxVec2f sampleAt(float t) {
		FMyPoint p = SampleAt(t);
		// The sample is narrowed to float for the game's vector.
		return new ofxVec2f((float) p.x, (float) p.y);
	}
}
