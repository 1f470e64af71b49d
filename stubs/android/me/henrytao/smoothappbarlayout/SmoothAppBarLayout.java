// Stand-in for henrytao's smooth-app-bar-layout library (me.henrytao.smoothappbarlayout), with only what this
// app calls: the support library's AppBarLayout with BaseBehavior as its default behaviour, plus
// getCurrentOffset / syncOffset, which count the offset as the positive number of pixels collapsed.
package me.henrytao.smoothappbarlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@CoordinatorLayout.DefaultBehavior(BaseBehavior.class)
public class SmoothAppBarLayout extends AppBarLayout {

    private final List<OnOffsetChangedListener> offsetListeners = new ArrayList<>();

    public SmoothAppBarLayout(Context context) {
        super(context);
    }

    public SmoothAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
        if (listener != null && !offsetListeners.contains(listener)) {
            offsetListeners.add(listener);
        }
    }

    @Override
    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.removeOnOffsetChangedListener(listener);
        offsetListeners.remove(listener);
    }

    /** How far the app bar is collapsed, in pixels (0 when expanded). */
    public int getCurrentOffset() {
        BaseBehavior behavior = getBaseBehavior();
        return behavior == null ? 0 : -behavior.getCurrentOffset();
    }

    /**
     * Puts the app bar at the given collapse amount (pixels, positive) and tells the offset
     * listeners, even when the offset did not change.
     */
    public void syncOffset(int newOffset) {
        BaseBehavior behavior = getBaseBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(-newOffset);
        }
        for (OnOffsetChangedListener listener : new ArrayList<>(offsetListeners)) {
            listener.onOffsetChanged(this, -newOffset);
        }
    }

    private BaseBehavior getBaseBehavior() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof BaseBehavior) {
                return (BaseBehavior) behavior;
            }
        }
        return null;
    }
}
