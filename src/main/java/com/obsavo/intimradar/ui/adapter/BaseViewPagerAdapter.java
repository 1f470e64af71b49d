package com.obsavo.intimradar.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter over fragments added with their titles. getFragment also finds the
 * fragment the FragmentManager restored for a page, before or without any addFragment call.
 */
public class BaseViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Must be the id of the ViewPager this adapter serves; it is part of the tag getFragment looks
     * up.
     */
    private final int viewPagerId;
    private final List<T> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager fm, int viewPagerId) {
        super(fm);
        this.fragmentManager = fm;
        this.viewPagerId = viewPagerId;
    }

    /**
     * Returns the fragment attached for this page, else the added one, else null.
     */
    @SuppressWarnings("unchecked")
    public T getFragment(int position) {
        // The tag FragmentPagerAdapter gives the page fragments it adds.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + viewPagerId + ":" + position);
        // A fragment the manager already holds wins over the added one. With neither, the result
        // is null.
        if (fragment == null && position < fragments.size()) {
            return fragments.get(position);
        }
        return (T) fragment;
    }

    public void addFragment(T fragment, String title) {
        // Titles grow in step with fragments, so getPageTitle(i) names the page getItem(i)
        // returns.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public T getItem(int position) {
        // An index beyond the added fragments throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
