/*
 * Callback for a tap on the change-profile-picture control, receiving the tapped view.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.my;

import android.view.View;

public interface ChangeProfilePictureClickListener {

    void onChangeProfilePictureClick(View view);
}
