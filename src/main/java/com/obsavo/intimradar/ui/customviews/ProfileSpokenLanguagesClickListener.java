package com.obsavo.intimradar.ui.customviews;

import android.view.View;

/**
 * Click handler for the spoken languages field on the profile.
 */
public interface ProfileSpokenLanguagesClickListener {
    void onSpokenLanguagesClick(View view);
}
