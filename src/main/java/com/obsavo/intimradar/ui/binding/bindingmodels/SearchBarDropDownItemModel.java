/*
 * Observable binding model wrapping one address for a search bar drop-down entry; the no-argument
 * constructor leaves its BindableAddress empty, while the Address constructor creates it and fills
 * it straight away through BindableAddress.set.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import android.databinding.BaseObservable;
import android.location.Address;

import com.obsavo.intimradar.ui.binding.bindables.BindableAddress;

public class SearchBarDropDownItemModel extends BaseObservable {

    private BindableAddress addressBindable;

    public SearchBarDropDownItemModel() {

        addressBindable = new BindableAddress();
    }

    public SearchBarDropDownItemModel(Address address) {

        addressBindable = new BindableAddress();
        addressBindable.set(address);
    }

    public BindableAddress getAddressBindable() {
        return addressBindable;
    }

    public void setAddressBindable(BindableAddress addressBindable) {
        this.addressBindable = addressBindable;
    }

}
