/*
 * Shared accessor through which colour enums expose the string resource id of their label.
 */
package com.obsavo.intimradar.communication.user.response;

public interface ColorEnum {

    int getColorId();
}
