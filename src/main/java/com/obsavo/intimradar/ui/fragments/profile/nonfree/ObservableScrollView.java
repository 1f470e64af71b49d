/*
 * Gives callers the view that scrolls through a single accessor.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree;

import android.view.View;

public interface ObservableScrollView {
    View getScrollView();
}
