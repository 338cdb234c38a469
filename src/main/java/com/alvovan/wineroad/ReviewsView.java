/*
 * Shows the reviews for the current location, read from the JSON that AndroidApplication holds for
 * it. onCreate copies the "reviews" array into a list and binds it to a ListView through the inner
 * CustomAdapter. It then fills the name and hours from the Location and shows a web-page button
 * only when the JSON has a "url". For each row, CustomAdapter inflates a new view and fills in the
 * author, text, a formatted date and a star image, blanking any field it cannot read.
 */
package com.alvovan.wineroad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewsView extends Activity 
{
	Location	location;
	public JSONObject	locationJson;
	public JSONArray	revArray;
	private ArrayList<JSONObject>	reviews;

	private ListView		lv;
	private CustomAdapter	customAdapter;
	private int				topPosition;
	public  boolean			hasReviews = false;
	public  String			gPlusURL = "";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.reviews_layout);

		// location is used outside any try block below, so it must not be null. A null
		// locationJson only sends the review-list and URL lookups into their catch blocks.
		location = AndroidApplication.getInstance().GetCurrentLocation();
		locationJson = AndroidApplication.getInstance().GetCurrentJSON();

		// get review data from JSON
		try {
			// getJSONArray throws when "reviews" is absent. The catch then skips the list setup,
			// so the ListView gets no adapter, while the name, hours and button code after it
			// still runs.
			revArray = locationJson.getJSONArray("reviews");
			if (revArray != null) {
				reviews = new ArrayList<JSONObject>();
				for (int i = 0; i < revArray.length(); i++) {
					reviews.add(revArray.getJSONObject(i));
				}
			}
			
			// list view data
			lv = (ListView)findViewById(R.id.ListView01);
			lv.setFastScrollEnabled(true);
			lv.setTextFilterEnabled(true);

			// set adapter
			customAdapter = new CustomAdapter(this);
			lv.setAdapter(customAdapter);

			// reset to top position
			topPosition = lv.getFirstVisiblePosition();
		}
		catch (Exception e) {
		}

		
		// populate data
		TextView nameTxt = (TextView) findViewById(R.id.nameText);
		nameTxt.setText(location.name);
		TextView hoursTxt = (TextView) findViewById(R.id.hoursText);
		// When hours is null or empty, hoursText keeps whatever text the layout gave it.
		if (location.hours != null && location.hours.length() > 0) {
			hoursTxt.setText(location.hours);
		}
		
		// last lines - different data from others
		Button gPlusBtn = (Button)findViewById(R.id.google_plus);
		try {
			// google place URL
			gPlusURL = locationJson.getString("url");
			gPlusBtn.setText("Google Place Webpage");
            gPlusBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            gPlusBtn.setVisibility(View.VISIBLE);
		}
		catch (Exception e) {
			// no URL - so hide button
            gPlusBtn.setVisibility(View.GONE);
		}

		// google+ link button
        gPlusBtn.setOnClickListener(new View.OnClickListener() {
            // gPlusURL is read when the button is clicked; the button is visible only after the
            // URL was read from the JSON.
            public void onClick(View view) {
            	// open Google page 
    			Intent intent = new Intent(getApplicationContext(), MyWebView.class);
    			intent.setData(Uri.parse(gPlusURL));
    			startActivity(intent);            	
            }
        });
        
        // close button
        ImageButton closeButton = (ImageButton)findViewById(R.id.button1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	finish();
            }
        });

	}
	
	class CustomAdapter extends ArrayAdapter
	{
		Activity	context;
		
		CustomAdapter(Activity context) 
		{
			// The adapter is backed by the reviews list, so the row count follows its size; the
			// list must be built before this constructor runs.
			super(context, R.layout.review_item, reviews);
			this.context=context;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View item = null;
			
			LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call, and convertView is never used.
			item = layoutInflater.inflate(R.layout.review_item, null);
			
			if (position < reviews.size()) 
			{
				LinearLayout 	ll 			= (LinearLayout) item.findViewById(R.id.celllayout);
				// alternating row colors
				if (position % 2 == 0) {
					ll.setBackgroundColor(0xffcaceb2);
				}
				else {
					ll.setBackgroundColor(0xffbabea2);
				}

				TextView		nameTxt		= (TextView) item.findViewById(R.id.text1);				
				TextView		reviewTxt 	= (TextView) item.findViewById(R.id.text2);				
				TextView		dateTxt 	= (TextView) item.findViewById(R.id.date);				
				ImageView		revStar		= (ImageView) item.findViewById(R.id.rating);				

				try {
					nameTxt.setText(reviews.get(position).getString("author_name"));
				}
				catch (Exception e) {
					// A review without an author gets an empty name.
					nameTxt.setText("");
				}
				
				try {
					reviewTxt.setText(reviews.get(position).getString("text"));
				}
				catch (Exception e) {
					reviewTxt.setText("");
				}

				// date
				try {
					long ts = reviews.get(position).getLong("time");
					// "time" is taken as seconds since the epoch, and multiplying by 1000 gives
					// the milliseconds Date expects: 1000000000 becomes 1000000000000. The result
					// is formatted in the default time zone, for example 09/08/01 1:46AM.
					Date date=new Date(ts * 1000);
					SimpleDateFormat formatter=new SimpleDateFormat("MM/dd/yy h:mma");
					String dateStr=formatter.format(date);
					dateTxt.setText(dateStr);
				}
				catch (Exception e) {
					dateTxt.setText("");
				}
				
				// rating
				try {
					float rating = (float)reviews.get(position).getDouble("rating");
					// A rating of 0 or below, or above 5, sets no image, so that row keeps the
					// rating view's layout default.
					if (rating > 0.0f && rating <= 5.0f ) {						
						int stars = 0;
						// Doubling and rounding maps the rating to half-star steps. For example,
						// 3.7 gives round(7.4) = 7, the 3.5-star image, and 4.8 gives round(9.6) =
						// 10. Because of the range check above, the result is always 0 to 10, with
						// 0 only for ratings below 0.25.
						switch(Math.round(rating * 2.0f)) {
							case 0: stars = R.drawable.stars00;  break;
							case 1: stars = R.drawable.stars05;  break;
							case 2: stars = R.drawable.stars10;  break;
							case 3: stars = R.drawable.stars15;  break;
							case 4: stars = R.drawable.stars20;  break;
							case 5: stars = R.drawable.stars25;  break;
							case 6: stars = R.drawable.stars30;  break;
							case 7: stars = R.drawable.stars35;  break;
							case 8: stars = R.drawable.stars40;  break;
							case 9: stars = R.drawable.stars45;  break;
							case 10: stars = R.drawable.stars50;  break;
							default: stars = R.drawable.stars50; 								
						}
						revStar.setImageDrawable(context.getResources().getDrawable(stars));
					}

				}
				catch (Exception e) {
					revStar.setImageDrawable(null);
				}
			}
			return(item);
		}
	}
}
