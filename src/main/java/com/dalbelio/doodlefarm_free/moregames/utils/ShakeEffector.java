/*
 * Shakes a graphic during its time range, either by offsetting it along two sine waves or by
 * swinging its rotation; the constructor used picks the mode, and onUpdate applies it from the
 * elapsed time kept by Effector.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class ShakeEffector extends Effector {

	public static int SM_OFFSET = 0;
	public static int SM_ROTATE = SM_OFFSET + 1;
	public static int SM_MAX    = SM_ROTATE + 1;

	float mAmplitudeX;
	float mTimeMultiplierX;
	float mAmplitudeY;
	float mTimeMultiplierY;

	int mShakeMethod;

	Range mRotationRange;
	int mNumOfRotations;

	@SuppressWarnings("unused")
	private ShakeEffector(){
		super();
	}

	public ShakeEffector(Range time_range, float ampX, float multX, float ampY, float multY){
		super(time_range);
		mAmplitudeX = ampX;
		mTimeMultiplierX = multX;
		mAmplitudeY = ampY;
		mTimeMultiplierY = multY;
		mShakeMethod = SM_OFFSET;
	}

	public ShakeEffector(Range time_range, Range rot_range, int numOfRots) {
		super(time_range);
		mRotationRange = rot_range;
		mNumOfRotations = numOfRots;
		mShakeMethod = SM_ROTATE;
	}

	@Override
	public void onUpdate(){
		if(mShakeMethod == SM_OFFSET){
			FMyPoint offset = graphic.getOffset();

			// The sine argument falls to zero as elapsed reaches time_range.end, so the offset
			// ends at zero.
			offset.x = mAmplitudeX * Math.sin( (1.f-elapsed/time_range.end)*mTimeMultiplierX );
			offset.y = mAmplitudeY * Math.sin( (1.f-elapsed/time_range.end)*mTimeMultiplierY );

			graphic.setOffset(offset);
		}
		else if(mShakeMethod == SM_ROTATE){
			// Progress runs from 0 to 1 across the time range, so mNumOfRotations full sine cycles
			// fit in it.
			float progress = (this.elapsed - this.time_range.start) / this.time_range.getLength();
			float start = (float)Math.asin(0.5);
			// A phase of asin(0.5) starts the sine at 0.5, and the sine spans -1 to 1, so a range
			// of 0 to 10 starts at 5 and swings between -10 and 10.
			float percent = (float) Math.sin(mNumOfRotations * progress*Utils.getPI()*2.0f + start);
			float angle = mRotationRange.getValueByPercent(percent);
			graphic.setRotation(angle);
		}
	}

	@Override
	public void onFinish(){

		if(mShakeMethod == SM_OFFSET){

		}
		else if(mShakeMethod == SM_ROTATE){

		}

	}	
}
