/*
 * Callbacks for the navigation and phone-number clicks in a profile header.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.other;

import android.view.View;

public interface InfoHeaderClickListener {

    void onNavigationClick(View view);

    void onPhoneNumberClick(View view);
}
