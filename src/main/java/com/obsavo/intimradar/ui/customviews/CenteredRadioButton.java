package com.obsavo.intimradar.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab bar radio button that draws only its icon, centred in the button. The icon is the
 * focused drawable while the button is checked and the normal drawable otherwise; the
 * android:button attribute from XML becomes the normal and focused drawable. State-list drawables
 * get the button's state, so one selector can serve as both.
 */
public class CenteredRadioButton extends RadioButton {

    private Drawable normalDrawable;
    private Drawable focusedDrawable;

    public CenteredRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The super constructor already applied android:button; it is read again here so the
        // drawable survives setButtonDrawable(null).
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.button});
        // Null when the attribute is absent; then onDraw draws no icon until a setter supplies
        // one.
        normalDrawable = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        focusedDrawable = normalDrawable;

        // The icon is drawn in onDraw, so the radio button's own left-aligned indicator is removed.
        setButtonDrawable(null);
    }

    public void setNormalDrawable(Drawable normalDrawable) {
        this.normalDrawable = normalDrawable;
        invalidate();
    }

    public void setFocusedDrawable(Drawable focusedDrawable) {
        this.focusedDrawable = focusedDrawable;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The checked state changes the drawable and its state, so the icon is drawn again.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Background and text are drawn first, so the icon lies on top of them.
        super.onDraw(canvas);

        Drawable drawable = isChecked() ? focusedDrawable : normalDrawable;
        if (drawable != null) {
            // The state is set before drawing so a state-list drawable shows its checked or
            // pressed variant.
            drawable.setState(getDrawableState());

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // For example, a 96 px button with a 48 px icon gives left = 24. An icon larger than
            // the button gets a negative offset and overflows evenly on both sides.
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;

            drawable.setBounds(left, top, left + width, top + height);
            drawable.draw(canvas);
        }
    }
}
