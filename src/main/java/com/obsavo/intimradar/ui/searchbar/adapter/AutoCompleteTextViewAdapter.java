/*
 * Turns text typed into a search field into address suggestions. The Filter runs performFiltering
 * on a worker thread, where the Geocoder looks up at most MAX_RESULTS addresses. publishResults
 * then runs on the UI thread, rebuilds the adapter's rows and reports the result to
 * OnFilterResult. Each row is drawn through data binding and forwards its click to the
 * AutocompleteItemSelect. From Android 13 the listener-based Geocoder call is awaited, so both
 * paths hand the filter a list synchronously.
 */
package com.obsavo.intimradar.ui.searchbar.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.obsavo.intimradar.databinding.AutoCompleteSingleRowBinding;
import com.obsavo.intimradar.ui.binding.bindingmodels.SearchBarDropDownItemModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Address suggestions for a search field: the device's Geocoder looks up the typed text, and a
 * picked row goes to the AutocompleteItemSelect.
 */
public class AutoCompleteTextViewAdapter extends ArrayAdapter<SearchBarDropDownItemModel> {
    private static final String TAG = "AutoCompleteAdapter";
    private static final int MAX_RESULTS = 10;
    /**
     * Upper bound on how long one filtering pass waits for the listener-based geocoder; past it,
     * the lookup counts as failed.
     */
    private static final int GEOCODER_TIMEOUT_SECONDS = 60;

    private final int resource;
    private final AutocompleteItemSelect itemSelect;
    private final OnFilterResult onFilterResult;
    private final Geocoder geocoder;

    public interface AutocompleteItemSelect {
        void onAutocompleteItemClick(SearchBarDropDownItemModel itemModel);
    }

    public AutoCompleteTextViewAdapter(Context context, int resource, int textViewResourceId,
                                       AutocompleteItemSelect itemSelect, OnFilterResult onFilterResult) {
        super(context, resource, textViewResourceId);
        this.resource = resource;
        this.itemSelect = itemSelect;
        this.onFilterResult = onFilterResult;
        this.geocoder = new Geocoder(context);
    }

    /**
     * Each Address is wrapped in a SearchBarDropDownItemModel, and all previous rows are removed
     * first; an empty list leaves the adapter empty.
     */
    public void setAddresses(List<Address> addresses) {
        clear();
        for (Address address : addresses) {
            add(new SearchBarDropDownItemModel(address));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding, so only a new row is inflated, using the
        // layout passed to the constructor.
        AutoCompleteSingleRowBinding binding = convertView == null
                ? DataBindingUtil.<AutoCompleteSingleRowBinding>inflate(LayoutInflater.from(getContext()), resource, parent, false)
                : DataBindingUtil.<AutoCompleteSingleRowBinding>getBinding(convertView);
        final SearchBarDropDownItemModel item = getItem(position);
        binding.setDropDownItemModel(item);
        // Applies the new item immediately instead of on the next frame, so a recycled row does
        // not briefly show the previous address.
        binding.executePendingBindings();
        // The listener is set on every bind because a recycled row would otherwise still report
        // its old item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelect.onAutocompleteItemClick(item);
            }
        });
        return binding.getRoot();
    }

    /**
     * From Android 13 the geocoder answers through a listener (the blocking call is deprecated
     * there); this waits for that answer on the filtering thread.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private List<Address> geocode(String text) throws IOException {
        final List<Address> found = new ArrayList<>();
        // A one-element array and a latch are used because the anonymous listener can only write
        // through effectively final locals. The latch releases once either callback has fired.
        final String[] error = new String[1];
        final CountDownLatch answered = new CountDownLatch(1);
        geocoder.getFromLocationName(text, MAX_RESULTS, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.addAll(addresses);
                answered.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                error[0] = errorMessage;
                answered.countDown();
            }
        });
        try {
            // Waits at most 60 seconds. A timeout, an interrupt or a reported error all become an
            // IOException, which the filter logs and treats as no results.
            if (!answered.await(GEOCODER_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IOException("Geocoder timed out");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        return found;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Address> addresses = new ArrayList<>();
                if (constraint != null && constraint.length() > 0) {
                    try {
                        // Below Android 13, the blocking call runs directly on this worker thread.
                        addresses = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                ? geocode(constraint.toString())
                                : geocoder.getFromLocationName(constraint.toString(), MAX_RESULTS);
                    } catch (IOException e) {
                        // On failure, addresses stays the empty list, so the dropdown is cleared
                        // rather than left showing old suggestions.
                        Log.e(TAG, "Geocoder failed", e);
                    }
                }
                // A null or empty constraint also publishes an empty list with a count of zero.
                results.values = addresses;
                results.count = addresses.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setAddresses((List<Address>) results.values);
                onFilterResult.onFilterResult(results.values, results.count);
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Decides the text placed into the field when a row is picked: the first address
                // line, or an empty string when the address has none.
                Address address = ((SearchBarDropDownItemModel) resultValue).getAddressBindable().getAddress();
                return address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
            }
        };
    }
}
