package com.obsavo.intimradar.util;

import android.location.Address;

import com.obsavo.intimradar.communication.user.response.LocationPojo;

/**
 * A utility class for converting geocoder {@link Address} objects.
 */
public class AddressUtils {

    /**
     * Joins the address lines of the given address with ", ", for example
     * "Main Street 1, 1010 Vienna, Austria".
     *
     * @param address The address to convert, may be null
     * @return The address as one line, empty for a null address
     */
    public static String convertAddressToSimpleString(Address address) {
        StringBuilder builder = new StringBuilder();

        if (address != null) {
            // The upper bound is inclusive. The index is -1 when the address has no lines, so the
            // loop is then skipped and the result is empty.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // The separator goes before every line but the first, so there is never a leading
                // or trailing ", ".
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(address.getAddressLine(i));
            }
        }

        return builder.toString();
    }

    /**
     * Converts the given address into the location object of a user.
     *
     * @param address The picked address
     * @return The location with the address coordinates and the address as its name
     */
    public static LocationPojo convertAddressToLocation(Address address) {
        // Unlike convertAddressToSimpleString, this has no null check, so a null address fails on
        // getLatitude.
        LocationPojo location = new LocationPojo();
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        location.setLocationName(convertAddressToSimpleString(address));
        return location;
    }
}
