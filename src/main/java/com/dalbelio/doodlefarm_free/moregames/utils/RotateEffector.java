/*
 * Animates a graphic's rotation by mapping the effector's life-time fraction through a rotation
 * range; a range of 0 to 6.28 at a quarter of the life time sets 1.57.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

public class RotateEffector extends EffectorWithTimeModifier {

	Range rotate_range;

	/**
	 * Shares the same Range object as the source.
	 */
	public RotateEffector(RotateEffector rotateEffector) {
		this.rotate_range = rotateEffector.rotate_range;
	}

	public RotateEffector(Range time_range, Range rotate_range) {
		super(time_range, null);
		this.rotate_range = rotate_range;
	}
	
	public RotateEffector(Range time_range, Range rotate_range, BaseModifier modifier) {
		super(time_range, modifier);
		this.rotate_range = rotate_range;
	}

	@Override
	public void onUpdate() {
		float rotation = rotate_range.getValueByPercent(getCurrentLifeTimePercent());
		graphic.setRotation(rotation);		
	}

	@Override
	public Effector cloneNew() {
		return new RotateEffector(this);
	}	
}
