/*
 * Shows the guest user's profile on the shared settings fragment base, with the navigation button
 * disabled and a guest toolbar title.
 */
package com.obsavo.intimradar.ui.fragments.profile.guest;

import android.os.Bundle;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.settings.BaseSettingsFragment;

/**
 * Displays the profile of the guest user.
 */
public class GuestAccountFragment extends BaseSettingsFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the base view setup has finished before the toolbar
        // is changed.
        setNavigationButtonEnabled(false);
        setToolbarTitle(R.string.profileGuestToolbarTitle);
    }
}
