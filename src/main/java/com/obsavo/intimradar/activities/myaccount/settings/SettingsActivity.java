/*
 * Hosts the settings screen: it sets the activity layout and, on first creation only, places a
 * SettingsFragment into the frame placeholder, so a configuration change does not stack a second
 * fragment on the restored one.
 */
package com.obsavo.intimradar.activities.myaccount.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.base.BaseRoboFragmentActivity;
import com.obsavo.intimradar.databinding.ActivitySettingsBinding;
import com.obsavo.intimradar.ui.fragments.profile.settings.SettingsFragment;

public class SettingsActivity extends BaseRoboFragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivitySettingsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_settings);

    // After recreation the fragment manager restores the fragment added the first time.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.frameLayoutSettingsPlaceholder, new SettingsFragment())
          .commit();
    }
  }
}
