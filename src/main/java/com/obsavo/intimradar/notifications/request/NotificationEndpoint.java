package com.obsavo.intimradar.notifications.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestSpecification;
import com.obsavo.intimradar.communication.request.UserAwareRequest;
import com.obsavo.intimradar.communication.request.builder.UserRequestBuilder;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.notifications.FCMMessageModel;
import com.obsavo.intimradar.notifications.fcm.DeviceId;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;

/**
 * Builds the Volley requests for the notification endpoints. Every request is a user-account
 * request and gets the injected UserAuthorizationService before it is returned.
 */
public class NotificationEndpoint {

    @Inject
    private UserAuthorizationService userAuthorizationService;

    @Inject
    private EndpointUrls endpointUrls;

    /**
     * The returned request has no body and parses the reply as UnreadNotificationsModel.
     */
    public JacksonRequest<?, UnreadNotificationsModel> getUnreadNotificationsCountRequest(
            Response.Listener<UnreadNotificationsModel> responseListener, ErrorListener errorListener) {

        UserAwareRequest<?, UnreadNotificationsModel> request = UserRequestBuilder.<Void, UnreadNotificationsModel>getBuilder()
                .userAccountRequest(true)
                .method(Endpoints.GET_NOTIFICATIONS_UNREAD)
                .url(endpointUrls.buildUrlFor(Endpoints.GET_NOTIFICATIONS_UNREAD))
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(UnreadNotificationsModel.class)
                .build();

        // Each builder result needs the user service set by hand; build() alone does not attach
        // it.
        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * Uses the same path as the unread-count call, but with PUT, and expects the same
     * UnreadNotificationsModel back.
     */
    public JacksonRequest<?, UnreadNotificationsModel> getSetNotificationsReadRequest(
            Response.Listener<UnreadNotificationsModel> responseListener, ErrorListener errorListener) {

        UserAwareRequest<?, UnreadNotificationsModel> request = UserRequestBuilder.<Void, UnreadNotificationsModel>getBuilder()
                .userAccountRequest(true)
                .method(Endpoints.PUT_NOTIFICATIONS_READ)
                .url(endpointUrls.buildUrlFor(Endpoints.PUT_NOTIFICATIONS_READ))
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(UnreadNotificationsModel.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * The page query is passed as the third argument to buildUrlFor, with no model as the second.
     */
    public JacksonRequest<?, NotificationsResponse> getNotificationRequest(
            ErrorListener errorListener, Response.Listener<NotificationsResponse> responseListener,
            NotificationsParam notificationsParam) {

        // Here url() is set before method(), the reverse of the other builders; the order is not
        // relied on in this class.
        UserAwareRequest<?, NotificationsResponse> request = UserRequestBuilder.<Void, NotificationsResponse>getBuilder()
                .userAccountRequest(true)
                .url(endpointUrls.buildUrlFor(Endpoints.GET_NOTIFICATIONS, null, notificationsParam))
                .method(Endpoints.GET_NOTIFICATIONS)
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(NotificationsResponse.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * The FCM message model is passed to buildUrlFor as the second argument, and the body is
     * returned as a raw JsonNode so the caller can pick a concrete type later.
     */
    public JacksonRequest<?, JsonNode> getNotificationByIdRequest(FCMMessageModel notificationModel,
                                                                       Response.Listener<JsonNode> responseListener,
                                                                       ErrorListener errorListener) {

        UserAwareRequest<?, JsonNode> request = UserRequestBuilder.<Void, JsonNode>getBuilder()
                .userAccountRequest(true)
                .method(Endpoints.GET_NOTIFICATION_BY_ID)
                .url(endpointUrls.buildUrlFor(Endpoints.GET_NOTIFICATION_BY_ID, notificationModel, null))
                .onResponse(responseListener)
                .onError(errorListener)
                .responseClass(JsonNode.class)
                .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * Sends the DeviceId as the PUT body and expects a DeviceId in return.
     */
    public JacksonRequest<DeviceId, DeviceId> getSetNewFCMTokenRequest(DeviceId deviceId,
                                                                       Response.Listener<DeviceId> responseListener,
                                                                       ErrorListener errorListener) {

        UserAwareRequest<DeviceId, DeviceId> request =
                UserRequestBuilder.<DeviceId, DeviceId>getBuilder()
                        .userAccountRequest(true)
                        .method(Endpoints.SET_NEW_FCM_TOKEN)
                        .url(endpointUrls.buildUrlFor(Endpoints.SET_NEW_FCM_TOKEN))
                        .body(deviceId)
                        .onResponse(responseListener)
                        .onError(errorListener)
                        .responseClass(DeviceId.class)
                        .build();

        request.setUserService(userAuthorizationService);

        return request;
    }

    /**
     * Each constant pairs a relative path with a Volley method constant. GET_NOTIFICATIONS_UNREAD
     * and PUT_NOTIFICATIONS_READ share one path and differ only by method, so the method is part
     * of the identity.
     */
    public enum Endpoints implements RequestSpecification {
        GET_NOTIFICATIONS("intim-radar/api/users/me/notifications", Request.Method.GET),
        /**
         * The path ends in the literal segment "id" as written here.
         */
        GET_NOTIFICATION_BY_ID("intim-radar/api/users/me/notifications/id", Request.Method.GET),
        GET_NOTIFICATIONS_UNREAD("intim-radar/api/users/me/notifications/unread", Request.Method.GET),
        PUT_NOTIFICATIONS_READ("intim-radar/api/users/me/notifications/unread", Request.Method.PUT),
        SET_NEW_FCM_TOKEN("intim-radar/api/users/me/notifications/android", Request.Method.PUT);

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
