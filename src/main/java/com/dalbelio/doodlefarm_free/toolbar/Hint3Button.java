/*
 * Hint button with a countdown label and a pop-up panel offering two kinds of hint. Load2 creates
 * the sprites and fixes the panel origin xx, yy once, at -40 and -115 from x and y as they stand
 * at that call. Draw lights the button and the panel glows only after the toolbar's mHintTimeout
 * has run out, otherwise it prints the time left. ClickAdvanced handles taps while mAdvanced is
 * set.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.ofRectangle;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

class Hint3Button extends ToolbarButton{
	Sprite mImageOn;
	boolean mAdvanced; 
	Sprite mImageAdvanced;
	Sprite mImageGlow1;
	Sprite mImageGlow2;
	int xx, yy;
	Hint3Button(int aButton, int aNum){
		super(aButton, aNum);
		mAdvanced = false;
	}
	void Load2(String file, String file2){
		super.Load(file);
		mImageOn = MyGame.getInstance().getEngine().createSprite(file2);
		mImageAdvanced = MyGame.getInstance().getEngine().createSprite("toolbar/hint_advanced.png");
		xx = (int)x - 40;
		mImageGlow1 = MyGame.getInstance().getEngine().createSprite("toolbar/hint_glow_01.png");
		mImageGlow2 = MyGame.getInstance().getEngine().createSprite("toolbar/hint_glow_02.png");
		yy = (int)y - 115;
	}

	
	String	m_hints = "HINTS:";
	String m_lastHintStr = "";
	int m_hintStrW = 0;
	void Draw(GL10 gl){
		super.Draw(gl);
		MyGame game = MyGame.getInstance();
		if(game.m_toolbar.mHintTimeout <= 0){
			mImageOn.onDraw(gl, x, y);
		}
		if(mAdvanced){
			mImageAdvanced.onDraw(gl, xx, yy);
			if(game.m_toolbar.mHintTimeout <= 0){
				mImageGlow1.onDraw(gl, xx - 1, yy + 45);
			}
			if(game.m_toolbar.mHintTimeout <= 0){
				mImageGlow2.onDraw(gl, xx - 1, yy - 5);				
			}
		}
		// With no timeout running buf stays empty, which replaces the previous label with an empty
		// one.
		String buf = "";
		if(game.m_toolbar.mHintTimeout > 0){
			// Sixty timeout units make a second: 4500 gives 75, so "1:15"; 3660 gives 61, which
			// takes the padding branch and prints "1:01".
			int sec = game.m_toolbar.mHintTimeout / 60;
			int min = sec / 60;
			sec = sec % 60;
			if(sec >= 10){
				buf = min+":"+sec;
			}else{
				buf = min+":0"+sec;
			}
		}
		// The label is deleted, rebuilt and measured only when its text changes, not on every
		// frame.
		if(!buf.equals(m_lastHintStr)){
			game.fontSmall.deleteLabel(m_lastHintStr);
			game.fontSmall.initLabel(gl, buf);
			m_hintStrW = MyGame.m_instance.fontSmall.getLabelWidth(buf);
			m_lastHintStr = buf;
		}
		// This local xx shadows the panel field and only centres the label: x=100, w=60 and a
		// 20-wide label give 100+30-10+2=122.
		int xx = (int) (x + w / 2 - m_hintStrW / 2 + 2);
		game.fontSmall.drawLabel(gl, (CharSequence) m_lastHintStr, xx, y+h-8+4);
		
	}
	
	/**
	 * Returns false while the panel is closed or when the tap hits btnHint3 itself, leaving the
	 * panel open; any other tap closes the panel and counts as handled, even outside both areas.
	 */
	boolean ClickAdvanced(int x, int y) {
		if(mAdvanced) {
			if(MyGame.m_instance.m_toolbar.btnHint3.Click(x, y))
				return false;
			
			mAdvanced = false;
			MyGame game = MyGame.getInstance();
			// Two 115x45 areas inside the panel: the one at yy+20 asks for ShowHint(1), the one at
			// yy+67 for ShowHint(0).
			ofRectangle hintSeed = new ofRectangle( xx + 11, yy + 20, 115, 45);
			ofRectangle hintPlants = new ofRectangle(xx + 11, yy + 67, 115, 45);
			if(hintSeed.pick(x, y)) {
				// While mHintTimeout is still running the tap only closes the panel and gives no
				// hint.
				if(MyGame.m_instance.m_toolbar.mHintTimeout <= 0){
					MyGame.m_instance.ShowHint(1);
					MyGame.getInstance().m_toolbar.InitHint();
					MyGame.getInstance().m_config.SaveConfig();
				}
				return true;
			} else if(hintPlants.pick(x, y)) {
				if(MyGame.m_instance.m_toolbar.mHintTimeout <= 0){
					MyGame.getInstance().ShowHint(0);
					MyGame.getInstance().m_toolbar.InitHint();
					MyGame.getInstance().m_config.SaveConfig();
				}
				return true;
			}
			return true;
		}
		return false;
	}
}
