package com.obsavo.intimradar.notifications.request;

import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

import java.util.Date;

/**
 * Base type for one notification entry. Subclasses add a typed payload. Most fields are
 * ObservableField wrappers so bindings can follow changes.
 */
public class NotificationResponse {

    /**
     * JSON key that holds the notification type.
     */
    public static final String FIELD_NAME_TYPE = "type";

    private ObservableField<Long> id;

    /**
     * Plain array, not observable; it holds the parameters for the alert text.
     */
    private String[] alertParams;

    private ObservableField<Date> timeCreated;

    private ObservableField<String> alertId;

    private ObservableField<BaseUser> notificationInitiator;

    private ObservableField<NotificationType> type;

    public String[] getAlertParams() {
        return alertParams;
    }

    public void setAlertParams(String[] alertParams) {
        this.alertParams = alertParams;
    }

    public ObservableField<String> getAlertId() {
        return alertId;
    }

    public void setAlertId(ObservableField<String> alertId) {
        this.alertId = alertId;
    }

    public ObservableField<NotificationType> getType() {
        return type;
    }

    public void setType(ObservableField<NotificationType> type) {
        this.type = type;
    }

    public ObservableField<Long> getId() {
        return id;
    }

    public void setId(ObservableField<Long> id) {
        this.id = id;
    }

    public ObservableField<BaseUser> getNotificationInitiator() {
        return notificationInitiator;
    }

    public void setNotificationInitiator(ObservableField<BaseUser> notificationInitiator) {
        this.notificationInitiator = notificationInitiator;
    }

    public ObservableField<Date> getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(ObservableField<Date> timeCreated) {
        this.timeCreated = timeCreated;
    }

    /**
     * Two notifications are equal when their ids match; any other object falls back to identity.
     * Both ids must be set, or this throws NullPointerException. hashCode follows the id to match.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationResponse ? ((NotificationResponse) o).getId().get().equals(id.get()) : super.equals(o);
    }

    @Override
    public int hashCode() {
        return id != null && id.get() != null ? id.get().hashCode() : super.hashCode();
    }
}
