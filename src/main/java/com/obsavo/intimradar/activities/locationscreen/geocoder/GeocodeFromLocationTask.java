/*
 * Reverse-geocodes the target of a CameraPosition into at most one Address on the background
 * thread. It acts as its own GeocoderMethod by returning itself to the base task, and it always
 * returns a list, empty when geocoding fails.
 */
package com.obsavo.intimradar.activities.locationscreen.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeFromLocationTask extends GeocoderTask<CameraPosition>{

	private Context context;

	public GeocodeFromLocationTask(Context context, GeocoderResultCallback locationGetCallback) {
		super(locationGetCallback);
		this.context = context;
	}

	@Override
	protected GeocoderMethod<CameraPosition> getGeocoderMethod() {
		return this;
	}

	@Override
	@NonNull
	public List<Address> geocode(CameraPosition cameraPosition) {
		Geocoder geocoder = new Geocoder(context);
		List<Address> result = null;
		try {
			// Only one result is requested, which is why callers read just the first element.
			result = geocoder.getFromLocation(cameraPosition.target.latitude, cameraPosition.target.longitude, 1);
		} catch (IOException e) {
			// An I/O failure is logged and treated as "no address" rather than propagated.
			e.printStackTrace();
		}
		// Replacing null with an empty list keeps the @NonNull contract, so onFromLocationGet can
		// call isEmpty without a null check.
		if(result==null) {
			result = new ArrayList<>();
		}
		return result;
	}
}
