/*
 * Exposes the toolbar and the picture grid of the gallery-picker layout and tracks whether a
 * rebind is pending. The constructor finds the root, the toolbar and the RecyclerView through
 * mapBindings, using the static id map, and then calls invalidateAll. The owning screen sets up
 * the grid itself through the public recyclerViewGalleryPicker field. executeBindings has nothing
 * to bind and only clears the flag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obsavo.intimradar.R;

/**
 * Binds activity_gallery_picker: a toolbar over the picture grid. The layout has no expressions.
 */
public class ActivityGalleryPickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot: the toolbar is 1 and the grid is 2, and the root keeps slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarGalleryPicker, 1);
        sViewsWithIds.put(R.id.recyclerViewGalleryPicker, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerViewGalleryPicker;
    public final Toolbar toolbarGalleryPicker;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public ActivityGalleryPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been checked; setRootTag then puts this
        // binding there.
        this.mboundView0.setTag(null);
        this.toolbarGalleryPicker = (Toolbar) bindings[1];
        this.recyclerViewGalleryPicker = (RecyclerView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty, so a first pass is scheduled even though it binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The end flag, 0x1, is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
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
            // Clearing the flag is the whole pass, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    public static ActivityGalleryPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is refused with an exception.
        if (!"layout/activity_gallery_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryPickerBinding(bindingComponent, view);
    }
}
