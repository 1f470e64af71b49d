package com.obsavo.intimradar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obsavo.intimradar.activities.MainActivity;

/**
 * A utility class for starting the main screen of the application.
 */
public class ActivityUtils {

    /**
     * Builds the intent that opens {@link MainActivity} as the only screen of a new task, so the
     * back stack (login, registration, settings) is cleared.
     *
     * @param context The context that starts the main screen
     * @return The intent for the main screen
     */
    public static Intent getClearMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so dropping either flag leaves the
        // earlier screens on the back stack underneath the main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Opens the main screen with a cleared back stack, which also finishes the calling activity.
     *
     * @param activity The activity that leaves for the main screen
     */
    public static void startMainAfterLogin(Activity activity) {
        // No finish() call is needed here, because the cleared task removes the calling activity
        // as well.
        activity.startActivity(getClearMainIntent(activity));
    }
}
