/*
 * Callback for a tap on the gallery's upload button, given the tapped view.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

import android.view.View;

public interface OnUploadImageClickListener {

  void onUploadImageClick(View view);

}
