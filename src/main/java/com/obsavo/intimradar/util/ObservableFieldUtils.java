package com.obsavo.intimradar.util;

import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

/**
 * A static utility class used for manipulating some kind of data from {@link ObservableField} objects
 */
public class ObservableFieldUtils {

    /**
     * Returns a new empty field in place of null, so callers can call get() without a null check;
     * a field that is not null is returned as given.
     */
    public static <T> ObservableField<T> ensure(ObservableField<T> field) {
        return field == null ? new ObservableField<T>() : field;
    }
}
