/*
 * A gallery adapter variant that reports a tapped picture by its adapter position to the listener
 * it was built with.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.picker;

import android.databinding.ViewDataBinding;

import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.GalleryRecyclerViewAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OnPictureClickListener;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

public class PickerGalleryRecyclerViewAdapter extends GalleryRecyclerViewAdapter {

    /**
     * This is the same listener that is passed to the parent constructor, kept here for the
     * override below.
     */
    private OnPictureClickListener pictureClickListener;

    public PickerGalleryRecyclerViewAdapter(OnPictureClickListener pictureClickListener) {
        super(pictureClickListener);
        this.pictureClickListener = pictureClickListener;
    }

    @Override
    protected void onPictureClick(BaseRecyclerViewAdapter.ItemBindingHolder<ViewDataBinding> holder) {
        // RecyclerView returns NO_POSITION (-1) here if the holder no longer has an adapter
        // position, and that value is forwarded unchanged.
        pictureClickListener.onPictureClick(holder.getAdapterPosition());
    }
}
