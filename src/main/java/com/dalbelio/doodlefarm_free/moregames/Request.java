/*
 * Runs one HTTP request on its own thread and hands the result to a NetHandler. Callers set the
 * URL, method, form parameters and handler, then start the thread. run sends the request through
 * the shared client, reads the whole body and calls the handler with the bytes and the status
 * code. Another thread can stop the reading early through setState, which the loop checks after
 * each chunk. Protocol and I/O failures reach the handler as a null body with code 0.
 */
package com.dalbelio.doodlefarm_free.moregames;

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

public class Request extends Thread
{

    static final int STATE_RUNNING = 1;
    static final int STATE_DONE = 0;
    /**
     * Volatile, so a setState from another thread is seen by the read loop.
     */
    volatile int mState;

    protected int m_resultLen;
    protected byte[] m_result;
    protected DefaultHttpClient m_httpClient;
    protected List<NameValuePair> m_params;
    protected String m_url;
    protected String m_method;
    protected int m_recId;
    protected NetHandler mHandler = null;
    protected String m_err;
    protected HttpResponse m_response;
    protected HttpPost m_postRequest;
    protected HttpGet m_getRequest;

    public Request(DefaultHttpClient client)
    {
        super();

        m_httpClient = client;
        // Parameters are sent only on the POST, PUT and DELETE path.
        m_params = new ArrayList<NameValuePair>(2);

    }

    public void setHandler(NetHandler h)
    {
        mHandler = h;
    }


    public void setRecId(int id)
    {
        m_recId = id;
    }

    public void setUrl(String url)
    {
        m_url = url;
    }

    public String getUrl()
    {
        return m_url;
    }

    public void setMethod(String method)
    {
        m_method = method;
    }

    public String getMethod()
    {
        return m_method;
    }

    public void addParam(String key, String value)
    {
        m_params.add(new BasicNameValuePair(key, value));
    }

    public int getResultLen()
    {
        return m_resultLen;
    }

    public byte[] getResult()
    {
        return m_result;
    }

    @Override
    public void run()
    {
        try
        {
            // Set at the start of run, so a setState made before the thread starts is overwritten.
            mState = STATE_RUNNING;

            m_resultLen=0;
            // Method names match without regard to case; GET sends only the URL.
            if (m_method.compareToIgnoreCase("GET") == 0)
            {
                m_getRequest = new HttpGet(getUrl());
                m_response = m_httpClient.execute(m_getRequest);
            }
            else if ((m_method.compareToIgnoreCase("POST") == 0) || (m_method.compareToIgnoreCase("PUT") == 0) || (m_method.compareToIgnoreCase("DELETE") == 0))
            {
                // PUT and DELETE are sent the same way as POST, as a post with the parameters
                // form-encoded in the body.
                m_postRequest = new HttpPost(getUrl());
                m_postRequest.setEntity(new UrlEncodedFormEntity(m_params));
                m_response = m_httpClient.execute(m_postRequest);
            }


            HttpEntity entity = m_response.getEntity();

            if (entity != null)
            {
                InputStream inputStream = entity.getContent();
                m_resultLen=0;
                int bb_sz = 1000;
                int bb_pos = 0;
                byte[] bb=new byte[bb_sz];
                ByteArrayOutputStream boos = new ByteArrayOutputStream();
                // read until end of stream, or until the state is changed from outside via setState
                try
                {
                  for(;;)
                  {
                    // Each read fills up to 1000 bytes from the start of bb; for example, a
                    // 2500-byte body may arrive as 1000, 1000 and 500, followed by -1 at the end.
                    int r = inputStream.read(bb, bb_pos, bb_sz);
                    if (r < 0)
                    {
                      break;
                    }
                    boos.write(bb, 0, r);
                    // The state is checked only after a chunk is written, so a stop keeps the data
                    // read so far.
                    if (mState != STATE_RUNNING)
                    {
                      break;
                    }
                  }
                }
                finally
                {
                  // The stream is closed even when a read throws, and the exception then goes to
                  // the catch blocks below.
                  inputStream.close();
                }

                m_result = boos.toByteArray();
                boos.close();

                m_resultLen = m_result.length;

                // The status line's code is reported, or 0 when the request was stopped early.
                int status = mState == STATE_RUNNING ? m_response.getStatusLine().getStatusCode() : 0;
                // STATE_DONE is set before the handler runs, so the handler sees the request as
                // finished.
                mState = STATE_DONE;

                if (mHandler != null)
                {
                    // A response without an entity calls no handler.
                    mHandler.newResponse(m_result, status);
                }


            }

            // Reached only when no exception was thrown, with or without a body.
            m_err = "Ok";

        }
        catch (ClientProtocolException e)
        {
            if (mHandler != null)
            {
                // A null body with code 0 tells the handler that the request failed.
                mHandler.newResponse(null, 0);
            }
        }
        catch (IOException e)
        {
            if (mHandler != null)
            {
                mHandler.newResponse(null, 0);
            }
        }
    }

    public void setState(int state)
    {
        mState = state;
    }

    private int readAnswerFromStream(InputStream inputStream)
    {
        StringBuilder sb=new StringBuilder();
        int bn=0;
        try
        {
            for(;;)
            {
                int b = inputStream.read();
                if (b<0) break;
                m_result[bn]=(byte)b;
                bn++;
            }

            inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }

        return bn;
    }

}
