/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * It draws nothing and keeps what the app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	public final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}
}
