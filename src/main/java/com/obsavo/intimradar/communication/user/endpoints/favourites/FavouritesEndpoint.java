/*
 * Builds ready-to-send Volley requests that add a user to the favourites list or fetch a page of
 * the current user's favourites. Each getter resolves a full URL from an Endpoints constant
 * through the injected EndpointUrls. It then configures a UserRequestBuilder with that constant's
 * HTTP method, listeners and response class, and attaches the injected UserAuthorizationService to
 * the built request. Requests are only returned, so the caller must submit them. Both fields are
 * filled by Guice field injection, so an instance created with new has them null.
 */
package com.obsavo.intimradar.communication.user.endpoints.favourites;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.AddFavouritePost;
import com.obsavo.intimradar.communication.user.response.AddFavouriteResponse;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.obsavo.intimradar.ui.fragments.favourites.FavouritesPageParam;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class FavouritesEndpoint {

    @Inject
    private EndpointUrls endpointUrls;

    @Inject
    private UserAuthorizationService userAuthorizationService;

    /**
     * Each constant pairs a relative path with a Volley Request.Method int; the getters pass the
     * constant itself to method(...), which reads both through RequestSpecification.
     */
    public enum Endpoints implements RequestSpecification {

        GET_FAVOURITES("intim-radar/api/users/me/favourites", Request.Method.GET),
        ADD_FAVOURITE("intim-radar/api/users/favourites", Request.Method.POST);

        private String url;
        private int method;

        Endpoints(final String url, final int method) {
            this.url = url;
            this.method = method;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public int getMethod() {
            return method;
        }
    }

    public JacksonRequest<AddFavouritePost, AddFavouriteResponse> getAddFavouriteRequest(
        final BaseUser favouriteUser,
        final Response.Listener<AddFavouriteResponse> responseListener,
        final ErrorListener errorListener
    ) {
        UserRequestBuilder<AddFavouritePost, AddFavouriteResponse> requestBuilder = UserRequestBuilder.getBuilder();
        // Both parameter arguments are null here; the favourite user's id travels in the POST body
        // instead of the URL.
        String url = endpointUrls.buildUrlFor(Endpoints.ADD_FAVOURITE, null, null);

        // getId() is unwrapped with get() and turned into text, so a user id of 42 is sent in the
        // body as "42".
        AddFavouritePost addFavouritePost = new AddFavouritePost(String.valueOf(favouriteUser.getId().get()));

        UserAwareRequest<AddFavouritePost, AddFavouriteResponse> request = requestBuilder
                .userAccountRequest(true)
                .method(Endpoints.ADD_FAVOURITE)
                .url(url)
                .body(addFavouritePost)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(AddFavouriteResponse.class)
                .build();

        // Attached after build(), because the builder chain shown takes no service; every
        // user-account getter in this class does the same.
        request.setUserService(userAuthorizationService);

        return request;
    }

    public JacksonRequest<?, UserSearchResponse> getFavouritesRequest(
        final FavouritesPageParam favouritesPageParam,
        final Response.Listener<UserSearchResponse> responseListener,
        final ErrorListener errorListener
    ) {
        UserRequestBuilder<?, UserSearchResponse> requestBuilder = UserRequestBuilder.getBuilder();

        // The page parameter goes in as the query argument, with no path parameter.
        String url = endpointUrls.buildUrlFor(Endpoints.GET_FAVOURITES, null, favouritesPageParam);
        UserAwareRequest<?, UserSearchResponse> request = requestBuilder
                .userAccountRequest(true)
                .method(Endpoints.GET_FAVOURITES)
                .url(url)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(UserSearchResponse.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }
}
