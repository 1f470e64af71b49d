/*
 * Adapter that receives both the success and the error result of a registration request and
 * forwards each to one callback object.
 */
package com.obsavo.intimradar.activities.register;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;

public class RegisterResponseListener implements
    Response.Listener<AuthorizedResponse>,
    ErrorListener {

  private OnRegisterResponseListener callback;

  public RegisterResponseListener(OnRegisterResponseListener callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(AuthorizedResponse response) {
    callback.onRegistered(response);
  }

  @Override
  public void onErrorResponse(ErrorResponse error) {
    callback.onRegisterFailed(error);
  }

  /**
   * Implemented by the register activities, which decide what each outcome shows or starts.
   */
  public interface OnRegisterResponseListener {
    void onRegistered(AuthorizedResponse response);
    void onRegisterFailed(ErrorResponse error);
  }
}
