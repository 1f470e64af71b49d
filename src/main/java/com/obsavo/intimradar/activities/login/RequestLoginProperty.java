/*
 * Mutable pair of flags recording whether the user is logged in and whether a login should be
 * requested. Both are set in the constructor and can be changed independently through setters,
 * with no logic linking them.
 */
package com.obsavo.intimradar.activities.login;

public class RequestLoginProperty {

    private boolean isLoggedIn;
    private boolean requestLogin;

    public RequestLoginProperty(boolean isLoggedIn, boolean requestLogin) {
        this.isLoggedIn = isLoggedIn;
        this.requestLogin = requestLogin;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public boolean requestLogin() {
        return requestLogin;
    }

    public void setRequestLogin(boolean requestLogin) {
        this.requestLogin = requestLogin;
    }
}
