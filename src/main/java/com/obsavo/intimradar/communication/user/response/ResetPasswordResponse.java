package com.obsavo.intimradar.communication.user.response;

import com.obsavo.intimradar.communication.response.EmptyResponse;

/**
 * Answer to a password reset; nothing in it is read.
 */
public class ResetPasswordResponse extends EmptyResponse {
}
