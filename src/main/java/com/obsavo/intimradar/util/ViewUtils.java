package com.obsavo.intimradar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.obsavo.intimradar.ui.radialmenu.RadialMenuAdapter;
import com.obsavo.intimradar.ui.radialmenu.RadialMenuBuilder;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

/**
 * A utility class for views: bitmaps, dimensions, images and the radial menu.
 */
public class ViewUtils {

    /**
     * Draws the drawable into a new bitmap of the drawable's intrinsic size.
     *
     * @param drawable The drawable, which must have an intrinsic size
     * @return The new bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable without an intrinsic size reports -1, which makes createBitmap throw. A null
        // drawable fails here, before the null check in BitmapUtils is reached.
        return BitmapUtils.drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Builds a radial menu around the anchor with one sub-button per adapter item, spread over the
     * full circle. The items sit on a circle that keeps {@code paddingDp} from the anchor's edge.
     *
     * @param anchor            The view the menu opens around; it must be laid out
     * @param adapter           The adapter that provides the sub-buttons
     * @param paddingDp         The distance in dp between the anchor's edge and the item circle
     * @param stateChangeListener The listener for opening and closing the menu
     * @return The built, still closed menu
     */
    public static FloatingActionMenu getRadialMenu(View anchor, RadialMenuAdapter adapter, int paddingDp,
                                                   FloatingActionMenu.MenuStateChangeListener stateChangeListener) {
        Context context = anchor.getContext();
        // The shorter side keeps the circle inside a non-square anchor. For example, a 200 px
        // anchor with 16 dp padding at density 2 gives 100 - 32 = 68 px. An anchor that is not yet
        // laid out has size 0, which gives a negative radius.
        int radius = Math.min(anchor.getWidth(), anchor.getHeight()) / 2 - dp2px(paddingDp, context);

        // The angles 0 to 360 spread the items over the full circle instead of an arc.
        return new RadialMenuBuilder(context, adapter)
                .setStartAngle(0)
                .setEndAngle(360)
                .setRadius(radius)
                .setStateChangeListener(stateChangeListener)
                .attachTo(anchor)
                .build();
    }

    /**
     * Converts density-independent pixels into pixels; the same as {@link DimensionUtils#dpToPx}.
     */
    public static int dp2px(int dp, Context context) {
        // This delegates so that both names share one rounding rule.
        return DimensionUtils.dpToPx(dp, context);
    }

    /**
     * Sets the drawable resource on the image view, loaded in the way that works on all supported
     * Android versions.
     *
     * @param imageView     The image view
     * @param drawableResId The drawable resource
     */
    public static void setImageDrawable(ImageView imageView, int drawableResId) {
        imageView.setImageDrawable(ResourceUtils.getDrawable(imageView.getContext(), drawableResId));
    }
}
