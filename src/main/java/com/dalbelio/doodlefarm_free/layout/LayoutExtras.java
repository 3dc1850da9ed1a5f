/*
 * Shows the Extras screen: two mini-game panels, loaded once in setup and drawn from anims_extras,
 * plus the main menu's shared dialog. A tap on a play rectangle switches straight to the Tetrix or
 * match layout. A reset rectangle needs two taps: the first shows a confirm dialog and sets a
 * static flag, and the second switches layout. Every other tap clears both flags and hides the
 * dialog, so a pending confirmation lasts only until the next tap elsewhere.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.SettingsAnim;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class LayoutExtras extends LayoutBase{

	MyGame m_game;
	public LayoutExtras(MyGame game) {
		m_game = game;
	}
	
	/**
	 * Guards the one-time load, so calling setup again does not add the two animations to
	 * anims_extras a second time.
	 */
	boolean mExtrasInit = false;
	
    Vector<SettingsAnim> anims_extras = new Vector<SettingsAnim>();
	SettingsAnim animExtrasTetrix = new SettingsAnim(8,46);
	SettingsAnim animExtrasBejoined = new SettingsAnim(9,225);
	
	ofRectangle rectTetrixPlay = new ofRectangle(257, 74,50,50);
	ofRectangle rectTetrixReset = new ofRectangle(257, 130,50,50);
	ofRectangle rectMatch2Play = new ofRectangle(257, 253,50,50);
	ofRectangle rectMatch2Reset = new ofRectangle(257, 311,50,50);
	
	/**
	 * Static, so the confirmation state is shared by every instance and survives layout changes;
	 * setup clears only the Tetrix flag.
	 */
	static boolean mTetrixResetConfirm = false;
	static boolean mMatchResetConfirm = false;

	@Override
	public void setup(int aLayout) {
		mTetrixResetConfirm = false;
		m_game.m_mainMenu.HideDlg();
		if (!mExtrasInit){
			animExtrasTetrix.Load("extras/tetrix.png");
			animExtrasBejoined.Load("extras/bejoined.png");
			anims_extras.add(animExtrasTetrix);
			anims_extras.add(animExtrasBejoined);
			mExtrasInit = true;
		}
	}

	public void draw(GL10 gl) {
		if (anims_extras.size()==0)
			return;
		for (int i=0; i<anims_extras.size(); i++){
			anims_extras.elementAt(i).Draw(gl);
		}
		m_game.m_mainMenu.DrawDlg(gl);
	}

	public void update() {
		m_game.m_mainMenu.UpdateDlg();
	}

	public String getTitle() {
		return "Extras:";
	}

	public boolean click(int x, int y) {
		if (anims_extras.size()==0)
			return false;
		
		if (rectTetrixReset.pick(x, y)){
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			// Arming one reset disarms the other, so a Tetrix reset tap after a match prompt
			// starts a new confirmation instead of confirming.
			if (!mTetrixResetConfirm){
				m_game.m_mainMenu.ShowDlg("Tap Reset again to confirm\nor anywhere else to cancel.");
				mTetrixResetConfirm = true;
				mMatchResetConfirm = false;
				return true;
			} else{
				// After switching, execution falls through to the code below, which clears both
				// flags and hides the dialog.
				m_game.ChangeLayout(Layout.LAYOUT_TETRIX);
			}
		}
		
		if (rectMatch2Reset.pick(x, y)){
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			// Confirmed like the first game's reset.
			if (!mMatchResetConfirm){
				m_game.m_mainMenu.ShowDlg("Tap Reset again to confirm\nor anywhere else to cancel.");
				mMatchResetConfirm = true;
				mTetrixResetConfirm = false;
				return true;
			} else{
				m_game.ChangeLayout(Layout.LAYOUT_MATCHDIRECT);
			}
		}
		
		// Reached by every tap except a first reset tap, which is how tapping anywhere else
		// cancels a pending confirmation.
		mMatchResetConfirm = false;
		mTetrixResetConfirm = false;
		m_game.m_mainMenu.HideDlg();

		if (rectTetrixPlay.pick(x, y)){
			m_game.ChangeLayout(Layout.LAYOUT_TETRIX);
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			return true;
		}
		if (rectMatch2Play.pick(x, y)){
			m_game.ChangeLayout(Layout.LAYOUT_MATCHDIRECT);
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			return true;
		}
		
		// Taps outside all four rectangles still count as handled.
		return true;
	}

	public int getLayout() {
		return Layout.LAYOUT_EXTRAS;
	}
	
	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}

	@Override
	public boolean HasThanksButton() {
		return true;
	}
	
	@Override
	public boolean HasNewsButton() {
		return true;
	}
	
}
