package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

// Base class for Effectors implements methods getCurrentLifeTimePercent() (the modifier controls)


public class EffectorWithTimeModifier extends Effector {
	
	BaseModifier modifier;
	
	EffectorWithTimeModifier() {
		modifier = null;
	}
	
	public EffectorWithTimeModifier(EffectorWithTimeModifier rhs) {
	    super(rhs);
	    if(rhs.modifier != null)
	       modifier = rhs.modifier.clone();
	    else modifier = null;
	}
	
	public EffectorWithTimeModifier(Range time_range, BaseModifier _modifier) {
		super(time_range);
		modifier = _modifier;		
	}

	void setModifier(BaseModifier _modifier) {
		modifier = _modifier;
	}
	
	//DESC this method can be used in derived classes in Effector::onUpdate
	//DESC to get the percent of its timed lifetime passed
	public float getCurrentLifeTimePercent() {
		float percent = time_range.getCurrentPercent(elapsed);

		// The modifier reshapes the time curve, for example for easing; without one the progress
		// is linear.
		return modifier != null ? modifier.get(percent) : percent;
	}

        public Effector cloneNew(){
            return new EffectorWithTimeModifier(this);
        }
}
