package com.obsavo.intimradar.ui.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for a gallery page: the image is fitted into the view, can be zoomed with a pinch
 * (up to three times) or a double tap, and moved while zoomed. While the image can still move
 * sideways, a surrounding ViewPager does not take the swipe (see canScrollHorizontally); at the
 * image's edge the swipe turns the page.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /**
     * The zoom relative to the fitted image; 1 is the fitted image.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without MATRIX, setImageMatrix would have no effect on drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
        // The view has no size yet, so this leaves the identity matrix; onSizeChanged fits the
        // image later.
        resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor calls this for android:src before the fields exist; the
        // constructor resets the zoom afterwards.
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size fits the image again and drops any zoom.
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a double tap are each recognised.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // A pinch belongs to the image, even if it starts with a sideways move.
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Always true, so the view keeps getting the rest of each gesture.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // At the fitted zoom every sideways swipe goes to the pager.
        if (zoom <= 1f) {
            return false;
        }

        RectF rect = getImageRect();
        // Negative direction asks whether a hidden part lies to the left; the answer is yes when
        // the image's left edge is off screen.
        return direction < 0 ? rect.left < 0 : rect.right > getWidth();
    }

    /**
     * Fits the image into the view, centred, and forgets any zoom.
     */
    private void resetZoom() {
        zoom = 1f;
        imageMatrix.reset();

        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Without an image, a sized image or a measured view, the identity matrix is kept.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            imageMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight),
                    Matrix.ScaleToFit.CENTER);
        }

        setImageMatrix(imageMatrix);
    }

    /**
     * Multiplies the zoom by {@code factor} around the given point, keeping it between the fitted
     * image and MAX_ZOOM.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        // For example, zoom 2.5 with factor 1.5 would reach 3.75. It is clamped to 3, and the
        // factor becomes 1.2, so the matrix scale matches zoom.
        float newZoom = Math.max(1f, Math.min(zoom * factor, MAX_ZOOM));
        factor = newZoom / zoom;
        zoom = newZoom;

        imageMatrix.postScale(factor, factor, focusX, focusY);
        // Scaling around the focus can pull an edge into the view; this pushes it back.
        keepImageInView();
    }

    /**
     * Centres the image along a side where it is smaller than the view, and otherwise keeps its
     * edges from moving into the view.
     */
    private void keepImageInView() {
        RectF rect = getImageRect();
        float dx = correction(rect.left, rect.right, getWidth());
        float dy = correction(rect.top, rect.bottom, getHeight());

        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private static float correction(float start, float end, int viewSize) {
        // Smaller side: 600 px of image at left 100 in a 1000 px view moves by (1000 − 600) / 2 −
        // 100 = 100, to left 200.
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        // Larger side: left 50 with right 1550 in a 1000 px view moves by −50, closing the gap at
        // the start.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        // With no drawable the rect is empty, so canScrollHorizontally returns false both ways.
        if (drawable == null) {
            imageRect.setEmpty();
        } else {
            // The rect is shared and rewritten on every call; callers must use it before calling
            // again.
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(imageRect);
        }
        return imageRect;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here would make GestureDetector drop the scroll and double tap that
            // follow.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles: from any zoom back to the fitted image, or from the fit to
            // twice the size around the tap.
            if (zoom > 1f) {
                resetZoom();
            } else {
                zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // During a pinch, movement comes only from scaling around the focus, so panning is
            // ignored.
            if (zoom > 1f && !scaleDetector.isInProgress()) {
                // distanceX and distanceY are the last position minus the new one, hence the
                // negation.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                keepImageInView();
            }
            return true;
        }
    }
}
