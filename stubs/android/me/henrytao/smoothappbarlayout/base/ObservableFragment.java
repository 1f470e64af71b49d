// Stand-in for henrytao's smooth-app-bar-layout library (me.henrytao.smoothappbarlayout.base), with only what
// this app calls: a pager page that exposes its scrolling view and follows the app bar's offset.
package me.henrytao.smoothappbarlayout.base;

import android.view.View;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public interface ObservableFragment {

    View getScrollTarget();

    boolean onOffsetChanged(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset);
}
