/*
 * Tests how notifications reach the user: listed in the notifications tab, and posted as system
 * notifications when a push message names a notification. It also tests when a refreshed push
 * token reaches the server. commentedUser and uploadPicture make the server create a notification
 * through its API. startService resolves, from the manifest, the app's service for a push-library
 * action and runs it under Robolectric. deviceId reads back, by reflection, the device id that the
 * server object kept in the system properties holds for a user.
 */
package com.obsavo.intimradar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.databinding.ActivityMainBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationJobsTest extends AppTest {

    /** A pro account with a comment by another user on its profile; returns its login reply. */
    private JsonNode commentedUser() throws Exception {
        JsonNode me = register("pro/register", newEmail(), "Anna", false);
        // The pro user's id is read from users/me. A second, guest account then posts the comment
        // that gives the pro user her notification.
        long myId = api("GET", "users/me", token(me), null).get("id").asLong();
        String other = token(register("register", newEmail(), "Bella", false));
        api("POST", "users/" + myId + "/comments", other, "{\"text\":\"Hello there\"}");
        return me;
    }

    private static String token(JsonNode authorized) {
        // The session token from a register or login reply, used as the Authorization value for
        // api calls.
        return authorized.get("sessionToken").asText();
    }

    @Test
    public void theTabListsANewCommentNotificationMarksItReadAndTheBadgeGoes() throws Exception {
        JsonNode me = commentedUser();
        logIn(me);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findBinding starts at the tab bar's radio group and returns the activity binding that
        // holds the unread-notifications flag.
        ActivityMainBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.radioGroupTabBar));
        // The flag must turn true from the server's unread count before the tab is opened.
        waitUntil(binding::getHasUnreadNotifications);

        activity.findViewById(R.id.radioButtonNotifications).performClick();
        waitUntil(() -> true);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerViewNotifications);
        // Opening the tab must both load the single notification and clear the unread flag.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && !binding.getHasUnreadNotifications());
        // Rows exist only after a layout pass, so the list is measured with unspecified specs and
        // laid out at 480x800 before its first child is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        String text = ((TextView) list.getChildAt(0).findViewById(R.id.textViewNotificationMessage)).getText().toString();
        assertTrue(text, text.contains("Bella") && text.contains("Hello there"));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.textViewNotificationTime)).getText().length() > 0);
        // Viewing the list must also bring the server's unread count to zero.
        assertEquals(0, api("GET", "users/me/notifications/unread", token(me), null).get("numberOfUnReadNotifications").asInt());
    }

    @Test
    public void aPushMessageWithTheNotificationIdPostsASystemNotificationThatOpensMain() throws Exception {
        JsonNode me = commentedUser();
        logIn(me);
        // The id of the first listed notification becomes the "notification_id" extra of the
        // simulated push message.
        String id = api("GET", "users/me/notifications", token(me), null).get("data").get(0).get("id").asText();

        startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("notification_id", id));
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        waitUntil(() -> notifications.size() == 1);
        Notification posted = notifications.getAllNotifications().get(0);
        assertTrue(shadowOf(posted).getContentText().toString().contains("Bella"));
        // The notification's content intent must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushForAnApprovedPicturePostsASystemNotificationWithThePictureAsItsIcon() throws Exception {
        JsonNode me = register("pro/register", newEmail(), "Anna", false);
        logIn(me);
        // Here the notification comes from the picture's approval, not from a comment.
        uploadPicture(token(me));
        String id = api("GET", "users/me/notifications", token(me), null).get("data").get(0).get("id").asText();

        startService(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("notification_id", id));
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Memory is collected while the picture loads, as it may be on a device; the clock moves
        // on for the image loader's delayed batch of results.
        waitUntil(() -> {
            System.gc();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return notifications.size() == 1;
        });
        assertNotNull(notifications.getAllNotifications().get(0).getLargeIcon());
    }

    /** A small JPEG uploaded to the pro user's gallery; the server approves it at once and notifies her. */
    private static void uploadPicture(String token) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40x30 RGB image, all black since a new BufferedImage is zero-filled, encoded as a JPEG
        // in memory.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        HttpURLConnection connection = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.base_url) + "intim-radar/api/users/me/images").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", token);
        // The body is multipart with the boundary "b": one "file" part named a.jpg, closed by
        // "--b--". ISO-8859-1 writes the header text one byte per character.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.write(jpeg.toByteArray());
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        // Reading the response code sends the request; anything other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void aRefreshedTokenReachesTheServerOnlyWhileLoggedIn() throws Exception {
        JsonNode me = register("register", newEmail(), "Guest", false);
        long myId = api("GET", "users/me", token(me), null).get("id").asLong();
        // While logged out, the refreshed token must not be sent, so the server still has no
        // device id for the user.
        FirebaseInstanceId.getInstance().setToken("token-logged-out");
        refreshToken();
        assertNull(deviceId(myId));

        logIn(me);
        FirebaseInstanceId.getInstance().setToken("token-logged-in");
        refreshToken();
        // After login, the refresh reaches the server asynchronously, so the test waits. The
        // stored id only has to contain the token.
        waitUntil(() -> deviceId(myId) != null);
        assertTrue(deviceId(myId), deviceId(myId).contains("token-logged-in"));
    }

    private void refreshToken() throws Exception {
        startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT));
        waitUntil(() -> true);
    }

    /** Starts the app's service that the manifest names for the intent's action, as the push library would. */
    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own services. If none matches, resolveService
        // returns null and the next line throws.
        ResolveInfo service = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
        // The service class named in the manifest is loaded and built with the same intent.
        // startCommand passes flags 0 and start id 1.
        Robolectric.buildService((Class<? extends Service>) Class.forName(service.serviceInfo.name), intent).create().startCommand(0, 1);
    }

    private static String deviceId(long userId) throws Exception {
        Object server = System.getProperties().get("replacementserver");
        // deviceId(long) is called by reflection on the object stored under the
        // "replacementserver" system property.
        return (String) server.getClass().getMethod("deviceId", long.class).invoke(server, userId);
    }
}
