// Stand-in for Google Maps (com.google.android.gms.maps), with only what this app uses: the options type of a
// MapView constructor (the stand-in has no options).
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
