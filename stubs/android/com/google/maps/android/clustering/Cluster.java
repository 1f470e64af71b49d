// Stand-in for android-maps-utils (com.google.maps.android.clustering), with only what this app calls: a
// group of nearby items, with its position (that of the item it grew from).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
