/*
 * Binds the activity_choose_account layout, routing clicks on its guest and pro buttons to a
 * ChooseAccountScreenOnClick handler. setClickerHandler stores the handler, marks bit 0x1 and
 * requests a rebind. executeBindings then wraps the handler in two reusable listener objects, one
 * calling onGuestClick and one onProClick, and sets them on the buttons. Nothing is observed, so a
 * rebind happens only after setting the handler or calling invalidateAll.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.callbacks.ChooseAccountScreenOnClick;

public class ActivityChooseAccountBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The description text views have no binding expressions, so they are located by id into
        // slots 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.textViewChooseProDescription, 3);
        sViewsWithIds.put(R.id.textViewChooseGuestDescription, 4);
    }

    // views
    public final Button buttonGuestAccount;

    public final Button buttonProAccount;

    public final TextView textViewChooseGuestDescription;

    public final TextView textViewChooseProDescription;

    private final RelativeLayout relativeLayoutRoot;

    // variables
    private ChooseAccountScreenOnClick mClickerHandler;

    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    private OnClickListenerImpl1 mAndroidViewViewOnCl1;

    /**
     * Starts with every bit set, so bindings are pending until the constructor's invalidateAll
     * narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChooseAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonGuestAccount = (Button) bindings[2];
        this.buttonGuestAccount.setTag(null);
        this.buttonProAccount = (Button) bindings[1];
        this.buttonProAccount.setTag(null);
        this.relativeLayoutRoot = (RelativeLayout) bindings[0];
        this.relativeLayoutRoot.setTag(null);
        this.textViewChooseGuestDescription = (TextView) bindings[4];
        // The description views get no setTag(null), since they were located by id rather than by
        // a binding tag.
        this.textViewChooseProDescription = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; together with the handler's 0x1 it forms mask 0x3,
            // tested for both button steps.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 13 is the only variable accepted; any other id returns false and stores nothing.
            case 13 :
                setClickerHandler((ChooseAccountScreenOnClick) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickerHandler(ChooseAccountScreenOnClick ClickerHandler) {
        this.mClickerHandler = ClickerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ChooseAccountScreenOnClick getClickerHandler() {
        return mClickerHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a handler set during this pass from being
        // lost; it triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClClickerHandlerOnGuestClickAndroidViewViewMAndroidViewViewOnCl = null;
        ChooseAccountScreenOnClick clickerHandler = mClickerHandler;
        OnClickListenerImpl1 androidViewViewOnClClickerHandlerOnProClickAndroidViewViewMAndroidViewViewOnCl1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler, both listeners stay null, so both buttons lose their click
                // listeners; the cached listener objects are kept for later reuse.
                if (clickerHandler != null) {
                    // read clickerHandler::onGuestClick
                    androidViewViewOnClClickerHandlerOnGuestClickAndroidViewViewMAndroidViewViewOnCl = ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(clickerHandler);
                    // read clickerHandler::onProClick
                    androidViewViewOnClClickerHandlerOnProClickAndroidViewViewMAndroidViewViewOnCl1 = ((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(clickerHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonGuestAccount.setOnClickListener(androidViewViewOnClClickerHandlerOnGuestClickAndroidViewViewMAndroidViewViewOnCl);
            this.buttonProAccount.setOnClickListener(androidViewViewOnClClickerHandlerOnProClickAndroidViewViewMAndroidViewViewOnCl1);
        }
    }

    public static ActivityChooseAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choose_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_account, null, false), bindingComponent);
    }

    public static ActivityChooseAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseAccountBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ChooseAccountScreenOnClick value;
        /**
         * Returns null for a null handler, so the button gets no listener instead of one whose
         * click would dereference null; otherwise returns this, so the caller can store and attach
         * in one expression.
         */
        public OnClickListenerImpl setValue(ChooseAccountScreenOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this object only after setValue returned it, so value is
            // non-null here.
            this.value.onGuestClick(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl, except clicks go to onProClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ChooseAccountScreenOnClick value;
        public OnClickListenerImpl1 setValue(ChooseAccountScreenOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProClick(arg0);
        }
    }
}
