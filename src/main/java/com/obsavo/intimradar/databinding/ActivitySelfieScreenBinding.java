/*
 * Keeps the selfie screen's views in step with a SelfieScreenModel and a SelfieScreenOnClick
 * handler. Setters, and changes in the model's two observable fields, set bits in a shared dirty
 * mask under the object's lock and ask for a rebind. executeBindings then takes and clears the
 * mask and updates only the views whose bits are set. The model's verificationCode text goes to
 * one TextView, its imageBitmap goes to the ImageView, and the handler becomes the Done view's
 * click listener. Instances come from the static inflate or bind methods, which check the root
 * view's layout tag first.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.binding.bindingmodels.SelfieScreenModel;
import com.obsavo.intimradar.ui.binding.callbacks.SelfieScreenOnClick;

public class ActivitySelfieScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id get array slots after the bound ones: the text container at 4
     * and the description at 5. mapBindings places these by id, while the bound views at 0 to 3
     * are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayoutSelfieTextViews, 4);
        sViewsWithIds.put(R.id.textViewSelfieDescription, 5);
    }
    // views
    public final android.widget.TextView buttonSelfieScreenDone;
    public final android.widget.ImageView imageViewSelfie;
    public final android.widget.LinearLayout linearLayoutSelfieTextViews;
    public final android.widget.TextView textViewSelfieDescription;
    public final android.widget.TextView textViewSelfieVerificationCode;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private SelfieScreenOnClick mClickHandler;
    private SelfieScreenModel mSelfie;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivitySelfieScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves registration slots for the two observed fields, used as ids 0 and 1 by
        // updateRegistration in executeBindings and by onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots: the root, the verification code text, the image and the Done view at 0 to 3,
        // then the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonSelfieScreenDone = (android.widget.TextView) bindings[3];
        // Bound views are found by their tag, so the tag is cleared once the view is mapped; the
        // id-only views at 4 and 5 need no clearing.
        this.buttonSelfieScreenDone.setTag(null);
        this.imageViewSelfie = (android.widget.ImageView) bindings[2];
        this.imageViewSelfie.setTag(null);
        this.linearLayoutSelfieTextViews = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSelfieDescription = (android.widget.TextView) bindings[5];
        this.textViewSelfieVerificationCode = (android.widget.TextView) bindings[1];
        this.textViewSelfieVerificationCode.setTag(null);
        setRootTag(root);
        // Sets only the end flag 0x10. Every mask tested in executeBindings includes 0x10, so the
        // first bind refreshes all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough to force every branch, because each mask in executeBindings
                // carries it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the end flag left by invalidateAll, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 11 and 56 are the ids this binding uses for its two variables. Any other id leaves
            // state untouched and returns false, so the caller knows it was not applied.
            if (11 == variableId) {
                setClickHandler((SelfieScreenOnClick) variable);
            }
            else if (56 == variableId) {
                setSelfie((SelfieScreenModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setClickHandler(SelfieScreenOnClick ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 marks the handler; only the listener branch, with mask 0x14, tests it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public SelfieScreenOnClick getClickHandler() {
        return mClickHandler;
    }
    public void setSelfie(SelfieScreenModel Selfie) {
        this.mSelfie = Selfie;
        synchronized(this) {
            // Bit 0x8 marks a new model. Both field masks, 0x19 and 0x1a, include it, so a new
            // model rereads and re-registers both observables but leaves the click listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public SelfieScreenModel getSelfie() {
        return mSelfie;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for verificationCode and 1 for
        // imageBitmap. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImageBitmapS((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(android.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Any other id returns false and nothing is rebound.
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
    private boolean onChangeImageBitmapS(android.databinding.ObservableField<android.graphics.Bitmap> ImageBitmapS, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same rule for the bitmap field, which sets bit 0x2.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // The mask is copied and zeroed under the lock, so changes arriving during the bind
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verificationCode = null;
        android.view.View.OnClickListener clickHandlerOnSelfieClicked = null;
        com.obsavo.intimradar.ui.binding.callbacks.SelfieScreenOnClick clickHandler = mClickHandler;
        com.obsavo.intimradar.ui.binding.bindingmodels.SelfieScreenModel selfie = mSelfie;
        android.databinding.ObservableField<android.graphics.Bitmap> selfieImageBitmap = null;
        android.databinding.ObservableField<java.lang.String> selfieVerificationCode = null;
        android.graphics.Bitmap selfieImageBitmapGetValue = null;

        // 0x14 is the handler bit plus the end flag.
        if ((dirtyFlags & 0x14L) != 0) {


                // With a null handler the listener stays null, and the Done view's click listener
                // is cleared below.
                if (clickHandler != null) {
                    // read clickHandler::onSelfieClicked
                    if (mAndroidViewViewOnCl == null) {
                        // One listener object is reused across binds; only its target handler is
                        // replaced.
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    mAndroidViewViewOnCl.setValue(clickHandler);
                    clickHandlerOnSelfieClicked = mAndroidViewViewOnCl;
                }
        }
        // 0x1b is both field bits, the model bit and the end flag, which covers every reason to
        // read the model.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 is verification text changed (0x1), new model (0x8) or full refresh (0x10).
                // Example: setSelfie gives 0x8, and 0x8 & 0x19 = 0x8, so this branch runs.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (selfie != null) {
                            // read selfie.verificationCode
                            selfieVerificationCode = selfie.verificationCode;
                        }
                        // Registering slot 0, even with null, drops the watch on the previous
                        // model's field and watches the new one, so later set calls on it reach
                        // onChangeVerification.
                        updateRegistration(0, selfieVerificationCode);


                        if (selfieVerificationCode != null) {
                            // read selfie.verificationCode.get()
                            verificationCode = selfieVerificationCode.get();
                        }
                }
                // 0x1a is bitmap changed (0x2), new model or full refresh. A change to the text
                // alone skips this branch, since 0x1 & 0x1a = 0.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (selfie != null) {
                            // read selfie.imageBitmap
                            selfieImageBitmap = selfie.imageBitmap;
                        }
                        // Slot 1 watches the bitmap field the same way, routing its changes to
                        // onChangeImageBitmapS.
                        updateRegistration(1, selfieImageBitmap);


                        if (selfieImageBitmap != null) {
                            // read selfie.imageBitmap.get()
                            selfieImageBitmapGetValue = selfieImageBitmap.get();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.buttonSelfieScreenDone.setOnClickListener(clickHandlerOnSelfieClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the bitmap, which is null when the model or the field is null, together with
            // the camera_icon drawable.
            BindingAdapters.setBitmap(this.imageViewSelfie, selfieImageBitmapGetValue, DynamicUtil.getDrawableFromResource(this.imageViewSelfie, R.drawable.camera_icon));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text is null when there is no model or no code field.
            TextViewBindingAdapter.setText(this.textViewSelfieVerificationCode, verificationCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selfie.verificationCode
        flag 1 (0x2L): selfie.imageBitmap
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): selfie
        flag 4 (0x10L): end
        flag mapping end*/

    public static ActivitySelfieScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelfieScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySelfieScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_selfie_screen, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelfieScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelfieScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_selfie_screen, null, false), bindingComponent);
    }
    public static ActivitySelfieScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelfieScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails with a RuntimeException
        // before a binding is built.
        if (!"layout/activity_selfie_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfieScreenBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.binding.callbacks.SelfieScreenOnClick value;
        /**
         * Returns itself, or null when given null, so a caller can use the result directly as the
         * listener. executeBindings ignores the result here, because it calls this only with a
         * non-null handler.
         */
        public OnClickListenerImpl setValue(com.obsavo.intimradar.ui.binding.callbacks.SelfieScreenOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the handler's onSelfieClicked.
            this.value.onSelfieClicked(arg0)
;        }
    }
}
