// Stand-in for henrytao's smooth-app-bar-layout library (me.henrytao.smoothappbarlayout), with only what this
// app calls: the support library's AppBarLayout.Behavior plus getCurrentOffset().
package me.henrytao.smoothappbarlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class BaseBehavior extends AppBarLayout.Behavior {

    public BaseBehavior() {
    }

    public BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app bar's current top offset: 0 when expanded, negative as it collapses. */
    public int getCurrentOffset() {
        return getTopAndBottomOffset();
    }
}
