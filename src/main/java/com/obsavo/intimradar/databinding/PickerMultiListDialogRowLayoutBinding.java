/*
 * Binds a multi-select picker row. A DialogListAdapter.DataProvider supplies the content of the
 * row's text view through FormBindingAdapters.setTextFromDataProvider. The inner container is
 * passed to BindingAdapters.setClickTriggersChild together with the checkbox id. setDataProvider
 * marks bit 0x1 and requests a rebind. executeBindings then copies and clears the bits, applies
 * the container setup only on a full invalidation, and rebinds the text on either bit.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class PickerMultiListDialogRowLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The checkbox has no binding expression, so it is found by id and stored in slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkBoxPickerRow, 3);
    }
    // views
    public final android.widget.CheckBox checkBoxPickerRow;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView textViewPickerRow;
    // variables
    private com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider mDataProvider;

    /**
     * Slots 0 to 2 (root, inner container, text view) have their binding tags cleared. The
     * checkbox in slot 3 came from sViewsWithIds and is left as found.
     */
    public PickerMultiListDialogRowLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBoxPickerRow = (android.widget.CheckBox) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewPickerRow = (android.widget.TextView) bindings[2];
        this.textViewPickerRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only one that makes executeBindings repeat the container setup, so this call
     * is what reapplies it.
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
     * Variable id 16 goes to setDataProvider and every other id returns false. A wrong value type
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
     * Marks only bit 0x1, so a provider change rebinds the text but does not repeat the container
     * setup. Null is accepted.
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
     * Nothing observable is registered, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: the first pass sees 0x2 or 0x3 and runs both steps. A later setDataProvider yields
     * 0x1: since 0x1 & 0x2 is 0 the container step is skipped, while 0x1 & 0x3 is nonzero so the
     * text is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter.DataProvider dataProvider = mDataProvider;

        // Depends on no variable, so it runs only on invalidateAll, including the one in the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            // The container receives the checkbox's resource id, the same id registered in
            // sViewsWithIds.
            com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.setClickTriggersChild(this.mboundView1, R.id.checkBoxPickerRow);
        }
        // Runs for either a new provider or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obsavo.intimradar.ui.customviews.formfield.FormBindingAdapters.setTextFromDataProvider(this.textViewPickerRow, dataProvider);
        }
    }

    public static PickerMultiListDialogRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerMultiListDialogRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PickerMultiListDialogRowLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.picker_multi_list_dialog_row_layout, root, attachToRoot, bindingComponent);
    }

    public static PickerMultiListDialogRowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and relies on bind to check the root tag.
     */
    public static PickerMultiListDialogRowLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.picker_multi_list_dialog_row_layout, null, false), bindingComponent);
    }

    public static PickerMultiListDialogRowLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the root tag equals this layout's marker string, which
     * rejects untagged views as well.
     */
    public static PickerMultiListDialogRowLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/picker_multi_list_dialog_row_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerMultiListDialogRowLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
