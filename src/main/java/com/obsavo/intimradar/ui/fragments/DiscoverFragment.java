/*
 * Shows a tabbed pager of discovery lists and keeps a location alert row in step with the device
 * state. The alert is refreshed on resume and each time the tab is shown again. Tapping it either
 * asks for location permission, after which every pager page reloads its data, or, when permission
 * is already held, opens the system location settings.
 */
package com.obsavo.intimradar.ui.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.databinding.DiscoverFragmentBinding;
import com.obsavo.intimradar.ui.fragments.discover.DiscoverFragmentClickListener;
import com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.DiscoverViewPagerAdapter;
import com.google.inject.Inject;

/**
 * Discover tab: a pager over the girls and clubs lists, with an alert row while the device's
 * location can't be used.
 */
public class DiscoverFragment extends BaseTabbarFragment implements DiscoverFragmentClickListener {

    @Inject
    private LocationManager locationManager;
    private DiscoverFragmentBinding binding;
    private DiscoverViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.discover_fragment, container, false);
        binding.setClickListener(this);
        // The child fragment manager is passed because the pager's pages are managed by this
        // fragment rather than by the activity.
        adapter = new DiscoverViewPagerAdapter(getContext(), getChildFragmentManager(), R.id.viewPagerDiscover);
        binding.viewPagerDiscover.setAdapter(adapter);
        // The tabs are built from the adapter set on the line above, so this call must come after
        // setAdapter.
        binding.tabLayoutViewPager.setupWithViewPager(binding.viewPagerDiscover);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from the system settings or from a permission prompt, which onShow does
        // not report.
        updateLocationAlert();
    }

    @Override
    protected void onShow() {
        updateLocationAlert();
    }

    @Override
    public void onLocationAlertClick(View view) {
        // Without permission, the click asks for it. With permission held, the alert can only be
        // visible because no provider is enabled, so the location settings screen is opened
        // instead.
        if (!locationManager.hasLocationPermission()) {
            locationManager.runWithLocationPermission(new Runnable() {
                @Override
                public void run() {
                    updateLocationAlert();
                    // Pages loaded before permission was granted are asked to reload now that a
                    // location can be used.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        adapter.getItem(i).refreshData();
                    }
                }
            });
        } else {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    private void updateLocationAlert() {
        // The row is hidden only when both checks pass; for example, permission granted but
        // location switched off leaves it visible.
        boolean locationAvailable = locationManager.hasLocationPermission() && locationManager.hasEnabledProviders();
        binding.linearLayoutLocationAlert.setVisibility(locationAvailable ? View.GONE : View.VISIBLE);
    }
}
