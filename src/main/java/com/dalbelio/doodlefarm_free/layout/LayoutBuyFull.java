/*
 * Screen with one animated button that sends the player to a store page. Its texture loads lazily
 * on the first draw through InitBuyFull, which also logs the visit. Each drawn frame sways the
 * button with a sine rotation. Every 180 frames a 60-frame scale pulse also restarts and fades
 * out. update is empty, so the animation advances only as draw is called.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.SettingsAnim;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class LayoutBuyFull extends LayoutBase {
	/**
	 * Guards InitBuyFull so the texture loads and the screen event is logged once per instance.
	 */
	boolean mBuyFullInit = false;
	Vector<SettingsAnim> anims_buy_full = new Vector();
	SettingsAnim animBtnBuyFull = new SettingsAnim(178, 374);

	/**
	 * Animation counters are static, so they are shared by all instances and carry on when the
	 * screen is reopened.
	 */
	static int      mAnimateBuyTime = 0;
	static float    buyAnimPhase = 0;
	static int buyFrameCounter = 0;
	static int buyPulseFrame = 0;
	static int	spareCounterB = 0;
	static int	spareCounterA = 0;
	static int spareButtonIndex = 0;

	MyGame m_game;

	public LayoutBuyFull(MyGame game){
		m_game = game;
	}

	public void InitBuyFull(){
		if(!mBuyFullInit)
		{
			animBtnBuyFull.Load("interface/btn_buy_full.png");
			anims_buy_full.add(animBtnBuyFull);
			mBuyFullInit = true;
			m_game.LogEvent("BuyFullScr");
		}
	}

	@Override
	public void draw(GL10 gl) {
		if(!mBuyFullInit)
		{
			InitBuyFull();
		}

		if(anims_buy_full.size() != 0)
		{
			// Phase grows 0.1 per frame, so sin(phase) completes a sway about every 63 frames (2π
			// / 0.1).
			buyAnimPhase += .1f;
			animBtnBuyFull.rot = (float)Math.sin(buyAnimPhase);
			if(mAnimateBuyTime > 0)
				mAnimateBuyTime--;

			buyFrameCounter++;
			// restart the pulse every 180 frames
			if(buyFrameCounter %180 == 0)
			{
				mAnimateBuyTime = 60;
				buyPulseFrame = 0;
			}
			// Scale is 1 + sin(0.3·frame)·time/60/4, swinging up to ±0.25 after a restart and
			// fading to 1 as time counts down; frame 5 with time 55 gives 1 + 0.997·0.229 ≈ 1.23.
			animBtnBuyFull.scl = (float)(1.0+Math.sin(buyPulseFrame*.3f)*mAnimateBuyTime/60.0/4.0);
			buyPulseFrame++;
			for(int i  = 0; i < anims_buy_full.size(); i++)
			{
				anims_buy_full.elementAt(i).Draw(gl);
			}
		}
	}

	@Override
	public boolean click(int x, int y) {
		// Before the first draw the list is empty, so taps pass through unconsumed.
		if(anims_buy_full.size() == 0)
			return false;
		if(animBtnBuyFull.Pick(x, y))
		{
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			m_game.LogEvent("BuyFullBtn");
			m_game.m_config.ClickBanner("dfa");
			m_game.openReviewPage("market://details?id=com.example.fullgame");
		}
		// Once loaded, every tap is consumed, on or off the button.
		return true;
	}

	@Override
	public void update(){

	}

	@Override
	public String getTitle() {
		return "Get Full Game";
	}

	@Override
	public int getLayout(){
		return Layout.LAYOUT_BUY_FULL;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}

}
