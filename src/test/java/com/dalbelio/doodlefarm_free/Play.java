package com.dalbelio.doodlefarm_free;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;

import java.util.Vector;

import org.daltania.engine.GameActivity;
import org.daltania.engine.device.GLDevice;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as the launcher does, drives its frames through the GL stand-in and passes
 * touches and keys the way the platform does. Coordinates are the game's 320x480 screen, which
 * the test display matches.
 */
public class Play {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final MyGame game;
	public final GLDevice device;

	public Play() {
		// setup() runs create, start and resume, as a launch does.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = MyGame.getInstance();
		// 320x480 matches the coordinates every test taps.
		device = new GLDevice(game.getEngine(), 320, 480);
		// Waits up to 100 frames for the elements to load without failing, because tests check
		// gElementsInit themselves. Ten more frames settle the first screen.
		for (int i = 0; i < 100 && !game.gElementsInit; i++) {
			device.frame();
		}
		frames(10);
	}

	/** Play on the main menu, then taps through the opening: the groups of a new game. */
	public void newGame() {
		tap(130, 400);
		// This loop never returns if a tap fails to leave layout 14.
		while (game.mLayout == 14) {
			tap(160, 240);
		}
	}

	/** Opens two groups side by side (layout 4), tapping them in the grid. */
	public void openGroups(String right, String left) {
		float[] g = group(right);
		// The first group is tapped 30 px right of its centre and the second at its centre.
		tap(g[0] + 30, g[1]);
		g = group(left);
		tap(g[0], g[1]);
	}

	/** A new game's first reaction, Mouse + Worm, up to the reaction screen (layout 6). */
	public void findAnt() {
		newGame();
		openGroups("Rodents", "Insects");
		combine("Mouse", "Worm");
		// 200 frames let the reaction finish and reach layout 6.
		frames(200);
	}

	/** Drags one element onto another. */
	public void combine(String a, String b) {
		// Throws NullPointerException if either element is not on the current screen.
		float[] from = element(a), to = element(b);
		drag(from[0], from[1], to[0], to[1]);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			device.frame();
		}
	}

	View view() {
		// The game's view is the first child of the content frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal, and the meta state is 0.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(e);
		// The event goes back to the pool once dispatched.
		e.recycle();
	}

	/** A tap, then frames until the screen it leads to has settled. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Two frames pass between down and up so the press is processed before the release. The 40
		// after the release let the screen transition finish.
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(40);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			// Ten moves with a frame after each. From (50,250) to (235,270), the first move lands
			// at (68.5,252).
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(40);
	}

	public boolean key(int keyCode) {
		// Only the down event's result is returned.
		boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(40);
		return handled;
	}

	/** The centre of a group on the current screen, or null. */
	public float[] group(String name) {
		Vector<RenderedGroup> groups = new Vector<RenderedGroup>();
		game.mCurrentLayout.getRenderedGroups(groups);
		for (RenderedGroup g : groups) {
			if (g.group.name.equals(name)) {
				return new float[] { g.x + g.w / 2, g.y + g.h / 2 };
			}
		}
		return null;
	}

	/** The centre of an element on the current screen, or null. */
	public float[] element(String name) {
		Vector<RenderedElement> elements = new Vector<RenderedElement>();
		game.mCurrentLayout.getRenderedElements(elements);
		for (RenderedElement e : elements) {
			if (e.e.name.equals(name)) {
				return new float[] { e.x + e.w / 2, e.y + e.h / 2 };
			}
		}
		return null;
	}

	/** What the game shows: the screen, its title, the counters and any dialog. */
	public String show() {
		String dialog = game.m_mainMenu.IsDlg() ? " dialog='" + game.m_mainMenu.mDlgText + "'" : "";
		return "layout=" + game.mLayout + " (" + game.mCurrentLayout.getClass().getSimpleName() + ")"
				+ " title='" + game.mCurrentLayout.getTitle() + "'"
				+ " elements=" + game.mNumOpenElements + "/" + game.gElements.size()
				+ " groups=" + game.mNumOpenGroups + "/" + game.gGroups.size()
				+ " hints=" + game.m_toolbar.mHintNum + " extraHints=" + game.mExtraHints
				+ " errors=" + game.m_toolbar.mErrorsNum + dialog;
	}
}
