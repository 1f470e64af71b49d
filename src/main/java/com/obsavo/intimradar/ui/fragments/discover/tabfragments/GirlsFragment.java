/*
 * Paged account grid backed by the plain SEARCH endpoint. onCreateView delegates inflation to the
 * base, caches the resulting binding in its own field and returns that binding's root view.
 */
package com.obsavo.intimradar.ui.fragments.discover.tabfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint;
import com.obsavo.intimradar.databinding.AccountsRecyclerviewFragmentBinding;
import com.obsavo.intimradar.ui.fragments.discover.BaseDiscoverFragment;

/**
 * Discover tab listing girls from the search endpoint; the rest of its behaviour is
 * inherited.
 */
public class GirlsFragment extends BaseDiscoverFragment {
    public static final String TITLE = "Top girls";
    public static final String TAG = "TopGirlsFragmentTag";
    private AccountsRecyclerviewFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before getBinding, which stays null until the base has inflated the layout and
        // drained the queued post-binding actions.
        super.onCreateView(inflater, container, savedInstanceState);

        binding = getBinding();
        return getBinding().getRoot();
    }

    @Override
    protected SearchEndpoint.Endpoints getEndpointEnum() {
        return SearchEndpoint.Endpoints.SEARCH;
    }
}
