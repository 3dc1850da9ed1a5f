/*
 * Replaces the base identity mapping: get passes the value through Utils.getHalfCosRelativeGrow,
 * and clone returns a new FullArc.
 */
package com.dalbelio.doodlefarm_free.moregames.utils.modifiers;

import com.dalbelio.doodlefarm_free.moregames.utils.Utils;

public class FullArc extends BaseModifier {

	/* Empty constructor */
	public FullArc(){
		super();
	}
	
	public float get(final float atT){
    return Utils.getHalfCosRelativeGrow(atT);
	}

	@Override
	public FullArc clone(){
		return new FullArc();
	}
}
