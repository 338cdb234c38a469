/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services on
 * a device: just the members that MapTabFragment calls. It keeps values and draws no map.
 */
package com.google.android.gms.maps;

/**
 * Unlike Google Maps, whose MapView is a View with lifecycle methods, this stub has no members.
 */
public class MapView {
}
