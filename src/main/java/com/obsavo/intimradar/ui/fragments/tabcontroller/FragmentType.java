/*
 * Lists the tab screens, pairing each with the Fragment class to create for it and the tag to
 * register that fragment under.
 */
package com.obsavo.intimradar.ui.fragments.tabcontroller;

import android.support.v4.app.Fragment;

import com.obsavo.intimradar.ui.fragments.DiscoverFragment;
import com.obsavo.intimradar.ui.fragments.NotificationsFragment;
import com.obsavo.intimradar.ui.fragments.favourites.FavouritesHolderFragment;
import com.obsavo.intimradar.ui.fragments.map.MapFragment;
import com.obsavo.intimradar.ui.fragments.profile.guest.GuestAccountFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

public enum FragmentType {
    /**
     * PROFILE_PRO and PROFILE_GUEST share the tag "profile-tab", so the tag alone does not tell
     * which profile fragment is in place.
     */
    PROFILE_PRO(MyProfileFragment.class, "profile-tab"), //only for PRO members
    PROFILE_GUEST(GuestAccountFragment.class, "profile-tab"), //only for guest members
    DISCOVER(DiscoverFragment.class, "discover-tab"),
    MAP(MapFragment.class, "map-tab"),
    FAVOURITES(FavouritesHolderFragment.class, "favourites-tab"),
    NOTIFICATIONS(NotificationsFragment.class, "notifications-tab");

    private String tag;
    private Class<? extends Fragment> fragmentClass;

    FragmentType(Class<? extends Fragment> fragmentClass, String tag) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    /**
     * Creates a new fragment by reflection on each call, which needs an accessible no-argument
     * constructor; if that fails the stack trace is printed and null is returned, so callers must
     * handle null.
     */
    public Fragment getInstance() {
        try {
            return this.fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The tag string given to this constant, e.g. "map-tab" for MAP.
     */
    public String getTag() {
        return tag;
    }

}
