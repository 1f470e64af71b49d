/*
 * Builds the requests for account validation: a GET that fetches the validation code and a
 * multipart POST that uploads a validation image. Each method gets its full address by handing an
 * Endpoints constant to the injected EndpointUrls. The Endpoints enum keeps each relative path
 * together with its Volley method, so both live in one place. The code request is assembled
 * through UserRequestBuilder, while the image request is constructed directly as a
 * MultipartRequest. Both are returned to the caller.
 */
package com.obsavo.intimradar.communication.user.endpoints.validation;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.MultipartRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.response.AccountValidationResponse;
import com.obsavo.intimradar.communication.user.response.UserValidationImageResponse;
import com.google.inject.Inject;

public class ValidationEndpoint {

    @Inject
    private EndpointUrls endpointUrls;

    @Inject
    private UserAuthorizationService userAuthorizationService;

    /**
     * The request is account-bound via userAccountRequest(true).
     */
    public UserAwareRequest<?, AccountValidationResponse> getAccountValidationRequest(
            Response.Listener<AccountValidationResponse> listener,
            ErrorListener errorListener) {

        UserRequestBuilder<?, AccountValidationResponse> userRequestBuilder = UserRequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.VALIDATION_CODE);

        // Passing the Endpoints constant to method() gives the builder its RequestSpecification,
        // so GET comes from the enum instead of being repeated here. responseClass names the type
        // handed to the response listener.
        return userRequestBuilder.userAccountRequest(true)
        .url(url)
                .method(Endpoints.VALIDATION_CODE)
                .onError(errorListener)
                .onResponse(listener)
                .responseClass(AccountValidationResponse.class)
                .build();
        }

    /**
     * The error listener comes first here, unlike getAccountValidationRequest, where it follows
     * the response listener, so check argument order when calling.
     */
    public MultipartRequest<UserValidationImageResponse> getValidationImageRequest(ErrorListener errorListener,
                                                                                   Response.Listener<UserValidationImageResponse> responseListener,
                                                                                   Uri uri,
                                                                                   String partName) {
        String url = endpointUrls.buildUrlFor(Endpoints.VALIDATION_IMAGE);

        // Sent as a multipart POST; the image at the Uri goes in the part named partName.
        return new MultipartRequest<>(
                url,
                errorListener,
                responseListener,
                UserValidationImageResponse.class,
                uri,
                partName
        );
    }

    /**
     * Each constant pairs a path without host with the Request.Method int it is sent with. The
     * path is turned into a full URL by EndpointUrls.buildUrlFor.
     */
    public enum Endpoints implements RequestSpecification {
        VALIDATION_CODE("intim-radar/api/users/me/validation", Request.Method.GET),
        VALIDATION_IMAGE("intim-radar/api/users/me/validation/images", Request.Method.POST);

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
