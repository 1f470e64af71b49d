/*
 * Routes both outcomes of the set-enabled request to one callback object. The echoed
 * SetEnabledRequestModel and any ErrorResponse are forwarded unchanged.
 */
package com.obsavo.intimradar.communication.user.endpoints.user;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.body.SetEnabledRequestModel;

public class EnabledRequestResponseListener implements ErrorListener, Response.Listener<SetEnabledRequestModel> {

    /**
     * onResponse feeds onSetEnabled and onErrorResponse feeds onSetEnabledError.
     */
    public interface OnSetEnabledResponseCallback {
        void onSetEnabled(SetEnabledRequestModel response);

        void onSetEnabledError(ErrorResponse errorResponse);
    }

    /**
     * Not null-checked. A null callback fails only when a result arrives.
     */
    private OnSetEnabledResponseCallback callback;

    public EnabledRequestResponseListener(OnSetEnabledResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(SetEnabledRequestModel response) {
        callback.onSetEnabled(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse errorResponse) {
        callback.onSetEnabledError(errorResponse);
    }
}
