// Stand-in for Google Maps (com.google.android.gms.maps.model), with only what this app uses: a marker image,
// from a Bitmap or a drawable resource. Test hooks: getBitmap() / getResourceId() tell which image it is.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Test hook: the bitmap, or null for a resource image. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Test hook: the drawable resource id, or 0 for a bitmap image. */
    public int getResourceId() {
        return resourceId;
    }
}
