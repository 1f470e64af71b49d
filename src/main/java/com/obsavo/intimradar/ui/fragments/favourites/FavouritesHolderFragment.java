/*
 * Hosts FavouritesFragment as a child fragment inside the favourites tab layout. The child is
 * added once, and is found again by its tag on later view creations. The child's data is refreshed
 * each time the tab is shown.
 */
package com.obsavo.intimradar.ui.fragments.favourites;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.FavouritesFragmentBinding;
import com.obsavo.intimradar.ui.fragments.BaseTabbarFragment;

public class FavouritesHolderFragment extends BaseTabbarFragment {

    public static final String TAG = "FavouritesHolderFragment";

    private FavouritesFragmentBinding binding;
    /**
     * Set in onViewCreated and read by onShow.
     */
    private FavouritesFragment favouritesFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.favourites_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A child restored after a config change, or kept while the view was away, is reused, so
        // only the first view creation adds one.
        favouritesFragment = (FavouritesFragment) getChildFragmentManager().findFragmentByTag(FavouritesFragment.TAG);
        if (favouritesFragment == null) {
            favouritesFragment = new FavouritesFragment();
            // commit runs later, so the child's view may not exist yet when onShow is first
            // called.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameLayoutFavouritesFragmentHolder, favouritesFragment, FavouritesFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onShow() {
        // The refresh is skipped until the child has created its view.
        if (favouritesFragment.getView() != null) {
            favouritesFragment.refreshData();
        }
    }

    @Override
    protected void onHide() {

    }
}
