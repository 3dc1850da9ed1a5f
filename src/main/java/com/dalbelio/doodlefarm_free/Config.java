/*
 * Loads and saves game settings and reward cooldowns through the default shared preferences,
 * copying them to and from fields of the MyGame singleton and this object. LoadConfig changes
 * nothing until SaveConfig has written the save_config flag. The Award methods add extra hints
 * through the toolbar and show a dialog. Most of them first compare a stored timestamp against
 * Utils.time(0) in milliseconds. LoadConfigSrv reads a downloaded file of name-value lines through
 * readLine to set the featured fields. ConfigUpdater handles the server download and image
 * fetching. Every method reaches the game through MyGame.getInstance(), so that instance and its
 * toolbar and menu must exist before any call.
 */
package com.dalbelio.doodlefarm_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalbelio.doodlefarm_free.utils.Utils;

import java.io.FileInputStream;

import org.daltania.engine.util.Debug;

public class Config 
{
	String SAVE_CONFIG_FILE="config.txt";
	String SERVER_CONFIG_FILE="config_server.txt";
	
	public boolean mLaunchConfirmed = false;
	boolean mPromoAwarded = false;
	
	/**
	 * Millisecond time of the last award. A value of 0 means never, and it skips the cooldown
	 * test.
	 */
	public long mLastBannerClick;
	public long mLastPlayHavenClick;
	public long mLastReviewClick;
	
	public ConfigUpdater mConfigUpdater = new ConfigUpdater();
	
	/**
	 * Any path containing http: maps to getDocPath2() plus its last path segment. For example, a
	 * value ending in /img/a.png becomes getDocPath2() + "a.png". A null path or a path without
	 * http: is returned unchanged.
	 */
	static String convertWebPath(String path)
	{
		if (path != null && path.indexOf("http:") != -1)
		{
			MyGame game = MyGame.getInstance();
			return game.getDocPath2() + path.substring(path.lastIndexOf('/') + 1);
		}
		return path;
	}
	
	void DownloadServerConfig()
	{
		DownloadServerConfig(false);
	}
		
	/**
	 * A daily request only adds the &daily=1 suffix that is passed to the updater.
	 */
	void DownloadServerConfig(boolean aDaily)
	{
		if (aDaily)
			mConfigUpdater.Start("&daily=1");
		else
			mConfigUpdater.Start("");
	}
	
	/**
	 * Does nothing in debug builds. Otherwise it reports the click to the updater and the feature,
	 * and logs an event named after the banner.
	 */
	public void ClickBanner(String banner)
	{
		if(Debug.debugEnable){
			return;
		}
		
		mConfigUpdater.ClickBanner(banner);
		
		MyGame game = MyGame.getInstance();
		game.m_feature.FeatureClick(banner);
		game.LogEvent("ClickBanner_" + banner);
	}
	
	/**
	 * Gives the award at most once per 7 days, which is 604,800,000 ms and still fits in an int.
	 * It saves the config so the new timestamp survives a restart.
	 */
	public void AwardBanner()
	{
		if (mLastBannerClick != 0 && Utils.time(0)-mLastBannerClick <= 7*24*60*60*1000) return;
		MyGame game = MyGame.getInstance();
		
		mLastBannerClick = Utils.time(0);
		
		game.m_toolbar.AddExtraHints(3);
		game.m_mainMenu.ShowDlg("You gained 3 extra hints.");
		game.m_config.SaveConfig();
	}
	
	/**
	 * The cooldown is 24 hours, or 86,400,000 ms.
	 */
	void AwardPlayHaven()
	{
		if (mLastPlayHavenClick != 0 && Utils.time(0)-mLastPlayHavenClick <= 24*60*60*1000) return;
		MyGame game = MyGame.getInstance();
		
		mLastPlayHavenClick = Utils.time(0);
		
		game.m_toolbar.AddExtraHints(2);
		game.m_mainMenu.ShowDlg("You gained 2 extra hints.");
		game.m_config.SaveConfig();
	}
	
	/**
	 * Pays out once ever. It does not save, so mPromoAwarded reaches storage only on a later
	 * SaveConfig.
	 */
	void AwardPromo()
	{
		if (mPromoAwarded) return;
		MyGame game = MyGame.getInstance();
		
		mPromoAwarded = true;
		game.mHasFanPass = true;
		
		game.m_toolbar.AddExtraHints(20);
		game.m_mainMenu.ShowDlg("You gained 20 extra hints\n  and Fan Club badge\n   from PlayHaven.");
	}
	
	/**
	 * Has no cooldown, so each call grants 20 hints.
	 */
	public void AwardInApp()
	{
		Debug.i("AwardInApp2");
		MyGame game = MyGame.getInstance();
		
		game.m_toolbar.AddExtraHints(20);
		game.m_mainMenu.ShowDlg("You gained 20 extra hints.");	
		game.LogEvent("BuyExtraHint");
	}

	public void LoadConfig()
	{
		LoadConfig("");
	}
	
	/**
	 * Each line is split at its first space into a name and a value. For example, "featured_title
	 * Big Sale" sets mFeaturedTitle to "Big Sale". Unknown names, lines without a space and lines
	 * that start with a space are ignored.
	 */
	public void LoadConfigSrv(String aFname)
	{
		String filename = "data/data/com.dalbelio.doodlefarm_free/files/featuredImage/" + aFname;
		
		try (FileInputStream is = new FileInputStream(filename)) {
			
			while (true)
			{
				String line = readLine(is);
				MyGame game = MyGame.getInstance();
					
				// Both end of file and a blank line stop parsing, because readLine returns "" for
				// both.
				if (line.length() <= 0) break;
					
				int sp = line.indexOf(' ');
				if (sp > 0)
				{
					String par_name = line.substring(0, sp);
					String par_val  = line.substring(sp + 1);
					
					if (par_name.contentEquals("featured_url"))
					{
						game.mFeaturedURL = par_val;
					}
					else if (par_name.contentEquals("featured_image"))
					{
						game.mFeaturedImage = par_val;
					}
					else if (par_name.contentEquals("featured_title"))
					{
						game.mFeaturedTitle = par_val;
					}
					else if (par_name.contentEquals("featured_banner"))
					{
						game.mFeaturedBannerID = par_val;
					}					
				}
			}				
	} catch (Exception e) {e.printStackTrace();}
}
	
	/**
	 * Builds the line byte by byte, turning each byte into the char with the same value, with no
	 * UTF-8 decoding. It stops at CR and consumes one more byte as the LF. At end of file or on an
	 * error it returns what it has read so far.
	 */
	public String readLine(FileInputStream is)
	{
		String line="";
		try {
			while (true)
			{
				int c = is.read();
				if (c < 0) break;
				if (c == 13)
				{
					is.read();// skip '\n'
					break;
				}
				line+=(char)c;
			}
		}
		catch(Exception e)
		{
			return line;
		}				
		return line;
	}
	
	/**
	 * aExtern only decides whether the hint timeout is reduced by the time since the last save.
	 * When save_config was never written, nothing is loaded.
	 */
	public void LoadConfig(String aFname)
	{
		boolean aExtern = aFname.length() != 0;
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MyGame.getInstance().getEngine().getContext());	
		MyGame game = MyGame.getInstance();
		boolean saveConfig = settings.getBoolean("save_config", false);
		if (saveConfig)
		{
			game.mSound = settings.getInt("sound", 1) == 1;
			game.mMusic = settings.getInt("music", 1) == 1;
			game.mVoice = settings.getInt("voice", 1) == 1;
			
			long prev_time = settings.getLong("time", Utils.time(0));
			
			// A missing timestamp defaults to now, so the cooldown starts from this load instead
			// of being open.
			mLastBannerClick   = settings.getLong("last_banner_click", Utils.time(0));
			mLastPlayHavenClick   = settings.getLong("last_ph_click", Utils.time(0));
			mLastReviewClick   = settings.getLong("last_review_click", Utils.time(0));

			// The timeout is stored in seconds and turned back into 1/60 s ticks.
			game.m_toolbar.mHintTimeout = 60 * settings.getInt("hint_timeout", 0);			
			game.m_toolbar.mHintNum = settings.getInt("hint_num", 0);
			game.m_toolbar.mErrorsNum = settings.getInt("err_num", 0);
			game.mExtraHints = settings.getInt("extra_hints", 0);
			game.mKidsSafe = settings.getInt("kids_safe", 0) == 1;
			game.mMaxEpisode = settings.getInt("max_episode", 0);
			game.mCasualMode = settings.getInt("casual_mode", 0) == 1;
			game.mEpisode = settings.getInt("episode", 0);
			game.m_toolbar.mLastDailyRecharge = settings.getLong("last_recharge", 0);
			game.m_toolbar.mLastReset = settings.getLong("last_reset", 0);
			game.mTapPoints = settings.getInt("tap_points", 0);
			game.mPinCode = settings.getInt("pin_code", 0);
			game.mHasGames = settings.getInt("has_games", 0) == 1;
			game.mHasFanPass = settings.getInt("has_fan_pass", 0) == 1;
			game.mHasDonateButton = settings.getInt("has_donate_button", 0) == 1;
			game.mHasSavePrincess = settings.getInt("has_save_princess", 0) == 1;
			game.mKickCheaters = settings.getInt("kick_cheaters", 0) == 1;
			game.mKickPirates = settings.getInt("kick_pirates", 0) == 1;
			
			mLaunchConfirmed = settings.getInt("launch", 0) == 1;
			mPromoAwarded = settings.getInt("promo", 0) == 1;
			
			game.mShowOffers = settings.getInt("offers", 0) == 1;
			game.m_tutorial.mHelpFrameDotted = settings.getInt("help_frame_dotted", 0) == 1;
			game.m_tutorial.mHelpFrameGrey = settings.getInt("help_frame_grey", 0) == 1;
			game.m_tutorial.mHelpFrameBlack = settings.getInt("help_frame_black", 0) == 1;
			game.m_tutorial.mHelpScreen2 = settings.getInt("help_screen2", 0) == 1;
			game.m_tutorial.mHelpWiki = settings.getInt("help_wiki", 0) == 1;
			
			game.mFeaturedURL     = settings.getString("featured_url", "");
			game.mFeaturedImage   = settings.getString("featured_image", "");
			game.mFeaturedTitle   = settings.getString("featured_title", "");
			game.mFeaturedBannerID   = settings.getString("featured_banner", "");
			
			if (!aExtern)
			{
				// For example, 120 s stored gives 7200 ticks. After 90,000 ms away, 5400 ticks are
				// removed, which leaves 1800 ticks, or 30 s.
				long delta_time = Utils.time(0) - prev_time;

				// delta_time is in milliseconds and the timeout in 1/60 s ticks.
				game.m_toolbar.mHintTimeout -= 60*delta_time/1000;
				// Clamps the timeout so a long absence cannot push it below zero.
				if (game.m_toolbar.mHintTimeout < 0) game.m_toolbar.mHintTimeout = 0;
			}

		} 
	}
	
	public void SaveConfig()
	{
		MyGame game = MyGame.getInstance();
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(game.getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("sound", game.mSound?1:0);
		editor.putInt("music", game.mMusic?1:0);
		editor.putInt("voice", game.mVoice?1:0);
		// LoadConfig reads this timestamp to work out the time passed since the save.
		editor.putLong("time", Utils.time(0));

		editor.putLong("last_banner_click", mLastBannerClick);
		editor.putLong("last_ph_click", mLastPlayHavenClick);
		editor.putLong("last_review_click", mLastReviewClick);
		
		// Integer division drops partial seconds, so 7250 ticks are stored as 120.
		editor.putInt("hint_timeout", game.m_toolbar.mHintTimeout / 60);
		editor.putInt("hint_num", game.m_toolbar.mHintNum);
		editor.putInt("err_num", game.m_toolbar.mErrorsNum);
		editor.putInt("extra_hints", game.mExtraHints);
		editor.putInt("kids_safe", game.mKidsSafe?1:0);
		editor.putInt("max_episode", game.mMaxEpisode);
		editor.putInt("casual_mode", game.mCasualMode?1:0);
		editor.putInt("episode", game.mEpisode);
		editor.putLong("last_recharge", game.m_toolbar.mLastDailyRecharge);
		editor.putLong("last_reset", game.m_toolbar.mLastReset);
		editor.putInt("money", game.mMoney);
		editor.putBoolean("havemoney", true);
		editor.putInt("tap_points", game.mTapPoints);
		editor.putInt("pin_code",  game.mPinCode);
		editor.putInt("has_games", game.mHasGames?1:0);
		editor.putInt("has_fan_pass", game.mHasFanPass?1:0);
		editor.putInt("has_donate_button", game.mHasDonateButton?1:0);
		editor.putInt("has_save_princess", game.mHasSavePrincess?1:0);
		editor.putInt("passed_save_princess", game.mPassedSavePrincess?1:0);		
		editor.putInt("kick_cheaters", game.mKickCheaters?1:0);
		editor.putInt("kick_pirates", game.mKickPirates?1:0);
		editor.putInt("launch", mLaunchConfirmed?1:0);
		editor.putInt("promo", mPromoAwarded?1:0);
		editor.putInt("help_frame_dotted", game.m_tutorial.mHelpFrameDotted?1:0);
		editor.putInt("help_frame_grey", game.m_tutorial.mHelpFrameGrey?1:0);
		editor.putInt("help_frame_black", game.m_tutorial.mHelpFrameBlack?1:0);
		editor.putInt("help_screen2", game.m_tutorial.mHelpScreen2?1:0);
		editor.putInt("help_wiki", game.m_tutorial.mHelpWiki?1:0);

		editor.putString("featured_url",     game.mFeaturedURL);
		editor.putString("featured_image",   game.mFeaturedImage);
		editor.putString("featured_title",   game.mFeaturedTitle);
		editor.putString("featured_banner",   game.mFeaturedBannerID);		
		
		// This is the gate LoadConfig checks. It is written in the same commit as the values.
		editor.putBoolean("save_config", true);
		editor.commit();
	}
	

	public void AwardReview()
	{
		// 30 days is 2,592,000,000 ms, which is larger than the int maximum, so 30L keeps the
		// arithmetic in long. This method does not save the config.
		if (mLastReviewClick != 0 && Utils.time(0)-mLastReviewClick <= 30L*24*60*60*1000) return;

		mLastReviewClick = Utils.time(0);
		
		MyGame game = MyGame.getInstance();		
		game.m_toolbar.AddExtraHints(3);
		game.m_mainMenu.ShowDlg("You gained 3 extra hints.");
	}
	
	/**
	 * Acts only on a featured image given as a web path. It asks the updater to fetch the image
	 * when no local copy exists at the path that convertWebPath gives.
	 */
	void CheckFeaturedImage()
	{
		MyGame game = MyGame.getInstance();
		if (game.mFeaturedImage.contains("http:"))
		{
			String local_fname = convertWebPath(game.mFeaturedImage);
			if (!Utils.ifFileExist(local_fname))
			{
				mConfigUpdater.loadFeaturedImage(game.mFeaturedImage);
			}	
		}
	}	
	
};
