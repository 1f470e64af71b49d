/*
 * Serializable model for a location screen holding one BindableAddress; the constructor creates an
 * empty one so bindings start non-null, and the setter replaces it.
 */
package com.obsavo.intimradar.ui.binding.bindingmodels;

import com.obsavo.intimradar.ui.binding.bindables.BindableAddress;

import java.io.Serializable;

public class LocationScreenBindingModel implements Serializable {
    private BindableAddress address;

    public LocationScreenBindingModel() {
        this.address = new BindableAddress();
    }

    public BindableAddress getAddress() {
        return address;
    }

    public void setAddress(BindableAddress address) {
        this.address = address;
    }

}
