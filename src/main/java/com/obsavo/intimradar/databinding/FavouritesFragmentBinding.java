/*
 * Exposes the favourites layout's root frame as a typed field. mapBindings finds it in slot 0
 * because it is the root, so no id map exists. With no bound values, invalidateAll, requestRebind
 * and executeBindings only set and clear one dirty flag. bind checks the root's layout tag before
 * building the binding.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obsavo.intimradar.R;

/**
 * Binds favourites_fragment: the root frame is the container of the child favourites list
 * fragment.
 */
public class FavouritesFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final FrameLayout frameLayoutFavouritesFragmentHolder;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public FavouritesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot is enough since only the root is exposed.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayoutFavouritesFragmentHolder = (FrameLayout) bindings[0];
        // Removes the layout tag once it has served bind's check.
        this.frameLayoutFavouritesFragmentHolder.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs, after which hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing under the same lock as invalidateAll keeps the flag consistent across
            // threads.
            mDirtyFlags = 0;
        }
    }

    public static FavouritesFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/favourites_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavouritesFragmentBinding(bindingComponent, view);
    }
}
