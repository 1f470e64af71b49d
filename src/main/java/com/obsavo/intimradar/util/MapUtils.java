package com.obsavo.intimradar.util;

import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;

/**
 * A utility class for map calculations.
 */
public class MapUtils {

    private static final double METERS_IN_KILOMETER = 1000;

    /**
     * Calculates the radius of the circle around the centre of the visible map region that covers
     * the whole region: half of its diagonal.
     *
     * @param visibleRegion The region the map camera shows
     * @return The radius in kilometres
     */
    public static double calculateVisibleRadius(VisibleRegion visibleRegion) {
        // farLeft and nearRight are opposite corners, so half this diagonal reaches every corner
        // from the centre. For example, a 10,000 m diagonal gives 5.0 km.
        double diagonal = SphericalUtil.computeDistanceBetween(visibleRegion.farLeft, visibleRegion.nearRight);
        return diagonal / 2 / METERS_IN_KILOMETER;
    }
}
