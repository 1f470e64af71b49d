package com.obsavo.intimradar.communication.user.response;

/**
 * The validation code the user shows in the selfie.
 */
public class AccountValidationResponse {

    private String token;

    /**
     * Token is null until the answer sets it.
     */
    public AccountValidationResponse() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
