/*
 * Robolectric tests that start MainActivity through AppSteps. They check the bottom bar's four
 * items and its tab switching, and that the list modes split the loaded places with none left
 * over. They also check that a Place element without a Latitude attribute still yields a Location.
 */
package com.alvovan.wineroad;

import static com.alvovan.wineroad.AppSteps.*;
import static org.junit.Assert.*;

import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;

/** The start and the bottom bar; the places the app reads and the list modes that its state keeps. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startShowsHomeAboveFourTabs() {
		MainActivity activity = start();
		assertTrue(shown(activity) instanceof HomeTabFragment);
		Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getMenu();
		assertEquals(4, menu.size());
		// Titles are checked by menu position, so the order of the bar's items matters as well as
		// their text.
		String[] titles = {"Home", "Wineries", "Map", "Settings"};
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		}
	}

	@Test
	public void bottomBarSwitchesTabs() {
		MainActivity activity = start();
		assertTrue(tab(activity, R.id.bottombaritem_location) instanceof ListTabFragment);
		assertTrue(tab(activity, R.id.bottombaritem_map) instanceof MapTabFragment);
		assertTrue(tab(activity, R.id.bottombaritem_settings) instanceof SettingsTabFragment);
		assertTrue(tab(activity, R.id.bottombaritem_home) instanceof HomeTabFragment);
		// A tab shown before comes back with its view.
		assertNotNull(tab(activity, R.id.bottombaritem_location).getView());
	}

	@Test
	public void eachListModeGivesOnlyItsOwnPlaces() {
		start();
		AndroidApplication app = AndroidApplication.getInstance();
		int total = 0;
		// Each enum value's ordinal is used as the mode, matching how GetCurrentList compares
		// listMode with type.ordinal().
		for (Location.eLocType type : Location.eLocType.values()) {
			app.SetListMode(type.ordinal());
			Location[] current = app.GetCurrentList();
			assertTrue(current.length > 0);
			for (Location place : current) {
				assertEquals(type, place.type);
			}
			total += current.length;
		}
		// A place counted by no mode, or by two, would make the sum differ from the full list's
		// length.
		assertEquals(total, app.GetLocationList().length);
	}

	@Test
	public void placeWithoutLatitudeIsStillRead() throws Exception {
		// Location's constructor takes an XmlResourceParser, so a dynamic Proxy forwards every
		// call to a plain pull parser over one inline element, with no resource file needed.
		XmlPullParser pull = Xml.newPullParser();
		pull.setInput(new StringReader("<Place Name=\"Oak Barn\" Region=\"Valley\" Longitude=\"-122.9\"/>"));
		// Moves onto the Place start tag so its attributes can be read, the same position
		// LoadLocations hands over.
		pull.next();
		XmlResourceParser parser = (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.invoke(pull, args));
		Location place = new Location(parser, Location.eLocType.WINE_TYPE);
		assertEquals("Oak Barn", place.name);
		// The missing Latitude attribute reads as 0.
		assertEquals(0f, place.latitude, 0f);
	}
}
