/*
 * Click handlers for the login screen's forgot-password, login and sign-up buttons.
 */
package com.obsavo.intimradar.activities.login;

import android.view.View;

public interface LoginActivityButtonsClickListener {
	void onForgotPasswordClick(View view);

	void onLoginClick(View view);

	void onSignUpClick(View view);
}
