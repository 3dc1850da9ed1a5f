/*
 * Base for teaser screens: it hides the toolbar and draws nothing, and holds load, timing, stage
 * and quote fields for classes in this package.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.gamemodel.QuoteData;

import javax.microedition.khronos.opengles.GL10;

public class LayoutTeaserBase extends LayoutBase {
    boolean mLoaded = false;
    long mStartTime;
    int mStage;

    QuoteData mQuote;
    float mQuoteTime;

    LayoutTeaserBase() {
    }
    
    @Override
	public boolean HasToolbar() {
        return false;
    }

    @Override
	public void draw(GL10 gl) {
        
   
    }

}
