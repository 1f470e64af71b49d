/*
 * Click callbacks for the forgot-password and log-out actions, implemented by MyAccountActivity.
 */
package com.obsavo.intimradar.activities.myaccount;

import android.view.View;

public interface MyAccountClickListener {

  void onForgotPasswordClick(View v);

  void onLogOutClick(View v);
}
