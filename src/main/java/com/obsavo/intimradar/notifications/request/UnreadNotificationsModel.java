package com.obsavo.intimradar.notifications.request;

/**
 * Reply body for both the unread-count call and the mark-read call.
 */
public class UnreadNotificationsModel {

    /**
     * Stays 0 if the JSON lacks the field, since an int has no null state.
     */
    private int numberOfUnReadNotifications;

    public int getNumberOfUnReadNotifications() {
        return numberOfUnReadNotifications;
    }

    public void setNumberOfUnReadNotifications(int numberOfUnReadNotifications) {
        this.numberOfUnReadNotifications = numberOfUnReadNotifications;
    }
}
