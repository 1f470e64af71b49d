/*
 * Device platform kinds; only Android is defined.
 */
package com.obsavo.intimradar.notifications.fcm;

import java.io.Serializable;

public enum DeviceType implements Serializable{
    ANDROID;
}
