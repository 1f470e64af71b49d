/*
 * Receives the ErrorResponse a failed request parsed from the server's error body, or a new one
 * typed INTERNAL_ERROR when no body could be read.
 */
package com.obsavo.intimradar.communication.request;

import com.obsavo.intimradar.communication.response.ErrorResponse;

public interface ErrorListener {

    void onErrorResponse(ErrorResponse error);
}
