/*
 * Builds a smooth curve through added points by fitting two one-dimensional cubic splines, one for
 * x and one for y, both indexed by point number. Each segment between neighboring points therefore
 * has an x cubic and a y cubic over u in 0..1. After each rebuild, RegenerateSplines samples every
 * segment mGranularity times into mSpline to sum segment and total arc lengths. mClosed chooses a
 * loop joining the last point back to the first; otherwise the ends are natural. Fewer than three
 * points leave no cubics.
 */
package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Vector;

/********************************************************************
*                                                                   *
*                   Description:    N A T U R A L                   *
*                                   C U B I C   S P L I N E         *
*                                                                   *
********************************************************************/
 

public class NaturalCubicSpline                                                 
{
	Vector<Cubic>       mYCubics = new Vector<Cubic>();
	Vector<Cubic>       mXCubics = new Vector<Cubic>();
	/**
	 * Kept parallel to mYCoords and mPoints; every insert touches all three at the same index.
	 */
	Vector<Float>      	mXCoords = new Vector<Float>(); 
	Vector<Float>		mYCoords = new Vector<Float>(); 
    Vector<FMyPoint>   mPoints = new Vector<FMyPoint>();
    Vector<FMyPoint>   mSpline = new Vector<FMyPoint>();
    Vector<Float>  mSplineSegmentLengths = new Vector<Float>();
    boolean mClosed;
    float mArcLength;
    int mGranularity;

    //////////////////
    // Exposed API
    //////////////////
    public NaturalCubicSpline() {}
    public void AddPoint( FMyPoint thePoint )
    {
    	 AddPoint(thePoint, true, true);
    }
    
    /**
     * The point at t along the whole curve: 0 is the first point, 1 the last, and each segment
     * takes an equal share of t. Needs three points; t is held to 0..1.
     */
    public FMyPoint SampleAt( float t )
    {
         int n = mXCubics.size();
         // With four points an open spline has three cubics: t 0.5 gives u 1.5, segment 1 at local
         // 0.5; t 1 gives u 3, held to segment 2 at local 1, its end point.
         float u = Math.max( 0.0f, Math.min( 1.0f, t ) ) * n;
         int seg = Math.min( (int) u, n - 1 );
         return new FMyPoint( mXCubics.elementAt(seg).eval( u - seg ), mYCubics.elementAt(seg).eval( u - seg ) );
    }

    /**
     * Passing false for regenerateSpline batches several points, but RegenerateSplines must run
     * before the cubics match them; toTheEnd false prepends.
     */
    void AddPoint( FMyPoint thePoint, boolean regenerateSpline, boolean toTheEnd )
    {
    	if ( toTheEnd )
    	{
    		 mXCoords.add( (float) thePoint.x ); 
    		 mYCoords.add( (float) thePoint.y ); 
    		 mPoints.add( thePoint );
    	}
    	else
    	{
    		 mXCoords.insertElementAt( (float)thePoint.x, 0 ); 
    		 mYCoords.insertElementAt( (float)thePoint.y, 0 ); 
    		 mPoints.insertElementAt( thePoint, 0 );
    	}

         if ( regenerateSpline ) 
        	 RegenerateSplines();
    }
    
    void RegenerateSplines()
    {
         if ( mClosed ) 
         {
        	 RegenerateClosedSpline( mXCoords, mXCubics );
        	 RegenerateClosedSpline( mYCoords, mYCubics );
         } 
         else 
         {
        	 RegenerateSpline( mXCoords, mXCubics );
        	 RegenerateSpline( mYCoords, mYCubics );
         }
         mSpline.clear();
         mSplineSegmentLengths.clear();

         if ( mXCubics.size() > 0 ) 
         {
             // mSpline starts with the first point, then gets mGranularity samples per segment; at
             // a granularity of 0 no samples are added and every length stays 0.
             mSpline.add(new FMyPoint( mXCubics.elementAt(0).eval( 0.0f ), mYCubics.elementAt(0).eval( 0.0f ) ) );  
             for ( int x = 0; x < mXCubics.size(); x++ ) 
             {        	 
            	  mSplineSegmentLengths.add( 0.0f);
                  for ( int steps = 1; steps <= mGranularity; steps++ ) 
                  {
                	  float u = (float)steps / (float)mGranularity;
                      mSpline.add( new FMyPoint( mXCubics.elementAt(x).eval( u ), mYCubics.elementAt(x).eval( u ) ) );  
                      // Index of the previous sample: with granularity 4, segment 1, step 1 gives
                      // index 4, the last sample of segment 0, measured against index 5.
                      int index = mGranularity * x + steps - 1;
                      float segmentLength = (float)Math.sqrt( ( mSpline.elementAt(index).x - mSpline.elementAt(index + 1).x )
                    		  * ( mSpline.elementAt(index).x - mSpline.elementAt(index + 1).x ) + 
                    		  ( mSpline.elementAt(index).y - mSpline.elementAt(index + 1).y )
                    		  * ( mSpline.elementAt(index).y - mSpline.elementAt(index + 1).y ) );
                      Float segmentTotal = mSplineSegmentLengths.elementAt(x);
                      mSplineSegmentLengths.set(x, segmentTotal + segmentLength);
                  }
             }
             mArcLength = (float) 0.0;
             // Sums the same polyline again, so up to rounding it equals the total of
             // mSplineSegmentLengths.
             for ( int i = 1; i < mSpline.size(); i++ )             
                 mArcLength += (float)Math.sqrt( ( mSpline.elementAt(i).x - mSpline.elementAt(i - 1).x )
                		 * ( mSpline.elementAt(i).x - mSpline.elementAt(i - 1).x ) + 
                		 ( mSpline.elementAt(i).y - mSpline.elementAt(i - 1).y )
                		 * ( mSpline.elementAt(i).y - mSpline.elementAt(i - 1).y ) );                 
         }
    }
    
    /////////////////////////
    // Cubic Natural Spline
    /////////////////////////
    void RegenerateClosedSpline( Vector<Float>  theInput, Vector<Cubic>        theOutput) 
    {
         theOutput.clear();
         if ( theInput.size() < 3 )
              return;

         int n = theInput.size() - 1;

         float[] w = new float[n + 1];
         float[] v = new float[n + 1];
         float[] y = new float[n + 1];
         float[] D = new float[n + 1];
         float F1 = 0.0f; 
         float H = 0.0f;

         // Solves a cyclic system for the derivative D at each point, one row per point, D[k-1] +
         // 4 D[k] + D[k+1] = 3 (p[k+1] - p[k-1]), with indices wrapping around. v holds pivot
         // reciprocals, w carries the coupling to D[n] through the sweep, and G, H and F1 fold it
         // into the last row.
         v[1] = 0.25f;
         w[1] = 0.25f;

         y[0] = 3.0f * (theInput.elementAt(1) - theInput.elementAt(n)) * (1.0f / 4.0f);
         F1   = 3.0f * (theInput.elementAt(0) - theInput.elementAt(n - 1));
         float G = 1.0f;
         H = 4.0f;
         

         for ( int k = 1; k < n; k++ ) 
         {             
        	 v[k + 1] = 1.0f / (4.0f - v[k]);
             w[k + 1] = -v[k + 1] * w[k];
             y[k] = (3.0f * (theInput.elementAt(k + 1) - theInput.elementAt(k - 1)) - y[k - 1]) * v[k + 1];
             H = H - w[k] * G;
             F1 = F1 - y[k - 1] * G;
             G = -G * v[k];
         }

         H  = H  - (v[n] + w[n]) * (1.0f + G);
         F1 = F1 - y[n - 1] * (1.0f + G);
         y[n] = F1 / H;
         D[n] = y[n];
         D[n - 1] = y[n - 1] - (v[n] + w[n]) * D[n];

         // Back substitution also subtracts w[k+1] times D[n], the wrap-around term.
         for ( int k = n - 2; k >= 0; k-- )
              D[k] = y[k] - v[k + 1] * D[k + 1] - w[k + 1] * D[n];

         for ( int k = 0; k < n; k++ ) 
         {
              float A = theInput.elementAt(k);
              float B = D[k];
              float C = (theInput.elementAt(k + 1) - theInput.elementAt(k)) * 3.0f - 2.0f * D[k] - D[k + 1];
              float E = (theInput.elementAt(k) - theInput.elementAt(k + 1)) * 2.0f + D[k];
              E += D[k + 1];
              theOutput.add( new Cubic( A, B, C, E ) );
         }

         {
              // This extra cubic joins the last point back to the first, so a closed spline of n+1
              // points has n+1 segments.
              float A = theInput.elementAt(n);
              float B = D[n];
              float C = (theInput.elementAt(0) - theInput.elementAt(n)) * 3.0f - 2.0f * D[n] - D[0];
              float E = (theInput.elementAt(n) - theInput.elementAt(0)) * 2.0f + D[n];
              E += D[0];
              theOutput.add( new Cubic( A, B, C, E ) );
         }
    }
    
    void RegenerateSpline( Vector<Float>  theInput, Vector<Cubic>        theOutput ) 
    {
         theOutput.clear();
         if ( theInput.size() < 3 )
              return;

         int n = theInput.size() - 1;

         float[] gamma = new float[n + 1];
         float[]delta = new float[n + 1];
         float[] D = new float[n + 1];
         int i;

         // Thomas algorithm for rows 2 D[0] + D[1] = 3 (p1 - p0), D[i-1] + 4 D[i] + D[i+1] = 3
         // (p[i+1] - p[i-1]) and D[n-1] + 2 D[n] = 3 (p[n] - p[n-1]), the natural
         // zero-second-derivative ends; gamma holds pivot reciprocals, delta the forward-swept
         // right side.
         gamma[0] = 1.0f / 2.0f;

         for( i = 1; i < n; i++ )
              gamma[i] = 1.0f / (4.0f - gamma[i - 1]);
         gamma[n] = 1.0f / (2.0f - gamma[n - 1]);

         delta[0] = 3.0f * (theInput.elementAt(1) - theInput.elementAt(0)) * gamma[0];

         for ( i = 1; i < n; i++ ) 
              delta[i] = (3.0f * (theInput.elementAt(i + 1) - theInput.elementAt(i - 1)) - delta[i - 1]) * gamma[i];

         delta[n] = (3.0f * (theInput.elementAt(n) - theInput.elementAt(n - 1)) - delta[n - 1]) * gamma[n];

         // Example: points 0, 1, 2 give gamma 0.5, 0.286, 0.583, delta 1.5, 1.286, 1.0 and every D
         // equal to 1, so both cubics come out as the straight line a + u.
         D[n] = delta[n];
         for ( i = n - 1; i >= 0; i-- )
              D[i] = delta[i] - gamma[i] * D[i + 1];

         for ( i = 0; i < n; i++ ) 
         {
              // Hermite form: a and b match value and slope at u 0, and c and d make eval(1) equal
              // the next point with slope D[i+1].
              float A = theInput.elementAt(i);
              float B = D[i];
              float C = 3.0f * (theInput.elementAt(i + 1) - theInput.elementAt(i)) - 2.0f * D[i] - D[i + 1];
              float E = 2.0f * (theInput.elementAt(i) - theInput.elementAt(i + 1)) + D[i];
              E += D[i + 1];
              theOutput.add( new Cubic( A, B, C, E ) );
         }

         return;
         
    }
    
    class Cubic 
    {
         float a, b, c, d;

         public Cubic(float a0, float b0, float c0, float d0) 
         {
              a = a0; b = b0; c = c0; d = d0;
         }

         public float eval( float u ) 
         {
              // Using Horner's rule
              return( ( ( ( d ) * u ) + c ) * u + b ) * u + a;
         }
         
         float tangent(float u) 
         {
                 // Using Horner's rule
                 return ( (3.0f * d * u) + 2.0f * c ) * u + b;
        }
    };
}
