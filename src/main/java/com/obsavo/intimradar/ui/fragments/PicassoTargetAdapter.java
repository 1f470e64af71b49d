package com.obsavo.intimradar.ui.fragments;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

/**
 * Picasso Target with empty failure and prepare callbacks; subclasses implement only
 * onBitmapLoaded.
 */
public abstract class PicassoTargetAdapter implements Target {

    /**
     * A failed load calls nothing here, so a subclass gets no callback unless it overrides this.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
