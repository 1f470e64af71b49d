package com.obsavo.intimradar.ui.fragments;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives a group of images once all of them have been drawn circled.
 */
public interface ImagesCircledCallback {
    /**
     * All bitmaps arrive together in one call, with no per-image or failure callback.
     */
    void onCircled(List<Bitmap> bitmaps);
}
