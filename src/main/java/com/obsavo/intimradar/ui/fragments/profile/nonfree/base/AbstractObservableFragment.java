package com.obsavo.intimradar.ui.fragments.profile.nonfree.base;

import android.view.View;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

import roboguice.fragment.RoboFragment;

/**
 * Describes a base abstraction layer between the AppBarLayout and the profile's
 * tab fragments.
 * Additionally extends Roboguice's RoboFragment to be able to inject Roboguice helper classes.
 */
public abstract class AbstractObservableFragment extends RoboFragment implements ObservableFragment {

    /**
     * Extract the scrolling view found in each fragment.
     *
     * @return scrolling view
     */
    @Override
    public abstract View getScrollTarget();

    /**
     * Called when the offset of the SmoothAppBarLayout changes.
     *
     * @param appBarLayout - SmoothAppBarLayout
     * @param dependency - current view the AppBarLayout wraps
     * @param verticalOffset - current vertical offset of the app bar
     *
     * @return - whether or not the offset change was handled
     */
    @Override
    public abstract boolean onOffsetChanged(SmoothAppBarLayout appBarLayout,
                                            View dependency, int verticalOffset);

}
