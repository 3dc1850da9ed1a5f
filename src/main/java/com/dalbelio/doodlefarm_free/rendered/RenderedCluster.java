/*
 * Pairs one RenderedGroup with a Vector of RenderedElements; the constructor creates both up
 * front, so neither field starts null.
 */
package com.dalbelio.doodlefarm_free.rendered;

import java.util.Vector;

public class RenderedCluster {
	public Vector<RenderedElement> elements;
	public RenderedGroup g;
	
	public RenderedCluster(){
		g = new RenderedGroup();
		elements = new Vector<RenderedElement>();
	}
}
