package com.obsavo.intimradar.ui.searchbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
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

/**
 * Address suggestions for a search field: the device's Geocoder looks up the typed text, and a
 * picked row goes to the AutocompleteItemSelect.
 */
public class AutoCompleteTextViewAdapter extends ArrayAdapter<SearchBarDropDownItemModel> {
    private static final String TAG = "AutoCompleteAdapter";
    private static final int MAX_RESULTS = 10;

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

    public void setAddresses(List<Address> addresses) {
        clear();
        for (Address address : addresses) {
            add(new SearchBarDropDownItemModel(address));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutoCompleteSingleRowBinding binding = convertView == null
                ? DataBindingUtil.<AutoCompleteSingleRowBinding>inflate(LayoutInflater.from(getContext()), resource, parent, false)
                : DataBindingUtil.<AutoCompleteSingleRowBinding>getBinding(convertView);
        final SearchBarDropDownItemModel item = getItem(position);
        binding.setDropDownItemModel(item);
        binding.executePendingBindings();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelect.onAutocompleteItemClick(item);
            }
        });
        return binding.getRoot();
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
                        addresses = geocoder.getFromLocationName(constraint.toString(), MAX_RESULTS);
                    } catch (IOException e) {
                        Log.e(TAG, "Geocoder failed", e);
                    }
                }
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
                Address address = ((SearchBarDropDownItemModel) resultValue).getAddressBindable().getAddress();
                return address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
            }
        };
    }
}
