/*
 * Callback receiving a request's response along with an integer time stamp.
 */
package com.dalbelio.doodlefarm_free;

public interface NetListener {
	public void newResponse(Request.Response request, int timeStamp);
}
