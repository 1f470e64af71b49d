package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.R;

/**
 * Notification kinds, each tied to a string resource with the display message. The JSON "type"
 * value has to match a constant name here.
 */
public enum NotificationType {

    MODIFIED_PROFILE(R.string.notificationModifiedProfile),

    NEW_PICTURE(R.string.notificationNewPicture),

    NEW_COMMENT(R.string.notificationNewComment),

    PICTURE_STATUS_UPDATED(R.string.notificationPictureStatusUpdated),

    DAYS_ADDED(R.string.notificationDaysAdded),

    /**
     * This one uses a resource without the notification prefix.
     */
    SUBSCRIPTION_ENDING(R.string.subscriptionEnding),

    ACCOUNT_APPROVED(R.string.notificationAccountApproved),

    ADMIN(R.string.notificationAdmin);

    private final int messageStringId;

    NotificationType(int messageStringId) {
        this.messageStringId = messageStringId;
    }

    public int getMessageStringId() {
        return messageStringId;
    }
}
