package com.google.android.gms.maps.model;

/**
 * Stand-in for the map of Play services: a marker placed on the map.
 */
public final class Marker {

	private final MarkerOptions options;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public String getTitle() {
		return options.getTitle();
	}
}
