package com.dalbelio.doodlefarm_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

/* Class BaseRenderedImage
 * 
 * Intended to be derived from.
 * getImage() has to be implemented.
 */
abstract public class BaseRenderedImage extends MyGraphic {
	
	abstract Sprite getImage();
	
	/* returns the width of the current image in pixels,
	 * or 0 if there is no image.
	 */
	public float getWidth() {
		// The size is truncated to whole pixels, so a 10.7 wide sprite reports 10.
		return (int)	(getImage() != null ? getImage().getWidth() : 0);
	}
	
	// same as getWidth()
	public float getHeight() {
		return (int)	(getImage() != null ? getImage().getHeight() : 0);
	}
		
	/* overriden. draws the current image with the graphic's color,
	 * rotation and scale around its center.
	 */
	public void draw(GL10 gl) {		
		if(getImage() != null) {
			getImage().setColor(color.r, color.g, color.b, color.a);
			
			FMyPoint center = getCenter();
			
			// Rotation is kept in radians and converted to degrees with 3.14 in place of pi, so
			// the result is slightly off, about 0.05 percent.
			getImage().rotate((float)(getRotation()*180f/3.14));
			
			float ww = getImage().getWidth()*getScaleX();
			float hh = getImage().getHeight()*getScaleY();
			// Draws from the top-left corner, found by taking half the scaled size away from the
			// center, so scaling grows the image around its center.
			getImage().onDraw(gl,(float)(center.x-ww/2),(float)( center.y-hh/2), ww, hh);
		}
	}
}
