/*
 * Animates a graphic's scale by interpolating scale_range with the life-time fraction and applying
 * it to the x axis, the y axis or both, as scaleType chooses.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

public class ScaleEffector extends EffectorWithTimeModifier {

	public final static int SCALEX_ONLY = 0;
	public final static int SCALEY_ONLY = 1;
	public final static int SCALE_BOTH  = 2;

	/**
	 * Defaults to an all-zero range, so an effector built by the protected constructor yields
	 * scale 0 unless a range is assigned.
	 */
	Range scale_range = new Range();
	int scaleType;
	
	protected ScaleEffector() {
		super();
	}

	public ScaleEffector(Range time_range, Range _scale_range, int type, BaseModifier modifier) {
		super(time_range, modifier);
		scale_range = _scale_range;
		scaleType = type;
	}
	
	public ScaleEffector(ScaleEffector scaleEffector) {
		scale_range = scaleEffector.scale_range;
		scaleType = scaleEffector.scaleType;
	}

	/**
	 * Scales both axes, with no modifier.
	 */
	public ScaleEffector(Range time_range, Range _scale_range) {
		this(time_range, _scale_range, SCALE_BOTH, null);
	}
	
	@Override
	public void onUpdate() {
		float scale = scale_range.getValueByPercent(getCurrentLifeTimePercent());
		// A scaleType other than the three constants changes nothing.
		if(scaleType == SCALEX_ONLY)
			graphic.setScaleX(scale);
		else if(scaleType == SCALEY_ONLY)
			graphic.setScaleY(scale);
		else if(scaleType == SCALE_BOTH)
			graphic.setScale(scale);		
	}

	@Override
	public Effector cloneNew() {
		return new ScaleEffector(this);
	}
};
