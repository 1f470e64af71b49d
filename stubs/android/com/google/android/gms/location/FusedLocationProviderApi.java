// Stand-in for Google Play services location (com.google.android.gms.location), with only what this app
// calls: last location and location updates, handed on to Android's own android.location.LocationManager
// (under Robolectric, ShadowLocationManager.setLastKnownLocation / simulateLocation feed it). Updates come
// from the GPS and network providers, on the main looper, until removed or the client disconnects.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /** The newest last-known location of the GPS and network providers, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        // This stub does not check that the client is connected, while the library throws
        // IllegalStateException for a client that is not connected yet.
        LocationManager locationManager = platform(client);
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        return newest;
    }

    /**
     * Returns nothing and takes only the fastest interval, as the platform's minimum time between
     * updates; the library returns a PendingResult and also acts on interval and priority.
     */
    public void requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        registered.put(listener, platformListener);
        LocationManager locationManager = platform(client);
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f,
                        platformListener, Looper.getMainLooper());
            }
        }
        client.addOnDisconnect(new Runnable() {
            @Override
            public void run() {
                removeLocationUpdates(client, listener);
            }
        });
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = registered.remove(listener);
        if (platformListener != null) {
            platform(client).removeUpdates(platformListener);
        }
    }

    private static LocationManager platform(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
