/*
 * Purchase screen offering three priced credit packs and an offers area, all driven through
 * MyGame. setup preloads the store and logs the visit, and update runs a random sale highlight and
 * polls testInApp each frame. A tap on a pack calls pay, which sets mProcessingPayment on the
 * game. While that flag is true, draw shows an animated "Processing" label, clicks are ignored and
 * no new highlight starts, until the game clears it.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

public class LayoutBuyCredits extends LayoutBase{
	MyGame m_game;
	/**
	 * Static, so the count is shared and kept across screens; it grows by one each processing
	 * frame and is never reset.
	 */
	static int num_dots = 1;
	/**
	 * Hit areas tested by click: the first three map to packs 0 to 2, the last to the offers area.
	 */
	ofRectangle rectPay0 = new ofRectangle(194, 72, 100, 37);
	ofRectangle rectPay1 = new ofRectangle(194, 153, 100, 37);
	ofRectangle rectPay2 = new ofRectangle(194, 231, 100, 37);
	ofRectangle rectPay3 = new ofRectangle(194, 330, 100, 37);

	public LayoutBuyCredits(MyGame game){
		m_game = game;
	}

	@Override
	public void setup(int aLayout) {
		super.setup(aLayout);
		m_game.preloadAppStore();
		m_game.LogEvent("BuyCreditsScr");
	}

	@Override
	public void update(){
		super.update();
		m_game.animSaleHighlight.Update();
		// About a 1 in 100 chance per frame to start the highlight, only when idle and not paying;
		// it then lands on row y 153 or 233.
		if(!m_game.mProcessingPayment && !m_game.animSaleHighlight.mActive && Utils.rand() % 100 == 0)
		{
			m_game.animSaleHighlight.mActive = true;
			m_game.animSaleHighlight.mFrame = 0;
			switch (Utils.rand() % 2)
			{
				case 0: m_game.animSaleHighlight.y = 153; break;
				case 1: m_game.animSaleHighlight.y = 233; break;
			}
		}
		// Called every frame, including while a payment is in progress.
		m_game.testInApp();
	}

	@Override
	public void draw(GL10 gl) {
		if(m_game.mProcessingPayment)
		{
			String pay = "Processing";
			num_dots++;
			// Dots cycle through 1 to 3, changing every 10 frames: num_dots 25 gives 25/10 = 2,
			// then 2 % 3 = 2, so d runs 0 to 2 and adds three dots.
			for(int d = 0; d <= (num_dots/10) % 3; d++){
				pay += ".";
			}
			float w = m_game.font.stringWidth(pay);
			m_game.font.setColor(255,255,255);
			m_game.font.initLabel(gl, pay);
			// Centred horizontally, 20 pixels above the vertical centre.
			m_game.font.drawLabel(gl, pay, m_game.SCR_W/2 - w/2, m_game.SCR_H/2-20);
		}
		else
		{
        	m_game.imageBuyCredits.onDraw(gl, 24,66);
        	// Offers image is placed directly below the credits image.
        	m_game.imageOffers.onDraw(gl, 24,m_game.imageBuyCredits.getHeight()+66);
			m_game.font.setColor(255,255,255);
			String price = m_game.mLocPrice0;
			float w = m_game.font.stringWidth(price);
			m_game.font.initLabel(gl, price);
			// Each price label is centred on x 244 by subtracting half its measured width.
			m_game.font.drawLabel(gl, price, 244.0f - w/2, 101);
			price = m_game.mLocPrice1;
			w = m_game.font.stringWidth(price);
			m_game.font.initLabel(gl, price);
			m_game.font.drawLabel(gl, price, 244.0f - w/2, 181);
			price = m_game.mLocPrice2;
			w = m_game.font.stringWidth(price);
			m_game.font.initLabel(gl, price);
			m_game.font.drawLabel(gl, price, 244.0f - w/2, 261);
			m_game.animSaleHighlight.Draw(gl);
		}
	}

	@Override
	public boolean click(int x, int y){
		if(!m_game.mProcessingPayment)
		{
			if(rectPay0.pick(x, y))
			{
				pay(0);
			}
			else if (rectPay1.pick(x, y))
			{
				pay(1);
			}
			else if (rectPay2.pick(x, y))
			{
				pay(2);
			}
			// A separate if rather than part of the else-if chain, so it is checked whether or not
			// a pack rectangle matched.
			if (rectPay3.pick(x, y))
			{
				m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
				m_game.tapjoyShowOffers();
			}
		}
		// The tap is always consumed, even while processing or when nothing was hit.
		return true;
	}

	void pay(int idx)
	{
		// Set before purchaseCredits so draw and click switch to the processing state at once;
		// this class never clears it. Events are logged as BuyCreditsBtn0 to BuyCreditsBtn2.
		m_game.mProcessingPayment = true;
		m_game.purchaseCredits(idx);
		String buf = "BuyCreditsBtn"+idx;
		m_game.LogEvent(buf);
	}

	public String getTitle()
	{
		return "Get Extra Hints now!";
	}

	@Override
	public int getLayout(){
		return Layout.LAYOUT_BUYCREDITS;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}
}
