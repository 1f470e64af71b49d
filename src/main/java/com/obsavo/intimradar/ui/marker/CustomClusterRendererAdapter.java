/*
 * Renders map markers for user items and clusters with custom bitmaps, and decides clustering by
 * on-screen pixel distance instead of the library default. Item markers first get a role-icon
 * bitmap synchronously. Once the rendered marker exists, its icon is swapped for a circled profile
 * picture and only then recorded for lookup. Cluster markers are recorded as they render, and both
 * lookup maps are emptied whenever the cluster set changes. Items enter through addClusterItem or
 * addClusterItems, which keep a 100-item cap by evicting the oldest first and then re-run
 * clustering.
 */
package com.obsavo.intimradar.ui.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.ui.fragments.ImageCircledCallback;
import com.obsavo.intimradar.util.ViewUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class CustomClusterRendererAdapter<MarkerType extends ClusterItem> extends DefaultClusterRenderer<MarkerType> {

    /**
     * Minimum on-screen gap in dp between two items; closer pairs are drawn as one cluster. It is
     * converted to pixels on each check.
     */
    private static final int DISTANCE_MARKERS_DP = 80;

    private final GoogleMap map;
    private final ClusterManager<MarkerType> clusterManager;
    private final Handler handler;
    private final Context context;
    private final MarkerService markerService;
    /**
     * Items in insertion order as handed to the cluster manager; index 0 is the oldest and is
     * evicted first.
     */
    private ArrayList<MarkerType> markerList = new ArrayList<>();
    /**
     * Filled in onClusterRendered and cleared in onClustersChanged, so lookups only see markers of
     * the latest clustering pass.
     */
    private Map<Cluster<MarkerType>, Marker> clusterMarkerMap = new HashMap<>();
    /**
     * An item's marker is added only after its circled-image callback runs, so
     * getClusterItemMarker returns null while the image is still loading.
     */
    private Map<UserClusterItem, Marker> clusterItemMap = new HashMap<>();

    public CustomClusterRendererAdapter(Context context, GoogleMap map, ClusterManager<MarkerType> clusterManager) {
        super(context, map, clusterManager);

        this.map = map;
        this.clusterManager = clusterManager;
        handler = new Handler(context.getMainLooper());
        this.context = context;
        markerService = new MarkerService(context);
    }

    @Override
    protected void onBeforeClusterItemRendered(final MarkerType item, MarkerOptions markerOptions) {
        UserClusterItem userClusterItem = ((UserClusterItem) item);
        Bitmap circledImageBitmap = markerService.circleImage(userClusterItem.getRole().get().getIconResId(), userClusterItem);

        BitmapDescriptor iconBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(circledImageBitmap);
        markerOptions.icon(iconBitmapDescriptor);
        markerOptions.anchor(0.5f, 0.5f);
    }

    @Override
    protected void onClusterItemRendered(final MarkerType clusterItem, final Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        final UserClusterItem userClusterItem = ((UserClusterItem) clusterItem);

        markerService.circleImage(userClusterItem, new ImageCircledCallback() {
            @Override
            public void onCircled(Bitmap bitmap) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                marker.setAnchor(0.5f, 0.5f);
                clusterItemMap.put(userClusterItem, marker);
            }
        });
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MarkerType> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(getClusterIcon(cluster.getSize()));
        markerOptions.anchor(0.5f, 0.5f);
    }

    @Override
    protected void onClusterRendered(Cluster<MarkerType> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
        clusterMarkerMap.put(cluster, marker);
    }

    public synchronized Marker getClusterMarker(Cluster<MarkerType> cluster) {
        return clusterMarkerMap.get(cluster);
    }

    public synchronized Marker getClusterItemMarker(UserClusterItem clusterItem) {
        return clusterItemMap.get(clusterItem);
    }

    public void clearMaps() {
        clusterMarkerMap.clear();
        clusterItemMap.clear();
    }

    public BitmapDescriptor getClusterIcon(int clusterSize) {
        return BitmapDescriptorFactory.fromBitmap(markerService.getClusterMarker(clusterSize));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MarkerType> cluster) {
        Projection projection = getProjection();
        for (MarkerType item1 : cluster.getItems()) {
            for (MarkerType item2 : cluster.getItems()) {
                if (item1 != item2) {
                    Point point1 = projection.toScreenLocation(item1.getPosition());
                    Point point2 = projection.toScreenLocation(item2.getPosition());
                    int distance = distanceBetween(point1, point2);
                    if (distance < getMinDistanceBetweenMarkers())
                        return true;
                }
            }
        }

        return false;
    }

    private int getMinDistanceBetweenMarkers() {

        return ViewUtils.dp2px(DISTANCE_MARKERS_DP, context);
    }

    @NonNull
    private Projection getProjection() {

        final Projection[] projectionArray = new Projection[1];

        // The map projection may only be read on the main thread, so block until it is fetched there.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    projectionArray[0] = map.getProjection();
                    countDownLatch.countDown();
                }
            });

            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            projectionArray[0] = map.getProjection();
        }

        return projectionArray[0];
    }

    /**
     * Euclidean pixel distance truncated toward zero: (0,0) and (3,4) give 5.
     */
    private int distanceBetween(Point point1, Point point2) {
        return (int) Math.sqrt(Math.pow(point1.x - point2.x, 2) +
                Math.pow(point1.y - point2.y, 2));
    }

    public void addClusterItem(MarkerType item) {

        if (markerList.size() == 100) {
            Iterator<MarkerType> itr = markerList.iterator();
            clusterManager.removeItem(itr.next());
            itr.remove();
        }

        markerList.add(item);
        clusterManager.addItem(item);
        clusterManager.cluster();
    }

    public void addClusterItems(List<MarkerType> items) {

        // Example: 95 stored and 10 new give i = 5, so the five oldest are removed, leaving 90
        // plus the 10 new.
        if ((items.size() + markerList.size()) > 100) {
            // Only the overflow goes: i starts so that the loop removes size + added - 100.
            int i = 100 - markerList.size();
            while (i < items.size() && !markerList.isEmpty()) {
                clusterManager.removeItem(markerList.remove(0));
                i++;
            }
        }

        markerList.addAll(items);
        clusterManager.addItems(items);
        clusterManager.cluster();
    }

    @Override
    public synchronized void onClustersChanged(Set<? extends Cluster<MarkerType>> clusters) {

        clearMaps();

        super.onClustersChanged(clusters);
    }

    public ArrayList<MarkerType> getMarkerList() {

        return markerList;
    }
}
