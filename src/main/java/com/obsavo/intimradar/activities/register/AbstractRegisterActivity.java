/*
 * Base registration screen: it keeps a UserRegisterModel bound to the layout, checks it on the
 * register click and sends a request that each subclass builds in getRequest. Success and failure
 * come back through a RegisterResponseListener to onRegistered and onRegisterFailed, which
 * subclasses override. The model survives recreation by being serialized into the saved state
 * bundle and read back in onCreate.
 */
package com.obsavo.intimradar.activities.register;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.base.BaseRoboActivity;
import com.obsavo.intimradar.communication.ServerErrorCodes;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.databinding.ActivityRegisterBinding;
import com.obsavo.intimradar.notifications.fcm.DeviceId;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.obsavo.intimradar.ui.binding.callbacks.RegisterScreenOnClick;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.inject.Inject;

public abstract class AbstractRegisterActivity extends BaseRoboActivity implements
    RegisterScreenOnClick, RegisterResponseListener.OnRegisterResponseListener {

  @Inject protected UserAuthorizationService userAuthorizationService;
  @Inject protected RequestManager requestManager;
  /**
   * onCreate replaces this with either the restored or a fresh model before the layout is bound.
   */
  protected UserRegisterModel userRegisterModel = new UserRegisterModel();
  protected ActivityRegisterBinding activityRegisterBinding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The bundle key is the model's simple class name, the same key onSaveInstanceState writes.
    if (savedInstanceState != null) {
      userRegisterModel = (UserRegisterModel) savedInstanceState.getSerializable(
          UserRegisterModel.class.getSimpleName());
    } else {
      userRegisterModel = new UserRegisterModel();
    }

    // The Firebase token can be null; then the model gets a null device id rather than a DeviceId
    // wrapping null.
    String deviceToken = FirebaseInstanceId.getInstance().getToken();
    DeviceId deviceId = deviceToken == null ? null : new DeviceId(deviceToken);
    userRegisterModel.setDeviceId(deviceId);

    activityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
    activityRegisterBinding.setRegister(userRegisterModel);
    activityRegisterBinding.setClickHandler(this);
  }

  @Override public void onRegisterClick(View view) {
    if (validateFields()) register();
  }

  private boolean validateFields() {
    boolean areFilled;

    boolean emailEmpty = userRegisterModel.getEmail().get().isEmpty();
    // Date of birth counts as empty when null, the text fields when their string is empty.
    boolean dateEmpty = userRegisterModel.getDateOfBirth().get() == null;
    boolean nameEmpty = userRegisterModel.getName().get().isEmpty();
    boolean passEmpty = userRegisterModel.getPassword().get().isEmpty();
    boolean passConfirmEmpty = userRegisterModel.getPasswordConfirmed().get().isEmpty();

    areFilled = !dateEmpty && !emailEmpty && !nameEmpty && !passEmpty && !passConfirmEmpty;
    boolean matchingPasswords = passwordsMatch();

    // The mismatch check wins over the empty check, so only one dialog appears; for example, with
    // every field filled but password "a" and confirmation "b", areFilled is true, the mismatch
    // dialog shows and false is returned.
    if(!matchingPasswords) {
      showDialog(getString(R.string.registerPasswordMatchError));
    } else if(!areFilled) {
      showDialog(getString(R.string.login_required_all));
    }

    return areFilled && matchingPasswords;
  }

  @Override
  public void onOurTermsClick(View view) {
    Intent intent = new Intent(this, RegisterTermsAndConditionsActivity.class);
    startActivity(intent);
  }

  private boolean passwordsMatch() {
    return userRegisterModel.getPassword().equals(userRegisterModel.getPasswordConfirmed());
  }

  /**
   * Subclasses can override register or executeRequest to add steps before the request goes out.
   */
  protected void register() {
    executeRequest();
  }

  protected abstract JacksonRequest<?, AuthorizedResponse> getRequest(UserRegisterModel userModel,
      Response.Listener<AuthorizedResponse> listener, ErrorListener errorListener);

  protected void executeRequest() {
    // One listener object serves as both success and error listener and forwards each to this
    // activity's callbacks.
    RegisterResponseListener listener = new RegisterResponseListener(this);

    JacksonRequest<?, AuthorizedResponse> request =
        getRequest(userRegisterModel, listener, listener);

    requestManager.execute(request, true);
  }

  @Override
  public void onRegistered(AuthorizedResponse response) {

  }

  @Override
  public void onRegisterFailed(ErrorResponse error) {
    // The server's duplicate-email code gets its own message; any other error shows the message
    // the error response builds for this context.
    if(error.getResponseError() == ServerErrorCodes.EMAIL_ALREADY_EXISTS) {
      showDialog(getString(R.string.error_email_already_exists));
    } else {
      showDialog(error.getMessage(this));
    }
  }

  private void showDialog(String message) {
    new ErrorDialog(this).setTitle(R.string.errorOops).setMessage(message).show();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written here so onCreate can restore the model under the same key.
    outState.putSerializable(UserRegisterModel.class.getSimpleName(), userRegisterModel);
  }
}
