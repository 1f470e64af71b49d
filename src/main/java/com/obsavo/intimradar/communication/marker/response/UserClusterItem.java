/*
 * A user from the marker search that can be placed on a map cluster. Its position comes from the
 * user's stored latitude and longitude.
 */
package com.obsavo.intimradar.communication.marker.response;

import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class UserClusterItem extends BaseUser implements ClusterItem {


    @Override
    public LatLng getPosition() {
        // A missing location throws instead of returning a position.
        LocationPojo location = getLocation().get();
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

}
