/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * It draws nothing and keeps what the app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(latLng, Float.NaN);
	}

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate(null, zoom);
	}
}
