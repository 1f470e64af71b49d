/*
 * Empty LocationReceiver, so callers override only the callback they need.
 */
package com.obsavo.intimradar.communication.request.location;

import android.location.Location;

public class LocationReceiverAdapter implements LocationManager.LocationReceiver {

    @Override
    public void onLocationReceived(Location location) {

    }

    @Override
    public void onLocationTimeout() {

    }
}
