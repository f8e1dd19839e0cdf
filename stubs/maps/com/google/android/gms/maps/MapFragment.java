/*
 * Stand-in for Google Maps (not served by the registries here; a map renderer is not rebuilt).
 * Its view is a plain area of one colour: it draws no map, tiles or markers, and keeps what the
 * app tells the map, so that a run can read it back.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

	final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View area = new View(getActivity());
		area.setBackgroundColor(0xFFC8E6C9);
		return area;
	}

	/**
	 * Calls back at once; Google Maps calls later, when ready.
	 */
	public void getMapAsync(OnMapReadyCallback callback) {
		callback.onMapReady(map);
	}
}
