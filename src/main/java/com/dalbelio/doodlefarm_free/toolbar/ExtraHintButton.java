/*
 * Toolbar button adding nothing of its own; Draw simply defers to ToolbarButton.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

public class ExtraHintButton extends ToolbarButton{
	ExtraHintButton(int aButton, int aNum){
		super(aButton, aNum);
	}
	void Draw(GL10 gl){
		super.Draw(gl);
	}
}
