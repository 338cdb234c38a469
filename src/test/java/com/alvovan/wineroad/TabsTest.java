/*
 * Tests for the four tabs. Home opens its two screens. Settings switches the list tab to dining
 * and renames its bar item. The list sorts by region and by name and narrows by a search. A tapped
 * row or map info window opens the detail of the place it shows. Each test starts the app through
 * AppSteps, which also points Places lookups at a local server.
 */
package com.alvovan.wineroad;

import static com.alvovan.wineroad.AppSteps.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Home, Settings, List and Map tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	@Test
	public void homeOpensPunchCardAndInfo() {
		MainActivity activity = start();
		View home = shown(activity).getView();
		open(click(home.findViewById(R.id.punchCardButton), activity), PunchCardView.class);
		open(click(home.findViewById(R.id.buttonInfo), activity), InfoView.class);
	}

	@Test
	public void settingsChoosesWhatTheListShows() {
		MainActivity activity = start();
		// The dining button stores list mode 1 and switches to the list tab.
		tab(activity, R.id.bottombaritem_settings).getView().findViewById(R.id.diningButton).performClick();
		Fragment list = shown(activity);
		assertTrue(list instanceof ListTabFragment);
		BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
		// The bar's selection follows the switch to the list item.
		assertEquals(R.id.bottombaritem_location, bar.getSelectedItemId());
		// The list item's title follows the list mode.
		assertEquals("Dining", bar.getMenu().findItem(R.id.bottombaritem_location).getTitle().toString());
		// With no sort chosen, the three dining places come in the order of their data file.
		assertArrayEquals(new String[] {"Vineyard Table", "Barrel Room Bistro", "Olive Press Cafe"},
				names(rows((ListView) list.getView().findViewById(R.id.ListView01))));
	}

	@Test
	public void listSortsByRegionAndByName() {
		View tab = tab(start(), R.id.bottombaritem_location).getView();
		ListView list = tab.findViewById(R.id.ListView01);
		// Region order differs from both data order and name order, so each sort is told apart.
		tab.findViewById(R.id.buttonRegion).performClick();
		assertArrayEquals(new String[] {"Dry Stone Winery", "Alder Creek Winery", "Copper Oak Cellars",
				"Bramble Hill Vineyards"}, names(rows(list)));
		tab.findViewById(R.id.buttonName).performClick();
		assertArrayEquals(new String[] {"Alder Creek Winery", "Bramble Hill Vineyards", "Copper Oak Cellars",
				"Dry Stone Winery"}, names(rows(list)));
	}

	@Test
	public void searchNarrowsTheListByName() {
		View tab = tab(start(), R.id.bottombaritem_location).getView();
		ListView list = tab.findViewById(R.id.ListView01);
		Button search = tab.findViewById(R.id.buttonSearch);
		EditText query = tab.findViewById(R.id.etSearch);

		search.performClick();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.searchLayout).getVisibility());
		assertEquals("Hide", search.getText().toString());
		// A lower-case query matches a name with a capital letter, so the match ignores case.
		query.setText("oak");
		assertArrayEquals(new String[] {"Copper Oak Cellars"}, names(rows(list)));
		// An empty query brings back all four wineries.
		query.setText("");
		assertEquals(4, list.getAdapter().getCount());

		// Hiding the search with text still in the box brings back the full list.
		query.setText("stone");
		search.performClick();
		assertEquals(View.GONE, tab.findViewById(R.id.searchLayout).getVisibility());
		assertEquals("Search", search.getText().toString());
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void tappingARowOpensItsDetail() throws Exception {
		MainActivity activity = start();
		View tab = tab(activity, R.id.bottombaritem_location).getView();
		ListView list = tab.findViewById(R.id.ListView01);
		// Sorting by name first makes row 2 the third name alphabetically, so the detail must
		// follow the sorted row rather than data order.
		tab.findViewById(R.id.buttonName).performClick();
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		openDetail(started(activity));
		assertEquals("Copper Oak Cellars", AndroidApplication.getInstance().GetCurrentLocation().name);
	}

	@Test
	public void mapShowsEveryPlaceAndOpensItsDetail() throws Exception {
		MainActivity activity = start();
		Fragment mapTab = tab(activity, R.id.bottombaritem_map);
		// A one-element array lets the lambda store the map; the assertions read it straight
		// after, so the callback must have run by then.
		final GoogleMap[] map = new GoogleMap[1];
		((SupportMapFragment) mapTab.getChildFragmentManager().findFragmentById(R.id.mapview))
				.getMapAsync(googleMap -> map[0] = googleMap);

		Location[] places = AndroidApplication.getInstance().GetLocationList();
		int[] icons = {R.drawable.mapicon_purple, R.drawable.mapicon_green, R.drawable.mapicon_yellow};
		// One marker is expected for each place in the full list, over all three types.
		assertEquals(places.length, map[0].getMarkers().size());
		Marker dining = null;
		for (Marker marker : map[0].getMarkers()) {
			// Each marker's tag is its place's index in GetLocationList.
			Location place = places[(Integer) marker.getTag()];
			assertEquals(place.name, marker.getTitle());
			assertEquals(place.hours, marker.getSnippet());
			// The icon is chosen by type ordinal: purple for wineries, green for dining, yellow
			// for lodging.
			assertEquals(icons[place.type.ordinal()], marker.getIcon().getResourceId());
			// The last dining marker found is the one used for the tap.
			if (place.type == Location.eLocType.DINE_TYPE) {
				dining = marker;
			}
		}

		// Calls the info-window listener that MapTabFragment set, as a tap on the marker's window
		// would.
		map[0].performInfoWindowClick(dining);
		openDetail(started(activity));
		assertEquals(dining.getTitle(), AndroidApplication.getInstance().GetCurrentLocation().name);
	}
}
