package com.obsavo.intimradar.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * A service that does no work of its own: while it runs, the application counts as being in the
 * foreground, and MessagingService posts no system notifications.
 */
public class LocalService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same Binder. It offers no methods; being bound is what keeps the
        // service running.
        return binder;
    }
}
