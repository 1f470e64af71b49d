// Stand-in for Google Maps (com.google.android.gms.maps), with only what this app uses: the callback of
// getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
