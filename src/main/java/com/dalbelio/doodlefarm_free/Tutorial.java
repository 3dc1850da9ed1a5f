/*
 * Runs a first-episode hint sequence and draws it on screen. CheckTutorial reads game state (quest
 * and episode, whether Chicken is found, news in the Poultry group, the current layout and which
 * group is open on each side) and stores one TUT_* step in mTutorialState. DrawTutorial then looks
 * up the group or element for that step on each call and draws a wobbling arrow with a two-pass
 * label beside it. InitTutorial must run before any drawing, because it loads the arrow sprites
 * and places the fixed targets. Once the step is TUT_DONE, UpdateTutorial stops re-checking, and
 * nothing in this class moves it back.
 */
package com.dalbelio.doodlefarm_free;

import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.GroupData;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.rendered.Rendered;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class Tutorial implements Constants
{			
	/**
	 * Arrow sprites, loaded by InitTutorial; both drawing methods use them without null checks.
	 */
	Sprite					imageArrowLeft;
	Sprite					imageArrowRight;
	Sprite					imageArrowUp;
	Sprite					imageArrowDown;
	
	MyGame 					m_game;
	
	/**
	 * Of these help flags, only mHelpAlphabet is read here: it hides the alphabet-search hint.
	 */
	public boolean			mHelpFrameDotted = false;
	public boolean			mHelpFrameGrey = false;
	public boolean			mHelpFrameBlack = false;
	public boolean			mHelpScreen2 = false;
	public boolean			mHelpAlphabet = false;
	public boolean			mHelpWiki = false;
	
	int						mTutorialState = TUT_NONE;
	/**
	 * Static frame counters, each advanced by one per arrow drawn, which drive a sine wobble. Up
	 * and down arrows have separate counters, so in TUT_TAP_CENTER_POULTRY, where both are drawn
	 * in one frame, each still advances once per frame.
	 */
	static private float	anim_counter = 0;
	static float			anim_counter1 = 0;
	static float			anim_counter2 = 0;
	/**
	 * Last target found by DrawTutorial or CheckTutorial; it is overwritten on every lookup.
	 */
	Rendered 				mTutorialTarget = null;
	
	public static final int		TUT_NONE				= 0;
	public static final int		TUT_TAP_LEFT_POULTRY	= 1;
	public static final int		TUT_TAP_RIGHT_POULTRY	= 2;
	public static final int		TUT_TAP_CENTER_POULTRY	= 3;
	public static final int		TUT_TAP_LEFT_EGG		= 4;
	public static final int		TUT_TAP_RIGHT_EGG		= 5;
	public static final int		TUT_NEW_IN_POULTRY		= 6;
	public static final int		TUT_NEW_IN_POULTRY_REACTION		= 7;
	public static final int		TUT_DONE				= 8;
	
	/**
	 * Fixed near-top-left target for the "Goal" arrow; its position is set in InitTutorial.
	 */
	Rendered				mTempScores = new Rendered();
	
	Rendered 				mAlphabetTarget = new Rendered();
	
	public Tutorial(MyGame game)
	{
		m_game = game;
	}
	
	void InitTutorial()
	{
		imageArrowLeft  = m_game.getEngine().createSprite("interface/arrow_l.png");
		imageArrowRight = m_game.getEngine().createSprite("interface/arrow_r.png");
		imageArrowUp    = m_game.getEngine().createSprite("interface/arrow_u.png");
		imageArrowDown  = m_game.getEngine().createSprite("interface/arrow_d.png");
		
		mTempScores.x = 110;
		mTempScores.y = 20;
		mTempScores.w = 10;
		mTempScores.h = 10;
		
		// Places the alphabet-search target 20 px in from the right edge, e.g. x = 460 on a
		// 480-wide screen.
		mAlphabetTarget.x = (m_game.SCR_W-20);
		mAlphabetTarget.y = 20;
		mAlphabetTarget.w = 10;
		mAlphabetTarget.h = 10;
	}
	
	void UpdateTutorial()
	{
		if (mTutorialState != TUT_DONE)
			CheckTutorial();
	}
	
	void DrawTapH(GL10 gl, String text, Rendered target, int align)
	{
		DrawTapH(gl, text, target, align, 0, 0);
	}
	
	/**
	 * Centres on the target. align 0 draws the left arrow starting at the centre with the text
	 * after it; any other value draws the right arrow ending at the centre with the text ending at
	 * the arrow. Example: centre x 120, right arrow 30 wide, label 80 wide, wobble 0 puts the
	 * arrow at 90 and the text at 10.
	 */
	public void DrawTapH(GL10 gl, String text, Rendered target, int align, int textOffX, int textOffY)
	{		
		//  0 - align left
		//  1 - align right
		
		float x = target.x + target.w/2.0f;
		float y = target.y + target.h/2.0f;
		
		float aw = (align == 0) ? imageArrowLeft.getWidth()	: imageArrowRight.getWidth();
		float ah = (align == 0) ? imageArrowLeft.getHeight()	: imageArrowRight.getHeight();
				
		m_game.font.initLabel(gl, text, true);
		m_game.font.getLabelHeight(text);
		int w = m_game.font.getLabelWidth(text);

		
		
		m_game.font.setColor(255, 255, 255);
		
		// The counter steps 0.4 rad per call with amplitude 3, so the arrow swings ±3 px with a
		// period of about 16 calls (2π / 0.4 ≈ 15.7).
		anim_counter += 1;
		float anim = (float)(3 * Math.sin(anim_counter*0.4f) );
		float xx, yy;
		yy = y;
		
		if (align == 0)
		{
			// draw arrow left
			imageArrowLeft.onDraw(gl, x + anim, yy - ah/2.0f);
			xx = x + anim + aw;
		} else
		{
			// draw arrow right
			imageArrowRight.onDraw(gl, x + anim - aw, yy - ah/2.0f);
			xx = x + anim - aw - w;
		}
		
		m_game.font.setColor(255, 255, 255, 255);
		// The label is drawn white one pixel offset and then dark blue on top, giving a light
		// shadow; the colour is reset to white afterwards for later drawing.
		m_game.font.drawLabel(gl, text, textOffX + xx + 1, textOffY + yy + 1);
		
		m_game.font.setColor(45, 16, 154, 255);
		m_game.font.drawLabel(gl, text, textOffX + xx, textOffY + yy);
		m_game.font.setColor(255, 255, 255, 255);
		
		
	}

	
	
	
	public void DrawTapV(GL10 gl, String text, Rendered target, int align)
	{
		DrawTapV(gl, text, target, align, 0, 0);
	}

	/**
	 * The arrow is centred horizontally on the target (x - aw/2) and the text is centred on it (x
	 * - w/2). align 2 puts the up arrow at the centre and the text ah beyond it; any other value
	 * puts the down arrow ending at the centre and the text a further r.height before that.
	 */
	public void DrawTapV(GL10 gl, String text, Rendered target, int align, int textOffX, int textOffY)
	{
		//  2 - align up
		//  3 - align down
		
		float x = target.x + target.w/2.0f;
		float y = target.y + target.h/2.0f;
		
		float aw = (align == 2) ? imageArrowUp.getWidth()	: imageArrowDown.getWidth();
		float ah = (align == 2) ? imageArrowUp.getHeight()	: imageArrowDown.getHeight();
		
		ofRectangle r = m_game.font.getStringBoundingBox(text);
		
		float xx, yy;
		xx = x;
		
		float anim; 
		if (align == 2)	{ anim_counter1 += 1;	anim = anim_counter1; } 
		else 			{ anim_counter2 += 1;	anim = anim_counter2; }
		
		anim = (float)(3 * Math.sin(anim*0.4f) );
		
		m_game.font.initLabel(gl, text, true);
		int h = m_game.font.getLabelHeight(text);
		int w = m_game.font.getLabelWidth(text);
		
		if (align == 2)
		{
			// draw arrow up
			imageArrowUp.onDraw(gl, x - aw/2.0f, y + anim);
			yy = y + anim + ah;
		} else
		{
			// draw arrow down
			imageArrowDown.onDraw(gl, x - aw/2.0f, y + anim - ah);
			yy = y + anim - ah - r.height;
		}

		m_game.font.setColor(255, 255, 255, 255);
		m_game.font.drawLabel(gl, text, textOffX + xx - w/2  + 1, textOffY + yy + h/2 + 1);
		
		m_game.font.setColor(45, 16, 154, 255);
		m_game.font.drawLabel(gl, text, textOffX + xx - w/2, textOffY + yy + h/2);
		m_game.font.setColor(255, 255, 255, 255);
	}
	
	
	RenderedGroup mTempGroup;
	/**
	 * Fills a fresh vector from the current layout and returns the first group whose name equals
	 * n, also caching it in mTempGroup. It returns null when none matches, and the cache keeps its
	 * previous value.
	 */
	Rendered GetGroup(String n)
	{
		Vector<RenderedGroup> arr = new Vector<RenderedGroup>();
		m_game.mCurrentLayout.getRenderedGroups(arr);
		for (int i = 0; i < arr.size(); i++)
		{
			if (arr.elementAt(i).group.name.equals(n)) 
			{
				mTempGroup = arr.elementAt(i);
				return mTempGroup;
			}
		}
		return null;
	}
	
	RenderedElement mTempElement;
	/**
	 * Like GetGroup, but it skips selected elements, so it returns only the first unselected
	 * element named n.
	 */
	Rendered GetElement(String n) 
	{
		Vector<RenderedElement> arr = new Vector<RenderedElement>();
		m_game.mCurrentLayout.getRenderedElements(arr);
		for (int i = 0; i < arr.size(); i++)
		{
			if (arr.elementAt(i).e.name.equals(n) && !arr.elementAt(i).selected) 
			{
				mTempElement = arr.elementAt(i);
				return mTempElement;
			}
		}
		return null;
	}
	
	
	
	/**
	 * Example with SCR_W 480: x 200 and w 60 give a centre of 230, below 240, so the result is 0.
	 */
	int GetAlign(Rendered r)
	{
		//  0 - left item
		//  1 - right item
		int align = 0;
		// main align by screen center
		float centerX = r.x + r.w/2.0f;
		if (centerX >= (m_game.SCR_W/2)) 
		{
			// right item
			align = 1;
		}
		
		return align;
	}
	
	/**
	 * Each step looks its target up again on every call, so the arrows follow the target as the
	 * layout changes; a target that is not found simply draws no arrow.
	 */
	void DrawTutorial(GL10 gl)
	{
		switch (mTutorialState)
		{
			case TUT_NONE:
				break;
				
			case TUT_TAP_LEFT_POULTRY:
				// The left-poultry step uses align 1, so the text sits to the left of the group's
				// centre.
				mTutorialTarget = GetGroup("Poultry");
				if (mTutorialTarget != null)
					DrawTapH(gl, "Tap group\n to expand", mTutorialTarget, 1);
				break;
				
			case TUT_TAP_RIGHT_POULTRY:
				mTutorialTarget = GetGroup("Poultry");
				if (mTutorialTarget != null)
					DrawTapH(gl, "Tap group\n to expand", mTutorialTarget, 0);			
				break;
				
			case TUT_TAP_CENTER_POULTRY:
				mTutorialTarget = GetGroup("Poultry");
				if (mTutorialTarget != null)
					DrawTapV(gl, "Tap group\n to expand", mTutorialTarget, 3);
				
				// The Goal arrow appears only while the groups layout is shown.
				if( m_game.mLayout == Layout.LAYOUT_GROUPS )
					DrawTapV(gl, "Goal", mTempScores, 2);
				
				break;
				
			case TUT_TAP_LEFT_EGG:
				mTutorialTarget = GetElement("Egg");
				if (mTutorialTarget != null)
					DrawTapV(gl, " Tap\nelement", mTutorialTarget, 2);
				break;
			
			case TUT_TAP_RIGHT_EGG:
				mTutorialTarget = GetGroup("Egg");
				// DrawTapH treats any non-zero align as the right arrow, so align 2 here draws the
				// right-arrow form.
				if (mTutorialTarget != null)
					DrawTapH(gl, "New element\nin this group", mTutorialTarget, 2);
				break;
				
			case TUT_NEW_IN_POULTRY:	
				mTutorialTarget = GetGroup("Poultry");
				if (mTutorialTarget != null)
					DrawTapV(gl, "New element\nin this group", mTutorialTarget, 3);
				
				// Once mHelpAlphabet is set, this hint disappears; the -60 shifts its text left of
				// the target.
				if( !mHelpAlphabet )
				{
					DrawTapV(gl, "Alphabet search", mAlphabetTarget, 2, -60, 0);
				}
				break;
			
			case TUT_NEW_IN_POULTRY_REACTION:	
				mTutorialTarget = GetGroup("Poultry");
				if (mTutorialTarget != null)
					DrawTapH(gl, "New element\nin this group", mTutorialTarget, 0);
				break;
				
			case TUT_DONE:	
				break;
		}
	}
	
	/**
	 * Runs the tutorial only in the main quest, episode 1, with no later episode reached;
	 * otherwise it goes straight to TUT_DONE. Chicken and the Poultry group are dereferenced
	 * without null checks, so both keys must exist in the maps. Chicken found with no Poultry news
	 * finishes the tutorial. Found with news in the reaction, groups or no-layout view points at
	 * Poultry. Not found picks a step from the layout and the open groups.
	 */
	void CheckTutorial()
	{
		if (mTutorialState == TUT_DONE) return;
		
		ElementData chicken 	= m_game.gElements.get("Chicken");
		ElementData egg 		= m_game.gElements.get("Egg");
		GroupData poultry_group 		= m_game.gGroups.get("Poultry");
				
		if (m_game.mQuest == MyGame.QUEST_MAIN && m_game.mEpisode == 1 && m_game.mMaxEpisode <= 1)
		{
			//------------------------------------------01 CHICKEN----------------------------------//

			if (chicken.found && poultry_group.news == 0)
			{
				// chicken + poultry
				mTutorialState = TUT_DONE;
			} else if (chicken.found && poultry_group.news != 0 && 
					(m_game.mLayout == Layout.LAYOUT_REACTION || 
					 m_game.mLayout == Layout.LAYOUT_GROUPS || 
					 m_game.mLayout == Layout.LAYOUT_NONE)	)
			{
				// chicken found, poultry has news
				if (m_game.mLayout == Layout.LAYOUT_REACTION)
				{
					mTutorialState = TUT_NEW_IN_POULTRY_REACTION;
				}
				else
				{
					mTutorialState = TUT_NEW_IN_POULTRY;
				}
				
			} else if (!chicken.found)
			{
				if (m_game.mLayout == Layout.LAYOUT_GROUPS)
				{
					// tut step tap center group
					mTutorialState = TUT_TAP_CENTER_POULTRY;
				} else 
				if (m_game.mLayout == Layout.LAYOUT_LEFT && m_game.layoutLeft.mLeftOpen == "Poultry")
				{
					// poultry opened but chicken not found
					mTutorialState = TUT_TAP_RIGHT_POULTRY;
				} else 
				if (m_game.mLayout == Layout.LAYOUT_RIGHT && m_game.layoutRight.mRightOpen == "Poultry")
				{
					// poultry opened but chicken not found
					mTutorialState = TUT_TAP_LEFT_POULTRY;
				} else 
				if (m_game.mLayout == Layout.LAYOUT_BOTH && m_game.layoutBoth.mRightOpen == "Poultry" && m_game.layoutBoth.mLeftOpen == "Poultry")
				{
					// poultry opened on both sides but chicken not found
					if (((mTutorialTarget = GetElement("Egg")) != null) && !mTutorialTarget.selected)
					{
						mTutorialState = TUT_TAP_LEFT_EGG;
					} else if (((mTutorialTarget = GetElement("Egg")) != null) && !mTutorialTarget.selected)
					{
						mTutorialState = TUT_TAP_RIGHT_EGG;
					} else
					{
						// no unselected egg to point at
						mTutorialState = TUT_NONE;
					}
				} else
				{
					// TUT_NONE draws nothing, but unlike TUT_DONE it is re-evaluated on the next
					// update.
					mTutorialState = TUT_NONE;
				}	
			} else
			{
				mTutorialState = TUT_NONE;
			}
		} else
		{
			mTutorialState = TUT_DONE;
		}
	}
	
}
