/*
 * Shows a map of every location with a marker icon per kind, and opens a location's detail screen
 * when its marker's info window is tapped. The map arrives asynchronously from a child
 * SupportMapFragment; once it is ready it is cleared, the camera is moved and updateOverlays adds
 * the markers. Each marker is tagged with its index in the application's location array, and the
 * click handler reads that tag back to pick the same array entry, so both steps rely on that array
 * keeping its order.
 */
package com.alvovan.wineroad;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapTabFragment extends BottomBarFragment {

	public static final String ARG_TITLE = "arg_title";
	MapView	mapView;
  
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	View rootView = inflater.inflate(R.layout.fragment_maptab, container, false);
    	
		final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapview);
		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap mGoogleMap) {
		    	mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		    	// Clearing removes any markers already on this map before updateOverlays adds the
		    	// full set.
		    	mGoogleMap.clear();
		    	// Animates to a fixed target at zoom 11, a 45 degree tilt and a north-up bearing,
		    	// over 100 milliseconds and with no completion callback.
		    	mGoogleMap.animateCamera(CameraUpdateFactory
		       		.newCameraPosition(new CameraPosition.Builder()
	        		.target(new LatLng(38.511237,-122.870235))
	        		.zoom(11)
	        		.bearing(0)
	        		.tilt(45)
	        		.build()), 100, null);
		    	
		    	updateOverlays(mGoogleMap);
				
			    mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				    @Override
				    public void onInfoWindowClick(Marker marker) {
				    	// The tag is the array index set in updateOverlays.
				    	Integer iPos = (Integer) marker.getTag();
						Intent intent = new Intent(getActivity(), DetailView.class);
						Location [] locations = AndroidApplication.getInstance().GetLocationList();
						
						AndroidApplication.getInstance().SetCurrentLocation(locations[iPos]);
						startActivity(intent);
				    }
			    });

			}
		});

	    final ImageButton infoButton = (ImageButton) rootView.findViewById(R.id.buttonInfo);
	    infoButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	Intent intent = new Intent(getActivity(), InfoView.class);
        		startActivity(intent);
	        }
	    });
	    return rootView;
    }

    public void updateOverlays(GoogleMap mGoogleMap) {
    	int nResId;
    	int i = 0;
    	// Three passes, one per kind, each with its own icon: pass 0 takes wine with
    	// mapicon_purple, pass 1 dine with mapicon_green and pass 2 lodge with mapicon_yellow. For
    	// example, a DINE_TYPE entry at index 5 is skipped in passes 0 and 2 and gets a green
    	// marker tagged 5 in pass 1.
    	for (int nCount = 0; nCount < 3; nCount++){
    		switch (nCount) {
    		case 0: 
    			nResId =  R.drawable.mapicon_purple;
    			break;
    		case 1: 
    			nResId =  R.drawable.mapicon_green;
    			break;
    		case 2: 
    			nResId =  R.drawable.mapicon_yellow;
    			break;
    		default:
    			nResId =  R.drawable.mapicon_purple;
    			break;
    		}
        	Location [] locations = AndroidApplication.getInstance().GetLocationList();
	    	for (i = 0; i < locations.length; i++){
	    	  if ((nCount == 0 && locations[i].type == Location.eLocType.WINE_TYPE) ||
		       		(nCount == 1 && locations[i].type == Location.eLocType.DINE_TYPE) ||
		       		(nCount == 2 && locations[i].type == Location.eLocType.LODGE_TYPE)) {
	    			Marker oMarker = mGoogleMap.addMarker(new MarkerOptions()
		    				.position(new LatLng(locations[i].latitude, locations[i].longitude))
	    					.title(locations[i].name)
	    					.icon(BitmapDescriptorFactory.fromResource(nResId))
	    					.snippet(locations[i].hours));
	    			oMarker.setTag(i);
	    		}
	    	}
    	}
    }
      
}
