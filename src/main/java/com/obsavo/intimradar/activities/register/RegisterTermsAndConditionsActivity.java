/*
 * Registration variant of the terms screen that uses a close icon for navigation.
 */
package com.obsavo.intimradar.activities.register;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.settings.TermsAndConditionsActivity;

public class RegisterTermsAndConditionsActivity extends TermsAndConditionsActivity {

  @Override
  protected void setupToolbar() {
    // Set before the base setup, which then attaches the finishing click listener to the same
    // toolbar.
    getToolbar().setNavigationIcon(R.drawable.close_button);
    super.setupToolbar();
  }
}
