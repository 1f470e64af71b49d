/*
 * Clips all drawing of a RelativeLayout to a rounded rectangle with a 4 dp corner radius.
 * onSizeChanged rebuilds the clip path for the new size, and draw applies that path around the
 * normal drawing of the background and children.
 */
package com.obsavo.intimradar.ui.customlayouts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obsavo.intimradar.util.DimensionUtils;

/**
 * A RelativeLayout whose background and children are clipped to rounded corners.
 */
public class RoundedRelativeLayout extends RelativeLayout {

    private static final int CORNER_RADIUS_DP = 4;

    private final Path clipPath = new Path();
    private final float cornerRadius;

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        cornerRadius = DimensionUtils.dpToPx(CORNER_RADIUS_DP, context);
        // Without a background a ViewGroup skips draw(), which would leave the children unclipped.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The reset comes first so the outline from an earlier size is not kept alongside the new
        // one.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and then restoring keeps the clip from affecting anything the parent draws after
        // this view.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
