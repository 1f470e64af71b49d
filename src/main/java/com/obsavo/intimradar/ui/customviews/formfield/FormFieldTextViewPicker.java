/*
 * A form row with a TextView input, whose hint is the same formLabel text shown in the label. The
 * displayed text is filled from outside, for example by the form:parameterText adapters for
 * strings, DataProviders, lists of providers and ColorEnum values.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obsavo.intimradar.R;

public class FormFieldTextViewPicker extends BaseFormField<TextView> {

    private TextView textView;

    public FormFieldTextViewPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldTextViewPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);

        // formLabel is read again because BaseFormField does not keep it. When it is absent, the
        // hint is null and no hint shows.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.form);
        String hint = typedArray.getString(R.styleable.form_formLabel);
        typedArray.recycle();

        textView = (TextView) this.getChildAt(1);
        textView.setHint(hint);
    }

    @Override protected int getLayoutId() {
        return R.layout.custom_form_textview_view;
    }

    public TextView getTextView() {
        return textView;
    }
}
