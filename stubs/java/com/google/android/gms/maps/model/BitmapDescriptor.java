package com.google.android.gms.maps.model;

/**
 * Stand-in for the map of Play services: a marker's picture, by drawable resource.
 */
public final class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
