/*
 * Pairs a language name with its ISO code, both held in ObservableFields, and supplies the name as
 * the row text of picker dialogs. Two instances are equal when their names match; the code is not
 * compared.
 */
package com.obsavo.intimradar.communication.user.response;

import android.content.Context;

import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SpokenLanguage implements DialogListAdapter.DataProvider, Serializable {

    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> language;

    private com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> isoCode;

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getLanguage() {
        return language;
    }

    public void setLanguage(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> language) {
        this.language = language;
    }

    public com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> isoCode) {
        this.isoCode = isoCode;
    }

    @Override
    public String getData(Context context) {
        // language must be set before this is called, since the field starts null and is
        // dereferenced here.
        return language.get();
    }

    @Override
    public String toString() {
        // Joins name and code with one space; for example, name "Polish" and code "pl" give
        // "Polish pl".
        return String.format("%s %s", language.get(), isoCode.get());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SpokenLanguage) {
            // This side's language field and its value must be non-null, or the comparison throws
            // NullPointerException.
            return this.language.get().equals(((SpokenLanguage) o).getLanguage().get());
        } else {
            return super.equals(o);
        }
    }
}
