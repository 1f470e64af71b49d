/*
 * Callbacks that profile about views use to report field focus changes, toggle clicks and
 * save/edit taps.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about;

import android.view.View;

public interface ProfileModificationHandlers {
    void onFieldFocusChanged(View v, boolean hasFocus);

    void onTogglesClicked(View v);

    void toggleAboutSaveEdit(View v);
}
