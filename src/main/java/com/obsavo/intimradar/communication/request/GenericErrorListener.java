/*
 * A callback with no arguments, for a failure that carries no parsed error details.
 */
package com.obsavo.intimradar.communication.request;

public interface GenericErrorListener {
    void onGenericError();
}
