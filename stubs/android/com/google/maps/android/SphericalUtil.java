// Stand-in for android-maps-utils (com.google.maps.android), with only what this app calls:
// SphericalUtil.computeDistanceBetween, the great-circle distance on a spherical Earth, in metres.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public class SphericalUtil {

    /** Mean Earth radius in metres. */
    private static final double EARTH_RADIUS = 6371009d;

    private SphericalUtil() {
    }

    public static double computeDistanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double sinHalfLat = Math.sin((lat2 - lat1) / 2d);
        double sinHalfLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2d);
        double h = sinHalfLat * sinHalfLat + Math.cos(lat1) * Math.cos(lat2) * sinHalfLng * sinHalfLng;
        return 2d * EARTH_RADIUS * Math.asin(Math.min(1d, Math.sqrt(h)));
    }
}
