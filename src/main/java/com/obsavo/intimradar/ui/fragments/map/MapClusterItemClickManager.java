package com.obsavo.intimradar.ui.fragments.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.ui.animation.SimpleAnimationListener;
import com.obsavo.intimradar.ui.customviews.CustomMapView;
import com.obsavo.intimradar.ui.marker.CustomClusterRendererAdapter;
import com.obsavo.intimradar.ui.marker.MarkerService;
import com.obsavo.intimradar.ui.radialmenu.MapMarkerRadialMenuAdapter;
import com.obsavo.intimradar.ui.radialmenu.RadialMenuAdapter;
import com.obsavo.intimradar.util.ResourceUtils;
import com.obsavo.intimradar.util.ViewUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the click events for the {@link UserClusterItem} and the Google map
 * <p>
 * It manages the clicking on a {@link Cluster} and individual {@link UserClusterItem}
 * <p>
 *     When a cluster holding more than 10 markers is clicked, the map is animated with
 *     zoom level +2 and the display is moved to the clicked cluster
 * </p>
 * <p>
 *     When a smaller cluster is clicked, a radial menu is displayed on the clicked cluster
 *     with the options for the users in it
 * </p>
 */
class MapClusterItemClickManager implements ClusterManager.OnClusterItemClickListener<UserClusterItem>,
        ClusterManager.OnClusterClickListener<UserClusterItem> {

    /**
     * Duration of the fading of the background when button menu appears or disappears
     */
    public static final int BACKGROUND_FADE_DURATION = 300;

    private MapFragment mapFragment;
    private MarkerService markerService;
    private RadialMenuAdapter.RadialMenuButtonClickListener<UserClusterItem> radialMenuSubButtonClickListener;
    private ClusterManager.OnClusterClickListener<UserClusterItem> onClusterClickListener;
    private ClusterManager.OnClusterItemClickListener<UserClusterItem> onClusterItemClickListener;
    private CustomMapView.OnMapTouchIntercept mapViewTouchListener = new CustomMapView.OnMapTouchIntercept() {
        @Override
        public boolean onInterceptMapTouch(MotionEvent event, CustomMapView mapView) {
            boolean eventConsumed = false;
            if (isRadialOpen()) {
                close(true);
                eventConsumed = true;
            }
            return eventConsumed;
        }
    };
    private MapViewProvider mapViewProvider;
    private GoogleMap googleMap;
    private CustomClusterRendererAdapter<UserClusterItem> clusterRendererAdapter;
    private FloatingActionMenu radialMenu;

    public MapClusterItemClickManager(
            MapFragment mapFragment,
            MarkerService markerService,
            MapViewProvider mapViewProvider,
            GoogleMap googleMap,
            CustomClusterRendererAdapter<UserClusterItem> clusterRendererAdapter,
            RadialMenuAdapter.RadialMenuButtonClickListener<UserClusterItem> radialMenuSubButtonClickListener
    ) {
        this.mapFragment = mapFragment;
        this.markerService = markerService;
        this.mapViewProvider = mapViewProvider;
        this.clusterRendererAdapter = clusterRendererAdapter;
        this.radialMenuSubButtonClickListener = radialMenuSubButtonClickListener;
        this.googleMap = googleMap;
    }

    /**
     * Called when a {@code Cluster} is clicked
     *
     * @param cluster Clicked {@code Cluster}
     * @return the result of the additional cluster click listener if one is set, otherwise true
     */
    @Override
    public boolean onClusterClick(Cluster<UserClusterItem> cluster) {
        boolean handled = true;
        // Clusters above 10 items zoom in instead of opening the menu; the menu shows at most the
        // items of clusters with 10 or fewer.
        if (cluster.getSize() > MapFragment.MAX_CLUSTER_SIZE) {
            CameraPosition currentCameraPosition = googleMap.getCameraPosition();
            CameraPosition zoomedCameraPosition = CameraPosition.builder()
                    .bearing(currentCameraPosition.bearing)
                    .target(cluster.getPosition())
                    .zoom(currentCameraPosition.zoom + 2)
                    .tilt(currentCameraPosition.tilt)
                    .build();
            CameraUpdate zoomedCameraUpdate = CameraUpdateFactory.newCameraPosition(zoomedCameraPosition);
            googleMap.animateCamera(zoomedCameraUpdate);
        } else {
            // Returns early so a second click while the menu is open neither rebuilds it nor
            // reaches the extra listener.
            if (radialMenu != null && radialMenu.isOpen()) {
                return handled;
            }
            // The renderer may not have a marker for this cluster yet; without one,
            // setClusterClickedIcon would fail on a null marker.
            if (isClusterAvailable(cluster)) {
                // The order matters: the anchor is made visible and moved onto the cluster before
                // the menu is built around it.
                showRadialMenuBackground(true);
                setClusterClickedIcon(cluster);
                setRadialMenuPosition(cluster);
                createRadialMenu(cluster);
                mapViewProvider
                        .getRadialMenuAnchor()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                open(true);
                            }
                        });
            }
        }
        if (onClusterClickListener != null) {
            handled = onClusterClickListener.onClusterClick(cluster);
        }
        return handled;
    }

    /**
     * Called when a {@code UserClusterItem} is clicked
     *
     * @param userClusterItem Object holding the information about the Marker that was clicked
     * @return the result of the additional cluster item click listener if one is set, otherwise true
     */
    @Override
    public boolean onClusterItemClick(UserClusterItem userClusterItem) {
        if (!isRadialOpen()) {
            Point point = googleMap
                    .getProjection()
                    .toScreenLocation(clusterRendererAdapter.getMarker(userClusterItem).getPosition());
            View radialMenuAnchor = mapViewProvider.getRadialMenuAnchor();
            // Subtracting half the size centers the anchor on the marker; with a 200 px anchor and
            // a marker at x 540, the anchor's left edge goes to 440. The halves use integer
            // division.
            float clusterCenterPositionX = point.x - radialMenuAnchor.getWidth() / 2;
            float clusterCenterPositionY = point.y - radialMenuAnchor.getHeight() / 2;
            radialMenuAnchor.setX(clusterCenterPositionX);
            radialMenuAnchor.setY(clusterCenterPositionY);
        }
        // Only moves the anchor; no menu is opened for a single item.
        return onClusterItemClickListener != null ? onClusterItemClickListener.onClusterItemClick(userClusterItem) : true;
    }

    /**
     * Check if there is a {@link Marker} associated with the given {@link Cluster}
     *
     * @param cluster Cluster to be checked for associated Marker
     * @return true if the provided {@code cluster} has associated {@code Marker} with it otherwise false
     */
    private boolean isClusterAvailable(Cluster<UserClusterItem> cluster) {
        return clusterRendererAdapter.getClusterMarker(cluster) != null;
    }

    /**
     * Display the background of the radial menu
     *
     * @param animated whether the background should show without animation or with animation
     */
    public void showRadialMenuBackground(boolean animated) {
        View radialMenuAnchor = mapViewProvider.getRadialMenuAnchor();
        // Made visible before fading in, because an animation on an invisible view would not be
        // seen.
        radialMenuAnchor.setVisibility(View.VISIBLE);

        if (animated) {
            AlphaAnimation anchorFadeInAnimation = new AlphaAnimation(0, 1);
            anchorFadeInAnimation.setDuration(BACKGROUND_FADE_DURATION);
            radialMenuAnchor.startAnimation(anchorFadeInAnimation);
        }
    }

    /**
     * Hides the background of the menu, optionally with fade-out animation
     *
     * @param animated whether the hide should be animated or not
     */
    public void hideRadialMenuBackground(boolean animated) {
        hideRadialMenuBackground(animated, BACKGROUND_FADE_DURATION);
    }

    /**
     * Hides the background of the menu, optionally with fade-out animation
     *
     * @param animated         whether the hide should be animated or not
     * @param animationDuration sets the duration of the animation
     */
    public void hideRadialMenuBackground(boolean animated, long animationDuration) {
        final View radialMenuAnchor = mapViewProvider.getRadialMenuAnchor();

        if (animated) {
            AlphaAnimation anchorFadeOutAnimation = new AlphaAnimation(1, 0);
            anchorFadeOutAnimation.setDuration(animationDuration);
            // Visibility changes only when the fade ends, so the view stays visible while it fades
            // out.
            anchorFadeOutAnimation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    radialMenuAnchor.setVisibility(View.INVISIBLE);
                }
            });
            radialMenuAnchor.startAnimation(anchorFadeOutAnimation);
        } else {
            radialMenuAnchor.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Change the {@link Marker} associated with the {@link Cluster} to a different icon
     *
     * @param cluster Cluster that needs to be set as already clicked
     */
    private void setClusterClickedIcon(Cluster cluster) {
        Drawable iconDrawable = ResourceUtils.getDrawable(mapFragment.getContext(), R.drawable.map_cluster_clicked_icon);
        Bitmap iconBitmap = ViewUtils.drawableToBitmap(iconDrawable);

        Marker clusterMarker = clusterRendererAdapter.getClusterMarker(cluster);
        BitmapDescriptor clusterIconBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap);
        clusterMarker.setIcon(clusterIconBitmapDescriptor);
        // Centers the new icon on the cluster position, matching the reset done when the menu
        // closes.
        clusterMarker.setAnchor(0.5f, 0.5f);
    }

    /**
     * Change the position of the background for the radial menu.
     * <p>
     * It changes its position in respect to the provided {@code cluster}
     */
    private void setRadialMenuPosition(Cluster cluster) {
        View radialMenuAnchor = mapViewProvider.getRadialMenuAnchor();
        Point point = googleMap
                .getProjection()
                .toScreenLocation(cluster.getPosition());
        float clusterCenterPositionX = point.x - radialMenuAnchor.getWidth() / 2;
        float clusterCenterPositionY = point.y - radialMenuAnchor.getHeight() / 2;
        radialMenuAnchor.setX(clusterCenterPositionX);
        radialMenuAnchor.setY(clusterCenterPositionY);
    }

    /**
     * Creates new {@code FloatingActionMenu} with a {@code MapMarkerRadialMenuAdapter} for the users in the cluster
     *
     * @param cluster Cluster whose users are shown in the menu
     * @return the created {@code FloatingActionMenu}
     */
    private FloatingActionMenu createRadialMenu(final Cluster<UserClusterItem> cluster) {
        List<UserClusterItem> usersInCluster = new ArrayList<>();
        usersInCluster.addAll(cluster.getItems());

        MapMarkerRadialMenuAdapter markerRadialMenuAdapter = new MapMarkerRadialMenuAdapter(
                mapFragment.getContext(),
                markerService,
                usersInCluster
        );
        markerRadialMenuAdapter.setSubButtonClickListener(radialMenuSubButtonClickListener);
        View radialMenuAnchor = mapViewProvider.getRadialMenuAnchor();
        // The returned menu also replaces the field, so only one menu is tracked at a time.
        radialMenu = ViewUtils.getRadialMenu(radialMenuAnchor, markerRadialMenuAdapter, 10, new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpen(FloatingActionMenu menu, boolean animated, long animationDuration) {
            }

            @Override
            public void onMenuClose(FloatingActionMenu menu, boolean animated, long animationDuration) {
                // Fades the background with the same timing as the menu closing.
                hideRadialMenuBackground(animated, animationDuration);
            }

            @Override
            public void onMenuOpened(FloatingActionMenu menu, boolean animated) {
                // While the menu is open, map touches are intercepted so a tap on the map closes
                // the menu and is consumed.
                mapViewProvider
                        .getMapView()
                        .setOnTouchInterceptCallback(mapViewTouchListener);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu, boolean animated) {
                mapViewProvider
                        .getMapView()
                        .setOnTouchInterceptCallback(null);
                // Cleared so the next click builds a fresh menu and isRadialOpen returns false.
                radialMenu = null;
                final Marker clusterMarker = clusterRendererAdapter.getClusterMarker(cluster);
                if (clusterMarker != null) {
                    // The marker may be gone if the clusters were re-rendered while the menu was
                    // open; the icon is only restored when it still exists.
                    clusterMarker.setIcon(clusterRendererAdapter.getClusterIcon(cluster.getSize()));
                    clusterMarker.setAnchor(0.5f, 0.5f);
                } else {
                    Log.e("ClusterMarker", "Race condition");
                }
            }
        });
        return radialMenu;
    }

    /**
     * Show the radial menu for the current cluster
     *
     * @param animated whether the opening should be animated or not
     */
    public void open(boolean animated) {
        if (!isRadialOpen()) {
            radialMenu.open(animated);
            // An animated open fades the background in onClusterClick already; without animation
            // the background is shown here with no fade.
            if (!animated) {
                showRadialMenuBackground(false);
            }
        }
    }

    /**
     * Hide the radial menu for the current cluster
     *
     * @param animated whether the closing should be animated or not
     */
    public void close(boolean animated) {
        if (isRadialOpen()) {
            radialMenu.close(animated);
            // An animated close hides the background through onMenuClose; the unanimated path
            // hides it here directly.
            if (!animated) {
                hideRadialMenuBackground(false);
            }
        }
    }

    /**
     * Whether the radial menu is open
     *
     * @return true if the radial menu is open else false
     */
    public boolean isRadialOpen() {
        // Returns false when no menu has been made or after onMenuClosed cleared it.
        return radialMenu != null && radialMenu.isOpen();
    }

    /**
     * Set an additional listener that is called when a cluster click is received.
     *
     * @param onClusterClickListener listener for cluster click callback.
     */
    public void setOnClusterClickListener(final ClusterManager.OnClusterClickListener<UserClusterItem> onClusterClickListener) {
        this.onClusterClickListener = onClusterClickListener;
    }

    /**
     * Set an additional listener that is called when a cluster item click is received.
     *
     * @param onClusterItemClickListener listener for cluster item click callback.
     */
    public void setOnClusterItemClickListener(final ClusterManager.OnClusterItemClickListener<UserClusterItem> onClusterItemClickListener) {
        this.onClusterItemClickListener = onClusterItemClickListener;
    }

    /**
     * Provides the map view and the anchor view of the radial menu to the manager.
     */
    public interface MapViewProvider {

        /**
         * The map view that provides the touch events
         *
         * @return the map view
         */
        CustomMapView getMapView();

        /**
         * The view used as anchor and background of the radial menu
         *
         * @return the anchor view of the radial menu
         */
        View getRadialMenuAnchor();

    }

}
