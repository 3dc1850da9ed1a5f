/*
 * Keeps a fixed table of achievements, records which ones the player has earned, stores them, and
 * shows a timed banner for each new one. CheckAchievements reads the game's counters and element
 * flags and calls AddAchievement by name. AddAchievement marks the entry, saves every flag to
 * shared preferences, reports the entry's id through the game and queues the entry.
 * UpdateAchievements runs the banner timer once per frame and pops the queue, and DrawAchievements
 * draws the head of the queue from that timer. InitAchievements must run before DrawAchievements,
 * because it creates the sprite that DrawAchievements draws.
 */
package com.dalbelio.doodlefarm_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class Achievements
{
	/**
	 * These flags mark a check as already decided. They are static, so all instances share them,
	 * and they are never loaded from storage. After a restart a check runs again, but
	 * AddAchievement skips entries that are already done.
	 */
	static boolean sGoodStart    = false;
	static boolean sCreatorOfDiversity = false;
	static boolean sYeti = false;
	static boolean sRoughneck = false;
	static boolean sBurning = false;
	static boolean sMaster = false;	
	static boolean sPredatory = false;
	
	MyGame m_game;
	Sprite imageOFsmall;
	
	/**
	 * One row of the table. Only done changes after construction.
	 */
	private class Achievement
	{
		boolean done;
		int points;
		String name;
		String desc;	
		String id;
		
		Achievement() {
			points = 0;
			done   = false;
			name   = "";
			desc   = "";
			id	   = "";
		}
		
		Achievement(int _points, String _name, String _desc, String _id) {
			points = _points;
			done   = false;
			name   = _name;
			desc   = _desc;
			id	   = _id;
		}
	}
	
	/**
	 * The array order fixes the achi_i preference keys used by SaveAchievements and
	 * LoadAchievements, so reordering entries moves stored flags onto other achievements.
	 */
	Achievement gAchievements[] = {
		new Achievement(), // -placeholder for zero achievement
		new Achievement(25, "Lickety Split", "5 elements created", "1053492"),
		new Achievement(75, "Bustlin' Ranch Hand", "10 groups created", "1053792"),
		new Achievement(50, "Roughneck Worker", "50 elements created without hints", "1053802"),
		new Achievement(100, "Barn Burnin' Farmer", "100 elements created without hints", "1053812"),
		new Achievement(50, "Mamma's Hot Sauce Beast Farmer", "All predatory animals created", "1053822"),
		new Achievement(25, "Bigfoot Breeder", "Yeti created", "1053832"),
		new Achievement(100, "Farming Master", "All elements created", "1053842"),
	};
	
	/**
	 * Used both as a file name and as the prefix of every preference key, for example
	 * achievements.txtach_count.
	 */
	String SAVE_ACHIEVEMENTS_FILE = "achievements.txt";
	/**
	 * Seconds left for the banner at the head of the queue. Zero or less means no banner is
	 * showing.
	 */
	float  mShowAchievement = 0;

	/**
	 * ACHIEVEMENT_SHOW_ANIM is the slide time at each end of the banner. ACHIEVEMENT_SHOW_FLICKER
	 * is the span at each end during which the points do not flicker.
	 */
	final float ACHIEVEMENT_SHOW_TIMEOUT = 3f; // in seconds
	final float ACHIEVEMENT_SHOW_ANIM    = 0.1f; // in seconds
	final float ACHIEVEMENT_SHOW_FLICKER = 1f; // in seconds

	/**
	 * The head is the banner being shown. AddAchievement appends to the queue and
	 * UpdateAchievements removes from it.
	 */
	Vector<Achievement> mAchievementQueue = new Vector<Achievement>();
	
	public Achievements(MyGame game)
	{
		m_game = game;
	}
	
	/**
	 * Linear search on the exact display name; the first match wins and null means no match.
	 */
	Achievement GetAchievement(String name)
	{
		int count = gAchievements.length;
		for (int i = 0; i < count; i++)
		{
			if (gAchievements[i].name.equals(name)) 
			{
				return gAchievements[i];
			}
		}
		return null;
	}
	
	/**
	 * Clears every flag first, so the stored set replaces what is in memory. The file, when
	 * present, takes priority over preferences. If reading fails, the flags set before the error
	 * are kept.
	 */
	void LoadAchievements()
	{
		int count = gAchievements.length;
		for (int i = 0; i < count; i++) gAchievements[i].done = false;
		
		String filename = "data/data/com.dalbelio.doodlefarm_free/files/" + SAVE_ACHIEVEMENTS_FILE;
		if (m_game.ifFileExist(filename))
		{
			ByteArrayOutputStream writer = new ByteArrayOutputStream();
			
			int value;
		
			try {
				FileInputStream is = new FileInputStream(filename);
				while ((value = is.read()) != -1)
				{
					// Byte 13 (CR) ends each stored name and is not part of the next one. Bytes
					// after the last CR never form a name and are ignored.
					if (value == 13)
					{
						// The collected bytes are decoded as UTF-8, and a name that matches no
						// entry is ignored.
						String name = new String(writer.toString("UTF-8"));
						Achievement achi = GetAchievement(name);
						if (achi != null) achi.done = true;
						writer.reset();
					}
					else writer.write(value);
				}
				is.close();
				return;
			} catch (Exception e) {e.printStackTrace();}
			return;
		}
		else
		{
			// Without the file, names are read from the keys SaveAchievements writes. Empty or
			// unknown names are skipped.
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(m_game.getEngine().getContext());	
			// The count defaults to 0 when nothing was ever saved, so no entry is marked.
			int rd_count = settings.getInt(SAVE_ACHIEVEMENTS_FILE + "ach_count", 0);
			for (int i = 0; i < rd_count; i++)
			{
				String key = SAVE_ACHIEVEMENTS_FILE + "achi_" + i;
				String name = settings.getString(key, "");
				if (name.length() != 0)
				{
					Achievement achi = GetAchievement(name);
					if (achi != null) achi.done = true;			
				}
			}
		}
	}
	
	/**
	 * Writes the entry count and, for each index, the name if done or an empty string if not. For
	 * example, with only Bigfoot Breeder done, achi_6 holds its name and the other keys hold empty
	 * strings.
	 */
	void SaveAchievements()
	{
		int count = gAchievements.length;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(m_game.getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(SAVE_ACHIEVEMENTS_FILE + "ach_count",  count);
		for (int i = 0; i < count; i++)
		{
			String key = "achi_" + i;
			String value = gAchievements[i].done ? gAchievements[i].name : "";
			editor.putString(SAVE_ACHIEVEMENTS_FILE + key,  value);
		}	
		editor.commit();
	}
	
	/**
	 * Does nothing for an unknown name or an entry that is already done. If the report call
	 * throws, the entry stays done and saved but is not queued, because the exception is
	 * swallowed.
	 */
	public void AddAchievement(String name)
	{
		try {
		Achievement achi = GetAchievement(name);
		if (achi != null && !achi.done )
		{			
			achi.done = true;
			
			SaveAchievements();

			m_game.openfeintAddAchievement(achi.id);

			mAchievementQueue.add(achi);
		}
		} catch (Exception e) {}
	}	
	
	/**
	 * Only runs in the main quest. UpdateCounters must come first because the thresholds read the
	 * counters it refreshes.
	 */
	void CheckAchievements()
	{
		if (m_game.mQuest!=MyGame.QUEST_MAIN) return;	
		m_game.UpdateCounters();

		// Lickety Split fires once mNumOpenElements reaches 9.
		if (!sGoodStart && m_game.mNumOpenElements >= 9)
		{
			AddAchievement("Lickety Split");
			sGoodStart = true;
		}
		
		if (!sCreatorOfDiversity && m_game.mNumOpenGroups >= 10)
		{
			AddAchievement("Bustlin' Ranch Hand");
			sCreatorOfDiversity = true;
		}
		
		if (!sYeti && m_game.gElements.get("Yeti").found)
		{
			AddAchievement("Bigfoot Breeder");
			sYeti = true;
		}
		
		if (!sRoughneck && m_game.mNumOpenElements >= 50)
		{
			// The flag is set even when the hint test fails, so the award is decided once, when 50
			// elements are first reached. For example, reaching 50 elements with mHintNum at 2
			// closes this check with no award.
			sRoughneck = true;
			if (m_game.m_toolbar.mHintNum < 2)
				AddAchievement("Roughneck Worker");
		}
			
		
		if (!sBurning && m_game.mNumOpenElements >= 100)
		{
			sBurning = true;
			if (m_game.m_toolbar.mHintNum < 3)
				AddAchievement("Barn Burnin' Farmer");			
		}		
		
		// Needs an exact match with the total element count.
		if (!sMaster && m_game.mNumOpenElements == m_game.GetTotalElements())
		{
			AddAchievement("Farming Master");
			sMaster = true;			
		}
		
		// All ten animals must be found in the same check.
		if (!sPredatory 
				&& (m_game.gElements.get("Badger").found
					&& m_game.gElements.get("Bear").found
					&& m_game.gElements.get("Coon").found
					&& m_game.gElements.get("Dingo").found
					&& m_game.gElements.get("Fox").found
					&& m_game.gElements.get("Hedgehog").found
					&& m_game.gElements.get("Hyena").found
					&& m_game.gElements.get("Jackal").found
					&& m_game.gElements.get("Polar fox").found
					&& m_game.gElements.get("Wolf").found
					) )			
			{
				AddAchievement("Mamma's Hot Sauce Beast Farmer");
				sPredatory = true;
			}
	}
	
	
	/**
	 * Creates the sprite before loading the flags.
	 */
	void InitAchievements()
	{
		imageOFsmall = m_game.getEngine().createSprite("achievements/of_small.png");
		
		LoadAchievements();
	}
	
	/**
	 * Assumes one call per 1/60 s frame, so a 3 s banner lasts 180 calls. When the timer runs out,
	 * the head is removed, and in the same call the timer restarts if more entries wait, so queued
	 * banners follow each other directly.
	 */
	void UpdateAchievements()
	{
		if (mShowAchievement > 0)
		{
			mShowAchievement -= 1f/60f;
			if (mShowAchievement <= 0)
				mAchievementQueue.remove(0);
		}	
		if (mAchievementQueue.size() > 0 && mShowAchievement <= 0)
			{
				mShowAchievement = ACHIEVEMENT_SHOW_TIMEOUT;			
			}
	}
	
	boolean IsDrawAchievements()
	{
		return mShowAchievement > 0;
	}
	
	/**
	 * dy slides the banner. At t = 3 it is -20, at t = 2.95 it is -10, and from 2.9 down to 0.1 it
	 * is 0. At t = 0.05 it is -10 again, and it reaches -20 at 0.
	 */
	void DrawAchievements(GL10 gl)
	{
		if (mAchievementQueue.size() == 0) return;
		
		float dy = 0;
		
		if (mShowAchievement < ACHIEVEMENT_SHOW_ANIM)
		{
			dy = -20*((ACHIEVEMENT_SHOW_ANIM-mShowAchievement)/ACHIEVEMENT_SHOW_ANIM);
		}
		else if (mShowAchievement > ACHIEVEMENT_SHOW_TIMEOUT-ACHIEVEMENT_SHOW_ANIM)
		{
			dy = -20 - 20*((mShowAchievement-ACHIEVEMENT_SHOW_TIMEOUT)/ACHIEVEMENT_SHOW_ANIM);
		}
		int color = 0xffffff; String buf;
		
		float w;
		float W = 4;
		// The icon sits at the right edge, with a margin of W = 4 pixels.
		float x = m_game.SCR_W - imageOFsmall.getWidth()-W;
		imageOFsmall.onDraw(gl, x, W+dy);
			
		m_game.font.setColor(color);
		
		Achievement achi = mAchievementQueue.elementAt(0);
		m_game.font.initLabel(gl, achi.name);
		m_game.font.drawLabel(gl, achi.name, W+6, dy+m_game.font.stringHeight("A")+W+1);

		// Flicker happens only while t is between 1 and 2. The color depends on the parity of
		// (int)(t*100): 150 is even and gives red, 151 is odd and gives white.
		if (mShowAchievement > ACHIEVEMENT_SHOW_FLICKER && ACHIEVEMENT_SHOW_TIMEOUT - mShowAchievement > ACHIEVEMENT_SHOW_FLICKER) 
		{
			if ((int)(mShowAchievement * 100) % 2 != 0) color = 0xffffff;
			else color = 0xff0000;			
		}
		m_game.font.setColor(color);
		
		// The points are right-aligned 5 pixels to the left of the icon.
		buf = ""+achi.points;
		w = m_game.font.stringWidth(buf);
		m_game.font.drawString(gl, buf, x - w - 5, dy+m_game.font.stringHeight("A")+W+1);
	}

	
};
