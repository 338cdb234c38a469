package com.alvovan.wineroad;

import android.app.Application;
import android.content.res.XmlResourceParser;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * The app's Application and the one place that holds its state: every place read once from
 * res/xml, the list and sort modes, the current place and its Google Places details.
 */
public class AndroidApplication extends Application {

	/**
	 * Set in onCreate; getInstance gives null until the Application has been created.
	 */
	private static AndroidApplication instance;

	private Location[]	locationList;
	/**
	 * 0 shows wineries until a mode is set.
	 */
	private int			listMode = 0;
	private int			sortMode = 0;
	private Location	currentLocation;
	private JSONObject	currentJSON;
	/** Google Places Details address and key, from the string resources; a run may point them elsewhere. */
	String				placesUrl;
	String				placesKey;

	public static AndroidApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		placesUrl = getString(R.string.places_url);
		placesKey = getString(R.string.places_key);

		ArrayList<Location> list = new ArrayList<Location>();
		// Loaded in this order, so the list holds wineries, then dining, then lodging, each in its
		// file's order.
		LoadLocations(R.xml.wineries, Location.eLocType.WINE_TYPE, list);
		LoadLocations(R.xml.dining, Location.eLocType.DINE_TYPE, list);
		LoadLocations(R.xml.lodging, Location.eLocType.LODGE_TYPE, list);
		locationList = list.toArray(new Location[0]);
	}

	/** Adds one Location for each Place element of the XML resource. */
	private void LoadLocations(int resId, Location.eLocType type, ArrayList<Location> list) {
		XmlResourceParser parser = getResources().getXml(resId);
		try {
			// An error ends only this file's reading: places already added stay, the rest of the
			// file is skipped, and the other files still load.
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("Place")) {
					list.add(new Location(parser, type));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
	}

	/** Every place: wineries, dining and lodging. */
	public Location[] GetLocationList() {
		return locationList;
	}

	/** The places of the current list mode: 0 wineries, 1 dining, 2 lodging. */
	public Location[] GetCurrentList() {
		ArrayList<Location> list = new ArrayList<Location>();
		for (Location location : locationList) {
			// List modes are eLocType ordinals, so they follow its declaration order; a mode with
			// no matching ordinal gives an empty array.
			if (location.type.ordinal() == listMode) {
				list.add(location);
			}
		}
		return list.toArray(new Location[0]);
	}

	public void SetListMode(int mode) {
		listMode = mode;
	}

	public int GetListMode() {
		return listMode;
	}

	public void SetSortMode(int mode) {
		sortMode = mode;
	}

	public int GetSortMode() {
		return sortMode;
	}

	public void SetCurrentLocation(Location location) {
		currentLocation = location;
	}

	public Location GetCurrentLocation() {
		return currentLocation;
	}

	public void SetCurrentJSON(JSONObject json) {
		currentJSON = json;
	}

	public JSONObject GetCurrentJSON() {
		return currentJSON;
	}
}
