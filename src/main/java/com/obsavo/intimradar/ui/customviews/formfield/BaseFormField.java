/*
 * Builds a labelled form row by inflating a subclass-supplied layout into this LinearLayout, then
 * treating child 0 as the label TextView and child 1 as the typed input view. Styled attributes
 * from the form set supply the label text, the paddings, whether the row is editable and whether
 * tapping the row forwards a click to the input. Editability gates every row click listener:
 * setOnClickListener drops listeners while read-only, and setEditable re-runs
 * setClickTriggersChild to install or remove the forwarding listener. Subclasses override
 * initialize, call super first and then take their own typed reference to child 1.
 */
package com.obsavo.intimradar.ui.customviews.formfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;

public abstract class BaseFormField<EditableFieldT extends View> extends LinearLayout {

    private boolean editable;
    private boolean clickTriggersChild;
    private TextView textViewLabel;
    private EditableFieldT editableFieldT;

    private int parameterVisibility;

    public BaseFormField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public BaseFormField(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    protected void initialize(final Context context, final AttributeSet attrs) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Defaults when an attribute is absent are 0 padding, editable true and forwarding true,
        // and every value is read before recycle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.form);
        String labelText = typedArray.getString(R.styleable.form_formLabel);
        float labelPadding = typedArray.getDimension(R.styleable.form_formLabelPadding, 0);
        float editableFieldPadding = typedArray.getDimension(R.styleable.form_formFieldPadding, 0);
        editable = typedArray.getBoolean(R.styleable.form_formEditable, true);
        clickTriggersChild = typedArray.getBoolean(R.styleable.form_formClickTriggersChild, true);
        typedArray.recycle();

        // Passing this as root attaches the layout's views directly to the row, so the layout must
        // hold exactly the label at index 0 and the input at index 1, or the casts below throw
        // ClassCastException.
        layoutInflater.inflate(getLayoutId(), this);

        textViewLabel = (TextView) getChildAt(0);
        // Erasure makes this cast unchecked; a wrong child type surfaces only where a subclass or
        // caller uses it as the concrete type.
        editableFieldT = (EditableFieldT) getChildAt(1);

        // Label padding goes on the left only and field padding on the right only, with each
        // dimension truncated to whole pixels (e.g. 12.7 becomes 12).
        textViewLabel.setPadding((int)labelPadding, 0, 0, 0);
        editableFieldT.setPadding(0, 0, (int)editableFieldPadding, 0);
        if (labelText != null) {
            textViewLabel.setText(labelText);
        }
        setClickable(editable);
        // Editable is already set here, so a true flag installs the forwarding listener, while a
        // read-only row stores false.
        setClickTriggersChild(clickTriggersChild);
    }

    /**
     * While read-only any listener becomes null, so binding adapters or callers cannot attach a
     * click to a read-only row.
     */
    @Override public void setOnClickListener(View.OnClickListener l) {
        l = editable ? l : null;
        super.setOnClickListener(l);
    }

    protected abstract int getLayoutId();

    public TextView getTextViewLabel() {
        return textViewLabel;
    }

    public EditableFieldT getEditableFieldT() {
        return editableFieldT;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Turning editing off overwrites clickTriggersChild with false, so a later setEditable(true)
     * leaves forwarding off until setClickTriggersChild(true) is called again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;

        if (editable) {
            setClickTriggersChild(clickTriggersChild);
        } else {
            setClickTriggersChild(false);
        }
    }

    public boolean isClickTriggersChild() {
        return clickTriggersChild;
    }

    /**
     * While editable and passed true, the forwarding listener is installed, replacing any earlier
     * click listener. Otherwise false is stored and the click listener is removed.
     */
    public void setClickTriggersChild(boolean clickTriggersChild) {
        if (isEditable() && clickTriggersChild) {
            this.clickTriggersChild = clickTriggersChild;
            setTriggerChildClickListener();
        } else {
            this.clickTriggersChild = false;
            setOnClickListener(null);
        }
    }

    /**
     * Forwarding uses performClick, so the input's own click handling runs as though it had been
     * tapped directly.
     */
    protected void setTriggerChildClickListener() {
        if (isEditable()) {
            setOnClickListener(new OnClickListener() {
                @Override public void onClick(final View v) {
                    editableFieldT.performClick();
                }
            });
        }
    }

    public int getParameterVisibility() {
        return parameterVisibility;
    }

    /**
     * Only the input view is hidden or shown, and the label stays visible; the value is a View
     * visibility constant.
     */
    public void setParameterVisibility(final int parameterVisibility) {
        this.parameterVisibility = parameterVisibility;
        editableFieldT.setVisibility(parameterVisibility);
    }
}
