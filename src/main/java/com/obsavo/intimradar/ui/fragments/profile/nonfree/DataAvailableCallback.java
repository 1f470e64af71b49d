/*
 * Single-method callback that receives a ProfileUser once its data is available.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import com.obsavo.intimradar.communication.user.response.ProfileUser;

public interface DataAvailableCallback {
    void onDataAvailable(ProfileUser user);
}
