package com.obsavo.intimradar.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.obsavo.intimradar.R;

/**
 * A utility class that is used for manipulating commonly used resources through one utility class
 */
public class ResourceUtils {

    /**
     * The method that retrieves a character's respective color. The colors are defined in resources
     * as a color array
     *
     * @param context The current application context
     * @param c       The character for which the color will be retrieved
     * @return A vibrant color that someone could use to generate an avatar image
     */
    public static int getAlphabetColor(Context context, char c) {
        // The array is expected to hold one color per letter A to Z, followed by at least one
        // fallback color at the end.
        int[] colors = context.getResources().getIntArray(R.array.alphabetColors);
        int color;

        char upperCaseValue = Character.toUpperCase(c);
        // For example 'C' gives position 2; digits and symbols give negative or large positions.
        int position = upperCaseValue - 'A';

        // Letters outside the array's range fall back to the last color
        if (Character.isLetter(upperCaseValue) && position >= 0 && position < colors.length) {
            color = colors[position];
        } else {
            color = colors[colors.length - 1];
        }

        return color;
    }

    /**
     * The method that gets the color resource. Does it with a safe way for Android versions lower than
     * version M
     *
     * @param context The current application context
     * @param id      The resource id of the color
     * @return The specified color integer
     */
    public static int getColor(Context context, int id) {
        Resources resources = context.getResources();
        // The two-argument form applies no theme by passing null and exists only from API 23;
        // older versions use the deprecated one-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? resources.getColor(id, null) : resources.getColor(id);
    }

    /**
     * The method that gets the drawable resource. Does it with a safe way for Android versions lower
     * than version L
     *
     * @param context The current application context
     * @param id      The resource id of the drawable
     * @return The specified drawable, can be null if no such drawable resource is found
     */
    public static Drawable getDrawable(Context context, int id) {
        Resources resources = context.getResources();

        Drawable drawable = null;

        try {
            drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? resources.getDrawable(id, null)
                    : resources.getDrawable(id);
        } catch (Resources.NotFoundException ignored) {

        }

        return drawable;
    }

    /**
     * The method that gets the dimension resource in float format. Unlike the pixel size variants,
     * the value is not rounded to an integer.
     *
     * @param context The current application context
     * @param id      The dimension integer resource id
     * @return The dimension value in float format
     */
    public static float getDimension(Context context, int id) {
        Resources resources = context.getResources();
        return resources.getDimension(id);
    }
}
