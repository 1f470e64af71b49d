package com.obsavo.intimradar.communication.user.response;

/**
 * Answer to login and registration: the session token and the kind of account it belongs to.
 */
public class AuthorizedResponse {

    /**
     * The names are the server's values; an unknown name fails the whole response.
     */
    public enum UserType {
        /**
         * Renaming a constant changes the value it matches and breaks reading responses that use
         * the old name.
         */
        PRO_USER, GUEST_USER
    }

    /**
     * Null until set.
     */
    private String sessionToken;

    private UserType userType;

    public AuthorizedResponse() {
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }
}
