/*
 * Connects the onboarding screen layout to an OnBoardingModel and an OnBoardingClickListener. A
 * factory method inflates or binds the root view, and the constructor picks the seven views out of
 * the mapped array. Each setter or observed field change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then reads and clears those bits, re-reads the model's observable name
 * into the welcome text, and wires the listener to the view at slot 2. The bits are 1 for the name
 * field changing, 2 for the model, 4 for the listener and 8 for a full invalidation.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.onboarding.OnBoardingClickListener;
import com.obsavo.intimradar.activities.onboarding.OnBoardingModel;
import com.obsavo.intimradar.ui.customviews.OnBoardingStepView;

public class ActivityOnBoardingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click adapter created on the first bind that has a listener and reused afterwards, so a
     * rebind only swaps its target.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private OnBoardingClickListener mClickListener;
    private OnBoardingModel mModel;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    public final OnBoardingStepView onBoardingLocation;
    public final OnBoardingStepView onBoardingPayment;
    public final OnBoardingStepView onBoardingPhoto;
    public final TextView textViewOnBoardingActivation;
    public final TextView textViewOnBoardingWelcome;

    /**
     * Forwards clicks to onOkClicked of the wrapped listener. setValue returns null for a null
     * listener, so this adapter is handed to a view only while it wraps a non-null one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OnBoardingClickListener value;

        public OnClickListenerImpl setValue(OnBoardingClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onOkClicked(arg0);
        }
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_on_boarding and returns the binding it builds for that
     * layout.
     */
    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOnBoardingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_on_boarding, root, attachToRoot, bindingComponent);
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the result, so the root's tag must pass the check in
     * bind.
     */
    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false), bindingComponent);
    }

    public static ActivityOnBoardingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnBoardingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // fails with a RuntimeException that names the tag it found.
        if ("layout/activity_on_boarding_0".equals(view.getTag())) {
            return new ActivityOnBoardingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 0 to 2 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewOnBoardingActivation, 3);
        sViewsWithIds.put(R.id.onBoardingLocation, 4);
        sViewsWithIds.put(R.id.onBoardingPhoto, 5);
        sViewsWithIds.put(R.id.onBoardingPayment, 6);
    }

    public ActivityOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable registration slots; slot 0 holds the model's name
        // field in executeBindings.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 7 is the length of the bindings array, covering the indices 0 to 6 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag read during mapping on each tagged view; the id-located views at slots 3
        // to 6 are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.onBoardingLocation = (OnBoardingStepView) bindings[4];
        this.onBoardingPayment = (OnBoardingStepView) bindings[6];
        this.onBoardingPhoto = (OnBoardingStepView) bindings[5];
        this.textViewOnBoardingActivation = (TextView) bindings[3];
        this.textViewOnBoardingWelcome = (TextView) bindings[1];
        this.textViewOnBoardingWelcome.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills in the welcome text and the
        // click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is in both masks 11 and 12 used in
            // executeBindings, so every binding is redone and any other pending bits add nothing.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by id to its typed setter; 12 and 36 are the same ids the setters pass to
     * notifyPropertyChanged. Unknown ids return false and change nothing, and a value of the wrong
     * type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((OnBoardingClickListener) variable);
                break;
            case 36:
                setModel((OnBoardingModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setModel(OnBoardingModel Model) {
        // Bit 2 is in mask 11 but not 12, so a new model re-reads the name while the click
        // listener is left alone.
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public OnBoardingModel getModel() {
        return this.mModel;
    }

    public void setClickListener(OnBoardingClickListener ClickListener) {
        // Bit 4 is in mask 12 but not 11, so a new listener rewires the click without re-reading
        // the name.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public OnBoardingClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration, and only slot 0, the name field, is used here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNameModel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 1; any other id returns false and schedules no rebind.
     */
    private boolean onChangeNameModel(ObservableField<String> observableField, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        String textViewOnBoardingWelcomeandroidTextModelName = null;
        View.OnClickListener clickListenerOnOkClickedAndroidViewViewOnClickListener = null;
        // Taking and zeroing the flags under the lock means a change arriving while bindings run
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnBoardingModel model = this.mModel;
        OnBoardingClickListener clickListener = this.mClickListener;
        ObservableField<String> modelName = null;
        // Mask 11 is bits 1, 2 and 8. Example: after setModel alone the flags are 2; 11 & 2 is 2,
        // so the name is re-read, while 12 & 2 is 0, so the click listener is untouched.
        if ((11 & dirtyFlags) != 0) {
            if (model != null) {
                modelName = model.getName();
            }
            // Moves observation slot 0 to the current name field, or to nothing when the model or
            // its name is null, so a replaced field no longer marks bit 1.
            updateRegistration(0, modelName);
            // A null model or name leaves the text null, and that null is still written to the
            // welcome view below.
            if (modelName != null) {
                textViewOnBoardingWelcomeandroidTextModelName = modelName.get();
            }
        }
        // Mask 12 is bits 4 and 8. A null listener leaves the handler null, so the view is cleared
        // by the setOnClickListener below.
        if ((12 & dirtyFlags) != 0 && clickListener != null) {
            OnClickListenerImpl onClickListenerImpl;
            if (this.mAndroidViewViewOnCl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mAndroidViewViewOnCl = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mAndroidViewViewOnCl;
            }
            clickListenerOnOkClickedAndroidViewViewOnClickListener = onClickListenerImpl.setValue(clickListener);
        }
        if ((12 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(clickListenerOnOkClickedAndroidViewViewOnClickListener);
        }
        // Uses the same mask as the read above, so the text is written only on passes that
        // recomputed it.
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textViewOnBoardingWelcome, textViewOnBoardingWelcomeandroidTextModelName);
        }
    }
}
