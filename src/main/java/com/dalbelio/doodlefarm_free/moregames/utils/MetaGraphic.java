/*
 * Groups several MyGraphic children under one graphic. Rotation, alpha, color and scale set on the
 * group go to the group and to every child, while the inherited position setters move only the
 * group. Width and height come from the first child, and drawing goes through drawall, since the
 * inherited draw does nothing.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class MetaGraphic extends MyGraphic {
	
    protected Vector<MyGraphic> mSubGraphics = new Vector<MyGraphic> ();

	/**
	 * Writes through the super setters, so the children keep their own values. Because setLeftTop
	 * and the scale setters read getWidth, at least one child must already be added or
	 * firstElement throws.
	 */
	void InitFrom(MyGraphic pG)
	{
		super.setLeftTop(pG.getLeftTop());
		super.setCenter(pG.getCenter());
		super.setRotation( pG.getRotation() );
		super.setAlpha( pG.getAlpha() );
		super.setScaleX( pG.getScaleX() );
		super.setScaleY( pG.getScaleY() );
	}
	
	void Add( MyGraphic pG )
	{
		mSubGraphics.add( pG );
	}
	
	void Remove( MyGraphic pG )
	{
		int index = mSubGraphics.indexOf(pG);
		if( index >= 0 )
		{
			mSubGraphics.remove( index );
		}
	}
	
	@Override
	public void setRotation( float rotation )
	{
		super.setRotation( rotation );
		for( MyGraphic it : mSubGraphics )
		{
			it.setRotation( rotation );
		}
	}
	
	@Override
    public void setAlpha( int alpha )
	{
		super.setAlpha( alpha );
		for( MyGraphic it : mSubGraphics )
		{
			it.setAlpha( alpha );
		}
	}
	
	@Override
    public float getWidth()
	{
		// firstElement throws NoSuchElementException while mSubGraphics is empty.
		return mSubGraphics.firstElement().getWidth(); 
	}
	
	@Override
    public float getHeight()
	{
		return mSubGraphics.firstElement().getHeight(); 
	}
	
	void drawall( GL10 gl )
	{
		for( MyGraphic it : mSubGraphics )
		{
			it.draw(gl);
		}
	}
	
	@Override
	public void setColor( ofColor color )
	{
		super.setColor(color);
		for( MyGraphic it : mSubGraphics )
		{
			it.setColor(color);
		}
	}
	
	/**
	 * super.setScale calls this class's setScaleX and setScaleY, which already forward to the
	 * children, so the loop sets the same value on them a second time.
	 */
	@Override
    public void setScale( float scale )
	{
		super.setScale( scale );
		for( MyGraphic it : mSubGraphics )
		{
			it.setScale( scale );
		}
	}
	
	@Override
	public void    setScaleX( float scale )
	{
		super.setScaleX(scale);
		
		for( MyGraphic it : mSubGraphics )
		{
			it.setScaleX(scale);
		}
	}
	
	@Override
	public void    setScaleY( float scale )
	{
		super.setScaleY(scale);
		
		for( MyGraphic it : mSubGraphics )
		{
			it.setScaleY(scale);
		}
	}
	
}
