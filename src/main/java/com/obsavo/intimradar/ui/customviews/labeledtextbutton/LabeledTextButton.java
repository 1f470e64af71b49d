/*
 * Builds a compound view of a label and a text button, both styled from XML attributes. Every
 * constructor ends in initialize, which inflates the layout into this view, takes the two children
 * by position, reads the texts, colors and spacing, then applies them.
 */
package com.obsavo.intimradar.ui.customviews.labeledtextbutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.util.DimensionUtils;
import com.obsavo.intimradar.util.ResourceUtils;

public class LabeledTextButton extends LinearLayout {

	private TextView label;
	private TextView button;

	public LabeledTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize(context, attrs);
	}

	public LabeledTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initialize(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LabeledTextButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);

		initialize(context, attrs);
	}

	private void initialize(final Context context, AttributeSet attrs) {
		// Inflating with this view as root attaches the children here directly, so child 0 is the
		// label and child 1 the button; reordering the layout swaps them.
		LayoutInflater.from(context).inflate(R.layout.labeled_button_view, this);
		label = (TextView) getChildAt(0);
		button = (TextView) getChildAt(1);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.label);

		final String labelText = typedArray.getString(R.styleable.label_labelText);
		final String buttonText = typedArray.getString(R.styleable.label_labelButtonText);
		// Unset attributes fall back to black label text, white button text, a dark holo blue
		// button and 5 dp of spacing, which getDimension returns in pixels.
		final int labelTextColor = typedArray.getColor(R.styleable.label_labelTextColor, Color.BLACK);
		final int buttonTextColor = typedArray.getColor(R.styleable.label_labelButtonTextColor, Color.WHITE);
		final int buttonBackgroundColor = typedArray.getColor(R.styleable.label_labelButtonColor, context.getResources().getColor(android.R.color.holo_blue_dark));
		final float spaceBetween = typedArray.getDimension(R.styleable.label_labelSpaceBetween, DimensionUtils.dpToPx(5, context));

		typedArray.recycle();

		label.setText(labelText);
		button.setText(buttonText);

		Drawable buttonBackground = ResourceUtils.getDrawable(context, R.drawable.labeled_view_button_background);
		// SRC_ATOP paints the color only over the drawable's opaque pixels, so the background
		// keeps its shape.
		buttonBackground.setColorFilter(buttonBackgroundColor, PorterDuff.Mode.SRC_ATOP);
		button.setBackground(buttonBackground);
		label.setTextColor(labelTextColor);
		button.setTextColor(buttonTextColor);


		LayoutParams labelLayoutParams = (LayoutParams)label.getLayoutParams();
		// The cast holds because children inflated into a LinearLayout get its LayoutParams; the
		// float spacing is truncated, so 7.5 px becomes 7.
		labelLayoutParams.bottomMargin = (int)spaceBetween;
		// The label's own params, with the new bottom margin, are set back on the label, so the
		// spacing lies between the label and the button below it.
		label.setLayoutParams(labelLayoutParams);
	}
}
