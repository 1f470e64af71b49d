/*
 * Builds Volley requests for an image gallery: uploading an image, listing the current user's or
 * another user's images page by page, deleting one image, and making one the profile picture. Most
 * getters resolve a URL from an Endpoints constant through EndpointUrls and set up a request
 * builder with that constant's HTTP method, listeners and response class. For the current user's
 * own data they also attach the injected UserAuthorizationService after build(). Upload instead
 * constructs a MultipartRequest directly. Requests are only returned, so the caller must submit
 * them, and the Guice-injected fields are null on an instance made with new.
 */
package com.obsavo.intimradar.communication.user.endpoints.gallery;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.MultipartRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.RequestBuilder;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.ImageIdPathParam;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class GalleryEndpoint {
    @Inject
    private EndpointUrls endpointUrls;

    @Inject
    private UserAuthorizationService userAuthorizationService;

    /**
     * USER_ME_UPLOAD_IMAGE and USER_ME_GET_IMAGES share one path and differ only in HTTP method.
     * Some paths contain userId or imageId as literal words, and the getters for those constants
     * pass a matching path-parameter object to buildUrlFor.
     */
    public enum Endpoints implements RequestSpecification {

        USER_BY_ID_GET_IMAGES("intim-radar/api/users/userId/images", Request.Method.GET),
        USER_ME_GET_IMAGES("intim-radar/api/users/me/images", Request.Method.GET),
        USER_ME_UPLOAD_IMAGE("intim-radar/api/users/me/images", Request.Method.POST),
        USER_ME_SET_PROFILE_IMAGE("intim-radar/api/users/me/images/imageId/profile", Request.Method.PUT),
        USER_ME_DELETE_IMAGE("intim-radar/api/users/me/images/imageId", Request.Method.DELETE);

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

    public MultipartRequest<Picture> getUploadImageRequest(
            final Response.Listener<Picture> responseListener,
            final ErrorListener errorListener,
            final Uri imageUri
    ) {
        // Uses the one-argument buildUrlFor overload, since this request passes neither path nor
        // query parameters.
        final String url = endpointUrls.buildUrlFor(Endpoints.USER_ME_UPLOAD_IMAGE);
        // Form field name handed to MultipartRequest alongside imageUri.
        final String imageFormName = "file";
        // Constructor order puts the error listener before the response listener, the reverse of
        // the builder calls; no UserAuthorizationService is set on this request.
        return new MultipartRequest<>(
                url,
                errorListener,
                responseListener,
                Picture.class,
                imageUri,
                imageFormName
        );
    }

    /**
     * Takes the error listener before the response listener, unlike the delete and profile-image
     * getters, so positional callers must match this order.
     */
    public JacksonRequest<?, Pictures> getMyImagesRequest(
            final PicturesPageQueryParam pageQueryParam,
            final ErrorListener errorListener,
            final Response.Listener<Pictures> responseListener
    ) {
        UserRequestBuilder<?, Pictures> requestBuilder = UserRequestBuilder.getBuilder();

        // Only a query parameter is given, because the path names me rather than an id.
        String url = endpointUrls.buildUrlFor(Endpoints.USER_ME_GET_IMAGES, null, pageQueryParam);
        UserAwareRequest<?, Pictures> request = requestBuilder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.USER_ME_GET_IMAGES)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(Pictures.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    public JacksonRequest<?, Pictures> getImagesByIdRequest(
            final DataByUserIdParam dataByUserIdParam,
            final PicturesPageQueryParam queryParam,
            final ErrorListener errorListener,
            final Response.Listener<Pictures> responseListener
    ) {
        // Uses the plain RequestBuilder, so neither a userAccountRequest flag nor a
        // UserAuthorizationService is set, unlike the other builder-based getters here.
        RequestBuilder<?, Pictures> requestBuilder = RequestBuilder.getBuilder();

        // The only getter passing both parameters: the user-id parameter goes in the path argument
        // and the page parameter in the query argument.
        String url = endpointUrls.buildUrlFor(Endpoints.USER_BY_ID_GET_IMAGES, dataByUserIdParam, queryParam);
        return requestBuilder
                .url(url)
                .method(Endpoints.USER_BY_ID_GET_IMAGES)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(Pictures.class)
                .build();
    }

    public JacksonRequest<?, Picture> getDeleteImageRequest(
            final Picture picture,
            final Response.Listener<Picture> responseListener,
            final ErrorListener errorListener
    ) {
        UserRequestBuilder<?, Picture> requestBuilder = UserRequestBuilder.getBuilder();

        // Only the passed Picture's id is used, wrapped as the path parameter.
        ImageIdPathParam imageIdPathParam = new ImageIdPathParam(picture.getId());
        String url = endpointUrls.buildUrlFor(Endpoints.USER_ME_DELETE_IMAGE, imageIdPathParam, null);
        UserAwareRequest<?, Picture> request = requestBuilder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.USER_ME_DELETE_IMAGE)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(Picture.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    public JacksonRequest<?, BaseUser> getSetProfileImageRequest(
            final Picture picture,
            final Response.Listener<BaseUser> responseListener,
            final ErrorListener errorListener
    ) {
        UserRequestBuilder<?, BaseUser> requestBuilder = UserRequestBuilder.getBuilder();

        // Uses the same id extraction as delete, but the response is parsed as BaseUser rather
        // than Picture, so the callback receives a user object.
        ImageIdPathParam imageIdPathParam = new ImageIdPathParam(picture.getId());
        String url = endpointUrls.buildUrlFor(Endpoints.USER_ME_SET_PROFILE_IMAGE, imageIdPathParam, null);
        UserAwareRequest<?, BaseUser> request = requestBuilder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.USER_ME_SET_PROFILE_IMAGE)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(BaseUser.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }
}
