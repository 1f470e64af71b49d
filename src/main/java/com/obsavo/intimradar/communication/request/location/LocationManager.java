/*
 * Keeps one Google Play services client per context for the fused location provider and tracks the
 * latest known location. Injection creates the client and connects it; onConnected reads the last
 * known fix and, once fine location permission is granted, starts balanced-power updates that keep
 * lastLocation current. getCurrentLocation prefers the provider's last fix and falls back to
 * lastLocation. getLocationAsync wraps a LocationReceiver in a LocationHandler that answers at
 * once from a cached fix, or asks for a high-accuracy fix and reports a timeout after ten seconds.
 * Calls that need permission run only after the user grants fine location.
 */
package com.obsavo.intimradar.communication.request.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.google.maps.android.SphericalUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import roboguice.inject.ContextSingleton;

import rx.functions.Action1;

@ContextSingleton
public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Ten minutes, 600000 ms, between regular updates; the provider may deliver them as often as
     * the five-minute fastest interval below.
     */
    private static final int LOCATION_UPDATE_INTERVAL = 10 * 60 * 1000;
    private static final int LOCATION_UPDATE_INTERVAL_FASTEST = 5 * 60 * 1000;
    /**
     * How long a LocationHandler waits for a fix, 10000 ms, used both as the request's expiration
     * and as the delay before onLocationTimeout.
     */
    private static final int LOCATION_TIMEOUT = 10 * 1000;
    private static final double M_TO_MILES_RATIO = 0.000621371192;
    private static final double MAX_ALLOWED_DISTANCE = 50;
    public static final int INVALID_LOCATION = -1;

    private GoogleApiClient googleApiClient;
    /**
     * Written by onConnected, only with a non-null fix, and by each onLocationChanged of the
     * manager's own update request.
     */
    private Location lastLocation;

    @Inject
    private Context context;

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    /**
     * Guice injects fields before calling injected methods, so context is set here; the connection
     * result arrives later through onConnected or onConnectionFailed.
     */
    @Inject
    public synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        connect();
    }

    /**
     * The handler registers itself as needed, so results reach the caller only through the
     * receiver's callbacks; if neither fine nor coarse permission is granted, neither callback is
     * called.
     */
    public void getLocationAsync(LocationReceiver locationListener) {
        new LocationHandler(locationListener);
    }

    public void connect() {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    /**
     * Only the manager's own update request is removed before disconnecting; nothing happens when
     * the client is not connected.
     */
    public void disconnect() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    /**
     * With fine or coarse permission and a non-null provider fix, that fix is returned; otherwise
     * lastLocation if connected, else null. For example, permission denied while connected gives
     * lastLocation, which may itself still be null.
     */
    public Location getCurrentLocation() {
        RxPermissions permissions = RxPermissions.getInstance(context);
        if (permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (location != null) {
                return location;
            }
        }

        if (googleApiClient.isConnected()) {
            return lastLocation;
        }

        return null;
    }

    /**
     * Returns meters along the sphere from the current location to distanceTo, computed by
     * SphericalUtil; getCurrentLocation must return a non-null location here.
     */
    public double calculateDistanceTo(LatLng distanceTo) {
        Location currentLocation = getCurrentLocation();

        double latitude = currentLocation.getLatitude();
        double longitude = currentLocation.getLongitude();

        LatLng currentLatLng = new LatLng(latitude, longitude);

        return SphericalUtil.computeDistanceBetween(currentLatLng, distanceTo);
    }

    private double getMilesFromMeters(double distInMeters) {
        return distInMeters * M_TO_MILES_RATIO; // meters * 0.000621371192 = miles
    }

    /**
     * Reconnecting makes onConnected run again, which restarts the manager's updates.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Reads the last fix and starts updates; without fine location it waits for the permission
        // request and is dropped if the user denies it.
        Runnable toRun = new Runnable() {

            @Override
            public void run() {
                Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (location != null) {
                    lastLocation = location;
                }

                startLocationUpdates();
            }
        };

        if (!hasLocationPermission()) {
            runWithLocationPermission(toRun);
        } else {
            toRun.run();
        }
    }

    /**
     * From KitKat, location counts as on unless LOCATION_MODE is off, and a missing setting counts
     * as off; before KitKat the allowed-providers list must be non-empty.
     */
    public boolean hasEnabledProviders() {
        boolean providersEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                    providersEnabled = false;
                }
            } catch (Settings.SettingNotFoundException e) {
                Log.e(getClass().getName(), e.getMessage());
                e.printStackTrace();
                providersEnabled = false;
            }

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if (TextUtils.isEmpty(locationProviders)) {
                providersEnabled = false;
            }
        }

        return providersEnabled;
    }

    /**
     * Balanced-power updates go to this manager's onLocationChanged and keep lastLocation current.
     */
    protected void startLocationUpdates() {
        getLocationWithListener(this, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void stopLocationForListener(com.google.android.gms.location.LocationListener listener) {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, listener);
    }

    /**
     * An expiration of zero sets none, so the request runs until removed.
     */
    public void getLocationWithListener(com.google.android.gms.location.LocationListener listener, int priority) {
        getLocationWithListener(listener, priority, 0);
    }

    /**
     * The request is made only while the client is connected; otherwise the call does nothing and
     * the listener never hears back. Without fine location permission it waits for the user's
     * answer.
     */
    private void getLocationWithListener(final com.google.android.gms.location.LocationListener listener, final int priority, final long expirationDuration) {
        final LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(LOCATION_UPDATE_INTERVAL);
        locationRequest.setFastestInterval(LOCATION_UPDATE_INTERVAL_FASTEST);
        locationRequest.setPriority(priority);

        if (expirationDuration > 0) {
            locationRequest.setExpirationDuration(expirationDuration);
        }


        Runnable toRun = new Runnable() {
            @Override
            public void run() {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, listener);
            }
        };

        if (getGoogleApiClient().isConnected()) {

            if (!hasLocationPermission()) {
                runWithLocationPermission(toRun);
            } else {
                toRun.run();
            }
        }
    }

    /**
     * Only fine location counts here, whereas getCurrentLocation and LocationHandler also accept
     * coarse.
     */
    public boolean hasLocationPermission() {
        return RxPermissions.getInstance(context).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Asks the user for fine location; toRun runs only on a grant, and a denial drops it with no
     * callback.
     */
    public void runWithLocationPermission(final Runnable toRun) {
        RxPermissions.getInstance(context)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            toRun.run();
                        }
                    }
                });
    }

    /**
     * Receives the manager's own balanced-power updates started in startLocationUpdates.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d(getClass().getName(), "Location changed");
        lastLocation = location;
    }

    /**
     * Receives the outcome of getLocationAsync: a fix, or a timeout when none arrives in time.
     */
    public interface LocationReceiver {
        void onLocationReceived(Location location);
        void onLocationTimeout();
    }

    public static class LocationNotAvailable extends Exception {

    }

    /**
     * One-shot request for a single receiver; locationReceived tells the delayed timeout whether a
     * fix already came.
     */
    private class LocationHandler implements com.google.android.gms.location.LocationListener {
        private final LocationReceiver locationListener;
        private boolean locationReceived = false;

        public LocationHandler(LocationReceiver locationListener) {
            this.locationListener = locationListener;

            RxPermissions permissions = RxPermissions.getInstance(context);
            if (permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The fused provider can be read only while connected; before that the timeout answers.
                Location location = googleApiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(googleApiClient) : null;

                if (location != null) {
                    locationListener.onLocationReceived(location);
                } else {
                    // Expiration and timeout share the same 10000 ms, so the provider stops trying
                    // when the timeout fires.
                    getLocationWithListener(this, LocationRequest.PRIORITY_HIGH_ACCURACY, LOCATION_TIMEOUT);
                    startTimeout(LOCATION_TIMEOUT);
                }
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            // Set before notifying so that a timeout firing later does nothing; updates for this
            // handler stop after the first fix.
            this.locationReceived = true;
            this.locationListener.onLocationReceived(location);

            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }

        /**
         * new Handler() binds to the calling thread's looper, so this must run on a looper thread
         * such as the main thread. If the client is disconnected when the delay ends, the manager
         * disconnects and the receiver gets no callback.
         */
        private void startTimeout(long timeout) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (googleApiClient.isConnected()) {
                        // On timeout only this handler's request is removed; the shared client stays
                        // connected for the manager's own updates.
                        if (!locationReceived) {
                            stopLocationForListener(LocationHandler.this);
                            locationListener.onLocationTimeout();
                        }
                    } else {
                        disconnect();
                    }
                }
            }, timeout);
        }
    }
}
