/*
 * Fades a full-screen blank image from opaque to transparent over FLASH_TIME. Once mTime passes
 * FLASH_VOICE_TIME it plays the new-item voice at most once per reset, and then it hands over to
 * the reaction layout.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

public class AnimationFlash extends AnimationBase implements Constants
{
	public int mLayout;
	public boolean mNews;
	public String mKeyword;
	
	MyGame m_game;

	public AnimationFlash(MyGame game)
	{
		m_game = game;
	}
	
	public void setup()
	{
		
	}
	
	public void reset()
	{
		mTime = 0;
		mVoiceDone = false;
		mKeyword = "";
	}
	
	public boolean mVoiceDone;
	
	public void update()
	{
		mTime += ANIM_UPDATE; // fixed time step
		// The voice always plays when mNews is set, and otherwise only when Utils.rand(256) % 5 is
		// zero. mVoiceDone stops a second check on later updates.
		if ((mTime >= FLASH_VOICE_TIME) && !mVoiceDone)
		{
			mVoiceDone = true;
			if (mNews)
			{
				m_game.m_soundEng.PlayVoice(VOICE_NEW);
			} 
			else if ((Utils.rand(256) % 5) == 0)
			{
				m_game.m_soundEng.PlayVoice(VOICE_NEW);
			}
		}
	}
	
	public void draw(GL10 gl)
	{
		if ((m_game.m_imageBlank != null) && (mTime <= FLASH_TIME))
		{
			// Alpha falls linearly: at mTime 0.5 it is 255 - 127.5 = 127.5.
			float a = (mTime/FLASH_TIME);
			m_game.m_imageBlank.setAlpha(255.0f-255.0f*a);
			m_game.m_imageBlank.onDraw(gl, 0, 0, m_game.SCR_W, m_game.SCR_H);
			
			// Resets alpha to opaque after drawing because the blank image is shared through m_game.
			m_game.m_imageBlank.setAlpha(255.0f);
		}
	}
	
	public boolean isDone()
	{
		return (mTime >= FLASH_TIME);
	}
	
	public int done()
	{
		return Layout.LAYOUT_REACTION;
	}    
	
	public boolean isClearAfterFinish()
	{
		return false;
	}
}
