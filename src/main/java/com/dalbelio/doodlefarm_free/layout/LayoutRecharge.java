/*
 * Draws the recharge screen: the background, the buy-credits animation, the player's money, and
 * either "(get it now)" or a countdown to the next daily recharge. update clears the one-shot cash
 * tip flag and saves the config, then steps the animation. Taps go to the buy-credits layout, the
 * offer wall, or the main menu, the last only when the recharge is due.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.toolbar.Toolbar;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

public class LayoutRecharge extends LayoutBase {

    MyGame m_game;

    public LayoutRecharge(MyGame game) {
        m_game = game;
    }

    @Override
    public String getTitle() {
        return " ";
    }

    @Override
    public int getLayout() {
        return Layout.LAYOUT_RECHARGE;
    }

    /**
     * Tap areas; rectRecharge covers the band where the countdown or "(get it now)" is drawn.
     */
    ofRectangle rectTapJoy = new ofRectangle(10, 292, 300, 50);
    ofRectangle rectRecharge = new ofRectangle(15, 360, 282, 58);

    @Override
    public boolean HasOnlyBackButton() {
        return false;
    }

    @Override
	public void draw(GL10 gl) {
        m_game.imageRechargeScr.onDraw(gl, 0.0f, 0.0f);
        m_game.animBuyCredits.Draw( gl);

        String buf = "";
        buf += m_game.mMoney;
        m_game.font.setColor(75, 61, 61);
        float sw = m_game.font.stringWidth(buf);
        m_game.font.drawString(gl, buf, 4 + 160.0f, 126.0f);
        // Dividing by 1000 below turns this difference into seconds, so both it and DAILY_RECHARGE
        // count milliseconds.
        long time_diff = Utils.time(0) - m_game.m_toolbar.mLastDailyRecharge;
        m_game.fontAuthor.setColor(75, 61, 61);

        if (time_diff > Toolbar.DAILY_RECHARGE) {
            buf = "(get it now)";
            sw = m_game.fontAuthor.stringWidth(buf);
            m_game.fontAuthor.drawString( gl,buf, 180 - sw / 2, 404.0f);
        } else {
            // e.g. 3725 s left gives hours 1, min_left 62, minutes 2 and seconds 5, drawn as "1 :
            // 02 : 05".
            long time_left = (Toolbar.DAILY_RECHARGE - time_diff) / 1000;
            long min_left = time_left / 60;
            int hours = (int) (time_left / 3600L);

            int minutes = (int) ((min_left) % 60L);
            int seconds = (int) (time_left % 60L);

            String countdown = String.format("%d : %02d : %02d", hours, minutes, seconds);
            sw = m_game.font.stringWidth(countdown);
            m_game.font.drawString( gl,countdown,  180 - sw / 2, 414.0f);
        }
    }

    @Override
	public void update() 
    {
        if (m_game.mShowCashTip2) {
            m_game.mShowCashTip2 = false;
            m_game.m_config.SaveConfig();
            m_game.LogEvent("CashTip2");
        }
        m_game.animBuyCredits.Update();
    }

    @Override
	public boolean click(int x, int y) {
        if (m_game.animBuyCredits.pick(x, y)) {
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
            if( m_game.m_lockGame ){
            	// The back target stored for the buy-credits screen depends on m_lockGame.
            	m_game.mToolbarBackLayout = 13;
            }else{
            	m_game.mToolbarBackLayout = 1;
            }
            m_game.ChangeLayout(Layout.LAYOUT_BUYCREDITS);
        } else
        if (rectTapJoy.pick(x, y)) {
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
            m_game.tapjoyShowOffers();
        }
        else
        if (rectRecharge.pick(x, y)) {
            // Same test as in draw, so this tap only acts while "(get it now)" is shown.
            if (Utils.time(0) - m_game.m_toolbar.mLastDailyRecharge > Toolbar.DAILY_RECHARGE)
                m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
        }
        // Every tap returns true, whether or not it hit an area.
        return true;
    }

}
