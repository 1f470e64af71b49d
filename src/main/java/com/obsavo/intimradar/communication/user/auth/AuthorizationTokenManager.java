/*
 * Persists the session token, the user type and a selfie-uploaded flag in one private
 * SharedPreferences file, so they survive app restarts. Each setter writes a single key with
 * apply(), which updates the in-memory values at once and writes to disk in the background, so a
 * getter called right after a setter already sees the new value.
 */
package com.obsavo.intimradar.communication.user.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class AuthorizationTokenManager {

  private static final String AUTHORIZ = "AuthorizationToken";
  private static final String USER_TYPE = "UserType";
  private static final String SELFIE = "Selfie";
  private static final String PREF_NAME = "TokenManager";
  private SharedPreferences preferences;

  @Inject
  public AuthorizationTokenManager(Context context) {
    preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  public void setSessionToken(String token) {
    preferences.edit().putString(AUTHORIZ, token).apply();
    Log.d(getClass().getSimpleName(), "Session token changed");
  }

  public String getSessionToken() {
    return preferences.getString(AUTHORIZ, null);
  }

  public void ivalidate() {
    // Clears every key in the file, not only the token, so afterwards getUserType returns null and
    // isUploadedSelfie returns false.
    preferences.edit().clear().apply();
  }

  public void setUserType(AuthorizedResponse.UserType userType) {
    // Stored as the constant name; a null userType throws NullPointerException here before
    // anything is written.
    preferences.edit().putString(USER_TYPE, userType.name()).apply();
    Log.d("AuthTokenManager", "User Type changed: " + userType);
  }

  public AuthorizedResponse.UserType getUserType() {
    String userTypeString = preferences.getString(USER_TYPE, null);
    // A null is returned when nothing is stored, while a stored name matching no current constant
    // makes valueOf throw IllegalArgumentException.
    return userTypeString != null ? AuthorizedResponse.UserType.valueOf(userTypeString) : null;
  }

  public void setUploadedSelfie(boolean uploaded) {
    preferences.edit().putBoolean(SELFIE, uploaded).apply();
  }

  public boolean isUploadedSelfie() {
    return preferences.getBoolean(SELFIE, false);
  }
}
