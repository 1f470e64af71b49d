/*
 * Holds the display values of one notification, set once in the constructor and read through
 * getters; there are no setters. Builder gathers values through chained calls, and build passes
 * them on in constructor order. Any field left unset stays null, and iconResId stays -1.
 */
package com.obsavo.intimradar.notifications.ui;

import com.obsavo.intimradar.notifications.request.NotificationType;

import java.util.Date;

/**
 * The display data of one notification: who caused it, the message, the icon and the time.
 * {@code iconResId} is -1 when there is no resource icon; name, iconUrl and message may be null.
 */
public class NotificationModel {

    /**
     * Boxed, so an unset id is null rather than 0.
     */
    private Long id;

    private String iconUrl;

    /**
     * A drawable resource id, or -1 when none is given.
     */
    private int iconResId;

    private String message;

    private String name;

    private Date date;

    private NotificationType notificationType;

    public NotificationModel(final Long id,
                             final String iconUrl,
                             final int iconResId,
                             final String message,
                             final String name,
                             final Date date,
                             final NotificationType notificationType) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.iconResId = iconResId;
        this.message = message;
        this.name = name;
        this.date = date;
        this.notificationType = notificationType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this model.
     */
    public Date getDate() {
        return date;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    /**
     * Starts with no resource icon (-1) and every other value null.
     */
    public static class Builder {

        private Long id;

        private String iconUrl;

        private int iconResId = -1;

        private String message;

        private String name;

        private Date date;

        private NotificationType notificationType;

        /**
         * Same as new Builder(); each call returns a fresh builder with the defaults.
         */
        public static Builder getBuilder() {
            return new Builder();
        }

        /**
         * Each setter returns this so calls can chain, e.g.
         * getBuilder().id(7L).message("hi").build().
         */
        public Builder id(final Long id) {
            this.id = id;
            return this;
        }

        public Builder iconUrl(final String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder iconResId(final int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder message(final String message) {
            this.message = message;
            return this;
        }

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder date(final Date date) {
            this.date = date;
            return this;
        }

        public Builder notificationType(final NotificationType notificationType) {
            this.notificationType = notificationType;
            return this;
        }

        /**
         * Each call builds a new model from the current values, so one builder can produce several
         * models; later setter calls leave models already built unchanged, though they share the
         * same Date object.
         */
        public NotificationModel build() {
            return new NotificationModel(id, iconUrl, iconResId, message, name, date, notificationType);
        }
    }
}
