/*
 * A JacksonRequest that, when flagged as a user account request, adds the current session token as
 * the Authorization header each time headers are fetched. RequestManager supplies the
 * UserAuthorizationService through setUserService before queuing; a flagged request cannot build
 * its headers without it.
 */
package com.obsavo.intimradar.communication.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;

import java.util.Map;

public class UserAwareRequest<P, T>  extends JacksonRequest<P, T> {
    private static final String ACCOUNT_ID = "{user-id}";

    public static final String HEADER_AUTHORIZATION = "Authorization";

    private static final String TAG = "UserAwareRequest";

    private UserAuthorizationService userAuthorizationService;

    private boolean userAccountRequest;

    public UserAwareRequest(int method, String url, P requestBody, ErrorListener errorListener, Class<T> clazz, Response.Listener<T> listener,
                            boolean userAccountRequest) {
        super(method, url, requestBody, errorListener, clazz, listener);
        this.userAccountRequest = userAccountRequest;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Unflagged requests go out without user credentials and never touch the service, so it
        // may be unset for them.
        if (isUserAccountRequest()) {
            String token = userAuthorizationService.getSessionToken();
            // The token is read on every getHeaders call, and Volley calls getHeaders again for a
            // retry, so the retry sends the token current at that moment.
            headers.put(HEADER_AUTHORIZATION, token);
            Log.d(TAG, "auth header set");
        }


        return headers;
    }

    public boolean isUserAccountRequest() {
        return userAccountRequest;
    }

    public void setUserService(UserAuthorizationService userService) {
        this.userAuthorizationService = userService;
    }
}
