// Stand-in for henrytao's smooth-app-bar-layout library (me.henrytao.smoothappbarlayout.base), with only what
// this app calls: Utils.syncOffset.
package me.henrytao.smoothappbarlayout.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class Utils {

    /**
     * Scrolls a page's scrolling view at least as far as the app bar is collapsed (verticalOffset is
     * 0 or negative), so the page's content does not show a gap under the bar. Returns whether it
     * had to scroll.
     */
    public static boolean syncOffset(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset,
                                     View scrollTarget) {
        if (scrollTarget == null || scrollTarget == target) {
            return false;
        }
        int scrolled = scrollTarget instanceof RecyclerView
                ? ((RecyclerView) scrollTarget).computeVerticalScrollOffset()
                : scrollTarget.getScrollY();
        int collapsed = -verticalOffset;
        if (scrolled >= collapsed) {
            return false;
        }
        scrollTarget.scrollBy(0, collapsed - scrolled);
        return true;
    }
}
