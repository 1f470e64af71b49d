package com.obsavo.intimradar.ui.bindingmodels;

import java.io.Serializable;

/**
 * The data binding ObservableField under the app's own name, kept Serializable so the models
 * holding it can travel in Intents and Bundles. Jackson reads and writes it as its bare value
 * (see ObservableModule).
 */
public class ObservableField<T> extends android.databinding.ObservableField<T> implements Serializable {

    /**
     * Starts out holding null, like the parent's no-argument constructor.
     */
    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
    }
}
