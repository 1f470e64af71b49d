/*
 * Binds each BaseUser in the adapter's data list to one row layout. Each row gets a location
 * provider that reads the device location from the injected LocationManager and converts it to a
 * LatLng. When a click listener is set, the row root also forwards clicks with the user read back
 * from that row's binding. The listener has to be set before rows are bound, because it is
 * attached only during binding.
 */
package com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter;

import android.databinding.DataBindingUtil;
import android.location.Location;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.communication.request.location.UserLocationProvider;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.databinding.RecyclerViewAccountsItemBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;
import com.obsavo.intimradar.util.LocationUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;

public class AccountsRecyclerViewItemAdapter extends BaseRecyclerViewAdapter<BaseUser, RecyclerViewAccountsItemBinding> {

    private final String TAG = getClass().getSimpleName();

    private AccountClickListener accountClickListener;

    /**
     * Guice fills this field by injection; it has to be set before any row's provider is asked for
     * a location.
     */
    @Inject
    private LocationManager locationManager;

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycler_view_accounts_item;
    }

    @Override
    public void onBindViewHolder(ItemBindingHolder<RecyclerViewAccountsItemBinding> holder, int position) {
        RecyclerViewAccountsItemBinding binding = holder.getBinding();
        binding.setBaseUser(getData().get(position));
        // The location is read each time the binding calls getUserLocation, not captured once at
        // bind time.
        binding.setLocationProvider(new UserLocationProvider() {
            @Override
            public LatLng getUserLocation() {
                Location currentLocation = locationManager.getCurrentLocation();
                return LocationUtils.locationToLatLng(currentLocation);
            }
        });
        // Rows bound while no listener is set get no handler here, so setting a listener later
        // affects only rows bound after that.
        if (accountClickListener != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user comes from the clicked view's binding at click time, so a recycled
                    // row reports the user it shows now.
                    RecyclerViewAccountsItemBinding binding = DataBindingUtil.findBinding(v);
                    accountClickListener.onAccountClick(v, binding.getBaseUser());
                }
            });
        }
        // Applies the new variables at once, so a recycled row does not show the previous user's
        // data for a frame.
        binding.executePendingBindings();
    }

    public void setAccountClickListener(AccountClickListener accountClickListener) {
        this.accountClickListener = accountClickListener;
    }

    public interface AccountClickListener {
        void onAccountClick(View view, BaseUser baseUser);
    }
}
