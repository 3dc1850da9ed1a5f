/*
 * Shows a quest map with a trail of twenty markers lit up to the player's quest progress, followed
 * by word-wrapped objectives text. setup creates the map and marker sprites on the first visit
 * only, so it must run before draw. draw converts the fractional mQuestProgress into a marker
 * index and picks a lit or unlit, big or small sprite for each point. Any tap returns to the
 * groups layout.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.Text;
import com.dalbelio.doodlefarm_free.ofRectangle;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
//::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
public class LayoutMap extends LayoutBase
{
	Sprite imageMap;
	Sprite imageCrossBig;
	Sprite imageCrossBigOn;
	Sprite imageCrossSmall;
	Sprite imageCrossSmallOn;
	
	/**
	 * Set on the first setup so later visits reuse the five sprites instead of creating them
	 * again.
	 */
	boolean mLoaded = false;
	
	// number of quests
	int QUEST_PROGRESS_LEN = 20;
	// pos quests
	FMyPoint[] gProgress = {
		new FMyPoint( 98 , 247 ),
		new FMyPoint( 141 , 261 ),
		new FMyPoint( 175 , 260 ),
		new FMyPoint( 210 , 253 ),
		new FMyPoint( 240 , 241 ),
		new FMyPoint( 251 , 212 ),		
		new FMyPoint( 217 , 208 ),
		new FMyPoint( 182 , 205 ),
		new FMyPoint( 153 , 187 ),
		new FMyPoint( 134 , 158 ),
		new FMyPoint( 105 , 141 ),
		new FMyPoint( 74 , 128 ),
		new FMyPoint( 56 , 101 ),
		new FMyPoint( 76 , 78 ),				
		new FMyPoint( 110 , 76 ),
		new FMyPoint( 139 , 95 ),
		new FMyPoint( 150 , 129 ),
		new FMyPoint( 173 , 155 ),
		new FMyPoint( 206 , 165 ),
		new FMyPoint( 224 , 137 )
	};
	
	MyGame m_game;

	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public LayoutMap(MyGame game)	
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{
		m_game = game;
	}
	
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public String getTitle()
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{
		return "";
	}
	
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public int getLayout()
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{
		return 10;
	}

	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public void setup(int aLayout)
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{
		// draw uses these sprites without checks, so setup has to run at least once before the
		// first draw.
		if (! mLoaded)
		{
			mLoaded = true;
			imageMap = m_game.getEngine().createSprite("quest/quest_map.png");
			imageCrossSmall = m_game.getEngine().createSprite("quest/cross_small_01.png");
			imageCrossSmallOn = m_game.getEngine().createSprite("quest/cross_small_02.png");
			imageCrossBig = m_game.getEngine().createSprite("quest/cross_big_01.png");	
			imageCrossBigOn = m_game.getEngine().createSprite("quest/cross_big_02.png");	
		}
	}	
	
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public void draw(GL10 gl)
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{	
		imageMap.onDraw(gl, 36, 49);
		int aMaxProgress = QUEST_PROGRESS_LEN-1;
		// Progress is treated as a fraction of the 19 steps: 0.5 gives (int) 9.5 = 9, lighting
		// markers 1 to 9.
		int aCurProgress = (int) (m_game.mQuestProgress * aMaxProgress);
		// Keeps the index within 0 to 19 even if mQuestProgress falls outside 0 to 1.
		aCurProgress = (int) m_game.ofClamp( aCurProgress , 0 , aMaxProgress );
		
		for (int i=0; i < QUEST_PROGRESS_LEN; i++)
		{
			FMyPoint p = gProgress[i];
			// The first marker is always a lit big cross; the last big cross lights only when
			// progress reaches index 19, that is mQuestProgress of 1.
			if (i == 0)
				imageCrossBigOn.onDraw(gl, (float) p.x , (float) p.y);
			else if (i == QUEST_PROGRESS_LEN-1 && aCurProgress != aMaxProgress)
				imageCrossBig.onDraw(gl, (float) p.x , (float) p.y);			
			else if (i == QUEST_PROGRESS_LEN-1 && aCurProgress == aMaxProgress)
				imageCrossBigOn.onDraw(gl, (float) p.x , (float) p.y);							
			else if (i <= aCurProgress)
				imageCrossSmallOn.onDraw(gl, (float) p.x , (float) p.y);
			else
				imageCrossSmall.onDraw(gl, (float) p.x , (float) p.y);
		}		
		
		// quest info
		m_game.fontMedium.setColor( 48 , 38, 25, 255);
		String text1 = "Objectives: Kill the dragon, save princess, get a reward.\n\nNote: beware of traps.";
		// One-element arrays act as out-parameters for WriteWordWrapped; their results are not
		// read afterwards.
		int[] maxWidth = new int[ 1 ];
		int[] lastW = new int[ 1 ];			
		// Wraps the whole string inside a rectangle built from (0, 320, 320, 300), so the
		// objectives appear below the map.
		Text.WriteWordWrapped( gl , m_game.fontMedium, new ofRectangle(0, 320, 320, 300), text1, 18, 0 , maxWidth, text1.length(), lastW, null );
	}
	
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::		
	public boolean click(int x , int y)
	//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
	{		
		// Any tap leaves the map.
		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
	}	
}
