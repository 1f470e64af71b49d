/*
 * Callback for a click on a location alert view.
 */
package com.obsavo.intimradar.ui.fragments.discover;

import android.view.View;

public interface DiscoverFragmentClickListener {
    void onLocationAlertClick(View view);
}
