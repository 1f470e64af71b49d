package com.obsavo.intimradar.notifications.request;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Adapts a Volley success and error pair into one callback with a raw JsonNode, so the caller
 * decides the concrete notification type.
 */
public class NotificationResponseListener implements Response.Listener<JsonNode>, ErrorListener {

    private NotificationResponseCallback callback;

    /**
     * The callback is stored as given; it must be non-null before either response arrives.
     */
    public NotificationResponseListener(NotificationResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JsonNode response) {
        callback.onNotificationResponse(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onNotificationResponseError(error);
    }

    /**
     * Interface for callbacks when a notification is retrieved.
     */
    public interface NotificationResponseCallback {

        void onNotificationResponse(JsonNode response);

        void onNotificationResponseError(ErrorResponse error);
    }
}
