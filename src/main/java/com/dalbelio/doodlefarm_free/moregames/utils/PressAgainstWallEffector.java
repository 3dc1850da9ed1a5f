/*
 * Squashes a graphic against one side over its time range. onStart picks the axis from the
 * direction code and places a floor point beyond the center on that side. Each update shrinks the
 * scale on that axis and pulls the center toward the floor by the same ratio. Progress is capped
 * at percentOfEffect, after which mbWeAreFinished stops further changes.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

public class PressAgainstWallEffector extends EffectorWithTimeModifier {
	
	//modes
	public static int PRESS = 0;
	public static int UNPRESS = 1;
	
	FMyPoint mStartCenter;
	float mStrength;
	int mEffectType;
	int mPressMode;
	float mFloorFactor;
	float percentOfEffect;
	//runtime internal
	int mScaleType; //0 is X, 1 is Y
	FMyPoint mFloorCenter;
	
	//indicates whether we have started pressing and have finished pressing or not (if we are at the 'floor')
	boolean mbWeAreFinished;
	 
	public PressAgainstWallEffector( Range time_range, FMyPoint startCenter, int efType, 
			float strength, int pressMode, float floorFactor, float percent )
	{
		super(time_range, null);
		
		mEffectType = efType;
		mStrength = strength;
		mPressMode = pressMode;
		mFloorFactor = floorFactor;
		percentOfEffect = percent;
		mbWeAreFinished = false;
		mStartCenter = startCenter;
	}
	
	PressAgainstWallEffector( Range time_range, FMyPoint startCenter, int efType, 
			float strength, int pressMode, float floorFactor, float percent, BaseModifier modifier )
	{
		super(time_range, modifier);
		
		mEffectType = efType;
		mStrength = strength;
		mPressMode = pressMode;
		mFloorFactor = floorFactor;
		percentOfEffect = percent;
		mbWeAreFinished = false;
		mStartCenter = startCenter;
	}
	
	@Override
	public void onStart() 
	{
		// The code must be LEFT, RIGHT, TOP or BOTTOM; any other code leaves mFloorCenter null.
		if( mEffectType == MyGraphic.LEFT )
		{
			mScaleType = 0;
		}		
		else if( mEffectType == MyGraphic.RIGHT )
		{
			mScaleType = 0;
		}
		else if( mEffectType == MyGraphic.TOP )
		{
			mScaleType = 1;
		}
		else if( mEffectType == MyGraphic.BOTTOM )
		{
			mScaleType = 1;
		}

		//runtime internal
		if( mEffectType == MyGraphic.LEFT )
		{
			// Uses unscaled size; with floor factor 1 the floor is the edge itself, e.g. width 100
			// and center x 200 give floor x 150 for LEFT.
			mFloorCenter = graphic.getCenter().add( new FMyPoint( -graphic.getWidth()*mFloorFactor/2.0f, 0) );
		}
		else if( mEffectType == MyGraphic.RIGHT )
		{
			mFloorCenter = graphic.getCenter().add( new FMyPoint( graphic.getWidth()*mFloorFactor/2.0f, 0) );
		}
		else if( mEffectType == MyGraphic.TOP )
		{
			mFloorCenter = graphic.getCenter().add( new FMyPoint( 0.0f, -graphic.getHeight()*mFloorFactor/2.0f) );
		}
		else if( mEffectType == MyGraphic.BOTTOM )
		{
			mFloorCenter = graphic.getCenter().add( new FMyPoint( 0.0f, graphic.getHeight()*mFloorFactor/2.0f) );
		}
	}

	@Override
	public void onUpdate() 
	{
    	if( time_range.inRange(elapsed) && !mbWeAreFinished )
		{
			float prog = getCurrentLifeTimePercent();
			
			if( prog >= percentOfEffect )
			{
				prog = percentOfEffect;
				mbWeAreFinished = true;
			}

			// UNPRESS runs the same path backward, starting squashed and relaxing toward scale 1.
			if( mPressMode == UNPRESS )
				prog = 1-prog;	//inverse 
			
			// The center below moves by the same ratio, keeping the floor-side edge still:
			// strength 0.2 at full progress gives scale 0.8 and, for the LEFT example, center 150
			// + 50 x 0.8 = 190, whose left edge is still 150.
			float newScale =  1.0f - mStrength * prog;		//mStrength->0.2=20%. 
			
			if( mScaleType == 0 )
			{
				graphic.setScaleX(newScale);
	   		}
	       	else if( mScaleType == 1 )
	       	{
	       		graphic.setScaleY(newScale);
	       	}
	
	       	//position the object relative to the floor
	       	FMyPoint newPos = mFloorCenter.add( mStartCenter.sub(mFloorCenter).mul(1.0f-mStrength*prog) );
	       	graphic.setCenter(newPos);
		}
	}

	@Override
	public void onFinish() {
		//nothing
	}
}
