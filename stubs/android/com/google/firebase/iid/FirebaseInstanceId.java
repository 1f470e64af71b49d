// Stand-in for Firebase Instance ID (com.google.firebase.iid), with only what this app calls:
// FirebaseInstanceId.getInstance().getToken(). There is no Firebase backend: the token is made up once per
// process. Test hook: setToken(String) replaces it (null = no token issued yet).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token = "stand-in-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        return token;
    }

    /** Test hook: the token getToken() returns from now on. */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
