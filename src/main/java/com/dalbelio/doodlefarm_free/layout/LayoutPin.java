/*
 * Lets the player create or enter a four-symbol PIN, using ten fixed elements as digit keys 0 to
 * 9. With kids-safe off, a code is typed twice and a match stores it and turns kids-safe on. With
 * kids-safe on, the typed code must match the stored one to turn it off. A wrong code plays a
 * sound and sets mReSetup, and update then calls setup to clear the slots once the short highlight
 * has ended. Success saves the config and returns to settings.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
public class LayoutPin extends LayoutBase
{	
	/**
	 * Each name's index is the digit it enters, so the order here sets which element means which
	 * digit.
	 */
	String[] gPinElements = { "Human", "Air" , "Earth", "Fire" , "Life", "Metal", "Tree", "Water", "Fish", "Book" };
	int PIN_SIZE = 4;
	/**
	 * Holds the key index typed into each slot, or -1 for an empty slot after setup.
	 */
	int mPin[] = { 0, 0, 0, 0 };
	/**
	 * Either the first of the two entries or the stored code split into digits, and compared
	 * against mPin.
	 */
	int mPinConfirm[] = { 0, 0, 0 ,0 };
	
	// rendered elements
	Vector<RenderedElement> mElements = new Vector<RenderedElement>();

	float mSelectTimeout;

	boolean mRetype;
	boolean mReSetup;
	
	MyGame m_game;

	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	public LayoutPin(MyGame game)
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{
		m_game = game;
	}	
	
	public void setup(int aLayout)
	{
		mElements.clear();
		for (int i=0; i < 10; i++)
		{
			RenderedElement r = new RenderedElement();
			String s;
			s = gPinElements[i];			
			r.e = m_game.gElements.get(s);			
			// Keys form three columns and rows from y 140; i / 3 puts key 9 alone on the fourth
			// row.
			r.x = m_game.SCR_W/2 + (i%3) * m_game.ELEMENT_SZ - m_game.ELEMENT_SZ*3/2;
			r.y = (i/3) * m_game.ELEMENT_SZ + 140;
			r.w = r.h = m_game.ELEMENT_SZ;
			
			// fix last element possition				
			if (i == 9)
				r.x = m_game.SCR_W/2 - m_game.ELEMENT_SZ/2; 				
			
			mElements.add(r);
		}	
		
		// reset pin
		for (int i=0; i < PIN_SIZE; i++)
			mPin[i] = -1;		
		mSelectTimeout = 0;
		
		if (m_game.mKidsSafe)
		{
			// recalc pin
			mPinConfirm[0] = m_game.mPinCode / (1000);
			mPinConfirm[1] = (m_game.mPinCode / (100)) % 10;
			mPinConfirm[2] = (m_game.mPinCode / (10)) % 10;
			mPinConfirm[3] = (m_game.mPinCode / (1)) % 10;
		}
		
		mReSetup = false;
	}	
	
	@Override
	public void update()
	{
		// Counts down by 1/60 per update, so the 0.1 set by a tap keeps a key highlighted for
		// about six updates.
		if (mSelectTimeout > 0)
			mSelectTimeout -= (1.0f/60.0f);
		else
		{
			for (int i = 0; i < mElements.size(); i++) {
				RenderedElement r = mElements.elementAt(i);
				r.selected = false;
			}
		}
		
		// The reset waits until the highlight has expired, so the fourth symbol is briefly seen in
		// its slot before the slots clear.
		if (mReSetup && mSelectTimeout <= 0)	setup(Layout.LAYOUT_NONE);
	}
	
	public void draw(GL10 gl)
	{					
		// The four slots are centred in a row at y 60, each one element wide.
		float x = (float) (m_game.SCR_W/2 - (PIN_SIZE * m_game.ELEMENT_SZ)/2);
		float y = 60;
		for (int i=0; i < PIN_SIZE; i++)
		{						
			float xx = x + m_game.ELEMENT_SZ*i;
			float yy = y;
			if (mPin[i] == -1)
				m_game.m_settings.imageElementSlot.onDraw(gl ,xx , yy);
			else				
				m_game.m_logDG.DrawElementImg(gl , gPinElements[mPin[i]], xx , yy, 1);		
		}
		for (int i=0; i < 10; i++)
		{
			m_game.m_layout.DrawElement( gl , mElements.elementAt(i));
		}
	}
	
	public boolean click(int x , int y)
	{
		for (int i=0; i < 10; i++)
		{
			RenderedElement r = mElements.elementAt(i);
			
			// A zero margin makes the hit box match the key's bounds exactly, with edges counted
			// as inside.
			float sz = 0;
			
			if (
				r.x - sz <= x && r.x + r.w + sz >= x &&
				r.y - sz <= y && r.y + r.h + sz >= y
				)
			{							
				m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
					
				r.selected = true;					
				mSelectTimeout = 0.1f;
				
				// put element
				boolean aDone = false;
				// Fills the first empty slot; aDone becomes true only when the fourth slot was just
				// filled.
				for (int p=0; p<PIN_SIZE; p++)
				{
					if (mPin[p] == -1)
					{
						mPin[p] = i;
						// last pin clicked
						if (p == PIN_SIZE-1)
							aDone = true;
						else
							aDone = false;
						break;
					}
				}
				
				// If all four slots are already full and the reset is pending, no slot is filled,
				// aDone stays false, and the tap only highlights the key.
				if (aDone)
				{
					boolean aCorrect = true;
					if (! m_game.mKidsSafe)
					{
						// mRetype is not cleared by setup, so after this reset the next full entry
						// is compared with the copy in mPinConfirm.
						if (! mRetype)
						{
							// continue with retype
							mRetype = true;
							for (int p=0; p<PIN_SIZE; p++)
								mPinConfirm[p] = mPin[p];
							// re setup
							mReSetup = true;		
							return true;
						}
						else
						{
							// check match
							for (int p=0; p<PIN_SIZE; p++)							
							{
								if (mPinConfirm[p] != mPin[p])
								{
									aCorrect = false;		
									break;
								}									
							}
							if (! aCorrect)
							{
								m_game.m_soundEng.PlaySnd(Constants.SOUND_NO);
								mRetype = false;
								// re setup
								mReSetup = true;		
								return true;
							}
							
							// ok, was correct
							mRetype = false;
							m_game.mKidsSafe = true;
							// Packs the four digits back into one number, for example 3, 0, 7, 1
							// into 3071, matching the decoding in setup.
							m_game.mPinCode = (mPin[0] * 1000 + mPin[1] * 100 + mPin[2] * 10 + mPin[3] * 1);
							m_game.m_config.SaveConfig();
							m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
							return true;
						}
					}
					else
					{
						// disable kids secure, but check code first
						for (int p=0; p<PIN_SIZE; p++)
							if (mPinConfirm[p] != mPin[p])
							{
								aCorrect = false;		
								break;
							}									
						if (! aCorrect)
						{
							m_game.m_soundEng.PlaySnd(Constants.SOUND_NO);
							mRetype = false;
							// re setup
							mReSetup = true;		
							return true;
						}						
							
						// ok, was correct
						mRetype = false;
						m_game.mKidsSafe = false;
						// A code of -1 is stored while kids-safe is off.
						m_game.mPinCode = -1;
						m_game.m_config.SaveConfig();
						m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
						return true;
					}
				}			
						
				return true;
			}
		}
		// Taps that miss every key are still reported as handled.
		return true;	
	}	
	
	@Override
	public String getTitle()
	{
		// The title follows the flow: a second entry asks to re-type, an existing code asks to
		// enter, otherwise it asks to create.
		return mRetype ? "Re-type secret pin code:" : m_game.mKidsSafe ? "Enter secret pin code:" : "Create secret pin code:";
	}		
	
	@Override
	public int getLayout()
	{
		return Layout.LAYOUT_PIN;
	}		
	
	@Override
	public boolean HasOnlyBackButton()
	{
		return true;
	}		
}
