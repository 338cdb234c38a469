/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services on
 * a device: just the members that MapTabFragment calls. It keeps values and draws no map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
