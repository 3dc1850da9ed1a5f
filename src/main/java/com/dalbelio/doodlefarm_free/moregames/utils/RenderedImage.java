/*
 * Draws a sprite as a graphic, sizing it by scale, placing it by its center, and applying the
 * graphic's rotation and the color's alpha.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class RenderedImage extends MyGraphic{
	
	protected Sprite pimage = null;

	public RenderedImage(Sprite pIm) {
		pimage = pIm;
		color = new ofColor(255,255,255,255);
	}
	
	@Override
	public float getWidth() {
		return pimage != null ? (int)pimage.getWidth() : 0;
	}
	
	@Override
	public float getHeight() {
		return pimage != null ? (int)pimage.getHeight() : 0;
	}
	
	@Override
	public void draw(GL10 gl){
		
		if(pimage != null){
    		pimage.setAlpha((int)color.a);
			FMyPoint center = getCenter();
    		// Rotation is held in radians and the sprite takes degrees, so it is converted using
    		// 3.14 as pi.
    		float a = getRotation()*180/3.14f;
			
    		int ww = (int)(getWidth()*getScaleX());
    		int hh = (int)(getHeight()*getScaleY());
			
    		// The top-left corner is found from the center: width 100 at scale 0.5 gives ww 50, so
    		// center x 200 puts xx at 175.
    		int xx = (int) center.x - ww/2;
			int yy = (int)  center.y - hh/2;
			
    		// The rotation center uses the unscaled size.
    		pimage.setRotationCenter(getWidth()/2, getHeight()/2);
			pimage.rotate(a);
			pimage.onDraw(gl, xx, yy, ww, hh);
			pimage.rotate(-a); // restore the sprite's rotation
		}
	}
	
	public void setImage(Sprite pimg){pimage = pimg;}
	
};
