// Stand-in for Google Play services (com.google.android.gms.common.api), with only what this app uses: the
// type of LocationServices.API, passed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public final class Api {

    public Api() {
    }
}
