/*
 * Draws the second instructions page and lets the player switch between casual and expert mode by
 * tapping one of two rows; a tap anywhere else returns to the first help page. draw paints the
 * help image and puts the check mark beside whichever mode mCasualMode holds. It also flags the
 * tutorial's second help screen as seen. click plays the click sound first, then either changes
 * the mode and saves it or changes layout.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.ofRectangle;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

public class LayoutHelp2 extends LayoutBase
{
	MyGame m_game;
	
	//==========================================================================
	public LayoutHelp2(MyGame game)
	//==========================================================================
	{
		m_game = game;
	}

	//==========================================================================
	public void draw(GL10 gl)
	//==========================================================================
	{
		// The check mark's y of 51 or 268 lines it up with the casual and expert hit rectangles
		// built in click, so the two must be moved together.
		m_game.imageHelp2.onDraw( gl , 23 , 43 );
		
		if (m_game.mCasualMode)
			m_game.imageCheck.onDraw( gl , 246 , 51 );
		else			
			m_game.imageCheck.onDraw( gl , 246 , 268 );
		
		// Set on every frame drawn, so the tutorial records the page as seen as soon as it is
		// shown once.
		m_game.m_tutorial.mHelpScreen2 = true;
	}	
	
	//==========================================================================
	public String getTitle()
	//==========================================================================
	{
		return "Instructions (2 of 2)";
	}

	//==========================================================================
	public int getLayout()
	//==========================================================================
	{
		return 43;
	}	

	//==========================================================================
	public boolean HasOptionsButton()
	//==========================================================================
	{
		return true;
	}
	
	//==========================================================================
	public boolean HasOnlyBackButton()
	//==========================================================================
	{
		return true;
	}			

	//==========================================================================
	public boolean click(int x , int y)
	//==========================================================================
	{		
		// Rebuilt on each tap; these rows sit under the check mark positions used in draw, casual
		// near y 45 and expert near y 265.
		ofRectangle rectCasual = new ofRectangle( 40 , 45 , 250 , 50 );
		ofRectangle rectExpert = new ofRectangle( 40 , 265 , 250 , 50 );
		
		// The sound plays for every tap, including taps that only leave the page.
		m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		
		if (rectCasual.pick(x , y)) {
			m_game.mCasualMode = true;
			m_game.UpdateElementFrames(); // reset selected frames
			// Saving right after the change keeps the chosen mode across restarts; a tap on the
			// already chosen row still refreshes frames and saves.
			m_game.m_config.SaveConfig();
		}
		else if (rectExpert.pick(x , y)) {
			m_game.mCasualMode = false;
			m_game.UpdateElementFrames(); // reset selected frames
			m_game.m_config.SaveConfig();
		}
		else  {
			// Any tap outside both rows, including one on the text, goes back to the first
			// instructions page.
			m_game.ChangeLayout(Layout.LAYOUT_HELP);
		}
		return true;
	}
}
