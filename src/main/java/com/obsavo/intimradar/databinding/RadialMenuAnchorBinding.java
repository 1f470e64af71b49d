/*
 * Wraps the single root view of radial_menu_anchor in a data binding with no variables and keeps
 * that view private. The constructor maps the view, drops its tag and marks the end flag so that
 * one rebind runs; executeBindings only clears the flag. bind refuses any view whose tag is not
 * this layout's.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obsavo.intimradar.R;

/**
 * Binds radial_menu_anchor: a single plain view used as an anchor, no expressions.
 */
public class RadialMenuAnchorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final View mboundView0;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public RadialMenuAnchorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One bound view: the root at index 0, with no id table and no includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // There is nothing to bind, so clearing the flag is all it takes for
            // hasPendingBindings to return false.
            mDirtyFlags = 0;
        }
    }

    public static RadialMenuAnchorBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag fails the check instead of
        // throwing a NullPointerException here.
        if (!"layout/radial_menu_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadialMenuAnchorBinding(bindingComponent, view);
    }
}
