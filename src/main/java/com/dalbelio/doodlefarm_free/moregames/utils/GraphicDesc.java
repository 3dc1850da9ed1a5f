package com.dalbelio.doodlefarm_free.moregames.utils;

//DESC generic graphic description properties structure

//DESC all information for transform
public class GraphicDesc
{
	// the center point of the graphic
    public FMyPoint center;
    
    // "distance" of the center from the leftupper border
    public FMyPoint offset;
    
    // rotation
    public float rotation;
    
    //x size in percent where 1 is normal size
    public float scaleX;
    
    //y size in percent where 1 is normal size
    public float scaleY;

    public GraphicDesc()
    {
    }
    
    public GraphicDesc (GraphicDesc ref) { 
    	// The points are shared, not copied, so changing the center of one object changes the
    	// other too.
    	center = ref.center;
    	offset = ref.offset;
    	rotation = ref.rotation;
    	scaleX = ref.scaleX;
    	scaleY = ref.scaleY;
    }
};
