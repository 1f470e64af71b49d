package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.communication.user.response.comments.Comment;

/**
 * Notification whose payload is a Comment; id, type, initiator and timestamps are inherited from
 * NotificationResponse.
 */
public class CommentNotificationResponse extends NotificationResponse {

    private Comment payload;

    public Comment getPayload() {
        return payload;
    }

    public void setPayload(Comment payload) {
        this.payload = payload;
    }
}
