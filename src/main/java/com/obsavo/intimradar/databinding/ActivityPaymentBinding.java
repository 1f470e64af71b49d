/*
 * Gives the payment screen's toolbar, web view and progress bar as typed fields, which mapBindings
 * finds once when the binding is built. The layout binds no values, so the dirty flag is the only
 * state: the constructor sets it through invalidateAll and executeBindings just clears it. Callers
 * with an already inflated view go through bind, which checks the root's tag first.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obsavo.intimradar.R;

/**
 * Binds activity_payment: a toolbar over a WebView with a loading indicator that starts hidden.
 * The layout has no expressions.
 */
public class ActivityPaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots; the slots match the casts in the constructor, with slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarPayment, 1);
        sViewsWithIds.put(R.id.webViewPayment, 2);
        sViewsWithIds.put(R.id.progressBarLoading, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final ProgressBar progressBarLoading;
    public final Toolbar toolbarPayment;
    public final WebView webViewPayment;
    // flag 0 (0x1L): end
    private long mDirtyFlags = -1;

    public ActivityPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; that check has already run, so clearing it here
        // does not affect it.
        this.mboundView0.setTag(null);
        this.toolbarPayment = (Toolbar) bindings[1];
        this.webViewPayment = (WebView) bindings[2];
        this.progressBarLoading = (ProgressBar) bindings[3];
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
            // Reports true from construction until the scheduled executeBindings runs.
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

    public static ActivityPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws before any view is cast.
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentBinding(bindingComponent, view);
    }
}
