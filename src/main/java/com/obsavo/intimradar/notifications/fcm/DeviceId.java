package com.obsavo.intimradar.notifications.fcm;

import java.io.Serializable;

/**
 * The device's push token and its platform, sent at login, at registration and on token refresh.
 */
public class DeviceId implements Serializable {

    private String deviceId;

    /**
     * Both constructors leave the type ANDROID; only setDeviceType changes it.
     */
    private DeviceType deviceType = DeviceType.ANDROID;

    /**
     * Leaves deviceId null until setDeviceId is called.
     */
    public DeviceId() {
    }

    public DeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }
}
