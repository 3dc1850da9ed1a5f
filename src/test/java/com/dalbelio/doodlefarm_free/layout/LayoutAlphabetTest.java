/*
 * Marks every element found so the alphabet list is long, opens it, flings 80 px upward and runs
 * 200 frames; the list must have stopped, within 2 of zero velocity, past 80 and before its last
 * screen.
 */
package com.dalbelio.doodlefarm_free.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbelio.doodlefarm_free.Play;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alphabet list (45) as a finger scrolls it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutAlphabetTest {

	@Test
	public void aFlingSlowsDownAndStopsInsideTheList() {
		Play p = new Play();
		p.newGame();
		for (ElementData e : p.game.gElements.values()) {
			e.found = true;
		}
		p.tap(310, 10);
		LayoutAlphabet list = (LayoutAlphabet) p.game.mCurrentLayout;
		p.drag(160, 380, 160, 300);
		p.frames(200);
		assertEquals(0, list.mVelocity, 2);
		assertTrue(list.mPos > 80 && list.mPos < list.mMaxPos - list.ALPHABET_H);
	}
}
