package com.obsavo.intimradar.communication.user.query.search;

/**
 * Search query: a page plus the point to search around and the radius.
 */
public class SearchUserParam extends GenericPageQuery {

    private double longitude;

    private double latitude;

    private int radius;

    /**
     * Longitude comes before latitude here; both are doubles, so swapping them still compiles and
     * searches around the wrong point.
     */
    public SearchUserParam(int perPage, int page, double longitude, double latitude, int radius) {
        super(perPage, page);
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getRadius() {
        return radius;
    }
}
