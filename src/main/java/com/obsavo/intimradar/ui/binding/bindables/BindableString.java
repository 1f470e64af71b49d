/*
 * Observable string for two-way binding that starts empty rather than null, notifies views only
 * when set changes the text, and equals both another wrapper and a plain String with the same
 * text.
 */
package com.obsavo.intimradar.ui.binding.bindables;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

import java.io.Serializable;

public class BindableString extends BaseObservable implements Serializable {

  private String value = "";

  public String get() {
    return value;
  }

  public void set(String value) {
    if (!this.value.equals(value)) {
      this.value = value;
      notifyChange();
    }
  }

  @BindingConversion
  public static String convertBindableToString(BindableString bindableString) {
    return bindableString.get();
  }

  @Override
  public boolean equals(Object o) {
    // A String compares by content, so a wrapper holding "abc" equals "abc"; other types fall back
    // to the superclass equality.
    if (o instanceof String) {
      return value.equals(o);
    }
    if (o instanceof BindableString) {
      return value.equals(((BindableString) o).get());
    }
    return super.equals(o);
  }
}
