/*
 * Tracks the login session on top of AuthorizationTokenManager and builds auth requests through
 * UserEndpoint. Login and account-creation requests get their success listener wrapped in
 * AuthorizationListener, so the returned token and user type are stored before the caller's
 * listener runs. Being logged in means only that a token is stored locally. Those request getters
 * return unqueued requests for the caller to execute. Password reset instead builds its request
 * and executes it through RequestManager, and the selfie requirement is derived from the stored
 * user type and flag.
 */
package com.obsavo.intimradar.communication.user.auth;

import android.util.Log;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.user.body.ResetPasswordBody;
import com.obsavo.intimradar.communication.user.endpoints.user.ResetPasswordResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.communication.user.response.ResetPasswordResponse;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserLoginModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class UserAuthorizationService {

  public static final String HEADER_AUTHORIZATION = "Authorization";

  @Inject
  private AuthorizationTokenManager tokenManager;

  @Inject
  private ValidationEndpoint validationEndpoint;

  @Inject
  private UserEndpoint userEndpoint;

  @Inject
  private RequestManager requestManager;

  /**
   * Checks local storage only; the server is not asked whether the token is still valid.
   */
  public boolean isLoggedIn() {
    return tokenManager.getSessionToken() != null;
  }

  public void logOut() {
    Log.d(getClass().getName(), "Logging out");
    // No server call is made, and because the whole preference file is cleared the user type and
    // selfie flag are reset along with the token.
    tokenManager.ivalidate();
  }

  public JacksonRequest<?, AuthorizedResponse> getUserLoginRequest(UserLoginModel userLoginBody, Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener) {
    // The request is only built; the token is saved when the caller executes it and the wrapped
    // listener receives a response.
    return userEndpoint.getUserLoginRequest(userLoginBody, new AuthorizationListener(listener), errorListener);
  }

  public JacksonRequest<?, AuthorizedResponse> getCreateGuestAccountRequest(UserRegisterModel createAccountBody, Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener) {
    return userEndpoint.getCreateGuestAccountRequest(createAccountBody,
        new AuthorizationListener(listener), errorListener);
  }

  public JacksonRequest<?, AuthorizedResponse> getCreateProAccountRequest(UserRegisterModel createAccountBody, Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener) {
    return userEndpoint.getCreateProAccountRequest(createAccountBody,
        new AuthorizationListener(listener), errorListener);
  }

  /**
   * The listener is passed through unwrapped, so a reset response stores nothing in the token
   * manager.
   */
  public JacksonRequest<ResetPasswordBody, ResetPasswordResponse> getResetPasswordRequest(ResetPasswordBody body,
                                                                                          Response.Listener<ResetPasswordResponse> listener,
                                                                                          ErrorListener errorListener) {
    return userEndpoint.getResetPasswordRequest(body, listener, errorListener);
  }

  public boolean shouldRequireSelfie() {
    AuthorizedResponse.UserType userType = tokenManager.getUserType();
    // For example, a stored PRO_USER with the flag still false gives true; once
    // setSelfieUploaded(true) is called it gives false, and with no stored type (logged out) it is
    // always false.
    return userType == AuthorizedResponse.UserType.PRO_USER && !tokenManager.isUploadedSelfie();
  }

  public void setSelfieUploaded(boolean selfieUploaded) {
    tokenManager.setUploadedSelfie(selfieUploaded);
  }

  public void resetPassword(ResetPasswordBody body, ResetPasswordResponseListener.OnResetPasswordCallback callback) {
    ResetPasswordResponseListener responseListener = new ResetPasswordResponseListener(callback);
    // One ResetPasswordResponseListener serves as both the success and the error listener,
    // forwarding either outcome to the single callback.
    JacksonRequest<ResetPasswordBody, ResetPasswordResponse> resetPasswordRequest = getResetPasswordRequest(body, responseListener, responseListener);
    requestManager.execute(resetPasswordRequest, false);
  }

  private void saveUserData(AuthorizedResponse response) {
    // The token is written first, so if the response's user type is null the token is already
    // stored when setUserType throws.
    tokenManager.setSessionToken(response.getSessionToken());
    tokenManager.setUserType(response.getUserType());
  }

  /**
   * Non-static inner class so it can reach saveUserData on the enclosing service.
   */
  private class AuthorizationListener implements Response.Listener<AuthorizedResponse> {
    private Response.Listener<AuthorizedResponse> listener;

    private AuthorizationListener(Response.Listener<AuthorizedResponse> listener) {
      this.listener = listener;
    }

    @Override
    public void onResponse(AuthorizedResponse response) {
      // Saving before delegating means the caller's listener already sees isLoggedIn() as true and
      // can read the new account type.
      saveUserData(response);
      listener.onResponse(response);
    }

    private void saveToken(AuthorizedResponse response) {
      tokenManager.setSessionToken(response.getSessionToken());
    }
  }

  public AuthorizedResponse.UserType getAccountType() {
    // Null when no user type has been stored, for example after logOut.
    return tokenManager.getUserType();
  }

  public String getSessionToken() {
    return tokenManager.getSessionToken();
  }
}
