/*
 * Single click callback a map screen binds to its location button.
 */
package com.obsavo.intimradar.ui.binding.callbacks;

import android.view.View;

public interface MapScreenLocationButtonClickHandler {

    void onLocationClick(View view);

}
