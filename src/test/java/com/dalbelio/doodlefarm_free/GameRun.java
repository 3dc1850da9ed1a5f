package com.dalbelio.doodlefarm_free;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (see README): launches the game and prints what it shows, then plays the
 * steps of the "doodlefarm.play" property, separated by ';': "tap x y", "drag x1 y1 x2 y2",
 * "key back|volup|voldown", "frames n".
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {

	@Test
	public void run() {
		Play play = new Play();
		System.out.println("started: " + play.show());
		// An unset property gives one empty step, which the else branch skips without printing.
		for (String step : System.getProperty("doodlefarm.play", "").split(";")) {
			// A step with too few words throws and ends the run. For "key", any word other than
			// back or volup counts as voldown.
			String[] w = step.trim().split("\\s+");
			if (w[0].equals("tap")) {
				play.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("drag")) {
				play.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			} else if (w[0].equals("key")) {
				play.key(w[1].equals("back") ? KeyEvent.KEYCODE_BACK
						: w[1].equals("volup") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN);
			} else if (w[0].equals("frames")) {
				play.frames(Integer.parseInt(w[1]));
			} else {
				continue;
			}
			System.out.println(step.trim() + " -> " + play.show());
		}
	}
}
