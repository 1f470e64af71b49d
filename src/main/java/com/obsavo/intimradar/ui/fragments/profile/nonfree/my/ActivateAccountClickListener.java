/*
 * Callback for a tap on the account activation control, receiving the tapped view.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.my;

import android.view.View;

public interface ActivateAccountClickListener {

    void onActivateClick(View view);
}
