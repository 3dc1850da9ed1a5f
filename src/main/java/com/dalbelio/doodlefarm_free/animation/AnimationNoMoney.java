/*
 * Plays the pentagram scene. Two element copies are pulled along curved paths to the screen centre
 * while pentagram, candle and light sprites fade and grow. Then the explosion sound plays and the
 * new-elements layout follows. mPentagramStage sets the length in seconds, which pentagram sprite
 * is shown and how many candles stay lit. Init must precede reset, because reset builds one spline
 * per stored element.
 */
package com.dalbelio.doodlefarm_free.animation;

import com.dalbelio.doodlefarm_free.MSASpline;
import com.dalbelio.doodlefarm_free.MenuAnim;
import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.Layout;
import com.dalbelio.doodlefarm_free.ofxVec2f;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class AnimationNoMoney extends AnimationBase implements Constants
{	
	/**
	 * Must stay between 1 and 3, because draw indexes imagePentagram with stage - 1.
	 */
	int mPentagramStage = 1; // pentagram stage
	
	RenderedElement mShake1;
	RenderedElement mShake2;
	
	MSASpline mSpline1;
	MSASpline mSpline2;
	
	MenuAnim animCandleFire = new MenuAnim(0.0f,0.0f);
	Sprite imagePentagram[] = new Sprite[3];
	Sprite imageCandle;
	Sprite imageUnderPentagram;
	Sprite imageReactionLightFirst;
	Sprite imageReactionLightSecond;
	Sprite imageReactionLightOver;
	
	boolean mClick;
	
	MyGame m_game;
	
	public AnimationNoMoney(MyGame game)
	{
		m_game = game;
		
		animCandleFire.Load("pentagram/candle_fire_01.png", "pentagram/candle_fire_02.png", "pentagram/candle_fire_03.png", null);
		imageCandle = game.getEngine().createSprite("pentagram/candle.png");
		imagePentagram[0] = game.getEngine().createSprite("pentagram/pentagram_01.png");
		imagePentagram[1] = game.getEngine().createSprite("pentagram/pentagram_02.png");
		imagePentagram[2] = game.getEngine().createSprite("pentagram/pentagram_03.png");
		imageUnderPentagram = game.getEngine().createSprite("pentagram/under_penta.png");
		
		imageReactionLightFirst = game.getEngine().createSprite("pentagram/light_first.png");
		imageReactionLightSecond = game.getEngine().createSprite("pentagram/light_second.png");
		imageReactionLightOver = game.getEngine().createSprite("pentagram/light_over.png");
	}
	
	public void setup()
	{
		
	}
	
	public void Init(RenderedElement e1, RenderedElement e2)
	{
		mElements.clear();
		RenderedElement r1 = new RenderedElement(e1);
		RenderedElement r2 = new RenderedElement(e2);
		mElements.add(r1);
		mElements.add(r2);
		
		mClick = false;
	}
	
	// init all params (time, spline points)
	public void reset()
	{
		mTime = 0;
		mSplines.clear();
		
		for(int i=0;i<mElements.size();i++)
		{
			RenderedElement r = mElements.elementAt(i);
			r.dragged = false;
			r.selected = false;
			
			MSASpline spline2D = new MSASpline();
			// The path runs from the current position through two random points kept one element
			// size inside the screen (y shifted down by 16) to the spot that centres the element.
			spline2D.push_back(new ofxVec2f(r.x, r.y));
			
			// pick random point
			
			spline2D.push_back(new ofxVec2f(Utils.rand()%(m_game.MAX_W-m_game.ELEMENT_SZ),
					Utils.rand()%(m_game.MAX_H-m_game.ELEMENT_SZ) + 16));
			spline2D.push_back(new ofxVec2f(Utils.rand()%(m_game.MAX_W-m_game.ELEMENT_SZ),
					Utils.rand()%(m_game.MAX_H-m_game.ELEMENT_SZ) + 16));
			
			spline2D.push_back(new ofxVec2f(m_game.SCR_W/2-m_game.ELEMENT_SZ/2,
					m_game.SCR_H/2-m_game.ELEMENT_SZ/2));
			mSplines.add(spline2D);
		}
		
		mClick = false;
	}
	
	// update, called at some interval
	public void update()
	{
		mTime += ANIM_UPDATE; // fixed time step
		float t = mTime / (1.0f*mPentagramStage);
		// Squaring t makes the elements start slowly and speed up towards the centre: at half time
		// t is 0.25.
		t = t*t;  // Interesting effect (for suction)
		for(int i=0;i<mElements.size();i++)
		{
			RenderedElement r = mElements.elementAt(i);
			MSASpline spline2D = mSplines.elementAt(i);
			ofxVec2f v = spline2D.sampleAt(t);
			r.x = v.x;
			r.y = v.y;
		}		
		
		animCandleFire.Update();
	}
	
	public void draw(GL10 gl)
	{
		int stage = mPentagramStage;
		
		float t = mTime / (1.0f*stage);
		
		t = m_game.ofClamp(t, 0, 1);
		
		// The pentagram fades in over the first fifth of the run: at t 0.1 the alpha is 5 * 0.1 *
		// 255 = 127.5.
		if (t < 0.2f)
		{
			imageUnderPentagram.setAlpha(5.0f*t*255);
			imagePentagram[stage-1].setAlpha(5.0f*t*255);
		} 
		else 
		{
			imageUnderPentagram.setAlpha(255);
			imagePentagram[stage-1].setAlpha(255);
		}
		
		imageUnderPentagram.onDraw(gl, -7, 170);
		imagePentagram[stage-1].onDraw(gl, 44, 273);
		
		imageCandle.onDraw(gl, 128, 368);
		// Stage 1 lights all five candles, stage 2 lights the three tested with stage < 3, and
		// stage 3 lights none.
		if (stage < 3) animCandleFire.Draw(gl, 128, 368);
		
		imageCandle.onDraw(gl, 16, 317);
		if (stage < 2) animCandleFire.Draw(gl, 16, 317);
		
		imageCandle.onDraw(gl, 62, 241);
		if (stage < 3) animCandleFire.Draw(gl, 62, 241);
		imageCandle.onDraw(gl, 195, 239);
		if (stage < 2) animCandleFire.Draw(gl, 195, 239);
		imageCandle.onDraw(gl, 246, 315);
		if (stage < 3) animCandleFire.Draw(gl, 246, 315);
		
		float tt = t*t;
		
		float a = 0.5f+tt;
		float h = imageReactionLightFirst.getHeight();
		imageReactionLightFirst.setAlpha(255*tt/stage);
		// As tt goes from 0 to 1, the height grows from 0.5 to 1.5 times the sprite height. The
		// point three quarters down the drawn height stays at 166 + 0.75h.
		imageReactionLightFirst.onDraw(gl, 65, 166 + 3.0f*h/4.0f - a*h*3.0f/4.0f, imageReactionLightFirst.getWidth(), a*h);
		
		a = (0.5f+tt)/ 2;
		float w = imageReactionLightSecond.getWidth();
		imageReactionLightSecond.setAlpha((tt/2*255/stage));
		// The width scales from a quarter to three quarters of the sprite width and stays centred
		// on x = 60 + w/2.
		imageReactionLightSecond.onDraw(gl, 60+w/2-a*w/2, -33, a * w, imageReactionLightSecond.getHeight());
				
		for(int i=0;i<mElements.size();i++)
		{
			m_game.m_layout.DrawElement(gl, mElements.elementAt(i));
		}
		
		if (stage < 3 && t > 0.8f)
		{
			// This step uses tt rather than t. At t = 1, a1 is 1 and aa is 3, so the flare is
			// drawn at triple size around its centre with alpha 255 / stage.
			float a1 = (tt - 0.8f)/0.2f;
			float aa = a1*3;
			float w1 = imageReactionLightOver.getWidth();
			float h1 = imageReactionLightOver.getHeight();
			imageReactionLightOver.setAlpha(255*a1/stage);
			imageReactionLightOver.onDraw(gl, 0+w1/2-w1/2*aa, 26 + h1/2-h1/2*aa, w1 * aa, h1 * aa);
		}
	}
	
	public boolean isDone()
	{
		return mTime >= 1.0f*mPentagramStage;
	}
	
	public int done()
	{
		m_game.m_soundEng.PlaySnd(SOUND_EXPL);
		return Layout.LAYOUT_NEW_ELEMENTS;
	} 
	
	public boolean click(int x, int y)
	{
		if (mTime > NO_REACTION_TIME)
		{
			mClick = true;
			// Setting mTime to the stage length makes isDone true. The click is reported as
			// handled even before NO_REACTION_TIME.
			mTime = 1.0f*mPentagramStage;
		}
		
		return true;
	}
	
	public boolean isAcceptInput()
	{
		return false;
	}
}
