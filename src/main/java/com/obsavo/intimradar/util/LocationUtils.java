package com.obsavo.intimradar.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Locale;

/**
 * A utility class for locations: permissions, conversions, distances and directions.
 */
public class LocationUtils {

    /**
     * SphericalUtil returns distances in metres, so this turns them into kilometres.
     */
    private static final double METERS_IN_KILOMETER = 1000;

    /**
     * Checks whether the application may read the device location, coarse or fine.
     *
     * @param context The current context
     * @return true when either location permission is granted
     */
    public static boolean hasLocationPermissions(Context context) {
        // Either grant is enough, since a coarse-only grant still yields a location.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formats the distance between the two points for display: whole metres below one kilometre
     * ("350 m"), otherwise kilometres with one decimal ("12.4 km").
     *
     * @param from The start point, may be null
     * @param to   The location of a user, may be null
     * @return The formatted distance, empty when either point is unknown
     */
    public static String calculateDistance(LatLng from, LocationPojo to) {
        // This returns an empty string, never null, when a point is missing.
        if (from == null || to == null) {
            return "";
        }

        // This is the great-circle distance on a spherical earth, in metres.
        double meters = SphericalUtil.computeDistanceBetween(from, baseUserLocationToLatLng(to));

        // For example, 350.4 m gives "350 m", and 12,430 m gives "12.4 km".
        if (meters < METERS_IN_KILOMETER) {
            return String.format(Locale.getDefault(), "%d m", Math.round(meters));
        }

        // The default locale sets the decimal separator for display, so a German device shows
        // "12,4 km".
        return String.format(Locale.getDefault(), "%.1f km", meters / METERS_IN_KILOMETER);
    }

    /**
     * Converts the location of a user into map coordinates.
     *
     * @param location The location of a user
     * @return The coordinates of the location
     */
    public static LatLng baseUserLocationToLatLng(LocationPojo location) {
        // There is no null check here, unlike locationToLatLng. A null location fails on
        // getLatitude.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Converts a device location into map coordinates.
     *
     * @param location The device location, may be null
     * @return The coordinates of the location, or null for a null location
     */
    public static LatLng locationToLatLng(Location location) {
        if (location == null) {
            return null;
        }

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Builds the intent that shows the destination in a maps application, from where the user can
     * start the navigation.
     *
     * @param dest         The destination
     * @param locationName The label of the destination, may be null
     * @return The intent for a maps application
     */
    public static Intent getDirectionsIntent(LatLng dest, String locationName) {
        // Coordinates always use a dot as the decimal separator, whatever the device locale.
        String coordinates = String.format(Locale.US, "%f,%f", dest.latitude, dest.longitude);
        // The label goes in parentheses after the coordinates, as in "48.2,16.3(Label)". A null
        // name gives a bare coordinate query.
        String query = locationName == null ? coordinates : coordinates + "(" + locationName + ")";

        // The part before "?" centres the map, and q places the labelled marker. Uri.encode
        // escapes the whole query, including the parentheses, commas and any characters in the
        // label.
        Uri uri = Uri.parse("geo:" + coordinates + "?q=" + Uri.encode(query));
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
