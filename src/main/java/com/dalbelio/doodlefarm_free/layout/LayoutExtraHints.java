/*
 * Shows the extra-hints offer: the player's hint count, the recharge countdown, and buttons to buy
 * more or spend one hint to skip the wait. The sprites are created and loaded in the constructor,
 * draw() reads the toolbar timer and hint count each frame, and click() either switches layout or
 * spends a hint.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.SettingsAnim;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

public class LayoutExtraHints extends LayoutBase {
	
	SettingsAnim animButtonExtraHints,
				animUnderHints,
				animGlowLamp,
				animClock,
				animRechargeBtn,
				animRecharge;
	
	/**
	 * Vertical shift applied to the clock, lamp and recharge pieces and to the recharge text,
	 * moving them up by 15.
	 */
	int off=15;		
	boolean mExtraHintsInit = false;
	
	MyGame m_game;
	
	public LayoutExtraHints(MyGame game) {
		m_game=game;	
		
		animButtonExtraHints = new SettingsAnim(20,334);
		animUnderHints = new SettingsAnim(127,66);
		animGlowLamp = new SettingsAnim(97,214-off);
		animClock = new SettingsAnim(126,167-off);
		animRechargeBtn = new SettingsAnim(94,211-off);
		animRecharge = new SettingsAnim(26,176-off);
		// Loads the images right away; the flag makes the check in draw() a no-op afterwards.
		InitExtraHints();
	}


	public String getTitle() { return "Extra Hints:"; }
	
	@Override
	public int getLayout() {
		return Layout.LAYOUT_EXTRA_HINTS;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return false;
	}
	   
	@Override
	public void draw(GL10 gl) {
		if (!mExtraHintsInit) InitExtraHints();
		float sw;
		String text1;
		
		animButtonExtraHints.Draw(gl);
		animClock.Draw(gl);
		animUnderHints.Draw(gl);
		animRecharge.Draw(gl);
		animRechargeBtn.Draw(gl);
		animUnderHints.Draw(gl);
		
		
		// The glow marks that a recharge is possible, using the same condition click() checks
		// before spending a hint.
		if (m_game.m_toolbar.mHintTimeout > 0 && m_game.mExtraHints > 0) {
			animGlowLamp.Draw(gl);			
        }
		
		
		// Hint count centred on x 166, the same centre used by the labels below.
		String buf="";
		buf+=m_game.mExtraHints;
		sw = m_game.font.stringWidth2(buf);
        m_game.font.setColor(255, 255, 255, 255);
        m_game.font.drawString(gl, buf, (int)(166-sw/2), 90);
        
        m_game.font.setColor(48, 38, 25,255);
        // The empty middle line leaves a gap in the label, drawn around the count.
        text1="Currently you have\n\nextra hints.";
        m_game.font.initLabel(gl, text1, true);
        sw= m_game.font.getLabelWidth(text1);
        m_game.font.drawLabel(gl, text1, 166-sw/2, 70);
        
        m_game.font.setColor(95, 125, 89,255);
        text1="With extra hints you don't\nneed to wait for recharge.";
        m_game.font.initLabel(gl, text1, true);
        sw= m_game.font.getLabelWidth(text1);
        m_game.font.drawLabel(gl, text1, 166-sw/2, 145-off);
        
        // mHintTimeout is read as frames at 60 per second. For example, 4530 gives sec 75, then
        // min 1 and sec 15, shown as "1:15"; 300 gives "0:05" through the zero-padding branch.
        int sec = m_game.m_toolbar.mHintTimeout / 60;
        int min = sec / 60;
        sec %= 60;
        
        if (sec >= 10) {
        	buf=min + ":" + sec;
        } else {
        	buf=min + ":0" + sec;
        }
        
	    sw = m_game.font.stringWidth2(buf);
        m_game.font.setColor(0, 0, 0, 255);
        m_game.font.drawString(gl, buf, 164-sw/2, 191);
        m_game.font.setColor(255, 255, 255, 255);	
		
	}
	
	 @Override
	 public boolean click(int x, int y) {
		 
		if (animButtonExtraHints.Pick(x,y)) {
	    	m_game.ChangeLayout(Layout.LAYOUT_BUY_FULL);
		} else if (animRechargeBtn.Pick(x, y)) {
	    	// Needs both a running timeout and at least one hint; it spends one hint and clears
	    	// the timer, otherwise the tap does nothing.
	    	if (m_game.m_toolbar.mHintTimeout > 0 && m_game.mExtraHints>0) {
	    		m_game.m_toolbar.AddExtraHints(-1);
	    		m_game.m_toolbar.mHintTimeout = 0;
	    		m_game.m_soundEng.PlaySnd(Constants.SOUND_HINT_RECHARGED);
	    	} 
		} 
		
		return true;
	}
	 
	void InitExtraHints() {  
		if (mExtraHintsInit) return;
		animButtonExtraHints.Load("interface/offers/moreextra_button.png");
		animClock.Load("interface/offers/clock.png");
		animUnderHints.Load("interface/offers/under_hints.png");
		animRecharge.Load("interface/offers/recharge.png");
		animRechargeBtn.Load("interface/offers/recharge_button.png");
		animGlowLamp.Load("interface/offers/glow_lamp.png");
		mExtraHintsInit=true;
		m_game.LogEvent("ExtraHintsScr");
	}
	
	@Override
	public void update() {
		// Called every frame while this screen is shown.
		m_game.testInApp();
	}
}
