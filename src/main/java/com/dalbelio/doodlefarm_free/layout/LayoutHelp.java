/*
 * Instructions screen: setup loads the help image once and draw paints it at the origin. Any tap
 * moves on to the second help layout. release drops the sprite, so the next setup creates it
 * again. The screen contributes no rendered groups or elements.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class LayoutHelp extends LayoutBase implements Constants {

	MyGame m_game;
	public LayoutHelp(MyGame game){
		m_game = game;
	}
	
	public Sprite imageHelp;

	public void draw(GL10 gl) {
		// imageHelp is null before setup and after release, and then nothing is drawn.
		if (imageHelp != null)
			imageHelp.onDraw(gl, 0, 0);
	}

	public void setup(int aLayout) {
		if (imageHelp == null)
			imageHelp = m_game.getEngine().createSprite("interface/help.png");
	}

	public void release() {
		imageHelp = null;
	}

	
	public String getTitle() {
		return "Instructions:";
	}

	
	public boolean click(int x, int y) {
		m_game.ChangeLayout(Layout.LAYOUT_HELP2);
		return true;
	}

	public int getLayout() {
		return Layout.LAYOUT_HELP;
	}

	
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
		
	}

	
	public void getRenderedElements(Vector<RenderedElement> arr) {
		
	}
	
	@Override
	public boolean HasOnlyBackButton() {
		return true;
	};
	
}
