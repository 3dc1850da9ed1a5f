package com.dalbelio.doodlefarm_free.moregames.utils;

/// The Effector is a base class for temporary changes of a
/// representing graphics properties. It also controls the time
/// range in which it should be active.
/// Overwrite it and implement onUpdate for changing the graphic
/// and any other neccessary stuff in it's derived classes.
public class Effector {

    Range time_range = new Range();
    MyGraphic graphic;
    float elapsed;
    boolean active;
    boolean is_started;
    int classId;
    float updateFactor;
    boolean deleteInGraphic;

    /**
     *  creates an Effector and sets default values
     */
    public Effector() {
        graphic = null;
        elapsed = 0;
        active = true;
        is_started = false;
        classId = 0;
        updateFactor = 1;
        deleteInGraphic = true;
    }

    /**
     *  creates an Effector from a template
     */
    public Effector(Effector e) {
        time_range = e.time_range;
        graphic = e.graphic;
        elapsed = e.elapsed;
        active = e.active;
        is_started = e.is_started;
        classId = e.classId;
        updateFactor = e.updateFactor;
        deleteInGraphic = e.deleteInGraphic;
    }

    /**
     *  creates an Effector and sets its time range
     *  @param _time_range: the time range it run
     */
    public Effector(Range _time_range) {
        graphic = null;
        time_range = _time_range;
        elapsed = 0;
        active = true;
        is_started = false;
        classId = 0; //uninitialized
        updateFactor = 1;
        deleteInGraphic = true;
    }

    public void setGraphic(MyGraphic _graphic) {
        graphic = _graphic;
    }

    //DESC sets updateFactor
    /**
     *  sets the desired update factor
     *  @param factor: the new update factor (1=normal, 0=pause, 0.5=half speed, 2=double speed)
     */
    void setUpdateFactor(float factor)
    {
        updateFactor = factor;
    }

    /**
     *  advances the elapsed time and updates the effector
     */
    public void update(float delta) {
        // updateFactor scales the effector's own clock. With a factor of 0.5, a 16 ms frame moves
        // it forward by 8 ms.
        elapsed += updateFactor * delta;
        tryOnUpdate();
    }

    /**
     *  calls onStart/onUpdate while inside the time range,
     *  and a final onUpdate and onFinish once it is past
     */
    public void tryOnUpdate() {
        if (active) {
            if (time_range.inRange(elapsed)) {
                // onStart runs only once, on the first update that falls inside the range. Updates
                // made before the range starts do nothing.
                if (!is_started) {
                    is_started = true;
                    onStart();
                }
                onUpdate();
            } else if (time_range.isPastRange(elapsed)) {
                // Clamps to the end so the last onUpdate draws the final state, even when a large
                // delta jumps past the range. Because active is cleared here, this runs only once.
                elapsed = time_range.end;
                onUpdate();
                active = false;
                // This is cleared before onFinish so the effector reads as not started while
                // onFinish runs.
                is_started = false;
                onFinish();

            }
        }
    }

    //DESC override this to do your stuff
    public void onUpdate() {}

    public void onStart() {}

    public void onFinish() {}

    /**
     *  Indicates whether the effector is inactive and its time range is past
     */
    public boolean finished() {
        return !active && time_range.isPastRange(elapsed);
    }

    public boolean started() {
        // This is true as soon as elapsed reaches the start, even if the effector is already
        // finished.
        return elapsed >= time_range.start;
    }


};
