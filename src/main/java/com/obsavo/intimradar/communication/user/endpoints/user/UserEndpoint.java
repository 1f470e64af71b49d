/*
 * Builds the requests for user account operations: login, logout, password reset, guest and pro
 * registration, reading or updating the current profile or its name, toggling the enabled flag,
 * and reading a user by id. Each method resolves a URL from an Endpoints constant through
 * EndpointUrls and passes the same constant to the builder as the method. It then wires the
 * caller's listeners and response class and returns the request unsent. Requests about the
 * signed-in user use UserRequestBuilder, with the authorization service attached after build.
 * Login, reset and registration use the plain RequestBuilder with neither. As a Guice singleton,
 * the class shares its injected services across all calls.
 */
package com.obsavo.intimradar.communication.user.endpoints.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.RequestBuilder;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.ResetPasswordBody;
import com.obsavo.intimradar.communication.user.body.SetEnabledRequestModel;
import com.obsavo.intimradar.communication.user.body.UserNameBody;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.ResetPasswordResponse;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserLoginModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Locale;

@Singleton
public class UserEndpoint {

    /**
     * Turns an Endpoints constant, with an optional path parameter object, into the URL string
     * given to the builder.
     */
    @Inject
    private EndpointUrls endpointUrls;

    /**
     * Attached to each signed-in-user request. It also decides whether the by-id lookup gets the
     * user-account flag and the service.
     */
    @Inject
    private UserAuthorizationService userAuthorizationService;

    /**
     * PUTs the given model and parses the response body as the same type, SetEnabledRequestModel.
     */
    public JacksonRequest<SetEnabledRequestModel, SetEnabledRequestModel> getPutEnabledRequest(
            SetEnabledRequestModel setEnabled, Response.Listener<SetEnabledRequestModel> listener,
            ErrorListener errorListener) {

        UserRequestBuilder<SetEnabledRequestModel, SetEnabledRequestModel> builder = UserRequestBuilder.getBuilder();

        // Both extra arguments are null here, as for every fixed /me path in this class.
        String url = endpointUrls.buildUrlFor(Endpoints.SET_ENABLED, null, null);

        UserAwareRequest<SetEnabledRequestModel, SetEnabledRequestModel> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.SET_ENABLED)
                .onResponse(listener)
                .onError(errorListener)
                .responseClass(SetEnabledRequestModel.class)
                .body(setEnabled)
                .build();

        // As in every user request here, the service goes onto the built request rather than
        // through the builder.
        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * GETs the same /me path that UPDATE_USER PUTs to. No body is set, hence the wildcard request
     * type.
     */
    public JacksonRequest<?, ProfileUser> getUserRequest(
            Response.Listener<ProfileUser> userResponseListener,
            ErrorListener errorListener) {

        UserRequestBuilder<?, ProfileUser> builder = UserRequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.GET_USER, null, null);

        UserAwareRequest<?, ProfileUser> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.GET_USER)
                .onResponse(userResponseListener)
                .onError(errorListener)
                .responseClass(ProfileUser.class)
                .build();

        request.setUserService(userAuthorizationService);

        return  request;
    }

    public JacksonRequest<?, ProfileUser> updateCurrentUser(
            ProfileUser profileUser,
            Response.Listener<ProfileUser> profileResponseListener,
            ErrorListener errorListener) {

        // The return type keeps a wildcard, but the builder is typed ProfileUser on both sides
        // because the profile is sent as the body and also read back as the response.
        UserRequestBuilder<ProfileUser, ProfileUser> builder = UserRequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.UPDATE_USER, null, null);

        UserAwareRequest<ProfileUser, ProfileUser> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.UPDATE_USER)
                .onResponse(profileResponseListener)
                .onError(errorListener)
                .body(profileUser)
                .responseClass(ProfileUser.class)
                .build();


        request.setUserService(userAuthorizationService);

       return request;
    }

    /**
     * Sends only a UserNameBody to the name sub-path instead of the whole profile, and parses the
     * reply as UserNameBody too.
     */
    public JacksonRequest<UserNameBody, UserNameBody> getUpdateUserNameRequest(
            UserNameBody userNameBody,
            Response.Listener<UserNameBody> profileResponseListener,
            ErrorListener errorListener) {

        UserRequestBuilder<UserNameBody, UserNameBody> builder = UserRequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.UPDATE_USER_NAME, null, null);

        UserAwareRequest<UserNameBody, UserNameBody> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.UPDATE_USER_NAME)
                .onResponse(profileResponseListener)
                .onError(errorListener)
                .body(userNameBody)
                .responseClass(UserNameBody.class)
                .build();


        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * Works signed in or out. Login state sets the user-account flag and, below, whether the
     * service is attached. When signed out, the request carries neither.
     */
    public JacksonRequest<?, ProfileUser> getUserByIdRequest(
            DataByUserIdParam getUserByIdParam,
            Response.Listener<ProfileUser> userResponseListener,
            ErrorListener errorListener) {

        UserRequestBuilder<?, ProfileUser> builder = UserRequestBuilder.getBuilder();

        // The DataByUserIdParam is passed as the path parameter argument, next to a template
        // ending in the literal userId segment.
        String url = endpointUrls
                .buildUrlFor(Endpoints.GET_USER_BY_ID, getUserByIdParam, null);

        UserAwareRequest<?, ProfileUser> request = builder
                .userAccountRequest(userAuthorizationService.isLoggedIn())
                .url(url)
                .method(Endpoints.GET_USER_BY_ID)
                .onResponse(userResponseListener)
                .onError(errorListener)
                .responseClass(ProfileUser.class)
                .build();

        // authorize the request only when a user is logged in
        if (userAuthorizationService.isLoggedIn()) {
            request.setUserService(userAuthorizationService);
        }

        // Only this request in the class sets this header. Its value is the default locale's
        // lowercase ISO language code, e.g. "de" when the default locale is German.
        request.addHeader("accept-language", Locale.getDefault().getLanguage());

        return request;
    }

    /**
     * Built with the plain RequestBuilder, so it carries neither the user-account flag nor the
     * authorization service. The login model is the body.
     */
    public JacksonRequest<UserLoginModel, AuthorizedResponse> getUserLoginRequest(
            UserLoginModel bindingModel,
            Response.Listener<AuthorizedResponse> authorizedResponseListener,
            ErrorListener errorListener) {

        RequestBuilder<UserLoginModel, AuthorizedResponse> builder = RequestBuilder.getBuilder();

        // The one-argument buildUrlFor overload is used where there is no path parameter object.
        String url = endpointUrls.buildUrlFor(Endpoints.LOGIN);

        return builder
                .url(url)
                .method(Endpoints.LOGIN)
                .body(bindingModel)
                .onError(errorListener)
                .onResponse(authorizedResponseListener)
                .responseClass(AuthorizedResponse.class)
                .build();
    }

    /**
     * Targets the same path as LOGIN with DELETE instead of POST. Unlike login, it is a
     * user-account request with the service attached.
     */
    public JacksonRequest<?, AuthorizedResponse> getUserLogoutRequest(
            Response.Listener<AuthorizedResponse> authorizedResponseListener,
            ErrorListener errorListener) {

        UserRequestBuilder<?, AuthorizedResponse> builder = UserRequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.LOGOUT);

        UserAwareRequest<?, AuthorizedResponse> request = builder
                .userAccountRequest(true)
                .url(url)
                .method(Endpoints.LOGOUT)
                .onResponse(authorizedResponseListener)
                .onError(errorListener)
                .responseClass(AuthorizedResponse.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * Built like login: plain builder, no user flag or service, a POST of the reset body, and the
     * reply parsed as ResetPasswordResponse.
     */
    public JacksonRequest<ResetPasswordBody, ResetPasswordResponse> getResetPasswordRequest(
            ResetPasswordBody resetPasswordBody,
            Response.Listener<ResetPasswordResponse> resetResponseListener,
            ErrorListener errorListener) {

        RequestBuilder<ResetPasswordBody, ResetPasswordResponse> builder = RequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(Endpoints.RESET_PASSWORD);

        return builder
                .url(url)
                .method(Endpoints.RESET_PASSWORD)
                .body(resetPasswordBody)
                .onResponse(resetResponseListener)
                .onError(errorListener)
                .responseClass(ResetPasswordResponse.class)
                .build();
    }

    /**
     * Pro and guest registration differ only in the Endpoints constant handed to the shared
     * helper. Both POST the same UserRegisterModel.
     */
    public JacksonRequest<?, AuthorizedResponse> getCreateProAccountRequest(
            UserRegisterModel registerModel,
            Response.Listener<AuthorizedResponse> authorizedResponseListener,
            ErrorListener errorListener) {
        return getCreateAccountRequest(Endpoints.CREATE_PRO_ACCOUNT, registerModel, authorizedResponseListener, errorListener);
    }

    public JacksonRequest<?, AuthorizedResponse> getCreateGuestAccountRequest(
            UserRegisterModel registerModel,
            Response.Listener<AuthorizedResponse> authorizedResponseListener,
            ErrorListener errorListener) {
        return getCreateAccountRequest(Endpoints.CREATE_GUEST_ACCOUNT, registerModel, authorizedResponseListener, errorListener);
    }

    /**
     * endpoint must be one of the create-account constants, because its URL and method are used as
     * given.
     */
    private JacksonRequest<?, AuthorizedResponse> getCreateAccountRequest(
            Endpoints endpoint,
            UserRegisterModel bindingModel,
            Response.Listener<AuthorizedResponse> authorizedResponseListener,
            ErrorListener errorListener) {
        // Registration uses the plain builder, as login does, so no user flag or authorization
        // service is set.
        RequestBuilder<UserRegisterModel, AuthorizedResponse> builder = RequestBuilder.getBuilder();

        String url = endpointUrls.buildUrlFor(endpoint);

        return builder
                .url(url)
                .method(endpoint)
                .body(bindingModel)
                .onError(errorListener)
                .onResponse(authorizedResponseListener)
                .responseClass(AuthorizedResponse.class)
                .build();
    }

    /**
     * Each constant pairs a path with a Volley method code, read back through
     * RequestSpecification. Paths repeat across LOGIN/LOGOUT and GET_USER/UPDATE_USER, so the
     * method alone tells those requests apart.
     */
    public enum Endpoints implements RequestSpecification {
        LOGIN("intim-radar/api/users/login", Request.Method.POST),
        LOGOUT("intim-radar/api/users/login", Request.Method.DELETE),
        RESET_PASSWORD("intim-radar/api/users/password-reset", Request.Method.POST),
        CREATE_GUEST_ACCOUNT("intim-radar/api/users/register", Request.Method.POST),
        CREATE_PRO_ACCOUNT("intim-radar/api/users/pro/register", Request.Method.POST),
        /**
         * The final segment is the literal userId, sent with the DataByUserIdParam from
         * getUserByIdRequest.
         */
        GET_USER_BY_ID("intim-radar/api/users/userId", Request.Method.GET),
        GET_USER("intim-radar/api/users/me", Request.Method.GET),
        UPDATE_USER("intim-radar/api/users/me", Request.Method.PUT),
        UPDATE_USER_NAME("intim-radar/api/users/me/name", Request.Method.PUT),
        SET_ENABLED("intim-radar/api/users/me/enable", Request.Method.PUT);

        /**
         * Both fields are set only by the constructor and never reassigned.
         */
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
