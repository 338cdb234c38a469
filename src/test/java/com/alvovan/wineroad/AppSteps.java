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

/** Steps a person takes, each run as the app runs it, from its start, MainActivity. */
final class AppSteps {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Selects a bottom bar item and returns the fragment that the holder then shows. */
	static Fragment tab(MainActivity activity, int itemId) {
		((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
		return shown(activity);
	}

	static Fragment shown(MainActivity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragmentholder);
	}

	/** Clicks a view and returns the intent that the click started. */
	static Intent click(View view, Activity activity) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen that an intent names, as Android would, checking that it names it. */
	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The list tab's rows, as places. */
	static Location[] rows(ListView list) {
		Location[] rows = new Location[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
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
