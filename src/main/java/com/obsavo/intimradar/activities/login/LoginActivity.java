/*
 * Login screen. It binds a UserLoginModel, carrying the FCM device token when one exists, and
 * checks that the email and password fields are non-empty before sending a login request. On
 * success it records onboarding as shown and starts the main-screen intent; on failure it shows
 * the error message in a dialog. Forgot password needs an email and a confirmation before the
 * reset request goes out, and its outcome is shown in a dialog. LoginRequestDialog offers a way to
 * reach this screen from elsewhere.
 */
package com.obsavo.intimradar.activities.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.ChooseAccountActivity;
import com.obsavo.intimradar.activities.base.BaseRoboActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingPreferenceManager;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.body.ResetPasswordBody;
import com.obsavo.intimradar.communication.user.endpoints.user.ResetPasswordResponseListener;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.communication.user.response.ResetPasswordResponse;
import com.obsavo.intimradar.databinding.ActivityLoginBinding;
import com.obsavo.intimradar.notifications.fcm.DeviceId;
import com.obsavo.intimradar.ui.ErrorDialog;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserLoginModel;
import com.obsavo.intimradar.util.ActivityUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.inject.Inject;

public class LoginActivity extends BaseRoboActivity implements Response.Listener<AuthorizedResponse>, ErrorListener,
		LoginActivityButtonsClickListener, ResetPasswordResponseListener.OnResetPasswordCallback {
	private static final String TAG = "LoginActivity";
	private @Inject
	RequestManager requestManager;
	private @Inject
	UserAuthorizationService userAuthorizationService;
	private @Inject
	OnBoardingPreferenceManager onBoardingPreferenceManager;
	private UserLoginModel userLoginModel;
	private ActivityLoginBinding binding;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
		String deviceToken = FirebaseInstanceId.getInstance().getToken();
		// FirebaseInstanceId.getToken can return null before a token has been issued; in that case
		// the model gets a null DeviceId.
		DeviceId deviceId = deviceToken == null ? null : new DeviceId(deviceToken);
		userLoginModel = new UserLoginModel(deviceId);
		binding.setUser(userLoginModel);
		binding.setClickListener(this);
	}

	@Override
	public void onForgotPasswordClick(View view) {
		if (!isEmailEntered()) {
			showEmailFieldIsRequired();
		} else {
			resetPassword();
		}
	}

	/**
	 * The reset request is sent only when OK is pressed, using the email as it reads at that
	 * moment.
	 */
	private void resetPassword() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.resetPasswordDialogTitle)
				.setMessage(R.string.resetPasswordConfirm)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						userAuthorizationService.resetPassword(
								new ResetPasswordBody(userLoginModel.getEmail().get()), LoginActivity.this);
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	@Override
	public void onLoginClick(View view) {
		if (ensureFields()) {
			login();
		}
	}

	/**
	 * Both checks run before the single dialog is shown. For example, with an email but an empty
	 * password this shows the dialog and returns false.
	 */
	private boolean ensureFields() {
		boolean emailNotEmpty = isEmailEntered();
		boolean passWordNotEmpty = isPasswordEntered();
		if (!emailNotEmpty || !passWordNotEmpty) {
			showAllFieldsAreRequired();
		}
		return emailNotEmpty && passWordNotEmpty;
	}

	private void showAllFieldsAreRequired() {
		showErrorDialog(R.string.login_required_all);
	}

	private void showEmailFieldIsRequired() {
		showErrorDialog(R.string.login_required_email);
	}

	/**
	 * Only a zero length counts as empty, so a field of spaces counts as entered.
	 */
	private boolean isEmailEntered() {
		return userLoginModel.getEmail().get().length() != 0;
	}

	private boolean isPasswordEntered() {
		return userLoginModel.getPassword().get().length() != 0;
	}

	private void showErrorDialog(int messageId) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.errorOops)
				.setMessage(messageId)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	@Override
	public void onSignUpClick(View view) {
		signUpClicked();
	}

	private void signUpClicked() {
		Intent chooseAccountTypeIntent = new Intent(LoginActivity.this, ChooseAccountActivity.class);
		startActivity(chooseAccountTypeIntent);
	}

	/**
	 * Preconfigured builder the caller must show(); choosing Yes starts LoginActivity from the
	 * given context, and No only dismisses the dialog.
	 */
	public static class LoginRequestDialog extends AlertDialog.Builder {
		public LoginRequestDialog(final Context context) {
			super(context);
			setTitle(R.string.login_required_title);
			setMessage(R.string.login_required_message);

			setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					context.startActivity(new Intent(context, LoginActivity.class));
				}
			});
			setNegativeButton(android.R.string.no, null);
		}
	}

	private void login() {
		// This activity receives both the success response and the error callback for the request.
		JacksonRequest<?, AuthorizedResponse> request =
				userAuthorizationService.getUserLoginRequest(userLoginModel, this, this);
		requestManager.execute(request, true);
	}

	@Override
	public void onResponse(AuthorizedResponse authorizedResponse) {
		// The onboarding flag is set before the main-screen intent is built and started.
		onBoardingPreferenceManager.setOnBoardingShown(true);
		Intent intent = ActivityUtils.getClearMainIntent(this);
		// Tags the intent with this class's name under "calling_activity" so the started screen
		// can tell where it came from.
		intent.putExtra("calling_activity", LoginActivity.class.toString());
		startActivity(intent);
	}

	@Override
	public void onErrorResponse(ErrorResponse errorResponse) {
		// The same localized message is logged and shown to the user.
		Log.e(TAG, errorResponse.getMessage(this));
		new ErrorDialog(this)
				.setMessage(errorResponse.getMessage(this))
				.show();
	}

	@Override
	public void onPasswordReset(ResetPasswordResponse response) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.resetPasswordDialogTitle)
				.setMessage(R.string.passwordResetSuccessDialogMessage)
				.setPositiveButton(R.string.ok, null)
				.show();
	}

	@Override
	public void onPasswordResetError(ErrorResponse errorResponse) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.errorOops)
				.setMessage(errorResponse.getMessage(this))
				.setPositiveButton(R.string.ok, null)
				.show();
	}
}
