/*
 * Connects a click on the upload cell's root FrameLayout to an OnUploadImageClickListener through
 * the data binding base class. setUploadClickListener stores the listener, marks flag 0x1 dirty
 * and asks for a rebind. executeBindings later takes and clears the dirty flags under the lock,
 * then sets or removes a click listener on the root. A single reused OnClickListenerImpl passes
 * each click on to the stored listener, and bind accepts only a view whose tag names this layout.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.OnUploadImageClickListener;

/**
 * Binds the upload cell at the start of the own gallery: a click anywhere on it calls
 * onUploadImageClick.
 */
public class ProfileGalleryUploadButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    // variables
    private OnUploadImageClickListener mUploadClickListener;
    // listeners
    private OnClickListenerImpl mUploadImageClickListener;
    /* flag mapping
        flag 0 (0x1L): uploadClickListener
        flag 1 (0x2L): end
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ProfileGalleryUploadButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects one view, the root at index 0; both tables are null because no view
        // has an id or an include.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the end flag 0x2, which still passes the 0x3 mask in executeBindings, so
            // the first rebind applies the listener even when none was set, leaving the view
            // without a click listener.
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
        // 62 is the generated id of uploadClickListener; for any other id this returns false, so
        // the caller learns the variable does not belong to this layout.
        if (62 == variableId) {
            setUploadClickListener((OnUploadImageClickListener) variable);
            return true;
        }
        return false;
    }

    public void setUploadClickListener(OnUploadImageClickListener UploadClickListener) {
        this.mUploadClickListener = UploadClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset inside the lock, so a setter that runs meanwhile sets a
            // new dirty bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        OnUploadImageClickListener uploadClickListener = mUploadClickListener;
        View.OnClickListener uploadClickListenerOnUploadImageClick = null;

        // 0x3 = uploadClickListener 0x1 | end 0x2. A null listener clears the click.
        if ((dirtyFlags & 0x3L) != 0) {
            if (uploadClickListener != null) {
                // The OnClickListenerImpl is created on first use and then reused, so rebinding
                // with a new listener only swaps its target; here the listener is non-null, so
                // setValue returns the instance itself.
                uploadClickListenerOnUploadImageClick = ((mUploadImageClickListener == null)
                        ? (mUploadImageClickListener = new OnClickListenerImpl())
                        : mUploadImageClickListener).setValue(uploadClickListener);
            }
            this.mboundView0.setOnClickListener(uploadClickListenerOnUploadImageClick);
        }
    }

    public static ProfileGalleryUploadButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/profile_gallery_upload_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileGalleryUploadButtonBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnUploadImageClickListener value;

        /**
         * A null handler yields null, so the view loses its click listener.
         */
        public OnClickListenerImpl setValue(OnUploadImageClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onUploadImageClick(arg0);
        }
    }
}
