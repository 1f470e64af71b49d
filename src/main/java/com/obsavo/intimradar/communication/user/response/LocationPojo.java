/*
 * Mutable holder of a latitude, a longitude and a place name. All fields are primitives or a
 * String, so it can travel as a Serializable extra. Unset coordinates read 0.0 and an unset name
 * reads null.
 */
package com.obsavo.intimradar.communication.user.response;

import java.io.Serializable;

/**
 * A user's location; read from the server and sent back as given.
 */
public class LocationPojo implements Serializable {

    private double latitude;

    private double longitude;

    private String locationName;

    public LocationPojo() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
