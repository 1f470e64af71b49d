/*
 * Lists the kinds of body art a profile can show, each holding the string resource id used as its
 * on-screen label.
 */
package com.obsavo.intimradar.communication.user.response;

import com.obsavo.intimradar.R;

public enum BodyArt {
    TATTOO(R.string.profileAboutLabelTattoo),
    PIERCING(R.string.profileAboutLabelPiercing);

    private final int labelResId;

    BodyArt(int value) {
        labelResId = value;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
