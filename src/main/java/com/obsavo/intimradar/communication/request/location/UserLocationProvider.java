/*
 * Contract for anything that supplies the user's position as a LatLng.
 */
package com.obsavo.intimradar.communication.request.location;

import com.google.android.gms.maps.model.LatLng;

public interface UserLocationProvider {
    LatLng getUserLocation();
}
