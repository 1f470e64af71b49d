/*
 * Holds the notification id from an incoming FCM data message, used to request that notification.
 */
package com.obsavo.intimradar.notifications;

public class FCMMessageModel {

    private String id;

    public FCMMessageModel() {
    }

    public FCMMessageModel(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
