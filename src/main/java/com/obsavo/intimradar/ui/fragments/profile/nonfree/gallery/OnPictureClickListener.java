/*
 * Callback for a tapped gallery picture, given by its index in the picture list.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery;

public interface OnPictureClickListener {

  void onPictureClick(int position);

}
