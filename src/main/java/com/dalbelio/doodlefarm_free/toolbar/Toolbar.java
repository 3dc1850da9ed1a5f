/*
 * Runs the game's bottom toolbar: it loads the button sprites, counts down the hint recharge
 * timer, draws the buttons the current layout allows, and turns touches into layout changes,
 * sounds, saves and page openings. initToolbar must run before any drawing or clicking, since it
 * loads every image and fills mButtons with back, advanced hint and log, in that order.
 * UpdateToolbar is meant to run once per frame; it advances mHintTimeout by wall-clock time and
 * ticks each button's tap highlight. InitHint and AddExtraHints restart the same timer, and the
 * layout state held by MyGame decides what is drawn and which click handlers run.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import android.graphics.Typeface;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ReactionData;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class Toolbar implements Constants {
	
	MyGame m_game;
	
	public Toolbar(MyGame aMyGame) {
		m_game = aMyGame;
	}
	
	final static int NUM_BUTTONS = 5;
	
	public int mHintNum;
	/**
	 * Hint recharge countdown in 60 Hz ticks; 0 means the countdown has stopped and UpdateToolbar
	 * leaves it alone.
	 */
	public int mHintTimeout = HINT_TIMEOUT;
	public long mLastDailyRecharge = 0;
	/**
	 * Four hours in milliseconds (4*60*60*1000 = 14,400,000).
	 */
	public static long DAILY_RECHARGE = 4*60*60*1000;
	public int mErrorsNum;
	
	/**
	 * 3600 ticks, one minute at 60 ticks per second; InitHint shortens it for early progress and
	 * UpdateToolbar caps the countdown at this value.
	 */
	final static int HINT_TIMEOUT = 60*60;
	final static int HINT2_TIMEOUT = 60*60;
	final static int HINT_TIMEOUT_SEC = 1*60;
	final static int HINT2_TIMEOUT_SEC = 2*60;

	
	/**
	 * Button ids, matched against ToolbarButton.mButton in ClickToolbar.
	 */
	final static int BUTTON_BACK = 0;
	final static int BUTTON_FORWARD = 1;
	final static int BUTTON_HINT = 2;
	final static int BUTTON_HINT3 = 3;
	final static int BUTTON_OFFERS = 4;
	final static int BUTTON_RESET = 5;
	final static int BUTTON_LOG = 6;
	final static int BUTTON_HELP = 7;
	
	final static int BUTTON_HEART = 8;
	final static int BUTTON_DG = 9;
	final static int BUTTON_DD = 10;
	final static int BUTTON_WIKIPEDIA = 11;
	final static int BUTTON_OMG = 12;
	final static int BUTTON_OF = 13;
	final static int BUTTON_ALPHA = 14;
	final static int BUTTON_OPTIONS = 15;
	
	boolean mTimeCheater = false;
	
	/**
	 * Static, so the drag flag and the hint timestamp are shared by every Toolbar instance; a
	 * timestamp of 0 tells UpdateToolbar it has no earlier reading.
	 */
	static boolean mAdvancedHintDrag = false;
	static long mTimeLastHintUpdate = 0;
	public long mLastReset = 0;

	Vector<ToolbarButton> mButtons = new Vector<ToolbarButton>();
	
	/**
	 * The second argument is the slot (0-4), not the id: slots 1, 2, 3 and 4 each hold more than
	 * one button, and the draw and click code picks which one appears by layout and progress.
	 */
	public BackButton btnBack = new BackButton(BUTTON_BACK, 0);

	HintButton btnHint = new HintButton(BUTTON_HINT, 1);
	Hint3Button btnHint3 = new Hint3Button(BUTTON_HINT3, 1);
	ExtraHintButton btnOffers = new ExtraHintButton(BUTTON_OFFERS, 2);
	ToolbarButton btnReset = new ToolbarButton(BUTTON_RESET, 2);

	LogButton btnLog = new LogButton(BUTTON_LOG, 3);
	Sprite imageTap;

	public ToolbarButton btnForward = new ToolbarButton(BUTTON_FORWARD, 4);
	public ToolbarButton btnHelp = new ToolbarButton(BUTTON_HELP, 4);
	
	ToolbarButton btnCredits = new ToolbarButton(BUTTON_HEART, 4);
	ToolbarButton btnDG = new ToolbarButton(BUTTON_DG, 3);
	ToolbarButton btnDD = new ToolbarButton(BUTTON_DD, 4);
	ToolbarButton btnWikipedia = new ToolbarButton(BUTTON_WIKIPEDIA, 4);
	ToolbarButton btnOF = new ToolbarButton(BUTTON_OF, 4);
	ToolbarButton btnAlpha = new ToolbarButton(BUTTON_ALPHA, 3);
	ToolbarButton btnOptions = new ToolbarButton(BUTTON_OPTIONS, 3);
	
	/**
	 * Rises by 0.1 per update in the reaction layout and is clamped to 0..1, so it reaches 1 after
	 * ten updates; SwitchToolbarForReaction sets it back to 0.
	 */
	float mFacebookTime = 0;

	/**
	 * Seconds a tapped button shows the tap image; with 1/60 s taken off per Update that lasts
	 * about six updates.
	 */
	static final float TAP_TIMEOUT = 0.1f;
	ReactionData mReactionToolbar;

	public void initToolbar() {
		Typeface.createFromAsset(
				m_game.getEngine().getContext().getAssets(), "fonts/small.ttf");
        // Shared tap-highlight sprite that ToolbarButton.Draw reaches through the game instance.
        imageTap = m_game.getEngine().createSprite("interface/tap.png");

        btnBack.Load2("toolbar/back.png", "toolbar/menu.png");
        btnHint.Load2("toolbar/hint_03.png", "toolbar/hint_03_glow.png");
        btnHint3.Load2("toolbar/hint_03.png", "toolbar/hint_03_glow.png");
        btnOffers.Load("toolbar/extra_hints.png");
        btnReset.Load("toolbar/reset.png");
        btnLog.Load("toolbar/log.png");
        btnHelp.Load("toolbar/help.png");
        
        btnCredits.Load("toolbar/credits.png");
        btnDG.Load("toolbar/dg_icon.png");
        btnDD.Load("toolbar/dd_icon.png");
        btnWikipedia.Load("options/wikipedia.png");
        btnOF.Load("toolbar/openfeint.png");
        btnAlpha.Load("toolbar/zoom.png");
        btnOptions.Load("toolbar/options.png");
        btnForward.Load("toolbar/forward.png");
        
        // Order matters: index 0 must be the back button, because ClickToolbar checks only index 0
        // in only-back layouts.
        mButtons.add(btnBack);
		mButtons.add(btnHint3);
		mButtons.add(btnLog);
	}

	static long lastTime = System.currentTimeMillis();
	public void UpdateToolbar() {
		long systime = System.currentTimeMillis();

		if (mHintTimeout != 0) {
			if (mTimeLastHintUpdate > 0) {
				// elapsed milliseconds converted to 60 Hz ticks
				long delta = systime - mTimeLastHintUpdate;
				delta *= 60;
				delta /= 1000;
				// Example: 1000 ms elapsed gives 60 ticks and the stamp moves 1000 ms; 25 ms gives
				// 1 tick and the stamp moves (1000+30)/60 = 17 ms, leaving 8 ms for the next call.
				mHintTimeout -= delta;
				
				// The stamp moves by the milliseconds of the ticks taken (rounded), so the part of
				// a tick left over counts towards the next one rather than being lost.
				mTimeLastHintUpdate += (delta * 1000 + 30) / 60;
			} else {
				// First update after the stamp was cleared: take one tick and start timing from
				// now.
				mHintTimeout--;
				mTimeLastHintUpdate = systime;
			}

			// Fires only on the update where the countdown crosses zero, because the clamp below
			// sets it to 0 and the outer check then skips later updates; if another layout is
			// showing at that moment, no sound plays.
			if (mHintTimeout <= 0 && (m_game.mLayout == Layout.LAYOUT_GROUPS
					|| m_game.mLayout == Layout.LAYOUT_LEFT
					|| m_game.mLayout == Layout.LAYOUT_RIGHT
					|| m_game.mLayout == Layout.LAYOUT_BOTH)) {
				m_game.m_soundEng.PlaySnd(SOUND_HINT_RECHARGED);
			}
			
			if (mHintTimeout < 0)
				mHintTimeout = 0;
			
			// Caps any larger value written to the public field at one full recharge.
			if (mHintTimeout > HINT_TIMEOUT) {
				mHintTimeout = HINT_TIMEOUT;
			}
		}

		// A button's tap highlight fades only if its Update runs here.
		for (int i = 0; i < mButtons.size(); i++)
			mButtons.elementAt(i).Update();
		
		btnHelp.Update();
		btnOffers.Update();
		btnReset.Update();
		
		btnDG.Update();
		btnDD.Update();
		btnWikipedia.Update();
		btnOF.Update();
		btnAlpha.Update();
		btnOptions.Update();
		
		btnForward.Update();
		
		if (m_game.mLayout == Layout.LAYOUT_REACTION) {
			mFacebookTime = m_game.ofClamp(mFacebookTime + 0.1f, 0, 1);
		}
	}

	public void DrawToolbar(GL10 gl) {

		// Buttons sharing a slot are kept apart by layout flags and progress, e.g. reset replaces
		// offers in slot 2 once all elements are found.
		if (m_game.mCurrentLayout.HasToolbar()) {
			if (m_game.mCurrentLayout.HasCreditsButton())
				btnCredits.Draw(gl);
			if (m_game.mCurrentLayout.HasOptionsButton())
				btnOptions.Draw(gl);
			if (m_game.mCurrentLayout.HasAlphaButton())
				btnAlpha.Draw(gl);
			if (m_game.mCurrentLayout.HasFeatureButton()) {
				btnDG.Draw(gl);
				btnDD.Draw(gl);
			}
			if (m_game.mCurrentLayout.HasWikiButton())
				btnWikipedia.Draw(gl);
			if (m_game.mLayout == Layout.LAYOUT_SETTINGS)
				btnOF.Draw(gl);
			if (m_game.mLayout == Layout.LAYOUT_HELP)
				btnForward.Draw(gl);

			// Only-back layouts show just back; otherwise the grouped buttons, help, and either
			// reset or offers are drawn.
			if (m_game.mCurrentLayout.HasOnlyBackButton())
				btnBack.Draw(gl);
			else {
				final int count = mButtons.size();
				for (int i = 0; i < count; i++) {
					ToolbarButton button = mButtons.elementAt(i);
					button.Draw(gl);
				}
				
				if (isAllElementsFound() == true)
					btnReset.Draw(gl);
				else
					btnOffers.Draw(gl);
			
				btnHelp.Draw(gl);
			}
		}
	}

	/**
	 * Returns true and sets mAdvancedHintDrag only when the layout has a toolbar, is not only-back
	 * and btnHint3.ClickAdvanced hits; a miss clears the flag, while a layout without a toolbar
	 * leaves it as it was.
	 */
	public boolean StartDragToolbar(int x, int y) {
		if (m_game.mCurrentLayout == null)
			return false;
		
		if (m_game.mCurrentLayout.HasToolbar()) {
			boolean bMain = m_game.mCurrentLayout.HasOnlyBackButton();

			if (!bMain && btnHint3.ClickAdvanced(x, y)) {
				mAdvancedHintDrag = true;
				return true;
				
			} else
				mAdvancedHintDrag = false;
		}
		
		return false;
	}
	
	/**
	 * Handlers run in a fixed order and the first that takes the touch returns true, so
	 * overlapping slots resolve by this order; nothing is handled while a dialog is open. Expects
	 * mCurrentLayout to be set. Help, reset and offers at the end act on the touch, but the method
	 * still returns false.
	 */
	public boolean ClickToolbar(int x, int y) {
		if (m_game.mCurrentLayout.HasToolbar() == false)
			return false;
		
		if (m_game.m_mainMenu.IsDlg())
			return false;
		
		if (m_game.mLayout == Layout.LAYOUT_GROUPS
				|| m_game.mLayout == Layout.LAYOUT_LEFT
				|| m_game.mLayout == Layout.LAYOUT_RIGHT
				|| m_game.mLayout == Layout.LAYOUT_BOTH) {
			// A 32x32 square at the top-right corner of the screen opens the alphabet in the four
			// play layouts, before any button is checked.
			ofRectangle rectAlphaLook = new ofRectangle(m_game.SCR_W - 32, 0, 32, 32);
			
			if (rectAlphaLook.pick(x, y)) {
				m_game.ChangeLayout(Layout.LAYOUT_ALPHABET);
				return true;
			}
		}
		
		if (m_game.mLayout == Layout.LAYOUT_REACTION) {
		}
		
			// Runs in any layout with a wiki button and passes the reaction stored by
			// SwitchToolbarForReaction.
			if (m_game.mCurrentLayout.HasWikiButton() && btnWikipedia.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.wikiOpen(mReactionToolbar);
				
				m_game.LogEvent("WikiReaction");
				return true;
			} 
		
		if (m_game.mLayout == Layout.LAYOUT_SETTINGS) {
			if (btnOF.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.openfeintOpen();
				return true;
			}
		}
		
		if (m_game.mLayout == Layout.LAYOUT_HELP) {
			if (btnForward.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.ChangeLayout(Layout.LAYOUT_HELP2);
				return true;
			}
		}
		
		if (m_game.mCurrentLayout.HasCreditsButton() && btnCredits.Click(x, y)) {
			m_game.m_soundEng.PlaySnd(SOUND_CLICK);
			m_game.ChangeLayout(Layout.LAYOUT_CREDITS);
			
			return true;
		}
		
		if (m_game.mCurrentLayout.HasAlphaButton() && btnAlpha.Click(x, y)) {
			m_game.m_soundEng.PlaySnd(SOUND_CLICK);
			m_game.ChangeLayout(Layout.LAYOUT_ALPHABET);
			
			return true;
		}
		
		if (m_game.mCurrentLayout.HasOptionsButton() && btnOptions.Click(x, y)) {
			m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
				
			return true;
		}

		// Each feature button opens its page and records the banner click under its banner id.
		if (m_game.mCurrentLayout.HasFeatureButton()) {
			if (btnDG.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.openReviewPage(m_game.m_feature.mDoodleGodURL);
				
				m_game.m_config.ClickBanner(m_game.m_feature.mDoodleGodBannerID);
				return true;
				
			} else if (btnDD.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.openReviewPage(m_game.m_feature.mDoodleDevilURL);
				
				m_game.m_config.ClickBanner(m_game.m_feature.mDoodleDevilBannerID);
				return true;
			}
		}
		
		final boolean bMain = m_game.mCurrentLayout.HasOnlyBackButton();
		
		// In only-back layouts the loop stops after index 0, so only back can be hit.
		for (int i = 0; i < mButtons.size(); i++) {
			if (bMain && i > 0)
				break;
			
			if (mButtons.elementAt(i).Click(x, y)) {
				switch (mButtons.elementAt(i).mButton) {
				// Back goes up one level: help screens step back in order, wiki and alphabet
				// return to the layout they were opened from, and any other layout either saves
				// game and config and goes to the main menu (only-back layouts), or goes to
				// groups, or to the main menu when already on groups.
				case BUTTON_BACK:
					if (m_game.mLayout == Layout.LAYOUT_HELP) {
						m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
					} else if (m_game.mLayout == Layout.LAYOUT_HELP2) {
						m_game.ChangeLayout(Layout.LAYOUT_HELP);
					} else if (m_game.mLayout == Layout.LAYOUT_BUYCREDITS) {
						m_game.ChangeLayout(Layout.LAYOUT_EXTRA_HINTS);
					} else if (m_game.mLayout == Layout.LAYOUT_WIKI) {
						m_game.ChangeLayout(m_game.mCurrentLayout.mPrevLayout);
					} else if (m_game.mLayout == Layout.LAYOUT_ALPHABET) {
						m_game.ChangeLayout(m_game.mCurrentLayout.mPrevLayout);
					} else if (m_game.mLayout == Layout.LAYOUT_EXTRA_HINTS || m_game.mLayout == Layout.LAYOUT_REACTION) {
						m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
					} else { 
						if (bMain) {
							m_game.Save();
							m_game.m_config.SaveConfig();
							
							m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
						} else {
							if (m_game.mLayout != Layout.LAYOUT_GROUPS)
								m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
							else
								m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
						}
					}

					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
					break;

				case BUTTON_HINT:
					if (isAllElementsFound() == true) {
						m_game.ChangeLayout(Layout.LAYOUT_GAMEOVER);
					} else {
						if (mHintTimeout != 0) {
							m_game.ShowHint(0);
							
							InitHint();
							m_game.m_config.SaveConfig();
						} else {
							m_game.m_soundEng.PlaySnd(SOUND_WRONG_CLICK);
						}
					}
					break;

				// From the extra-hints screen it returns to groups first; with all elements open
				// and advanced mode off it shows hint 1, otherwise it toggles advanced mode.
				case BUTTON_HINT3:
					if (m_game.mLayout == Layout.LAYOUT_EXTRA_HINTS) {
						m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
					}
					
					if ((btnHint3.mAdvanced == false
						&& m_game.mNumOpenElements == m_game.GetTotalElements())) {
						m_game.ShowHint(1);
					} else {
						btnHint3.mAdvanced = !btnHint3.mAdvanced;
					}
					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
					break;

				case BUTTON_LOG:
					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
					if (m_game.mLayout != Layout.LAYOUT_LOG)
						m_game.ChangeLayout(Layout.LAYOUT_LOG);
					else
						m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
					break;
					
				}
				return true;
			}
		}
		
		// Only-back layouts stop here, so the help area in slot 4 and the reset or offers area in
		// slot 2 don't react.
		if (bMain) 
			return false;
		
		if (btnHelp.Click(x, y)) {
			if (m_game.mLayout == Layout.LAYOUT_HELP)
				m_game.ChangeLayout(Layout.LAYOUT_HELP2);
			else
				m_game.ChangeLayout(Layout.LAYOUT_HELP);
				
			m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		}
		
		// Slot 2 acts as reset once everything is found, opening settings only in the main quest;
		// otherwise it toggles between the extra-hints screen and groups.
		if (isAllElementsFound() == true) {
			if (btnReset.Click(x, y) && m_game.mQuest == MyGame.QUEST_MAIN)
				m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
		} else {
			if (btnOffers.Click(x, y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				
				if (m_game.mLayout == Layout.LAYOUT_EXTRA_HINTS) {
					m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
				} else {
					m_game.ChangeLayout(Layout.LAYOUT_EXTRA_HINTS);
				}
			}
		}
			
		return false;
	}
	
	/**
	 * True when the open-element count equals the total, or when a non-main quest's progress is
	 * exactly 1.0f.
	 */
	boolean isAllElementsFound() {
		return m_game.mNumOpenElements == m_game.m_totalElements || (m_game.mQuest != MyGame.QUEST_MAIN && m_game.mQuestProgress == 1.0f);
	}

	/**
	 * Sizes the countdown by progress: up to 10 open elements gives 3600/3 = 1200 ticks (20 s), up
	 * to 20 gives 1800 (30 s), 100 or more gives HINT2_TIMEOUT, otherwise 3600. With every element
	 * open it is 0, which stops the countdown. The stamp is set to now so the next update counts
	 * from here.
	 */
	public void InitHint() {
		mHintTimeout = HINT_TIMEOUT;
		
		if (m_game.mNumOpenElements <= 10)
			mHintTimeout /= 3;
		else if (m_game.mNumOpenElements <= 20)
			mHintTimeout /= 2;
		else if (m_game.mNumOpenElements >= 100) {
				mHintTimeout = HINT2_TIMEOUT;			
		}
		
		if (m_game.mNumOpenElements == m_game.GetTotalElements())
			mHintTimeout = 0;
		
		mTimeLastHintUpdate = System.currentTimeMillis();
	}

	/**
	 * aNumHints may be negative; the total is floored at 0, then the hint timer restarts and the
	 * config is saved.
	 */
	public void AddExtraHints(int aNumHints) {
		m_game.mExtraHints += aNumHints;
		
		m_game.mExtraHints =  Math.max(0,m_game.mExtraHints);
		InitHint();
		
		m_game.m_config.SaveConfig();
	}

	/**
	 * Keeps the reaction for the wiki button and restarts the mFacebookTime ramp.
	 */
	public void SwitchToolbarForReaction(ReactionData aReaction) {
		mReactionToolbar = aReaction;
		
		mFacebookTime = 0;
	}
}
