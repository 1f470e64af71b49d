/*
 * Connects the login layout to a UserLoginModel and a LoginActivityButtonsClickListener. The
 * setters and the field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs changed. The email and the password are BindableString objects observed through
 * slots 0 and 1, so a change to one marks only its own edit text dirty. Clicks go through three
 * small wrappers that are created once and reused with each new listener.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.activities.login.LoginActivityButtonsClickListener;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserLoginModel;

/**
 * Binds the login form: the two edit texts write into the model's email and password, and the
 * three clickable views forward to one LoginActivityButtonsClickListener.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is found by its binding slot, so there is no id-to-slot map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button buttonLogin;
    public final EditText editTextLoginEmail;
    public final EditText editTextLoginPassword;
    private final LinearLayout mboundView0;
    public final TextView textViewLoginForgotPassword;
    public final TextView textViewLoginSignUp;
    // variables
    private LoginActivityButtonsClickListener mClickListener;
    /**
     * Null until setUser; until then executeBindings binds null to both edit texts.
     */
    private UserLoginModel mUser;
    // listeners
    private OnClickListenerImpl mForgotPasswordClickListener;
    /**
     * Created on the first pass with a non-null click listener and reused afterwards.
     */
    private OnClickListenerImpl1 mLoginClickListener;
    private OnClickListenerImpl2 mSignUpClickListener;
    /* flag mapping
        flag 0 (0x1L): user.email
        flag 1 (0x2L): user.password
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): user
        flag 4 (0x10L): end
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: 0 is user.email and 1 is user.password.
        super(bindingComponent, root, 2);
        // Six slots: root 0, email 1, password 2, forgot-password 3, login button 4, sign-up 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLogin = (Button) bindings[4];
        // Each view's binding tag is cleared once the view has been picked up.
        this.buttonLogin.setTag(null);
        this.editTextLoginEmail = (EditText) bindings[1];
        this.editTextLoginEmail.setTag(null);
        this.editTextLoginPassword = (EditText) bindings[2];
        this.editTextLoginPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLoginForgotPassword = (TextView) bindings[3];
        this.textViewLoginForgotPassword.setTag(null);
        this.textViewLoginSignUp = (TextView) bindings[5];
        this.textViewLoginSignUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the end bit 0x10 is set. Every mask in executeBindings includes it, so the next
            // pass binds all views.
            mDirtyFlags = 0x10L;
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
        switch (variableId) {
            case 12:
                setClickListener((LoginActivityButtonsClickListener) variable);
                return true;
            case 63:
                setUser((UserLoginModel) variable);
                return true;
            default:
                // Any other id returns false, which tells the caller that the variable does not
                // belong to this layout.
                return false;
        }
    }

    public void setClickListener(LoginActivityButtonsClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The new listener reaches the views only at the next executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Replacing the model re-reads and re-registers both fields (every field mask includes 0x8).
     */
    public void setUser(UserLoginModel User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the indexes passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeUserEmail((BindableString) object, fieldId);
            case 1:
                return onChangeUserPassword((BindableString) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserEmail(BindableString UserEmail, int fieldId) {
        // Only a notification with id 0 marks the email dirty. Any other id returns false, and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserPassword(BindableString UserPassword, int fieldId) {
        // Same rule for the password, which sets its own bit, 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock. A change that arrives during the pass
            // sets bits again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivityButtonsClickListener clickListener = mClickListener;
        UserLoginModel user = mUser;
        BindableString userEmail = null;
        BindableString userPassword = null;
        View.OnClickListener clickListenerOnForgotPasswordClick = null;
        View.OnClickListener clickListenerOnLoginClick = null;
        View.OnClickListener clickListenerOnSignUpClick = null;

        // 0x14 = clickListener 0x4 | end 0x10. A null listener leaves all three clicks null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (clickListener != null) {
                // setValue returns the wrapper itself for a non-null listener; later passes only
                // swap the wrapper's target.
                clickListenerOnForgotPasswordClick = ((mForgotPasswordClickListener == null)
                        ? (mForgotPasswordClickListener = new OnClickListenerImpl())
                        : mForgotPasswordClickListener).setValue(clickListener);
                clickListenerOnLoginClick = ((mLoginClickListener == null)
                        ? (mLoginClickListener = new OnClickListenerImpl1())
                        : mLoginClickListener).setValue(clickListener);
                clickListenerOnSignUpClick = ((mSignUpClickListener == null)
                        ? (mSignUpClickListener = new OnClickListenerImpl2())
                        : mSignUpClickListener).setValue(clickListener);
            }
        }
        // 0x19 = user.email 0x1 | user 0x8 | end 0x10; 0x1a is the same for the password.
        if ((dirtyFlags & 0x19L) != 0) {
            if (user != null) {
                // With no model, userEmail stays null and updateRegistration(0, null) stops
                // observing the old field.
                userEmail = user.getEmail();
            }
            // After the model has been replaced, slot 0 starts observing the new model's email
            // object.
            updateRegistration(0, userEmail);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (user != null) {
                userPassword = user.getPassword();
            }
            updateRegistration(1, userPassword);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Runs only when the listener changed or all was invalidated; email and password edits
            // skip it.
            this.buttonLogin.setOnClickListener(clickListenerOnLoginClick);
            this.textViewLoginForgotPassword.setOnClickListener(clickListenerOnForgotPasswordClick);
            this.textViewLoginSignUp.setOnClickListener(clickListenerOnSignUpClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs for an email change, a new model or a full invalidate. A password-only change
            // gives 0x2 & 0x19 = 0, so this view is left alone.
            BindingAdapters.bindEditText(this.editTextLoginEmail, userEmail);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Likewise an email-only change gives 0x1 & 0x1a = 0 and skips the password view.
            BindingAdapters.bindEditText(this.editTextLoginPassword, userPassword);
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout is refused with an exception.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    // Listener stub implementations: a null handler yields null, so the view loses its listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The current target, replaced each time the listener variable changes.
         */
        private LoginActivityButtonsClickListener value;

        public OnClickListenerImpl setValue(LoginActivityButtonsClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs only while the wrapper is on a view, and setValue installs it only for a
            // non-null target.
            this.value.onForgotPasswordClick(arg0);
        }
    }

    /**
     * Same wrapper for the login button.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginActivityButtonsClickListener value;

        public OnClickListenerImpl1 setValue(LoginActivityButtonsClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLoginClick(arg0);
        }
    }

    /**
     * Same wrapper for the sign-up text.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LoginActivityButtonsClickListener value;

        public OnClickListenerImpl2 setValue(LoginActivityButtonsClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSignUpClick(arg0);
        }
    }
}
