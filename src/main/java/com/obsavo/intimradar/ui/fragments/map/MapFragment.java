/*
 * Shows users as clustered markers on a Google map, lets the user search for an address and jump
 * there, and opens a user's profile from a marker or radial menu. onCreateView inflates the
 * binding, reads saved markers and starts the asynchronous map load. onMapReady then configures
 * the map and clustering, and either waits for the Google API client so it can centre on the
 * device, or re-adds the saved markers. Camera changes reported to onCameraChange request markers
 * for the visible area, and addMarkers merges each response by user id. Camera moves asked for
 * before the map exists are queued in postMapInitializedRunnables and run in onMapReady.
 */
package com.obsavo.intimradar.ui.fragments.map;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.ProfileActivity;
import com.obsavo.intimradar.communication.marker.MarkerEndpoint;
import com.obsavo.intimradar.communication.marker.query.MarkerParam;
import com.obsavo.intimradar.communication.marker.response.GetMarkersResponse;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.communication.request.location.LocationReceiverAdapter;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.MapFragmentBinding;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarDropDownItemModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel;
import com.obsavo.intimradar.ui.binding.callbacks.MapScreenLocationButtonClickHandler;
import com.obsavo.intimradar.ui.customviews.CustomMapView;
import com.obsavo.intimradar.ui.dialog.GlobalDialogManager;
import com.obsavo.intimradar.ui.fragments.BaseTabbarFragment;
import com.obsavo.intimradar.ui.marker.CustomClusterManager;
import com.obsavo.intimradar.ui.marker.CustomClusterRendererAdapter;
import com.obsavo.intimradar.ui.marker.MarkerService;
import com.obsavo.intimradar.ui.radialmenu.RadialMenuAdapter;
import com.obsavo.intimradar.ui.searchbar.LocationResultCallback;
import com.obsavo.intimradar.ui.searchbar.adapter.AutoCompleteTextViewAdapter;
import com.obsavo.intimradar.ui.searchbar.adapter.OnFilterResult;
import com.obsavo.intimradar.util.AddressUtils;
import com.obsavo.intimradar.util.DimensionUtils;
import com.obsavo.intimradar.util.LocationUtils;
import com.obsavo.intimradar.util.MapUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.inject.Inject;
import com.google.maps.android.clustering.ClusterManager;
import com.onebit.enterprayz.transitiongolib.activity.ActivityTransitionLauncher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The fragment itself is the listener for search results, map readiness, marker network responses,
 * location, radial menu buttons and cluster item clicks, so all of these callbacks share the
 * fields below.
 */
public class MapFragment extends BaseTabbarFragment
        implements OnFilterResult, OnMapReadyCallback,
        Response.Listener<GetMarkersResponse>, ErrorListener,
        LocationResultCallback, AdapterView.OnItemClickListener,
        MapScreenLocationButtonClickHandler, GoogleApiClient.ConnectionCallbacks,
        AutoCompleteTextViewAdapter.AutocompleteItemSelect, GoogleMap.OnCameraChangeListener,
        RadialMenuAdapter.RadialMenuButtonClickListener<UserClusterItem>,
        ClusterManager.OnClusterItemClickListener<UserClusterItem>,
        MapClusterItemClickManager.MapViewProvider {

    public static final String TAG = "MapFragment";
    /**
     * Bundle key for the search field text, written in onSaveInstanceState and read in
     * onViewCreated.
     */
    public static final String TEXT_FIELD_ADDRESS = "textFieldAddress";
    /**
     * With more than this many results the dropdown gets a fixed height instead of wrapping its
     * content; onResult and onFilterResult both use this threshold.
     */
    public static final int MAX_DROPDOWN_ROWS = 5;
    /**
     * Height in dp, converted to pixels in onResult.
     */
    public static final int MAX_DROPDOWN_HEIGHT = 250;
    public static final int MAX_CLUSTER_SIZE = 10;
    /**
     * Bundle key for the serialized marker list written by saveUsers.
     */
    public static final String USERS = "Users";
    /**
     * Bundle key for the camera position written by saveMapLocation and read when the fragment is
     * shown again.
     */
    public static final String CAMERA_POSITION = "cameraPosition";

    private MapFragmentBinding binding;

    private AutoCompleteTextViewAdapter autocompleteAdapter;
    private SearchBarTextFieldModel searchBarField = new SearchBarTextFieldModel();

    private GoogleMap googleMap;
    private CustomClusterManager<UserClusterItem> clusterManager;
    private CustomClusterRendererAdapter<UserClusterItem> clusterRendererAdapter;
    private MapClusterItemClickManager clusterItemClickManager;
    /**
     * Actions that need googleMap. They are queued here while the map is still null and run in
     * insertion order, then removed, at the end of onMapReady.
     */
    private List<Runnable> postMapInitializedRunnables = new ArrayList<>();

    /**
     * Markers restored from the saved bundle. addMarkers removes entries from this list in place
     * when their ids are already on the map.
     */
    private ArrayList<UserClusterItem> users;

    /**
     * Kept from onCreateView until the fragment is next shown; onHiddenChanged applies it once and
     * then sets it to null so the restore does not repeat.
     */
    private Bundle mSavedInstanceState = null;
    /**
     * When true, setupMarkerClustering waits for the API client and centres on the device; when
     * false, it re-adds the restored users instead. Only onHiddenChanged sets it to false.
     */
    private boolean shouldRunMarkerRequest = true;
    /**
     * Set once a saved camera position has been applied, so onConnected does not move the camera
     * to the device location on top of it.
     */
    private boolean cameraPositionRestored = false;
    // Picasso holds targets only weakly, so the transition picture's target is kept here while it loads.
    private Target profilePictureTarget;

    /**
     * Guice field injection; these fields stay null until the injector has populated this
     * fragment.
     */
    @Inject
    private RequestManager requestManager;
    @Inject
    private LocationManager locationManager;
    @Inject
    private MarkerEndpoint markerEndpoint;
    @Inject
    private MarkerService markerService;
    @Inject
    private GlobalDialogManager dialogManager;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.map_fragment, container, false);
        // The fragment is bound as the dropdown item click handler and as the location button
        // handler, which leads to onItemClick and onLocationClick.
        binding.setTextFieldModel(searchBarField);
        binding.setItemClickedCallback(this);
        binding.setLocationButton(this);

        mSavedInstanceState = savedInstanceState;
        if (mSavedInstanceState != null) {
            // Unchecked cast: saveUsers stores an ArrayList from the renderer adapter under this
            // key.
            users = (ArrayList<UserClusterItem>) mSavedInstanceState.getSerializable(USERS);
            // The bundle is the same object held in mSavedInstanceState, so later readers of it,
            // including mapView.onCreate on the next line, no longer see the list.
            savedInstanceState.remove(USERS);
        }

        // MapView needs its lifecycle calls forwarded from the host. The same calls are forwarded
        // in onResume, onPause, onSaveInstanceState, onDestroy and onLowMemory.
        binding.mapView.onCreate(savedInstanceState);
        // Any touch on the map closes the search dropdown and hides the keyboard.
        binding.mapView.addOnTouchCallback(new CustomMapView.OnMapTouch() {
            @Override
            public void onMapTouch(final MotionEvent event, final CustomMapView mapView) {
                deselectSearchBar();
            }
        });


        // onMapReady is called later with the map; until then googleMap stays null and camera
        // moves are queued.
        binding.mapView.getMapAsync(this);

        autoCompleteViewConfig();

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes an open radial menu so it is not left showing when the tab
        // returns.
        if (hidden) {
            if (clusterItemClickManager != null && clusterItemClickManager.isRadialOpen()) {
                clusterItemClickManager.close(false);
            }
        } else {
            // Restores saved state once, on the first show after recreation. If restored users
            // exist, the network fetch is skipped, but only if this runs before onMapReady,
            // because setupMarkerClustering reads shouldRunMarkerRequest there.
            if (mSavedInstanceState != null) {
                if (users != null && !users.isEmpty()) {
                    shouldRunMarkerRequest = false;
                }
                CameraPosition cameraPosition = mSavedInstanceState.getParcelable(CAMERA_POSITION);
                if (cameraPosition != null) {
                    // moveCamera goes through postMapInitialized, so this works even if the map is
                    // not ready yet.
                    moveCamera(cameraPosition, false);
                    cameraPositionRestored = true;
                }
                mSavedInstanceState = null;
            }
        }
    }

    private void autoCompleteViewConfig() {
        autocompleteAdapter = new AutoCompleteTextViewAdapter(getContext(),
                R.layout.auto_complete_single_row, R.id.textViewAutoCompleteSingleRow,
                this, this);
        binding.autoCompleteTextViewSearch.setAdapter(autocompleteAdapter);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the key is missing, for example because binding was null at save time, getString
        // returns null and the field is set to null.
        if (savedInstanceState != null) {
            String textFieldAddress = savedInstanceState.getString(TEXT_FIELD_ADDRESS);
            binding.getTextFieldModel().getAddress().set(textFieldAddress);

        }
    }

    private void waitForGoogleApiToConnect() {
        // Registers for onConnected, where the device location is first requested.
        locationManager.getGoogleApiClient()
                .registerConnectionCallbacks(this);
    }

    @Override
    public void onConnected(final Bundle bundle) {
        // Unregisters at once, because onStart calls connect again after every onStop; without
        // this each reconnect would pull the camera back to the device.
        locationManager.getGoogleApiClient().unregisterConnectionCallbacks(this);

        locationManager.getLocationAsync(new LocationReceiverAdapter() {
            @Override
            public void onLocationReceived(final Location location) {
                // A restored camera position takes priority over the device location.
                if (!cameraPositionRestored) {
                    moveToMyLocation(false);
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(final int cause) {

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        // The cluster manager has to exist before setGoogleMapListeners registers it as the map's
        // camera and marker listener.
        clusterManager = new CustomClusterManager<>(getContext(), googleMap);

        setGoogleMapSettings(googleMap);
        ensureLocationPermission(googleMap);
        setGoogleMapListeners(googleMap);
        setupMarkerClustering(googleMap);
        //runsMapInitializedRunnables
        Iterator<Runnable> iterator = postMapInitializedRunnables.iterator();
        while (iterator.hasNext()) {
            iterator.next().run();
            iterator.remove();
        }
    }

    /**
     * Runs the action now if the map is ready, otherwise defers it until onMapReady.
     */
    private void postMapInitialized(final Runnable runnable) {
        if (googleMap == null) {
            postMapInitializedRunnables.add(runnable);
        } else {
            runnable.run();
        }
    }

    private void setupMarkerClustering(GoogleMap googleMap) {
        // Registers this fragment with the cluster manager for camera changes; onCameraChange then
        // requests markers for the new view.
        clusterManager.setCameraChangeListener(this);
        clusterRendererAdapter =
                new CustomClusterRendererAdapter<>(getContext(), googleMap, clusterManager);
        clusterManager.setRenderer(clusterRendererAdapter);
        // Clicks on clusters and single items go to clusterItemClickManager first, and it is given
        // this fragment as its own item click listener.
        clusterItemClickManager = new MapClusterItemClickManager(
                this, markerService, this, googleMap,
                clusterRendererAdapter, this
        );

        clusterItemClickManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemClickListener(clusterItemClickManager);
        clusterManager.setOnClusterClickListener(clusterItemClickManager);

        // When shouldRunMarkerRequest is false, onHiddenChanged has already checked that users is
        // non-null and non-empty.
        if (shouldRunMarkerRequest) {
            waitForGoogleApiToConnect();
        } else {
            addMarkers(users);
        }
    }

    private void setGoogleMapListeners(GoogleMap googleMap) {
        // Both map listeners point at the cluster manager, so marker clicks and camera changes
        // reach the clustering code first.
        googleMap.setOnCameraChangeListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
    }

    private void ensureLocationPermission(GoogleMap googleMap) {
        // setMyLocationEnabled throws a SecurityException without location permission, so the
        // location layer is enabled only when permission is granted.
        if (LocationUtils.hasLocationPermissions(getContext())) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Built-in controls are turned off; the layout's own location button, handled in
     * onLocationClick, replaces the my-location button.
     */
    private void setGoogleMapSettings(GoogleMap googleMap) {
        UiSettings mapUiSettings = googleMap.getUiSettings();
        mapUiSettings.setCompassEnabled(false);
        mapUiSettings.setMyLocationButtonEnabled(false);
        mapUiSettings.setZoomControlsEnabled(false);
        mapUiSettings.setMapToolbarEnabled(false);
    }

    private void moveToMyLocation(final boolean animate) {

        // Closes an open radial menu before moving, so it is not left anchored to a marker that
        // scrolls away.
        if (clusterItemClickManager != null) {
            clusterItemClickManager.close(false);
        }

        locationManager.getLocationAsync(new LocationReceiverAdapter() {
            @Override
            public void onLocationReceived(final Location location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom 18, tilt 0 and bearing 0, centred on the received location.
                CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 0, 0);
                moveCamera(cameraPosition, animate);
            }
        });
    }

    /**
     * Defers the move through postMapInitialized; animate chooses animateCamera over an instant
     * moveCamera.
     */
    private void moveCamera(final CameraPosition cameraPosition, final boolean animate) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

                if (animate) {
                    googleMap.animateCamera(cameraUpdate);
                } else {
                    googleMap.moveCamera(cameraUpdate);
                }
            }
        };

        postMapInitialized(runnable);
    }

    /**
     * Opens the profile with an image transition. The user's thumbnail, or the role's icon when
     * there is no profile picture, is loaded as a bitmap, and the launch happens only after that
     * load finishes.
     */
    private void startDetailsActivity(final View startTransitionView,
                                      final UserClusterItem userClusterItem) {

        final Intent profileIntent = new Intent(getContext(), ProfileActivity.class);
        profileIntent.putExtra("user", userClusterItem);

        Picture profilePicture = userClusterItem.getProfilePicture().get();
        Picasso picasso = Picasso.with(getContext());
        RequestCreator load;

        if (profilePicture == null) {
            load = picasso.load(userClusterItem.getRole().get().getIconResId());
        } else {
            load = picasso.load(profilePicture.getThumbnailUrl());
        }

        // Assigning the target to a field keeps a strong reference while Picasso loads. Each call
        // replaces the previous target.
        load.into(profilePictureTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
                // Builds a transition that animates the loaded bitmap from startTransitionView
                // into the profile screen.
                ActivityTransitionLauncher activityTransitionLauncher =
                        ActivityTransitionLauncher.ActivityTransitionBuilder.
                                getBuilder(getActivity())
                                .transit("ProfileActivity", bitmap)
                                .fromView(startTransitionView)
                                .build();
                activityTransitionLauncher.launch(profileIntent);
            }

            @Override
            public void onBitmapFailed(final Drawable errorDrawable) {
                // If the image cannot be loaded, the profile opens without a transition.
                startActivity(profileIntent);
            }

            @Override
            public void onPrepareLoad(final Drawable placeHolderDrawable) {

            }
        });
    }

    @Override
    public void onSubButtonClick(final View view, final UserClusterItem buttonItem) {
        startDetailsActivity(view, buttonItem);
    }

    @Override
    public void onLocationClick(final View view) {
        // The dialog only offers help; the code after it still closes the radial menu and requests
        // the location, whatever the user picks.
        if (!locationManager.hasEnabledProviders()
                || !locationManager.hasLocationPermission()) {

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.locationSwipeAlertTitle)
                    .setMessage(R.string.locationAlertDialogMessage)
                    .setPositiveButton(R.string.openSettings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // A missing permission sends the user to this app's details page;
                            // otherwise permission is granted but no provider is on, so system
                            // location settings open.
                            if (!locationManager.hasLocationPermission()) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                settingsIntent.setData(
                                        Uri.parse("package:" + getContext().getPackageName()));
                                startActivity(settingsIntent);
                            } else {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        }
                    })
                    .setNegativeButton(R.string.later, null)
                    .show();
        }

        if (clusterItemClickManager != null) {
            clusterItemClickManager.close(false);
        }
        moveToMyLocation(true);
    }

    @Override
    public void onResponse(final GetMarkersResponse response) {
        // Responses arrive from requests built in getMarkers, with this fragment as both success
        // and error listener.
        addMarkers(response.getData());
    }

    private void getMarkers(final MarkerParam markerParam, final boolean withDialog) {
        JacksonRequest<?, GetMarkersResponse> request =
                markerEndpoint.getMapMarkersRequest(this, this, markerParam);
        // withDialog is passed to the request manager; camera-driven requests pass false.
        requestManager.execute(request, withDialog);
    }

    /**
     * Removes from the given list every user whose id already has a marker, then adds the rest.
     * The caller's list is modified, so it must support remove and must not be null. For example,
     * with ids 1 and 2 on the map and a response of 2 and 3, user 2 is dropped and only user 3 is
     * added.
     */
    private void addMarkers(final List<UserClusterItem> users) {
        ListIterator<UserClusterItem> responseUserListIterator = users.listIterator();

        while (responseUserListIterator.hasNext()) {
            final UserClusterItem responseUser = responseUserListIterator.next();

            // The marker list is fetched again for each incoming user, so each check scans every
            // current marker.
            List<UserClusterItem> currentUserClusterItemList = clusterRendererAdapter.getMarkerList();

            for (UserClusterItem userFromMap : currentUserClusterItemList) {
                if (responseUser.getId().get().equals(userFromMap.getId().get())) {
                    // One match is enough: several map markers may share this id, and a second
                    // remove() for one next() would throw IllegalStateException.
                    responseUserListIterator.remove();
                    break;
                }
            }
        }

        clusterRendererAdapter.addClusterItems(users);
    }

    private void addMarker(final UserClusterItem userClusterItem) {
        List<UserClusterItem> currentUserClusterItemList = clusterRendererAdapter.getMarkerList();
        for (UserClusterItem userFromMap : currentUserClusterItemList) {
            if (userClusterItem.getId().get().equals(userFromMap.getId().get())) {
                return;
            }
        }
        clusterRendererAdapter.addClusterItem(userClusterItem);
    }

    @Override
    public void onErrorResponse(final ErrorResponse error) {
        // Logs the localized message, then passes the error to the inherited network error
        // handling.
        Log.e(TAG, error.getMessage(getContext()));
        handleNetworkError(error);
    }

    @Override
    public void onResult(final List<Address> addresses) {
        autocompleteAdapter.setAddresses(addresses);
        // For example, 7 addresses exceed 5, so the dropdown is capped at 250 dp converted to
        // pixels; 3 addresses let it wrap its content.
        if (addresses.size() > MAX_DROPDOWN_ROWS) {
            binding.autoCompleteTextViewSearch.setDropDownHeight(DimensionUtils.dpToPx(MAX_DROPDOWN_HEIGHT, getContext()));
        } else {
            binding.autoCompleteTextViewSearch.setDropDownHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onFilterResult(final Object resultValue, final int count) {
        // Same 5-row threshold as onResult, but the capped height comes from a dimension resource
        // instead of the constant.
        if (count > MAX_DROPDOWN_ROWS) {
            int dropDownHeight =
                    (int) getContext().getResources().getDimension(R.dimen.autoCompleteMaxDropdownHeight);
            binding.autoCompleteTextViewSearch.setDropDownHeight(dropDownHeight);
        } else {
            binding.autoCompleteTextViewSearch.setDropDownHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        SearchBarDropDownItemModel clickedItem =
                (SearchBarDropDownItemModel) parent.getItemAtPosition(position);

        Address address = clickedItem.getAddressBindable().getAddress();
        // Writes the address as a simple string into the bound search field.
        binding.getTextFieldModel().getAddress().set(AddressUtils.
                convertAddressToSimpleString(address));
    }

    @Override
    public void onAutocompleteItemClick(final SearchBarDropDownItemModel itemModel) {
        Address addressClicked = itemModel.getAddressBindable().getAddress();
        // Captured before deferral so the runnable uses this item's coordinates even if it runs
        // later in onMapReady.
        final LatLng latLng =
                new LatLng(addressClicked.getLatitude(), addressClicked.getLongitude());

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Moves instantly, without animation, to zoom 18 on the chosen address.
                final CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 18));
                googleMap.moveCamera(cameraUpdate);
                deselectSearchBar();
                binding.autoCompleteTextViewSearch.clearFocus();
                binding.getTextFieldModel().getAddress().set(
                        AddressUtils.convertAddressToSimpleString(itemModel.getAddressBindable()
                        .getAddress()));
            }
        };

        postMapInitialized(runnable);
    }

    /**
     * Closes the dropdown and hides the keyboard. Hiding uses the window token of the activity's
     * focused view, so nothing is hidden if no view has focus.
     */
    private void deselectSearchBar() {
        binding.autoCompleteTextViewSearch.dismissDropDown();
        if (binding.autoCompleteTextViewSearch.hasFocus()) {
            binding.autoCompleteTextViewSearch.clearFocus();
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.
                    hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onCameraChange(final CameraPosition cameraPosition) {

        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();

        // The radius comes from the visible region. It is multiplied by 1000 and truncated to an
        // int for the request, so 1.5 becomes 1500.
        double cameraRadius = MapUtils.calculateVisibleRadius(visibleRegion);

        // Longitude is passed before latitude, the order the MarkerParam constructor takes here.
        MarkerParam markerParam = new MarkerParam(50, 0, cameraPosition.target.longitude,
                cameraPosition.target.latitude, (int) (cameraRadius * 1000));

        // Every camera change sends a new request without a dialog; duplicates are filtered in
        // addMarkers.
        getMarkers(markerParam, false);
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects in onStart and disconnects in onStop, so the client is connected only while the
        // fragment is started.
        locationManager.connect();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // binding may be null if the view was never created; then neither the map view nor the
        // search text is saved.
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
            outState.putString(TEXT_FIELD_ADDRESS,
                    binding.getTextFieldModel().getAddress().get());
        }
        saveUsers(outState);
        saveMapLocation(outState);
    }

    private void saveMapLocation(final Bundle outState) {
        // Skipped if the map never became ready; onHiddenChanged then finds no camera position and
        // the camera is not restored.
        if (googleMap != null) {
            outState.putParcelable(CAMERA_POSITION, googleMap.getCameraPosition());
        }
    }

    private void saveUsers(final Bundle outState) {
        // Skipped if clustering was never set up, so no USERS key is written and the next
        // onCreateView leaves users null.
        if (clusterRendererAdapter != null) {

            ArrayList<UserClusterItem> userArrayList = clusterRendererAdapter.getMarkerList();
            outState.putSerializable(USERS, userArrayList);
        }
    }

    @Override
    public void onStop() {
        locationManager.disconnect();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The binding is null if no view was created, so the map view is destroyed only when it
        // exists.
        if (binding != null) {
            binding.mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        binding.mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public boolean onClusterItemClick(final UserClusterItem userClusterItem) {
        // Launches the transition from the radial menu anchor. Returning true marks the click as
        // handled.
        startDetailsActivity(binding.radialMenuAnchor, userClusterItem);
        return true;
    }

    /**
     * Supplies the map view and radial menu anchor to MapClusterItemClickManager, which receives
     * this fragment as its MapViewProvider.
     */
    @Override
    public CustomMapView getMapView() {
        return binding.mapView;
    }

    @Override
    public View getRadialMenuAnchor() {
        return binding.radialMenuAnchor;
    }
}
