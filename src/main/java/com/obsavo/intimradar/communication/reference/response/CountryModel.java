/*
 * Holds one country, its name and ISO code, each wrapped in an ObservableField. It also acts as a
 * row of a dialog list picker by returning the name as its display text.
 */
package com.obsavo.intimradar.communication.reference.response;

import android.content.Context;

import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CountryModel implements DialogListAdapter.DataProvider, Serializable {
    /**
     * WRITE_ONLY lets Jackson fill the name from JSON but leaves it out when this object is
     * written back to JSON.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private ObservableField<String> country;
    private ObservableField<String> isoCode;

    public ObservableField<String> getCountry() {
        return country;
    }

    public void setCountry(ObservableField<String> country) {
        this.country = country;
    }

    public ObservableField<String> getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(ObservableField<String> isoCode) {
        this.isoCode = isoCode;
    }

    /**
     * Throws NullPointerException when the name was never set, for example when the JSON had no
     * country field.
     */
    @Override
    public String getData(Context context) {
        return country.get();
    }
}
