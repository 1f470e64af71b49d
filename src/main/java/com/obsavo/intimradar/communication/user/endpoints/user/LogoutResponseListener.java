/*
 * Routes both outcomes of the logout request to one callback object. The AuthorizedResponse and
 * any ErrorResponse are forwarded unchanged.
 */
package com.obsavo.intimradar.communication.user.endpoints.user;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;

public class LogoutResponseListener implements Response.Listener<AuthorizedResponse>, ErrorListener {

    /**
     * onResponse feeds onLogout and onErrorResponse feeds onLogoutError.
     */
    public interface LogoutResponseCallback {
        void onLogout(AuthorizedResponse authorizedResponse);

        void onLogoutError(ErrorResponse errorResponse);
    }

    /**
     * Not null-checked. A null callback fails only when a result arrives.
     */
    private LogoutResponseCallback callback;

    public LogoutResponseListener(LogoutResponseCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onResponse(AuthorizedResponse response) {
        callback.onLogout(response);
    }

    @Override
    public void onErrorResponse(ErrorResponse errorResponse) {
        callback.onLogoutError(errorResponse);
    }


}
