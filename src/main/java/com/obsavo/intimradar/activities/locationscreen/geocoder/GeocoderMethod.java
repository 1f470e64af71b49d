/*
 * One geocoding step that turns a parameter into a list of addresses.
 */
package com.obsavo.intimradar.activities.locationscreen.geocoder;

import android.location.Address;

import java.util.List;

interface GeocoderMethod<GeocoderParamType>{

	List<Address> geocode(GeocoderParamType param);

}
