package com.obsavo.intimradar.communication.marker.query;

import com.obsavo.intimradar.communication.user.query.search.SearchUserParam;

/**
 * Map marker query; the same keys as a user search.
 */
public class MarkerParam extends SearchUserParam {

    /**
     * Arguments go to the search query unchanged, with longitude before latitude.
     */
    public MarkerParam(int perPage, int page, double longitude, double latitude, int radius) {
        super(perPage, page, longitude, latitude, radius);
    }
}
