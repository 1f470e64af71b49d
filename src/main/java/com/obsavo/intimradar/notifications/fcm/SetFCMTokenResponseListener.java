/*
 * Adapts a Volley success listener and the app's ErrorListener to one OnFCMTokenSetCallback,
 * forwarding the DeviceId or ErrorResponse unchanged.
 */
package com.obsavo.intimradar.notifications.fcm;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;

public class SetFCMTokenResponseListener implements Response.Listener<DeviceId>, ErrorListener {

    private OnFCMTokenSetCallback callback;

    public SetFCMTokenResponseListener(final OnFCMTokenSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final DeviceId response) {
        callback.onFCMTokenSet(response);
    }

    @Override
    public void onErrorResponse(final ErrorResponse error) {
        callback.onSetFCMTokenError(error);
    }

    /**
     * Implemented by InstanceIdService; it has one method for each outcome of the token upload
     * request.
     */
    public interface OnFCMTokenSetCallback {
        void onFCMTokenSet(DeviceId response);

        void onSetFCMTokenError(ErrorResponse error);
    }
}
