package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.gamemodel.QuoteData;
import com.dalbelio.doodlefarm_free.gamemodel.Tables;

import javax.microedition.khronos.opengles.GL10;

/**
 * The opening of a new game: the story's stages slide in one by one, a tap shows the next, and
 * after the last one the groups open.
 */
public class LayoutTeaserUFO extends LayoutTeaserBase {
	MyGame m_game;
	QuoteData[] mTexts;

	public LayoutTeaserUFO(MyGame game) {
		m_game = game;
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_TEASER;
	}

	/** A blank title keeps the counters off this screen. */
	@Override
	public String getTitle() {
		return " ";
	}

	@Override
	public void setup(int aLayout) {
		// The texts are taken once. Later setups only rewind to the first stage.
		if (!mLoaded) {
			mLoaded = true;
			mTexts = m_game.m_teaserTexts.mTeaser2Text;
		}
		mStage = 0;
		mStartTime = System.currentTimeMillis();
		// mTexts must hold at least one text.
		mQuote = mTexts[0];
		mQuoteTime = 0;
	}

	@Override
	public void update() {
		// Advances by a 60th of a second per update, whatever the real time.
		mQuoteTime += 1 / 60.0f;
	}

	@Override
	public void draw(GL10 gl) {
		m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H / 2);
		float w = m_game.font.stringWidth(Tables.TAP_TO_CONTINUE);
		// Made on the first frame only. On later frames initLabel keeps the existing label.
		m_game.font.initLabel(gl, Tables.TAP_TO_CONTINUE);
		m_game.font.drawLabel(gl, Tables.TAP_TO_CONTINUE, m_game.SCR_W / 2 - w / 2, m_game.MAX_H - 20);
	}

	@Override
	public boolean click(int x, int y) {
		mStage++;
		if (mStage < mTexts.length) {
			mQuote = mTexts[mStage];
			mQuoteTime = 0;
		} else {
			m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		}
		return true;
	}
}
