/*
 * Callback for a close action on a profile screen, given the clicked view.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.other;

import android.view.View;

public interface CloseButtonClickListener {

    void onProfileClose(View view);
}
