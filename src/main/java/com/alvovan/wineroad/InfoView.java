/*
 * Shows an information screen whose buttons each open a fixed web address inside the app's own
 * browser activity, MyWebView. Every listener builds an explicit intent for MyWebView, stores the
 * address as the intent's data URI and starts it; MyWebView reads that URI back with
 * getIntent().getData() and loads it. All listeners are wired in onCreate after setContentView,
 * because findViewById only finds the buttons once the layout is inflated. The image button closes
 * the screen and returns to whichever screen started it.
 */
package com.alvovan.wineroad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class InfoView extends Activity {
	
	Activity	thisActivity;
	String		address;
	Location	location;
	
	/**
	 * Binds nine link buttons and one close button, each listener independent of the others.
	 */
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.infoview_layout);
	    
	    thisActivity	= this;
	    
	    final Button mailingListButton = (Button) findViewById(R.id.mailingListButton);
	    mailingListButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		// Any exception thrown while building or starting the intent is caught and
	    		// dropped, so a failing tap just leaves this screen showing.
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			// The address travels as the intent's data URI, not as an extra, because that
	    			// is where MyWebView looks for it; Uri.parse does not check the address, so a
	    			// malformed one only shows up when the page loads.
	    			intent.setData(Uri.parse("https://www.harborvale.example/about/get-more-info/"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    // Same pattern as the button above with its own fixed address; the link buttons below
	    // repeat it.
	    final Button podcastButton =(Button) findViewById(R.id.podcastButton);
	    podcastButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("http://harborvalepodcast.libsyn.com"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button blogButton = (Button) findViewById(R.id.blogButton);
	    blogButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("http://www.harborvaleblog.example/"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button pinButton = (Button) findViewById(R.id.pinButton);
	    pinButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("https://www.pinterest.com/harborvale/"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button twitterButton = (Button) findViewById(R.id.twitterButton);
	    twitterButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("https://twitter.com/HarborVale"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button faceButton = (Button) findViewById(R.id.faceButton);
	    faceButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("https://www.facebook.com/HarborVale"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button instaButton = (Button) findViewById(R.id.instaButton);
	    instaButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("https://www.instagram.com/harborvale/"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button fourButton = (Button) findViewById(R.id.fourButton);
	    fourButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		try {
	    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    			intent.setData(Uri.parse("https://foursquare.com/harborvale"));
	    			startActivity(intent);
	    		}
	    		catch (Exception ex) { }
	    	}
	    }); 

	    final Button appButton =(Button) findViewById(R.id.appButton);
	    appButton.setOnClickListener(new View.OnClickListener() { 
	    	public void onClick(View v) {
	    		// Built like the others but without a try block, so an exception from
	    		// startActivity is not caught here.
	    		Intent intent = new Intent(getApplicationContext(), MyWebView.class);
	    		intent.setData(Uri.parse("http://www.appmaker.example"));
	   			startActivity(intent);
	    	}
	    }); 

	    // finish() pops this activity and returns to the screen that launched it, such as the list
	    // or map tab.
	    final ImageButton button = (ImageButton) findViewById(R.id.button1);
	    button.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	finish();
	        }
	    });
	    
	 }
}
