/*
 * Wraps an Android Address as an observable value for data binding, showing it as a simple string
 * built by AddressUtils. set notifies bound views only when the new address differs from the held
 * one.
 */
package com.obsavo.intimradar.ui.binding.bindables;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;
import android.location.Address;

import com.obsavo.intimradar.util.AddressUtils;

public class BindableAddress extends BaseObservable {

  private Address value;

  public BindableAddress() {
  }

  public BindableAddress(Address address) {
    this.value = address;
  }

  public String get() {
    return AddressUtils.convertAddressToSimpleString(value);
  }

  public void set(Address address) {
    if (!address.equals(value)) {
      this.value = address;
      notifyChange();
    }
  }

  public Address getAddress() {
    return value;
  }

  /**
   * Data binding applies this wherever a BindableAddress meets a String attribute, and a null
   * wrapper becomes an empty string.
   */
  @BindingConversion
  public static String convertBindableToString(BindableAddress bindableAddress) {
    return bindableAddress == null? "" : bindableAddress.get();
  }
}
