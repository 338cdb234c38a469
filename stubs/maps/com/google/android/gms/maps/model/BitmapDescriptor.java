/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services on
 * a device: just the members that MapTabFragment calls. It keeps values and draws no map.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	private final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	/** The drawable resource of the icon (the stand-in's own). */
	public int getResourceId() {
		return resourceId;
	}
}
