package com.obsavo.intimradar.communication.user.body;

/**
 * Body of a password reset: the account's email.
 */
public class ResetPasswordBody {

    private String email;

    /**
     * The email is stored as given; nothing checks it here.
     */
    public ResetPasswordBody(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
