package com.obsavo.intimradar.communication.response;

import android.content.Context;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.ServerErrorCodes;

/**
 * Error body of a failed request. The server sends a numeric responseError and a message; when
 * there is no usable response the request sets an INTERNAL_ERROR type instead.
 */
public class ErrorResponse {

    /**
     * The only type; it marks errors that did not come from a server error body.
     */
    public enum ErrorType {
        INTERNAL_ERROR
    }

    private ErrorType errorType;

    /**
     * Null when the server sent no code.
     */
    private ServerErrorCodes responseError;

    private String message;

    public ErrorResponse() {
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ServerErrorCodes getResponseError() {
        return responseError;
    }

    public void setResponseError(ServerErrorCodes responseError) {
        this.responseError = responseError;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The server's message, or a localised generic text when the server sent none. Never null,
     * because callers pass it to Log.e.
     */
    public String getMessage(Context context) {
        // Only a null message falls back; an empty message from the server is returned as it is.
        return message != null ? message : context.getString(R.string.errorInternal);
    }
}
