/*
 * Exposes the picker dialog's list view as a typed field, which mapBindings finds by its id while
 * the root frame stays private. Nothing is bound from data, so after the constructor's
 * invalidateAll each pass only clears the dirty flag. bind guards construction by checking the
 * root's layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obsavo.intimradar.R;

/**
 * Binds picker_list_dialog_layout, the content view of the list picker dialogs: one list, no
 * expressions.
 */
public class PickerListDialogLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list's id to slot 1; slot 0 is the root frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerViewPickerList, 1);
    }

    // views
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerViewPickerList;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public PickerListDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root frame and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag from the root; bind has already checked it.
        this.mboundView0.setTag(null);
        this.recyclerViewPickerList = (RecyclerView) bindings[1];
        // Stores this binding on the root view for later lookup.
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
            // True from construction until executeBindings has run once.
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

    public static PickerListDialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws instead of being cast.
        if (!"layout/picker_list_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerListDialogLayoutBinding(bindingComponent, view);
    }
}
