/*
 * Computes a width and height that keep a width-to-height ratio within the two MeasureSpecs a view
 * receives when it is measured. The results stay in fields until the next measure call, and the
 * getters throw if measure has not run yet.
 */
package com.obsavo.intimradar.ui.customviews;

import android.view.View;

public class ViewAspectRatioMeasurer {

    private Integer measuredWidth = null;
    private Integer measuredHeight = null;

    private double aspectRatio;

    public ViewAspectRatioMeasurer(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        measure(widthMeasureSpec, heightMeasureSpec, aspectRatio);
    }

    /**
     * The ratio argument applies to this call only and leaves the stored one unchanged.
     */
    public void measure(int widthMeasureSpec, int heightMeasureSpec, double aspectRatio) {

        //determine the objective by provided measures
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize;

        // UNSPECIFIED means no limit, so MAX_VALUE makes the min below pick the size derived from
        // the ratio.
        if (widthMode == View.MeasureSpec.UNSPECIFIED)
            widthSize = Integer.MAX_VALUE;
        else
            widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize;

        if (heightMode == View.MeasureSpec.UNSPECIFIED)
            heightSize = Integer.MAX_VALUE;
        else
            heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // When the parent fixes both sides, the ratio is ignored.
        if (heightMode == View.MeasureSpec.EXACTLY && widthMode == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            // Height is fixed and width bounded: for example, height 400, a width limit of 1000
            // and ratio 1.5 give width min(1000, 600) = 600 and height 400. The int casts
            // truncate.
            measuredWidth = (int) Math.min(widthSize, heightSize * aspectRatio);
            measuredHeight = (int) (measuredWidth / aspectRatio);
        } else if (widthMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = (int) Math.min(heightSize, widthSize / aspectRatio);
            measuredWidth = (int) (measuredHeight * aspectRatio);
        } else if (widthSize > heightSize * aspectRatio) {
            measuredHeight = heightSize;
            measuredWidth = (int) (measuredHeight * aspectRatio);
        } else {
            measuredWidth = widthSize;
            measuredHeight = (int) (measuredWidth / aspectRatio);
        }
    }

    public int getMeasuredWidth() {
        if (measuredWidth == null)
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");

        return measuredWidth;
    }

    public int getMeasuredHeight() {
        if (measuredHeight == null)
            throw new IllegalStateException("You need to run measure() before trying to get measured dimensions");

        return measuredHeight;
    }
}
