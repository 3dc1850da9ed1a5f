/*
 * Toolbar button that, after the normal drawing, has the layout draw the log's news starting at
 * its right edge, x + w, with factor 0.6f.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;

import javax.microedition.khronos.opengles.GL10;

class LogButton extends ToolbarButton{
	LogButton(int aButton, int aNum){
		super(aButton, aNum);
	}
	void Draw(GL10 gl){
		super.Draw(gl);
		MyGame.m_instance.m_layout.DrawNews(gl, MyGame.m_instance.m_logDG.getLogNews(), x + w, y, 0.6f);
	}
}
