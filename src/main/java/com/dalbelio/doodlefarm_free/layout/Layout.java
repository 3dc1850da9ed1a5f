/*
 * Draws the game's rendered groups, elements and clusters with the engine's sprites, and hit-tests
 * taps against them. Element drawing picks a frame sprite from the element's frame value and sets
 * rotation back to 0 after each draw, because those sprites and images are shared by every element
 * drawn afterwards. A selected element wobbles by the sine of a phase counter times 5, so the
 * angle stays between -5 and 5. initLayouts must run before drawGroup or DrawNews, since they read
 * the badge sprites it creates.
 */
package com.dalbelio.doodlefarm_free.layout;

import android.graphics.drawable.BitmapDrawable;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.ElementData;
import com.dalbelio.doodlefarm_free.gamemodel.GroupData;
import com.dalbelio.doodlefarm_free.rendered.RenderedCluster;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;
import com.dalbelio.doodlefarm_free.utils.Constants;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;
import org.daltania.engine.util.Debug;

public class Layout implements Constants {
	
	public static final int ALIGN_DOWN = 3;
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_RIGHT = 1;
	public static final int ALIGN_UP = 2;
	public static final int LAYOUT_ALPHABET = 45;
	public static final int LAYOUT_BOTH = 4;
	public static final int LAYOUT_BUYCREDITS = 40;
	public static final int LAYOUT_BUY_FULL = 47;
	public static final int LAYOUT_CREDITS = 24;
	public static final int LAYOUT_DONATE = 28;
	public static final int LAYOUT_EXTRAS = 32;
	public static final int LAYOUT_EXTRA_HINTS = 30;
	public static final int LAYOUT_GAMEOVER = 22;
	public static final int LAYOUT_GROUPS = 1;
	public static final int LAYOUT_HELP = 9;
	public static final int LAYOUT_HELP2 = 43;
	public static final int LAYOUT_HINT = 25;
	public static final int LAYOUT_LEFT = 2;
	public static final int LAYOUT_LOG = 7;
	public static final int LAYOUT_MAIN_MENU = 13;
	public static final int LAYOUT_MAP = 10;
	public static final int LAYOUT_MATCHDIRECT = 37;
	public static final int LAYOUT_MOREGAMES = 35;
	public static final int LAYOUT_NEWS = 31;
	public static final int LAYOUT_NEW_ELEMENTS = 5;
	public static final int LAYOUT_NONE = 0;
	public static final int LAYOUT_PAY_EPISODE = 42;
	public static final int LAYOUT_PIN = 27;
	public static final int LAYOUT_PRESENTS = 11;
	public static final int LAYOUT_PROMO = 29;
	public static final int LAYOUT_REACTION = 6;
	public static final int LAYOUT_RECHARGE = 39;
	public static final int LAYOUT_RESET = 26;
	public static final int LAYOUT_RIGHT = 3;
	public static final int LAYOUT_SCALES = 12;
	public static final int LAYOUT_SETTINGS = 23;
	public static final int LAYOUT_SLOTMACHINE = 41;
	public static final int LAYOUT_SWAPMATCH = 36;
	public static final int LAYOUT_TEASER = 14;
	public static final int LAYOUT_TETRIX = 34;
	public static final int LAYOUT_THANKS = 33;
	public static final int LAYOUT_TROPHY = 8;
	public static final int LAYOUT_WALLPAPERS = 38;
	public static final int LAYOUT_WIKI = 46;
	
	/**
	 * Count of "new" badge sprites; DrawNews clamps its count into 1..MAX_NEW to index them.
	 */
	static final int MAX_NEW = 3;
	
	MyGame m_game;
	
	/**
	 * Wobble phase used only by DrawElementWithBlackFrame, kept apart from the static rot_counter.
	 */
	float rot_counter1 = 0; 

	public Layout(MyGame game) {
		super();
		m_game = game;
	}

	private Sprite[] imageNew;
	private BitmapDrawable imagebg;
	
	/**
	 * Badge sprites are indexed by badge count minus one.
	 */
	public void initLayouts() {
		imageNew = new Sprite[MAX_NEW];
		imageNew[0] = m_game.getEngine().createSprite( "interface/new1.png");
		imageNew[1] = m_game.getEngine().createSprite( "interface/new2.png");
		imageNew[2] = m_game.getEngine().createSprite( "interface/new3.png");
	}

	/**
	 * Wobble phase shared by DrawElement_ and DrawElement; being static, every Layout instance
	 * advances the same value, and nothing resets it.
	 */
	static float rot_counter =0;
	
	/**
	 * Draws a group icon scaled about its centre by sx/sy, a tinted halo while its width is above
	 * 80% of GROUP_SZ, then its news badge at the icon's top-right corner.
	 */
	public void drawGroup(GL10 gl, RenderedGroup r) {

		float MIN_SZ = m_game.GROUP_SZ * 0.8f;

		if (r.w > MIN_SZ) {
			
			// draw tinted selection background, fading in as the group shrinks
			int c = r.group.color;
			c<<=8;
			int color = (c>>16) & 255;
			c<<=8;
			color = (c>>16) & 255;
			c<<=8;
			color = (c>>16) & 255;
			// The halo gets alpha 255 - alfa. With GROUP_SZ 100 and MIN_SZ 80: r.w 100 gives alfa
			// 0 (halo opaque); r.w 90 gives alfa 127 (halo alpha 128); near 80 the halo alpha
			// nears 0.
			int alfa = (int)(255*(m_game.GROUP_SZ - r.w)/(m_game.GROUP_SZ - MIN_SZ));	
			
			m_game.imageGroupSelect.setColor(r.group.color, 255- alfa);
	
			// Centres the halo on the group's unscaled rectangle.
			int xx = (int) (r.x + r.w/2 - m_game.imageGroupSelect.getWidth()/2f);
			int yy = (int) (r.y + r.h/2 - m_game.imageGroupSelect.getHeight()/2f);
			
			m_game.imageGroupSelect.onDraw(gl, xx ,yy);
			
			// Restores white tint and full alpha, since imageGroupSelect is a shared sprite on
			// m_game.
			m_game.imageGroupSelect.setColor(0xffffff, 255);
		} 
		
		// Half of the growth from scaling is taken off the origin so the icon stays centred; e.g.
		// w 100 and sx 1.2 give dx 10, drawn at x-10 with width 120.
		float dx = (r.w*r.sx - r.w)/2;
		float dy = (r.h*r.sy - r.h)/2;
		float x = r.x - dx;
		float y = r.y - dy;
		float w = r.w*r.sx;
		float h = r.h*r.sy;
		
		if(r.group.image[0] != null)
			r.group.image[0].onDraw(gl, x, y, w, h);
		else {
			Debug.e("is null "+r.group.res);
		}
		
		// Badge scale follows the drawn width relative to GROUP_SZ; DrawNews clamps it to 0.6..1.
		float c = w/m_game.GROUP_SZ;
		
		DrawNews(gl, r.group.news, x+w, y, c);
			
	}

	/**
	 * HD tile: background card, element image centred across the card 8 px below its top, and the
	 * name label under it, all at alpha a. With sel true all three wobble by one shared angle.
	 */
	public void DrawElement_(GL10 gl, ElementData ed, float _x, float _y, float _w, float _h, boolean sel, float a) {
		
		float ww_b = m_game.m_elementsBkg.getWidth();
		float ww_s = ed.image.getWidth();
		
		float xx = _x + (ww_b - ww_s)/2;
		float yy = _y + 8;

		
		String name;
		// A non-negative resource id means the name comes from Android string resources; otherwise
		// the stored name is used.
		if(ed.m_resID >= 0)
			name = m_game.getEngine().getContext().getString(ed.m_resID);
		else
			name = ed.name;

		// The label must be laid out here before its width, height and line count can be read.
		m_game.elem_font.initLabel(gl, name, 70, true, 11);		
		float wt = m_game.elem_font.getLabelWidth(name);
		float labelHeight = m_game.elem_font.getLabelHeight(name);
		int lineCount = m_game.elem_font.getLabelLineCount(name);
		
		float xt = _x + (ww_b -  wt)/2;
		// Label y offset is 75 px for one line, 66 for two and 59 for three, so wrapped names move
		// up.
		int hh = 75;
		
		
		if (lineCount == 2) {
			hh = hh - 9;
		}
		
		if (lineCount == 3) {
			hh = hh - 16;
		}
		
		float yc = ww_b-hh;
		
		
		m_game.elem_font.setColor(0, 0, 0, (int)a);
		
		m_game.m_elementsBkg.setAlpha(a);
		ed.image.setAlpha(a);
		
		// Rotation is set back to 0 on the card, image and label afterwards because they are
		// shared with the tiles drawn next.
		if (sel == true) {
			float alfa = ((float) Math.sin(rot_counter))*5;
			rot_counter += 1;
			m_game.m_elementsBkg.rotate(alfa);
			ed.image.rotate(alfa);
			m_game.m_elementsBkg.onDraw(gl, _x, _y);
			ed.image.onDraw(gl, xx, yy);
			
			m_game.elem_font.setRotationCenter(name, wt/2, -yc);
			m_game.elem_font.drawLabel(gl, name, xt, _y + hh, alfa);
		
			m_game.elem_font.rotation(name, 0);
			m_game.m_elementsBkg.rotate(0);
			ed.image.rotate(0);
		
		} else {
			m_game.m_elementsBkg.onDraw(gl, _x, _y);
			ed.image.onDraw(gl, xx, yy);
			m_game.elem_font.drawLabel(gl, name, xt, hh + _y);
		}
		
	}


	public void DrawElement(GL10 gl, RenderedElement r) {
		DrawElement(gl, r, false);
	}
	
	/**
	 * Draws an element image and its status frame in the rendered rect, fading a dragged element
	 * while r.dist is below ELEMENT_SZ squared.
	 */
	public void DrawElement(GL10 gl, RenderedElement r, boolean fading) {
		
		float MIN_DIST = (m_game.ELEMENT_SZ * m_game.ELEMENT_SZ);
	
		int alfa = 255;
		
		// Alpha rises linearly with dist: 0 gives 0, MIN_DIST/2 gives 255-127 = 128, MIN_DIST
		// gives 255. The fading flag turns only this ramp off.
		if ( !fading && r.dragged && r.dist < MIN_DIST) 
			alfa = 255 - (int)( 255 * (MIN_DIST - r.dist) / MIN_DIST);
	
		// Dragging beyond MIN_DIST clears selection, which stops the wobble below.
		if (r.dragged && r.dist > MIN_DIST) {
			r.selected = false;
		}	
				
		float x=r.x, y=r.y;
		float a = 0;

		if(r.selected) {
			a = ((float) Math.sin(rot_counter))*5;
			// Steps by 1.5 per draw here against 1 in DrawElement_, so this wobble runs faster.
			rot_counter += 1.5;
		}
		
		r.e.image.setAlpha(alfa);
		r.e.image.rotate(a);
		r.e.image.onDraw(gl, x, y, r.w, r.h);
		r.e.image.rotate(0);
				
	
		// A frame value other than these three draws no frame.
		switch (r.e.frame) {
		case MyGame.FRAME_OK:
			m_game.imageFrameBlack.setAlpha(alfa);
			m_game.imageFrameBlack.rotate(a);
			m_game.imageFrameBlack.onDraw(gl, r.x, r.y, r.w, r.h);
			m_game.imageFrameBlack.rotate(0);
			break;
		case MyGame.FRAME_FINAL:
			m_game.imageFrameGrey.setAlpha(alfa);
			m_game.imageFrameGrey.rotate(a);
			m_game.imageFrameGrey.onDraw(gl, r.x, r.y, r.w, r.h);
			m_game.imageFrameGrey.rotate(0);
			break;
		case MyGame.FRAME_FUTURE:
			m_game.imageFrameDot.setAlpha(alfa);
			m_game.imageFrameDot.rotate(a);
			m_game.imageFrameDot.onDraw(gl, r.x, r.y, r.w, r.h);
			m_game.imageFrameDot.rotate(0);
			break;
		}
	}
	
	/**
	 * Same fade and wobble as DrawElement, but always draws the black frame whatever r.e.frame
	 * holds, and uses rot_counter1 for its phase.
	 */
	void DrawElementWithBlackFrame(GL10 gl, RenderedElement r) {
		
		float MIN_DIST = (m_game.ELEMENT_SZ * m_game.ELEMENT_SZ);
	
		int alfa = 255;
		
		boolean fading = false;
		
		if ( fading == false && r.dragged && r.dist < MIN_DIST) 
			alfa = 255 - (int)( 255 * (MIN_DIST - r.dist) / MIN_DIST);
	
		if (r.dragged && r.dist > MIN_DIST) {
			r.selected = false;
		}	
			
		float alfa1 = 0;
		if(r.selected) {
			alfa1 = ((float) Math.sin(rot_counter1))*5;
			rot_counter1 += 1;
		}

		r.e.image.setAlpha(alfa);
		r.e.image.rotate(alfa1);
		r.e.image.onDraw(gl, r.x, r.y, r.w, r.h);
		r.e.image.rotate(0);
				
		
		m_game.imageFrameBlack.setAlpha(alfa);
		m_game.imageFrameBlack.rotate(alfa1);
		m_game.imageFrameBlack.onDraw(gl, r.x, r.y, r.w, r.h);
		m_game.imageFrameBlack.rotate(0);
	
	}
	
	/**
	 * Draws at the alpha the caller gives, with no drag fade or wobble; in HD mode it hands off to
	 * DrawElement_ as an unselected tile.
	 */
	public void DrawElement(GL10 gl, RenderedElement r, float a) {
		
		float x=r.x, y=r.y;
		
		if(m_game.getEngine().m_useHD) {		
			DrawElement_(gl, r.e, x, y, r.w, r.h, false, a);
		} else {
			r.e.image.setAlpha(a);
			r.e.image.onDraw(gl, x, y, r.w, r.h);
			
			switch (r.e.frame) {
			case MyGame.FRAME_OK:
				m_game.imageFrameBlack.setAlpha(a);
				m_game.imageFrameBlack.onDraw(gl, r.x, r.y, r.w, r.h);
				break;
			case MyGame.FRAME_FINAL:
				m_game.imageFrameGrey.setAlpha(a);
				m_game.imageFrameGrey.onDraw(gl, r.x, r.y, r.w, r.h);
				break;
			case MyGame.FRAME_FUTURE:
				m_game.imageFrameDot.setAlpha(a);
				m_game.imageFrameDot.onDraw(gl, r.x, r.y, r.w, r.h);
				break;
			}
		}
	
	}	

	
	/**
	 * Draws an nw*c square badge whose right edge is at x and top at y; num 0 or less draws
	 * nothing. Example: num 5 clamps to 3 and uses imageNew[2]; c 0.4 becomes 0.6.
	 */
	public void DrawNews(GL10 gl, int num, float x, float y, float c) {

		if (num > 0) {
			
			c = m_game.ofClamp(c, 0.6f, 1.0f);
										
			num =(int)m_game.ofClamp(num, 1, MAX_NEW);
			
			Sprite img = imageNew[num-1];
			
			float nw = img.getWidth();
			
			img.onDraw(gl, x-nw*c, y, nw*c, nw*c);
		}
		
	}

	public void DrawCluster(GL10 gl, RenderedCluster r) {
		
		if (r==null) {
			Debug.e( "r==null");
			return;
		}
		
		if (r.g==null){
			Debug.e( "r.g==null");
			return;
		}
		if (r.g.group==null){ 
			Debug.e( "r.g.group==null");
			return;
		}
		
		// The count is cleared before drawGroup runs, so drawGroup draws no news badge for a group
		// drawn as a cluster.
		r.g.group.news = 0; 
		
		drawGroup(gl, r.g);
		int es = r.elements.size();
		for (int i=0; i<es; i++) {
			RenderedElement el = r.elements.elementAt(i);
			DrawElement(gl, el, false);
		}
		
	}


	/**
	 * Edges count as inside; the scaled size from sx/sy is not used here.
	 */
	public GroupData ClickRenderedGroup(int x, int y, RenderedGroup r) {
		if (r.x <= x && r.x + r.w >= x &&
			r.y <= y && r.y + r.h >= y ) {
			return r.group;
		}
		return null;
	}


	/**
	 * Among elements whose rect, widened by sz on every side, holds the point, returns the one
	 * whose centre is nearest by squared distance; on a tie the earlier one stays. Returns null if
	 * none, or if every squared distance is at least 10000000.
	 */
	public RenderedElement PickRenderedElement(int x, int y,
			RenderedCluster c, int sz) {
		int count = c.elements.size();
		RenderedElement result = null;
		float d2min = 10000000;
		for (int i=0; i<count; i++) {
			RenderedElement r = c.elements.elementAt(i);
			
			if (r.x - sz <= x && r.x + r.w + sz >= x && 
				r.y - sz <= y && r.y + r.h + sz >= y ) {
				float cx = r.x + r.w/2;	
				float cy = r.y + r.h/2;	
				float d2 = (x - cx)*(x - cx) + (y - cy)*(y - cy);
				if (d2 < d2min) {
					result = r;
					d2min = d2;
				}
			}
		}
		return result;
	}
	
	/**
	 * Linear scan on exact element name, returning the first match or null.
	 */
	RenderedElement FindRenderedElement(String name, RenderedCluster c) {
		
		int count = c.elements.size();
		RenderedElement r = null;
		
		for (int i=0; i<count; i++) {
			r = c.elements.elementAt(i);
			if (r.e.name.equals(name)) return r;
		}
		
		return null;
	}
}
