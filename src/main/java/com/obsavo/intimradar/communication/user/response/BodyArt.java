package com.obsavo.intimradar.communication.user.response;

import com.obsavo.intimradar.R;

/**
 * Each constant carries the string resource id for its label.
 */
public enum BodyArt {
    TATTOO(R.string.profileAboutLabelTattoo),
    PIERCING(R.string.profileAboutLabelPiercing);

    private final int tattoo;

    BodyArt(int value) {
        tattoo = value;
    }

    /**
     * Returns the label resource for any constant, not only TATTOO.
     */
    public int getTattoo() {
        return tattoo;
    }
}
