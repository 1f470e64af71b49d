// Stand-in for Google Play services location (com.google.android.gms.location), with only what this app
// calls: the settings of a location update request. The stand-in acts on the fastest interval only (the
// platform's minimum time between updates); priority, interval and expiry are accepted and not used (updates
// come from every platform provider there is; the app removes its one-shot listeners itself).
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long fastestInterval;

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
