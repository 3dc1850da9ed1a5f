/*
 * Moves a graphic in a straight line: each update turns the effector's life-time percent into a
 * point between start_pos and end_pos and makes it the graphic's center.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.BaseModifier;

public class MoveEffector extends EffectorWithTimeModifier {
	FMyPoint start_pos;
	FMyPoint end_pos;

	/**
	 * Copies the point references, so the copy and rhs share the same start and end objects.
	 */
	public MoveEffector( MoveEffector rhs )
	{
		super( rhs );
		start_pos = rhs.start_pos;
		end_pos   = rhs.end_pos;
	}
	
	public MoveEffector( Range time_range, 
	                     FMyPoint _start_pos, 
	                     FMyPoint _end_pos )
	{
		super( time_range, null );       
		start_pos = _start_pos;
		end_pos   = _end_pos;
	}

	public MoveEffector( Range time_range, 
            FMyPoint _start_pos, 
            FMyPoint _end_pos, 
            BaseModifier modifier )
	{
		super( time_range,  modifier );       
		start_pos = _start_pos;
		end_pos   = _end_pos;
	}
	
	public FMyPoint getPosByLifeTimePercent( float _percent ) // float  0...1
	{
		// Linear interpolation: start (0,0), end (100,50) and 0.25 give (25,12.5); values outside
		// 0..1 extrapolate past the ends.
		FMyPoint p = new FMyPoint( start_pos.x + ( end_pos.x - start_pos.x ) * _percent,
		                     		start_pos.y + ( end_pos.y - start_pos.y ) * _percent );
		return p;
	}
	
	public FMyPoint getCurrentPos() 
	{
		float f = getCurrentLifeTimePercent();
		return getPosByLifeTimePercent( f );
	}

	@Override
	public void onUpdate() 
	{
		graphic.setCenter(getCurrentPos());
	}

	@Override
	public Effector cloneNew() {
		
		return new MoveEffector( this );
	}

	protected MoveEffector() {}
}
