/*
 * Send action the comments fragment hands to its layout binding.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.comments;

import android.view.View;

public interface OnSendClick {

    void onSendClick(View view);
}
