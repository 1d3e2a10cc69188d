package com.google.android.gms.maps.model;

/**
 * Stand-in for the map of Play services: makes marker pictures.
 */
public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
