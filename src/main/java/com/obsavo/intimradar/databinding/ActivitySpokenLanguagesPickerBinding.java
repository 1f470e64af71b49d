/*
 * Drives the spoken-language picker layout from a single int, progressBarVisibility, which is
 * applied to the progress bar as its visibility. setProgressBarVisibility stores the value, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings clears the mask and calls setVisibility
 * when that bit or the end flag is set. The toolbar and RecyclerView are only exposed as fields
 * for the owning code to configure.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class ActivitySpokenLanguagesPickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and the list are mapped by id to slots 2 and 3; the root and the progress bar at
     * 0 and 1 are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarSpokenLanguages, 2);
        sViewsWithIds.put(R.id.recyclerViewPickerList, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerViewPickerList;
    public final android.support.v7.widget.Toolbar toolbarSpokenLanguages;
    // variables
    private int mProgressBarVisibility;

    public ActivitySpokenLanguagesPickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, because nothing here is an observable; this is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // The progress bar's tag is cleared once mapped, since it was only needed to locate the
        // view.
        this.mboundView1.setTag(null);
        this.recyclerViewPickerList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbarSpokenLanguages = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Sets only the end flag 0x2, which the 0x3 mask covers, so the first bind applies the
        // stored visibility. With no setter call the int field is 0, which is View.VISIBLE, so the
        // progress bar is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 52 is the id for progressBarVisibility; the value is cast to Integer and unboxed
            // into the int setter.
            if (52 == variableId) {
                setProgressBarVisibility((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setProgressBarVisibility(int ProgressBarVisibility) {
        this.mProgressBarVisibility = ProgressBarVisibility;
        synchronized(this) {
            // Bit 0x1 marks the visibility value; 0x1 & 0x3 is nonzero, so the next bind updates
            // the bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        // Asks for a rebind so the stored value reaches the view.
        super.requestRebind();
    }
    public int getProgressBarVisibility() {
        return mProgressBarVisibility;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock, so a set arriving mid-bind marks a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVisibility = mProgressBarVisibility;

        if ((dirtyFlags & 0x3L) != 0) {

            // The int is passed straight to setVisibility, which expects View.VISIBLE, INVISIBLE
            // or GONE.
            this.mboundView1.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarVisibility
        flag 1 (0x2L): end
        flag mapping end*/

    public static ActivitySpokenLanguagesPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpokenLanguagesPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it.
        return (ActivitySpokenLanguagesPickerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_spoken_languages_picker, root, attachToRoot, bindingComponent);
    }
    public static ActivitySpokenLanguagesPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpokenLanguagesPickerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached before binding.
        return bind(inflater.inflate(R.layout.activity_spoken_languages_picker, null, false), bindingComponent);
    }
    public static ActivitySpokenLanguagesPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpokenLanguagesPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not tagged for this layout are rejected with a RuntimeException.
        if (!"layout/activity_spoken_languages_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpokenLanguagesPickerBinding(bindingComponent, view);
    }
}
