/*
 * Observable binding model holding the search bar's text in an ObservableField of String, created
 * empty, from a plain string, or from an Address turned into text by AddressUtils.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.location.Address;

import com.obsavo.intimradar.util.AddressUtils;

/**
 * @see android.databinding.ObservableField
 */
public class SearchBarTextFieldModel extends BaseObservable {

    private ObservableField<String> address;

    public SearchBarTextFieldModel() {

        address = new ObservableField<>();
    }

    public SearchBarTextFieldModel(Address address) {

        this.address = new ObservableField<>();
        String addressString = AddressUtils.convertAddressToSimpleString(address);
        this.address.set(addressString);
    }

    public SearchBarTextFieldModel(String address) {

        this.address = new ObservableField<>();
        this.address.set(address);
    }

    @Bindable
    public ObservableField<String> getAddress() {
        return address;
    }

    /**
     * The whole field object is swapped here, not just its value, so a property notification is
     * needed for bound views to read the new ObservableField instead of the old one.
     */
    public void setAddress(ObservableField<String> address) {

        this.address = address;
        // generated data-binding id of the address property
        notifyPropertyChanged(5);
    }

}
