/*
 * Requests a remote more_games.xml by POST, with this object as the Request listener. Start issues
 * a request only when idle, so calls made while one is active are ignored. An error, a null
 * response or a non-200 status returns it to idle. A 200 response leaves the state unchanged, so
 * IsActive stays true until Reset.
 */
package com.dalbelio.doodlefarm_free;

import org.apache.http.impl.client.DefaultHttpClient;

class Updater implements NetListener
{
	byte[] m_response;
	Request request;
	protected DefaultHttpClient httpClient = new DefaultHttpClient();
	String URL_PATH = "http://moregames.example/static/";
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_GET_XML = 1;
	public static final int STATE_GET_PIC = 2;
	
	public int mState = STATE_IDLE;
	
	public boolean IsActive() {
		return mState != STATE_IDLE;
	}
	
	public Updater() {
		
	}
	
	public void Start() {
		if (!IsActive()) {
			mState = STATE_GET_XML;
			request = new Request();
			request.setUrl(URL_PATH + "more_games.xml");
			request.setMethod("POST");
			request.setListener(this);
			request.setRecId(0);
			
			request.start();
		}
	}
	
	public void Reset() {
		mState = STATE_IDLE;
	}

	public void newError(String errString) {
		Reset();
	}

	@Override
	public void newResponse(Request.Response response, int responseStatus) {
		
		// Responses that arrive after a Reset are ignored.
		if(IsActive()) {
            if (response == null) {
            	Reset();
            } else {
                if(responseStatus != 200)
                {
                	Reset();
                }
            }
		}
	}
	

}
