/*
 * Scrollable screen of every visible element in a grid, sorted and grouped under letter headings.
 * SetupElements, run from setup, fixes each tile's list position, records a heading for each first
 * letter and stores the content height in mMaxPos. StartDrag, Drag and EndDrag move mPos directly
 * and turn the last drag step into a fling speed; update slows that fling and eases mPos back
 * inside the scroll range. draw subtracts mPos from each stored y, skips rows outside the view and
 * shrinks tiles at the edges. A short tap at drag end goes to click, which opens the tapped
 * element's group in a layout chosen from the previous one.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class LayoutAlphabet extends LayoutBase {

        /**
         * Grid pitch in px, both across and down.
         */
        int ALPHABET_STEP = 53;
        
        MyGame m_game;

        /**
         * Height of the visible scroll window; the bottom scroll limit is mMaxPos minus this.
         */
        int ALPHABET_H;
        
        /**
         * Fling speed in px per frame, added to mPos by update.
         */
        float mVelocity;
        /**
         * Scroll offset in px, subtracted from every stored y when drawing and hit-testing.
         */
        float mPos;
        boolean mDragged;
        /**
         * mDist holds the last drag step's vertical move, positive when the finger moves up, and
         * is the basis of the fling.
         */
        int mDragX, mDragY, mStartDragX, mStartDragY, mDist, mTotalDist;
        /**
         * mTimer counts seconds since the last Drag call while dragging; mLastTimer holds that gap
         * as it was before the last move.
         */
        float mTimer, mLastTimer;
        Vector<RenderedElement> mElements;
        /**
         * Elements drawn in the last frame, read by GetRenderedElements.
         */
        Vector<RenderedElement> mDrawnElements;
        Vector<LineBreak> mBreaks;
        boolean mScrolling;
        /**
         * Content height: y of the last row plus one step and 20 px.
         */
        float mMaxPos;
        
        
        
        public LayoutAlphabet(MyGame game) {
                m_game = game;
                // Visible list height: the screen height minus the status bar and the toolbar.
                ALPHABET_H = m_game.MAX_H;
                ALPHABET_STEP = 53;
                mVelocity = 0;
                mPos = 0;
                mElements = new Vector<RenderedElement>();
                mDrawnElements = new Vector<RenderedElement>();
                mBreaks = new Vector<LineBreak>();
        }

        /**
         * Rebuilds the grid, then clamps the kept scroll position to the new content height.
         */
        public void setup(int aLayout) {
                SetupElements();
                mPos = m_game.ofClamp(mPos, 0, mMaxPos);
                m_game.m_tutorial.mHelpAlphabet = true;
        }

        public void update() {
                
                // Counts time as 1/60 s per frame.
                if (mDragged)
                        mTimer += 1/60f;
                
                mScrolling = false;
                
                // Fling keeps moving, slowing by a twentieth each frame, while the speed is above
                // 2 px per frame. Below that, mScrolling turns off and the scroller hides.
                if (Math.abs(mVelocity) > 2) {
                        mPos += mVelocity;
                        mVelocity *= 0.95f;
                        mScrolling = true;
                }
                
                float maxY = m_game.ofClamp(mMaxPos - ALPHABET_H, 0, mMaxPos - ALPHABET_H);
                
                // Past the top, mPos moves a tenth of the way back plus 1 px per frame and is
                // capped at 0, and any fling stops; e.g. -50 becomes -50+5+1 = -44.
                if (mPos < 0) {
                        mPos = mPos - (mPos)/10 + 1;
                        mPos = m_game.ofClamp(mPos, mPos, 0);
                        mVelocity = 0;
                }
                else if (mPos > 0 && mPos > maxY) {
                        mPos = mPos - (mPos - maxY)/10 - 1;
                        mPos = m_game.ofClamp(mPos, maxY, mPos);
                        mVelocity = 0;
                }
        }

        public void draw(GL10 gl) {
                mDrawnElements.clear();
                
                // Visible band in screen y, from 26 down to ALPHABET_H less one row and 44 px.
                float minY = 26;
                float maxY = minY + ALPHABET_H - ALPHABET_STEP - 44;
                
                if (mDragged || mScrolling) {
                    float maxY1 = mMaxPos - ALPHABET_H;
                	float maxY_ = m_game.ofClamp(maxY1, 0, maxY1); 
                	
                	// Scroller thumb: scroll fraction clamped to 0..1, mapped onto the window
                	// height less the thumb height and 12+12 px of padding.
                	float p = mPos / maxY_;
                	p = m_game.ofClamp(p, 0, 1);

                	float h = ALPHABET_H - m_game.imageScroller.getHeight() - 12 - 12/*top-bot pad*/;

                	m_game.imageScroller.onDraw(gl, m_game.SCR_W-m_game.imageScroller.getWidth(), minY + h*p);
                
                }
                
                for (int i=0;i<mBreaks.size();i++) {
                        LineBreak br = mBreaks.elementAt(i);
                        int y = (int)(br.y - mPos);
                        // Headings fade by 0.1 per px in 10 px bands: y = minY+15 gives s 0.5, and
                        // the same happens past maxY+40.
                        if (y < minY || y > maxY + 50) continue;
                        float s = 1;
                        if (y < minY + 20) {
                                s = 1 - (minY + 20-y)/10;
                        }
                        if (y > maxY + 40) {
                                s = 1 - (y - (maxY + 40))/10;
                        }
                        m_game.font.setColor(0x30, 0x26, 0x19, (int)(255*s));
                        m_game.font.initLabel(gl, br.letter);
                        m_game.font.drawLabel(gl, br.letter, 4, y);
                        m_game.font.setColor(0xff, 0xff, 0xff, (int)(255*s));
                        m_game.imageLine.onDraw(gl, 0, y);
                        // Font goes back to opaque white because the font is shared with later
                        // labels.
                        m_game.font.setColor(0xff, 0xff, 0xff, 0xff);
                }
                
                for (int i=0; i<mElements.size(); i++) {
                        RenderedElement r = mElements.elementAt(i);
                        int y = (int)(r.y - mPos);
                        // Rows more than one step outside the band are not drawn.
                        if (y < minY - ALPHABET_STEP || y > maxY + ALPHABET_STEP) continue;
                        float s = 1;
                        // A tile entering at the top shrinks by how far it is past minY and moves
                        // down by the lost size; with ELEMENT_SZ 60, 15 px past gives s 0.75 and y
                        // moved down 15.
                        if (y < minY) {
                                s = 1 - (minY - y)/m_game.ELEMENT_SZ;
                                y += m_game.ELEMENT_SZ * (1 - s);
                        }
                        if (y > maxY) {
                                s = 1 - (y - maxY)/m_game.ELEMENT_SZ;
                        }
                        // Drawn at the on-screen y worked out above, not at the stored y.
                        m_game.m_logDG.DrawElementImg(gl, r.e.name, r.x, y, s);
                        mDrawnElements.add(r);
                }
        }

        public String getTitle() {
                return "Discovered Elements, alphabetically:";
        }

        public int getLayout() {
                return Layout.LAYOUT_ALPHABET;
        }

        /**
         * Starts a drag: stops any fling and zeroes the distances and timers.
         */
        public boolean StartDrag(int x, int y) {
                mDragged = true;
                mDragX = x;
                mStartDragX = x;
                mDragY = y;
                mStartDragY = y;
                mDist = 0;
                mTotalDist = 0;
                mVelocity = 0;
                mLastTimer = 0;
                mTimer = 0;
                return true;
        }

        public boolean Drag(int x, int y) {
                if (!mDragged) 
                        return false;
                
                // A finger moving up gives a positive step, which raises mPos.
                mDist = mDragY - y;
                    
                mPos += mDist;
                mTotalDist += mDist;

                mDragX = x;
                mDragY = y;
                
                // mLastTimer keeps how long this step took; mTimer starts again for the next one.
                mLastTimer = mTimer;
                mTimer = 0;
                
                return true;
        }

        public boolean EndDrag(int x, int y) {
                if (!mDragged)
                        return false;
                
                // Speed is the last step's px over its duration in seconds, divided by 60 for px
                // per frame; e.g. 12 px in 0.05 s gives 4. Nothing changes if no step was timed.
                if (mDist != 0 && mLastTimer != 0) {  
                        mVelocity = mDist / mLastTimer / 60f;  
                        mTimer = 0;
                }
                
                mDragged = false;
                
                // A tap needs a fling below update's 2 px threshold and an end point within 10 px
                // of the start.
                if (Math.abs(mVelocity) < 2 && Utils.ofDist(mStartDragX, mStartDragY, x, y) < 10) 
                        click(x, y);
                
                return true;
        }
        int GetNumLines() {
                return 0;
        }
        
        public boolean click(int x, int y) {
                // Taps outside screen y 30..415 are ignored.
                if(y<30 || y>415 ) 
                        return false;
                
                for (int i=0;i<mElements.size();i++) {
                        RenderedElement r = mElements.elementAt(i);
                        // The hit box is the tile inset by (ELEMENT_SZ - ALPHABET_STEP)/2 on each
                        // side to match the grid pitch, moved by mPos into screen space.
                        int s = m_game.ELEMENT_SZ - ALPHABET_STEP;
                        ofRectangle rect = new ofRectangle(r.x + s/2, r.y + s/2 - mPos, r.w - s, r.h-s);
                        if(rect.pick(x, y)) {
                                SelectLayoutByElement(r.e);
                                return true;
                        }
                }
                
                return false;
        }
                
        /**
         * Appends a new RenderedElement built from each element drawn in the last frame.
         */
        void GetRenderedElements(Vector<RenderedElement> arr) {
                for (int i=0; i<mDrawnElements.size(); i++) {
                        RenderedElement ee = new RenderedElement(mDrawnElements.elementAt(i));
                        arr.add(ee);
                }
        }
        
        /**
         * Letter heading at a list-space y.
         */
        class LineBreak {
                int y;
                String letter;
        }

        /**
         * Fills mElements from the visible entries of gElements in RenderedElement's natural
         * order, then lays them out row by row.
         */
        void SetupElements() {
                mElements.clear();
                mBreaks.clear();
                
                Iterator<Map.Entry<String, ElementData>> it = m_game.gElements.entrySet().iterator();
                while (it.hasNext()) {
                        Map.Entry<String, ElementData> en = it.next();
                        ElementData el = en.getValue();
                        if (el.Visible()) {
                                RenderedElement r = new RenderedElement(el);
                                mElements.add(r);
                        }
                }
                
                Collections.sort(mElements);
                
                final int STEP = ALPHABET_STEP;
                final int START = -5;
                int x = START;
                int y = 50;
                int cnt = 0;
                String aPrevName = " ";
                boolean aFirst = true;
                for (int i=0;i<mElements.size();i++) {
                        RenderedElement r = mElements.elementAt(i);
                        String n = r.e.name;
                        String loc = m_game.m_localize.GetLocalName(n);
                        
                        // A new first letter in the localized name starts a section: after the
                        // first, y moves down a step plus 30 px, a heading is recorded, and tiles
                        // start 10 px below it.
                        if (loc.charAt(0) != aPrevName.charAt(0)) {
                                cnt = 0;
                                x = START;
                                if(!aFirst)
                                        y += STEP + 30;
                                String upper = loc.substring(0, 1).toUpperCase();
                                // Heading is the letter in upper then lower case, e.g. "Aa".
                                String letter = upper + upper.substring(0, 1).toLowerCase();
                                LineBreak br = new LineBreak();
                                br.letter = letter;
                                br.y = y;
                                mBreaks.add(br);
                                y += 10;
                                aFirst = false;
                        }
                        // Six tiles per row; the seventh wraps back to x -5, one step lower.
                        if (cnt==6) {
                                x = START;
                                y += STEP;
                                cnt = 0;
                        }
                        aPrevName = loc;
                        r.x = x;
                        r.y = y;
                        r.w = r.h = m_game.ELEMENT_SZ; 
                        
                        x += STEP;
                        cnt += 1;
                        // Set on each tile, so after the loop it reflects the last row.
                        mMaxPos = y+STEP+20;
                }
        }
        
    /**
     * Coming from the right-only screen, the element's group opens on the left beside the kept
     * right group, and the reverse from the left-only screen. From the two-sided screen it
     * replaces the left group unless the right already shows it. From any other screen it opens
     * alone in the right layout. The element is then selected by name.
     */
    void SelectLayoutByElement(ElementData e) {
        if (mPrevLayout == Layout.LAYOUT_RIGHT) {
            m_game.layoutBoth.mLeftOpen = e.group;
            m_game.layoutBoth.mRightOpen = m_game.layoutRight.mRightOpen;
            m_game.ChangeLayout(Layout.LAYOUT_BOTH);
            m_game.layoutBoth.SelectElementByName(e.name);
        }
        else if (mPrevLayout == Layout.LAYOUT_LEFT) {
            m_game.layoutBoth.mLeftOpen = m_game.layoutLeft.mLeftOpen;
            m_game.layoutBoth.mRightOpen = e.group;
            m_game.ChangeLayout(Layout.LAYOUT_BOTH);
            m_game.layoutBoth.SelectElementByName(e.name);
        }
        else if (mPrevLayout == Layout.LAYOUT_BOTH) {
                if (m_game.layoutBoth.mRightOpen != e.group) {
                    m_game.layoutBoth.mLeftOpen = e.group;
                } else {
                    m_game.layoutBoth.mRightOpen = e.group;
                }
                m_game.ChangeLayout(Layout.LAYOUT_BOTH);
                m_game.layoutBoth.SelectElementByName(e.name);
        }
        else {
            m_game.layoutRight.mRightOpen = e.group;
            m_game.ChangeLayout(Layout.LAYOUT_RIGHT);
            m_game.layoutRight.SelectElementByName(e.name);
        }
    }
        
}
