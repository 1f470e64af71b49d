package com.obsavo.intimradar.util;

import android.content.Context;

/**
 * A utility class for converting dimensions.
 */
public class DimensionUtils {

    /**
     * Converts density-independent pixels into pixels of the current screen.
     *
     * @param dp      The value in dp
     * @param context The context whose display metrics are used
     * @return The value in pixels, rounded to the nearest integer
     */
    public static int dpToPx(int dp, Context context) {
        // For example, 10 dp at a density of 2.625 is 26.25, which rounds to 26 px. At density
        // 1.0, dp and px are equal.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
