package com.obsavo.intimradar;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import replacementserver.ReplacementServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the replacement server runs on the port that res/values/base_url
 * names, once per test JVM, and waitUntil lets Volley's replies reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final int PORT = 8089;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole JVM, whichever Robolectric sandbox loads this class.
        if (System.getProperty("replacementserver.port") == null) {
            ReplacementServer.start(PORT);
            System.setProperty("replacementserver.port", String.valueOf(PORT));
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
