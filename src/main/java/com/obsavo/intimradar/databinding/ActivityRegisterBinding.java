/*
 * Binds the registration screen layout to a UserRegisterModel and a RegisterScreenOnClick handler.
 * Setters, and changes on the model's five bindable fields, each set one bit in mDirtyFlags and
 * request a rebind. executeBindings reads and clears the bits, re-registers observation on each
 * field whose bit is set and pushes that field into its view through BindingAdapters. Bits 1, 2,
 * 4, 8 and 16 are the email, password, password confirmation, name and date-of-birth fields; 32 is
 * the handler, 64 the model and 128 a full invalidation. The handler feeds two click adapters, one
 * for the register button and one for the terms text.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.bindables.BindableDate;
import com.obsavo.intimradar.ui.binding.bindables.BindableString;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.obsavo.intimradar.ui.binding.callbacks.RegisterScreenOnClick;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both adapters persist across passes; each is created on the first bind with a non-null
     * handler and only retargeted after that.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private RegisterScreenOnClick mClickHandler;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private UserRegisterModel mRegister;
    public final Button buttonRegister;
    public final EditText editTextRegisterEmail;
    public final EditText editTextRegisterName;
    public final EditText editTextRegisterPassword;
    public final EditText editTextRegisterPasswordConfirm;
    private final FrameLayout mboundView0;
    public final TextView textViewRegisterDateOfBirth;
    public final TextView textViewRegisterOurTerms;

    /**
     * Sends clicks to onOurTermsClick; setValue returns null for a null handler, so no adapter
     * wrapping null is ever installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RegisterScreenOnClick value;

        public OnClickListenerImpl setValue(RegisterScreenOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onOurTermsClick(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but forwarding to onRegisterClick for the register
     * button.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegisterScreenOnClick value;

        public OnClickListenerImpl1 setValue(RegisterScreenOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onRegisterClick(arg0);
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the layout's root tag must pass the
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged as activity_register, including an untagged one, fails with a
        // RuntimeException naming the tag it found.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // No views are located by id alone: all eight are found through their binding tags, which
        // is why each one gets setTag(null) below.
        sViewsWithIds = null;
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Five registration slots, one per bindable field, matching slots 0 to 4 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // 8 is the array length, indices 0 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonRegister = (Button) bindings[7];
        this.buttonRegister.setTag(null);
        this.editTextRegisterEmail = (EditText) bindings[1];
        this.editTextRegisterEmail.setTag(null);
        this.editTextRegisterName = (EditText) bindings[2];
        this.editTextRegisterName.setTag(null);
        this.editTextRegisterPassword = (EditText) bindings[4];
        this.editTextRegisterPassword.setTag(null);
        this.editTextRegisterPasswordConfirm = (EditText) bindings[5];
        this.editTextRegisterPasswordConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewRegisterDateOfBirth = (TextView) bindings[3];
        this.textViewRegisterDateOfBirth.setTag(null);
        this.textViewRegisterOurTerms = (TextView) bindings[6];
        this.textViewRegisterOurTerms.setTag(null);
        setRootTag(root);
        // Sets every dirty bit so the first pass reads all fields and installs both click
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask used in executeBindings (160, 223 and 193 to 208), so a full
            // invalidation re-reads all five fields and resets both listeners.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 11 and 53 are the ids the two setters report through notifyPropertyChanged; other ids return
     * false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setClickHandler((RegisterScreenOnClick) variable);
                break;
            case 53:
                setRegister((UserRegisterModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setClickHandler(RegisterScreenOnClick ClickHandler) {
        // Bit 32 lies only in masks 160 and not in 223, so a new handler resets the two click
        // listeners without re-reading any model field.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public RegisterScreenOnClick getClickHandler() {
        return this.mClickHandler;
    }

    public void setRegister(UserRegisterModel Register) {
        // Bit 64 is in masks 193 to 208 but not 160, so a new model re-reads and re-registers all
        // five fields and leaves the listeners alone.
        this.mRegister = Register;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public UserRegisterModel getRegister() {
        return this.mRegister;
    }

    /**
     * localFieldId is the updateRegistration slot: 0 email, 1 password, 2 confirmation, 3 name, 4
     * date of birth. Each handler below marks its own bit for fieldId 0 only and returns false
     * otherwise, which schedules no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmailRegiste((BindableString) object, fieldId);
            case 1:
                return onChangePasswordRegi((BindableString) object, fieldId);
            case 2:
                return onChangePasswordConf((BindableString) object, fieldId);
            case 3:
                return onChangeNameRegister((BindableString) object, fieldId);
            case 4:
                return onChangeDateOfBirthR((BindableDate) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmailRegiste(BindableString emailRegister, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 falls only in masks 223 and 194, so a password change re-reads and rewrites just the
     * password box.
     */
    private boolean onChangePasswordRegi(BindableString passwordRegister, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 falls only in masks 223 and 196, driving just the confirmation box.
     */
    private boolean onChangePasswordConf(BindableString passwordConfirmedRegister, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8 falls only in masks 223 and 200, driving just the name box.
     */
    private boolean onChangeNameRegister(BindableString nameRegister, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 falls only in masks 223 and 208, driving just the date-of-birth text and picker.
     */
    private boolean onChangeDateOfBirthR(BindableDate dateOfBirthRegister, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made during this pass set new bits for a
        // later pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindableString emailRegister = null;
        View.OnClickListener clickHandlerOnOurTermsClickAndroidViewViewOnClickListener = null;
        BindableString passwordRegister = null;
        RegisterScreenOnClick clickHandler = this.mClickHandler;
        BindableString passwordConfirmedRegister = null;
        View.OnClickListener clickHandlerOnRegisterClickAndroidViewViewOnClickListener = null;
        UserRegisterModel register = this.mRegister;
        BindableString nameRegister = null;
        BindableDate dateOfBirthRegister = null;
        // Mask 160 is bits 32 and 128. Both listeners are filled only when a handler is present;
        // otherwise both stay null and are cleared by the setOnClickListener calls below.
        if ((160 & dirtyFlags) != 0) {
            OnClickListenerImpl onClickListenerImpl;
            if (clickHandler != null) {
                if (this.mAndroidViewViewOnCl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mAndroidViewViewOnCl = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.mAndroidViewViewOnCl;
                }
                // With a non-null handler setValue returns the adapter itself, which becomes the
                // listener installed below.
                clickHandlerOnOurTermsClickAndroidViewViewOnClickListener = onClickListenerImpl.setValue(clickHandler);
                OnClickListenerImpl1 onClickListenerImpl1;
                if (this.mAndroidViewViewOnCl1 == null) {
                    onClickListenerImpl1 = new OnClickListenerImpl1();
                    this.mAndroidViewViewOnCl1 = onClickListenerImpl1;
                } else {
                    onClickListenerImpl1 = this.mAndroidViewViewOnCl1;
                }
                clickHandlerOnRegisterClickAndroidViewViewOnClickListener = onClickListenerImpl1.setValue(clickHandler);
            }
        }
        // Mask 223 is every bit except 32, so a pass caused only by a handler change skips all
        // model reads. Example: the email field notifies, flags become 1; 223 & 1 and 193 & 1 are
        // nonzero while 194 & 1 through 208 & 1 are zero, so only the email is re-read and
        // rewritten.
        if ((223 & dirtyFlags) != 0) {
            // Each inner mask is one field's own bit plus 64 and 128, so that field is refreshed
            // on its own change, a new model or a full invalidation.
            if ((193 & dirtyFlags) != 0) {
                if (register != null) {
                    emailRegister = register.getEmail();
                }
                // Points slot 0 at the current email field, or at nothing when the model is null,
                // so a replaced field stops marking bit 1.
                updateRegistration(0, emailRegister);
            }
            if ((194 & dirtyFlags) != 0) {
                if (register != null) {
                    passwordRegister = register.getPassword();
                }
                updateRegistration(1, passwordRegister);
            }
            if ((196 & dirtyFlags) != 0) {
                if (register != null) {
                    passwordConfirmedRegister = register.getPasswordConfirmed();
                }
                updateRegistration(2, passwordConfirmedRegister);
            }
            if ((200 & dirtyFlags) != 0) {
                if (register != null) {
                    nameRegister = register.getName();
                }
                updateRegistration(3, nameRegister);
            }
            if ((208 & dirtyFlags) != 0) {
                if (register != null) {
                    dateOfBirthRegister = register.getDateOfBirth();
                }
                updateRegistration(4, dateOfBirthRegister);
            }
        }
        if ((160 & dirtyFlags) != 0) {
            // Both views are reset together; with no handler both receive null, which removes any
            // listener set earlier.
            this.buttonRegister.setOnClickListener(clickHandlerOnRegisterClickAndroidViewViewOnClickListener);
            this.textViewRegisterOurTerms.setOnClickListener(clickHandlerOnOurTermsClickAndroidViewViewOnClickListener);
        }
        // Each write uses the same mask as its read, so a field is pushed only on a pass that
        // fetched it; fields left null by a skipped read are never written.
        if ((193 & dirtyFlags) != 0) {
            BindingAdapters.bindEditText(this.editTextRegisterEmail, emailRegister);
        }
        if ((200 & dirtyFlags) != 0) {
            BindingAdapters.bindEditText(this.editTextRegisterName, nameRegister);
        }
        if ((194 & dirtyFlags) != 0) {
            BindingAdapters.bindEditText(this.editTextRegisterPassword, passwordRegister);
        }
        if ((196 & dirtyFlags) != 0) {
            BindingAdapters.bindEditText(this.editTextRegisterPasswordConfirm, passwordConfirmedRegister);
        }
        if ((208 & dirtyFlags) != 0) {
            // Shows the date as text first, then hands the same view and date to
            // BindingAdapters.datePicker.
            TextViewBindingAdapter.setText(this.textViewRegisterDateOfBirth, BindableDate.convertBindableToString(dateOfBirthRegister));
            BindingAdapters.datePicker(this.textViewRegisterDateOfBirth, dateOfBirthRegister);
        }
    }
}
