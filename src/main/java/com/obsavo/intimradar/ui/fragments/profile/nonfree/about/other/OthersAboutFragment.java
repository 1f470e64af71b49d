/*
 * Read-only about section for another user's profile. It only answers false to isMyProfile and
 * leaves all loading and display to the base class.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.about.other;

import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.BaseProfileAboutFragment;
import com.google.inject.Inject;

public class OthersAboutFragment extends BaseProfileAboutFragment {

    @Inject
    private UserAuthorizationService userAuthorizationService;

    @Override
    public boolean isMyProfile() {
        return false;
    }

}
