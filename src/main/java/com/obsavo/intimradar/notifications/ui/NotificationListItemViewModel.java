/*
 * Gives the rows of the notifications list their own type on top of NotificationModel and adds
 * nothing: the constructor passes all seven values straight to the parent, whose getters the row
 * layout reads.
 */
package com.obsavo.intimradar.notifications.ui;

import com.obsavo.intimradar.notifications.request.NotificationType;

import java.util.Date;

/**
 * One row of the notifications list; notifications_list_item binds it as notificationModel.
 */
public class NotificationListItemViewModel extends NotificationModel {

    public NotificationListItemViewModel(final Long id,
                                         final String iconUrl,
                                         final int iconResId,
                                         final String message,
                                         final String name,
                                         final Date date,
                                         final NotificationType notificationType) {
        // The arguments must keep the parent constructor's order, because several of them share a
        // type.
        super(id, iconUrl, iconResId, message, name, date, notificationType);
    }
}
