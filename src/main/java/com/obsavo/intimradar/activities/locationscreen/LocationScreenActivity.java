/*
 * Lets the user pick a place on a map, either by panning it under a fixed centre marker or by
 * choosing an autocomplete suggestion, and returns the chosen Address to the caller. onCreate sets
 * up the binding and the search adapter and waits for the Google API client to connect.
 * onConnected then requests the map, and onMapReady moves the camera to the device location. From
 * then on every camera change starts a reverse-geocode task, and that task's first address becomes
 * the model's address. Saving puts that address into the result intent. The shared runGeocoderTask
 * flag lets an autocomplete pick move the camera without its address being replaced by a geocoded
 * one.
 */
package com.obsavo.intimradar.activities.locationscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.AbstractToolbarPickerActivity;
import com.obsavo.intimradar.activities.locationscreen.geocoder.GeocodeFromLocationTask;
import com.obsavo.intimradar.activities.locationscreen.geocoder.GeocoderTask;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.databinding.ActivityLocationScreenBinding;
import com.obsavo.intimradar.ui.binding.bindingmodels.LocationScreenBindingModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarDropDownItemModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarTextFieldModel;
import com.obsavo.intimradar.ui.searchbar.adapter.AutoCompleteTextViewAdapter;
import com.obsavo.intimradar.ui.searchbar.adapter.OnFilterResult;
import com.obsavo.intimradar.util.AddressUtils;
import com.obsavo.intimradar.util.LocationUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;

import java.util.List;

public class LocationScreenActivity extends AbstractToolbarPickerActivity
		implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleMap.OnCameraChangeListener,
				GeocoderTask.GeocoderResultCallback, AutoCompleteTextViewAdapter.AutocompleteItemSelect, OnFilterResult {

	public static final String EXTRA_LOCATION = "LocationPojo";
	/**
	 * Key under which saveLocation stores the picked Address in the result intent.
	 */
	public static final String RESULT_LOCATION = "ResultPickedLocatino";
	/**
	 * When a filter returns more rows than this, the dropdown height is capped at a fixed
	 * dimension instead of wrapping its content.
	 */
	private static final int MAX_DROPDOWN_ROWS = 5;
	private @Inject
	LocationManager locationManager;
	private GoogleMap googleMap;
	private MapFragment mapFragment;
	private ActivityLocationScreenBinding binding;
	private LocationScreenBindingModel model = new LocationScreenBindingModel();
	private AutoCompleteTextViewAdapter autocompleteAdapter;
	/**
	 * The reverse geocode currently in flight; it is cancelled before a new one starts, so only
	 * the latest camera position can update the model.
	 */
	private GeocoderTask geocoderTask = null;
	/**
	 * Set to false by an autocomplete pick so that the camera move it causes skips geocoding once;
	 * onCameraChange sets it back to true after that one skipped change.
	 */
	private boolean runGeocoderTask = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_location_screen);
		setupActionBar();
		autoCompleteViewConfig();
		binding.toolbarLocationScreen.requestFocus();
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.fragmentLocationScreenMap);
		// The map is requested only after the client connects (see onConnected), because
		// onMapReady asks locationManager for the current location.
		locationManager.getGoogleApiClient().registerConnectionCallbacks(this);
		fixPickMarkerPosition();
		binding.setModel(model);

	}

	/**
	 * Runs once, on the first pre-draw after layout, when the marker's height is known; before
	 * layout the height would be 0.
	 */
	private void fixPickMarkerPosition() {
		binding.imageViewLocatinoScreenMarker.getViewTreeObserver()
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// Shifting the marker up by half its height moves its bottom edge to where
						// its centre was; for example, a 96px marker moves 48px up.
						int translationY = -(binding.imageViewLocatinoScreenMarker.getHeight() / 2);
						binding.imageViewLocatinoScreenMarker.setTranslationY(translationY);
						// Removing the listener here means the translation is applied only once
						// rather than on every frame.
						binding.imageViewLocatinoScreenMarker.getViewTreeObserver().removeOnPreDrawListener(this);
						return true;
					}
				});
	}

	private void autoCompleteViewConfig() {
		binding.setTextFieldModel(new SearchBarTextFieldModel());
		// This activity is passed as both the item-click callback and the filter-result callback.
		autocompleteAdapter = new AutoCompleteTextViewAdapter(this, R.layout.auto_complete_single_row,
				R.id.textViewAutoCompleteSingleRow, this, this);
		binding.autoCompleteTextViewSearch.setAdapter(autocompleteAdapter);

	}

	@Override
	protected void onSaveClicked() {
		saveLocation();
	}

	@Override
	protected Toolbar getToolbar() {
		return binding.toolbarLocationScreen;
	}

	private void saveLocation() {
		Intent resultData = new Intent();
		Address pickedAddress = model.getAddress().getAddress();
		resultData.putExtra(RESULT_LOCATION, pickedAddress);
		// If no address has been resolved yet, the caller receives RESULT_CANCELED with a null
		// extra.
		setResult(pickedAddress == null ? RESULT_CANCELED : RESULT_OK, resultData);
		finish();
	}

	/**
	 * Hides the built-in map controls and enables the my-location layer only when fine or coarse
	 * location permission is granted. It then moves the camera to the device location at zoom 15;
	 * on timeout the camera is left where it is.
	 */
	@Override
	public void onMapReady(final GoogleMap googleMap) {
		this.googleMap = googleMap;
		googleMap.setOnCameraChangeListener(this);
		googleMap.getUiSettings().setCompassEnabled(false);
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		googleMap.getUiSettings().setZoomControlsEnabled(false);
		googleMap.getUiSettings().setMapToolbarEnabled(false);
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			googleMap.setMyLocationEnabled(true);
		}
		locationManager.getLocationAsync(new LocationManager.LocationReceiver() {
			@Override
			public void onLocationReceived(Location location) {
				googleMap.moveCamera(
						CameraUpdateFactory.newLatLngZoom(LocationUtils.locationToLatLng(location), 15));
			}

			@Override
			public void onLocationTimeout() {

			}
		});

	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		mapFragment.getMapAsync(this);
		// Unregistering keeps a later reconnection from requesting the map a second time.
		locationManager.getGoogleApiClient().unregisterConnectionCallbacks(this);
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	/**
	 * Each change cancels the previous geocode before deciding whether to start a new one, so a
	 * skipped change still drops any stale result.
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		if (geocoderTask != null) {
			geocoderTask.cancel(true);
		}
		if (runGeocoderTask) {
			geocoderTask = new GeocodeFromLocationTask(this, this);
			geocoderTask.execute(cameraPosition);
		}
		runGeocoderTask = true;
	}

	@Override
	public void onFromLocationGet(List<Address> result) {
		// An empty list, from a failed or fruitless geocode, leaves the previous address in place.
		if (!result.isEmpty()) {
			model.getAddress().set(result.get(0));
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Hides the soft keyboard whenever the screen closes, whether through save or any other
		// path that calls finish.
		closeKeyboard();
	}

	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.autoCompleteTextViewSearch.getWindowToken(), 0);
	}

	@Override
	public void onFilterResult(Object resultValue, int resultCount) {
		// Example: 6 results exceed 5, so the list gets the fixed height and scrolls; 5 or fewer
		// rows wrap their content.
		if (resultCount > MAX_DROPDOWN_ROWS) {
			int dropDownHeight = (int) getResources().getDimension(R.dimen.autoCompleteMaxDropdownHeight);
			binding.autoCompleteTextViewSearch.setDropDownHeight(dropDownHeight);
		} else {
			binding.autoCompleteTextViewSearch.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}

	}

	/**
	 * Moves the camera to the picked address at zoom 18 and suppresses the geocode that this move
	 * would trigger. It then writes the short address string into the search field and stores the
	 * full Address in the model directly.
	 */
	@Override
	public void onAutocompleteItemClick(SearchBarDropDownItemModel itemModel) {
		Address addressClicked = itemModel.getAddressBindable().getAddress();
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
				new LatLng(addressClicked.getLatitude(), addressClicked.getLongitude()), 18));
		// Must be set before moveCamera so the resulting onCameraChange sees it as false.
		runGeocoderTask = false;
		googleMap.moveCamera(cameraUpdate);
		binding.getTextFieldModel().getAddress().set(
				AddressUtils.convertAddressToSimpleString(itemModel.getAddressBindable().getAddress()));
		binding.getModel().getAddress().set(addressClicked);
		deselectSearchBar();
	}

	/**
	 * Hides the keyboard, takes focus off the search field and closes its suggestion list.
	 */
	private void deselectSearchBar() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(binding.autoCompleteTextViewSearch.getWindowToken(), 0);
		binding.autoCompleteTextViewSearch.clearFocus();
		binding.autoCompleteTextViewSearch.dismissDropDown();
	}
}
