/*
 * Login form model pairing bound email and password fields with a device id; both constructors
 * create empty BindableStrings, and only the DeviceId constructor sets the id.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import com.obsavo.intimradar.notifications.fcm.DeviceId;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;

public class UserLoginModel {
    private BindableString email;

    private BindableString password;

    /**
     * Null after the no-argument constructor; it is set either by the second constructor or by
     * setDeviceId.
     */
    private DeviceId deviceId;

    public UserLoginModel() {
        this.email = new BindableString();
        this.password = new BindableString();
    }

    public UserLoginModel(DeviceId deviceId) {
        this.email = new BindableString();
        this.password = new BindableString();
        this.deviceId = deviceId;
    }

    public BindableString getEmail() {
        return email;
    }

    public void setEmail(BindableString email) {
        this.email = email;
    }

    public BindableString getPassword() {
        return password;
    }

    public void setPassword(BindableString password) {
        this.password = password;
    }

    public DeviceId getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(DeviceId deviceId) {
        this.deviceId = deviceId;
    }
}
