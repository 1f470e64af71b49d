/*
 * Click callbacks for a register screen's register button and terms link.
 */
package com.obsavo.intimradar.ui.binding.callbacks;

import android.view.View;

public interface RegisterScreenOnClick {

    void onRegisterClick(View v);

    void onOurTermsClick(View v);

}
