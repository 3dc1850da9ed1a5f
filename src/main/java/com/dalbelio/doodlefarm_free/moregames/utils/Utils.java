/*
 * Math helpers that map a 0..1 fraction onto a quarter of a cosine wave, rescaled so the results
 * run from 0 to 1.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class Utils
{
	
	
	public static float nv_to_rad() {return getPI()/180.f;}

	static float getPI() {return 3.1415927f;}

	public static float getHalfCosRelativeGrow(float percent){
		return getCosRelative(percent, 0.f, getPI()/2.0f);
	}

	public static float getHalfCosRelativeDiminish(float percent){
		return getCosRelative(percent, getPI()/2.f, getPI());
	}

	/**
	 * A percent above 1 is clamped, but one below 0 is not. At 0.5 the grow curve gives 1 -
	 * cos(pi/4), about 0.29, and the diminish curve gives about 0.71.
	 */
	static float getCosRelative(float percent, float pi_min, float pi_max){
		float range_start = (float)Math.cos(pi_min);
		float range_end   = (float)Math.cos(pi_max);
		float now = (float)Math.cos( (pi_max - pi_min) * min(1.f, percent) + pi_min);
		return (now - range_start) / (range_end - range_start);
	}
	
	static float min(float v1, float v2){return (v1 < v2) ? v1 : v2;}
}
