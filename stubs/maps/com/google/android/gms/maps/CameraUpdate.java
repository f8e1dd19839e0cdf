/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * It draws nothing and keeps what the app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
