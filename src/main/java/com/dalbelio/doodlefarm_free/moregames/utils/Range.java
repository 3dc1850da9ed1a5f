/*
 * Stores a float interval, optionally endless, and answers whether a value lies in it, how far
 * through it a value is, and which value lies at a given fraction.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class Range {

	float start;
	float end;
	boolean forever;

	public Range() {start = 0; end = 0; forever = false;}
	
	public Range(float _start, float _end) 
		{start = _start; end = _end; forever = false;}
	
	public Range(int _start, int _end) 
		{start = (float)_start; end = (float)_end; forever = false;}

	void setForever(boolean _forever) {forever = _forever;}

	boolean isBeforeRange(float current) {return !(current >= start);}

	/**
	 * True once current reaches end, but never while forever is set.
	 */
	boolean isPastRange(float current) {return !((current<end) || (forever));}

	boolean inRange(float current){
		return (forever) ? (!isBeforeRange(current)) : (!isBeforeRange(current) && !isPastRange(current));
	}

	float getLength() {return this.end - this.start;}

	/**
	 * If start is not below end, this returns 1 rather than divide by a zero or negative length;
	 * start 2, end 6 and current 3 give 0.25.
	 */
	float getCurrentPercent(float current){
		float percent = 1.f;
		if(start < end)
			percent = (current - start) / this.getLength();
		return percent;
	}

	float getValueByPercent(float percent)
	{
		return start + this.getLength() * percent;
	}
};
