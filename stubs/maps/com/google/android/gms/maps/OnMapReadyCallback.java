/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * It draws nothing and keeps what the app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap googleMap);
}
