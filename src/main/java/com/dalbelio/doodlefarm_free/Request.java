/*
 * Runs one HTTP request on its own thread through Apache's DefaultHttpClient and hands the body to
 * a NetListener. A caller sets the URL, method, form parameters and listener, then starts the
 * thread; run executes the request, reads the whole body into m_result, and calls newResponse with
 * the body and status. Another thread may call setState(STATE_DONE) to end the read early, and the
 * volatile mState makes that change visible to the read loop. run shuts the client's connection
 * manager down when it ends, so each Request object serves a single run.
 */
package com.dalbelio.doodlefarm_free;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.daltania.engine.util.Debug;

public class Request extends Thread {
	protected byte[] m_result;
	protected int m_resultLen;
	protected HttpResponse m_response;
	protected HttpGet m_getRequest;
	protected HttpPost m_postRequest;
	protected DefaultHttpClient m_httpClient;
	protected String m_err;
	protected String m_url;
	protected String m_method;
	
	protected NetListener mHandler = null;

	/**
	 * Form fields used only by the POST branch; the GET branch sends just the URL.
	 */
	protected List <NameValuePair> m_params;
	
	public void setListener(NetListener h) {
		mHandler = h;
	}
	
	protected int m_recId;

	
	public void setRecId(int id) {
		m_recId = id;
	}
	
	static final int STATE_RUNNING = 1;
	static final int STATE_DONE = 0;
	volatile int mState;
	
	public Request() {
		m_httpClient = new DefaultHttpClient();
		m_params = new ArrayList<NameValuePair>(2);
	}
	
	public void setUrl(String url) {
		m_url = url;
	}
	
	public String getUrl() {
		return m_url;
	}
	
	public void setMethod(String method)	{
		m_method = method;
	}
	public String getMethod()	{
		return m_method;
	}
	
	public void addParam(String key, String value) {
		m_params.add(new BasicNameValuePair(key, value));
	}

	public int getResultLen() {
		return m_resultLen;
	}
	
	public byte[] getResult() {
		return m_result;
	};
	
	public void run() {
		try {
			mState = STATE_RUNNING;
			m_resultLen = 0;
			// m_method must be set and non-null before start; a method name outside GET, POST, PUT
			// and DELETE sends no request at all.
			if (m_method.compareToIgnoreCase("GET") == 0)	{
		    m_getRequest = new HttpGet(getUrl());
			m_response = m_httpClient.execute(m_getRequest);
			Debug.i(m_response.getStatusLine().toString());
			} else if ((m_method.compareToIgnoreCase("POST") == 0) 
					|| ((m_method.compareToIgnoreCase("PUT") == 0)) 
					|| ((m_method.compareToIgnoreCase("DELETE") == 0))
					){
				// POST, PUT and DELETE are all sent as an HttpPost here, with the params as its form.
				m_postRequest = new HttpPost(getUrl());
				m_postRequest.setEntity(new UrlEncodedFormEntity(m_params));
				m_response = m_httpClient.execute(m_postRequest);
				Debug.i(m_response.getStatusLine().toString());
				
			}			
			HttpEntity entity = m_response.getEntity();
			if (entity != null) {
				InputStream instream = entity.getContent();
				int l;
				m_resultLen = 0;
				int w = 0;    
				int sz = 1000;
				byte tmp[] = new byte[sz];
				ByteArrayOutputStream bais = new ByteArrayOutputStream();
				// reads until end of stream or until the request is stopped via setState
				try {
					// Each read fetches up to 1000 bytes into the start of tmp; the bytes are
					// written before the state check, so a stop still keeps the last chunk read.
					while ((l = instream.read(tmp, w, sz)) >= 0) {					
						bais.write(tmp, 0, l);					
						
						if (mState != STATE_RUNNING) {
							break;
						}
					}
				} finally {
					instream.close();
				}
				m_result = bais.toByteArray();
				bais.close();
				m_resultLen = m_result.length;
				// The listener gets the status line's code, or 0 when the request was stopped early.
				int status = mState == STATE_RUNNING ? m_response.getStatusLine().getStatusCode() : 0;
				// Set to DONE only after the status is taken, because the status choice above
				// reads mState.
				mState = STATE_DONE;
			    if (mHandler != null) {
			    	Response r = new Response();
			    	r.responseBody = m_result;
			    	r.url = getUrl();
			    	mHandler.newResponse(r, status);
			    }
			}			
			// A response without an entity reaches no listener call but still ends here.
			m_err = "Ok";
		} catch (ClientProtocolException e)	{
			    // Both failure paths give the listener a Response with only the URL set, a null
			    // body and status 0, and leave m_err unset.
			    if (mHandler != null) {
			    	Response r = new Response();
			    	r.url = getUrl();
			    	mHandler.newResponse(r, 0);
			    }
		} catch (IOException e) {
			    if (mHandler != null) {
			    	Response r = new Response();
			    	r.url = getUrl();
			    	mHandler.newResponse(r, 0);
			    }
		} finally {
			m_httpClient.getConnectionManager().shutdown();
		}
		
	}
	
	public void setState(int state) {
		mState = state;
	}
	
	
	   /**
	    * Copies bytes one at a time into m_result, which must already be large enough to hold
	    * them, and returns how many were stored; an IOException is printed and the count so far is
	    * returned.
	    */
	   private int readAnswerFromStream(InputStream is) {
		    StringBuilder answer = new StringBuilder();
		    int cureChar;
		    int pos = 0;
		    try {
		        while ((cureChar = is.read()) >= 0) {
		        	m_result[pos++] =  (byte) cureChar;
		        }
		        is.close();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    return pos;
		}
	   
	   /**
	    * Inner, non-static class, so each instance belongs to a Request; responseBody stays null
	    * on the error paths.
	    */
	   public class Response {
			public byte[] responseBody;
			public String url;
			public Response() {}
		}

	
}
