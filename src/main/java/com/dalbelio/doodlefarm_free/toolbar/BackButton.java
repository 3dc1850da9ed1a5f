/*
 * Toolbar button whose icon depends on the current layout: under LAYOUT_GROUPS it draws the menu
 * sprite created in Load2, otherwise the base image, so Load2 must run before Draw.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.layout.Layout;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class BackButton extends ToolbarButton{
	Sprite mImageMenu;
	BackButton(int aButton, int aNum){
		super(aButton, aNum);
	}
	void Load2(String file, String fileMenu){
		super.Load(file);
		mImageMenu = MyGame.getInstance().getEngine().createSprite(fileMenu);
	}
	void Draw(GL10 gl){
		// A pending tap timeout first draws the toolbar's shared tap image, which the icon then
		// paints over.
		if(mTapTimeout > 0){
			MyGame.m_instance.m_toolbar.imageTap.onDraw(gl, x, y);
		}
		if(MyGame.m_instance.getLayout() == Layout.LAYOUT_GROUPS){
			mImageMenu.onDraw(gl, x, y);
		}else{
			mImage.onDraw(gl, x, y);
		}	
	}
}
