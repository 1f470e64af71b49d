package com.obsavo.intimradar.notifications.request;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;

/**
 * Unwraps the unread-count reply so the callback gets only the int count, not the model.
 */
public class UnreadNotificationsCountResponseListener implements Response.Listener<UnreadNotificationsModel>, ErrorListener {

    private OnUnreadNotificationsCheckedCallback callback;

    public UnreadNotificationsCountResponseListener(OnUnreadNotificationsCheckedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(UnreadNotificationsModel response) {
        // Throws NullPointerException if the response model is null.
        callback.onUnreadNotificationsChecked(response.getNumberOfUnReadNotifications());
    }

    @Override
    public void onErrorResponse(ErrorResponse error) {
        callback.onUnreadNotificationsCheckError(error);
    }

    public interface OnUnreadNotificationsCheckedCallback {
        void onUnreadNotificationsChecked(int unreadNotificationsCount);

        void onUnreadNotificationsCheckError(ErrorResponse errorResponse);
    }
}
