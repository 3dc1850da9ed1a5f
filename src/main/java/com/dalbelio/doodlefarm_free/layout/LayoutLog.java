/*
 * Scrollable history of reactions held by the game's LogDG. setup loads the log and scrolls near
 * its end; drags move mPos directly, and releasing turns the last drag step into a fling velocity.
 * update applies that velocity and pulls mPos back when it passes either edge. draw hands mPos,
 * plus whether the list is moving, to the log drawer.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.LogDG;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
public class LayoutLog extends LayoutBase implements Constants
{
	boolean mScrolling;
	boolean mDragged; 

	/**
	 * Scroll offset in pixels; 0 shows the top of the log, larger values scroll further down.
	 */
	float mPos;      // The position along the axis that 0 represents
	float mVelocity; // The speed with which it is changing (0 if not)
	/**
	 * Seconds since the drag started, advanced only while a finger is down.
	 */
	float mTimer;
	/**
	 * Value of mTimer at the most recent Drag call, so EndDrag divides by the time of the last
	 * movement.
	 */
	float mLastTimer;
	int mStartDragX , mStartDragY;
	int mDragX;
	int mDragY;
	/**
	 * Size of the last drag step only, positive when the finger moves up.
	 */
	int mDist;
	int mTotalDist;
	
	LogDG mpLog;
	
	MyGame m_game;

	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	public LayoutLog(MyGame game)
	{
		m_game = game;
		mVelocity = 0;
		mPos = 0;
	}
	
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	//:::::: methods
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public void setup(int aLayout)
	{
		m_game.m_logDG.LoadLog();			
		// 6 is approx num of shown items
		mPos = (m_game.m_logDG.GetNumLogLines()-6) * m_game.m_logDG.LOG_LINE_H; 
		mPos = m_game.ofClamp( mPos , 0 , mPos );
	}
	
	@Override
	public void update()
	{						
		if (mDragged)
		{
			// Adds 1/30 second per update, so mTimer is elapsed time only if update runs at that
			// rate.
			mTimer += 0.033333335f; 
		}		
		
		mScrolling = false;
		
		// Speeds of 2 pixels per update or less are ignored. Nothing here reduces the velocity, so
		// a fling keeps a constant speed until an edge or a new drag sets it to 0.
		if ( Math.abs(mVelocity) > 2.0f ) 
		{ 
			mPos += mVelocity;
			mScrolling = true;
		}			
		
		float maxLogY = (float) (m_game.m_logDG.GetNumLogLines() * m_game.m_logDG.LOG_LINE_H);
		// Largest scroll offset: total log height minus the visible height LOG_H. For example, 20
		// lines of 40 with LOG_H of 300 give 500.
		float maxY = m_game.ofClamp( maxLogY - m_game.m_logDG.LOG_H , 0 , maxLogY - m_game.m_logDG.LOG_H );				
		
		if (mPos < 0)
		{
			// Spring back from above the top: at -50 this moves to -50 + 5 + 1 = -44. The extra 1
			// ensures progress when the gap is small, and the clamp stops it at 0.
			mPos += (-mPos / 10.0f) + 1.0f;
			mPos = m_game.ofClamp( mPos , mPos, 0 );
			mVelocity = 0;
		}
		else if (mPos > 0 && mPos > maxY)
		{		
			// Same spring back past the bottom: at 550 with maxY 500 this gives 550 - 6 = 544,
			// clamped so it never goes below maxY.
			mPos -= (mPos - maxY) / 10.0f + 1.0f;
			mPos = m_game.ofClamp( mPos , maxY , mPos );
			mVelocity = 0;
		}
	}
	
	@Override
	public void draw(GL10 gl)
	{		
		// The flag tells the log drawer whether the list is being dragged or is still moving.
		m_game.m_logDG.DrawLog(gl , mPos , mDragged || mScrolling);
	}

	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	//:::::: input
	//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public boolean StartDrag(int x, int y)	
	{
		// A new touch zeroes the velocity, so touching the list stops a fling at once.
		mDragged = true;
		
		mDragX = x;
		mStartDragX = x;		
		mDragY = y;
		mStartDragY = y;
		
		mDist = 0;
		mTotalDist = 0;
		
		mVelocity = 0;
		mLastTimer = 0;
		mTimer = 0;		
		
		return true;
	}
	
	@Override
	public boolean Drag(int x, int y)	
	{
		if (! mDragged )
			return false; 
                        
		// Moving the finger up makes y smaller, so mDist is positive and the list scrolls down.
		mDist = mDragY - y;
		mPos += mDist;
		mTotalDist += mDist;		
		mDragX = x;		
		mDragY = y;
		mLastTimer = mTimer;		
		
		return true;
	}
	
	@Override
	public boolean EndDrag(int x, int y)	
	{
		if (! mDragged )
			return false;

        // No fling is made for a touch without movement, and dividing by a zero mLastTimer is
        // avoided.
        if (mDist != 0 && mLastTimer != 0) 
        {
			// Example: a last step of 30 pixels with mLastTimer 0.1 gives 30 / 0.1 / 60 * 2 = 10
			// pixels per update.
			mVelocity = ((float)mDist / mLastTimer / 60.0f) * 2.0f;			
			mTimer = 0;			
		}			
		mDragged = false;	
		
		return true;
	}		
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: info
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::	
	
	public void SetLogData(LogDG pLog)
	{
		mpLog = pLog;
	}
	
	public LogDG GetLogData()
	{
		return m_game.m_logDG;
	}
	
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: rendered groups and elements
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr)
	{
	}
	
	@Override
	public void getRenderedElements(Vector<RenderedElement> arr)
	{
	}	
    
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //:::::: overrides
    //::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	
	@Override
	public int getLayout()
	{
		return Layout.LAYOUT_LOG;
	}	
	@Override
	public String getTitle()
	{
		return "Reactions history:";
	}	
	
	@Override
	public boolean HasWikiButton()
	{
		// The wiki button appears only while the log reports a selected entry.
		return GetLogData().IsSelected();
	}	
}
