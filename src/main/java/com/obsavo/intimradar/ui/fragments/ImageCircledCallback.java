package com.obsavo.intimradar.ui.fragments;

import android.graphics.Bitmap;

/**
 * Receives one image once it has been drawn circled.
 */
public interface ImageCircledCallback {
    /**
     * This is the only callback, so a failed draw is never reported through it.
     */
    void onCircled(Bitmap bitmap);
}
