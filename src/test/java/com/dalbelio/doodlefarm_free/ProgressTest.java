/*
 * Covers state that lasts beyond one screen: tutorial steps, achievements, what a new Play
 * restores from saved preferences and files, and purchase handling. Several tests build a second
 * or third Play within one test and rely on what the earlier game saved.
 */
package com.dalbelio.doodlefarm_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalbelio.doodlefarm_free.billing.DalbeLioPurchaseObserver;
import com.dalbelio.doodlefarm_free.utils.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial, achievements, what a restart keeps, and purchases. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void theTutorialLeadsToTheChickenByTappingEggTwice() {
		Play p = new Play();
		p.newGame();
		// The tutorial advances only along its script: tap Poultry at the centre, then again,
		// which puts Poultry on both sides in layout 4.
		assertEquals(Tutorial.TUT_TAP_CENTER_POULTRY, p.game.m_tutorial.mTutorialState);
		float[] g = p.group("Poultry");
		p.tap(g[0], g[1]);
		assertEquals(Tutorial.TUT_TAP_LEFT_POULTRY, p.game.m_tutorial.mTutorialState);
		g = p.group("Poultry");
		p.tap(g[0], g[1]);
		assertEquals(4, p.game.mLayout);
		assertEquals(Tutorial.TUT_TAP_LEFT_EGG, p.game.m_tutorial.mTutorialState);

		// Tapping one Egg then the other combines them; after 200 frames Chicken is found and the
		// tutorial moves on.
		Vector2 eggs = new Vector2(p);
		p.tap(eggs.left[0], eggs.left[1]);
		p.tap(eggs.right[0], eggs.right[1]);
		p.frames(200);
		assertTrue(p.game.gElements.get("Chicken").found);
		assertEquals(Tutorial.TUT_NEW_IN_POULTRY_REACTION, p.game.m_tutorial.mTutorialState);
	}

	/** The two Egg tiles of layout 4, both groups being Poultry. */
	static class Vector2 {
		float[] left, right;

		/**
		 * Aims 32 px in from the top-left of the first two rendered elements, so it depends on
		 * layout 4 listing the two eggs first.
		 */
		Vector2(Play p) {
			java.util.Vector<com.dalbelio.doodlefarm_free.rendered.RenderedElement> all = new java.util.Vector<>();
			p.game.mCurrentLayout.getRenderedElements(all);
			left = new float[] { all.get(0).x + 32, all.get(0).y + 32 };
			right = new float[] { all.get(1).x + 32, all.get(1).y + 32 };
		}
	}

	@Test
	public void nineElementsEarnAnAchievementShownOnceAndKeptAfterARestart() throws Exception {
		Achievements.sGoodStart = false;
		Play p = new Play();
		p.newGame();
		// The four starting elements plus these five make nine; CheckAchievements queues the award
		// and one frame starts drawing it.
		for (String name : new String[] { "Ant", "Rat", "Cat", "Herring", "Chicken" }) {
			p.game.FindElement(name);
		}
		p.game.m_achievements.CheckAchievements();
		p.frames(1);
		assertTrue(p.game.m_achievements.IsDrawAchievements());

		Play again = new Play();
		Achievements a = again.game.m_achievements;
		// The new game has loaded what was earned: an earned name queues nothing, an unearned one
		// is queued.
		a.AddAchievement("Lickety Split");
		assertEquals("earned before", 0, a.mAchievementQueue.size());
		a.AddAchievement("Bigfoot Breeder");
		assertEquals("not earned before", 1, a.mAchievementQueue.size());

		// A plain file of names ended by carriage returns is read at start as well; finally
		// deletes it so later games do not load it.
		File legacy = new File("data/data/com.dalbelio.doodlefarm_free/files/achievements.txt");
		legacy.getParentFile().mkdirs();
		Files.write(legacy.toPath(), "Lickety Split\rFarming Master\r".getBytes(StandardCharsets.UTF_8));
		try {
			Achievements fromFile = new Play().game.m_achievements;
			fromFile.AddAchievement("Farming Master");
			fromFile.AddAchievement("Bigfoot Breeder");
			assertEquals("the file's second name is earned too", 1, fromFile.mAchievementQueue.size());
		} finally {
			legacy.delete();
		}
	}

	@Test
	public void aRestartKeepsProgressLogTipsAndTheCooldownLessTheTimePassed() {
		Play p = new Play();
		p.findAnt();
		p.tap(160, 240);
		p.tap(160, 240);
		String tips = tips(p.game.m_tutorial);
		assertTrue(tips, tips.contains("true"));
		p.game.m_toolbar.mHintTimeout = 0;
		p.tap(99, 449);
		p.tap(95, 346);
		// At sixty ticks a second the 20 s cooldown is 1200, within one second.
		assertEquals("a hint saves the config with a cooldown of 20 s", 20 * 60, p.game.m_toolbar.mHintTimeout, 60);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.activity);
		// Moving the saved time 10 s back makes the next start subtract about 600 ticks, leaving
		// about 600, within two seconds.
		prefs.edit().putLong("time", Utils.time(0) - 10 * 1000).commit();

		Play again = new Play();
		assertEquals(10 * 60, again.game.m_toolbar.mHintTimeout, 120);
		assertEquals(tips, tips(again.game.m_tutorial));
		again.tap(130, 400);
		assertEquals(1, again.game.mLayout);
		assertEquals(5, again.game.mNumOpenElements);
		assertEquals(1, again.game.m_logDG.GetNumLogLines());

		// Reset(1) wipes saved progress, so a third game's main quest starts with four elements
		// and no log.
		again.game.Reset(1);
		Play third = new Play();
		third.game.StartMainQuest();
		assertEquals(4, third.game.mNumOpenElements);
		assertEquals(0, third.game.m_logDG.GetNumLogLines());
	}

	static String tips(Tutorial t) {
		return "" + t.mHelpFrameDotted + t.mHelpFrameGrey + t.mHelpFrameBlack + t.mHelpScreen2 + t.mHelpWiki;
	}

	@Test
	public void purchasesAreUnpaidUntilReportedAndAppliedOnce() {
		Play p = new Play();
		assertTrue(p.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("db_initialized", false));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.activity);
		// Without a reported purchase the flag clears and inapp1 stays empty; once billing reports
		// it, inapp1 holds the credit id and testInApp adds the 50 hints once however often it
		// runs.
		p.game.mProcessingPayment = true;
		p.game.purchaseCredits(1);
		assertFalse(p.game.mProcessingPayment);
		assertEquals("", prefs.getString("inapp1", ""));

		p.activity.getBillingService().mBillingService.reportPurchase(DalbeLioPurchaseObserver.IN_APP_CREDITS[1]);
		assertEquals("cred50", prefs.getString("inapp1", ""));
		int extra = p.game.mExtraHints;
		p.game.testInApp();
		p.game.testInApp();
		assertEquals(extra + 50, p.game.mExtraHints);
	}
}
