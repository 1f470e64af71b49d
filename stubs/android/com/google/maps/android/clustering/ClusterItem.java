// Stand-in for android-maps-utils (com.google.maps.android.clustering), with only what this app uses: an item
// to cluster, with its position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
