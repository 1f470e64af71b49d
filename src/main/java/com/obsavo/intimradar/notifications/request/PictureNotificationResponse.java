package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.communication.user.response.pictures.Picture;

/**
 * Notification whose payload is a Picture; everything else is inherited from NotificationResponse.
 */
public class PictureNotificationResponse extends NotificationResponse {

    private Picture payload;

    public Picture getPayload() {
        return payload;
    }

    public void setPayload(Picture payload) {
        this.payload = payload;
    }
}
