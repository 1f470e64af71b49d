/*
 * Base AsyncTask that, on the background thread, runs the GeocoderMethod supplied by a subclass on
 * the first execute argument. It then hands the resulting addresses to a callback on the main
 * thread. A cancelled task never delivers its result.
 */
package com.obsavo.intimradar.activities.locationscreen.geocoder;

import android.location.Address;
import android.os.AsyncTask;

import java.util.List;

public abstract class GeocoderTask<GeocoderParamType> extends AsyncTask<GeocoderParamType, Void, List<Address>>
		implements GeocoderMethod<GeocoderParamType> {

	private GeocoderMethod<GeocoderParamType> geocoderMethod;
	private GeocoderResultCallback locationGetCallback;

	public GeocoderTask(GeocoderResultCallback locationGetCallback) {
		this.locationGetCallback = locationGetCallback;
	}

	protected abstract GeocoderMethod<GeocoderParamType> getGeocoderMethod();

	@Override
	protected List<Address> doInBackground(GeocoderParamType... params) {
		geocoderMethod = getGeocoderMethod();
		// Only the first parameter is used; execute must be given at least one, or indexing params
		// throws.
		return geocoderMethod.geocode(params[0]);
	}

	@Override
	protected void onPostExecute(List<Address> result) {
		// Guards delivery so a task superseded by a newer camera change cannot overwrite the newer
		// result.
		if (!isCancelled()) {
			locationGetCallback.onFromLocationGet(result);
		}
	}

	public interface GeocoderResultCallback {
		void onFromLocationGet(List<Address> addresses);
	}
}
