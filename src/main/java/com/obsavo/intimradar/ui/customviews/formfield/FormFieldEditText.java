/*
 * A form row with an EditText input, whose hint is copied from the label. Read-only mode removes
 * focusability rather than disabling the view. While editable, tapping the row focuses the field,
 * moves the cursor to the end and asks for the soft keyboard. Focus listeners go on the EditText
 * instead of the row.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obsavo.intimradar.R;

public class FormFieldEditText extends BaseFormField<EditText> {

    private EditText editText;

    public FormFieldEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FormFieldEditText(final Context context, final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize(final Context context, final AttributeSet attrs) {
        super.initialize(context, attrs);

        editText = (EditText) this.getChildAt(1);
        // super.initialize has already filled the label, so the hint is the formLabel text, or the
        // layout's own label text when no formLabel is given.
        editText.setHint(getTextViewLabel().getText());
        // The forwarding listener installed during super.initialize runs before editText is
        // assigned; this works only because the listener reads the field when clicked, not when it
        // is created.
        setEditTextEnabled(isEditable());
    }

    /**
     * Only focusability, by key and by touch, changes. A read-only field stays enabled but cannot
     * take focus or input.
     */
    private void setEditTextEnabled(final boolean enabled) {
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
    }

    /**
     * The row itself never gets a focus listener; callers observe focus changes of the EditText.
     */
    @Override
    public void setOnFocusChangeListener(final View.OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }

    @Override
    protected void setTriggerChildClickListener() {
        if (isEditable()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    editText.requestFocus();
                    // The cursor goes after the last character, so for "abc" the selection index
                    // is 3.
                    editText.setSelection(editText.getText().length());
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }

    @Override
    public void setEditable(final boolean editable) {
        super.setEditable(editable);
        // super.setEditable runs first so the click listener is updated, and then focusability
        // follows the new state.
        setEditTextEnabled(editable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_form_edittext_view;
    }

    public void setInputType(final int inputType) {
        editText.setInputType(inputType);
    }

    public void setText(final CharSequence text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return this.editText;
    }
}
