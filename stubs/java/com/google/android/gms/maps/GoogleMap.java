package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map of Play services, which cannot run here: it keeps the markers, camera,
 * info-window adapter and click listener it is given. The host side reads them, shows a marker's
 * info window and taps it, as a user would.
 */
public final class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraUpdate camera;
	private InfoWindowAdapter infoWindowAdapter;
	private OnInfoWindowClickListener onInfoWindowClickListener;

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	/** Host side: the markers on the map, in the order they were added. */
	public List<Marker> getMarkers() {
		return markers;
	}

	/** Host side: the last camera move. */
	public CameraUpdate getCamera() {
		return camera;
	}

	/** Host side: the info window of marker, the adapter's whole window or else its contents. */
	public View showInfoWindow(Marker marker) {
		View window = infoWindowAdapter.getInfoWindow(marker);
		return window != null ? window : infoWindowAdapter.getInfoContents(marker);
	}

	/** Host side: a tap on the info window of marker. */
	public void clickInfoWindow(Marker marker) {
		onInfoWindowClickListener.onInfoWindowClick(marker);
	}
}
