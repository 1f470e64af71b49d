/*
 * Holds a date picked by the user as an observable, serializable value, with a binding conversion
 * that formats it as day/month/year text for layouts.
 */
package com.obsavo.intimradar.ui.binding.bindables;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BindableDate extends BaseObservable implements Serializable {

  private Date date;

  public Date get() {
    return date;
  }

  /**
   * The month is zero-based as in Calendar, so month 0 is January, and the time of day comes from
   * the moment of the call.
   */
  public void set(int year, int month, int day) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);

    if (date == null || !date.equals(calendar.getTime())) {
      this.date = calendar.getTime();
      notifyChange();
    }
  }

  @BindingConversion
  public static String convertBindableToString(BindableDate bindableDate) {
    // A null date shows as an empty string; the device locale is used, but the pattern fixes the
    // day-first order.
    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    Date date = bindableDate.get();
    return date == null ? "" : format.format(bindableDate.get());
  }
}
