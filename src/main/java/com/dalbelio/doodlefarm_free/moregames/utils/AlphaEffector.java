package com.dalbelio.doodlefarm_free.moregames.utils;

/// An Effector which changes a graphics alpha level during a certain range
/// of time.
public class AlphaEffector extends Effector {

    /// the desired alpha value range
    Range alpha_range;

    protected AlphaEffector() {
        alpha_range = new Range();
    }
		
    /**
     *  creates an AlphaEffector
     *  @param time_range: the time range it runs
     *  @param _alpha_range: desired alpha value range
     */
    public AlphaEffector(Range time_range, Range _alpha_range) {
        super(time_range);
        alpha_range = _alpha_range;
    }
		
    //////////////// taken over from Effector //////
    @Override
    public void onUpdate()	{
        // Alpha follows the time progress linearly between the range ends; the result is truncated
        // to int, so 127.9 becomes 127.
        int alpha = (int) alpha_range.getValueByPercent(time_range.getCurrentPercent(elapsed));
        graphic.setAlpha(alpha);
    }

    @Override
    public void onFinish() {
        // Snaps to the exact end value, because the last onUpdate can stop short of it after int
        // truncation.
        graphic.setAlpha((int) alpha_range.end);
    }

};
