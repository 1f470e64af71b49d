package com.obsavo.intimradar.notifications.request;

/**
 * Payload of an ADMIN notification. Nothing in it is read; unknown fields are ignored.
 */
public class AdminPayload {

    /**
     * With no fields, an instance holds nothing beyond its own presence.
     */
    public AdminPayload() {
    }
}
