/*
 * Binds toast_message_layout: a root LinearLayout and the message TextView, which is found by its
 * id and exposed as textViewToastMessage for callers to fill. There are no variables, so
 * executeBindings only clears the end flag that invalidateAll set. bind checks the layout tag
 * before it constructs.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;

/**
 * Binds toast_message_layout: the custom toast view with its message text, no expressions.
 */
public class ToastMessageLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view id to slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.textViewToastMessage, 1);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Public so the caller can set the toast text directly, because no expression fills it.
     */
    public final TextView textViewToastMessage;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public ToastMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the size of the array: the root and the message view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewToastMessage = (TextView) bindings[1];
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
            mDirtyFlags = 0;
        }
    }

    public static ToastMessageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag means the view was not inflated from this layout, and a
        // RuntimeException is thrown.
        if (!"layout/toast_message_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastMessageLayoutBinding(bindingComponent, view);
    }
}
