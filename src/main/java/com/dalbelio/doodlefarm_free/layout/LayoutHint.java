/*
 * Shows a hint for one target element: a line asking how to make it, two pulsing question-mark
 * images joined by plus and equals signs, then the element's own image, and a prompt to tap.
 * mElement must name an entry in gElements before setup and draw run, because setup reads the
 * entry's image and draw looks up its local name and picture. Every frame advances a shared
 * counter that drives the pulsing. Any tap leaves for the groups layout.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;

import javax.microedition.khronos.opengles.GL10;

public class LayoutHint extends LayoutBase
{
	/**
	 * Key of the element being hinted; it is used both to look up localized text and to draw the
	 * element image.
	 */
	public String mElement;	 
	
	public String getTitle(){	return "Hint:"; 	}
	
	/**
	 * Static, so one counter is shared by every LayoutHint instance and keeps growing across
	 * visits; it advances by 0.1 per draw call.
	 */
	static float scale_counter = 0.0f;

	MyGame m_game;
	
	//==========================================================================
	public LayoutHint(MyGame game)
	//==========================================================================
	{
		m_game = game;
	}	
	
	@Override
	public int getLayout()
	{
		return Layout.LAYOUT_HINT;
	}	
	
	//==========================================================================
	public void setup(int aLayout)
	//==========================================================================
	{
		// A null e1 here means mElement is not a key in gElements, so callers must set a valid key
		// first.
		ElementData e1 = m_game.gElements.get(mElement);
		if (e1.image == null) 
		{
		}
		
	}
	
	//==========================================================================
	public void draw(GL10 gl)
	//==========================================================================
	{
		MyGame game = MyGame.getInstance();
		
		game.DrawGod(gl);		
		
		String s1, s2;
		float w;
		int x, y, sz;
		
		s1 = "What if I create "+m_game.m_localize.GetLocalName(mElement)+"?";
		game.font.setColor( 48 , 38 , 25 , 255 );
		game.font.initLabel(gl , s1);
		w = game.font.stringWidth(s1);
		game.font.drawLabel(gl , s1, game.SCR_W/2-w/2, 200);
		
		s2 = "But how?";
		game.font.initLabel(gl , s2);
		w = game.font.stringWidth(s2);
		game.font.drawLabel(gl , s2, game.SCR_W/2-w/2, game.ELEMENT_SZ+260);
		
		// two elements
		x = game.SCR_W/2-game.ELEMENT_SZ*3/2;
		y = 240;
		sz = game.ELEMENT_SZ;
		float gap = 10;
		
		// Alpha is fixed at 1, so all three images are drawn fully opaque and at full height sz.
		float alpha = 1;
		game.imageQuestion.setColor( 0xff , 0xff , 0xff , 255 * alpha );
		game.imagePlus.setColor( 0xff , 0xff , 0xff , 255 * alpha );
		game.imageEqual.setColor( 0xff , 0xff , 0xff , 255 * alpha );	

		float el_sz;
		scale_counter += 0.1f;
		// Size swings between 0.8 and 1.2 times sz; with sz of 64 it ranges from 51.2 to 76.8.
		el_sz = (float) (sz + 0.2f*sz*Math.sin(scale_counter));
		
		// Offsetting by sz/2 - el_sz/2 keeps the pulse centred on the slot; at el_sz 76.8 and sz
		// 64 the image starts 6.4 pixels up and left.
		game.imageQuestion.onDraw(gl , x + sz/2 - el_sz/2, y + sz/2 - el_sz/2, el_sz, el_sz);			
		
		// Stepping by sz - 5 lets the plus sign overlap the first slot by 5 pixels.
		x += sz - 5;		
		game.imagePlus.onDraw(gl , x, y, game.imagePlus.getWidth(), sz * alpha );
		
		x += gap;
		// Cosine instead of sine puts the second question mark a quarter cycle out of phase with
		// the first.
		el_sz = (float) (sz + 0.2f*sz*Math.cos(scale_counter));			
		game.imageQuestion.onDraw(gl , x + sz/2 - el_sz/2, y + sz/2 - el_sz/2, el_sz, el_sz);
		
		x += sz - 5;
		game.imageEqual.onDraw(gl , x, y, game.imageEqual.getWidth(), sz * alpha);
		
		// resulting element
		x+=gap;
		// The resulting element is drawn at the same y and full alpha after the equals sign.
		game.m_logDG.DrawElementImg(gl , mElement , x, y, alpha);
		
		// help info
		game.font.setColor(255,255,255,255);
		game.font.initLabel(gl , "tap to continue");
		w = game.font.stringWidth("tap to continue");
		game.font.drawLabel(gl , "tap to continue", game.SCR_W/2-w/2, game.MAX_H - 20);		
	}
	
	//==========================================================================
	public boolean click(int x , int y)
	//==========================================================================
	{
		MyGame game = MyGame.getInstance();
		
		// Any tap position closes the hint.
		game.ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
	}	
}
