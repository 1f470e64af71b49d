/*
 * Binds the account screen layout to a click listener and a user-name body. The listener's log-out
 * and forgot-password handlers reach the two text views through reusable adapter objects. The
 * body's name field is handed to an edit-text watcher and is also registered in slot 0, so changes
 * to it mark the binding dirty. Setters and change callbacks set bits in mDirtyFlags, and
 * executeBindings takes and clears them: click handlers are updated on bits 0x8 or 0x2, and the
 * name field on 0x8, 0x4 or 0x1.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.myaccount.MyAccountClickListener;
import com.obsavo.intimradar.communication.user.body.UserNameBody;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText;

public class ActivityMyAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is the only view located by id, at slot 4.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final LinearLayout rootLayout;
    private final android.widget.TextView textViewForgotPassword;
    private final android.widget.TextView textViewLogOut;
    public final FormFieldEditText nameEditText;

    public final Toolbar toolbar;
    private MyAccountClickListener mClickListener;
    private UserNameBody mBody;
    /**
     * Each adapter is created on first need and afterwards only retargeted through setValue, so
     * the same instance is reused across passes.
     */
    private OnClickListenerImpl mLogOutClickListener;
    private OnClickListenerImpl1 mForgotPasswordClickListener;
    // status bit map
    private long mDirtyFlags = -1;

    public ActivityMyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, holding the body's name field.
        super(bindingComponent, root, 1);
        // 5 slots: 0 is the root, 1 to 3 are the name field and two text views found by binding
        // tags, and 4 is the toolbar found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewForgotPassword = (android.widget.TextView) bindings[2];
        this.textViewForgotPassword.setTag(null);
        this.textViewLogOut = (android.widget.TextView) bindings[3];
        this.textViewLogOut.setTag(null);
        this.nameEditText = (FormFieldEditText) bindings[1];
        this.nameEditText.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, contained in both masks 0xa and 0xd.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 sets the click listener and id 8 the body; any other id returns false.
        if (12 == variableId) {
            setClickListener((MyAccountClickListener) variable);
        }
        else if (8 == variableId) {
            setBody((UserNameBody) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(MyAccountClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 falls only in mask 0xa, so just the click handlers are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public MyAccountClickListener getClickListener() {
        return mClickListener;
    }
    public void setBody(UserNameBody Body) {
        // The body itself is not registered; only its name field is, during executeBindings.
        this.mBody = Body;
        synchronized(this) {
            // 0x4 falls in mask 0xd, so the name field is reread and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public UserNameBody getBody() {
        return mBody;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNameBody((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameBody(ObservableField<String> NameBody, int fieldId) {
        // fieldId 0 is the whole-object change notice, which sets 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes during the pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavo.intimradar.ui.bindingmodels.ObservableField<String> nameBody = null;
        com.obsavo.intimradar.activities.myaccount.MyAccountClickListener clickListener = mClickListener;
        com.obsavo.intimradar.communication.user.body.UserNameBody body = mBody;
        android.view.View.OnClickListener clickListenerOnLogOutClick = null;
        android.view.View.OnClickListener clickListenerOnForgotPasswordClick = null;

        // 0xa is 0x8 or 0x2. With a null listener both handlers stay null, and the views are given
        // null click listeners.
        if ((dirtyFlags & 0xaL) != 0) {


                // setValue retargets the cached adapter to the current listener and returns that
                // same adapter, so one object per action serves every pass.
                if (clickListener != null) {
                    // read clickListener::onLogOutClick
                            clickListenerOnLogOutClick = (((mLogOutClickListener == null) ? (mLogOutClickListener = new OnClickListenerImpl()) : mLogOutClickListener).setValue(clickListener));


                    // read clickListener::onForgotPasswordClick
                            clickListenerOnForgotPasswordClick = (((mForgotPasswordClickListener == null) ? (mForgotPasswordClickListener = new OnClickListenerImpl1()) : mForgotPasswordClickListener).setValue(clickListener));
                }
        }
        // 0xd is 0x8, 0x4 or 0x1. For example, a change on the name field gives 0x1, and 0x1 & 0xd
        // is nonzero, so the same field is passed to watchEditText again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (body != null) {
                    // read body.name
                    nameBody = body.getName();
                }
            // Moves slot 0 to the current name field; a null field, coming from a null body, drops
            // the previous watch.
            updateRegistration(0, nameBody);


        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.textViewForgotPassword.setOnClickListener(clickListenerOnForgotPasswordClick);
            this.textViewLogOut.setOnClickListener(clickListenerOnLogOutClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Called with nameBody even when it is null.
            com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.watchEditText(this.nameEditText, nameBody);
        }
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_account, null, false), bindingComponent);
    }
    public static ActivityMyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAccountBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MyAccountClickListener value;
        /**
         * Returns null for a null listener, so the caller installs no handler; otherwise it
         * returns this same instance after retargeting it.
         */
        public OnClickListenerImpl1 setValue(MyAccountClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current listener's forgot-password handler.
            this.value.onForgotPasswordClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyAccountClickListener value;
        /**
         * Works like OnClickListenerImpl1.setValue: null in gives null out, otherwise the adapter
         * is retargeted and returned.
         */
        public OnClickListenerImpl setValue(MyAccountClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current listener's log-out handler.
            this.value.onLogOutClick(arg0);
        }
    }
}
