/*
 * Binds one picker list row to a DialogListAdapter.DataProvider, whose content reaches the row's
 * single text view through FormBindingAdapters.setTextFromDataProvider. setDataProvider records a
 * dirty bit and requests a rebind. executeBindings copies and clears the bits, then passes the
 * current provider, possibly null, to the adapter. The static inflate and bind factories all end
 * in the constructor, which schedules the first bind.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class PickerListRowLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts or id-only views, so both views are found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView textViewPickerRow;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider mDataProvider;

    /**
     * Two slots: 0 is the root container and 1 the text view. Both have their binding tags cleared
     * before invalidateAll schedules the first pass.
     */
    public PickerListRowLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPickerRow = (android.widget.TextView) bindings[1];
        this.textViewPickerRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which still falls inside the 0x3 mask that executeBindings checks, so the
     * text is always rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 16 goes to setDataProvider and any other id returns false. A wrong value type
     * for id 16 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 16 :
                setDataProvider((com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the provider before marking bit 0x1, so the next executeBindings reads the new one. A
     * null provider is accepted and passed through to the adapter as null.
     */
    public void setDataProvider(com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider DataProvider) {
        this.mDataProvider = DataProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider getDataProvider() {
        return mDataProvider;
    }

    /**
     * Nothing observable is registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a new row has bits 0x2, and setDataProvider raises them to 0x3. This pass copies
     * them, resets to 0, and since 0x3 & 0x3 is nonzero, rebinds the text once from the provider.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider dataProvider = mDataProvider;

        if ((dirtyFlags & 0x3L) != 0) {

            com.obsavo.intimradar.ui.customviews.formfield.FormBindingAdapters.setTextFromDataProvider(this.textViewPickerRow, dataProvider);
        }
    }

    public static PickerListRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerListRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PickerListRowLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.picker_list_row_layout, root, attachToRoot, bindingComponent);
    }

    public static PickerListRowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent; bind then checks the root tag.
     */
    public static PickerListRowLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.picker_list_row_layout, null, false), bindingComponent);
    }

    public static PickerListRowLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the root tag equals this layout's marker string; an untagged
     * view fails too.
     */
    public static PickerListRowLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/picker_list_row_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerListRowLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
