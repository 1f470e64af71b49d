// Stand-in for CircularFloatingActionMenu's FloatingActionMenu, with only what this app calls. The
// version on Maven Central (1.0.2) lacks Builder(Context) and the four-method state listener the
// app uses. The sub-action views are laid on a circle around the anchor, over the activity's
// content; opening and closing are not animated.
package com.oguzdev.circularfloatingactionmenu.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays each sub-action view on a circle around the anchor's centre inside the activity's content
 * view on open, and removes them again on close. The state listener is called before and after
 * each change, but the animated flag is only passed on to it and the reported duration is always
 * 0.
 */
public class FloatingActionMenu {

    public interface MenuStateChangeListener {
        void onMenuOpen(FloatingActionMenu menu, boolean animated, long animationDuration);

        void onMenuClose(FloatingActionMenu menu, boolean animated, long animationDuration);

        void onMenuOpened(FloatingActionMenu menu, boolean animated);

        void onMenuClosed(FloatingActionMenu menu, boolean animated);
    }

    private final View anchor;
    private final List<View> subActionViews;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final MenuStateChangeListener stateChangeListener;
    private boolean open;

    private FloatingActionMenu(Builder builder) {
        anchor = builder.anchor;
        subActionViews = builder.subActionViews;
        startAngle = builder.startAngle;
        endAngle = builder.endAngle;
        radius = builder.radius;
        stateChangeListener = builder.stateChangeListener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open(boolean animated) {
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpen(this, animated, 0);
        }
        ViewGroup content = getActivityContentView();
        int[] anchorLocation = new int[2];
        int[] contentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        content.getLocationInWindow(contentLocation);
        int centerX = anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2;
        int centerY = anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2;
        // A full circle would put the first and last items on one spot, so it is split in n parts.
        int count = subActionViews.size();
        int steps = Math.abs(endAngle - startAngle) >= 360 || count <= 1 ? count : count - 1;
        for (int i = 0; i < count; i++) {
            View view = subActionViews.get(i);
            double angle = Math.toRadians(startAngle + (steps == 0 ? 0 : (endAngle - startAngle) * i / (double) steps));
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = centerX + (int) (radius * Math.cos(angle)) - view.getMeasuredWidth() / 2;
            params.topMargin = centerY + (int) (radius * Math.sin(angle)) - view.getMeasuredHeight() / 2;
            content.addView(view, params);
        }
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this, animated);
        }
    }

    public void close(boolean animated) {
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClose(this, animated, 0);
        }
        for (View view : subActionViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this, animated);
        }
    }

    private ViewGroup getActivityContentView() {
        Context context = anchor.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    public static class Builder {
        private final List<View> subActionViews = new ArrayList<>();
        private View anchor;
        private int startAngle = 180;
        private int endAngle = 270;
        private int radius;
        private MenuStateChangeListener stateChangeListener;

        public Builder(Context context) {
            this(context, false);
        }

        /**
         * In this stub the systemOverlay flag is ignored, so the items always go into the
         * activity's content view; the library can show them in a system overlay window instead.
         */
        public Builder(Context context, boolean systemOverlay) {
            radius = (int) (context.getResources().getDisplayMetrics().density * 72);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setStateChangeListener(MenuStateChangeListener stateChangeListener) {
            this.stateChangeListener = stateChangeListener;
            return this;
        }

        public Builder attachTo(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder addSubActionView(View subActionView) {
            subActionViews.add(subActionView);
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(this);
        }
    }
}
