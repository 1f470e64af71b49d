/*
 * Click callbacks a choose-account screen binds to its guest and pro options.
 */
package com.obsavo.intimradar.ui.binding.callbacks;

import android.view.View;

public interface ChooseAccountScreenOnClick {

    void onGuestClick(View v);

    void onProClick(View v);

}
