/*
 * Handles incoming FCM data messages by fetching the full notification from the server and showing
 * it as a system notification. onMessageReceived reads the notification id from the message data,
 * builds a by-id request and hands it to the injected RequestManager. The response arrives in
 * onNotificationResponse and is converted to a NotificationResponse, then asynchronously to an
 * FCMNotificationModel. A system notification is posted only if LocalService is not running when
 * that conversion finishes. RoboGuice injects the dependencies in onCreate.
 */
package com.obsavo.intimradar.notifications.fcm;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.communication.mapping.CustomObjectMapper;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.notifications.FCMMessageModel;
import com.obsavo.intimradar.notifications.request.NotificationEndpoint;
import com.obsavo.intimradar.notifications.request.NotificationResponse;
import com.obsavo.intimradar.notifications.request.NotificationResponseListener;
import com.obsavo.intimradar.services.LocalService;
import com.obsavo.intimradar.util.ConversionCompleteCallback;
import com.obsavo.intimradar.util.NotificationsUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.inject.Inject;
import com.google.inject.Key;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.util.RoboContext;

public class MessagingService extends FirebaseMessagingService implements RoboContext,
        NotificationResponseListener.NotificationResponseCallback {

    private static final String TAG = "MessagingService";

    /**
     * Key in the message data whose value is the server's notification id.
     */
    private static final String KEY_NOTIFICATION_ID = "notification_id";

    protected HashMap<Key<?>, Object> scopedObjects = new HashMap<>();

    @Inject
    private NotificationEndpoint notificationEndpoint;
    @Inject
    private CustomObjectMapper customObjectMapper;
    @Inject
    private RequestManager requestManager;


    @Override
    public void onCreate() {
        super.onCreate();
        RoboGuice.getInjector(this).injectMembersWithoutViews(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The catch handles the IOException declared by parseMessage; a failure is only logged and
        // no request is sent.
        try {
            FCMMessageModel fcmMessageModel = parseMessage(remoteMessage);
            JacksonRequest<?, JsonNode> notificationByIdRequest = getNotificationRequest(fcmMessageModel);
            requestManager.execute(notificationByIdRequest, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private JacksonRequest<?, JsonNode> getNotificationRequest(FCMMessageModel fcmMessageModel) {
        // A single listener acts as both the success and the error listener and forwards to this
        // service's callbacks.
        NotificationResponseListener notificationResponseListener = new NotificationResponseListener(this);

        return notificationEndpoint.getNotificationByIdRequest(fcmMessageModel,
                notificationResponseListener,
                notificationResponseListener);
    }

    private FCMMessageModel parseMessage(final RemoteMessage remoteMessage) throws IOException {
        // Map.get yields null when the key is absent, and the model then carries a null id.
        String notificationId = remoteMessage.getData().get(KEY_NOTIFICATION_ID);
        return new FCMMessageModel(notificationId);
    }

    @Override
    public void onNotificationResponse(final JsonNode response) {
        // Uses the application context for the conversion from JSON to a NotificationResponse.
        NotificationResponse notification = NotificationsUtils.jsonNodeToNotificationResponse(getApplicationContext(),
                response);
        parseNotification(notification);
    }

    @Override
    public void onNotificationResponseError(final ErrorResponse error) {

    }

    private void parseNotification(NotificationResponse notification) {
        // The conversion completes through a callback, so the LocalService check happens at
        // completion time rather than when the response arrived.
        NotificationsUtils.buildFCMNotificationModel(this, notification, new ConversionCompleteCallback<FCMNotificationModel>() {
            @Override
            public void onConversionComplete(final FCMNotificationModel result) {
                // While LocalService runs, no system notification is posted for this message.
                if (!isLocalServiceRunning()) {
                    sendNotification(result);
                }
            }
        });
    }

    private void sendNotification(final FCMNotificationModel fcmNotificationModel) {
        // Tapping the notification opens MainActivity, and auto-cancel removes the notification
        // once it is tapped.
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // The small icon and its colour come from app resources, and everything else comes from
        // the model. The light values are read as fields because they are protected and this class
        // is in the same package.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher_notification) // Notification icon
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary)) //Sets the small-icon background color
                        .setLargeIcon(fcmNotificationModel.getLargeIcon())
                        .setContentTitle(fcmNotificationModel.getTitle())
                        .setContentText(fcmNotificationModel.getMessage())
                        .setGroup(fcmNotificationModel.getGroup())
                        .setAutoCancel(true)
                        .setSound(fcmNotificationModel.getSound())
                        .setLights(fcmNotificationModel.lightArgb, fcmNotificationModel.lightOnMs, fcmNotificationModel.lightOffMs)
                        .setVibrate(fcmNotificationModel.getVibratePattern())
                        .setPriority(NotificationCompat.PRIORITY_HIGH);

        mBuilder.setContentIntent(contentIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the millisecond clock cast to int, which keeps its low 32 bits. Posts made in
        // different milliseconds therefore normally get new ids, so earlier notifications stay
        // instead of being replaced.
        notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    /**
     * Scans every running service, with Integer.MAX_VALUE as the count limit, and matches
     * LocalService by its fully qualified class name.
     */
    private boolean isLocalServiceRunning() {
        Class<?> serviceClass = LocalService.class;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Map<com.google.inject.Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
