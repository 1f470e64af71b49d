// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), with only what this app calls: the
// service the app's MessagingService extends. Starting it with an intent of action ACTION_MESSAGING_EVENT
// ("com.google.firebase.MESSAGING_EVENT", the action its manifest entry filters on) hands the intent's
// extras to onMessageReceived as the message's data, on the calling (main) thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // Runs on the main thread here. Firebase delivers messages on a background thread.
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
