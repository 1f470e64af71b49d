package com.obsavo.intimradar.ui.fragments;

import android.support.v7.widget.RecyclerView;

/**
 * Gives a fragment's RecyclerView with its current height and Y position.
 */
public interface RecyclerViewDimensionInfoProvider {
    RecyclerView getRecyclerView();

    int getRecyclerViewHeight();

    /**
     * Returns a float, unlike the int height, so callers that combine the two must convert.
     */
    float getRecyclerViewYPosition();
}
