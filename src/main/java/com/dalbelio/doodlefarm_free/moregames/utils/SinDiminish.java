/*
 * Modifier that eases a fraction through the half-cosine diminish curve; clone returns a fresh
 * instance because it holds no state.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

public class SinDiminish  extends BaseModifier{

	@Override
	public BaseModifier clone() {
		return new SinDiminish();
	}

	@Override
	public float get(float percent) {
		return Utils.getHalfCosRelativeDiminish(percent);
	}
	
}
