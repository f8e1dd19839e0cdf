/*
 * Reads back what MapLocation told its GoogleMap: a normal map type, one marker with a red default
 * icon at fixed coordinates, and the camera centred on that marker at zoom 16. Back from the
 * screen must then start Home.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLocationTest extends AppTest {

	@Test
	public void mapShowsOneRedMarkerWithTheCameraOnItAtZoom16() {
		MapLocation location = start(MapLocation.class);
		GoogleMap map = location.mGoogleMap;
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
		assertEquals(1, map.markers.size());
		MarkerOptions marker = map.markers.get(0);
		// A delta of 0 demands exactly the doubles the screen passes.
		assertEquals(23.039568, marker.position.latitude, 0);
		assertEquals(72.566004, marker.position.longitude, 0);
		assertEquals(BitmapDescriptorFactory.HUE_RED, marker.icon.hue, 0);
		assertEquals(23.039568, map.target.latitude, 0);
		assertEquals(72.566004, map.target.longitude, 0);
		assertEquals(16, map.zoom, 0);
		assertEquals(Home.class.getName(), back(location));
	}
}
