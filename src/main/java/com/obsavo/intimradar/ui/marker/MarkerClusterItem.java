/*
 * Minimal cluster item holding one fixed latitude/longitude position for the map clustering
 * library.
 */
package com.obsavo.intimradar.ui.marker;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MarkerClusterItem implements ClusterItem {

    private final LatLng markerPosition;

    public MarkerClusterItem(double latitude, double longtitude) {
        markerPosition = new LatLng(latitude, longtitude);
    }

    @Override
    public LatLng getPosition() {
        return markerPosition;
    }
}
