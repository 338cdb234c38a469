/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services on
 * a device: just the members that MapTabFragment calls. It keeps values and draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface CancelableCallback {
	}

	private final List<Marker> markers = new ArrayList<>();
	private OnInfoWindowClickListener infoWindowClickListener;

	/** Nothing is drawn, so the map type and the camera change nothing. */
	public void setMapType(int type) {
	}

	/**
	 * Never calls back; Google Maps calls the callback on finish or cancel.
	 */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	/** The markers on the map, in the order they were added (the stand-in's own). */
	public List<Marker> getMarkers() {
		return markers;
	}

	/** A tap on a marker's info window (the stand-in's own). */
	public void performInfoWindowClick(Marker marker) {
		if (infoWindowClickListener != null) {
			infoWindowClickListener.onInfoWindowClick(marker);
		}
	}
}
