/*
 * Creates Volley requests for the user marker search endpoints. Each search parameter object
 * becomes query parameters through EndpointUrls. The login state of UserAuthorizationService
 * decides whether the request is a user-account request, and the service is attached to the built
 * request afterwards.
 */
package com.obsavo.intimradar.communication.marker;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.marker.query.MarkerParam;
import com.obsavo.intimradar.communication.marker.response.GetMarkersResponse;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.google.inject.Inject;

public class MarkerEndpoint {

    @Inject
    private EndpointUrls endpointUrls;

    @Inject
    private UserAuthorizationService userAuthorizationService;

    @Inject
    private LocationManager locationManager;

    /**
     * Relative paths and HTTP methods; EndpointUrls joins each path to the configured base URL.
     */
    public enum Endpoints implements RequestSpecification {
        SEARCH_MAP("intim-radar/api/users/search/map", Request.Method.GET),
        SEARCH_CLUBS("intim-radar/api/users/search/clubs", Request.Method.GET),
        SEARCH_TOP("intim-radar/api/users/search/top", Request.Method.GET),
        SEARCH("intim-radar/api/users/search", Request.Method.GET);

        private String url;
        private int method;

        Endpoints(String url, int method) {
            this.url = url;
            this.method = method;
        }

        @Override
        public int getMethod() {
            return method;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * Builds a GET for SEARCH_MAP with no path parameters; a null searchParam gives a URL without
     * a query string. The request is returned without being sent.
     */
    public JacksonRequest<?, GetMarkersResponse> getMapMarkersRequest(final ErrorListener errorListener,
                                                                 final Response.Listener<GetMarkersResponse> listener,
                                                                 final MarkerParam searchParam) {

        UserAwareRequest<?, GetMarkersResponse> request = UserRequestBuilder.<Void, GetMarkersResponse>getBuilder()
                .userAccountRequest(userAuthorizationService.isLoggedIn())
                .url(endpointUrls.buildUrlFor(Endpoints.SEARCH_MAP, null, searchParam))
                .method(Endpoints.SEARCH_MAP)
                .onError(errorListener)
                .onResponse(listener)
                .responseClass(GetMarkersResponse.class)
                .build();

        // Set after build because the builder takes only the login flag, not the service.
        request.setUserService(userAuthorizationService);

        return request;
    }
}
