/*
 * Shows ten present sprites at fixed screen positions and a word-wrapped objectives note, and
 * sends any tap back to the groups layout. setup loads the "not yet given" image of every present
 * the first time it runs. On every call it then reads each present's found flag from the game's
 * element table. It replaces a sprite only when that present's state differs from the cached
 * gPresentFound, then updates the cache. draw expects setup to have filled gPresentImages first.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.Text;
import com.dalbelio.doodlefarm_free.ofRectangle;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class LayoutPresents extends LayoutBase {
   	
	MyGame m_game;
	
	
    public LayoutPresents(MyGame game) {
        m_game = game;
    }

    @Override
    public int getLayout() {
        return Layout.LAYOUT_PRESENTS;
    }

    @Override
    public String getTitle() {
        return "";
    }

    boolean mLoaded = false;

    /**
     * Must match the ten entries of gPresentsCoord and gPresentFound and half of the twenty
     * gPresentsFiles entries.
     */
    int PRESENTS_COUNT = 10;
    /**
     * Entry i is the draw position of present i, which uses file pair i*2 and i*2+1.
     */
    FMyPoint[] gPresentsCoord = { new FMyPoint(177.0f, 212),new FMyPoint(192.0f, 174),
                                  new FMyPoint(190.0f, 122),new FMyPoint(166.0f, 52 ), new FMyPoint(127.0f, 229),
                                  new FMyPoint(63.0f, 218), new FMyPoint(22.0f, 182), new FMyPoint(18.0f, 122),
								  new FMyPoint(65.0f, 64), new FMyPoint(125.0f, 40)};

    // two images per present: not yet given, given
    String[] gPresentsFiles ={	"quest/presents/zombie_01.png", 		"quest/presents/zombie_02.png", 
    		"quest/presents/dragon_01.png", 		"quest/presents/dragon_02.png", 
    		"quest/presents/drakula_01.png", 		"quest/presents/drakula_02.png", 
    		"quest/presents/cthulhu_01.png", 		"quest/presents/cthulhu_02.png",  
    		"quest/presents/emperor_01.png",        "quest/presents/emperor_02.png",
    		"quest/presents/robot_01.png",        "quest/presents/robot_02.png",
    		"quest/presents/newton_01.png",         "quest/presents/newton_02.png",
    		"quest/presents/nostradamus_01.png", 	"quest/presents/nostradamus_02.png",
    		"quest/presents/elvis_01.png", "quest/presents/elvis_02.png",
    		"quest/presents/hero_01.png", "quest/presents/hero_02.png"};

    Sprite[] gPresentImages = new Sprite[PRESENTS_COUNT];
    /**
     * State that the current gPresentImages reflect, so setup can skip sprites that have not
     * changed.
     */
    boolean[] gPresentFound = { false, false, false, false, false, false, false, false, false, false };


    @Override
	public void setup(int aLayout) {
		// Only on the first setup: creates the "_01" image for every present, which matches the
		// all-false starting state of gPresentFound.
		if( !mLoaded )
		{
			mLoaded = true;
			for( int i = 0; i < PRESENTS_COUNT; i++ )
			{
				// i*2 picks the first image of the pair, e.g. i = 3 gives index 6,
				// "cthulhu_01.png".
				Sprite s = m_game.getEngine().createSprite(gPresentsFiles[i*2]);
				gPresentImages[i] = s;
			}
		}
		boolean[] aCur = new boolean[PRESENTS_COUNT]; 
		aCur[0] = m_game.gElements.get("Brains present").found;
		aCur[1] = m_game.gElements.get("Gold present").found;
		aCur[2] = m_game.gElements.get("Sunglasses present").found;
		aCur[3] = m_game.gElements.get("Sacrifice present").found;
		aCur[4] = m_game.gElements.get("Death star present").found;
		// Present 5 only counts as found when all five of these drinks are found; draw hides this
		// slot in kids-safe mode.
		aCur[5] = m_game.gElements.get("Rum present").found 
				&& m_game.gElements.get("Absinthe present").found 
				&& m_game.gElements.get("Beer present").found
				&& m_game.gElements.get("Tequila present").found
				&& m_game.gElements.get("Vodka present").found
				;
		aCur[6] = m_game.gElements.get("Philosophers stone present").found;
		aCur[7] = m_game.gElements.get("Crystall ball present").found;
		aCur[8] = m_game.gElements.get("Guitar present").found;
		aCur[9] = m_game.gElements.get("Joker present").found;

		for( int i = 0; i < PRESENTS_COUNT; i++ )
		{
			// Reloads in either direction: if present 2 turns found, index 2*2+1 = 5 loads
			// "dragon_02.png"; if it turns back, index 4 restores "dragon_01.png".
			if( aCur[i] != gPresentFound[i] )
			{
				String s = aCur[i] ? gPresentsFiles[i*2+1] : gPresentsFiles[i*2];
				Sprite s1 = m_game.getEngine().createSprite(s);
				gPresentImages[i] = s1;
			}
			gPresentFound[i] = aCur[i];
		}
	}

	
    @Override
	public void draw(GL10 gl) 
    {
        // draw presents
        for (int i = 0; i < PRESENTS_COUNT; i++) {
            // Slot 5 is the combined drinks present from setup.
            if (m_game.mKidsSafe && i==5)
                continue; // skip alcohol present
            gPresentImages[i].onDraw( gl,(float) gPresentsCoord[i].x ,(float) gPresentsCoord[i].y);
        }

        m_game.fontAuthor.setColor(48, 38, 25, 255); 
        String text =
                "Objectives: Make gifts for everyone!\n" +
                "Note: Some may want more than one gift.";
        // One-element arrays act as out-parameters for WriteWordWrapped; their results are not
        // read here.
        int[] maxWidth=new int[]{0};
        int[] lastW=new int[]{0};
        Text.WriteWordWrapped( gl, m_game.fontAuthor,new ofRectangle(-30,370,380,300),text,18,0,maxWidth,text.length(),lastW,null);

    }

    
    @Override
	public boolean click(int x, int y) 
    {
        
    	// A tap anywhere, not just on a present, leaves the screen.
    	m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
    	return true;
    }
	
	
}
