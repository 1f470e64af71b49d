/*
 * Holds the visibility, text resource id and drawable of the profile list footer label for data
 * binding. Visibility and text are ObservableInt fields, so bound views update when they change,
 * while the drawable is resolved once from its resource id in the constructor.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import android.content.Context;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obsavo.intimradar.util.ResourceUtils;

public class FooterProfileRecyclerViewModel {

    private ObservableInt labelVisible;
    private ObservableInt labelTextId;
    private Drawable labelDrawable;

    public FooterProfileRecyclerViewModel(int labelTextId, int labelDrawableId, Context context) {
        // Starts INVISIBLE; the footer adapter switches it to VISIBLE for short lists.
        this.labelVisible = new ObservableInt(View.INVISIBLE);

        this.labelTextId = new ObservableInt(labelTextId);
        this.labelDrawable = ResourceUtils.getDrawable(context, labelDrawableId);
    }

    public ObservableInt getLabelVisible() {
        return labelVisible;
    }

    public void setLabelVisible(ObservableInt labelVisible) {
        this.labelVisible = labelVisible;
    }

    public ObservableInt getLabelTextId() {
        return labelTextId;
    }

    public void setLabelTextId(ObservableInt labelTextId) {
        this.labelTextId = labelTextId;
    }

    public Drawable getLabelDrawable() {
        return labelDrawable;
    }

    public void setLabelDrawable(Drawable labelDrawable) {
        this.labelDrawable = labelDrawable;
    }
}
