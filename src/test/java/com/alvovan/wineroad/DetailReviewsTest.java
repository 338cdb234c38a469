/*
 * Opens winery rows of the list tab by the same clicks a user makes, then checks the detail
 * screen's texts and web buttons. It also checks the reviews screen filled from the Places details
 * fetched at the address AppSteps.start sets. A place with a Google id that the lookup returns
 * nothing for is checked as well.
 */
package com.alvovan.wineroad;

import static com.alvovan.wineroad.AppSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A place's detail screen, its Google Places details and its reviews. */
@RunWith(RobolectricTestRunner.class)
public class DetailReviewsTest {

	/** Wineries in the data files' order: Copper Oak, Alder Creek, Dry Stone, Bramble Hill. */
	private static DetailView detailOfRow(MainActivity activity, int row) throws InterruptedException {
		// A fresh AndroidApplication starts at list mode 0, so this tab lists wineries.
		ListView list = tab(activity, R.id.bottombaritem_location).getView().findViewById(R.id.ListView01);
		// The row view is built from the adapter rather than looked up among the list's children;
		// position and id are both the row.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		// started idles the main looper and takes the next started intent; openDetail then joins
		// the lookup thread for up to ten seconds and idles again, so the runOnUiThread block has
		// run.
		return openDetail(started(activity));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsThePlaceAndOpensItsAddresses() throws Exception {
		MainActivity activity = start();
		DetailView detail = detailOfRow(activity, 0);
		assertEquals("Copper Oak Cellars", text(detail.getWindow().getDecorView(), R.id.nameText));
		assertEquals("1200 Vine Hill Rd", text(detail.getWindow().getDecorView(), R.id.addressText));
		// DetailView joins city and zip with one space.
		assertEquals("Windsor 95492", text(detail.getWindow().getDecorView(), R.id.cityText));
		MyWebView web = open(click(detail.findViewById(R.id.websiteButton), detail), MyWebView.class);
		assertEquals("https://copperoak.example/", web.getIntent().getDataString());
		open(click(detail.findViewById(R.id.snoothButton), detail), MyWebView.class);

		// Dry Stone has no Snooth address and no Google id.
		detail = detailOfRow(activity, 2);
		// Without a Google id no thread is made, so lookup stays null.
		assertNull(detail.lookup);
		assertEquals(View.GONE, detail.findViewById(R.id.snoothButton).getVisibility());
		// onCreate hides the button before deciding on a lookup, so it stays GONE.
		assertEquals(View.GONE, detail.findViewById(R.id.reviewsButton).getVisibility());
	}

	@Test
	public void reviewsShowThePlacesGoogleReviews() throws Exception {
		DetailView detail = detailOfRow(start(), 0);
		View reviewsButton = detail.findViewById(R.id.reviewsButton);
		// Visible only once the UI-thread callback has stored the details JSON, which openDetail
		// waited for.
		assertEquals(View.VISIBLE, reviewsButton.getVisibility());
		ReviewsView reviews = open(click(reviewsButton, detail), ReviewsView.class);
		View screen = reviews.getWindow().getDecorView();
		assertEquals("Copper Oak Cellars", text(screen, R.id.nameText));
		assertEquals("Daily 10am-5pm", text(screen, R.id.hoursText));

		ListView list = reviews.findViewById(R.id.ListView01);
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Maria G.", text(first, R.id.text1));
		assertEquals("Lovely Zinfandel and a patient host.", text(first, R.id.text2));
		// The review time is in seconds, so it is multiplied by 1000; the expected text uses the
		// same pattern and the default zone, so the assertion holds in any time zone.
		assertEquals(new SimpleDateFormat("MM/dd/yy h:mma").format(new Date(1690000000L * 1000)), text(first, R.id.date));
		// 4.8 rounds up to five stars, 3.7 down to three and a half.
		assertEquals(R.drawable.stars50, starsOf(first));
		View noAuthor = list.getAdapter().getView(1, null, list);
		// The second review has no author name, and its row shows an empty string.
		assertEquals("", text(noAuthor, R.id.text1));
		assertEquals("Good wine, busy on weekends.", text(noAuthor, R.id.text2));
		assertEquals(R.drawable.stars35, starsOf(noAuthor));

		MyWebView web = open(click(reviews.findViewById(R.id.google_plus), reviews), MyWebView.class);
		assertEquals("https://maps.example/place/copper-oak-cellars", web.getIntent().getDataString());
	}

	private static int starsOf(View row) {
		// getCreatedFromResId gives the drawable resource the star ImageView was set from.
		return shadowOf(((ImageView) row.findViewById(R.id.rating)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aPlaceThatPlacesDoesNotHoldHasNoReviews() throws Exception {
		DetailView detail = detailOfRow(start(), 3);
		// Row 3 has a Google id, so a lookup thread was started.
		assertNotNull(detail.lookup);
		assertEquals(View.GONE, detail.findViewById(R.id.reviewsButton).getVisibility());
		// GetPlaceDetails returned null, so the null that onCreate stored before the lookup stays.
		assertNull(AndroidApplication.getInstance().GetCurrentJSON());
	}
}
