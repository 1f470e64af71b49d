/*
 * Single click callback, receiving the clicked View, for eye color input.
 */
package com.obsavo.intimradar.ui.customviews;

import android.view.View;

public interface EyeColorClickListener {
    void onEyeColorClick(View view);
}
