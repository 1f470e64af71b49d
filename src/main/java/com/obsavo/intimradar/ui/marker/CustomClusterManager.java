/*
 * Lets one extra camera-change listener be attached to the map clustering manager. The manager
 * itself stays the map's listener and re-clusters, then forwards the same position.
 */
package com.obsavo.intimradar.ui.marker;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * A ClusterManager that, once it has re-clustered for a camera change, hands the change on to
 * one more listener.
 */
public class CustomClusterManager<T extends ClusterItem> extends ClusterManager<T> {

    private GoogleMap.OnCameraChangeListener cameraChangeListener;

    public CustomClusterManager(Context context, GoogleMap map) {
        super(context, map);
    }

    /**
     * Only one extra listener is kept: a new call replaces the previous one, and null stops the
     * forwarding.
     */
    public void setCameraChangeListener(GoogleMap.OnCameraChangeListener cameraChangeListener) {
        this.cameraChangeListener = cameraChangeListener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Re-clustering runs first, so the extra listener sees the camera only after the clusters
        // are updated.
        super.onCameraChange(cameraPosition);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }
}
