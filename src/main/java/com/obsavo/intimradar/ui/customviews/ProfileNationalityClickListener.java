package com.obsavo.intimradar.ui.customviews;

import android.view.View;

/**
 * Click handler for the nationality field on the profile.
 */
public interface ProfileNationalityClickListener {
    void onNationalityClick(View view);
}
