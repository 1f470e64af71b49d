/*
 * Single click callback, receiving the clicked View, for hair color input.
 */
package com.obsavo.intimradar.ui.customviews;

import android.view.View;

public interface HairColorClickListener {
    void onHairColorClick(View view);
}
