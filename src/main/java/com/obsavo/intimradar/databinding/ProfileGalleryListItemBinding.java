/*
 * Shows one gallery picture by passing its thumbnail URL to BindingAdapters.loadPicture.
 * setPicture stores the picture, sets its dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits and reloads the image when the picture bit or the end bit is set. The
 * picture's fields are read once per pass, so a changed URL shows only after setPicture or
 * invalidateAll.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;

/**
 * Binds one gallery tile: the image is loaded from the picture's thumbnail URL. The adapter puts
 * the click listener on the root.
 */
public class ProfileGalleryListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView imageViewProfileGalleryListItem;
    private final FrameLayout mboundView0;
    // variables
    private Picture mPicture;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): end
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ProfileGalleryListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root frame in 0 and the image view in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageViewProfileGalleryListItem = (ImageView) bindings[1];
        this.imageViewProfileGalleryListItem.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The end bit 0x2 alone is enough, since the image update checks 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 50 is the only variable; the value is cast to Picture, so any other type throws
        // ClassCastException.
        if (50 == variableId) {
            setPicture((Picture) variable);
            return true;
        }
        return false;
    }

    public void setPicture(Picture Picture) {
        this.mPicture = Picture;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a setPicture made during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Picture picture = mPicture;
        String pictureThumbnailUrl = null;

        // 0x3 = picture 0x1 | end 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with a null picture the URL stays null, and loadPicture still runs with
            // null.
            if (picture != null) {
                pictureThumbnailUrl = picture.getThumbnailUrl();
            }
            // Runs on every pass that reaches this branch, even if the URL is unchanged.
            BindingAdapters.loadPicture(this.imageViewProfileGalleryListItem, pictureThumbnailUrl);
        }
    }

    public static ProfileGalleryListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or names another layout.
        if (!"layout/profile_gallery_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileGalleryListItemBinding(bindingComponent, view);
    }
}
