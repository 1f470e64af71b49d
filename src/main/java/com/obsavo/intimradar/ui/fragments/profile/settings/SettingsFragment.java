/*
 * Sets the toolbar title of the settings screen and makes the toolbar's navigation button finish
 * the hosting activity.
 */
package com.obsavo.intimradar.ui.fragments.profile.settings;

import android.os.Bundle;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.settings.BaseSettingsFragment;

/**
 * The settings screen of a pro account; its back button closes SettingsActivity.
 */
public class SettingsFragment extends BaseSettingsFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class's setup runs first, before the title and the navigation listener are
        // applied through its methods.
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(R.string.settingsToolbarTitle);
        setNavigationButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity rather than popping only this fragment.
                getActivity().finish();
            }
        });
    }
}
