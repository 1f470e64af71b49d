/*
 * Server error codes that Jackson maps from numeric JSON values through forValue.
 */
package com.obsavo.intimradar.communication;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum ServerErrorCodes {

    UNKNOWN(0L),
    EMAIL_ALREADY_EXISTS(40001L);

    private long errorCode;

    ServerErrorCodes(long errorCode) {
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }

    /**
     * Linear scan over the constants, e.g. 40001 yields EMAIL_ALREADY_EXISTS, while any unmatched
     * value such as 500 falls back to UNKNOWN.
     */
    @JsonCreator
    public static ServerErrorCodes forValue(int value) {
        for (ServerErrorCodes errorCodes : ServerErrorCodes.values()) {
            if (errorCodes.getErrorCode() == value) return errorCodes;
        }
        return UNKNOWN;
    }
}
