/*
 * Ending screen for a completed game. draw paints the border sprite and a long word-wrapped
 * message in a dark author-font colour, then sets the font back to white. setup loads the
 * thanks-button sprite into MyGame and logs a Flurry "Finish" event with a fixed parameter map.
 * Any tap only reinitialises the toolbar hint. The screen reports no rendered groups or elements
 * and enables the back, thanks, news and extras buttons.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.flurry.android.FlurryAgent;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.Text;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class LayoutGameover extends LayoutBase implements Constants{

	static float rot_counter = 0;
	float btnThanksX = 67;
	float btnThanksY = 338;
	MyGame m_game;
	public LayoutGameover(MyGame game) {
		m_game = game;
	}

	@Override
	public void draw(GL10 gl) {
		m_game.imageBorder.onDraw(gl, -1, 37);
		
		m_game.fontAuthor.setColor(48, 38, 25, 255);
		String str = "Seconds ago you successfully passed through hundreds " +
				"of actions and elements to complete the game. If you have " +
				"not tried Doodle God and Doodle Devil yet, it's a good time " +
				"to play it by clicking the buttons on your toolbar ;) \n\n" +
				" And of course it's always very important to hear your feedback " +
				"as well as new ideas for future development. " +
				"Your feedback gives us tremendous creative energy! " +
				"Please keep writing your 5-STAR reviews in the Credits section.";
		// New one-element arrays are built each frame, and nothing here reads their contents after
		// the call.
		final int[] maxWidth = new int[1];
		final int[] lastW = new int[1];
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(0, 110, 300, 300), str, 15, 0, maxWidth, str.length(), lastW, null);
		// The reset to opaque white is needed because fontAuthor lives in MyGame and other screens
		// draw with it.
		m_game.fontAuthor.setColor(255, 255, 255, 255);
	}

	@Override
	public void setup(int aLayout) {
		// A new sprite is created on every setup and replaces whatever MyGame.imageThanks held
		// before.
		m_game.imageThanks = m_game.getEngine().createSprite("interface/thanks_button_01.png");
		
		// flurry statistics 
		Map<String, String> params = new HashMap<String, String>();
		params.put(" 135 ", " 135 ");
		params.put(" 6  ", " 0 ");
		params.put(" 57   ", " 6 ");
		params.put(" 0  ", " 29 ");
		// This runs on each setup, so coming back to this screen logs another event.
		FlurryAgent.onEvent("Finish", params);
	}

	@Override
	public String getTitle() {
		return "Well Done and Thank You for smart playing!!";
	}

	public boolean UseSmallFontForTitle() {
		return true;
	};

	@Override
	public boolean click(int x, int y) {
		// The tap is always consumed, and no layout change happens here.
		m_game.m_toolbar.InitHint();
		return true;
	}

	public int getLayout() {
		return Layout.LAYOUT_GAMEOVER;
	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
	}
	
	@Override
	public boolean HasOnlyBackButton() {
		return true;
	};
	
	@Override
	public boolean HasThanksButton() {
		return true;
	};
	
	@Override
	public boolean HasNewsButton() {
		return true;
	};
	
	@Override
	public boolean HasExtrasButton() {
		return true;
	};
}
