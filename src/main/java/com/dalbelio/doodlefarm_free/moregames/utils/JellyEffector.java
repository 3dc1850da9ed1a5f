/*
 * Bounces a graphic along one direction with a decaying sine motion over its time range, driven by
 * Effector.tryOnUpdate. onStart runs before the first onUpdate and needs the graphic already set,
 * because it sizes the floor center from it. Each onUpdate moves the center away from the start
 * center along the direction offset. The lower type also squashes and stretches the scale against
 * the floor center, while the upper type only moves.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class JellyEffector extends Effector {

    public static int JET_DOUBLECELL_UPPER = 0;
    public static int JET_DOUBLECELL_LOWER = 1;

    int mEffectType;
    int mPixOffset;
    int mDir;
    int mNumberOfJumps;
    FMyPoint mStartCenter = new FMyPoint();
    FMyPoint mFloorCenter = new FMyPoint();
    FMyPoint mDirPx = new FMyPoint();

    float           mStartScaleX,
                    mStartScaleY;

    private JellyEffector() {

    }

    public JellyEffector(Range time_range, FMyPoint startCenter, int efType, int pxOffset, int dir, int numOfJumps){
            super(time_range);
        mEffectType = efType;
        mPixOffset = pxOffset;
        mDir = dir;
        mNumberOfJumps = numOfJumps;
        // The caller's point is stored directly; the updates below work on copies of it.
        mStartCenter = startCenter;
    }

    //DESC set the scale infos
    @Override
    public void onStart()
    {
        // The half-size shift goes through an IMyPoint, so it is truncated to whole pixels. A
        // direction other than the four leaves the floor center at its default origin.
        IMyPoint off = MyGraphic.GetPxOffsetI(mDir);
        if (mDir == MyGraphic.LEFT || mDir == MyGraphic.RIGHT) {
            // add changes the point itself, so it works on a copy of mStartCenter.
            mFloorCenter = new FMyPoint(mStartCenter).add(new IMyPoint(off.x * graphic.getWidth()/2, off.y * graphic.getWidth()/2));
        } else if (mDir == MyGraphic.TOP || mDir == MyGraphic.BOTTOM) {
            mFloorCenter = new FMyPoint(mStartCenter).add(new IMyPoint(off.x * graphic.getHeight()/2, off.y * graphic.getHeight()/2));
        }
        mDirPx = MyGraphic.GetPxOffsetF(mDir);
    }

    @Override
    public void onUpdate()
    {
        if (time_range.inRange(elapsed))
        {
            // Progress runs from 0 to 1 over the range: a range starting at 0 with length 2 and
            // elapsed 0.5 gives 0.25.
            float prog = (elapsed - time_range.start) / (time_range.getLength());

            if (mEffectType == JET_DOUBLECELL_LOWER)
            {
                // build sinus curve

                // phase shift (still in arc)
                float yprog = (float)Math.sin(Utils.nv_to_rad() * 270 + 360*Utils.nv_to_rad() * mNumberOfJumps*prog);

                float offsetMax = (mPixOffset) * (1-prog);
                float offsetMaxHalf = offsetMax / 2;
                // offsetCur maps yprog from -1..1 onto 0..offsetMax, and offsetMax shrinks
                // linearly to 0, so the bounces die out. With mPixOffset 20 at prog 0.5, offsetMax
                // is 10 and offsetCur lies between 0 and 10.
                float offsetCur = offsetMaxHalf + (offsetMaxHalf * yprog);

                // mul and add change a point in place, so they work on copies and each frame starts
                // from mStartCenter.
                FMyPoint newCenter = new FMyPoint(mStartCenter).add(new FMyPoint(mDirPx).mul(offsetCur));

                graphic.setCenter(newCenter);

                if (mDir == MyGraphic.TOP || mDir == MyGraphic.BOTTOM) {
                    // The scale follows twice the center's distance from the floor over the size,
                    // and the other axis widens as it shrinks: height 40 and distance 16 give sr
                    // 0.8 and scaleX 1.06.
                    float sr = (float)((mFloorCenter.y - newCenter.y) * 2.0/graphic.getHeight());
                    sr = Math.abs(sr);
                    graphic.setScaleY(sr);
                    graphic.setScaleX(1.0f + 0.3f*(1-sr));
                } else if (mDir == MyGraphic.LEFT || mDir == MyGraphic.RIGHT) {
                    float sr = (float)((mFloorCenter.x - newCenter.x) * 2.0/graphic.getWidth());
                    sr = Math.abs(sr);
                    graphic.setScaleX(sr);
                    graphic.setScaleY(1.0f + 0.3f*(1-sr));
                }

            } else if (mEffectType == JET_DOUBLECELL_UPPER) {

                // build sinus curve

                // phase shift (still in arc)
                float yprog = (float)Math.sin(Utils.nv_to_rad() * 270 + 360*Utils.nv_to_rad() * mNumberOfJumps*prog);

                float offsetMax = (mPixOffset) * (1-prog);
                float offsetMaxHalf = offsetMax / 2;
                float offsetCur = offsetMaxHalf + (offsetMaxHalf * yprog);

                FMyPoint newCenter = new FMyPoint(mStartCenter).add(new FMyPoint(mDirPx).mul(offsetCur));

                graphic.setCenter(newCenter);
            }
        }
    }
}
