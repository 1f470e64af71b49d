// Stand-in for henrytao's smooth-app-bar-layout library (me.henrytao.smoothappbarlayout.base), with only what
// this app calls: a pager adapter that hands out its pages as ObservableFragments.
package me.henrytao.smoothappbarlayout.base;

public interface ObservablePagerAdapter {

    ObservableFragment getObservableFragment(int position);
}
