/*
 * Exposes the gallery fragment's root RecyclerView as a typed field. Because it is the root,
 * mapBindings places it in slot 0 and no id map is needed. The layout binds no values, so
 * invalidateAll sets a single dirty flag and executeBindings only clears it. bind checks the
 * root's layout tag before building anything.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.obsavo.intimradar.R;

/**
 * Binds profile_gallery_fragment: the root is the gallery grid itself, set up by the fragment.
 */
public class ProfileGalleryFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final RecyclerView scrollingView;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public ProfileGalleryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot holds the root list.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.scrollingView = (RecyclerView) bindings[0];
        // Removes the layout tag; bind read it before construction.
        this.scrollingView.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The end bit is the only one, as no variables are declared.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ProfileGalleryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws.
        if (!"layout/profile_gallery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileGalleryFragmentBinding(bindingComponent, view);
    }
}
