/*
 * Uses the same mapping as FullArc, Utils.getHalfCosRelativeGrow, in get; clone builds a new
 * SinExpand but is typed as BaseModifier.
 */
package com.dalbelio.doodlefarm_free.moregames.utils.modifiers;

import com.dalbelio.doodlefarm_free.moregames.utils.Utils;

public class SinExpand extends BaseModifier {

	/* Empty constructor */
	public SinExpand(){
		super();
	}
	
	public float get(final float atT){
    return Utils.getHalfCosRelativeGrow(atT);
	}
	
	@Override
	public BaseModifier clone(){
		return new SinExpand();
	}
}
