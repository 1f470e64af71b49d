package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.inject.Inject;

/**
 * Spinner adapter of text choices for the form pickers; RoboGuice builds it with the current
 * Context.
 */
public class FormPickerSpinnerAdapter extends ArrayAdapter<String> {

    @Inject
    private Context context;

    @Inject
    public FormPickerSpinnerAdapter(Context context) {
        // Both the closed spinner and its dropdown rows use the platform's simple dropdown item
        // layout. Choices are added after construction.
        super(context, android.R.layout.simple_spinner_dropdown_item);
    }
}
