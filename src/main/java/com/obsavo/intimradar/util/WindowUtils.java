package com.obsavo.intimradar.util;

import android.content.Context;
import android.os.Build;

/**
 * A utility class for retrieving window related resources.
 */
public class WindowUtils {

    /**
     * The method that will retrieve the color according to the color resource id. It uses a
     * compatible way in order to work for old versions.
     *
     * @param context The context used to access the resources
     * @param colorId The color resource identifier for the color being searched
     * @return The requested color
     */
    public static int getColor(Context context, int colorId) {
        // Same as ResourceUtils.getColor: API 23 and up use the theme-aware overload with a null
        // theme, older versions the deprecated form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColor(colorId, null)
                : context.getResources().getColor(colorId);
    }
}
