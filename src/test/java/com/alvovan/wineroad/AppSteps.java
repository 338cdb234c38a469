package com.alvovan.wineroad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Paths;

import placesstub.PlacesServer;

/** Steps a person takes, each run as the app runs it, from its start, MainActivity. */
final class AppSteps {

	private static PlacesServer places;

	/** Starts the app with its Places Details setting pointed at the stand-in on this machine. */
	static MainActivity start() {
		// Built first, so the Application's onCreate has already read the resource URL; it is
		// replaced just below, and any lookup made during this setup still used the resource URL.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		try {
			if (places == null) {
				places = new PlacesServer(0, Paths.get("stubs/places/store"));
			}
		} catch (IOException e) {
			// Turned into an AssertionError so callers need not declare IOException.
			throw new AssertionError(e);
		}
		AndroidApplication.getInstance().placesUrl = places.url();
		return activity;
	}

	/** Selects a bottom bar item and returns the fragment that the holder then shows. */
	static Fragment tab(MainActivity activity, int itemId) {
		((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
		return shown(activity);
	}

	static Fragment shown(MainActivity activity) {
		// Runs pending main-thread work, such as fragment transactions, before reading.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragmentholder);
	}

	/** Clicks a view and returns the intent that the click started. */
	static Intent click(View view, Activity activity) {
		view.performClick();
		return started(activity);
	}

	static Intent started(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		// Each call takes the next intent off the queue; it gives null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen that an intent names, as Android would, checking that it names it. */
	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the detail screen and waits for its Places Details lookup to come back. */
	static DetailView openDetail(Intent intent) throws InterruptedException {
		DetailView detail = open(intent, DetailView.class);
		if (detail.lookup != null) {
			// Waits at most 10 seconds; idling then runs the posted main-thread update that sets
			// the JSON and shows Reviews.
			detail.lookup.join(10000);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return detail;
	}

	/** The list tab's rows, as places. */
	static Location[] rows(ListView list) {
		Location[] rows = new Location[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Assumes the adapter's items are Location objects.
			rows[i] = (Location) list.getAdapter().getItem(i);
		}
		return rows;
	}

	static String[] names(Location[] places) {
		String[] names = new String[places.length];
		for (int i = 0; i < places.length; i++) {
			names[i] = places[i].name;
		}
		return names;
	}
}
