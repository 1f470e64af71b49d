/*
 * Callbacks for when a fragment is scrolled and when it is selected.
 */
package com.obsavo.intimradar.ui.fragments.discover.tabfragments;

public interface FragmentScrollListener {
    void onFragmentScrolled();

    void onFragmentSelected();
}
