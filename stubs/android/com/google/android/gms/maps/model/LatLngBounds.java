// Stand-in for Google Maps (com.google.android.gms.maps.model), with only what this app's map code needs: the
// bounds of a VisibleRegion (south-west and north-east corners).
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // Unchecked here. Google Maps throws if northeast lies south of southwest.
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
