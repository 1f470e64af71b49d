/*
 * Enumerates the eye colours a profile can hold, each tied to a string resource. getColorId
 * returns that resource id, and getData resolves it to text through the given Context for picker
 * dialog rows.
 */
package com.obsavo.intimradar.communication.user.response;

import android.content.Context;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public enum EyeColor implements ColorEnum, Serializable, DialogListAdapter.DataProvider {
    AMBER(R.string.eyeColorAmber),
    DARK(R.string.eyeColorDark),
    BLUE(R.string.eyeColorBlue),
    BROWN(R.string.eyeColorBrown),
    GRAY(R.string.eyeColorGray),
    GREEN(R.string.eyeColorGreen),
    HAZEL(R.string.eyeColorHazel),
    RED_AND_VIOLET(R.string.eyeColorRedAndViolet);

    private final int eyeColor;

    EyeColor(int eyeColor) {
        this.eyeColor = eyeColor;
    }

    public int getColorId() {
        return eyeColor;
    }

    @Override
    public String getData(Context context) {
        return context.getString(eyeColor);
    }

    /**
     * Returns every constant in declaration order. Arrays.asList gives a fixed-size list, so
     * callers cannot add or remove entries.
     */
    public static List<EyeColor> createList() {
        return Arrays.asList(EyeColor.values());
    }
}
