/*
 * Base for drawable items: it keeps a center and a left-top corner derived from each other through
 * the scaled size, an offset added on reads, per-axis scale, a rotation held in [0, 2 pi) and a
 * color. Effectors attached with addEffector are stepped by update, and finished ones are dropped.
 * Subclasses supply getWidth, getHeight and draw; the base reports zero size. Static helpers
 * convert between direction codes and unit pixel steps, with y growing downward.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Iterator;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class MyGraphic extends PropertyContainer 
{   
	public static int WRONG = 0;
    public static int LEFT = 1;
    public static int RIGHT = 2;
    public static int BOTTOM = 3;
    public static int TOP = 4;	
    
	ofColor color;
	
	/**
	 * Rotation wraps at this value, so angles are kept in [0, 2 pi).
	 */
	float nv_two_pi = (float) (2 * Math.PI);
	
	FMyPoint center = new FMyPoint();
	FMyPoint left_top = new FMyPoint();
	FMyPoint offset = new FMyPoint();
	FMyPoint anchor = new FMyPoint();
	float scale_x = 1.0f; //- both 1 means no zoom (100%)
	float scale_y = 1.0f;
	float rotation = 0;
	Vector<Effector> effectors = new Vector<Effector>();
	Vector<EffectorGroup> effectorGroups = new Vector<EffectorGroup>();

	public static IMyPoint GetPxOffsetI(int dir)
	{
		// Unknown codes, WRONG included, map to (-1,-1), which GetDirFromCoords reports as WRONG.
		return dir==LEFT?new IMyPoint(-1,0):
	           dir==RIGHT?new IMyPoint(1,0):
	           dir==BOTTOM?new IMyPoint(0,1):
	           dir==TOP?new IMyPoint(0,-1):
	           new IMyPoint(-1,-1);
	}
	
	public static FMyPoint GetPxOffsetF(int dir)
	{
		return dir==LEFT?new FMyPoint(-1.0f,0):
	           dir==RIGHT?new FMyPoint(1.0f,0):
	           dir==BOTTOM?new FMyPoint(0.0f,1):
	           dir==TOP?new FMyPoint(0.0f,-1):
	           new FMyPoint(-1.0f,-1);
	}

	public static int GetDirFromCoords(IMyPoint off)
	{
    	return 
    		off.y==0 && off.x==1?RIGHT:
            off.y==0 && off.x==-1?LEFT:
            off.y==-1 && off.x==0?TOP:
            off.y==1 && off.x==0?BOTTOM:
            WRONG;
	}

	public static int GetOppositeDir(int dir)
	{
    	return 
        	dir==LEFT?RIGHT:
            dir==RIGHT?LEFT:
            dir==TOP?BOTTOM:
            dir==BOTTOM?TOP:
            WRONG;
	}
	
	/**
	 * Stores the caller's point itself, so later center or scale changes write into it; e.g.
	 * left-top (10,20) with scaled size 40x30 gives center (30,35).
	 */
	public void setLeftTop(FMyPoint pos) 
	{
		left_top=pos;
		center.x=left_top.x+getHalf(getScaledWidth());
		center.y=left_top.y+getHalf(getScaledHeight());
	}
	
	float getHalf( float size )
	{
		return size/2.0f;
	}

	public FMyPoint getLeftTop()
	{
		FMyPoint p = new FMyPoint(left_top.x+offset.x, left_top.y+offset.y);
		return p;
	}
	
	float getScaledWidth() {												
		return getWidth()*scale_x;
	}
	
	public float getScaledHeight() {												
		return getHeight()*scale_y;
	}
	
	
	public float getWidth() { return 0; }
	public float getHeight() { return 0; }
	
    public void draw(GL10 gl){};
	public void  update( float delta )
	{
		updateEffectors( delta );
	}
	
	void updateEffectors( float delta )
	{
		if ( effectors.size() == 0 ) return;
	    int nEff = effectors.size();
	    // An Iterator lets finished effectors be removed mid-loop; each effector is updated once
	    // per call, and one that finishes in this step is dropped at once.
	    Iterator<Effector> i = effectors.iterator();
	    while( i.hasNext() ){
	       	Effector pEffector = i.next();
	     
	    	pEffector.update( delta );
         	if( pEffector.finished() )
         	{
         		i.remove();
         	}
	    }
	}

	public boolean allEffectorsFinished()
	{
    	int count = effectors.size();
    	for( int i=0; i<count; i++ )
    	{
        	// Null entries count as finished, and an empty list returns true.
        	if( effectors.elementAt(i) !=null && !effectors.elementAt(i).finished() )
            return false;
    	}
    	return true;
	}

	public void setCenter(FMyPoint center) {
		// Keeps the caller's point as the center; updateLeftTop then writes into the current
		// left_top object in place.
		this.center=center;
		updateLeftTop();
	}
	
	public FMyPoint getCenter() {
		return new FMyPoint(center.x+offset.x, center.y+offset.y);
	}
	
	public void updateLeftTop() {
		left_top.x=center.x-getHalf(getScaledWidth());												
		left_top.y=center.y-getHalf(getScaledHeight());
	}
	
	public void setColor(ofColor clr) {
		color=clr;
	}
	
	public void setColor( int r, int g, int b, int a )
	{
		color = new ofColor( r, g, b, a );
	}

	public void clearEffectors() {
		int count = effectors.size();
    	for( int i=0; i<count; i++ )
    	{
    		Effector effector = effectors.elementAt(i);
    		if( effector!=null && effector.deleteInGraphic )
    		{
    		}
    	}
	    effectors.clear();
	}
	
	public void setAlpha( int alpha )
	{
		color.a=alpha;
	}
	
	public int getAlpha()
	{
		return (int) color.a;
	}
	
	// ADDS and AUTOMATICALLY RUNS the effectors.
	public void addEffector( Effector effector ) {
		// setGraphic runs before the immediate tryOnUpdate, since effectors such as MoveEffector
		// read graphic when they update.
		effector.setGraphic(this);
		effectors.add(effector);
		effector.tryOnUpdate();
	}
	
	public void cleanAddEffector( Effector effector )
	{
		clearEffectors();
		addEffector( effector );
	}

	public void setScale(float scale) 
	{
		setScaleX(scale);
		setScaleY(scale);
	}
	
	public void setScaleX(float scale) {
		// Recomputing left_top from the stored center means scaling grows or shrinks around the
		// center.
		scale_x=scale;
		updateLeftTop();
	}
	
	public void setScaleY(float scale) {
		scale_y=scale;
		updateLeftTop();
	}
	
	public float getScaleX() {
		return scale_x;
	}
	
	float getScaleY() {
		return scale_y;
	}
	
	boolean isScaled() {
		return !(Math.abs(scale_x-1.0f) < 0.0001) || !(Math.abs((scale_y-1.0f))<0.0001);
	}
	
	public void setWidth(int width) {
		// Turns a pixel size into a scale: natural width 50 and width 100 give scale 2; a zero
		// natural width gives an infinite or NaN scale rather than an exception.
		setScaleX(width/getWidth());
	}
	
	public void setHeight(int height) {
		setScaleY(height/getHeight());
	}

	public void resize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}
	
	public void setOffset(FMyPoint offset) {
		this.offset=offset;
	}
	
	FMyPoint getOffset() {
		return offset;
	}
	
	public void setRotation(float rotation) {
		this.rotation=rotation;
		
		// Negative input is lifted into range; e.g. -1 becomes 5.28.
		while (this.rotation<0)
			this.rotation+=nv_two_pi;
		
		// Values at or above 2 pi are lowered the same way, e.g. 7 becomes about 0.72.
		while (this.rotation>=nv_two_pi)
			this.rotation-=nv_two_pi;

	}
	
	public float getRotation() {
		return rotation;
	}

	public boolean CheckClick( int x, int y )				//CLICKING DONE WITH PANEL OFFSET
	{
		FMyPoint lt = getLeftTop(); 
		
		// The box is half-open: the left and top edges count as hits, the right and bottom edges
		// do not.
		return x>=lt.x && y>=lt.y && x < lt.x+getScaledWidth() && y < lt.y+getScaledHeight();
	}	
	
	public void finishEffectors() 
	{
		// Steps effectors in 0.01 increments and returns only once every remaining one reports
		// finished.
		while( !allEffectorsFinished() )
	    {
			updateEffectors( 0.01f );
	    }
	}

	class EffectorGroup
	{
		public Vector<Effector> effectors = new Vector<Effector>();
		String name;	
	}

	/**
	 * Center is stored without the offset, which is stored apart, so SetTransformFromDesc restores
	 * the same place.
	 */
	public void GetDesc( GraphicDesc pDesc )
	{
		pDesc.center = new FMyPoint(center);
		pDesc.offset = getOffset();
		pDesc.rotation = getRotation();
		pDesc.scaleX = getScaleX();
		pDesc.scaleY = getScaleY();
	}

	public void SetTransformFromDesc( GraphicDesc pDesc ) 
	{
		// Scales are set after the center, but each scale setter recomputes left_top from the
		// stored center, so the center stays where the description put it.
		setOffset(pDesc.offset);
		setCenter(pDesc.center);
		setRotation(pDesc.rotation);
		setScaleX(pDesc.scaleX);
		setScaleY(pDesc.scaleY);
	}
	
}
