/*
 * A form row whose input is a TextView, with the label and layout handled by BaseFormField and the
 * formDateText attribute used as the initial text. The form:datePickerEnabled adapter can give it
 * a click that opens a date dialog, and the Date overload of form:parameterText puts the computed
 * age into the text.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obsavo.intimradar.R;

public class FormFieldDatePicker extends BaseFormField<TextView> {

    private TextView textView;

    public FormFieldDatePicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldDatePicker(final Context context, final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initialize(final Context context, final AttributeSet attrs) {
        super.initialize(context, attrs);

        // This is the same child that getEditableFieldT returns, kept here with its concrete type.
        textView = (TextView) this.getChildAt(1);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.form);
        String dateText = typedArray.getString(R.styleable.form_formDateText);
        typedArray.recycle();
        // A missing formDateText passes null, which a TextView shows as empty text, replacing any
        // text from the layout.
        textView.setText(dateText);
    }

    @Override protected int getLayoutId() {
        return R.layout.custom_form_date_picker_view;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(final String text) {
        textView.setText(text);
    }
}
