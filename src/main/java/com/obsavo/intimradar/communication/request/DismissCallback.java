/*
 * The single hook a request calls to close its progress UI when it delivers a response, delivers
 * an error or is cancelled.
 */
package com.obsavo.intimradar.communication.request;

public interface DismissCallback {

    void dismiss();
}
