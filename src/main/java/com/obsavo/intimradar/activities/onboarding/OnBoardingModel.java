package com.obsavo.intimradar.activities.onboarding;

import android.databinding.ObservableField;

/**
 * Model of the on-boarding screen; the name field holds the full welcome text.
 */
public class OnBoardingModel {
    /**
     * Final, so views keep observing one holder; change its value, never the field.
     */
    private final ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> getName() {
        return name;
    }
}
