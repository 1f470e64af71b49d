package com.obsavo.intimradar;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.communication.user.auth.AuthorizationTokenManager;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import replacementserver.ReplacementServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement server runs on the port that the string base_url
 * names, once per test JVM, and waitUntil lets Volley's replies reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Key of the System property that holds the running server; the value is kept as Object
     * because markPaid reaches it only by reflection.
     */
    private static final String SERVER = "replacementserver";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final AtomicInteger USERS = new AtomicInteger();
    private static int port;

    @Before
    public void startServer() {
        // Set on every test, not only when the server starts: each sandbox has its own copy of
        // this static field, and api() builds its URL from it.
        port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        // One server for the whole JVM, whichever Robolectric sandbox (class loader) loads this class.
        if (System.getProperties().get(SERVER) == null) {
            System.getProperties().put(SERVER, ReplacementServer.start(port));
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Volley delivers replies by posting to the main looper, so the condition is checked
            // only after that queue has run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so waitUntil(() -> true) just idles the
            // looper once and returns.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A call straight to the replacement server, for what a test starts from. */
    public static JsonNode api(String method, String path, String token, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/intim-radar/api/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Status 400 and above is read from the error stream, so error bodies are parsed as JSON
        // instead of getInputStream throwing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JSON.readTree(in);
        }
    }

    /** A new e-mail address, so that each test has accounts of its own. */
    public static String newEmail() {
        return "user" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
    }

    /** Registers an account on the server: "register" for a guest, "pro/register" for a pro. */
    public static JsonNode register(String path, String email, String name, boolean club) throws IOException {
        return api("POST", "users/" + path, null, JSON.createObjectNode().put("email", email).put("password", "secret1")
                .put("name", name).put("dateOfBirth", 0).put("club", club).toString());
    }

    /** Stores the session the way the app does after logging in. */
    public static void logIn(JsonNode authorized) {
        AuthorizationTokenManager tokenManager = new AuthorizationTokenManager(RuntimeEnvironment.getApplication());
        tokenManager.setSessionToken(authorized.get("sessionToken").asText());
        tokenManager.setUserType(AuthorizedResponse.UserType.valueOf(authorized.get("userType").asText()));
    }

    /** Opens the profile tab of the running app and waits until the own profile has loaded its user. */
    public static MyProfileFragment openProfile(MainActivity activity) throws Exception {
        activity.findViewById(R.id.radioButtonProfile).performClick();
        // A one-element array, so that the lambda can set the result.
        MyProfileFragment[] profile = new MyProfileFragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a visible instance counts, as other instances may stay in the fragment
                // manager.
                if (fragment instanceof MyProfileFragment && fragment.isVisible()) {
                    profile[0] = (MyProfileFragment) fragment;
                }
            }
            return profile[0] != null && profile[0].getBinding().getUser() != null;
        });
        return profile[0];
    }

    /** The test's own call that marks a user paid; the app's payment flow never does. */
    public static void markPaid(long userId, int days) throws Exception {
        Object server = System.getProperties().get(SERVER);
        // The server may come from another sandbox's class loader, so its method is called by
        // reflection rather than through a cast.
        server.getClass().getMethod("markPaid", long.class, int.class).invoke(server, userId, days);
    }
}
