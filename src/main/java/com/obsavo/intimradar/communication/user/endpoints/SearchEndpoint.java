/*
 * Builds GET requests for user search endpoints. The top, accounts and clubs shortcuts each pick
 * an Endpoints constant and pass it to getRequest. getRequest asks EndpointUrls for the URL,
 * sending the search parameters as the query part, then assembles a UserAwareRequest with
 * UserRequestBuilder and attaches the authorization service. Requests are returned unqueued; the
 * caller executes them and receives a UserSearchResponse or an error through the given listeners.
 */
package com.obsavo.intimradar.communication.user.endpoints;

import android.location.LocationManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.query.search.SearchUserParam;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class SearchEndpoint {

  @Inject
  private EndpointUrls endpointUrls;

  @Inject
  private UserAuthorizationService userAuthorizationService;

  @Inject
  private LocationManager locationManager;

  public JacksonRequest<?, UserSearchResponse> getTopGirlsRequest(ErrorListener errorListener, Response.Listener<UserSearchResponse> listener, SearchUserParam searchUserParam) {
    return getRequest(Endpoints.SEARCH_TOP, errorListener, listener, searchUserParam);
  }

  public JacksonRequest<?, UserSearchResponse> getAccountsRequest(ErrorListener errorListener, Response.Listener<UserSearchResponse> listener, SearchUserParam searchUserParam) {
    return getRequest(Endpoints.SEARCH, errorListener, listener, searchUserParam);
  }

  public JacksonRequest<?, UserSearchResponse> getClubsRequest(ErrorListener errorListener, Response.Listener<UserSearchResponse> listener, SearchUserParam searchUserParam) {
    return getRequest(Endpoints.SEARCH_CLUBS, errorListener, listener, searchUserParam);
  }

  /**
   * Public so callers can reach constants without a shortcut, such as SEARCH_MAP; the constant
   * supplies both the relative path and the HTTP method.
   */
  public JacksonRequest<?, UserSearchResponse> getRequest(Endpoints desiredData, ErrorListener errorListener,
                                                          Response.Listener<UserSearchResponse> listener, SearchUserParam searchUserParam) {
    final UserRequestBuilder<?, UserSearchResponse> requestBuilder = UserRequestBuilder.getBuilder();

    // The middle argument is null because none of these search paths take a path parameter; only
    // searchUserParam shapes the URL.
    String url = endpointUrls.buildUrlFor(desiredData, null, searchUserParam);
    // The request counts as a user account request only while a token is stored, so logged-out
    // users can still search.
    final UserAwareRequest<?, UserSearchResponse> request = requestBuilder.userAccountRequest(userAuthorizationService.isLoggedIn())
        .url(url)
        .method(desiredData)
        .onError(errorListener)
        .onResponse(listener)
        .responseClass(UserSearchResponse.class)
        .build();

    // Set after build() on every search request, whether or not a token is stored.
    request.setUserService(userAuthorizationService);
    return request;
  }


  /**
   * Relative paths paired with Volley method constants; each constant is handed to EndpointUrls
   * for the URL and to the builder's method() for the verb.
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

}
