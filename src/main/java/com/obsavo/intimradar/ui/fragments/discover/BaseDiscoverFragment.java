/*
 * Builds the location-based search request used by discover tabs. getRequest packs the page and
 * the device coordinates into a SearchUserParam and asks the injected SearchEndpoint for the
 * endpoint the subclass picks. This fragment is passed as both listeners, so replies reach the
 * base class's onResponse and onErrorResponse.
 */
package com.obsavo.intimradar.ui.fragments.discover;

import android.location.Location;

import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint;
import com.obsavo.intimradar.communication.user.query.search.SearchUserParam;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.obsavo.intimradar.ui.fragments.accounts.BaseAccountsRecyclerViewFragment;
import com.google.inject.Inject;

public abstract class BaseDiscoverFragment extends BaseAccountsRecyclerViewFragment {

    @Inject
    private SearchEndpoint searchEndpoint;

    @Override
    public JacksonRequest<?, UserSearchResponse> getRequest(int page, Location location) {
        // Without a location both coordinates stay 0, so the search is still sent, at 0,0, rather
        // than skipped.
        double longitude = 0;
        double latitude = 0;

        if(location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        SearchUserParam searchUserParam = new SearchUserParam(50, page, longitude, latitude, 10000);

        return searchEndpoint.getRequest(getEndpointEnum(), this, this, searchUserParam);
    }

    /**
     * Each concrete tab returns the search endpoint it queries.
     */
    protected abstract SearchEndpoint.Endpoints getEndpointEnum();
}
