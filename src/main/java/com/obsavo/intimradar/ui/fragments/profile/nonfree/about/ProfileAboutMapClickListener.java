/*
 * Handles clicks on the about page's map by finding the data binding attached to the clicked view,
 * reading the bound user's location, and passing it, possibly null, to the callback. The view must
 * belong to a ProfileAboutFragmentBinding with a user set.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.databinding.ProfileAboutFragmentBinding;

public class ProfileAboutMapClickListener implements View.OnClickListener {

  private OnProfileMapClickListener callback;

  public ProfileAboutMapClickListener(
      OnProfileMapClickListener callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    ProfileAboutFragmentBinding binding = DataBindingUtil.findBinding(view);
    LocationPojo locationPojo = binding.getUser().getLocation().get();
    callback.onMapClick(locationPojo);
  }

  public interface OnProfileMapClickListener {

    void onMapClick(@Nullable LocationPojo locationPojo);
  }
}
