/*
 * A form row with a CheckBox input. While editable, the box is clickable and the row shows the
 * theme's selectable background. When read-only, the box is not clickable, the row turns white and
 * any checked-change listener is dropped. The form:checked adapter uses setOnCheckedChangeListener
 * and setChecked to tie the box to a list.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.obsavo.intimradar.R;

public class FormFieldToggle extends BaseFormField<CheckBox> {

    private CheckBox checkBox;

    public FormFieldToggle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldToggle(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize(final Context context, final AttributeSet attrs) {
        super.initialize(context, attrs);

        checkBox = (CheckBox) this.getChildAt(1);
        // Box clickability follows editability, so taps on the box itself are ignored while
        // read-only.
        checkBox.setClickable(isEditable());
        setClickEffect();
    }

    private void setClickEffect() {
        // A single attribute is resolved, so its drawable sits at index 0 of the typed array.
        int[] attributes = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributes);
        Drawable clickableBackground = typedArray.getDrawable(0);
        setBackground(clickableBackground);
        typedArray.recycle();
    }

    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        // While read-only, any listener is replaced by null, so programmatic setChecked calls do
        // not reach the bound list.
        checkBox.setOnCheckedChangeListener(isEditable() ? listener : null);
    }

    @Override
    public void setEditable(final boolean editable) {
        super.setEditable(editable);
        if (!editable) {
            // Removing the listener detaches the box from any bound list, and the white background
            // replaces the selectable background.
            setOnCheckedChangeListener(null);
            setBackgroundColor(Color.WHITE);
        } else {
            setClickEffect();
        }
        checkBox.setClickable(editable);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_form_togglebutton_view;
    }

    public void setChecked(final boolean checked) {
        checkBox.setChecked(checked);
    }
}
