/*
 * RecyclerView that lets one listener see each touch event before normal dispatch and claim it.
 * dispatchTouchEvent asks the listener first and falls through to RecyclerView handling only when
 * the listener returns false or none is set.
 */
package com.obsavo.intimradar.ui.customviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchInterceptRecyclerView extends RecyclerView {

    private OnDispatchTouchEventListener dispatchTouchEventListener;

    public TouchInterceptRecyclerView(Context context) {
        super(context);
    }

    public TouchInterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;

        if (dispatchTouchEventListener != null)
            result = dispatchTouchEventListener.onDispatchTouchEvent(ev);

        // Short-circuit: when the listener returns true, super is never called, so scrolling and
        // child views never receive that event.
        return result || super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; passing null restores plain dispatch.
     */
    public void setDispatchTouchEventListener(OnDispatchTouchEventListener dispatchTouchEventListener) {
        this.dispatchTouchEventListener = dispatchTouchEventListener;
    }

    public interface OnDispatchTouchEventListener {
        boolean onDispatchTouchEvent(MotionEvent ev);
    }
}
