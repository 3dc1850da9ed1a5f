package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Iterator;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/***********************************************************************
 * CLASS GraphicsContainer                                       
 ***********************************************************************
 * A class holding generic graphics instances. They are all derived from
 * the MyGraphic class and therefor have its properties. It also offers
 * methods to retrieve graphic instances marked by a tag. It can be used
 * as a 'layer'.
 ***********************************************************************/

public class GraphicsContainer {
	protected Vector<MyGraphic> mGraphics = new Vector<MyGraphic>();

	final static int RIP_KILLME = 0;
	
	public void Destroy() {
		mGraphics.removeAllElements();
	}

	/** Remove given MyGraphic from vector.
	 *
	 * @param pGraphic is MyGraphic which need to remove from vector.
	 * @param bDelete is unused.
	 */
	public void RemoveGraphic(MyGraphic pGraphic, boolean bDelete) {
		int count = mGraphics.size();
		for(int i=0; i<count; ++i) {
			if(mGraphics.elementAt(i) == pGraphic) {
				// Only the first matching entry is removed; the object is matched by reference,
				// not by equals.
				mGraphics.remove(i);
				break;
			}
		}
	}
	
	/** Updates all graphics. KILLME is checked here.
	 * @param dt in seconds
	 */
	public void update(float dt) {
		int count = mGraphics.size();
		
		Iterator<MyGraphic> it = mGraphics.iterator();
		// update all graphics and kill those that are marked with KILLME
		while(it.hasNext()) {
			MyGraphic pElt = it.next();
			// Each graphic is updated before the kill check, so a graphic finishes its last
			// effector update in the same frame it is removed.
			pElt.update(dt);
			if( pElt.allEffectorsFinished() && 
				pElt.HasProperty(RIP_KILLME) ) {
				// Removing through the iterator avoids a ConcurrentModificationException during
				// the loop.
				it.remove();
			}
		}
	}
	
	void GetGraphicsMarked(Vector<MyGraphic> ref, int property) {
		ref.clear();
		
		Iterator<MyGraphic> it = mGraphics.iterator();
		while(it.hasNext()) {
			MyGraphic pElt = it.next();
			if(pElt.HasProperty(property)) {
				ref.add(pElt);
			}
		}
	}
	
	/** Get the MyGraphic marked with a id as string.  
	 * @param ref a Vector<MyGraphic> to add the matching graphics to.
	 * @param prop is an id member of the already created PROPERTIES
	 * @param propVal is the value to check the 'prop' against.
	 */
	public void GetGraphicsMarked(Vector<MyGraphic> ref, int prop, String propVal) {
		ref.clear();
		int count = mGraphics.size(), i;
		for(i = 0; i < count; ++i) {
			MyGraphic pElt = mGraphics.elementAt(i);

			if (pElt.HasProperty(prop)) {
				if(propVal.equals(pElt.GetPropertyRef(prop))) {
					ref.add(pElt);
				}
			}
		}
	}
	
	/** Render all graphics contained.
	 */
	public void draw(GL10 gl) {
		Iterator<MyGraphic> it = mGraphics.iterator();
		
		int i = 0;
		int count = mGraphics.size();
		// Graphics are drawn in the order they were added, so later ones are drawn on top.
		for (i = 0; i < count; i++) {
			mGraphics.elementAt(i).draw(gl);
		}
	}
	

	/** Get first graphic marked with id.
	 *  
	 * @param prop is an id member of the already created PROPERTIES
	 * @param val is the value to check the 'prop' against.
	 * @return the MyGraphic with the passed id as string, or null.
	 */
	public MyGraphic GetFirstWithProperty(int prop, String val) {
		int count = mGraphics.size(), i;
		for(i = 0; i < count; ++i) {
			MyGraphic pElt = mGraphics.elementAt(i);
			if (pElt.HasProperty(prop)) {				
				if(val.equals(pElt.GetPropertyRef(prop))) {
					return pElt;
				}
			}
		}
		return null;
	}

	Vector<MyGraphic> GetListRef() {
		return mGraphics;
	}
}
