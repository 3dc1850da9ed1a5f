package com.dalbelio.doodlefarm_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalbelio.doodlefarm_free.gamemodel.ReactionData;
import com.dalbelio.doodlefarm_free.rendered.RenderedElement;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * The reactions found, oldest first, one line each: "a + b = results". Saved beside the found
 * elements, under the save file's name plus "_log_".
 */
public class LogDG {
	/** Top of the list, under the title. */
	static final int LOG_TOP = 26;
	/**
	 * Log tiles are drawn at 0.75 of ELEMENT_SZ, so 64 gives 48.
	 */
	static final float TILE_SCALE = 0.75f;

	public int LOG_LINE_H;
	/** Height of the visible list: about six lines. */
	public int LOG_H;

	MyGame m_game;
	Vector<ReactionData> mLog = new Vector<ReactionData>();
	int mSelected = -1;
	int mNews = 0;
	RenderedElement mTile = new RenderedElement();

	public LogDG(MyGame game) {
		m_game = game;
		LOG_LINE_H = game.ELEMENT_SZ;
		// This is six line heights, so with ELEMENT_SZ 64 it is 384.
		LOG_H = 6 * LOG_LINE_H;
	}

	String key() {
		return m_game.GetSaveFile() + "_log_";
	}

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(m_game.getEngine().getContext());
	}

	/** Keeps a reaction not logged yet, and saves the log at once. */
	public void AddLog(ReactionData r) {
		for (ReactionData l : mLog) {
			// A reaction counts as logged in either order of its two inputs. Its results are not
			// compared.
			if ((l.e1.equals(r.e1) && l.e2.equals(r.e2)) || (l.e1.equals(r.e2) && l.e2.equals(r.e1))) {
				return;
			}
		}
		mLog.add(new ReactionData(r));
		// This count grows until DrawLog next shows the list.
		mNews++;
		Save();
	}

	void Save() {
		SharedPreferences.Editor editor = prefs().edit();
		editor.putInt(key() + "count", mLog.size());
		for (int i = 0; i < mLog.size(); i++) {
			ReactionData r = mLog.elementAt(i);
			// Fields are joined by '|'. LoadLog splits on it and keeps an entry only when it has
			// exactly five parts.
			editor.putString(key() + i, r.e1 + "|" + r.e2 + "|" + r.r1 + "|" + r.r2 + "|" + r.r3);
		}
		editor.commit();
	}

	/** Replaces the list with the saved one; entries naming unknown elements are left out. */
	public void LoadLog() {
		SharedPreferences settings = prefs();
		mLog.clear();
		int count = settings.getInt(key() + "count", 0);
		for (int i = 0; i < count; i++) {
			// The limit -1 keeps empty trailing fields, so an entry with empty results still has
			// five parts. A missing entry splits into one part and is skipped.
			String[] p = settings.getString(key() + i, "").split("\\|", -1);
			if (p.length == 5 && m_game.gElements.containsKey(p[0]) && m_game.gElements.containsKey(p[1])) {
				mLog.add(new ReactionData(p[0], p[1], p[2], p[3], p[4]));
			}
		}
		mSelected = -1;
	}

	/** Empties the list and the saved log. */
	public void Clear() {
		mLog.clear();
		mSelected = -1;
		mNews = 0;
		Save();
	}

	public int GetNumLogLines() {
		return mLog.size();
	}

	public boolean IsSelected() {
		return mSelected >= 0;
	}

	/** Reactions added since the log was last shown. */
	public int getLogNews() {
		return mNews;
	}

	public void DrawLog(GL10 gl, float pos, boolean scrolling) {
		// Drawing the list counts as having seen it, so the news count restarts.
		mNews = 0;
		float sz = m_game.ELEMENT_SZ * TILE_SCALE;
		for (int i = 0; i < mLog.size(); i++) {
			float y = LOG_TOP + i * LOG_LINE_H - pos;
			// Lines wholly above the top or below the bottom of the list are skipped. A line
			// partly above the top is still drawn.
			if (y < LOG_TOP - LOG_LINE_H || y > LOG_TOP + LOG_H) {
				continue;
			}
			ReactionData r = mLog.elementAt(i);
			float x = 4;
			DrawElementImg(gl, r.e1, x, y, TILE_SCALE);
			x += sz;
			m_game.imagePlus.onDraw(gl, x, y, m_game.imagePlus.getWidth(), sz);
			x += m_game.imagePlus.getWidth();
			DrawElementImg(gl, r.e2, x, y, TILE_SCALE);
			x += sz;
			m_game.imageEqual.onDraw(gl, x, y, m_game.imageEqual.getWidth(), sz);
			x += m_game.imageEqual.getWidth();
			for (String result : new String[] { r.r1, r.r2, r.r3 }) {
				DrawElementImg(gl, result, x, y, TILE_SCALE);
				x += sz;
			}
		}

		if (scrolling) {
			// This is the scroll range, at least 1 so that a list shorter than the view does not
			// divide by zero. For example, 10 lines of 64 with LOG_H 384 give 256.
			float maxPos = Math.max(1, mLog.size() * LOG_LINE_H - LOG_H);
			float p = m_game.ofClamp(pos / maxPos, 0, 1);
			float h = LOG_H - m_game.imageScroller.getHeight();
			// The thumb runs along the right edge over LOG_H minus its own height.
			m_game.imageScroller.onDraw(gl, m_game.SCR_W - m_game.imageScroller.getWidth(), LOG_TOP + h * p);
		}
	}

	/** An element's tile, ELEMENT_SZ times s; a name not in the tables draws nothing. */
	public void DrawElementImg(GL10 gl, String name, float x, float y, float s) {
		mTile.e = m_game.gElements.get(name);
		if (mTile.e == null) {
			return;
		}
		mTile.x = x;
		mTile.y = y;
		mTile.w = mTile.h = m_game.ELEMENT_SZ * s;
		m_game.m_layout.DrawElement(gl, mTile);
	}
}
