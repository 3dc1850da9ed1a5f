/*
 * RGBA color with float channels on a 0..255 scale, which draw code casts to int; the three-value
 * constructor leaves alpha at 255.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

public class ofColor {
    float r = 255;
    float g = 255;
    float b = 255;
    float a = 255;
    
    public ofColor(){}
    public ofColor(float _red, float _green, float _blue){
        r     = _red;
        g     = _green;
        b     = _blue;
    }
    public ofColor(float _red, float _green, float _blue, float _alpha){
        r     = _red;
        g     = _green;
        b     = _blue;
        a     = _alpha;
    }
}
