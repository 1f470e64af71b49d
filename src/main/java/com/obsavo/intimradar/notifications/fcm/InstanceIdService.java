/*
 * Receives FCM token refreshes and, when a user is logged in, sends the new token to the server
 * wrapped in a DeviceId. RoboGuice injects the endpoint, authorization service and request manager
 * in onCreate, which must run before onTokenRefresh uses them. Success and error from the request
 * come back through a SetFCMTokenResponseListener to this service's own callbacks, which only log
 * the result.
 */
package com.obsavo.intimradar.notifications.fcm;

import android.util.Log;

import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.notifications.request.NotificationEndpoint;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.inject.Inject;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.util.RoboContext;

public class InstanceIdService extends FirebaseInstanceIdService implements RoboContext,
        SetFCMTokenResponseListener.OnFCMTokenSetCallback {

    private static final String TAG = "InstanceIdService";

    /**
     * Backing map for RoboContext scoped objects, returned by getScopedObjectMap.
     */
    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<>();

    @Inject
    private NotificationEndpoint notificationEndpoint;
    @Inject
    private UserAuthorizationService userAuthorizationService;
    @Inject
    private RequestManager requestManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate so the injected fields are set before any token
        // callback reads them.
        RoboGuice.getInjector(this).injectMembersWithoutViews(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        // Skips the upload when no user is logged in or when the token is not available yet.
        if (userAuthorizationService.isLoggedIn() && refreshedToken != null) {
            sendRegistrationToServer(refreshedToken);
        }
    }

    private void sendRegistrationToServer(final String refreshedToken) {
        // A single listener serves as both the success and the error listener and forwards each
        // outcome to this service.
        SetFCMTokenResponseListener responseListener = new SetFCMTokenResponseListener(this);

        JacksonRequest<DeviceId, DeviceId> setNewFCMTokenRequest = notificationEndpoint.getSetNewFCMTokenRequest(new DeviceId(refreshedToken),
                responseListener,
                responseListener);

        requestManager.execute(setNewFCMTokenRequest, false);
    }

    @Override
    public void onFCMTokenSet(final DeviceId response) {
        Log.d(TAG, "Refreshed token set to server.");
    }

    @Override
    public void onSetFCMTokenError(final ErrorResponse error) {
        // Logs the error text that ErrorResponse resolves with this service as the context.
        Log.e(TAG, error.getMessage(this));
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
