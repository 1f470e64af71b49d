/*
 * Routes both outcomes of the password-reset request to one callback object. A
 * ResetPasswordResponse and any ErrorResponse are forwarded unchanged.
 */
package com.obsavo.intimradar.communication.user.endpoints.user;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.ResetPasswordResponse;

public class ResetPasswordResponseListener implements Response.Listener<ResetPasswordResponse>, ErrorListener {

    /**
     * onResponse feeds onPasswordReset and onErrorResponse feeds onPasswordResetError.
     */
    public interface OnResetPasswordCallback {
        void onPasswordReset(ResetPasswordResponse response);

        void onPasswordResetError(ErrorResponse errorResponse);
    }

    /**
     * Not null-checked. A null callback fails only when a result arrives.
     */
    private OnResetPasswordCallback callback;

    public ResetPasswordResponseListener(OnResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ResetPasswordResponse response) {
        callback.onPasswordReset(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse errorResponse) {
        callback.onPasswordResetError(errorResponse);
    }
}
