/*
 * Carries everything needed to show one local notification: title, text, small and large icon,
 * group, sound, LED colour and timing, and vibration pattern. The nested Builder keeps its own
 * defaults and passes every value to the full constructor in build(). A model made through the
 * builder therefore keeps those defaults for anything left unset. MessagingService reads the
 * getters and the protected light fields to fill a NotificationCompat builder.
 */
package com.obsavo.intimradar.notifications.fcm;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

public class FCMNotificationModel {

    /**
     * Default group name, shared by the outer field initialiser and the Builder's initialiser.
     */
    static String BASE_NOTIFICATION_GROUP = "IntimRadar";

    private String title;

    private String message;

    private int iconResId;

    private Bitmap largeIcon;

    private String group = BASE_NOTIFICATION_GROUP;

    /**
     * The default notification sound URI from RingtoneManager, resolved when the object is
     * created.
     */
    private Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    /**
     * These are protected, not private, and MessagingService in the same package reads them
     * directly. The colour is ARGB and the durations are milliseconds; for example, 500 on and 700
     * off give a 1.2 second blink cycle.
     */
    protected int lightArgb = Color.BLUE;
    protected int lightOnMs = 500;
    protected int lightOffMs = 700;
    /**
     * Durations in milliseconds for setVibrate: a 200 ms delay first, then vibrate 250, pause 200,
     * vibrate 250.
     */
    private long[] vibratePattern = {200, 250, 200, 250};

    /**
     * Assigns every field, so the initial values above are always replaced by the arguments, null
     * included.
     */
    public FCMNotificationModel(final String title,
                                final String message,
                                final int iconResId,
                                final Bitmap largeIcon,
                                final String group,
                                final Uri sound,
                                final int lightArgb,
                                final int lightOnMs,
                                final int lightOffMs,
                                final long[] vibratePattern) {
        this.title = title;
        this.message = message;
        this.iconResId = iconResId;
        this.largeIcon = largeIcon;
        this.group = group;
        this.sound = sound;
        this.lightArgb = lightArgb;
        this.lightOnMs = lightOnMs;
        this.lightOffMs = lightOffMs;
        this.vibratePattern = vibratePattern;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(final int iconResId) {
        this.iconResId = iconResId;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(final Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(final String group) {
        this.group = group;
    }

    public Uri getSound() {
        return sound;
    }

    public void setSound(final Uri sound) {
        this.sound = sound;
    }

    public int getLightArgb() {
        return lightArgb;
    }

    public void setLightArgb(final int lightArgb) {
        this.lightArgb = lightArgb;
    }

    public int getLightOnMs() {
        return lightOnMs;
    }

    public void setLightOnMs(final int lightOnMs) {
        this.lightOnMs = lightOnMs;
    }

    public int getLightOffMs() {
        return lightOffMs;
    }

    public void setLightOffMs(final int lightOffMs) {
        this.lightOffMs = lightOffMs;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this model.
     */
    public long[] getVibratePattern() {
        return vibratePattern;
    }

    public void setVibratePattern(final long[] vibratePattern) {
        this.vibratePattern = vibratePattern;
    }

    /**
     * Fluent builder in which each setter returns this so calls chain. Fields left unset keep the
     * defaults declared here; for example, setting only title and message gives a blue light,
     * 500/700 ms blinking, the default sound and group BASE_NOTIFICATION_GROUP. iconResId stays 0
     * and largeIcon stays null.
     */
    public static class Builder {

        private String title;

        private String message;

        private int iconResId;

        private Bitmap largeIcon;

        private String group = BASE_NOTIFICATION_GROUP;

        private Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        private int lightArgb = Color.BLUE;
        private int lightOnMs = 500;
        private int lightOffMs = 700;
        private long[] vibratePattern = {200, 250, 200, 250};

        public static Builder getBuilder() {
            return new Builder();
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder message(final String message) {
            this.message = message;
            return this;
        }

        public Builder iconResId(final int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder lareIcon(final Bitmap largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Builder group(final String group) {
            this.group = group;
            return this;
        }

        public Builder sound(final Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder lightArgb(final int lightArgb) {
            this.lightArgb = lightArgb;
            return this;
        }

        public Builder lightOnMs(final int lightOnMs) {
            this.lightOnMs = lightOnMs;
            return this;
        }

        public Builder lightOffMs(final int lightOffMs) {
            this.lightOffMs = lightOffMs;
            return this;
        }

        private Builder vibratePattern(final long[] vibratePattern) {
            this.vibratePattern = vibratePattern;
            return this;
        }

        /**
         * Each call creates a new model from the current builder values. The vibration array is
         * passed by reference, so it is shared with the builder.
         */
        public FCMNotificationModel build() {
            return new FCMNotificationModel(title, message, iconResId, largeIcon, group, sound, lightArgb, lightOnMs, lightOffMs, vibratePattern);
        }
    }
}
