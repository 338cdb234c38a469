/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services on
 * a device: just the members that MapTabFragment calls. It keeps values and draws no map.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A plain area where the map would be.
		View view = new View(inflater.getContext());
		view.setBackgroundColor(0xFFE8E4D8);
		return view;
	}

	/** The map is ready at once, so the callback runs before this returns. */
	public void getMapAsync(OnMapReadyCallback callback) {
		callback.onMapReady(map);
	}
}
