package com.alvovan.wineroad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Shows the current location. Its Google Places details are fetched off the main thread; when
 * they come, they become the current JSON and the Reviews button shows.
 */
public class DetailView extends Activity {

	Location	location;
	/** Fetches the Places details; null when the place has no Google id. */
	Thread		lookup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailview_layout);

		location = AndroidApplication.getInstance().GetCurrentLocation();
		((TextView) findViewById(R.id.nameText)).setText(location.name);
		((TextView) findViewById(R.id.addressText)).setText(location.address);
		((TextView) findViewById(R.id.address2Text)).setText(location.address2);
		((TextView) findViewById(R.id.cityText)).setText(location.city + " " + location.zip);
		((TextView) findViewById(R.id.regionText)).setText(location.region);
		((TextView) findViewById(R.id.phoneText)).setText(location.phone);
		((TextView) findViewById(R.id.hoursText)).setText(location.hours);
		((TextView) findViewById(R.id.descriptionText)).setText(location.description);

		setWebButton(R.id.websiteButton, location.web);
		setWebButton(R.id.snoothButton, location.snooth);

		ImageButton closeButton = (ImageButton) findViewById(R.id.button1);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		// Hidden until this place's details have come.
		final Button reviewsButton = (Button) findViewById(R.id.reviewsButton);
		reviewsButton.setVisibility(View.GONE);
		reviewsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(getApplicationContext(), ReviewsView.class));
			}
		});

		// Cleared first, so ReviewsView never sees the previous place's details; it stays null
		// when there is no Google id or the lookup fails.
		AndroidApplication.getInstance().SetCurrentJSON(null);
		// With no Google id, no thread starts, lookup stays null and Reviews stays hidden.
		if (location.google != null && location.google.length() > 0) {
			lookup = new Thread(new Runnable() {
				public void run() {
					final JSONObject result = GetPlaceDetails(location.google);
					if (result != null) {
						// The state and the button's visibility are both set on the main thread.
						runOnUiThread(new Runnable() {
							public void run() {
								// A screen closed meanwhile leaves the next place's JSON alone.
								if (!isFinishing()) {
									AndroidApplication.getInstance().SetCurrentJSON(result);
									reviewsButton.setVisibility(View.VISIBLE);
								}
							}
						});
					}
				}
			});
			lookup.start();
		}
	}

	/** Hides the button when the place has no such address; else it opens it in MyWebView. */
	private void setWebButton(int buttonId, final String address) {
		Button button = (Button) findViewById(buttonId);
		if (address == null || address.length() == 0) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MyWebView.class);
				intent.setData(Uri.parse(address));
				startActivity(intent);
			}
		});
	}

	/** Google Places Details of a place id: the "result" object when the status is OK, else null. */
	static JSONObject GetPlaceDetails(String placeId) {
		AndroidApplication app = AndroidApplication.getInstance();
		try {
			// Only the id and the key are encoded; placesUrl is used as it is, so it must carry no
			// query of its own.
			URL url = new URL(app.placesUrl + "?placeid=" + URLEncoder.encode(placeId, "UTF-8")
					+ "&key=" + URLEncoder.encode(app.placesKey, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
				// The delimiter "\A" makes the whole body one token; an empty body throws, and the
				// catch below turns that into null.
				JSONObject response = new JSONObject(scanner.useDelimiter("\\A").next());
				if ("OK".equals(response.optString("status"))) {
					return response.getJSONObject("result");
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
