/*
 * Plays the game's tasks end to end through Play, each test starting its own activity and
 * asserting on MyGame's public fields, saved preferences and started intents. Taps are screen
 * positions, so moving a control in the game breaks the matching tap here. Play.tap and Play.key
 * run forty frames afterwards, so each assertion sees the screen its input led to.
 */
package com.dalbelio.doodlefarm_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the game, each from the start, through touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void startShowsTheMainMenuAndTouchesReachTheGame() {
		Play p = new Play();
		assertTrue(p.game.gElementsInit);
		// Layout 13 is where start lands; the tap below leads to 14, the opening that Play.newGame
		// taps through.
		assertEquals(13, p.game.mLayout);
		assertNotNull(p.game.m_feature.mFeatureBanner);
		p.tap(130, 400);
		assertEquals(14, p.game.mLayout);
	}

	@Test
	public void aNewGameStartsWithFourElementsAndTheTeaserEndsOnTheGroups() {
		Play p = new Play();
		p.tap(130, 400);
		assertEquals(14, p.game.mLayout);
		assertEquals(4, p.game.mNumOpenElements);
		assertEquals(4, p.game.mNumOpenGroups);
		for (String name : p.game.m_episodes.gInitialElements) {
			assertTrue(name, p.game.gElements.get(name).found);
		}
		// Once the opening is tapped through, the game must land on layout 1, the group grid.
		p.newGame();
		assertEquals(1, p.game.mLayout);
	}

	@Test
	public void groupsOpenSideBySideAndClose() {
		Play p = new Play();
		p.newGame();
		float[] g = p.group("Rodents");
		// Tapping 30 px right of centre, as Play.openGroups does for its right-hand group, opens
		// one group (layout 2); a second gives 4, and tapping that one again closes it.
		p.tap(g[0] + 30, g[1]);
		assertEquals(2, p.game.mLayout);
		g = p.group("Insects");
		p.tap(g[0], g[1]);
		assertEquals(4, p.game.mLayout);
		assertNotNull(p.element("Mouse"));
		assertNotNull(p.element("Worm"));
		g = p.group("Insects");
		p.tap(g[0], g[1]);
		assertEquals(2, p.game.mLayout);
	}

	@Test
	public void combiningTwoElementsFindsANewOneAndAWrongPairShakes() {
		Play p = new Play();
		p.findAnt();
		// findAnt ends on the reaction screen with Ant found, five open elements, one log line and
		// the count saved under the save file name plus _el_count.
		assertEquals(6, p.game.mLayout);
		assertTrue(p.game.gElements.get("Ant").found);
		assertEquals(5, p.game.mNumOpenElements);
		assertEquals(1, p.game.m_logDG.GetNumLogLines());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.activity);
		assertEquals(5, prefs.getInt(p.game.GetSaveFile() + "_el_count", 0));

		p.tap(160, 240);
		p.tap(160, 240);
		assertEquals(1, p.game.mLayout);
		p.openGroups("FishesCrustaceas", "Insects");
		// Anchovy with Worm yields nothing: the error counter rises to one and the element count
		// stays five.
		p.combine("Anchovy", "Worm");
		assertEquals(1, p.game.m_toolbar.mErrorsNum);
		assertEquals(5, p.game.mNumOpenElements);
	}

	@Test
	public void theHintPanelOpensBothGroupsOrTheHintScreen() throws Exception {
		Play p = new Play();
		p.newGame();
		// Clearing the cooldown makes the panel usable at once; 99,449 opens it and 95,346 picks
		// the entry that opens both groups.
		p.game.m_toolbar.mHintTimeout = 0;
		p.tap(99, 449);
		p.tap(95, 346);
		assertEquals(4, p.game.mLayout);
		assertEquals(1, p.game.m_toolbar.mHintNum);
		assertTrue(p.game.m_toolbar.mHintTimeout > 0);
		int cooldown = p.game.m_toolbar.mHintTimeout;
		long start = System.currentTimeMillis();
		for (int i = 0; i < 80; i++) {
			Thread.sleep(8);
			p.frames(1);
		}
		// Elapsed wall time at 60 ticks a second must match the cooldown drop within a tenth, e.g.
		// 800 ms gives 48, so 43.2 to 52.8 passes.
		float ticks = (System.currentTimeMillis() - start) * 60 / 1000f;
		assertEquals("the cooldown runs at 60 ticks a second", ticks, cooldown - p.game.m_toolbar.mHintTimeout, ticks / 10);

		// While cooling down the second entry does nothing; once cleared, it opens the hint
		// screen, layout 25.
		p.tap(99, 449);
		p.tap(95, 393);
		assertEquals("still cooling down", 4, p.game.mLayout);
		p.game.m_toolbar.mHintTimeout = 0;
		p.tap(99, 449);
		p.tap(95, 393);
		assertEquals(25, p.game.mLayout);
		assertEquals("Hint:", p.game.mCurrentLayout.getTitle());
		p.tap(160, 240);
		assertEquals(1, p.game.mLayout);

		p.tap(162, 449);
		assertEquals(30, p.game.mLayout);
		assertEquals("Extra Hints:", p.game.mCurrentLayout.getTitle());
		assertEquals("Get Extra Hints now!", p.game.layoutBuyCredits.getTitle());
	}

	@Test
	public void logAlphabetAndWikipedia() {
		Play p = new Play();
		p.findAnt();
		// On the reaction screen this tap starts WebPageView; building that activity from the
		// captured intent shows the Wikipedia page for Ant is loaded.
		p.tap(282, 449);
		Intent wiki = shadowOf(p.activity).getNextStartedActivity();
		assertEquals(WebPageView.class.getName(), wiki.getComponent().getClassName());
		WebPageView page = Robolectric.buildActivity(WebPageView.class, wiki).setup().get();
		WebView browser = (WebView) page.findViewById(R.id.gameWebView);
		assertEquals("http://en.wikipedia.org/wiki/Ant", shadowOf(browser).getLastLoadedUrl());

		// Back returns to the grid with one unread log entry, and opening the log, layout 7,
		// clears it.
		p.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, p.game.mLayout);
		assertEquals(1, p.game.m_logDG.getLogNews());
		p.tap(222, 449);
		assertEquals(7, p.game.mLayout);
		assertEquals(0, p.game.m_logDG.getLogNews());
		p.key(KeyEvent.KEYCODE_BACK);
		p.tap(310, 10);
		assertEquals(45, p.game.mLayout);
	}

	@Test
	public void helpShowsBothPagesAndSwitchesTheMode() {
		Play p = new Play();
		p.newGame();
		// From the grid this spot opens help, layout 9; the centre turns to page 43, where 160,70
		// switches casual mode on and 160,200 goes back.
		p.tap(282, 449);
		assertEquals(9, p.game.mLayout);
		p.tap(160, 240);
		assertEquals(43, p.game.mLayout);
		p.tap(160, 290);
		assertFalse(p.game.mCasualMode);
		p.tap(160, 70);
		assertTrue(p.game.mCasualMode);
		assertEquals(43, p.game.mLayout);
		p.tap(160, 200);
		assertEquals(9, p.game.mLayout);
	}

	@Test
	public void settingsToggleAndResetByDraggingTheAnimalsOntoTheUfo() {
		Play p = new Play();
		p.findAnt();
		p.tap(160, 240);
		p.tap(160, 240);
		p.key(KeyEvent.KEYCODE_BACK);
		assertEquals(13, p.game.mLayout);
		p.tap(40, 430);
		assertEquals(23, p.game.mLayout);
		p.tap(40, 60);
		assertFalse(p.game.mSound);
		// Dragging to 235,270 resets progress: the opening shows again with four elements and an
		// empty log.
		p.drag(50, 250, 235, 270);
		assertEquals(14, p.game.mLayout);
		assertEquals(4, p.game.mNumOpenElements);
		assertEquals(0, p.game.m_logDG.GetNumLogLines());
	}

	@Test
	public void catalogCreditsReviewBuyFullAndGameOver() {
		Play p = new Play();
		int before = p.game.mExtraHints;
		// This spot grants two extra hints and opens a menu dialog, closed by a tap at 160,100.
		p.tap(277, 436);
		assertEquals(before + 2, p.game.mExtraHints);
		assertTrue(p.game.m_mainMenu.IsDlg());
		p.tap(160, 100);
		assertFalse(p.game.m_mainMenu.IsDlg());
		p.tap(214, 430);
		assertEquals(24, p.game.mLayout);
		int extra = p.game.mExtraHints;
		p.tap(160, 320);
		assertEquals(extra + 3, p.game.mExtraHints);
		assertEquals(Intent.ACTION_VIEW, shadowOf(p.activity).getNextStartedActivity().getAction());

		p.tap(160, 240);
		p.key(KeyEvent.KEYCODE_BACK);
		assertEquals(13, p.game.mLayout);
		// Layout 47 offers the full game; its button opens a market details address.
		p.tap(260, 215);
		assertEquals(47, p.game.mLayout);
		p.tap(248, 404);
		assertEquals("market://details?id=com.example.fullgame",
				shadowOf(p.activity).getNextStartedActivity().getDataString());

		p.key(KeyEvent.KEYCODE_BACK);
		p.newGame();
		p.game.Reset(2);
		p.tap(99, 449);
		assertEquals(22, p.game.mLayout);
	}

	@Test
	public void keysStepTheVolumeAndBackLeavesEachScreen() {
		Play p = new Play();
		AudioManager audio = (AudioManager) p.activity.getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The activity handles volume-up itself, raising the music stream one step; back from the
		// grid then reaches 13, and back again finishes the activity.
		assertTrue(p.key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		p.newGame();
		p.key(KeyEvent.KEYCODE_BACK);
		assertEquals(13, p.game.mLayout);
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(p.activity.isFinishing());
	}
}
