package com.obsavo.intimradar.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

/**
 * A utility class for creating and transforming bitmaps.
 */
public class BitmapUtils {

    /**
     * Scales the image down so that neither side is longer than {@code maxImageSize}, keeping the
     * aspect ratio. A smaller image is returned as it is.
     *
     * @param realImage    The image to scale
     * @param maxImageSize The longest allowed side in pixels
     * @param filter       Whether the scaled bitmap should be filtered
     * @return The scaled image, or the same image when it already fits
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller ratio limits the longer side. For example, 4000x3000 with a maximum of 1000
        // gives min(0.25, 0.333) = 0.25, so the result is 1000x750.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());

        // When the image already fits, the caller gets the same Bitmap object back, not a copy.
        if (ratio >= 1) {
            return realImage;
        }

        // Rounding rather than truncating keeps a product like 999.9999 at the full 1000 pixels.
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Draws the drawable into a new bitmap of the given size.
     *
     * @param drawable The drawable to draw, may be null
     * @param width    The width of the bitmap
     * @param height   The height of the bitmap
     * @return The new bitmap, or null for a null drawable
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }

        // ARGB_8888 keeps transparency. createBitmap throws for a width or height of zero or
        // below.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable only draws inside its bounds. Without this, it would not fill the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Crops the centre of the bitmap into a circle whose diameter is the bitmap's shorter side.
     *
     * @param bitmap The bitmap to crop, may be null
     * @return The circular bitmap with a transparent outside, or null for a null bitmap
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // For example, a 200x100 bitmap gives a 100x100 output. The bitmap is drawn at (-50, 0),
        // so its middle 100 columns fill the circle.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float radius = size / 2f;
        // The circle only acts as a mask. Its alpha decides what SRC_IN keeps; its colour is never
        // seen.
        canvas.drawCircle(radius, radius, radius, paint);

        // Only the pixels inside the circle drawn above take the bitmap's colours.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offsets are zero or negative, which centres the bitmap on the square.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);

        return output;
    }
}
