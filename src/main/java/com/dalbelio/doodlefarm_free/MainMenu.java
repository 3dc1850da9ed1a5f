/*
 * Runs the main menu screen. InitMainMenu creates its sprites and seven background animations
 * once, then loads config and featured-banner data; after that, DrawMainMenu and UpdateMainMenu
 * are called each frame and ClickMainMenu maps taps to fixed screen rectangles. Banner slide and
 * bob state lives in static fields, so it outlives any one instance, and PlayHavenButton reads
 * mDrawWowSign. A separate text dialog is opened by ShowDlg, slid up by UpdateDlg, drawn by
 * DrawDlg and closed by HideDlg.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class MainMenu implements Constants {
	Sprite imageOF;
	Sprite imageGetFull;
	Sprite imageLite;
	Sprite imageLoading;
	public Sprite imageGod;

	/**
	 * Number of Update calls each MenuAnim frame stays on screen.
	 */
	public static final int ANIM_FRAME_TIMEOUT = 6;
	public static final int ANIM_LOOPS = 3;
	/**
	 * Starting value of a button's press highlight; MenuButton.Update removes 1/60 per call, so
	 * the highlight lasts about 6 updates.
	 */
	public static final float TAP_MENU_TIMEOUT = 0.1f;

	public static final int BUTTON_PLAY = 0;
	public static final int BUTTON_EXTRAS = 1;
	public static final int BUTTON_SETTINGS = 2;
	public static final int BUTTON_CREDITS = 3;
	public static final int BUTTON_PLAYHAVEN = 4;

	boolean m_isInit = false;
	MyGame m_game;

	Sprite imageDlg;
	boolean mDlg = false;
	String mDlgText;
	float mDlgAnim = 0.0f;

	Sprite mMenuBkg;
	Sprite mSteam;
	Sprite mSnake;
	public Sprite mFanClubBadge;

	Vector<MenuButton> mMenuButtons = new Vector<MenuButton>();

	PlayHavenButton buttonPlayHaven = null;

	// small animations
	MenuAnim animBird;
	MenuAnim animEyePelikan;
	MenuAnim animFish;
	MenuAnim animHamster;
	MenuAnim animHare;
	MenuAnim animRat;
	MenuAnim animSnake;

	Vector<MenuAnim> anims = new Vector<MenuAnim>();

	Sprite imageButtons;
	Sprite imageTwitter;
	Sprite imageFacebook;

	ofRectangle rectOF;
	ofRectangle mFanClubRect;

	boolean mChangeBanner = false;
	boolean mResetConfirm = false;
	String SAVE_CONFIG_FILE = "config.txt";

	/**
	 * Called each time the menu is entered. mDrawWowSign grows by one per entry and the sign shows
	 * when it is 2 modulo 3, so after a reset to 0 it appears on every third entry. The banner
	 * bobs only on even entry counts. Setting the button timeout to 1 makes its next Update
	 * restart the frame animation, and mShowBanner = 1 starts the banner slid out so it slides
	 * back in.
	 */
	void OnEnterMainMenu() {
		mDrawWowSign++;
		mAnimateBanner++;
		if (buttonPlayHaven != null) {
			buttonPlayHaven.mTimeout = 1;
		}
		if ((MyGame.getInstance().mKickCheaters && MyGame.getInstance().mTimeCheater)
				|| (MyGame.getInstance().mKickPirates && !MyGame.getInstance().mTainted)) {
			m_game.showPlayHaven();
		}
		if (mAnimateBanner % 2 == 0) {
			mAnimateBannerTime = 60;
		}
		mShowBanner = 1.0f;
		mChangeBanner = false;
	}

	static float gx = 0.0f;
	static int cur_num = 0;

	/**
	 * The body runs only on the first call, guarded by m_isInit, and later calls keep the first
	 * game reference. The Load calls pass null as the GL argument, so MenuAnim creates those
	 * sprites without a GL context. The fish is the only animation that wraps from its last frame
	 * to its first instead of reversing.
	 */
	public void InitMainMenu(MyGame game) {
		if (!m_isInit) {
			m_game = game;

			rectOF = new ofRectangle(262, 196, 53, 33);

			animBird = new MenuAnim(180f, 353f);
			animEyePelikan = new MenuAnim(284f, 300f);
			animFish = new MenuAnim(187f, 280f);
			animHamster = new MenuAnim(2f, 321f);
			animHare = new MenuAnim(240f, 332f);
			animRat = new MenuAnim(50f, 283f);
			animSnake = new MenuAnim(107f, 225f);

			mFanClubRect = new ofRectangle(213, 90, 90, 90);

			mMenuBkg = game.getEngine().createSprite(
					"main_menu/bkg_main_menu.png");
			
			mFanClubBadge = game.getEngine()
					.createSprite("interface/fanclub.png");

			imageButtons = game.getEngine().createSprite(
					"main_menu/buttons_all.png");
			imageLoading = game.getEngine().createSprite(
					"main_menu/loading.png");

			imageLite = game.getEngine()
					.createSprite("main_menu/lite_board.png");
			imageGetFull = game.getEngine().createSprite(
					"main_menu/get_full_game.png");

			imageGod = game.getEngine().createSprite("options/icon_bird.png");

			imageDlg = game.getEngine().createSprite("interface/big_paper.png");

			animBird.Load("main_menu/anim/bird_01.png",
					"main_menu/anim/bird_02.png",
					"main_menu/anim/bird_03.png", null);
			animEyePelikan.Load("main_menu/anim/eye_01.png",
					"main_menu/anim/eye_02.png",
					"main_menu/anim/eye_03.png", null);
			animFish.Load("main_menu/anim/fish_01.png",
					"main_menu/anim/fish_02.png",
					"main_menu/anim/fish_03.png",
					"main_menu/anim/fish_04.png", null);
			animHamster.Load("main_menu/anim/hamster_01.png",
					"main_menu/anim/hamster_02.png",
					"main_menu/anim/hamster_03.png", null);
			animHare.Load("main_menu/anim/hare_01.png",
					"main_menu/anim/hare_02.png",
					"main_menu/anim/hare_03.png", null);
			animRat.Load("main_menu/anim/rat_01.png",
					"main_menu/anim/rat_02.png", "main_menu/anim/rat_03.png",
					null);
			animSnake.Load("main_menu/anim/snake_01.png",
					"main_menu/anim/snake_02.png",
					"main_menu/anim/snake_03.png", null);
			animFish.mPingPong = false;

			anims.add(animBird);
			anims.add(animEyePelikan);
			anims.add(animFish);
			anims.add(animHamster);
			anims.add(animHare);
			anims.add(animRat);
			anims.add(animSnake);

			mResetConfirm = false;
			MyGame.getInstance().m_config.LoadConfig();

			m_game.m_config.DownloadServerConfig();

			m_game.m_feature.LoadFeatureXML("");
			m_game.m_feature.LoadFeaturedImage();

			MyGame.getInstance().mFacebook = facebookIsConnected();

			m_isInit = true;
		}
	}

	public void release() {
	}

	static int mDrawWowSign = 0;

	static int mAnimateBanner = 0;

	static float mShowBanner = 1.0f;
	static float mTotalBannerTime = 0;
	static int mAnimateBannerTime = 0;

	static String mLoadedFeaturedImage = "";
	static int mDrawFrame = 0;

	static int mUpdateCounter = 0;

	/**
	 * Draws back to front: background, animations, the feature banner, the button sheet and
	 * boards, then the loading sprite until gElementsInit is true. Any exception is printed and
	 * skips the rest of that frame's drawing.
	 */
	public void DrawMainMenu(GL10 _gl) {
		try{
		if (mMenuBkg != null) {
			mMenuBkg.onDraw(_gl, 0f, 0f, m_game.SCR_W, m_game.SCR_H);
		}

		for (int i = 0; i < anims.size(); i++) {
			anims.elementAt(i).Draw(_gl);
		}

		mDrawFrame++;

		if (m_game.m_feature.imageBanner != null) {
			// The x position moves left by rectDevil.width times mShowBanner squared: 0 gives x =
			// -32, and 1 gives -32 - 166 = -198, so 1 means slid out and the squared term eases
			// the motion. The vertical bob is cos(0.3·frame) scaled by mAnimateBannerTime·8/60, an
			// 8-pixel swing at 60 that shrinks to 0 as the counter runs down.
			m_game.m_feature.imageBanner.onDraw(_gl, (rectDevil.x- rectDevil.width * mShowBanner * mShowBanner),
					(float) (rectDevil.y + (Math.cos(0.3f * (float)mDrawFrame)
							* mAnimateBannerTime * 8.0 / 60.0)));
		}

		// The button sheet's top sits at 294, which is 186 pixels above the bottom of a 480-pixel
		// layout.
		imageButtons.onDraw(_gl, 0f, 480f - 186f);
		imageLite.onDraw(_gl, 116f, 115f);
		imageGetFull.onDraw(_gl, 206f, 163f);

		if (!m_game.gElementsInit) {
			imageLoading.onDraw(_gl, 24f, 361f);
		}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	ofRectangle rectDevil = new ofRectangle(-32, 149, 166, 135);
	float t = 0;

	public void UpdateMainMenu() {
		for (int i = 0; i < mMenuButtons.size(); i++) {
			mMenuButtons.elementAt(i).Update();
		}

		boolean animAktive = false;
		for (int i = 0; i < anims.size(); i++) {
			anims.elementAt(i).Update();
			if (animAktive || anims.elementAt(i).mActive) {
				animAktive = true;
			} else {
				animAktive = false;
			}
		}

		// The bob fades by one step per update, and every 600 updates it restarts at full size.
		if (mAnimateBannerTime > 0) {
			mAnimateBannerTime--;
		}

		mUpdateCounter++;
		if (mUpdateCounter % 600 == 0) {
			mAnimateBannerTime = 60;
		}

		// mShowBanner moves by 1/60 per update, so a full slide takes about 60 updates. While a
		// change is pending and elements are loaded, the banner slides out. Once it is fully out,
		// SetNextBanner is called, and if that returns false the change stays pending and is
		// retried on the next update. In every other case the banner slides back in towards 0.
		if (m_game.gElementsInit && mChangeBanner) {
			if (mShowBanner < 1.0f) {
				mShowBanner += 0.25f / 15.0f;
			} else {
				mShowBanner = 1.0f;
				mChangeBanner = false;

				if (!m_game.m_feature.SetNextBanner()) {
					mChangeBanner = true;
				}
			}
		} else {
			if (mShowBanner > 0.0f) {
				mShowBanner -= 0.25f / 15.0f;
			} else {
				mShowBanner = 0.0f;
			}
		}

		// This timer also grows by 1/60 per update, so it passes 15 after about 900 updates and
		// then requests the next banner change.
		mTotalBannerTime += 0.25f / 15.0f;

		if (!mChangeBanner && mTotalBannerTime > 15.0f) {
			mChangeBanner = true;
			mTotalBannerTime = 0;
		}
	}

	ofRectangle rectPlay = new ofRectangle(80, 354, 101, 126);
	ofRectangle rectCredits = new ofRectangle(188, 386, 53, 94);
	ofRectangle rectOptions = new ofRectangle(13, 390, 56, 90);
	ofRectangle rectOmg = new ofRectangle(250, 393, 55, 87);

	ofRectangle rectGetFull = new ofRectangle(206, 163, 107, 107);

	/**
	 * Taps are ignored until gElementsInit is set. Rectangles are tested in this order and only
	 * the first hit acts, so an overlap goes to the earlier one. The banner area counts only when
	 * the current banner has a non-empty url. Every accepted tap, hit or miss, clears
	 * mResetConfirm.
	 */
	void ClickMainMenu(int _x, int _y) {
		if (MyGame.m_instance.gElementsInit) {
			if (rectGetFull.pick(_x, _y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.ChangeLayout(Layout.LAYOUT_BUY_FULL);
			} else if (rectPlay.pick(_x, _y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.StartMainQuest();
			} else if (rectOptions.pick(_x, _y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
			} else if (rectCredits.pick(_x, _y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);

				m_game.ChangeLayout(Layout.LAYOUT_CREDITS);
			} else if (rectOmg.pick(_x, _y)) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				// Resetting the counter to 0 hides the sign on the button until the count reaches
				// 2 modulo 3 again.
				mDrawWowSign = 0;
				m_game.showPlayHaven();
				m_game.LogEvent("PlayHavenMain");
				m_game.m_config.AwardPlayHaven();
			} else if (rectDevil.pick(_x, _y)
					&& m_game.m_feature.mFeatureBanner.url.length() > 0) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.m_config.ClickBanner(m_game.m_feature.mFeatureBanner.id);
				m_game.openReviewPage(m_game.m_feature.mFeatureBanner.url);
				m_game.m_config.AwardBanner();
			}

			mResetConfirm = false;

		}
	}

	public boolean IsDlg() {
		return mDlg;
	}

	/**
	 * y = SCR_H - h + h·mDlgAnim, so mDlgAnim 1 puts the paper just below the screen and 0 puts
	 * its bottom on the screen's bottom edge. The text is centred horizontally on the screen and
	 * vertically on the paper. The shared medium font is set to dark brown for this text and back
	 * to white afterwards, so later uses of that font are unaffected.
	 */
	public void DrawDlg(GL10 _gl) {
		if (mDlg) {
			float x = 0;
			float y = m_game.SCR_H - imageDlg.getHeight() + imageDlg.getHeight()
					* mDlgAnim;

			MyGame.m_instance.fontMedium.setColor(48, 38, 25, 255);
			imageDlg.onDraw(_gl, x, y);
					
			
			ofRectangle r = MyGame.m_instance.fontMedium.getStringBoundingBox2(mDlgText);
			x =  m_game.SCR_W / 2 - (r.width)/ 2f;
			float yy = y + imageDlg.getHeight()/2f -  (r.height)/ 2f + MyGame.m_instance.fontMedium.stringHeight(mDlgText)/2f;

			MyGame.m_instance.fontMedium.initLabel(_gl, mDlgText);
			MyGame.m_instance.fontMedium.drawLabel(_gl, mDlgText, x, yy);

			MyGame.m_instance.fontMedium.setColor(0xffffff);
		}
	}

	/**
	 * Lowers mDlgAnim by 1/12 per call, so the dialog finishes sliding up in 12 updates and then
	 * stays clamped at 0.
	 */
	public void UpdateDlg() {
		if (mDlgAnim > 0.0f) {
			mDlgAnim -= 0.25f / 3;
		} else {
			mDlgAnim = 0.0f;
		}
	}

	/**
	 * Only the text is stored here; the slide restarts from below the screen, and the dialog stays
	 * visible until HideDlg.
	 */
	public void ShowDlg(String _txt, boolean _navigate, boolean causePlayHaven) {
		mDlgText = _txt;
		mDlg = true;
		mDlgAnim = 1.0f;
	}

	public void ShowDlg(String _txt) {
		ShowDlg(_txt, false, false);
	}

	public void HideDlg() {
		mDlg = false;
	}

	public boolean facebookIsConnected() {
		return false;
	}
}
