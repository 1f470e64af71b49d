/*
 * Click callbacks a selfie screen binds to its done and selfie views.
 */
package com.obsavo.intimradar.ui.binding.callbacks;

import android.view.View;

public interface SelfieScreenOnClick {
    void onDoneClicked(View view);

    void onSelfieClicked(View view);
}
