/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * It draws nothing and keeps what the app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public int mapType;
	public LatLng target;
	public float zoom;
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	public void setMapType(int type) {
		mapType = type;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = update.zoom;
		}
	}

	/** Nothing is animated: the camera goes straight to the update. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	/**
	 * Returns void here; Google Maps returns the new Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public void clear() {
		markers.clear();
	}
}
