package com.obsavo.intimradar.notifications.request;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;

/**
 * Forwards the reply from marking notifications as read to a single callback. The reply model is
 * passed through whole.
 */
public class SetNotificationsReadResponseListener
        implements Response.Listener<UnreadNotificationsModel>, ErrorListener {

    private OnNotificationsReadSetCallback callback;

    /**
     * The callback must be non-null; neither handler checks for null.
     */
    public SetNotificationsReadResponseListener(OnNotificationsReadSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(UnreadNotificationsModel response) {
        callback.onNotificationsReadSet(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onSetNotificationsReadError(error);
    }

    public interface OnNotificationsReadSetCallback {
        void onNotificationsReadSet(UnreadNotificationsModel unreadNotificationsCount);

        void onSetNotificationsReadError(ErrorResponse errorResponse);
    }
}
