/*
 * Gives the terms screen's toolbar and web view as typed fields, which mapBindings locates once
 * from the id map below. The layout binds no values, so after the constructor's invalidateAll each
 * rebind only clears the single dirty flag. bind is the checked way in for an already inflated
 * view.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obsavo.intimradar.R;

/**
 * Binds activity_terms_and_conditions: a toolbar over a WebView. The layout has no expressions, so
 * only the views are exposed.
 */
public class ActivityTermsAndConditionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings result; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarTermsAndConditions, 1);
        sViewsWithIds.put(R.id.webViewTermsAndConditions, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final Toolbar toolbarTermsAndConditions;
    public final WebView webViewTermsAndConditions;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, toolbar and web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Releases the root's layout tag once the binding exists.
        this.mboundView0.setTag(null);
        this.toolbarTermsAndConditions = (Toolbar) bindings[1];
        this.webViewTermsAndConditions = (WebView) bindings[2];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The end bit is the only flag, as the layout declares no variables.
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

    public static ActivityTermsAndConditionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException naming the tag it
        // found is thrown.
        if (!"layout/activity_terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsAndConditionsBinding(bindingComponent, view);
    }
}
