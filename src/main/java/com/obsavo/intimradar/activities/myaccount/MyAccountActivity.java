/*
 * Account screen with three actions: editing the display name, requesting a password reset and
 * logging out. On creation it loads the user's profile to prefill the name, and pressing Done on
 * the keyboard sends the bound name body to the server. Forgot-password fetches the profile again
 * for its email, asks for confirmation and hands the reset to the authorization service, which
 * answers through onPasswordReset or onPasswordResetError. Logout also asks for confirmation and
 * calls the server; on success it clears the local session and restarts the main flow. Errors from
 * reset and logout are only logged.
 */
package com.obsavo.intimradar.activities.myaccount;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.BaseActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.ResetPasswordBody;
import com.obsavo.intimradar.communication.user.body.UserNameBody;
import com.obsavo.intimradar.communication.user.endpoints.user.LogoutResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.user.ResetPasswordResponseListener;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.ResetPasswordResponse;
import com.obsavo.intimradar.databinding.ActivityMyAccountBinding;
import com.obsavo.intimradar.util.ActivityUtils;
import com.google.inject.Inject;

public class MyAccountActivity extends BaseActivity implements MyAccountClickListener,
    LogoutResponseListener.LogoutResponseCallback, ResetPasswordResponseListener.OnResetPasswordCallback {

  private static final String TAG = "MyAccountActivity";

  @Inject
  private UserEndpoint userEndpoint;
  @Inject
  private OnBoardingPreferenceManager onBoardingPreferenceManager;
  @Inject
  private UserAuthorizationService userAuthorizationService;
  @Inject
  private RequestManager requestManager;
  private ActivityMyAccountBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account);
    setSupportActionBar(binding.toolbar);
    // Empty title with the up arrow enabled; a tap on the arrow arrives as android.R.id.home in
    // onOptionsItemSelected.
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    binding.setClickListener(this);
    // Done together with single-line mode makes the keyboard show a Done key instead of inserting
    // new lines, which the listener below reacts to.
    binding.nameEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
    binding.nameEditText.getEditText().setSingleLine(true);
    binding.nameEditText.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          // Clearing focus is posted so it runs after the current editor action has been handled.
          binding.nameEditText.post(new Runnable() {
            @Override
            public void run() {
              binding.nameEditText.getEditText().clearFocus();
            }
          });
          // The name is sent on each Done press, even when it did not change.
          saveName();
        }
        // Returning false leaves the action unconsumed so the default Done handling still runs.
        return false;
      }
    });

    // Prefills the name field from the server profile; until this response arrives, the name typed
    // goes into an empty body.
    binding.setBody(new UserNameBody());
    JacksonRequest<?, ProfileUser> request =
        userEndpoint.getUserRequest(new Response.Listener<ProfileUser>() {
          @Override
          public void onResponse(ProfileUser profileUser) {
            // A new body is filled with the profile's name and swapped into the binding so the
            // field shows it.
            UserNameBody nameBody = new UserNameBody();
            nameBody.getName().set(profileUser.getName().get());
            binding.setBody(nameBody);
          }
        }, null);
    requestManager.execute(request, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void saveName() {
    JacksonRequest<UserNameBody, UserNameBody> request = userEndpoint.getUpdateUserNameRequest(
        binding.getBody(), new Response.Listener<UserNameBody>() {
          @Override
          public void onResponse(UserNameBody response) {
          }
        }, null);
    requestManager.execute(request, false);
  }

  @Override
  public void onForgotPasswordClick(View v) {
    // The profile is fetched anew on each click rather than kept from onCreate, so the dialog
    // appears only after this response.
    JacksonRequest<?, ProfileUser> request =
        userEndpoint.getUserRequest(new Response.Listener<ProfileUser>() {
          @Override
          public void onResponse(ProfileUser response) {
            ensurePasswordReset(response.getEmail().get());
          }
        }, null);
    requestManager.execute(request, false);
  }

  /**
   * email is final so the positive-button listener can capture it.
   */
  private void ensurePasswordReset(final String email) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.resetPasswordDialogTitle);
    builder.setMessage(R.string.passwordResetDialogMessage);
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        resetPassword(email);
      }
    });
    builder.show();
  }

  private void resetPassword(String email) {
    // The activity itself is the callback and receives onPasswordReset or onPasswordResetError.
    userAuthorizationService.resetPassword(new ResetPasswordBody(email), this);
  }

  @Override
  public void onLogOutClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.logoutDialogTitle);
    builder.setMessage(R.string.logoutDialogMessage);
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setPositiveButton(R.string.logoutDialogPositiveButton, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        logout();
      }
    });
    builder.show();
  }

  private void logout() {
    // One listener object is both success and error listener and forwards to onLogout or
    // onLogoutError.
    LogoutResponseListener listener = new LogoutResponseListener(this);

    JacksonRequest<?, AuthorizedResponse> request =
        userEndpoint.getUserLogoutRequest(listener, listener);
    requestManager.execute(request, true);
  }

  @Override
  public void onLogout(AuthorizedResponse response) {
    // The local session is cleared only after the server has confirmed the logout.
    userAuthorizationService.logOut();
    ActivityUtils.startMainAfterLogin(this);
  }

  @Override
  public void onLogoutError(ErrorResponse errorResponse) {
    // On error the local session stays as it was and the failure is only logged.
    Log.e(TAG, errorResponse.getMessage(getApplicationContext()));
  }

  @Override
  public void onPasswordReset(ResetPasswordResponse response) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.resetPasswordDialogTitle);
    builder.setMessage(R.string.passwordResetSuccessDialogMessage);
    // The success dialog has just an OK button, which dismisses it.
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();
  }

  @Override
  public void onPasswordResetError(ErrorResponse errorResponse) {
    Log.e(TAG, errorResponse.getMessage(this));
  }
}
