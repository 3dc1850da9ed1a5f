/*
 * Plays the result screen of a reaction. The resulting elements appear in a centred row, new ones
 * with a pulsing halo, and then slide up into a row of group tiles before the game checks its
 * episode state. Callers fill the public mRenderedReaction; setup then positions each element,
 * computes its per-update slide step, builds the matching group tiles and picks a quote. update
 * advances mTime by 1/60 per call. The clock freezes just past 0.65 until click sets mClick, the
 * slide runs past 1.1, and past 1.3 CheckEpisode is called. click shows one-shot tutorial hints
 * before it releases the wait.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.QuoteData;
import com.dalbelio.doodlefarm_free.gamemodel.ReactionData;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.GameActivity;

public class LayoutReaction extends LayoutBase implements Constants {

    /**
     * Animation clock; it drives the halo alpha, the wait, the slide and the hand-off to
     * CheckEpisode.
     */
    float mTime;
    boolean mClick;
    QuoteData mQuote;
    /**
     * Advances every update, even while mWait freezes mTime, so the quote keeps animating during
     * the wait.
     */
    float mQuoteTime;
    /**
     * mHelp shows the frame-type hint for the first element; mHelp2 shows the "Read more" hint.
     */
    boolean mHelp, mHelp2;
    boolean mNews;
    boolean mWait;
    /**
     * mSound and mSoundMove make the reaction sound and the move sound play once after each setup.
     */
    boolean mSound;
    boolean mSoundMove;
    
    /**
     * Static, so it is shared by all instances and never reset; it grows by one for each new
     * element drawn per frame.
     */
    static float rot_counter =0;


    // reaction data
    public ReactionData mReaction;
    public Vector<RenderedElement> mRenderedReaction = new Vector<RenderedElement>();
    Vector<RenderedGroup> mGroups = new Vector<RenderedGroup>();
    MyGame m_game;

    public LayoutReaction(MyGame game) {
        m_game = game;
    }

    @Override
    public boolean HasOnlyBackButton() {
        return true;
    }

    @Override
    public boolean HasWikiButton() {
        return true;
    }

    @Override
    public int getLayout() {
        return Layout.LAYOUT_REACTION;
    }

    @Override
    public void setup(int aLayout) {
        mHelp2 = mHelp = false;
        mSoundMove = false;
        mSound = false;
        mClick = false;
        mWait = false;
        mGroups.clear();
        int count = mRenderedReaction.size();
        // Slots are 80% of a group tile. With count = 2 the row is 2*w wide and starts at MAX_W/2
        // - w, so it is centred.
        float w = m_game.GROUP_SZ * 0.8f;
        float x = m_game.MAX_W / 2 - count * w / 2;
        float y = m_game.MAX_H / 2 + 16 - m_game.GROUP_SZ / 2;

        float gx = m_game.MAX_W / 2 - count * w / 2;
        // The group row sits near the top, 16 units plus half a slot down.
        float gy = 16 + w / 2;
        // dx and dy are per-update increments. update applies them while mTime runs from 1.1 to
        // 1.3, about 12 steps of 1/60, so elements end near their group slot.
        float steps = 12;
        String element = "";
        for (int i = 0; i < count; i++) {
            RenderedElement r = mRenderedReaction.elementAt(i);
            // Centres an ELEMENT_SZ square inside its w-wide slot.
            r.x = w / 2 + x - m_game.ELEMENT_SZ / 2;
            r.y = w / 2 + y - m_game.ELEMENT_SZ / 2;
            r.h = m_game.ELEMENT_SZ;
            r.w = m_game.ELEMENT_SZ;

            // move it to group position
            float tx = w / 2 + gx - r.w / 2;
            float ty = w / 2 + gy - r.h / 2;
            r.dx = (tx - r.x) / steps;
            r.dy = (ty - r.y) / steps;

            RenderedGroup g = new RenderedGroup();
            g.group = m_game.gGroups.get(r.e.group);
            g.x = gx;
            g.y = gy;
            g.w = w;
            g.h = w;
            mGroups.add(g);
            x += w;
            gx += w;

            if (r.e.news) {
            }
            // The quote key is the first element's name, unless some element is new; then the last
            // new element's name wins.
            if (element.length() == 0 || r.e.news)
                element = r.e.name;

        }
        mTime = 0;
        mQuoteTime = 0;
        // Drops the previous quote's labels before replacing it, so repeated setups do not keep
        // old labels.
        if (mQuote != null) {
            m_game.m_quotes.deleteLabels(mQuote);
            mQuote = null;
        }
        mQuote = m_game.m_quotes.getQuote(element);
        // Shows the bottom banner ad only when the context's m_haveIMEI flag is false.
        if (!m_game.getEngine().getContext().m_haveIMEI) {
            m_game.getEngine().getContext().showAD(true,GameActivity.SHOW_BANER_IN_BOTTOM);
        }
        m_game.UpdateElementFrames();
    }

    @Override
    public void draw(GL10 gl) {
        int aNews = 0;

        for (int i = 0; i < mRenderedReaction.size(); i++) {
            RenderedElement r = mRenderedReaction.elementAt(i);
            if (r.e.news) {
                aNews++;
                // Alpha ramps from 0 to 1 over the first 0.65 of mTime and back down after. mTime
                // = 0.325 gives a = 0.5, and mTime = 1.3 gives a = 0.
                float t = 0.65f;
                float a;
                if (mTime < t)
                    a = mTime / t;
                else
                    a = 1 - (mTime - t) / t;
            
                // pulsing
            m_game.imageNewElement.setColor(255.0f, 255.0f, 255.0f, (int)(255*a));
            float x = r.x + r.w / 2;
            float y = r.y + r.h / 2;
            float w = m_game.imageNewElement.getWidth();
            float h = m_game.imageNewElement.getHeight();
            // The halo grows to 1.5 times its size at full alpha.
            w = w + w*a/2;
            h = h + h*a/2;
            // The halo is rotated around its own centre. Rotation and colour are reset afterwards
            // because imageNewElement is a shared sprite drawn elsewhere too.
            m_game.imageNewElement.setRotationCenter(w/2, h/2);
            m_game.imageNewElement.rotate(rot_counter);
            m_game.imageNewElement.onDraw( gl,x + -w/2, y + -h/2,w,h);
        	m_game.imageNewElement.rotate(0);// turn rotation off
            
        rot_counter += 1;
         
        m_game.imageNewElement.setColor(255.0f, 255.0f, 255.0f, 255.0f);// normal

            
            }
            
            m_game.m_layout.DrawElement(gl, r, false);
        }

        for (int i = 0; i < mGroups.size(); i++) {
            m_game.m_layout.drawGroup(gl, mGroups.elementAt(i));
        }

        // The "new element" label is hidden while either tutorial hint is on screen.
        if (aNews > 0 && !mHelp && !mHelp2) {
            m_game.font.setColor(100, 0, 0);
            String s = (aNews > 1) ? "(new elements created)" : "(new element created)";
            float w = m_game.font.stringWidth(s);
            int xs = (int) (m_game.SCR_W / 2 - w / 2);
            m_game.font.initLabel(gl,s);
            m_game.font.drawLabel(gl,s, xs, m_game.MAX_H / 2 + 16 + m_game.ELEMENT_SZ / 2);
            m_game.font.setColor(255, 255, 255, 255);
        }


        if (mHelp && mRenderedReaction.size() > 0) {
            // A copy is moved down half an element so the hint points below it without shifting
            // the real element.
            RenderedElement rTemp = new RenderedElement(mRenderedReaction.firstElement());
            rTemp.y += m_game.ELEMENT_SZ / 2;
            String aHelp = "     (black frame)\nelement is ready to react";
            if (rTemp.e.frame == MyGame.FRAME_FINAL)
                aHelp = "(grey frame)\nfinal element";
            else if (rTemp.e.frame == MyGame.FRAME_FUTURE)
                aHelp = "     (dotted frame)\nno pair for this element yet";
            m_game.m_tutorial.DrawTapV(gl, aHelp, rTemp, 2, 0, 0);
        } else if (mHelp2) {
            // A dummy 10x10 target at a fixed screen point gives the "Read more" hint a place to
            // point at.
            RenderedElement rTemp = new RenderedElement();
            rTemp.x = 282;
            rTemp.y = 419;
            rTemp.h = 10;
            rTemp.w = 10;
            m_game.m_tutorial.DrawTapV(gl,"Read\nmore", rTemp, 3, 0, 0);
        }
        else
        {
            m_game.m_quotes.DrawQuote( gl,mQuote,mQuoteTime);
        }

        // The first draw after setup picks the new- or old-element sound once.
        if (!mSound) {
            if (aNews > 0)
                m_game.m_soundEng.PlaySnd(SOUND_NEW_ELEMENT);
            else
                m_game.m_soundEng.PlaySnd(SOUND_OLD_ELEMENT);
            mSound = true;
        }

        // update passes this value to CheckEpisode.
        mNews = (aNews != 0);
    }

    @Override
    public void update() {
        // Past 1.3 the clock stops advancing, so CheckEpisode is called on every update from then
        // on.
        if (mTime> 1.3f) {
            m_game.CheckEpisode(mNews);
        } else {
            if (mTime > 1.0999999f && !mWait) {
                if (!mSoundMove) {
                    mSoundMove = true;
                    m_game.m_soundEng.PlaySnd(SOUND_MOVE);
                }
                for (int i = 0; i < mRenderedReaction.size(); i++) {
                    RenderedElement r = mRenderedReaction.elementAt(i);
                    r.x += r.dx;
                    r.y += r.dy;
                }
            }

            float t = 0.65f;
            // mTime does not advance after 0.65 until a click sets mClick.
            mWait = (mTime > t && !mClick);

            if (!mWait)
                mTime += 0.0166666668f;

            mQuoteTime += 0.0166666668f;
        }
    }

    @Override
	public boolean click(int x, int y) {
        // In casual mode, with one element and no hint shown, a tap first shows the hint for that
        // element's frame type if the tutorial has not yet shown it. It then returns early so the
        // tap does not also release the wait.
        if ((!mHelp && m_game.mCasualMode) && mRenderedReaction.size() == 1) {
            int frame = mRenderedReaction.firstElement().e.frame;

            // for casual mode show more tips, instead of direct help
            if (!m_game.m_tutorial.mHelpFrameDotted && frame == MyGame.FRAME_FUTURE) { // dotted frame
                mHelp = true;
                m_game.m_tutorial.mHelpFrameDotted = true;
            }
            else if (!m_game.m_tutorial.mHelpFrameGrey && frame == MyGame.FRAME_FINAL) { // grey frame
                mHelp = true;
                m_game.m_tutorial.mHelpFrameGrey = true;
            }
            else if (!m_game.m_tutorial.mHelpFrameBlack && frame == MyGame.FRAME_OK) { // black frame
                mHelp = true;
                m_game.m_tutorial.mHelpFrameBlack = true;
            }
            if (mHelp)
                return true;
        }
        // The wiki hint is shown once, while no hint is up. Otherwise a tap releases the wait only
        // once mTime has passed 0.65; earlier taps do nothing.
        if ((!mHelp && !mHelp2) && !m_game.m_tutorial.mHelpWiki) {
            mHelp2 = true;
            m_game.m_tutorial.mHelpWiki = true;
        }
        else if (mWait) {
            mHelp = mHelp2 = false;

            for (int i = 0; i < mRenderedReaction.size(); i++) {
                RenderedElement r = mRenderedReaction.elementAt(i);
                if (r.e.news)
                    m_game.mNewElement = true;
                // mNewGroup is set if any element's group is marked open.
                if (m_game.gGroups.get(r.e.group).open)
                    m_game.mNewGroup = true;
            }
            mClick = true;
            m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
        }
        return true;
    }


    @Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
        int count = mGroups.size();
        for (int i = 0; i < count; i++) {
            RenderedGroup r = mGroups.elementAt(i);
            // Groups are handed out as copies, so callers cannot move these tiles.
            arr.add(new RenderedGroup(r));
        }
    }
	
    @Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
        int count = mRenderedReaction.size();
        for (int i = 0; i < count; i++) {
            RenderedElement r = mRenderedReaction.elementAt(i);
            // Elements are handed out by reference, so callers share the objects this screen
            // animates.
            arr.add(r);
        }
    }

}
