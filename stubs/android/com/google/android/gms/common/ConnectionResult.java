// Stand-in for Google Play services (com.google.android.gms.common), with only what this app uses: the type
// handed to GoogleApiClient.OnConnectionFailedListener. The stand-in client never fails to connect.
package com.google.android.gms.common;

/**
 * Carries no error code, unlike the real ConnectionResult.
 */
public class ConnectionResult {
}
