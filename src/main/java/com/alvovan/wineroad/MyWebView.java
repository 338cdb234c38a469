/*
 * Loads the web address passed as the starting intent's data into a WebView with zoom controls,
 * wide viewport and JavaScript on, and provides a button that closes the screen. Its WebViewClient
 * keeps followed links inside this view and shows a short toast each time a page starts loading.
 * The lifecycle overrides pause, resume, save, restore and destroy the WebView together with the
 * activity.
 */
package com.alvovan.wineroad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

public class MyWebView extends Activity {
	
	WebView viewer;
	
	@SuppressLint("SetJavaScriptEnabled") public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.webview_layout);
	    
	    Intent intent   = getIntent();
	    // The caller must set the intent's data, as InfoView does; the address is read only once,
	    // here.
	    String	address		= intent.getData().toString();
	    
	    final ImageButton button = (ImageButton) findViewById(R.id.button1);
	    button.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	finish();
	        }
	    });
	    
	    viewer	= (WebView) findViewById(R.id.webView1);
	    viewer.getSettings().setBuiltInZoomControls(true);
	    viewer.getSettings().setUseWideViewPort(true);
	    viewer.getSettings().setJavaScriptEnabled(true);
	    viewer.setWebViewClient(new WebViewClient() {
	    boolean	loadingFinished = true;
	    boolean redirect			= false;

		    // Loading the url in this view and returning true keeps link navigation inside this
		    // WebView instead of handing it to another app; a url arriving before the previous
		    // page finished is flagged as a redirect.
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        if (!loadingFinished) {
		            redirect = true;
		        }
	
		        loadingFinished = false;
		        view.loadUrl(url);
		        return true;
		    }
	
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		        loadingFinished = false;
				Toast.makeText(getApplicationContext(), "Loading from Web...", Toast.LENGTH_SHORT).show();
	
		    }
	
		    public void onPageFinished(WebView view, String url) {
		        if (!redirect) {
		            loadingFinished = true;
		        }
	
		        if (!loadingFinished || redirect) {
		            redirect = false;
		        }
		    }
 	   });	    
	    
	    viewer.loadUrl(address);
	 }
	
	@Override
	public void onPause()
	{
	    // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
	    // onResume resumes them.
	    viewer.onPause();
	    viewer.pauseTimers();
	    super.onPause();
	}

	public void onResume()
	{
	    super.onResume();
	    viewer.resumeTimers();
	    viewer.onResume();
	}
	
	@Override
	protected void onDestroy() {
	    // viewer is null after this, so no other override may touch it once the activity is
	    // destroyed.
	    viewer.destroy();
	    viewer = null;
	    super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    viewer.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    viewer.restoreState(savedInstanceState);
	}
	
}
