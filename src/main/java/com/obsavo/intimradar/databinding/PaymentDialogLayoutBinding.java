/*
 * Wires a payment dialog layout to a PaymentDialogClickListener. The one-week, one-month and
 * three-months buttons each forward clicks to the matching listener method through a small adapter
 * class that is reused between binds. setClickListener marks a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits, points each adapter at the current listener and
 * installs the adapters on the buttons. The toolbar and close button are exposed as fields but get
 * no bindings here, and every inflate and bind factory ends in the constructor.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class PaymentDialogLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are found through this table. Each id maps to
     * a slot in the bindings array: 4 for the toolbar and 5 for the close button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentToolbar, 4);
        sViewsWithIds.put(R.id.imageButtonPaymentDialogClose, 5);
    }
    // views
    public final com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton buttonOneMonth;
    public final com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton buttonOneWeek;
    public final com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton buttonThreeMonths;
    public final android.widget.ImageButton imageButtonPaymentDialogClose;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar paymentToolbar;
    // variables
    private com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener mClickListener;
    // listeners
    private OnClickListenerImpl mThreeMonthsListener;
    /**
     * These adapters, like mThreeMonthsListener above, are created on the first bind with a
     * non-null listener and reused on later binds, so a rebind allocates no new click listeners.
     */
    private OnClickListenerImpl1 mOneWeekListener;
    private OnClickListenerImpl2 mOneMonthListener;

    /**
     * The array size 6 covers slots 0 to 5. Slots 1 to 3 are the three buttons, whose binding tags
     * are cleared. Slots 4 and 5 come from sViewsWithIds and carry no binding tag, so they are
     * left as found.
     */
    public PaymentDialogLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonOneMonth = (com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton) bindings[2];
        this.buttonOneMonth.setTag(null);
        this.buttonOneWeek = (com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton) bindings[1];
        this.buttonOneWeek.setTag(null);
        this.buttonThreeMonths = (com.obsavo.intimradar.ui.customviews.labeledtextbutton.LabeledTextButton) bindings[3];
        this.buttonThreeMonths.setTag(null);
        this.imageButtonPaymentDialogClose = (android.widget.ImageButton) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentToolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x2. executeBindings tests the combined mask 0x3, so this
     * alone forces the button listeners to be installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the bits are read under the lock the setters use.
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
     * Only variable id 12 is recognised and routed to setClickListener. Any other id returns
     * false, and a value of the wrong type for id 12 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 12 :
                setClickListener((com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1 under the lock and requests a rebind. Null is allowed; on
     * the next bind it removes the click listeners from all three buttons.
     */
    public void setClickListener(com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Nothing observable is registered, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: on a fresh binding, setClickListener(l) makes the bits 0x3. This pass copies them
     * and resets the field to 0. It creates the three adapters, stores l in each, and sets them on
     * the buttons. A later setClickListener(null) leaves all three locals null, so each button
     * gets setOnClickListener(null).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnThreeMonthsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListenerOnOneWeekClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickListenerOnOneMonthClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the adapters are neither created nor updated. They may
                // still hold an earlier listener, but null is installed on the buttons instead of
                // them.
                if (clickListener != null) {
                    // read clickListener::onThreeMonthsClick
                    clickListenerOnThreeMonthsClickAndroidViewViewOnClickListener = (((mThreeMonthsListener == null) ? (mThreeMonthsListener = new OnClickListenerImpl()) : mThreeMonthsListener).setValue(clickListener));
                    // read clickListener::onOneWeekClick
                    clickListenerOnOneWeekClickAndroidViewViewOnClickListener = (((mOneWeekListener == null) ? (mOneWeekListener = new OnClickListenerImpl1()) : mOneWeekListener).setValue(clickListener));
                    // read clickListener::onOneMonthClick
                    clickListenerOnOneMonthClickAndroidViewViewOnClickListener = (((mOneMonthListener == null) ? (mOneMonthListener = new OnClickListenerImpl2()) : mOneMonthListener).setValue(clickListener));
                }
        }

        // Uses the same 0x3 mask as the read above, so listeners are installed in the same pass in
        // which they were prepared.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonOneMonth.setOnClickListener(clickListenerOnOneMonthClickAndroidViewViewOnClickListener);
            this.buttonOneWeek.setOnClickListener(clickListenerOnOneWeekClickAndroidViewViewOnClickListener);
            this.buttonThreeMonths.setOnClickListener(clickListenerOnThreeMonthsClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Defaults to the shared DataBindingComponent.
     */
    public static PaymentDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under the given parent and returns the binding for it.
     */
    public static PaymentDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PaymentDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.payment_dialog_layout, root, attachToRoot, bindingComponent);
    }

    public static PaymentDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then relies on bind to check the root tag and build the binding.
     */
    public static PaymentDialogLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.payment_dialog_layout, null, false), bindingComponent);
    }

    public static PaymentDialogLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not this layout's marker string, including an untagged one,
     * with a RuntimeException naming the tag found.
     */
    public static PaymentDialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/payment_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentDialogLayoutBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value;
        /**
         * Returns this adapter only for a non-null listener. Otherwise it returns null, so the
         * button gets no adapter whose onClick would dereference a null value.
         */
        public OnClickListenerImpl2 setValue(com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onOneMonthClick; only buttonOneMonth is given this adapter.
            this.value.onOneMonthClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value;
        /**
         * Same null rule as the other setValue methods: null in, null out.
         */
        public OnClickListenerImpl1 setValue(com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onOneWeekClick for buttonOneWeek.
            this.value.onOneWeekClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value;
        /**
         * Stores the listener for buttonThreeMonths; returns null when none is given.
         */
        public OnClickListenerImpl setValue(com.obsavo.intimradar.ui.dialog.payment.PaymentDialogClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onThreeMonthsClick.
            this.value.onThreeMonthsClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
