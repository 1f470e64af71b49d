package com.obsavo.intimradar.activities.galleryviewer;

import android.view.View;

/**
 * The previous and next buttons of the full-screen gallery.
 */
public interface GalleryViewPagerNavigationListener {
    /**
     * Takes the clicked view so a layout can bind it as a click handler.
     */
    void onPreviousClick(View view);

    void onNextClick(View view);
}
