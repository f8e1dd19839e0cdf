/*
 * Shows a map centred on one fixed point with a red marker. onCreate sets the coordinates, then
 * initilizeMap asks the platform MapFragment for the map asynchronously. onMapReady receives the
 * map, stores it, places the marker, moves the camera to the point and animates to zoom 16. The
 * back key opens Home.
 */
package com.britera.universalhealingprogram;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapLocation extends FragmentActivity implements OnMapReadyCallback {

	double latitude;
	double longitude;
	GoogleMap mGoogleMap;
	String maddress;
	String mlatitude, mlongitude;

	@Override
	protected void onCreate(Bundle arg0) {
		// The platform inflates the <fragment> of the layout, so that R.id.map is the platform
		// MapFragment; support-v4's FragmentActivity would otherwise take it as a support fragment.
		getLayoutInflater().setFactory2(this);
		super.onCreate(arg0);
		setContentView(R.layout.activity_location);

		// The coordinates must be set before initilizeMap, because onMapReady reads these fields
		// when the map arrives.
		latitude = 23.039568;
		Log.v("lat", String.valueOf(latitude));
		longitude = 72.566004;
		Log.v("lng", String.valueOf(longitude));

		initilizeMap();

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("NewApi")
	private void initilizeMap() {
		// mGoogleMap stays null until onMapReady, so the first call requests the map; once the map
		// exists, a call only clears the markers and other overlays on it.
		if (mGoogleMap == null) {

			// R.id.map must be a platform MapFragment held by the platform fragment manager, not
			// the support one, or the cast fails.
			MapFragment mapFragment = (MapFragment) getFragmentManager()
					.findFragmentById(R.id.map);
			mapFragment.getMapAsync(this);
		} else {
			mGoogleMap.clear();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent back = new Intent(this, Home.class);
			back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(back);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		mGoogleMap = googleMap;
		mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		MarkerOptions marker = new MarkerOptions().position(
				new LatLng(latitude, longitude))
				.title(maddress);
		Log.v("lat", latitude + "," + longitude);

		marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

		LatLng latLng = new LatLng(latitude, longitude);

		// The camera first jumps to the point, then the zoom animation runs centred on it.
		mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

		// Zoom in the Google Map
		mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(16));

		mGoogleMap.addMarker(marker);
	}

}
