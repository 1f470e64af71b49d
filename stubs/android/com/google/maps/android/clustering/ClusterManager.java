// Stand-in for android-maps-utils (com.google.maps.android.clustering), with only what this app calls: keeps
// the items, groups them into clusters for the camera's zoom and hands those to the renderer; as the map's
// camera-change listener it re-clusters when the zoom changes, as its marker-click listener it passes taps to
// the cluster / cluster-item click listeners. Items within 100 dp of each other (at the current zoom, on a
// 256 dp Web Mercator world) form one cluster; clustering runs synchronously on the calling thread.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem>
        implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {

    private static final double MAX_DISTANCE_DP = 100d;
    private static final double WORLD_SIZE_DP = 256d;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    /** Groups the items for the current zoom and has the renderer show the clusters. */
    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        // Clustering and rendering finish before this returns here. The library clusters in a
        // background task and renders later, so markers may not exist right after cluster().
        renderer.onClustersChanged(makeClusters(clusteredZoom));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    /**
     * Each item not yet taken starts a cluster that takes every free item within MAX_DISTANCE_DP of it
     * (horizontally and vertically), in the order the items were added.
     */
    private Set<Cluster<T>> makeClusters(float zoom) {
        double span = MAX_DISTANCE_DP / (WORLD_SIZE_DP * Math.pow(2d, zoom));
        List<T> free = new ArrayList<>(items);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        while (!free.isEmpty()) {
            T seed = free.remove(0);
            StaticCluster<T> cluster = new StaticCluster<>(seed.getPosition());
            cluster.items.add(seed);
            double seedX = worldX(seed.getPosition());
            double seedY = worldY(seed.getPosition());
            for (Iterator<T> iterator = free.iterator(); iterator.hasNext(); ) {
                T item = iterator.next();
                double dx = Math.abs(worldX(item.getPosition()) - seedX);
                dx = Math.min(dx, 1d - dx);
                if (dx <= span && Math.abs(worldY(item.getPosition()) - seedY) <= span) {
                    cluster.items.add(item);
                    iterator.remove();
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /** Web Mercator x on a world of size 1. */
    private static double worldX(LatLng position) {
        return (position.longitude + 180d) / 360d;
    }

    /** Web Mercator y on a world of size 1. */
    private static double worldY(LatLng position) {
        double sin = Math.max(-0.9999d, Math.min(0.9999d, Math.sin(Math.toRadians(position.latitude))));
        return 0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
