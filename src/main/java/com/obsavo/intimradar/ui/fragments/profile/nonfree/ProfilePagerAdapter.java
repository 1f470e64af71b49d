/*
 * Pager adapter for the profile tabs, whose page positions are given by the info, gallery and
 * comments constants. It hands each page to the smooth app bar library through
 * getObservableFragment, which returns the fragment getFragment gives for that position.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import android.support.v4.app.FragmentManager;

import com.obsavo.intimradar.ui.adapter.BaseViewPagerAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.base.BaseProfilePagerFragment;

import me.henrytao.smoothappbarlayout.base.ObservablePagerAdapter;

public class ProfilePagerAdapter extends BaseViewPagerAdapter<BaseProfilePagerFragment>
        implements ObservablePagerAdapter {

    public static final int INFO = 0;
    public static final int GALLERY = 1;
    public static final int COMMENTS = 2;

    public ProfilePagerAdapter(final FragmentManager fm, int viewPagerId) {
        super(fm, viewPagerId);
    }

    @Override
    public BaseProfilePagerFragment getObservableFragment(int position) {
        return getFragment(position);
    }
}
