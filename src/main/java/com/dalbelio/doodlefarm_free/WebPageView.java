/*
 * Activity that shows, in a JavaScript-enabled WebView, the address passed in the intent extra
 * under PAGE_URL. Link clicks load inside the same view instead of leaving the app. The back key
 * steps through the page history before closing the activity.
 */
package com.dalbelio.doodlefarm_free;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageView extends Activity {
	
	WebView m_browser;
	String  m_url;
	public static String PAGE_URL = "PageUrl";
	
	ProgressDialog progressDialog;
	static final int PROGRESS_DIALOG = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
	    Intent intent = getIntent();
	    // The extra must be present: m_url is used without a null check in the scheme test below.
	    m_url = intent.getStringExtra(PAGE_URL);
        setContentView(R.layout.web_page_view);
        
        m_browser = (WebView) findViewById(R.id.gameWebView);
        
        if( m_browser != null )
        {       	
        		WebSettings webSettings = m_browser.getSettings();
        		webSettings.setJavaScriptEnabled(true);
	            
	            m_browser.setWebViewClient(new WebViewClient() 
	            {
	            	@Override
	            	public boolean shouldOverrideUrlLoading(WebView view, String url) 
	            	{
	            		view.loadUrl(url);
	            		return true;
	            	}

	            	@Override
			    	public void onPageFinished(WebView view, String url) 
			    	{
			    	}
				});
			        
	            int indx = m_url.indexOf("http://");
	            if ( indx < 0 && m_url.indexOf("https://") < 0 )
	            {
		        	m_url = "http://"+m_url;
	            }
	           
	            m_browser.loadUrl( m_url );
        } else
        {
        	// Closes the activity when the layout has no web view to show.
        	finish();
        }
        
    }
    
    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        
        	view.loadUrl(url);
            return true;
        }
    }
    
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{	
		// Back moves through the browser history while it can; at the first page, the default
		// handling closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && m_browser.canGoBack()) 
		{
			m_browser.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
    }
	
	// create our progress dialog
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		
		switch (id) 
		{
			case PROGRESS_DIALOG:
				progressDialog = new ProgressDialog(WebPageView.this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				
				progressDialog.setMessage("open...");
				dialog = progressDialog;
				break;
			default:
				dialog = null;
				break;
		}
		return dialog;
	}
}
