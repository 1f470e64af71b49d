/*
 * Compound view showing one onboarding step as an icon, a title and a description taken from XML
 * attributes. Every constructor calls initialize, which inflates the step layout into this
 * RelativeLayout, reads the onboarding styleable, then finds the child views and copies the values
 * into them.
 */
package com.obsavo.intimradar.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;

public class OnBoardingStepView extends RelativeLayout {

    private ImageView icon;
    private TextView title;
    private TextView description;

    public OnBoardingStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    public OnBoardingStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    public OnBoardingStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initialize(context, attrs);
    }

    protected void initialize(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this view, which is why
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.on_boarding_steps_view, this);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.onboarding);
        // attribute indexes: icon, title, description
        Drawable iconDrawable = styledAttributes.getDrawable(R.styleable.onboarding_onboardingIcon);
        String titleText = styledAttributes.getString(R.styleable.onboarding_onboardingTitle);
        String descriptionText = styledAttributes.getString(R.styleable.onboarding_onboardingDescription);
        // The TypedArray is recycled only after all three values are copied out; it must not be
        // read after this point.
        styledAttributes.recycle();

        icon = (ImageView) findViewById(R.id.imageViewOnBoardingStepIcon);
        title = (TextView) findViewById(R.id.textViewOnBoardingStep);
        description = (TextView) findViewById(R.id.textViewOnBoardingDescription);

        // An attribute left out of the XML yields null, which clears the image or shows empty
        // text.
        icon.setImageDrawable(iconDrawable);
        title.setText(titleText);
        description.setText(descriptionText);
    }
}
