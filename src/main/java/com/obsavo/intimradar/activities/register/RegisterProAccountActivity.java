/*
 * Registration screen for pro accounts that asks for the account type before anything is sent. Its
 * executeRequest shows a dialog whose two buttons set the club flag on the model and then run the
 * base executeRequest, so the request built in getRequest carries that choice. After success the
 * flag picks the next screen and the onboarding flag is reset.
 */
package com.obsavo.intimradar.activities.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.login.SelfieScreenActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.obsavo.intimradar.util.ActivityUtils;
import com.google.inject.Inject;

public class RegisterProAccountActivity extends AbstractRegisterActivity {

  @Inject private OnBoardingPreferenceManager onBoardingPreferenceManager;

  @Override
  protected JacksonRequest<?, AuthorizedResponse> getRequest(UserRegisterModel userRegisterModel,
      Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener) {
    return userAuthorizationService.getCreateProAccountRequest(userRegisterModel, listener,
        errorListener);
  }

  @Override
  protected void executeRequest() {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

    dialogBuilder.setTitle(R.string.register_account_type);
    dialogBuilder.setMessage(R.string.register_account_type_message);
    dialogBuilder.setNeutralButton(R.string.register_account_type_girl,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            userRegisterModel.setClub(false);
            RegisterProAccountActivity.super.executeRequest();
          }
        });
    dialogBuilder.setPositiveButton(R.string.register_account_type_club,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            userRegisterModel.setClub(true);
            RegisterProAccountActivity.super.executeRequest();
          }
        });
    // Closing the dialog without a button sends no request; the user has to tap register again.
    dialogBuilder.show();
  }

  @Override
  public void onRegistered(AuthorizedResponse response) {
    // Example: the neutral girl button stores false, so a successful registration opens the selfie
    // screen; the club button stores true and goes straight to the main screen.
    if(!userRegisterModel.getClub()) {
      startActivity(new Intent(this, SelfieScreenActivity.class));
    } else {
      ActivityUtils.startMainAfterLogin(this);
    }

    // Storing false makes hasOnBoardingBeenShown report false afterwards.
    onBoardingPreferenceManager.setOnBoardingShown(false);
  }

  @Override
  public void onRegisterFailed(ErrorResponse error) {

  }
}
