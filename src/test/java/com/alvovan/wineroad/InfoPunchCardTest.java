/*
 * Checks that each of the info screen's nine buttons sends an intent with its address to
 * MyWebView, and that its close button finishes it. Checks that MyWebView loads its intent's data
 * and finishes. Checks that the punch card's two toggles switch layouts, and that its cells open
 * PunchCardDetail with the right card and name.
 */
package com.alvovan.wineroad;

import static com.alvovan.wineroad.AppSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The info screen, the web view and the punch card. */
@RunWith(RobolectricTestRunner.class)
public class InfoPunchCardTest {

	@Test
	public void infoButtonsOpenTheirAddresses() {
		MainActivity activity = start();
		// The home tab is shown first, so shown(activity) gives the home view that holds the info
		// button.
		InfoView info = open(click(shown(activity).getView().findViewById(R.id.buttonInfo), activity), InfoView.class);
		int[] buttons = {R.id.mailingListButton, R.id.podcastButton, R.id.blogButton, R.id.pinButton,
				R.id.twitterButton, R.id.faceButton, R.id.instaButton, R.id.fourButton, R.id.appButton};
		// Paired with buttons by index: the i-th address belongs to the i-th button.
		String[] addresses = {"https://www.harborvale.example/about/get-more-info/", "http://harborvalepodcast.libsyn.com",
				"http://www.harborvaleblog.example/", "https://www.pinterest.com/harborvale/",
				"https://twitter.com/HarborVale", "https://www.facebook.com/HarborVale",
				"https://www.instagram.com/harborvale/", "https://foursquare.com/harborvale", "http://www.appmaker.example"};
		for (int i = 0; i < buttons.length; i++) {
			// Only the intent is checked here; no MyWebView is opened for these buttons.
			Intent intent = click(info.findViewById(buttons[i]), info);
			assertEquals(MyWebView.class.getName(), intent.getComponent().getClassName());
			assertEquals(addresses[i], intent.getDataString());
		}
		// Closing starts nothing, so performClick is used instead of click.
		info.findViewById(R.id.button1).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void webViewLoadsItsAddressAndCloses() {
		// MainActivity only supplies a Context for the explicit intent.
		Intent intent = new Intent(Robolectric.setupActivity(MainActivity.class), MyWebView.class)
				.setData(Uri.parse("https://copperoak.example/"));
		ActivityController<MyWebView> controller = Robolectric.buildActivity(MyWebView.class, intent).setup();
		// The URL is checked after a pause and resume, so the last loaded URL must still be the
		// intent's data after that cycle.
		MyWebView web = controller.pause().resume().get();
		assertEquals("https://copperoak.example/", shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
		web.findViewById(R.id.button1).performClick();
		assertTrue(web.isFinishing());
		// Ends the activity's lifecycle.
		controller.pause().stop().destroy();
	}

	@Test
	public void punchCardTogglesCardsAndOpensCells() {
		MainActivity activity = start();
		PunchCardView card = open(click(shown(activity).getView().findViewById(R.id.punchCardButton), activity),
				PunchCardView.class);
		ToggleButton varietals = card.findViewById(R.id.buttonWines);
		ToggleButton wineries = card.findViewById(R.id.buttonLocations);
		// The varietals card is the one checked and shown when the screen opens.
		assertTrue(varietals.isChecked());
		assertEquals(View.VISIBLE, card.findViewById(R.id.varietalsLayout).getVisibility());

		wineries.performClick();
		assertEquals(View.GONE, card.findViewById(R.id.varietalsLayout).getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.wineriesLayout).getVisibility());
		assertFalse(varietals.isChecked());
		assertTrue(wineries.isChecked());
		// A second click on the checked toggle leaves it checked, so the two act as a pair rather
		// than as free toggles.
		wineries.performClick();
		assertTrue(wineries.isChecked());

		// PunchCardView sets PunchCardDetail's static isVarital and gridID before starting it, and
		// the name is read from member_wineries at gridID.
		PunchCardDetail detail = open(click(card.findViewById(R.id.member21), card), PunchCardDetail.class);
		assertEquals("Wineries", ((TextView) detail.findViewById(R.id.cardText)).getText().toString());
		assertEquals("Juniper Flats Winery", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());
		// A varietal cell opens the Varietals card even after the wineries card was shown, so each
		// cell sets isVarital itself.
		detail = open(click(card.findViewById(R.id.grid00), card), PunchCardDetail.class);
		assertEquals("Varietals", ((TextView) detail.findViewById(R.id.cardText)).getText().toString());
		assertEquals("Cabernet Sauvignon", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());
		detail.findViewById(R.id.button1).performClick();
		assertTrue(detail.isFinishing());
	}
}
