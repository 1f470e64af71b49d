package com.obsavo.intimradar.communication.user.body;

/**
 * Sent to switch the profile on or off, and read back as the server's new state.
 */
public class SetEnabledRequestModel {

    private boolean enabled;

    /**
     * Used when reading the server's answer; enabled is false until set.
     */
    public SetEnabledRequestModel() {
    }

    /**
     * Used when sending the wanted state.
     */
    public SetEnabledRequestModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
