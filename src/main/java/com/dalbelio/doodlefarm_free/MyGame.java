/*
 * Runs the whole game from one object that the engine calls for updates, drawing, touches and
 * keys, and that other classes reach through getInstance. Startup is spread over frames: while in
 * the loading state, each update runs one loading step, and when the last step succeeds the next
 * state becomes the game state. In play, touches are scaled to design coordinates and passed
 * through StartDragElements, DragElements and EndDragElements to the toolbar, the current layout
 * and DoReaction. DoReaction matches two elements against the reaction list, marks the results
 * found and saves them to shared preferences. ChangeLayout swaps the active layout and transition
 * animation, and UpdateElements_ and DrawElements tick and render whichever pair is current.
 */
package com.dalbelio.doodlefarm_free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.flurry.android.FlurryAgent;
import com.dalbelio.doodlefarm_free.animation.AnimationBase;
import com.dalbelio.doodlefarm_free.animation.AnimationCollide;
import com.dalbelio.doodlefarm_free.animation.AnimationFlash;
import com.dalbelio.doodlefarm_free.animation.AnimationMoveGroups;
import com.dalbelio.doodlefarm_free.animation.AnimationNoMoney;
import com.dalbelio.doodlefarm_free.animation.AnimationNoReaction;
import com.dalbelio.doodlefarm_free.animation.AnimationShake;
import com.dalbelio.doodlefarm_free.billing.DalbeLioBilling;
import com.dalbelio.doodlefarm_free.billing.DalbeLioPurchaseObserver;
import com.dalbelio.doodlefarm_free.feature.Feature;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.GroupData;
import com.dalbelio.doodlefarm_free.gamemodel.Quote;
import com.dalbelio.doodlefarm_free.gamemodel.ReactionData;
import com.dalbelio.doodlefarm_free.gamemodel.Tables;
import com.dalbelio.doodlefarm_free.gamemodel.TeaserTexts;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.layout.LayoutAlphabet;
import com.dalbelio.doodlefarm_free.layout.LayoutBase;
import com.dalbelio.doodlefarm_free.layout.LayoutBuyCredits;
import com.dalbelio.doodlefarm_free.layout.LayoutBuyFull;
import com.dalbelio.doodlefarm_free.layout.LayoutCredits;
import com.dalbelio.doodlefarm_free.layout.LayoutExtraHints;
import com.dalbelio.doodlefarm_free.layout.LayoutExtras;
import com.dalbelio.doodlefarm_free.layout.LayoutGameover;
import com.dalbelio.doodlefarm_free.layout.LayoutGroups;
import com.dalbelio.doodlefarm_free.layout.LayoutHelp;
import com.dalbelio.doodlefarm_free.layout.LayoutHelp2;
import com.dalbelio.doodlefarm_free.layout.LayoutHint;
import com.dalbelio.doodlefarm_free.layout.LayoutLog;
import com.dalbelio.doodlefarm_free.layout.LayoutMainMenu;
import com.dalbelio.doodlefarm_free.layout.LayoutNewElements;
import com.dalbelio.doodlefarm_free.layout.LayoutPin;
import com.dalbelio.doodlefarm_free.layout.LayoutReaction;
import com.dalbelio.doodlefarm_free.layout.LayoutRecharge;
import com.dalbelio.doodlefarm_free.layout.LayoutSettings;
import com.dalbelio.doodlefarm_free.layout.LayoutTeaserUFO;
import com.dalbelio.doodlefarm_free.layout.LayoutWiki;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.toolbar.Toolbar;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.ui.Dashboard;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.Engine;
import org.daltania.engine.Game;
import org.daltania.engine.GameActivity;
import org.daltania.engine.Text.GLFont;
import org.daltania.engine.sprite.Sprite;
import org.daltania.engine.texture.Texture;
import org.daltania.engine.util.Debug;

/**
 * Implementing TapjoyNotifier lets tapjoyUpdate pass this object to Tapjoy, which reports balances
 * back through getUpdatePoints or getUpdatePointsFailed. Names used here but not declared in this
 * class, such as GS_MAIN_LOAD, status_bar, FPS and the SOUND_ ids, come from the implemented
 * Constants or the inherited Game.
 */
public class MyGame extends Game implements Constants, TapjoyNotifier {

	/**
	 * How long after an empty tap a second empty tap still counts. EndDragElements sets
	 * mEmptyClickTimeout to this, and each update pass lowers the timeout by 1/60.
	 */
	static final float EMPTY_CLICK_TIMEOUT = 1.0f;
	/**
	 * Starting value of mFlickerTitle set by SetTitle. DrawElements switches the title between
	 * white and red while the value stays above zero.
	 */
	static final float FLICKER_TITLE = 0.5f;
	/**
	 * Frame styles that UpdateElementFrames gives elements and DrawDraggedElement draws: OK uses
	 * the black border, FINAL the grey one and FUTURE the dotted one. FRAME_NONE has no case in
	 * DrawDraggedElement, so no border is drawn for it.
	 */
	public static final int FRAME_OK = 0;
	public static final int FRAME_FINAL = 1;
	public static final int FRAME_FUTURE = 2;
	public static final int FRAME_NONE = 3;
	static final int SAVE_INTERVAL = 600;
	/**
	 * How long a SetTitle text replaces the layout's own title in DrawElements, counted down in
	 * the update passes.
	 */
	static final float TEXT_TIMEOUT = 3.0f;

	/**
	 * Set by the constructor, so the most recently constructed game is the one getInstance
	 * returns.
	 */
	public static MyGame m_instance;

	static int save_timeout = SAVE_INTERVAL;

	public Feature m_feature;
	public Sprite m_elementsBkg;
	public boolean m_lockGame = false;
	public boolean m_needTestInApp = true;

	public MenuAnim animBuyCredits;
	AnimationCollide animCollide;
	AnimationFlash animFlash;
	AnimationMoveGroups animMoveGroups;
	AnimationNoMoney animNoMoney;
	AnimationNoReaction animNoReaction;
	public SettingsAnim animSaleHighlight;
	AnimationShake animShake;
	public GLFont elem_font;
	Sprite fc;
	public GLFont font;
	public GLFont fontAuthor;
	public GLFont fontMedium;
	public GLFont fontSmall;
	public GLFont fontSmall_;
	public Sprite imageAlphaLook;
	public Sprite imageBorder;
	public Sprite imageBuyCredits;
	public Sprite imageCheck;
	public Sprite imageEqual;
	public Sprite imageFarmerHint;
	public Sprite imageFrameBlack;
	public Sprite imageFrameDot;
	public Sprite imageFrameGrey;
	public Sprite imageGroupSelect;
	public Sprite imageHelp2;
	public Sprite imageLine;
	public Sprite imageNewElement;
	public Sprite imageOffers;
	public Sprite imagePlus;
	public Sprite imageQuestion;
	public Sprite imageRechargeScr;
	public Sprite imageScroller;
	public Sprite imageThanks;
	LayoutAlphabet layoutAlphabet;
	public LayoutGroups layoutBoth;
	LayoutBuyCredits layoutBuyCredits;
	LayoutBuyFull layoutBuyFull;
	LayoutCredits layoutCredits;
	LayoutExtraHints layoutExtraHints;
	LayoutExtras layoutExtras;
	LayoutGameover layoutGameover;
	public LayoutGroups layoutGroups;
	LayoutHelp layoutHelp;
	LayoutHelp2 layoutHelp2;
	LayoutHint layoutHint;
	public LayoutGroups layoutLeft;
	LayoutLog layoutLog;
	LayoutMainMenu layoutMainMenu;
	LayoutNewElements layoutNewElements;
	LayoutPin layoutPin;
	LayoutReaction layoutReaction;
	LayoutRecharge layoutRecharge;
	public LayoutGroups layoutRight;
	LayoutSettings layoutSettings;
	LayoutTeaserUFO layoutTeaser;
	LayoutWiki layoutWiki;
	public Sprite mBkg;
	public Sprite mBkgBuyFull;
	public Sprite mBkgInGame;
	public Sprite mBkgReaction;
	public Sprite mBkgTutorial;
	public Sprite mBkgWiki;
	AnimationBase mCurrentAnim;
	public LayoutBase mCurrentLayout;
	public boolean mNewElement;
	public boolean mNewGroup;
	public int mNumOpenElements;
	public int mQuest;
	public float mQuestProgress;
	String mText;
	public Achievements m_achievements;
	public Config m_config;
	public Episodes m_episodes;
	public Sprite m_imageBlank;
	public Layout m_layout;
	public Localize m_localize;
	public LogDG m_logDG;
	public MainMenu m_mainMenu;
	public Quote m_quotes;
	public Reactions m_reactions;
	public Settings m_settings;
	public Sound m_soundEng;
	public TeaserTexts m_teaserTexts;
	public Toolbar m_toolbar;
	public Tutorial m_tutorial;
	public int m_content = 1;
	public boolean m_drawADHelp = true;
	boolean m_webOpen = false;
	/**
	 * Defaults for a 320x480 design screen. Loading step 0 replaces them with the engine's pad
	 * sizes and recomputes MAX_H, because the initializer below only saw these defaults.
	 */
	public int SCR_H = 480;
	public int SCR_W = 320;
	public int MAX_H = SCR_H - status_bar - tool_bar;
	public int MAX_W = SCR_W;
	/**
	 * Divisors that turn raw touch coordinates into design coordinates in onTouch. For example, a
	 * 480-pixel-wide screen without HD gives 480/320 = 1.5, so a touch at x 300 maps to 200.
	 */
	public float m_scaleW = 1.0f;
	public float m_scaleH = 1.0f;
	/**
	 * Pixel sizes of group and element images. HD raises them to 192 and 85. ELEMENT_SZ also sets
	 * the drop tolerance in EndDragElements (64/3 = 21, 85/3 = 28 with integer division) and the
	 * 1.2x size of a dragged element.
	 */
	public int GROUP_SZ = 128;
	public int ELEMENT_SZ = 64;
	/**
	 * Starts at -1, so the first onUpdate matches no case in UpdateElements and only switches to
	 * GS_MAIN_LOAD. The first loading step therefore runs on the second update, and onDraw draws
	 * nothing until then.
	 */
	private int m_appState = -1;
	private int m_nextAppState = GS_MAIN_LOAD;
	private volatile int m_loadStep = 0;
	float mFlickerNewElement = 0.0f;
	float mFlickerNewGroup = 0.0f;
	float mFlickerTitle = 0.0f;
	public int mLayout = Layout.LAYOUT_MAIN_MENU;
	/**
	 * Element under the finger since touch-down. It is set by StartDragElements through
	 * PickElement and cleared when a drop is resolved. DrawElements uses it to draw the floating
	 * copy.
	 */
	RenderedElement mDraggedElement = null;
	int mDragX = 0;
	int mDragY = 0;
	public RenderedElement mSelectedElement = null;
	boolean mEmptyDrag = false;
	int mStartDragX = 0;
	int mStartDragY = 0;
	/**
	 * Empty-tap counter and its window. A second empty tap while mEmptyClickTimeout is above zero
	 * returns to the groups layout. When the timeout runs out, the update passes reset the count
	 * to zero.
	 */
	int mNumEmptyClicks = 0;
	float mEmptyClickTimeout = 0.0f;
	float mTextTimeout = 0.0f;
	/**
	 * Gates all touch and key input. It stays false until InitElements finishes in loading step 6,
	 * so earlier events return unhandled.
	 */
	public volatile boolean gElementsInit = false;
	public Sprite imageHint1 = null;
	public Sprite imageHint2 = null;
	public boolean mSound = true;
	public boolean mMusic = true;
	public boolean mVoice = true;
	public boolean mFacebook = false;
	public boolean mKidsSafe = false;
	public boolean mCasualMode = true;
	public int mPinCode = -1;
	public int mEpisode = 1;
	public int mMaxEpisode = 1;
	public int mExtraHints = 5;
	boolean mHasGames = false;
	boolean mHasFanPass = false;
	boolean mHasDonateButton = true;
	public boolean mHasSavePrincess = false;
	boolean mPassedSavePrincess = false;
	public boolean mProcessingDonate = false;
	public boolean mProcessingPayment = false;
	String mDonatePrice = "$4.99";
	String mCommingSoon = "Comming soon.";
	String mFeaturedURL = "Comming soon.";
	String mFeaturedImage = "featured/dd.png";
	String mFeaturedTitle = "AppStoreDoodleDevilOne";
	String mFeaturedBannerID = "dd1";
	boolean mTainted = true;
	boolean mKickCheaters = false;
	boolean mKickPirates = false;
	boolean mTimeCheater = false;
	public boolean mShowOffers = false;
	/**
	 * Credit balance. Reset(1) sets it to 100, other episodes raise it to at least 1000,
	 * CheckCreateCost only requires it to be positive, and unlockContent compares it against
	 * EPISOD_QUEST_MONEY.
	 */
	public int mMoney = 1000;
	/**
	 * Last Tapjoy point total already turned into hints. getUpdatePoints awards only the amount
	 * above this value.
	 */
	int mTapPoints = 0;
	public int mToolbarBackLayout = Layout.LAYOUT_NONE;
	public String mLocPrice0 = "$0.99";
	public String mLocPrice1 = "$1.99";
	public String mLocPrice2 = "$2.99";
	public boolean mShowSlotsWarning = true;
	public boolean mShowSlotsTip = true;
	public boolean mShowSlotsIntro = true;
	public boolean mShowMainMenuIntro = true;
	public boolean mShowCashTip1 = true;
	public boolean mShowCashTip2 = true;
	public boolean mPaidHint = true;
	boolean m_needUpdateTapjoy = true;
	int m_loadingStep = 0;
	/**
	 * Used as a key prefix in shared preferences rather than as a file name. Save and Load_new
	 * append "_" plus either "el_count" or "element_<n>", for example
	 * found_elements_save.txt_element_0.
	 */
	String SAVE_FILE = "found_elements_save.txt";
	String SAVE_Q1_FILE = "found_elements_save_q1.txt";
	String SAVE_Q2_FILE = "found_elements_save_q2.txt";
	String SAVE_Q3_FILE = "found_elements_save_q3.txt";
	/**
	 * Threshold that UpdateRecharge compares against the difference between two Utils.time(0)
	 * readings before it downloads the server config again.
	 */
	long DAILY_RECHARGE = 72000000L;
	long mLastDailyRecharge = 0L;
	/**
	 * Price per content index for unlockContent, so valid indexes are 0 to 4.
	 */
	int[] EPISOD_QUEST_MONEY = {100, 150, 200, 100, 150};


	public static MyGame getInstance() {
		return m_instance;
	}

	/**
	 * Registers this instance as the singleton as soon as the engine creates it, before any
	 * loading step runs.
	 */
	public MyGame() {
		super();
		m_instance = this;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
		// Only sets a flag. The next onDraw in the game state turns it into one tapjoyUpdate call
		// and clears it, so the balance is polled after each resume.
		m_needUpdateTapjoy = true;
	}

	@Override
	public void onDispose() {
		Tables.m_instance = null;
	}

	/**
	 * In the loading state only the main menu is drawn, and only once loading step 1 has created
	 * it. In the game state, DrawElements renders the current layout. In debug builds the FPS text
	 * is drawn by both the game case and the check after the switch.
	 */
	@Override
	public void onDraw(GL10 gl) {
		switch (m_appState) {
		case GS_MAIN_LOAD:
			if (m_mainMenu != null) {
				m_mainMenu.DrawMainMenu(gl);
			}
			break;

		case GS_GAME:
			if (m_needUpdateTapjoy) {
				tapjoyUpdate();
				m_needUpdateTapjoy = false;
			}
			DrawElements(gl);
			drawFPS(gl);
			break;
		}

		if (Debug.debugEnable) {
			drawFPS(gl);
		}

	}

	/**
	 * The null check matters because font is created only in loading step 2, while drawing can
	 * begin earlier.
	 */
	void drawFPS(GL10 gl) {
		if (Debug.debugEnable && font != null) {
			font.drawString(gl, "fps: " + getEngine().getFPSCounter().getFPS() , 5, 40);
		}
	}

	/**
	 * The state switch happens after the update, so a state chosen during this update starts
	 * receiving updates on the next call.
	 */
	@Override
	public void onUpdate(GL10 gl) {
		UpdateElements(gl);

		if (m_appState != m_nextAppState) {
			switchState();
		}
	}

	private void switchState() {
		m_appState = m_nextAppState;
	}

	/**
	 * Touches are ignored until the elements are initialised. The rest are converted to design
	 * coordinates and sent to the drag handlers. The whole getAction value is compared, so pointer
	 * actions that carry index bits, and cancel events, match none of the branches and return
	 * false.
	 */
	@Override
	public boolean onTouch(MotionEvent event) {
		boolean handle = false;
		if (! gElementsInit) {
			return handle;
		}

		int x = (int)event.getX();
		int y = (int)event.getY();
		// Compound division by a float truncates back to int: raw x 301 with a scale of 2.0
		// becomes 150.
		x /= m_scaleW;
		y /= m_scaleH;

		if (event.getAction() == MotionEvent.ACTION_MOVE  ) {
			DragElements(x, y);
			handle = true;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN ) {
			StartDragElements(x, y);
			handle = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP ) {
			EndDragElements(x, y);
			handle = true;
		}

		return handle;
	}

	/**
	 * Volume keys move the music stream up or down one step and show the system volume UI. Back,
	 * outside the main menu, is turned into a tap just inside the toolbar's back button. On the
	 * main menu, Back returns false, leaving the key to the caller.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
        boolean handle=false;
		if (! gElementsInit) {
			return handle;
		}

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			AudioManager mgr = (AudioManager)getEngine().getContext().getSystemService(Context.AUDIO_SERVICE);
			int streamType = AudioManager.STREAM_MUSIC;
			int volume = mgr.getStreamVolume(streamType);
			volume++;
			mgr.setStreamVolume(streamType, volume, AudioManager.FLAG_SHOW_UI);

			handle=true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

        	AudioManager mgr = (AudioManager)getEngine().getContext().getSystemService(Context.AUDIO_SERVICE);
			int streamType = AudioManager.STREAM_MUSIC;
			int volume = mgr.getStreamVolume(streamType);
			volume--;
			mgr.setStreamVolume(streamType, volume, AudioManager.FLAG_SHOW_UI);

			handle=true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	Debug.i("keyCode == KeyEvent.KEYCODE_BACK");
        	if (mLayout != Layout.LAYOUT_MAIN_MENU) {
        		// Offsetting by 5 puts the simulated tap inside the button's bounds rather than on
        		// its corner, so ClickToolbar hit-tests it as a back press.
        		int x = (int)(m_toolbar.btnBack.x + 5);
        		int y = (int)(m_toolbar.btnBack.y + 5);
        		m_toolbar.ClickToolbar(x, y);
        		handle=true;
        	}
        }

        return handle;
	}

	/**
	 * Runs only the current step. The remaining steps are advanced by UpdateElements.
	 */
	void startLoadingRes() {
		loading();
	}

	// Runs one loading step; the caller advances m_loadingStep while this returns false.
	boolean loading() {

        // Steps 0 to 5 return false and step 6 returns true. UpdateElements increments
        // m_loadingStep after each false, so a full load takes seven calls. Any step number above
        // 6 also returns true.
        switch (m_loadingStep) {
        case 0: {
			// When the context reports no IMEI, the device manufacturer, model and app version are
			// sent to Flurry once. The flag is then set to true, which the ad check in
			// UpdateElements later reads.
			if (!getEngine().getContext().m_haveIMEI) {

				Map<String, String> map = new HashMap<String, String>();
		        map.put( " MANUFACTURER ", android.os.Build.MANUFACTURER );
		        map.put( " MODEL  ", android.os.Build.MODEL );
		        map.put( " VERSION   ", getEngine().getContext().m_versionName );
		        FlurryAgent.onEvent("IMEI IS NULL",  map);
			}
			getEngine().getContext().m_haveIMEI = true;

		 	// HD scales the real screen size to the engine's pad size, and non-HD scales it to
		 	// 320x480. For example, an 800-pixel-high screen without HD gives m_scaleH = 800/480 ≈
		 	// 1.67.
		 	if (getEngine().m_useHD) {
		 		m_scaleW = getEngine().getRealWidth() / getEngine().m_widthPad;
		 		m_scaleH = getEngine().getRealHeight() / getEngine().m_heightPad;
			} else {
				m_scaleW = getEngine().getRealWidth() / 320f;
				m_scaleH = getEngine().getRealHeight() / 480f;
			}
	        // Both modes take the design size from the pad dimensions. MAX_H subtracts the status
	        // bar and toolbar heights so layouts know the usable area.
	        SCR_W = getEngine().m_widthPad;
	        SCR_H = getEngine().m_heightPad;
	        MAX_H = SCR_H - status_bar - tool_bar;
	        MAX_W = SCR_W;

	        if (getEngine().m_useHD) {
	        	GROUP_SZ = 192;
	        	ELEMENT_SZ = 85;
	        }

	        Debug.i("m_scaleW: " + m_scaleW +"  m_scaleH: " + m_scaleH);


			// The medium font is built in the first step, ahead of the other fonts in step 2,
			// which load the same font asset again.
			Typeface face = Typeface.createFromAsset(getEngine().getContext().getAssets(), "fonts/font.ttf");
			fontMedium = new GLFont(this, face, getEngine().getContext(), 22, true, true, true, 1.0f);

            return false;
        }
        case 1:

			// The element background sprite exists only in HD, and m_elementsBkg stays null
			// otherwise.
			if (getEngine().m_useHD) {
				m_elementsBkg = getEngine().createSprite("elements/elements_bkg.png");
			}

            m_feature = new Feature(m_instance);
            m_tutorial = new Tutorial(m_instance);

            m_config = new Config();

           	// The main menu is created and initialised here, so the loading-state branch of onDraw
           	// starts drawing it on the following frame.
           	m_mainMenu = new MainMenu();

           	m_toolbar = new Toolbar(this);
            m_mainMenu.InitMainMenu(this);

            return false;

        case 2: {
           	// initToolbar needs the Toolbar constructed in step 1, which is why it waits until
           	// this step.
           	m_toolbar.initToolbar();
           	m_settings = new Settings();

           	// Resetting the cached background id makes the first UpdateBkg call after loading
           	// create mBkg.
           	sCurBkg = -1;

        	Typeface face = Typeface.createFromAsset(getEngine().getContext().getAssets(), "fonts/font.ttf");
        	font = new GLFont(this, face, getEngine().getContext(), 20, false, true, true, 1.0f);

           	fontAuthor = new GLFont(this, face, getEngine().getContext(), 15, true, true, true, 1.0f);

			face = Typeface.createFromAsset(getEngine().getContext().getAssets(), "fonts/small.ttf");
			fontSmall = new GLFont(this, face, getEngine().getContext(), 9, false, true, true, 1.0f);
			fontSmall.setLineHeight(9f);

			face = Typeface.create("Arial", Typeface.NORMAL);
			elem_font = new GLFont(this, face, getEngine().getContext(), 14, false, false, true, 0.9f);

			m_imageBlank = getEngine().createSprite("interface/blank.png");

			imageGroupSelect = getEngine().createSprite("interface/group_select.png");
			imagePlus = getEngine().createSprite("interface/plus.png");
			imageEqual = getEngine().createSprite("interface/equal.png");
			imageScroller = getEngine().createSprite("interface/scroller.png");
			imageNewElement = getEngine().createSprite("interface/new_element.png");
			imageQuestion = getEngine().createSprite("toolbar/help.png");
			imageBorder = getEngine().createSprite("interface/border_game_complete.png");
			imageThanks = getEngine().createSprite("interface/thanks_button_01.png");
			imageFarmerHint = getEngine().createSprite("interface/farmer_hint.png");
			imageHelp2 = getEngine().createSprite("interface/help_modes.png");
			imageCheck = getEngine().createSprite("interface/check.png");
			imageAlphaLook = getEngine().createSprite("interface/alook.png");
			imageLine = getEngine().createSprite("interface/aline.png");

			imageFrameBlack = getEngine().createSprite("elements/border/border_black.png");
			imageFrameGrey = getEngine().createSprite("elements/border/border_gray.png");
			imageFrameDot = getEngine().createSprite("elements/border/border_dotted.png");

			imageBuyCredits = getEngine().createSprite("interface/buy/buy_buttons.png");
			imageOffers = getEngine().createSprite("interface/buy/offers.png");

	        // The sale highlight has four frames. It starts inactive, plays once when activated,
	        // and uses mTimeoutDef 6.
	        animSaleHighlight = new SettingsAnim(114,122);
	    	animSaleHighlight.Load("interface/buy/hotspot_00.png",
					"interface/buy/hotspot_01.png",
					"interface/buy/hotspot_02.png",
					"interface/buy/hotspot_03.png");
	    	animSaleHighlight.mActive = false;
	    	animSaleHighlight.mOnce = true;
	    	animSaleHighlight.mTimeoutDef = 6;

           	return false;
        }
        case 3:
            getEngine().getContext();
            Tables.getInstance();

            m_reactions = new Reactions();
            m_episodes = new Episodes();

           	m_logDG = new LogDG(m_instance);

            m_layout = new Layout(m_instance);

            // Four separate group layouts back the groups, left, right and both views. ShowHint
            // fills layoutBoth's mLeftOpen and mRightOpen before switching to it.
            layoutGroups = new LayoutGroups(m_instance);
            layoutLeft = new LayoutGroups(m_instance);
            layoutRight = new LayoutGroups(m_instance);
           	layoutBoth = new LayoutGroups(m_instance);

            return false;

        case 4:
            layoutReaction = new LayoutReaction(m_instance);
            layoutNewElements = new LayoutNewElements(m_instance);

            layoutLog = new LayoutLog(m_instance);
            layoutHelp = new LayoutHelp(m_instance);
            layoutHelp2 = new LayoutHelp2(m_instance);
            layoutAlphabet = new LayoutAlphabet(m_instance);
            layoutMainMenu = new LayoutMainMenu();

            return false;

        case 5:

            m_teaserTexts = new TeaserTexts();

            layoutGameover = new LayoutGameover(m_instance);
            layoutSettings = new LayoutSettings(m_instance);
            layoutSettings.setup(Layout.LAYOUT_SETTINGS);

            return false;


        case 6:
            layoutCredits = new LayoutCredits(m_instance);
            layoutHint = new LayoutHint(m_instance);
            layoutPin = new LayoutPin(m_instance);
            layoutExtraHints = new LayoutExtraHints(m_instance);
            layoutExtras = new LayoutExtras(m_instance);
            layoutTeaser = new LayoutTeaserUFO(m_instance);
            layoutBuyCredits = new LayoutBuyCredits(m_instance);
            layoutRecharge = new LayoutRecharge(m_instance);


            animFlash = new AnimationFlash(m_instance);
            animNoReaction = new AnimationNoReaction(m_instance);
            animMoveGroups = new AnimationMoveGroups(m_instance);
            animShake = new AnimationShake(m_instance);

            layoutBuyFull = new LayoutBuyFull(m_instance);
            layoutBuyFull.InitBuyFull();

            animCollide = new AnimationCollide(m_instance);

            m_achievements = new Achievements(m_instance);
            m_logDG = new LogDG(this);
            m_quotes = new Quote(this);

            m_soundEng = new Sound(m_instance);
            m_soundEng.InitSounds();

           	m_soundEng.isAudioPlaying_();

            m_localize = new Localize();
           	layoutWiki = new LayoutWiki(m_instance);

			// mLayout starts as LAYOUT_MAIN_MENU, so pointing mCurrentLayout at the main menu
			// layout keeps the two consistent until the first ChangeLayout.
			mCurrentLayout = layoutMainMenu;

			loadServices();
           	InitElements();

           	// Reset(1) opens exactly four starting elements, so a count of 4 after InitElements
           	// means a fresh game, and the teaser layout is prepared.
           	if (mNumOpenElements == 4) {
	           layoutTeaser.setup(Layout.LAYOUT_TEASER);
	        }

            gElementsInit = true;
            return true;
        }

        return true;
	}

	/**
	 * Elements and groups are keyed by name, and reactions are an ordered list that DoReaction,
	 * ShowHint, UpdateElementFrames and FindNextElement scan from the start. InitElements calls
	 * m_reactions.CreateElements and InitReactions before any method here reads them.
	 */
	public Map<String, GroupData> gGroups = new HashMap<String, GroupData>();
	public Map<String, ElementData> gElements= new HashMap<String, ElementData>();
	public Vector<ReactionData> gReactions = new Vector<ReactionData>();

	public int mNumOpenGroups = 0;



	/**
	 * Runs its body once, guarded by gElementsInit. It loads backgrounds and game data, then
	 * restores the save or starts episode 1. It clears every group's news count so badges do not
	 * carry over, recounts, and finally sets up the layouts, animations and tutorial.
	 */
	void InitElements() {
		if (! gElementsInit) {
			mBkgInGame = getEngine().createSprite("interface/game_screen.png", Texture.Option.FAST);
			mBkgTutorial = getEngine().createSprite("interface/tutorial_bkg.png", Texture.Option.FAST);
			mBkgWiki = getEngine().createSprite("interface/wiki_screen.png", Texture.Option.FAST);
			mBkgReaction = getEngine().createSprite("interface/create_screen.png", Texture.Option.FAST);
			mBkgBuyFull = getEngine().createSprite("interface/bkg_buy_full.png");

	        m_reactions.CreateElements();
	        m_reactions.InitReactions();
	        m_localize.InitLocalize();

	        m_achievements.InitAchievements();
	        // Load returns false when no elements were saved. Reset(1) then opens the starting set
	        // and saves it, so the next launch loads normally.
	        if (!Load()) {
	    		Reset(1);
	    	}


	        Iterator<HashMap.Entry<String, GroupData>> it = gGroups.entrySet().iterator();
	        while (it.hasNext()) {
	            Map.Entry<String, GroupData> en = it.next();
	            GroupData group = en.getValue();
	            group.news = 0;
	        }
	        UpdateCounters();


	        m_layout.initLayouts();

	        animFlash.setup();
	        animNoReaction.setup();
	        animMoveGroups.setup();
	        animShake.setup();
	        animCollide.setup();

	    	layoutGroups.setup(Layout.LAYOUT_GROUPS);
	    	m_tutorial.InitTutorial();

	        gElementsInit = true;
		}

	}

	static int sCurBkg = -1;

	/**
	 * Recreates the shared background sprite only when sCurBkg is not 0. The first call, with
	 * sCurBkg set to -1 in loading step 2, builds mBkg, and later calls keep it.
	 */
	void UpdateBkg() {

		if (mLayout >= Layout.LAYOUT_GROUPS && mLayout <= Layout.LAYOUT_REACTION) {

		}

		if (sCurBkg != 0) {
	        getEngine().deleteSprite(mBkg);
	        mBkg = getEngine().createSprite("interface/bkg2.png", Texture.Option.FAST);
	    }

		sCurBkg = 0;
	}

	/**
	 * Returns the value limited to the range, for example ofClamp(5, 0, 3) = 3 and ofClamp(-1, 0,
	 * 3) = 0. When min is above max, the min test is checked first.
	 */
	public float ofClamp(float value, float min, float max) {
		if (value < min) {
			return min;
		}

		if (value > max) {
			return max;
		}

		return value;
	}

	public int getLayout() {
		return mLayout;
	}


	/**
	 * An empty name means an unused result slot and counts as nothing new. Adult elements in
	 * kids-safe mode are never reported as missing. Any other name must be a key of gElements.
	 */
	boolean CheckElementNotYetFound(String s) {
		if (s.length() == 0) {
			return false;
		}
		ElementData e = gElements.get(s);
		if (e.adult && mKidsSafe) {
			return false;
		}

		return !e.found;
	}

	/**
	 * The text replaces the layout title for TEXT_TIMEOUT and flickers for FLICKER_TITLE while the
	 * update passes count both down.
	 */
	void SetTitle(String t) {
		mText = t;
		mTextTimeout = TEXT_TIMEOUT;
		mFlickerTitle = FLICKER_TITLE;
	}

	/**
	 * When every element is found, shows game over. Otherwise, gathers reactions whose two inputs
	 * are found and that would yield an element not yet found. Type 1 opens both input groups side
	 * by side; any other type opens the hint layout on one missing result. The hint counter rises
	 * only when a candidate exists.
	 */
	public void ShowHint(int aType) {

        if (mNumOpenElements != GetTotalElements()) {

			Vector<ReactionData> pool = new Vector<ReactionData>();

			for (int i=0;i<gReactions.size();i++) {

				ReactionData r = gReactions.elementAt(i);
				if (gElements.get(r.e1).found && gElements.get(r.e2).found
						&& (CheckElementNotYetFound(r.r1) || CheckElementNotYetFound(r.r2) || CheckElementNotYetFound(r.r3))) {

					pool.add(r);

					// Collection stops at ten matches in list order, so hints are drawn from the
					// earliest qualifying reactions.
					if (pool.size() >= 10) {
						break;
					}
				}
			}

			if (pool.size() > 0) {

				// With a single candidate, index 0 is taken directly instead of calling
				// Utils.rand.
				int m = pool.size() - 1;

				ReactionData r;
				if (m > 0) {
					r = pool.elementAt(Utils.rand(m));
				} else {
					r = pool.elementAt(0);
				}

				if (aType == 1) {
					layoutBoth.mLeftOpen = gElements.get(r.e1).group;
					layoutBoth.mRightOpen = gElements.get(r.e2).group;
					ChangeLayout(Layout.LAYOUT_BOTH);
					SetTitle("Some of these elements may react:");
				} else {
					// The pool test guarantees that at least one result is still missing, so one
					// of these branches sets mElement.
					if (CheckElementNotYetFound(r.r1)) {
						layoutHint.mElement = r.r1;
					} else if (CheckElementNotYetFound(r.r2)) {
						layoutHint.mElement = r.r2;
					} else if (CheckElementNotYetFound(r.r3)) {
						layoutHint.mElement = r.r3;
					}
					ChangeLayout(Layout.LAYOUT_HINT);
				}



				m_soundEng.PlaySnd(SOUND_HINT);
				m_toolbar.mHintNum++;
			}
	    } else {
	    	ChangeLayout(Layout.LAYOUT_GAMEOVER);
		}
	}

	boolean ifFileExist(String name) {
		File file = new File(name);
		return file.exists();
	}

	/**
	 * Writes the whole buffer and closes the stream even when the write throws. Any failure,
	 * including failing to open the file, is printed and returns false.
	 */
	public boolean saveFile(String name, byte[] bytebuf)
    {
		try {
			FileOutputStream out = new FileOutputStream(name);
			try {
				out.write(bytebuf, 0, bytebuf.length);
			} finally {
				out.close();
			}
			return true;

		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}

	}

    public String getDocPath()
    {
    	return "data/data/com.dalbelio.doodlefarm_free/files/more_games/";
    }

	public String getDocPath2() {
		return "data/data/com.dalbelio.doodlefarm_free/files/featuredImage/";
    }

	/**
	 * Reports activity when an element is selected, when the layout is not one of the seven listed
	 * browsing layouts, or when an animation is running.
	 */
	boolean hasAnim() {

        if (mSelectedElement != null) {
            return true;
        }

        if (mLayout != Layout.LAYOUT_GROUPS && mLayout != Layout.LAYOUT_LEFT && mLayout != Layout.LAYOUT_RIGHT &&
        		mLayout != Layout.LAYOUT_BOTH && mLayout != Layout.LAYOUT_HELP && mLayout != Layout.LAYOUT_MAIN_MENU &&
        		mLayout != Layout.LAYOUT_CREDITS) {
        	return true;
        }

        if (mCurrentAnim != null) {
        	return true;
        }

		return false;
	}

	/**
	 * Recounts found groups and elements from scratch on each call, so the counters follow the
	 * found flags whatever changed them.
	 */
	public void UpdateCounters() {
		mNumOpenGroups = 0;
		mNumOpenElements = 0;

		Iterator it = gGroups.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            GroupData g = (GroupData) en.getValue();
            if (g.found) {
            	mNumOpenGroups++;
            }
        }

        it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            ElementData el = (ElementData) en.getValue();
            if (el.found) {
            	mNumOpenElements++;
            }
        }
	}

	/**
	 * The old layout is deactivated only on a real change, and leaving the main menu also releases
	 * its resources. The switch maps the id to one of the layouts preallocated during loading.
	 */
	public void ChangeLayout(int aLayout) {
		if (aLayout != mLayout) {
			if (mCurrentLayout != null) {
				mCurrentLayout.DeActivate();
			}
		}

		if (aLayout != mLayout) {
			if (mCurrentLayout != null) {
				if (mLayout == Layout.LAYOUT_MAIN_MENU) {
					m_mainMenu.release();
				}
			}
		}

		// The move animation records the outgoing layout before mCurrentLayout is reassigned
		// below.
		animMoveGroups.setSrcLayout(mCurrentLayout);
		int aPrevLayout = mLayout;
		mLayout = aLayout;

		switch (aLayout) {
        case Layout.LAYOUT_GROUPS:
            mCurrentLayout = layoutGroups;
            break;

        case Layout.LAYOUT_LEFT:
            mCurrentLayout = layoutLeft;
            break;

        case Layout.LAYOUT_RIGHT:
            mCurrentLayout = layoutRight;
            break;

        case Layout.LAYOUT_BOTH:
            mCurrentLayout = layoutBoth;
            break;

        case Layout.LAYOUT_NEW_ELEMENTS:
            mCurrentLayout = layoutNewElements;
            break;

        case Layout.LAYOUT_REACTION:
            mCurrentLayout = layoutReaction;
            break;

        case Layout.LAYOUT_LOG:
            mCurrentLayout = layoutLog;
            break;

        case Layout.LAYOUT_HELP:
           mCurrentLayout = layoutHelp;
            break;

        case Layout.LAYOUT_MAIN_MENU:
       		mCurrentLayout = layoutMainMenu;

       		m_mainMenu.OnEnterMainMenu();

       		tapjoyUpdate();

            break;

        case Layout.LAYOUT_GAMEOVER:
        	mCurrentLayout = layoutGameover;
            break;

        case Layout.LAYOUT_SETTINGS:
            mCurrentLayout = layoutSettings;
            break;

        case Layout.LAYOUT_CREDITS:
            mCurrentLayout = layoutCredits;
            break;

        case Layout.LAYOUT_HINT:
            mCurrentLayout = layoutHint;
            break;

        case Layout.LAYOUT_PIN:
            mCurrentLayout = layoutPin;
            break;

        case Layout.LAYOUT_EXTRA_HINTS:
            mCurrentLayout = layoutExtraHints;
            break;

        case Layout.LAYOUT_EXTRAS:
            mCurrentLayout = layoutExtras;
            break;

        case Layout.LAYOUT_TEASER:
        	mCurrentLayout = layoutTeaser;
        	break;

        case Layout.LAYOUT_RECHARGE:
        	mCurrentLayout = layoutRecharge;

        	tapjoyUpdate();

        	break;

        case Layout.LAYOUT_BUYCREDITS:
        	mCurrentLayout = layoutBuyCredits;
        	break;

        case Layout.LAYOUT_HELP2:
        	mCurrentLayout = layoutHelp2;
            break;

        case Layout.LAYOUT_ALPHABET:
       		mCurrentLayout = layoutAlphabet;
        	break;

        case Layout.LAYOUT_WIKI:
        	mCurrentLayout = layoutWiki;
        	break;

        case Layout.LAYOUT_BUY_FULL:
        	mCurrentLayout = layoutBuyFull;
        	break;

        }

		// The new layout receives the previous id before setup, so its own back handling can
		// return there.
		mCurrentLayout.SetPrevLayout(aPrevLayout);
		mCurrentLayout.setup(aLayout);

		// New elements get the flash animation, which copies mNews and mKeyword after setup has
		// filled them. Alphabet and wiki keep whatever animation is current, and every other
		// layout gets a move transition retargeted to the new layout.
		if (aLayout == Layout.LAYOUT_NEW_ELEMENTS) {
            mCurrentAnim = animFlash;
            animFlash.mNews = layoutNewElements.mNews;
            animFlash.mKeyword = layoutNewElements.mKeyword;
        } else if (aLayout != Layout.LAYOUT_ALPHABET && aLayout != Layout.LAYOUT_WIKI) {
            mCurrentAnim = animMoveGroups;
            animMoveGroups.layout = mCurrentLayout.getLayout();
            animMoveGroups.setDstLayout(mCurrentLayout);
            animMoveGroups.reset();
        }


        m_tutorial.CheckTutorial();

        UpdateBkg();
	}

	public void Reset(int ep) {
		Reset(ep, QUEST_MAIN);
	}

	/**
	 * Clears every found flag and group news count, then rebuilds progress. Episode 1 opens the
	 * four initial elements and their groups, zeroes the hint and error counters and sets money to
	 * 100. Any other episode forces episode 2, opens everything and keeps at least 1000 money. The
	 * result is saved before the log and hints are reset.
	 */
	public void Reset(int ep, int quest) {
		if (mEpisode != ep) {
		}

		mEpisode = ep;
		mQuest = quest;

		m_reactions.RefreshElements();

		Iterator it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            ElementData el = (ElementData) en.getValue();
            el.found = false;
        }

		it = gGroups.entrySet().iterator();
        while (it.hasNext()) {
			Map.Entry en = (Map.Entry) it.next();
            GroupData g = (GroupData) en.getValue();
            g.found = false;
            g.news = 0;

        }


        if (ep == 1) {
        	// Each of the four initial names must exist in gElements, and its group in gGroups.
        	// The group is marked found with the element so the groups view shows it.
        	for(int i=0;i < 4;i++) {

        		ElementData e = gElements.get(m_episodes.gInitialElements[i]);
        		e.found = true;
        		GroupData g = gGroups.get(e.group);
        		g.found = true;
        	}

			m_toolbar.mHintNum = 0;
			m_toolbar.mErrorsNum = 0;
			mMoney = 100;
        } else {
        	LogEvent("ResetEpisode" + "XXX");
        	mEpisode = 2;
        	mMaxEpisode = 2;
        	mHasGames = true;
        	mHasDonateButton = true;
        	mHasFanPass = true;
        	mHasSavePrincess = true;
        	mMoney = Math.max(1000, mMoney);

			it = gElements.entrySet().iterator();
	        while (it.hasNext()) {
	            Map.Entry en = (Map.Entry) it.next();
	            ElementData el = (ElementData) en.getValue();
	            el.found = true;
	            GroupData g = gGroups.get(el.group);
	            g.found = true;
	        }
        }

        // The totals are recomputed so that m_totalElements and m_totalGroups match the freshly
        // reset data.
        GetTotalElements();
    	GetTotalGroups();

		UpdateCounters();
		Save();

		m_logDG.Clear();

		m_toolbar.InitHint();
		m_tutorial.mTutorialState = Tutorial.TUT_NONE;
		m_reactions.InitReactions();

		if (mQuest == QUEST_MAIN) {
			LogEvent("ResetEpisode " + mEpisode);
		}

	}

	/**
	 * Restores the main quest, or starts episode 1 when nothing is saved. It then logs the play
	 * mode, recomputes totals and counters, and lets CheckEpisode choose the opening layout.
	 */
	public void StartMainQuest() {
		Debug.i("StartMainQuest()");

		mQuest = QUEST_MAIN;

		m_reactions.InitReactions();

		if (!Load()) {
	    	Reset(1);
	    }
		LogEvent("Play");
		if (mCasualMode) {
			LogEvent("CasualMode");
		} else {
			LogEvent("ExpertMode");
		}
		if (mTimeCheater) {
			LogEvent("TimeCheater");
		}

		GetTotalElements();
    	GetTotalGroups();
    	UpdateCounters();

		CheckEpisode();

		tapjoyUpdate();
	}




	/**
	 * Counters are updated right after loading, before a possible Reset. When loading succeeds the
	 * groups layout is shown. When it fails, Reset starts the quest without changing the layout.
	 */
	public void StartQuest(int quest) {
		Debug.i("start new quest");
		mQuest = quest;

		m_reactions.InitReactions();

		boolean bLoad = Load();
		UpdateCounters();
		if (!bLoad) {
			Reset(mEpisode, quest);
		} else {
			ChangeLayout(Layout.LAYOUT_GROUPS);
		}

		GetTotalElements();
    	GetTotalGroups();
		m_config.SaveConfig();
	}


	/**
	 * Clears found and news on every element and group. Load_new calls it before replaying the
	 * saved names, so nothing from the current session leaks in.
	 */
	void HideAll() {

		Iterator it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            ElementData el = (ElementData) en.getValue();
            el.found = false;
            el.news = false;
        }

        it = gGroups.entrySet().iterator();
        while (it.hasNext()) {
			Map.Entry en = (Map.Entry) it.next();
            GroupData el = (GroupData) en.getValue();
            el.found = false;
            el.news = 0;
        }
	}

	boolean Load() {
		return Load_new();
	}


	/**
	 * A missing or zero count means no save, and the method returns false without touching state.
	 * Otherwise each saved name is replayed through FindElement without adding group news. Because
	 * HideAll ran first, every restored element gets news set to true. The new-element flags are
	 * then cleared, the log is loaded and the frames are recomputed.
	 */
	boolean Load_new() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext());

		String fname = GetSaveFile();
		fname = fname + "_";

		int eCount = settings.getInt(fname + "el_count", 0);
		if (eCount > 0) {
			HideAll();
			for (int i = 0;i<eCount;i++) {
                String name = fname + "element_" + i;
                String e = settings.getString(name, "");
                // Empty entries are skipped. Any non-empty entry must still name a key of
                // gElements, or FindElement fails.
                if (e.length() > 0) {
                	FindElement(e, false);
                }
			}

			mNewElement = false;
			mNewGroup = false;

			m_logDG.LoadLog();

			UpdateElementFrames();
			return true;
        }

		return false;
	}



	String GetSaveFile() {
		String save_file = SAVE_FILE;
		return save_file;
	}


	/**
	 * Two passes over the same map: the first counts found elements with non-empty names, and the
	 * second writes them under indexes 0 to count-1. Keys above the count from an earlier, longer
	 * save stay behind, but Load_new reads only up to el_count.
	 */
	public void Save() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();

		String name = GetSaveFile();
		name = name + "_";

		int i = 0;

		Iterator<HashMap.Entry<String, ElementData>> it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ElementData> en = it.next();
            ElementData el = en.getValue();

            if (el.found && el.name.length() > 0) {
            	i++;
            }
        }
		editor.putInt(name + "el_count", i);

		i = 0;

		it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ElementData> en = it.next();
            ElementData el = en.getValue();

            if (el.found && el.name.length() > 0) {
                // The key is rebuilt as prefix + "_element_" + i, matching the fname + "element_"
                // form that Load_new reads, because its fname already ends in "_".
                name = GetSaveFile();
                name += "_element_" + i;
            	editor.putString(name, el.name);
            	i++;
            }
        }

        editor.commit();
	}


	/**
	 * During loading, each false step advances m_loadingStep. On the final step, the refresh mode
	 * and frame rate are fixed, the game state is scheduled and the main music starts. The banner
	 * is shown only if the context reports no IMEI at that point.
	 */
	void UpdateElements(GL10 gl) {
        switch (m_appState) {
        case GS_MAIN_LOAD:

            if (!loading()) {
                Debug.i("loading step: " + m_loadingStep);
                m_loadingStep++;
            } else {

                getEngine().setRefreshMode(Engine.REFRESH_LIMITED);
                getEngine().setPreferredFPS(FPS);
                m_nextAppState = GS_GAME;

                m_soundEng.StartMusic(MUSIC_MAIN);

                if (!getEngine().getContext().m_haveIMEI) {
                	getEngine().getContext().showAD(true, GameActivity.SHOW_BANER_IN_TOP);
                }
            }
        	break;
        case GS_GAME:
        	UpdateElements_();
        	break;
        }
	}

	long lastD = System.currentTimeMillis();
	int fps = 0;
	int fps_ = 0;
	/**
	 * Counts DrawElements calls. UpdateElements_ uses it to retry initialisation only after more
	 * than three frames have been drawn.
	 */
	int gFirstDraw = 0;

	/**
	 * The first call only records the time. Later calls refresh the server config when more than
	 * DAILY_RECHARGE has passed since the last stamp, and restamp first so the download is not
	 * repeated every frame.
	 */
	void UpdateRecharge() {
		if (mLastDailyRecharge == 0) {
			mLastDailyRecharge = Utils.time(0);
		} else {
			long diff = Utils.time(0) - mLastDailyRecharge;
			if (diff > DAILY_RECHARGE) {
				mLastDailyRecharge = Utils.time(0);
				m_config.DownloadServerConfig(true);
			}
		}
	}


	/**
	 * One game-state tick: late initialisation, recharge, toolbar and dialog. Then either the main
	 * menu, or the current layout and animation plus the timers, tutorial and achievements. The
	 * block after the existing comment repeats these steps in the same call, so outside the main
	 * menu each timer falls by 2/60 per call.
	 */
	void UpdateElements_()	       {

	        if (gFirstDraw > 3 && !gElementsInit) {
	       		loadServices();
	            InitElements();
	        }

	        if (gElementsInit) {
	        	UpdateRecharge();
	        }

	        m_toolbar.UpdateToolbar();

	        m_mainMenu.UpdateDlg();
	        // The main menu has its own update path, which skips layouts, animations and timers.
	        if (mLayout == Layout.LAYOUT_MAIN_MENU) {
	        	m_mainMenu.UpdateMainMenu();
	        } else {

		        if (mCurrentLayout != null) {
		            mCurrentLayout.update();
		        }

		        if (mCurrentAnim != null) {
		            mCurrentAnim.update();
		            // A finished animation's done() returns the layout id to show next, which
		            // ChangeLayout then applies.
		            if (mCurrentAnim.isDone()) {

		                // Read before done() and ChangeLayout, which can both change animation
		                // state.
		                boolean aClear = mCurrentAnim.isClearAfterFinish();
		            	ChangeLayout(mCurrentAnim.done());
		                if (aClear) {
		                    mCurrentAnim = null;
		                }
		            }
		        }

		        // Set elsewhere when something is discovered. Here the flag becomes a one-second
		        // countdown that DrawCounters uses to flash the counters.
		        if (mNewElement) {
		            mFlickerNewElement = 1f;
		            mNewElement = false;
		        }

		        if (mNewGroup) {
		            mFlickerNewGroup = 1f;
		            mNewGroup = false;
		        }

		        if (mFlickerNewElement > 0) {
		            mFlickerNewElement -= 0.016666668f;
		        }

		        if (mFlickerNewGroup > 0) {
		            mFlickerNewGroup -= 0.016666668f;
		        }

		        // While the window is open the countdown falls; once it has run out, the empty-tap
		        // count resets so a later lone tap starts a fresh pair.
		        if (mEmptyClickTimeout > 0) {
		            mEmptyClickTimeout -= 0.016666668f;
		        } else {
		            mNumEmptyClicks = 0;
		        }

		        if (mTextTimeout > 0) {
		            mTextTimeout -= 0.016666668f;
		        }

		        if (mFlickerTitle > 0) {
		            mFlickerTitle -= 0.016666668f;
		        }

		        // The tutorial and achievements are updated after layout changes, so they see the
		        // layout chosen in this pass.
		        m_tutorial.UpdateTutorial();
		        m_achievements.UpdateAchievements();

		        // second update pass in the same frame
		        if (mLayout == Layout.LAYOUT_MAIN_MENU) {
		        	if (m_mainMenu != null) {
		        		m_mainMenu.UpdateMainMenu();
		        	}
		        } else {
		        	// Unlike the first pass, this pass also recounts elements and groups, so the
		        	// counters are updated once per frame.
		        	m_toolbar.UpdateToolbar();
		        	UpdateCounters();

			        if (mCurrentLayout != null) {
			            mCurrentLayout.update();
			        }

			        if (mCurrentAnim != null) {
			            mCurrentAnim.update();
			            if (mCurrentAnim.isDone()) {

			                boolean aClear = mCurrentAnim.isClearAfterFinish();
			            	ChangeLayout(mCurrentAnim.done());
			                if (aClear) {
			                    mCurrentAnim = null;
			                }
			            }
			        }

			        if (mNewElement) {
			            mFlickerNewElement = 1f;
			            mNewElement = false;
			        }

			        if (mNewGroup) {
			            mFlickerNewGroup = 1f;
			            mNewGroup = false;
			        }

			        if (mFlickerNewElement > 0) {
			            mFlickerNewElement -= 0.016666668f;
			        }

			        if (mFlickerNewGroup > 0) {
			            mFlickerNewGroup -= 0.016666668f;
			        }

			        if (mEmptyClickTimeout > 0) {
			            mEmptyClickTimeout -= 0.016666668f;
			        } else {
			            mNumEmptyClicks = 0;
			        }

			        if (mTextTimeout > 0) {
			            mTextTimeout -= 0.016666668f;
			        }

			        if (mFlickerTitle > 0) {
			            mFlickerTitle -= 0.016666668f;
			        }

			        m_tutorial.UpdateTutorial();
			        m_achievements.UpdateAchievements();
		        }
	        }
		}

	/**
	 * The layout gets the first chance to consume the move, for example for scrolling. If it does
	 * not, the pointer position is stored for drawing the dragged element, and hover feedback is
	 * given only when nothing is being dragged.
	 */
	public void DragElements(int x, int y) {
		if (!gElementsInit) {
			return;
		}
		// An animation that refuses input blocks dragging until it finishes.
		if (mCurrentAnim != null) {
			if (mCurrentAnim.isAcceptInput() == false) {
				return;
			}
		}

        if (!mCurrentLayout.Drag(x, y)) {
            mDragX = x;
            mDragY = y;
            if (mDraggedElement == null) {
            	if (mCurrentLayout != null) {
            		mCurrentLayout.hover(x, y);
				}
            }
        }

	}

	/**
	 * Touch-down goes first to the toolbar, then to the layout, then to element picking. If one
	 * element is already selected and a different one is touched, the two react at once, and both
	 * the selection and the drag are cleared.
	 */
	public void StartDragElements(int x, int y) {
		if (!gElementsInit) {
			return;
		}
		if (mCurrentAnim != null) {
			if (mCurrentAnim.isAcceptInput() == false) {
				return;
			}
		}

		if (m_toolbar.StartDragToolbar(x, y)) {
			return;
		} else if (y < SCR_H - 40) {
	        if (mCurrentLayout.StartDrag(x, y)) {
	        	return;
	        }
		}

		mDraggedElement = mCurrentLayout != null ? mCurrentLayout.PickElement(x, y) : null;
        if (mSelectedElement != null && mDraggedElement != null) {
            if (mDraggedElement != mSelectedElement) {
                DoReaction(mDraggedElement, mSelectedElement, x, y);
                ResetSelectedElement();
                mDraggedElement.dragged = false;
                mDraggedElement = null;
            }
        }

        mDragX = x;
        mDragY = y;
        mStartDragX = x;
        mStartDragY = y;
        // Records whether the gesture began on neither a selected nor a picked element.
        mEmptyDrag = (mSelectedElement == null && mDraggedElement == null);

	}

	/**
	 * Resolves a drop when the layout does not consume it. Releasing on the dragged element
	 * selects it, or, if something is already selected, deselects it or reacts the two. Releasing
	 * on another element within ELEMENT_SZ/3 reacts them. Without a dragged element, the release
	 * is treated as a click, a swipe or an empty tap.
	 */
	public void EndDragElements(int x, int y) {
		if (!gElementsInit) {
			return;
		}
        if (!mCurrentLayout.EndDrag(x, y)) {

	        if (mDraggedElement != null) {
	            try {
	                // The tolerance argument lets a drop land slightly outside an element and
	                // still hit it, for example 21 design pixels when ELEMENT_SZ is 64.
	                RenderedElement aTarget = mCurrentLayout != null ? mCurrentLayout.PickElement(x, y, ELEMENT_SZ /3) : null;
	                if (aTarget != null) {
	                    if (aTarget == mDraggedElement) {
	                        if (mSelectedElement != null) {
	                            if (aTarget == mSelectedElement) {
	                                ResetSelectedElement();
	                            } else {
	                                DoReaction(aTarget, mSelectedElement, x, y);
	                                ResetSelectedElement();
	                            }
	                        } else {
	                            mSelectedElement = aTarget;
	                            m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
	                        }
	                    } else {
	                        DoReaction(mDraggedElement, aTarget, x, y);
	                        ResetSelectedElement();
	                    }
	                }

	                // The drag ends whether or not a target was found, so a drop on empty space
	                // just returns the element.
	                mDraggedElement.dragged = false;
	                mDraggedElement = null;
	            } catch (Exception e) {
	                e.printStackTrace();
	                e.toString();
	            }
	        } else {
	           if (!ClickElements(x, y)) {
	               try {

	                   // Squared distance between touch-down and the last recorded position, not
	                   // the release point. A travel of (80, 70) gives 6400 + 4900 = 11300, which
	                   // is over 10000 (100 pixels). That swipe returns to groups if it began off
	                   // an element. A travel under 10 pixels counts as an empty tap.
	                   final float d = (mDragX - mStartDragX) * (mDragX - mStartDragX) +
	                           (mDragY - mStartDragY) * (mDragY - mStartDragY);

	                  if (d > 10000 && mCurrentLayout.PickElement(mStartDragX, mStartDragY) == null) {
	                   		ChangeLayout(Layout.LAYOUT_GROUPS);

	                  	} else if (d < 100) {
	                      	if (mCurrentLayout.PickElement(x, y) == null) {
	                         	// The first empty tap only opens the window. A second one while
	                         	// the window is open returns to groups and resets the count.
	                         	if (mEmptyClickTimeout > 0) {
	                          	   if (mNumEmptyClicks > 0) {
	                            	   ChangeLayout(Layout.LAYOUT_GROUPS);
	                            	   mNumEmptyClicks = 0;
	                          		}
	                           }
	                           mNumEmptyClicks++;
	                           mEmptyClickTimeout = EMPTY_CLICK_TIMEOUT;
	                      	}
	                  	}
	                } catch (Exception e) {
	                	e.printStackTrace();
	                    e.toString();
	                }

	            }
	        }
        }

	}

	/**
	 * The click goes to the first handler that accepts it: an open dialog, which closes it, then
	 * the main menu, then the running animation, then the toolbar. A blocking animation swallows
	 * the click next. Otherwise the layout receives it and the selection is cleared. The method
	 * returns false only when no layout exists outside the main menu.
	 */
	public boolean ClickElements(int x, int y) {

		if (m_mainMenu.IsDlg()) {
			m_mainMenu.HideDlg();
			return true;
		} else {
			if (mLayout == Layout.LAYOUT_GROUPS) {

				if (x < 50 && y < 50) {
				}
			}

			if (mLayout == Layout.LAYOUT_MAIN_MENU) {
				if (m_mainMenu != null) {

					m_mainMenu.ClickMainMenu(x, y);

				}
				return true;
			} else {
				if(mCurrentAnim != null) {
					if (mCurrentAnim.click(x, y)) {
						return true;
					}
				}

				if(m_toolbar.ClickToolbar(x, y)) {
					return true;
				} else if(mCurrentAnim != null) {
					if (mCurrentAnim.isAcceptInput() == false) {
						return true;
					}
				}

		        if (mCurrentLayout != null) {
		            mCurrentLayout.click(x, y);
		            ResetSelectedElement();
		            return true;
		        }
			}
		}

        return false;
	}

	/**
	 * Clears the flag on the element as well as the reference, because DrawElements sets selected
	 * again each frame for whatever mSelectedElement holds.
	 */
	void ResetSelectedElement() {
        if (mSelectedElement != null) {
            mSelectedElement.selected = false;
        }
        mSelectedElement = null;
	}

	/**
	 * Unlike CheckElementNotYetFound, an unknown name returns false here instead of failing. Adult
	 * elements are invalid in kids-safe mode.
	 */
	boolean CheckValid(String name) {
		 ElementData it = gElements.get(name);
		if (it == null) {
			return false;
		}
		if (it.adult && mKidsSafe) {
			return false;
		}
		return true;
	}

	/**
	 * Any positive balance allows creation, and nothing is charged here.
	 */
	boolean CheckCreateCost(ReactionData r) {
		if (mMoney > 0) {
			return true;
		}

		return false;
	}

	/**
	 * For a non-negative rand result this gives 5 to 14. DoReaction counts it down on each failed
	 * combination and redraws it when it reaches zero.
	 */
	static int voice_no_cnt = Utils.rand(65535) % 10 + 5;
	static boolean aaa = false;
	/**
	 * Inputs match in either order. A reaction whose first result is invalid, such as an adult
	 * element in kids-safe mode, is skipped and the search continues. The first valid match
	 * creates its results, plays the collide animation and resets the miss counter. With no match,
	 * a shake plays and an error is counted.
	 */
	boolean DoReaction(RenderedElement r1, RenderedElement r2, int x, int y) {
		ElementData e1 = r1.e;
		ElementData e2 = r2.e;

		for (int i=0;i<gReactions.size();i++) {
			ReactionData r = gReactions.elementAt(i);

			if ( (r.e1.equals(e1.name) && r.e2.equals(e2.name)) || (r.e2.equals(e1.name) && r.e1.equals(e2.name)) ) {

				if (CheckValid(r.r1)) {
					CreateElements(r, x, y);
				} else {
					continue;
				}

                // CreateElements has already run ChangeLayout, which installed animFlash. The
                // assignment below replaces it with the collide animation for the pair.
                animCollide.Init(r1, r2);
                animCollide.reset();
                mCurrentAnim = animCollide;

                m_soundEng.PlaySnd(SOUND_FLIGHT);
                voice_no_cnt = Utils.rand(256) % 10 + 5;

                num_miss_frames = 0;
				return true;
			}
		}

		animShake.Init(r1, r2);
		animShake.layout =  mCurrentLayout.getLayout();
		animShake.reset();
		mCurrentAnim = animShake;

		m_soundEng.PlaySnd(SOUND_NO);

		m_toolbar.mErrorsNum++;

		if (voice_no_cnt == 0) {
			voice_no_cnt = Utils.rand(65535) % 10 + 5;
		}
		voice_no_cnt--;

		// Failed combinations where either element's frame is not FRAME_OK count as misses until
		// help screen 2 has been seen. After more than three, the forward and help buttons show
		// badges.
		if (! m_tutorial.mHelpScreen2 && ( (r1.e.frame != FRAME_OK) || (r2.e.frame != FRAME_OK)) ) {
			num_miss_frames++;

			if (num_miss_frames > 3) {
				m_toolbar.btnForward.mBadge = true;
				m_toolbar.btnHelp.mBadge = true;
			}
		}

		return false;
	}

	static int num_miss_frames = 0;


	/**
	 * Collects up to three results into the reaction layout; only the first result's count is
	 * incremented. Then switches to the new-elements layout, restarts the flash animation, logs
	 * non-special reactions, recounts, saves and updates the toolbar and achievements. Each
	 * non-empty result name must exist in gElements.
	 */
	public void CreateElements(ReactionData r, int x, int y) {
        layoutReaction.mRenderedReaction.clear();

        if (r.r1.length() > 0) {
            layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r1)));
            gElements.get(r.r1).count += 1;
        }

        if (r.r2.length() > 0) {
            layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r2)));
        }

        if (r.r3.length() > 0) {
            layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r3)));
        }

        layoutReaction.mReaction = new ReactionData(r);
        // Vector.clone is shallow: both layouts get separate vectors that hold the same
        // RenderedElement objects.
        layoutNewElements.mRenderedReaction = (Vector<RenderedElement>) layoutReaction.mRenderedReaction.clone();

        mCurrentLayout.getLayout();

        ChangeLayout(Layout.LAYOUT_NEW_ELEMENTS);

        animFlash.reset();
        animFlash.mLayout = Layout.LAYOUT_REACTION;

    	if (!r.special) {
    		m_logDG.AddLog(r);
    	}

		UpdateCounters();
		Save();

		m_toolbar.SwitchToolbarForReaction(r);

		m_achievements.CheckAchievements();
	}

    ElementData FindElement(String name) {
    	return FindElement(name, true);
    }

    /**
     * Marks the element found and reports whether it was new. The group's open flag becomes true
     * only when the group had not been found before, which signals a newly opened group. With
     * bAddNews, each newly found element adds one to its group's news count.
     */
    ElementData FindElement(String name, boolean bAddNews) {
		ElementData e = gElements.get(name);

		boolean aNew = (!e.found);
		GroupData data = gGroups.get(e.group);
		gGroups.get(e.group).open = !gGroups.get(e.group).found;

		e.found = true;
        e.news = aNew;

        gGroups.get(e.group).found = true;
        if (bAddNews) {
	        if (aNew) {
	        	gGroups.get(e.group).news++;
	        }
        }

		return e;
    }

	/**
	 * In expert mode every frame is plain. In casual mode every element starts as final, and each
	 * reaction that would still yield something new updates its inputs: both found marks them OK,
	 * and one found marks that one FUTURE unless it is already OK. For example, an element whose
	 * partner is missing in one reaction but found in another ends OK, whichever reaction is
	 * visited first.
	 */
	public void UpdateElementFrames() {
        if (mCasualMode == false) {
        	Iterator<HashMap.Entry<String, ElementData>> it = gElements.entrySet().iterator();
            while (it.hasNext()) {
            	Map.Entry<String, ElementData> en = it.next();
                ElementData e = en.getValue();
                e.frame = FRAME_OK;
            }

            return;
        }

        Iterator<HashMap.Entry<String, ElementData>> it = gElements.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ElementData> en = it.next();
            ElementData e = en.getValue();
            e.frame = FRAME_FINAL;
        }

        for (int i=0;i<gReactions.size();i++) {
            ReactionData r = gReactions.elementAt(i);

            boolean gotNew = CheckElementNotYetFound(r.r1) || CheckElementNotYetFound(r.r2) || CheckElementNotYetFound(r.r3);

            if (gotNew) {
                ElementData e1 = gElements.get(r.e1);
                ElementData e2 = gElements.get(r.e2);

                if (e1.found && e2.found) {
                    e1.frame = FRAME_OK;
                    e2.frame = FRAME_OK;
                } else if (e1.found && !e2.found) {
                    if (e1.frame == FRAME_FINAL) {
                        e1.frame = FRAME_FUTURE;
                    }
                } else if (!e1.found && e2.found) {
                    if (e2.frame == FRAME_FINAL) {
                        e2.frame = FRAME_FUTURE;
                    }
                }
            }
        }
	}

	/**
	 * Runs only the first reaction whose inputs and their groups are found and visible and that
	 * still yields something new. It builds bare rendered elements for the pair and reacts them
	 * either normally or through the cheat path.
	 */
	void FindNextElement(boolean cheat) {
		for (int i=0;i<gReactions.size();i++) {
			ReactionData r = gReactions.elementAt(i);

			if ( (gElements.get(r.e1).found) &&
				 (gElements.get(r.e2).found) &&
				 (CheckElementNotYetFound(r.r1) || CheckElementNotYetFound(r.r2) || CheckElementNotYetFound(r.r3)) &&
				 (gElements.get(r.e1).Visible()) &&
				 (gElements.get(r.e2).Visible()) &&
				 (gGroups.get(gElements.get(r.e1).group).Visible()) &&
				 (gGroups.get(gElements.get(r.e2).group).Visible()) ) {

                RenderedElement r1 = new RenderedElement();
                RenderedElement r2 = new RenderedElement();

                r1.e = gElements.get(r.e1);
                r2.e = gElements.get(r.e2);

                if (cheat) {
                	DoReactionCheat(r1, r2, 0, 0);
                } else {
                	DoReaction(r1, r2, 0, 0);
                }

				return;
			}
		}

	}


	/**
	 * Increments gFirstDraw, then draws either the main menu or a game screen. A game screen is
	 * drawn as background, layout, dragged element, animation, toolbar, title or counters, then
	 * the tutorial. The dialog is drawn last in every layout.
	 */
	void DrawElements(GL10 gl) {
		gFirstDraw++;

		if (mLayout == Layout.LAYOUT_MAIN_MENU) {
			if (m_mainMenu != null) {
				m_mainMenu.DrawMainMenu(gl);
			}
		} else {

		    if (mCurrentLayout != null && mCurrentLayout.NeedDrawBg()) {
		    	// The game-layout test relies on the numeric order of the layout ids from
		    	// LAYOUT_GROUPS to LAYOUT_NEW_ELEMENTS.
		    	boolean bGameLayout = (mLayout >= Layout.LAYOUT_GROUPS && mLayout <= Layout.LAYOUT_NEW_ELEMENTS);
		    	boolean bTutorialLayout = (mLayout == Layout.LAYOUT_TEASER);

		    	// The reaction background wins whenever the flash animation runs, even though
		    	// mLayout is then LAYOUT_NEW_ELEMENTS, which the game-background test would also
		    	// match.
		    	if (mLayout == Layout.LAYOUT_REACTION || mCurrentAnim == animFlash) {
		    		mBkgReaction.onDraw(gl, 0, 0, SCR_W, SCR_H);
		    	} else if (bTutorialLayout) {
		    		mBkgTutorial.onDraw(gl, 0, 0, SCR_W, SCR_H);
		    	} else if (mLayout == Layout.LAYOUT_BUY_FULL) {
		    		mBkgBuyFull.onDraw(gl, 0, 0, SCR_W, SCR_H);
		    	}  else if (bGameLayout) {
		    		mBkgInGame.onDraw(gl, 0, 0, SCR_W, SCR_H);
		    	} else if (mLayout == Layout.LAYOUT_WIKI) {
		    		mBkgWiki.onDraw(gl, 0, 0);
		    	} else {
			    	mBkg.onDraw(gl, 0, 0, SCR_W, SCR_H);
		    	}
		    }

		    // The layout is skipped while an animation that draws on its own is running. Before
		    // drawing, the dragged element gets its squared distance from the pointer to its
		    // centre, and the flags are set again each frame.
		    if (mCurrentAnim == null || mCurrentAnim.isDrawLayout()) {
				if (mDraggedElement != null) {
					float x = mDraggedElement.x + mDraggedElement.w / 2;
					float y = mDraggedElement.y + mDraggedElement.h / 2;

					mDraggedElement.dist = (mDragX - x )  * (mDragX - x ) + (mDragY - y ) * (mDragY - y );

					mDraggedElement.dragged = true;
				}
				if (mSelectedElement != null) {
					mSelectedElement.selected = true;
				}

			    if (mCurrentLayout != null) {
			    	mCurrentLayout.draw(gl);
			    }

		        if (mDraggedElement != null) {
		        	DrawDraggedElement(gl);
		        }
		    }

		    if (mCurrentAnim != null) {
		    	mCurrentAnim.draw(gl);
		    }


			m_toolbar.DrawToolbar(gl);

	   		// A SetTitle text wins until its timeout runs out, and after that the layout's own
	   		// title shows.
	   		String title;
	        if (mTextTimeout > 0) {
	        	title = mText;
	        } else {
	        	title = mCurrentLayout.getTitle();
	        }


	        if (m_achievements.IsDrawAchievements()) {
	        	m_achievements.DrawAchievements(gl);
	   		} else if (title.length() > 0)  {

	   			if (mFlickerTitle > 0) {
	   				// Parity of mFlickerTitle*20 picks the colour. Starting at 0.5 gives 10, which
	   				// is even, so red. Each 1/60 step lowers the product by 1/3, so the colour
	   				// changes about every third decrement.
	   				font.setColor(((int)(mFlickerTitle * 20.0f) % 2) > 0 ? 0xffffff : 0xff0000);
		    	} else {
		    		font.setColor(0xffffff);
		    	}
	   			if (mCurrentLayout.UseSmallFontForTitle()) {

	   				// Centres the title horizontally: a 100-pixel title on a 320-wide screen
	   				// starts at x = 110.
	   				float w = fontAuthor.stringWidth(title);
			        float x = SCR_W/2 - w/2;
			        fontAuthor.drawString(gl, title, x, 20);

	   			} else {

	   				float w = font.stringWidth(title);

		            int xt =(int)( SCR_W/2 - w/2);
		            font.initLabel(gl, title);
		            font.drawLabel(gl, title, xt, 25);

	   			}

	        } else {
				// The counters take the title's place when no title text is available, unless
				// achievements are being drawn.
				DrawCounters(gl);
			}

		    // The tutorial overlay waits until no animation is running.
		    if (mCurrentAnim == null) {
		    	m_tutorial.DrawTutorial(gl);
		    }
		}

        m_mainMenu.DrawDlg(gl);
	}


	/**
	 * Draws the element at 1.2 times ELEMENT_SZ, centred on the finger: 64 gives 76.8, so the
	 * image starts 38.4 pixels left of and above mDragX and mDragY. The border follows the
	 * element's frame style, and FRAME_NONE gets none.
	 */
	void DrawDraggedElement(GL10 gl) {

		float scale = 1.2f;
		float w = ELEMENT_SZ * scale;
		float x = mDragX - w / 2;
		float y = mDragY - w / 2;

		mDraggedElement.e.image.onDraw(gl, x, y, w, w);

		switch(mDraggedElement.e.frame) {
		case FRAME_OK:
			imageFrameBlack.onDraw(gl, x, y, w, w);
			break;
		case FRAME_FINAL:
			imageFrameGrey.onDraw(gl, x, y, w, w);
			break;
		case FRAME_FUTURE:
			imageFrameDot.onDraw(gl, x, y, w, w);
			break;
		}
	}


	/**
	 * The counter strings last turned into labels. A label is deleted and rebuilt only when its
	 * text changes, so steady counters reuse one label.
	 */
	String m_lastElementCountersStr = "";
	String m_lastGroupCountersStr = "";

	/**
	 * In a side quest, shows the quest progress percentage. In the main quest, shows the element
	 * count at the left and the group count right-aligned at SCR_W - 32, with totals printed as
	 * "???" and "??". While the matching new-element or new-group timer runs, the count flashes
	 * and is drawn with drawString, because the cached label cannot change colour.
	 */
	void DrawCounters(GL10 gl) {

		imageAlphaLook.onDraw(gl, SCR_W - imageAlphaLook.getWidth(), 0);

		if (mQuest != QUEST_MAIN) {
			float y = 25;
			// Progress is truncated to a whole percentage, for example 0.375 gives 37.
			int aPercent = (int)(mQuestProgress * 100);
			String buf = "Quest Progress: " + aPercent + "%";
	        float w = font.stringWidth(buf);
	        float x = SCR_W/2 - w/2;

	        buf = "Quest Progress: ";
	        w = font.stringWidth(buf);

	        font.initLabel(gl, buf);
	        font.drawLabel(gl, buf, x, y);

	        x += w;

	        if (mFlickerNewElement > 0) {
		        // Using the parity of the timer times 100, each 1/60 step lowers the product by
		        // about 1.67, so the colour changes almost every decrement.
		        int flicker = ((int)(mFlickerNewElement * 100.0f) % 2);
		        font.setColor( (flicker > 0) ? 0xffffff : 0xff0000 );
	        } else {
	        	font.setColor(0xffffff);
	        }

	        buf = aPercent+"%";
	        w = font.stringWidth(buf);
	        font.drawString(gl, buf, x, y);

	        font.setColor(0xffffff);
		} else {
			float x = 10;
			float y = 25;
			String buf = "Elements: ";
			float w;

			if (mFlickerNewElement > 0) {

	            font.initLabel(gl, buf);
	            font.setColor(0xffffff);
	            font.drawLabel(gl, buf, x, y);

	            w = font.getLabelWidth(buf);
				x += w;

				int flicker = ((int)(mFlickerNewElement * 100.0f) % 2);
				font.setColor( (flicker > 0) ? 0xffffff : 0xff0000 );
				buf = "" + mNumOpenElements;
				font.drawString(gl, buf, x, y);

				font.setColor(0xffffff);
				w = font.stringWidth(buf);

				x += w;

				buf = "/";
				buf += "???";

				font.drawString(gl, buf, x, y);

			} else {
				font.setColor(0xffffff);
				buf = buf + mNumOpenElements + "/" + "???";

		        if (m_lastElementCountersStr.compareToIgnoreCase(buf) != 0) {
		        	Debug.i("delete element counter str: " + m_lastElementCountersStr);
		        	font.deleteLabel(m_lastElementCountersStr);
		        	m_lastElementCountersStr = buf;
		            font.initLabel(gl, buf);
		            Debug.i("new element counter str: " + m_lastElementCountersStr);
		        }

				font.drawLabel(gl, buf, x, y);
			}

			if (mQuest == QUEST_MAIN) {
				x = SCR_W - 32;
		        y = 25;

				if (mFlickerNewGroup > 0) {
		            font.setColor(0xffffff);
					// Built from right to left: "/??" first, then the count to its left, then the
					// label, with x moving left by each width.
					buf = "/" + "??";
					w = font.stringWidth(buf);
					font.drawString(gl, buf, x - w, y);
					x -= w;


		            font.setColor(  ((int)(mFlickerNewGroup * 100.0f) % 2) > 0 ? 0xffffff : 0xff0000 );
					buf = "" + mNumOpenGroups;
					w = font.stringWidth(buf);
					font.drawString(gl, buf, x - w, y);
					x -= w;

					font.setColor(0xffffff);
					buf = "Groups: ";
		            font.initLabel(gl, buf);
					w = font.getLabelWidth(buf);
		            font.drawLabel(gl, buf, x - w, y);

				} else {
					font.setColor(0xffffff);

					buf = "Groups: " + mNumOpenGroups + "/" + "??";
			        if (m_lastGroupCountersStr.compareToIgnoreCase(buf) != 0) {
			        	Debug.i("delete group counter str: " + m_lastGroupCountersStr);
			        	font.deleteLabel(m_lastGroupCountersStr);
			        	m_lastGroupCountersStr = buf;
			            font.initLabel(gl, buf);
			            Debug.i("new group counter str: " + m_lastGroupCountersStr);
			        }

			        w = font.getLabelWidth(m_lastGroupCountersStr);

					x -= w;
					font.drawLabel(gl, buf, x, y);
				}

			}
		}
	}

	void CheckEpisode() {
		CheckEpisode(false);
	}

	/**
	 * Recomputes frames, then picks the layout in this order: exactly four open elements shows the
	 * teaser, 30 or more the buy-full screen, all found with news set the game over screen, and
	 * anything else the groups view. Because the 30 test comes first, game over is reachable only
	 * when the total is under 30. Finding every element always enables the donate and
	 * save-princess options and saves the config.
	 */
	public void CheckEpisode(boolean news) {
		UpdateElementFrames();

		if (mNumOpenElements == 4) {
			ChangeLayout(Layout.LAYOUT_TEASER);
		} else if (mNumOpenElements >= 30) {
			ChangeLayout(Layout.LAYOUT_BUY_FULL);
		} else if (mNumOpenElements == GetTotalElements() && news) {
			ChangeLayout(Layout.LAYOUT_GAMEOVER);
			LogEvent("Finish");
		} else {
			ChangeLayout(Layout.LAYOUT_GROUPS);
		}

		if (mNumOpenElements == GetTotalElements()) {
			mHasDonateButton = true;
			mHasSavePrincess = true;
			m_config.SaveConfig();
		}
	}

	/**
	 * Counts groups that count towards the total and caches the count in m_totalGroups;
	 * GetTotalElements does the same for elements.
	 */
	int GetTotalGroups() {
		int cnt = 0;
		Iterator<HashMap.Entry<String, GroupData>> it = gGroups.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<String, GroupData> en = it.next();
            GroupData e = en.getValue();
            if (e.IsCountedInTotal()) {
            	cnt++;
            }
        }
        m_totalGroups = cnt;
		return cnt;
	}

	public int GetTotalElements() {
		int cnt = 0;
		Iterator<HashMap.Entry<String, ElementData>> it = gElements.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<String, ElementData> en = it.next();
            ElementData e = en.getValue();
            if (e.IsCountedInTotal()) {
            	cnt++;
            }
        }
        m_totalElements = cnt;
		return cnt;
	}

	static float rot_counter = 0.0f;

	/**
	 * Draws imageFarmerHint at fixed design coordinates (116, 39). rot_counter grows by one on
	 * each call.
	 */
	public void DrawGod(GL10 gl) {
		float x = 116;
		float y = 39;
		float scale = 1.0f;

		float cx = x + m_mainMenu.imageGod.getWidth() / 2.0f;
		float cy = y + m_mainMenu.imageGod.getWidth() / 2.0f;

		float w = imageNewElement.getWidth();
		float h = imageNewElement.getHeight();
		w += w * scale / 2;
		h += h * scale / 2;

		imageNewElement.setRotationCenter(w / 2, h / 2);
		imageNewElement.rotate(rot_counter);
        imageNewElement.rotate(0);

        rot_counter += 1;

        imageFarmerHint.onDraw(gl, x, y);
	}

	/**
	 * Opens the in-app WebPageView activity with the URL passed as an extra and sets m_webOpen.
	 */
	public void openURL(String url) {
		m_webOpen = true;
        Intent intent = new Intent();
        intent.setClass(getEngine().getContext(), WebPageView.class);
        intent.putExtra(WebPageView.PAGE_URL, url);
        getEngine().getContext().startActivity(intent);
	}

	public void playYouTube(String videoUrl) {
	}

	public void playVideo(String videoUrl) {
	}

	public static final int QUEST_MAIN = 0;


	/**
	 * Analytics events are sent only when debug is disabled, so debug sessions do not appear in
	 * Flurry.
	 */
	public void LogEvent( String aTag ) {
		if (!Debug.debugEnable) {
	    	FlurryAgent.logEvent(aTag);
		}
	}

	public void showPlayHaven() {
		getEngine().getContext().m_showAppCircle = true;
		getEngine().getContext().appCircle.openCatalog(getEngine().getContext(), "test");
	}

	/**
	 * Logs a fixed Flurry event, then opens the OpenFeint dashboard.
	 */
	public void openfeintOpen() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(" 2824 ", " 2319 ");
        map.put(" 27  ", " 1 ");
        map.put(" 1511   ", " 27 ");
        map.put(" 1  ", " 756 ");
        FlurryAgent.onEvent("OpenFeint", map);

		Dashboard.open();
	}

	/**
	 * Unlocks the achievement only when debug is disabled; both callbacks ignore the result.
	 */
	public void openfeintAddAchievement(String id) {
		if (!Debug.debugEnable) {
			  Achievement achievement = new Achievement(id);
			  achievement.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) {
				}
				@Override
				public void onFailure(String exceptionMessage) {
				}
			});
		}
	}

	void loadServices() {
	}


	public void facebookShare(ReactionData r) {
	}

	public void twitterShare(ReactionData r) {
	}

	public void facebookLogout() {
	}


	public void facebookConnect() {
	}

	public void openReviewPage() {
		openReviewPage("market://details?id=com.dalbelio.doodlefarm_free");
	}


	/**
	 * An ACTION_VIEW intent for the given URI. Any failure to start it, such as having no app that
	 * handles the link, is printed and otherwise ignored.
	 */
	public void openReviewPage(String url) {
		try {
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			 getEngine().getContext().startActivity(goToMarket);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After showing the offer wall, the balance is requested again so earned points can be turned
	 * into hints.
	 */
	public void tapjoyShowOffers() {
		getEngine().getContext();
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
		tapjoyUpdate();
	}

	/**
	 * Awards only increases over mTapPoints. For example, a stored 10 and a reported 25 give 15
	 * extra hints, and mTapPoints becomes 25. A lower total changes nothing, so points are never
	 * taken back.
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Debug.i("-----------------------------------");
		Debug.i("getUpdatePoints");
		Debug.i("currencyName: " + currencyName);
		Debug.i("pointTotal: " + pointTotal);

		int cur_points = pointTotal;

		try {
			int diff = cur_points - mTapPoints;
			if (diff > 0) {
				mTapPoints = cur_points;
				m_toolbar.AddExtraHints(diff);

				LogEvent("TapPoints");
			}
		} catch (Exception e) {
		}
		Debug.i("-----------------------------------");
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		Debug.i("-----------------------------------");
		Debug.i("getUpdatePointsFailed");
		Debug.i(error);
	    Debug.i("-----------------------------------");
	}


	/**
	 * Requests the balance. Tapjoy reports the result back through getUpdatePoints or
	 * getUpdatePointsFailed on this object.
	 */
	void tapjoyUpdate() {
		Debug.i("-----------------------------------");
		Debug.i("tapjoyUpdate");
		getEngine().getContext();
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
	    Debug.i("-----------------------------------");
	}

	void playhavenPromoOffer() {
		ChangeLayout(Layout.LAYOUT_PROMO);
	}

	public void playhavenGoPromo() {
		openURL(mPromoURL);
	}

	/**
	 * Marks a donation as pending before the purchase request, so the UI can reflect it.
	 * successDonate or stopProcessDonate clears the flag.
	 */
	public void makeDonation() {
		mProcessingDonate = true;

		inApp(DalbeLioPurchaseObserver.IN_APP_DONATE);
	}

	public void successDonate() {
		mProcessingDonate = false;
		didDonation();
	}


	public void stopProcessDonate() {
		mProcessingDonate = false;
	}

	/**
	 * Grants the fan pass, saves it in the config, shows the thanks layout, logs the donation and
	 * adds 100 extra hints.
	 */
	void didDonation() {
		mHasFanPass = true;
		m_config.SaveConfig();
		ChangeLayout(Layout.LAYOUT_THANKS);


		LogEvent("Donate");

		m_toolbar.AddExtraHints(100);
	}

	/**
	 * Sends a purchase request for the product id through the activity's billing service, with an
	 * empty developer payload.
	 */
	public void inApp(String item) {
		GameActivity activity = getEngine().getContext();
		DalbeLioBilling billing = activity.getBillingService();
		billing.mBillingService.requestPurchase(item, "");
	}



	public void openfeintSetScore(String name, int score) {
	}

	public void openfeintOpenLeaderBoard(String leaderboardId) {
	}

	boolean contentIsAvaible(int ep, int q) {
		return true;
	}

	/**
	 * Records the unlock in shared preferences as "episode_<ep>" when q is 0 and then starts the
	 * main quest. Otherwise it records "quest_<q>" and starts nothing.
	 */
	public void payContent(int ep, int q) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();
		if (q == 0) {
			editor.putBoolean("episode_" + ep, true);
			editor.commit();
			StartMainQuest();
		} else {
			editor.putBoolean("quest_" + q, true);
			editor.commit();
		}
	}

	public void preloadAppStore() {
	}

	/**
	 * idx must be a valid index into IN_APP_CREDITS.
	 */
	public void purchaseCredits(int idx) {
		inApp(DalbeLioPurchaseObserver.IN_APP_CREDITS[idx]);
	}

	/**
	 * Clears the pending-payment flag and, when the toolbar stored a return layout, goes back to
	 * it.
	 */
	void successPurchaseCredits() {
		Debug.i("successPurchaseCredits!");

		mProcessingPayment = false;

		if (mToolbarBackLayout != Layout.LAYOUT_NONE) {
			ChangeLayout(mToolbarBackLayout);
		}
	}

	void failedPurchaseCredits() {
		mProcessingPayment = false;
	}

	/**
	 * Checks the balance against the price without subtracting it. For example, 100 credits and
	 * content 0 (price 100) passes, and because 100 - 100 is 0, mMoney becomes 150.
	 */
	public boolean unlockContent(int content) {
		if (mMoney >= EPISOD_QUEST_MONEY[content]) {
			m_lockGame = false;

			if (mMoney - EPISOD_QUEST_MONEY[content] <= 0) {
				mMoney += 50;
			}
			return true;
		}

		return false;
	}

	/**
	 * Handles one purchase id left in the "inapp1" preference. The preference is cleared and
	 * committed before the reward, so the same purchase is not awarded twice. The id is then
	 * matched against the donation, the hint pack and every credit pack.
	 */
	public void testInApp() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext());

		String inapp = "";
		inapp = settings.getString("inapp1", inapp);

		if (inapp.length() > 0) {
    		SharedPreferences.Editor editor = settings.edit();
    		editor.putString("inapp1", "");
			editor.commit();

			Debug.i("have inapp: " + inapp);

			if (inapp.equals(DalbeLioPurchaseObserver.IN_APP_DONATE)) {
				getInstance().successDonate();
			} else if (inapp.equals(DalbeLioPurchaseObserver.IN_APP_HINTS_1)) {
				getInstance().m_config.AwardInApp();
			}

			for (int i=0;i<DalbeLioPurchaseObserver.IN_APP_CREDITS.length;i++) {
				if (inapp.equals(DalbeLioPurchaseObserver.IN_APP_CREDITS[i])) {
					m_toolbar.AddExtraHints(DalbeLioPurchaseObserver.CREDITS[i]);
					successPurchaseCredits();
				}
			}

		}
	}

	/**
	 * Makes up to 90 calls, each discovering the results of at most one reaction through the cheat
	 * path, with no animations or layout changes.
	 */
	void endEp(int ep) {
		for (int i=0;i<90;i++) {
			FindNextElement(true);
		}
	}



	/**
	 * Same matching as DoReaction, including skipping reactions with an invalid first result, but
	 * with no animations, sounds, error counts or miss tracking.
	 */
	boolean DoReactionCheat(RenderedElement r1, RenderedElement r2, int x, int y) {
		ElementData e1 = r1.e;
		ElementData e2 = r2.e;

		for (int i=0;i<gReactions.size();i++) {
			ReactionData r = gReactions.elementAt(i);
			if ( (r.e1.equals(e1.name) && r.e2.equals(e2.name)) || (r.e2.equals(e1.name) && r.e1.equals(e2.name)) ) {

				if (CheckValid(r.r1)) {
					CreateElementsCheat(r, x, y);
				} else {
					continue;
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Same result handling and saving as CreateElements, without the layout change, flash
	 * animation, log entry, toolbar switch or achievement check.
	 */
	public void CreateElementsCheat(ReactionData r, int x, int y) {
		layoutReaction.mRenderedReaction.clear();

		if (r.r1.length() > 0) {
		    layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r1)));
		    gElements.get(r.r1).count +=1;
		}

		if (r.r2.length() > 0) {
		    layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r2)));
		}

		if (r.r3.length() > 0) {
		    layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r3)));
		}

		layoutReaction.mReaction = new ReactionData(r);
		layoutNewElements.mRenderedReaction = (Vector<RenderedElement>) layoutReaction.mRenderedReaction.clone();

		UpdateCounters();
		Save();
	}


	int m_totalGroups = 0;
	public int m_totalElements = 0;

	boolean mPromoShown = false;
	String mPromoURL = "";


	/**
	 * Takes the localized name of the reaction's first result, replaces spaces with underscores to
	 * form the page path (for example "Green Tea" becomes "Green_Tea"), and opens the page in the
	 * in-app viewer.
	 */
	public void wikiOpen(ReactionData rd) {
        String name = m_localize.GetLocalName(rd.r1);
        String url = "http://en.wikipedia.org/wiki/";
        name = name.replace(" ", "_");
        openURL(url + name);
    }

	public void wikiClose() {
	}
}
