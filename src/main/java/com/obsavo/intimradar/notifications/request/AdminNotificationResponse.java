package com.obsavo.intimradar.notifications.request;

/**
 * Notification whose payload is an AdminPayload; the shared fields come from NotificationResponse.
 */
public class AdminNotificationResponse extends NotificationResponse {

    private AdminPayload payload;

    public AdminPayload getPayload() {
        return payload;
    }

    public void setPayload(AdminPayload payload) {
        this.payload = payload;
    }
}
