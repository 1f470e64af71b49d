/*
 * Enumerates the hair colours a profile can hold, each tied to a string resource. getColorId
 * exposes the resource id, and getData turns it into display text through the given Context for
 * picker dialog rows.
 */
package com.obsavo.intimradar.communication.user.response;

import android.content.Context;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public enum HairColor implements ColorEnum, Serializable, DialogListAdapter.DataProvider {
    BLOND(R.string.hairColorBlond),
    BLACK(R.string.hairColorBlack),
    BROWN(R.string.hairColorBrown),
    AUBURN(R.string.hairColorAuburn),
    CHESTNUT(R.string.hairColorChestnut),
    RED(R.string.hairColorRed),
    GRAY(R.string.hairColorGray),
    WHITE(R.string.hairColorWhite);

    private final int hairColor;

    HairColor(int hairColor) {
        this.hairColor = hairColor;
    }

    public int getColorId() {
        return hairColor;
    }

    @Override
    public String getData(Context context) {
        return context.getString(hairColor);
    }

    /**
     * Returns every constant in declaration order. The list from Arrays.asList is fixed-size, so
     * adding or removing entries throws.
     */
    public static List<HairColor> createList() {
        return Arrays.asList(HairColor.values());
    }
}
