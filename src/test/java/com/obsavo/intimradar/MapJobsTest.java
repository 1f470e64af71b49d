/*
 * Exercises the map tab end to end against the test server. place registers a paid, enabled pro
 * user at given coordinates. deviceAt sets the last GPS fix on the shadow location manager.
 * openMap grants or denies location, opens the tab and captures the GoogleMap into the map field
 * through getMapAsync. The tests then assert on markers found by position, on the camera target
 * and its zoom of 18, on the radial menu views added to the content root, and on the activities
 * and dialogs the map starts. Each test instance draws its own coordinates, so users placed by
 * other tests stay out of its searches.
 */
package com.obsavo.intimradar;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.ProfileActivity;
import com.obsavo.intimradar.communication.marker.response.UserClusterItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapJobsTest extends AppTest {

    /** Each test works around a spot of its own in the South Pacific, away from the users other tests place. */
    private final double lat = -30 - (System.nanoTime() / 1000 % 10000) / 1000d;
    private final double lon = -140 + (System.nanoTime() / 1000 % 7001) / 1000d;
    private MainActivity activity;
    private GoogleMap map;

    /** A pro user at the given spot, paid and online, so that the map search finds her. */
    private static long place(double latitude, double longitude) throws Exception {
        // The user is registered through the pro endpoint and given birth date 0 and a location.
        // Locale.US keeps %f's decimal separator a dot, as JSON requires, and %f's six decimals
        // keep offsets as small as 0.00005.
        String token = register("pro/register", newEmail(), "Placed", false).get("sessionToken").asText();
        JsonNode me = api("PUT", "users/me", token, String.format(Locale.US,
                "{\"dateOfBirth\":0,\"location\":{\"latitude\":%f,\"longitude\":%f}}", latitude, longitude));
        long id = me.get("id").asLong();
        markPaid(id, 5);
        api("PUT", "users/me/enable", token, "{\"enabled\":true}");
        return id;
    }

    private static void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // The fix is set as the GPS provider's last known location, which is what the map reads
        // when it opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the app, opens the map tab and waits for its map. */
    private void openMap(boolean locationGranted) throws Exception {
        if (locationGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.radioButtonMap).performClick();
        waitUntil(() -> true);
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(googleMap -> map = googleMap);
        // getMapAsync hands the map over in a callback, so the test waits until the field is set
        // before any test uses map.
        waitUntil(() -> map != null);
    }

    private Marker markerAt(double latitude, double longitude) {
        for (Marker marker : map.getMarkers()) {
            // Positions match within 1e-5 degrees, about a metre of latitude. The smallest offset
            // the tests use, 0.00005, is larger, so neighbouring users are not confused.
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-5 && Math.abs(marker.getPosition().longitude - longitude) < 1e-5) {
                return marker;
            }
        }
        return null;
    }

    private void assertCameraAt(double latitude, double longitude) {
        LatLng target = map.getCameraPosition().target;
        assertEquals(latitude, target.latitude, 1e-6);
        assertEquals(longitude, target.longitude, 1e-6);
        // The camera tests expect a centred map at exactly zoom 18.
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void theMapTabShowsMarkersForTheUsersNearTheCameraOnly() throws Exception {
        // One user is placed 0.0003° north of the device, about 33 m, and another 0.5° north,
        // about 55 km. Only the near one may get a marker.
        place(lat + 0.0003, lon);
        place(lat + 0.5, lon);
        deviceAt(lat, lon);
        openMap(true);
        waitUntil(() -> markerAt(lat + 0.0003, lon) != null);
        assertCameraAt(lat, lon);
        assertEquals(null, markerAt(lat + 0.5, lon));
    }

    @Test
    public void aSmallClusterOpensTheRadialMenuAndAnAvatarOpensThatProfile() throws Exception {
        long first = place(lat + 0.0001, lon);
        // A second user a few metres east of the first forms the small cluster. Clicking the
        // marker at the first user's position should add two views to the content root and show
        // the radial menu anchor.
        place(lat + 0.0001, lon + 0.00005);
        deviceAt(lat, lon);
        openMap(true);
        waitUntil(() -> markerAt(lat + 0.0001, lon) != null);
        View anchor = activity.findViewById(R.id.radialMenuAnchor);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        map.clickMarker(markerAt(lat + 0.0001, lon));
        waitUntil(() -> content.getChildCount() == before + 2);
        assertEquals(View.VISIBLE, anchor.getVisibility());

        // The first added view holds an avatar. Tapping it must start ProfileActivity with the
        // first placed user as the "user" extra.
        content.getChildAt(before).findViewById(R.id.circularImageViewMarker).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(first, (long) ((UserClusterItem) profile.getSerializableExtra("user")).getId().get());
    }

    @Test
    public void theMyLocationButtonMovesTheCameraToTheDeviceLocation() throws Exception {
        deviceAt(lat, lon);
        openMap(true);
        // Waits for the camera to centre on the starting fix before moving the device one degree
        // away, so the button's move can be told apart from the start-up move.
        waitUntil(() -> map.getCameraPosition().zoom == 18f);
        deviceAt(lat + 1, lon + 1);
        activity.findViewById(R.id.imageButton).performClick();
        waitUntil(() -> true);
        assertCameraAt(lat + 1, lon + 1);
    }

    @Test
    public void afterTheFirstFixTimesOutTheMyLocationButtonStillMovesToTheNextFix() throws Exception {
        openMap(true);
        // No location yet: the map's first fetch waits ten seconds for a fix, then times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After the timeout, a tap on the button followed by a simulated fix, which
        // simulateLocation delivers to registered listeners, must still bring the camera to that
        // fix.
        activity.findViewById(R.id.imageButton).performClick();
        waitUntil(() -> true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil(() -> map.getCameraPosition().zoom == 18f);
        assertCameraAt(lat, lon);
    }

    @Test
    public void anAddressPickedInTheSearchMovesTheCameraThere() throws Exception {
        // A user placed 0.0001° north of the address point gets a marker once the camera has moved
        // there, so waiting for that marker also waits for the pick to take effect.
        place(lat + 2.0001, lon);
        deviceAt(lat, lon);
        openMap(true);
        waitUntil(() -> map.getCameraPosition().zoom == 18f);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Main Street 1");
        address.setLatitude(lat + 2);
        address.setLongitude(lon);
        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewSearch);
        // The adapter's private "geocoder" field is read by reflection, and its shadow is primed
        // to answer with the one address.
        shadowOf(ReflectionHelpers.<android.location.Geocoder>getField(search.getAdapter(), "geocoder"))
                .setFromLocation(Collections.singletonList(address));
        search.requestFocus();
        search.setText("Main");
        // The text change starts filtering, and the wait lasts until the single suggestion is in
        // the adapter.
        waitUntil(() -> search.getAdapter().getCount() == 1);
        // The row the drop-down shows for the suggestion; a tap on it picks the address.
        search.getAdapter().getView(0, null, null).performClick();
        waitUntil(() -> markerAt(lat + 2.0001, lon) != null);
        assertCameraAt(lat + 2, lon);
        // After the pick, the search field shows the chosen address line.
        assertEquals("Main Street 1", search.getText().toString());
    }

    @Test
    public void withLocationDeniedTheMyLocationButtonOffersTheAppSettings() throws Exception {
        // Both fine and coarse location are denied, so the button is expected to show the alert
        // with locationAlertDialogMessage instead of moving the camera.
        openMap(false);
        activity.findViewById(R.id.imageButton).performClick();
        waitUntil(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.locationAlertDialogMessage),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Clears earlier starts, so the next started activity is the one the positive button
        // launches and not one queued while the activity came up.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent opens the app details page, with data "package:" followed by the
        // app's package name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
