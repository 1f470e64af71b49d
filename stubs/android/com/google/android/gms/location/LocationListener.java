// Stand-in for Google Play services location (com.google.android.gms.location), with only what this app
// uses: the listener of FusedLocationApi.requestLocationUpdates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
