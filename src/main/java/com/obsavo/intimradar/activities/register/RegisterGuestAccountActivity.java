/*
 * Registration screen for guest accounts: it supplies the guest account request to the base flow
 * and, once the server confirms, starts the main screen through the shared after-login helper.
 */
package com.obsavo.intimradar.activities.register;

import com.android.volley.Response;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.obsavo.intimradar.util.ActivityUtils;

public class RegisterGuestAccountActivity extends AbstractRegisterActivity {

  @Override
  protected JacksonRequest<?, AuthorizedResponse> getRequest(UserRegisterModel userRegisterModel,
      Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener) {
    // The base class passes its current model and one listener for both outcomes, so a successful
    // result reaches onRegistered here.
    return userAuthorizationService.getCreateGuestAccountRequest(userRegisterModel, listener,
        errorListener);
  }

  @Override
  public void onRegistered(AuthorizedResponse response) {
    ActivityUtils.startMainAfterLogin(this);
  }

  @Override
  public void onRegisterFailed(ErrorResponse error) {

  }
}
