// Stand-in for android-maps-utils (com.google.maps.android.clustering.view), with only what this app calls:
// draws the clusters the ClusterManager hands over as map markers. A cluster for which shouldRenderAsCluster
// is true gets one marker at its position; otherwise each of its items gets its own marker. The protected
// hooks let a subclass style the markers; markers are replaced on each onClustersChanged (synchronously).
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<T, Marker> itemMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /**
     * Two items already make a cluster marker here, while the library's default needs a bigger
     * cluster.
     */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /**
     * This is empty here, so cluster markers keep the default pin, while the library's default
     * draws an icon showing the item count.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : markerClusters.keySet()) {
            marker.remove();
        }
        for (Marker marker : markerItems.keySet()) {
            marker.remove();
        }
        markerClusters.clear();
        markerItems.clear();
        itemMarkers.clear();

        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions markerOptions = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, markerOptions);
                Marker marker = map.addMarker(markerOptions);
                markerClusters.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, markerOptions);
                    Marker marker = map.addMarker(markerOptions);
                    markerItems.put(marker, item);
                    itemMarkers.put(item, marker);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    /** The marker of an item drawn on its own, or null. */
    public Marker getMarker(T clusterItem) {
        return itemMarkers.get(clusterItem);
    }

    /** The cluster a cluster marker stands for, or null. */
    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    /** The item an item marker stands for, or null. */
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }
}
