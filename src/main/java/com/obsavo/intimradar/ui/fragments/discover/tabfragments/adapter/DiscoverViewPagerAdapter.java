/*
 * Supplies the fragments and tab titles for a two-page discover pager. The private Fragments enum
 * maps each pager position to a fragment type and a title string. getItem reuses a fragment the
 * base adapter already holds for a position and builds one only when none exists. getCount is the
 * number of enum constants, so a new constant also needs a case in getItem, or that position
 * throws.
 */
package com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.adapter.BaseViewPagerAdapter;
import com.obsavo.intimradar.ui.fragments.accounts.BaseAccountsRecyclerViewFragment;
import com.obsavo.intimradar.ui.fragments.discover.tabfragments.ClubsFragment;
import com.obsavo.intimradar.ui.fragments.discover.tabfragments.GirlsFragment;

public class DiscoverViewPagerAdapter extends BaseViewPagerAdapter<BaseAccountsRecyclerViewFragment> {

    private final String TAG = "DiscoverPagerAdapter";

    private Context context;

    public DiscoverViewPagerAdapter(Context context, FragmentManager fm, int pagerId) {
        super(fm, pagerId);
        this.context = context;
    }

    @Override
    public BaseAccountsRecyclerViewFragment getItem(int position) {
        // Asks the base adapter for a fragment it already holds; a new one is built only when this
        // returns null.
        BaseAccountsRecyclerViewFragment fragment = getFragment(position);
        // If a fragment doesn't already exist create it.
        if (fragment == null) {
            Fragments viewPagerFragments = Fragments.forPosition(position);
            // forPosition returns null for a position with no constant, for example 2 with the two
            // constants here.
            if (viewPagerFragments == null) {
                throw new IllegalStateException("Wrong fragment position. Check the return value of getCount().");
            }
            switch (viewPagerFragments) {
                case GIRLS: {
                    fragment = new GirlsFragment();
                    break;
                }
                case CLUBS: {
                    fragment = new ClubsFragment();
                    break;
                }
                // Reached only by a constant that has no case above.
                default:
                    throw new IllegalStateException("Wrong fragment position. Check the return value of getCount().");
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Two constants give positions 0 and 1.
        return Fragments.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a position from 0 to getCount() - 1, for which forPosition always returns a
        // constant.
        return context.getString(Fragments.forPosition(position).getTitleResId());
    }

    /**
     * Pager order comes from each constant's position field, not from declaration order.
     */
    private enum Fragments {

        GIRLS(0, R.string.discoverGirls),
        CLUBS(1, R.string.discoverClubs);

        private int position;
        private int titleResId;

        Fragments(int position, int titleResId) {
            this.position = position;
            this.titleResId = titleResId;
        }

        public int getPosition() {
            return position;
        }

        public int getTitleResId() {
            return titleResId;
        }

        /**
         * Scans the constants in declaration order and returns the first one whose position
         * matches.
         */
        public static Fragments forPosition(int position) {
            for (Fragments fragments : values()) {
                if (fragments.getPosition() == position) {
                    return fragments;
                }
            }
            return null;
        }
    }
}
