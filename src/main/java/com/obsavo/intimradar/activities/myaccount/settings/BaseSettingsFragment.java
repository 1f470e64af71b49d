/*
 * Inflates the settings layout and reacts to its rows: a SettingsClickListener wraps this fragment
 * and forwards each row click to the matching method here, which starts an app activity, a system
 * settings screen or an email app. The toolbar helpers use the binding set in onCreateView, so
 * they work only after the view has been created.
 */
package com.obsavo.intimradar.activities.myaccount.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.MyAccountActivity;
import com.obsavo.intimradar.databinding.SettingsFragmentBinding;
import com.obsavo.intimradar.ui.fragments.profile.settings.SettingsClickListener;

import roboguice.fragment.RoboFragment;

public class BaseSettingsFragment extends RoboFragment implements SettingsClickListener.SettingsOnClickListener {
  private static final int REQ_CODE_MY_ACCOUNT = 5;
  private SettingsFragmentBinding binding;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
    binding.setClickListener(new SettingsClickListener(this));
    return binding.getRoot();
  }

  /**
   * Only false changes anything, by removing the navigation icon; true leaves whatever icon the
   * toolbar already has.
   */
  public void setNavigationButtonEnabled(boolean value) {
    if (!value) {
      binding.toolbar.setNavigationIcon(null);
    }
  }

  public void setToolbarTitle(int stringId) {
    binding.settingsToolbarTitle.setText(getContext().getString(stringId));
  }

  protected void setNavigationButtonClickListener(@Nullable
      View.OnClickListener navigationOnClickListener) {
    binding.toolbar.setNavigationOnClickListener(navigationOnClickListener);
  }

  @Override
  public void onMyAccountClick(View view) {
    startActivity(new Intent(getContext(), MyAccountActivity.class));
  }

  @Override public void onNotificationsClick(View view) {
    Intent i = new Intent();

    // From Lollipop on, the system settings app's per-app notification screen is opened by its
    // explicit class name, given this app's package and uid as extras; older versions fall back to
    // the general app details screen addressed by a package: URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      i.setClassName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity");
      i.putExtra("app_package", getActivity().getPackageName());
      i.putExtra("app_uid", getActivity().getApplicationInfo().uid);
    } else {
      i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      i.setData(Uri.parse("package:" + getActivity().getPackageName()));
    }

    startActivity(i);
  }

  @Override
  public void onAboutUsClick(View view) {
    startActivity(new Intent(getContext(), AboutUsActivity.class));
  }

  @Override
  public void onContactAdminClick(View view) {
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    // The bare mailto: data limits ACTION_SENDTO to email apps, while the recipient goes in
    // EXTRA_EMAIL, which takes an array of addresses.
    emailIntent.setData(Uri.parse("mailto:"));
    String adminEmail = getString(R.string.settingsContactAdminEmail);
    emailIntent.putExtra(Intent.EXTRA_EMAIL,  new String[] { adminEmail });
    startActivity(emailIntent);
  }

  @Override
  public void onTermsAndConditionsClick(View view) {
    Intent intent = new Intent(getContext(), TermsAndConditionsActivity.class);
    startActivity(intent);
  }
}
