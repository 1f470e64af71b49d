/*
 * Binds a profile "about" screen to a profile user, to holders of field and header visibility, to
 * click and focus handlers, and to two flags: whether the profile is the viewer's own and whether
 * the about text is being edited. Setters and observable callbacks only store values, set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then snapshots and
 * clears those bits and writes only the affected values into the views. Observables are registered
 * under numbered local slots through updateRegistration, and their changes come back through
 * onFieldChange to the matching onChange method.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.InputType;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.reference.response.CountryModel;
import com.obsavo.intimradar.communication.reference.response.SpokenLanguages;
import com.obsavo.intimradar.communication.user.response.BodyArt;
import com.obsavo.intimradar.communication.user.response.EyeColor;
import com.obsavo.intimradar.communication.user.response.HairColor;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.customviews.EyeColorClickListener;
import com.obsavo.intimradar.ui.customviews.HairColorClickListener;
import com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener;
import com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener;
import com.obsavo.intimradar.ui.customviews.formfield.FormBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.FieldsAboutVisibility;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.HeadersAboutVisibility;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers;

import java.util.Date;

public class ProfileAboutFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three views that have ids but no bound expressions to binding slots 30 to 32, so
     * mapBindings puts them in the array the constructor reads from those indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutAboutScrollViewLayout, 30);
        sViewsWithIds.put(R.id.frame_layout, 31);
        sViewsWithIds.put(R.id.viewScrollViewFooter, 32);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker formFieldLanguages;
    public final com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker formFieldNationality;
    public final android.widget.LinearLayout linearLayoutAboutScrollViewLayout;
    public final com.google.android.gms.maps.MapView profileAboutMapView;
    public final android.widget.RelativeLayout relativeLayoutProfileMapHolder;
    public final android.support.v4.widget.NestedScrollView scrollingView;
    public final android.view.View viewScrollViewFooter;
    /**
     * The private views are reached only from executeBindings, while the public fields above are
     * exposed to callers of this binding.
     */
    private final android.widget.TextView textViewBasicHeaders;
    private final android.widget.TextView textViewLocationName;
    private final android.view.View viewMapClick;
    private final android.widget.TextView textViewPersonalHeaders;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText formFieldPhone;
    private final android.view.View viewPhoneDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldDatePicker formFieldDateOfBirth;
    private final android.view.View viewDateOfBirthDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText formFieldHeight;
    private final android.view.View viewHeightDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText formFieldWeight;
    private final android.view.View viewWeightDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker formFieldEyeColor;
    private final android.view.View viewEyeColorDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker formFieldHairColor;
    private final android.widget.TextView textViewBodyArtHeaders;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldToggle formFieldTattoo;
    private final android.view.View viewTattooDivider;
    private final com.obsavo.intimradar.ui.customviews.formfield.FormFieldToggle formFieldPiercing;
    private final android.view.View viewNationalityDivider;
    private final android.widget.RelativeLayout layoutAboutMeHeaders;
    private final android.widget.TextView textViewAboutEditToggle;
    private final android.widget.TextView textViewAboutEditStatus;
    private final android.widget.EditText editTextAboutMe;
    private final android.widget.TextView textViewMyCityHeaders;
    // variables
    private com.obsavo.intimradar.ui.customviews.HairColorClickListener mOnHairColorClick;
    /**
     * Holds the five header ObservableInts (basic, personal, body art, about me, my city), which
     * executeBindings fetches again and registers under slots 26, 10, 13, 6 and 19.
     */
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.HeadersAboutVisibility mHeadersVisibility;
    private com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener mOnMultiSpinnerClick;
    private com.obsavo.intimradar.ui.customviews.EyeColorClickListener mOnEyeColorClick;
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener mMapClickListener;
    /**
     * The user is observed under slot 11, so its property changes reach onChangeUser. Each of its
     * observable fields is also registered under a slot of its own.
     */
    private com.obsavo.intimradar.communication.user.response.ProfileUser mUser;
    /**
     * Source of the per-field visibility ObservableInts, each registered under its own slot in
     * executeBindings and passed straight to setVisibility.
     */
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.FieldsAboutVisibility mFieldsVisbility;
    private com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener mOnSpinnerClick;
    /**
     * Controls whether the form fields are editable, whether the edit toggle is VISIBLE or GONE,
     * whether the tattoo and piercing parameters are VISIBLE or INVISIBLE, and whether the map
     * overlay is clickable.
     */
    private boolean mIsMyProfile;
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers mOnAboutSave;
    /**
     * Whether the about text is in edit mode. It enables editTextAboutMe and, together with
     * mIsMyProfile, decides which of the toggle and status texts setVisible is told to show.
     */
    private boolean mAboutEdit;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Each listener kind has one cached stub, created the first time it is needed. Later passes
     * reuse the stub and only swap the handler it wraps, so binds do not allocate new listener
     * objects.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    private OnFocusChangeListenerImpl mAndroidViewViewOnFo;

    /**
     * Pending-change bits. Slot n of onFieldChange uses bit 1<<n (slot 0 is 0x1, slot 27 is
     * 0x8000000), and the user variable shares 0x800 with its slot. Bits 0x10000000 to
     * 0x2000000000 belong to the other variables, 0x4000000000 to user property 57, and
     * 0x8000000000 means rebind everything. The -1 start sets every bit until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Copies the tagged views out of the inflated tree into fields, resets their tags, attaches
     * this binding to the root and schedules the first full bind.
     */
    public ProfileAboutFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the number of local observable slots, matching the onFieldChange cases 0 to 27.
        super(bindingComponent, root, 28);
        // The array has 33 entries. Indices 0 to 29 hold views that carry binding tags in the
        // layout, and 30 to 32 come from sViewsWithIds. Index 0 is the root NestedScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.formFieldLanguages = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker) bindings[4];
        // Each tagged view's tag is reset to null once it has been mapped. The id-only views at
        // indices 30 to 32 keep theirs.
        this.formFieldLanguages.setTag(null);
        this.formFieldNationality = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker) bindings[2];
        this.formFieldNationality.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[31];
        this.linearLayoutAboutScrollViewLayout = (android.widget.LinearLayout) bindings[30];
        this.textViewBasicHeaders = (android.widget.TextView) bindings[1];
        this.textViewBasicHeaders.setTag(null);
        this.textViewLocationName = (android.widget.TextView) bindings[12];
        this.textViewLocationName.setTag(null);
        this.viewMapClick = (android.view.View) bindings[13];
        this.viewMapClick.setTag(null);
        this.textViewPersonalHeaders = (android.widget.TextView) bindings[14];
        this.textViewPersonalHeaders.setTag(null);
        this.formFieldPhone = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText) bindings[15];
        this.formFieldPhone.setTag(null);
        this.viewPhoneDivider = (android.view.View) bindings[16];
        this.viewPhoneDivider.setTag(null);
        this.formFieldDateOfBirth = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldDatePicker) bindings[17];
        this.formFieldDateOfBirth.setTag(null);
        this.viewDateOfBirthDivider = (android.view.View) bindings[18];
        this.viewDateOfBirthDivider.setTag(null);
        this.formFieldHeight = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText) bindings[19];
        this.formFieldHeight.setTag(null);
        this.viewHeightDivider = (android.view.View) bindings[20];
        this.viewHeightDivider.setTag(null);
        this.formFieldWeight = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText) bindings[21];
        this.formFieldWeight.setTag(null);
        this.viewWeightDivider = (android.view.View) bindings[22];
        this.viewWeightDivider.setTag(null);
        this.formFieldEyeColor = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker) bindings[23];
        this.formFieldEyeColor.setTag(null);
        this.viewEyeColorDivider = (android.view.View) bindings[24];
        this.viewEyeColorDivider.setTag(null);
        this.formFieldHairColor = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldTextViewPicker) bindings[25];
        this.formFieldHairColor.setTag(null);
        this.textViewBodyArtHeaders = (android.widget.TextView) bindings[26];
        this.textViewBodyArtHeaders.setTag(null);
        this.formFieldTattoo = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldToggle) bindings[27];
        this.formFieldTattoo.setTag(null);
        this.viewTattooDivider = (android.view.View) bindings[28];
        this.viewTattooDivider.setTag(null);
        this.formFieldPiercing = (com.obsavo.intimradar.ui.customviews.formfield.FormFieldToggle) bindings[29];
        this.formFieldPiercing.setTag(null);
        this.viewNationalityDivider = (android.view.View) bindings[3];
        this.viewNationalityDivider.setTag(null);
        this.layoutAboutMeHeaders = (android.widget.RelativeLayout) bindings[5];
        this.layoutAboutMeHeaders.setTag(null);
        this.textViewAboutEditToggle = (android.widget.TextView) bindings[6];
        this.textViewAboutEditToggle.setTag(null);
        this.textViewAboutEditStatus = (android.widget.TextView) bindings[7];
        this.textViewAboutEditStatus.setTag(null);
        this.editTextAboutMe = (android.widget.EditText) bindings[8];
        this.editTextAboutMe.setTag(null);
        this.textViewMyCityHeaders = (android.widget.TextView) bindings[9];
        this.textViewMyCityHeaders.setTag(null);
        this.profileAboutMapView = (com.google.android.gms.maps.MapView) bindings[11];
        this.profileAboutMapView.setTag(null);
        this.relativeLayoutProfileMapHolder = (android.widget.RelativeLayout) bindings[10];
        this.relativeLayoutProfileMapHolder.setTag(null);
        this.scrollingView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollingView.setTag(null);
        this.viewScrollViewFooter = (android.view.View) bindings[32];
        // Stores this binding on the root view, so the binding for that view can be looked up from
        // the view later.
        setRootTag(root);
        // Replaces the -1 start value with just the full-rebind bit, so the first executeBindings
        // writes every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-rebind bit, which drops any other pending bits. Nothing is
     * lost, because each view-update mask in executeBindings includes 0x8000000000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter or observable change and the
     * next executeBindings, which clears them all.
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
     * Generic entry used by the data binding framework and callers that only know a variable id.
     * Each id goes to its typed setter, and a value of the wrong type fails the cast with
     * ClassCastException. Ids 29 and 1 need a non-null Boolean, because the value is unboxed to
     * boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setHeadersVisibility((com.obsavo.intimradar.ui.fragments.profile.nonfree.about.HeadersAboutVisibility) variable);
            }
            else if (63 == variableId) {
                setUser((com.obsavo.intimradar.communication.user.response.ProfileUser) variable);
            }
            else if (29 == variableId) {
                setIsMyProfile((Boolean) variable);
            }
            else if (43 == variableId) {
                setOnMultiSpinnerClick((com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener) variable);
            }
            else if (42 == variableId) {
                setOnHairColorClick((com.obsavo.intimradar.ui.customviews.HairColorClickListener) variable);
            }
            else if (1 == variableId) {
                setAboutEdit((Boolean) variable);
            }
            else if (40 == variableId) {
                setOnAboutSave((com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers) variable);
            }
            else if (41 == variableId) {
                setOnEyeColorClick((com.obsavo.intimradar.ui.customviews.EyeColorClickListener) variable);
            }
            else if (22 == variableId) {
                setFieldsVisbility((com.obsavo.intimradar.ui.fragments.profile.nonfree.about.FieldsAboutVisibility) variable);
            }
            else if (45 == variableId) {
                setOnSpinnerClick((com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener) variable);
            }
            else if (35 == variableId) {
                setMapClickListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener) variable);
            }
            else {
                // An unknown id returns false, so the caller can tell that this layout declares no
                // such variable. Nothing is stored in that case.
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x20000000 is in the mask of all five header blocks, so a new holder makes
     * executeBindings fetch each header ObservableInt again and move its registration to the new
     * object.
     */
    public void setHeadersVisibility(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.HeadersAboutVisibility headersVisibility) {
        this.mHeadersVisibility = headersVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // notifyPropertyChanged informs listeners observing this binding object itself. The view
        // update comes from the requestRebind that follows.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.about.HeadersAboutVisibility getHeadersVisibility() {
        return mHeadersVisibility;
    }
    public void setUser(com.obsavo.intimradar.communication.user.response.ProfileUser user) {
        // Registration comes before the field is stored, so the old user's slot 11 listener is
        // dropped and the new user is observed. A null user only unregisters the slot.
        updateRegistration(11, user);
        this.mUser = user;
        synchronized(this) {
            // 0x800 is part of each user-field mask, for example 0x8000000802 for the phone, so
            // every field of the newly set user is read and registered again.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public com.obsavo.intimradar.communication.user.response.ProfileUser getUser() {
        return mUser;
    }
    /**
     * Bit 0x800000000 drives editability, the toggle's VISIBLE or GONE state, the tattoo and
     * piercing parameter visibility and the map overlay's clickability. Through the local bits
     * added in executeBindings, it also affects which edit text is shown.
     */
    public void setIsMyProfile(boolean isMyProfile) {
        this.mIsMyProfile = isMyProfile;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public boolean getIsMyProfile() {
        return mIsMyProfile;
    }
    /**
     * Bit 0x40000000 is tested only by the blocks that wrap this handler and attach it to
     * formFieldLanguages.
     */
    public void setOnMultiSpinnerClick(com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener onMultiSpinnerClick) {
        this.mOnMultiSpinnerClick = onMultiSpinnerClick;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener getOnMultiSpinnerClick() {
        return mOnMultiSpinnerClick;
    }
    /**
     * Bit 0x10000000 is tested only by the blocks that wrap this handler and attach it to
     * formFieldHairColor.
     */
    public void setOnHairColorClick(com.obsavo.intimradar.ui.customviews.HairColorClickListener onHairColorClick) {
        this.mOnHairColorClick = onHairColorClick;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.customviews.HairColorClickListener getOnHairColorClick() {
        return mOnHairColorClick;
    }
    /**
     * Bit 0x2000000000 sets editTextAboutMe's enabled state and recomputes the booleans passed to
     * setVisible for the toggle and status texts.
     */
    public void setAboutEdit(boolean aboutEdit) {
        this.mAboutEdit = aboutEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public boolean getAboutEdit() {
        return mAboutEdit;
    }
    /**
     * Bit 0x1000000000 makes one handler the target of two stubs: the focus listener for phone,
     * height and weight, and the click listener for the toggle and status texts.
     */
    public void setOnAboutSave(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers onAboutSave) {
        this.mOnAboutSave = onAboutSave;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers getOnAboutSave() {
        return mOnAboutSave;
    }
    /**
     * Bit 0x80000000 is tested only by the blocks that wrap this handler and attach it to
     * formFieldEyeColor.
     */
    public void setOnEyeColorClick(com.obsavo.intimradar.ui.customviews.EyeColorClickListener onEyeColorClick) {
        this.mOnEyeColorClick = onEyeColorClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.customviews.EyeColorClickListener getOnEyeColorClick() {
        return mOnEyeColorClick;
    }
    /**
     * Bit 0x200000000 is in each field-visibility mask, so a new holder makes executeBindings
     * fetch and register every visibility ObservableInt again.
     */
    public void setFieldsVisbility(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.FieldsAboutVisibility fieldsVisbility) {
        this.mFieldsVisbility = fieldsVisbility;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.about.FieldsAboutVisibility getFieldsVisbility() {
        return mFieldsVisbility;
    }
    /**
     * Bit 0x400000000 is tested only by the blocks that wrap this handler and attach it to
     * formFieldNationality.
     */
    public void setOnSpinnerClick(com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener onSpinnerClick) {
        this.mOnSpinnerClick = onSpinnerClick;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener getOnSpinnerClick() {
        return mOnSpinnerClick;
    }
    /**
     * Bit 0x100000000 wraps this handler again. The overlay's clickability is set in the same
     * call, so that call's mask also holds the isMyProfile bit.
     */
    public void setMapClickListener(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener mapClickListener) {
        this.mMapClickListener = mapClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener getMapClickListener() {
        return mMapClickListener;
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot it was registered
     * under, and fieldId is the property that changed. Returning true tells the base class a bit
     * was marked and a rebind is needed. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpokenLanguagesVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePhoneUser((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAboutMeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeHairColorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeHeightVisibility((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeAboutMeUser((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAboutMeHeaders((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeWeightUser((ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangePiercingVisibility((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeLocationVisibility((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangePersonalHeaders((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeUser((com.obsavo.intimradar.communication.user.response.ProfileUser) object, fieldId);
            case 12 :
                return onChangeBodyArtUser((android.databinding.ObservableArrayList<com.obsavo.intimradar.communication.user.response.BodyArt>) object, fieldId);
            case 13 :
                return onChangeBodyArtHeaders((android.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeLocationUser((ObservableField<com.obsavo.intimradar.communication.user.response.LocationPojo>) object, fieldId);
            case 15 :
                return onChangePhoneVisibility((android.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeEyeColorVisibility((android.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeNationalityVisibility((android.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeHairColorUser((ObservableField<com.obsavo.intimradar.communication.user.response.HairColor>) object, fieldId);
            case 19 :
                return onChangeMyCityHeaders((android.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeDateOfBirthUser((ObservableField<java.util.Date>) object, fieldId);
            case 21 :
                return onChangeHeightUser((ObservableField<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeWeightVisibility((android.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeAgeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeTattooVisibility((android.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeEyeColorUser((ObservableField<com.obsavo.intimradar.communication.user.response.EyeColor>) object, fieldId);
            case 26 :
                return onChangeBasicHeaders((android.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeOriginCountry((ObservableField<com.obsavo.intimradar.communication.reference.response.CountryModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-value change, which is what ObservableInt and ObservableField report
     * when set. Any other id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeSpokenLanguagesVisibility(android.databinding.ObservableInt SpokenLanguagesVisibility, int fieldId) {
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
    /**
     * Slot 1 bit 0x2 repeats the watchEditText call for formFieldPhone with the phone observable.
     */
    private boolean onChangePhoneUser(ObservableField<java.lang.String> PhoneUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 bit 0x4 refreshes only the visibility of editTextAboutMe.
     */
    private boolean onChangeAboutMeVisibility(android.databinding.ObservableInt aboutMeVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 bit 0x8 refreshes only the visibility of formFieldHairColor, which has no divider.
     */
    private boolean onChangeHairColorVisibility(android.databinding.ObservableInt HairColorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 bit 0x10 refreshes the visibility of formFieldHeight and its divider together.
     */
    private boolean onChangeHeightVisibility(android.databinding.ObservableInt heightVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 bit 0x20 repeats the watchEditText call for editTextAboutMe with the about-me
     * observable.
     */
    private boolean onChangeAboutMeUser(ObservableField<java.lang.String> AboutMeUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 bit 0x40 refreshes the visibility of layoutAboutMeHeaders.
     */
    private boolean onChangeAboutMeHeaders(android.databinding.ObservableInt AboutMe, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 bit 0x80 repeats the integer watcher call for formFieldWeight.
     */
    private boolean onChangeWeightUser(ObservableField<java.lang.Integer> WeightUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 bit 0x100 refreshes only the visibility of formFieldPiercing.
     */
    private boolean onChangePiercingVisibility(android.databinding.ObservableInt piercingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 bit 0x200 refreshes the visibility of relativeLayoutProfileMapHolder.
     */
    private boolean onChangeLocationVisibility(android.databinding.ObservableInt locationVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 bit 0x400 refreshes the visibility of textViewPersonalHeaders.
     */
    private boolean onChangePersonalHeaders(android.databinding.ObservableInt PersonalHeaders, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The user reports changes by property id. Id 0 marks the whole user with 0x800, like setUser,
     * and each other handled id marks the bit of the one field it affects. For example, 20 marks
     * 0x2000000 (eye color text), 24 marks 0x40000 (hair color text), 9 marks 0x1000 (body art
     * toggles), 32 marks 0x4000 (location) and 46 marks 0x8000000 (nationality text).
     */
    private boolean onChangeUser(com.obsavo.intimradar.communication.user.response.ProfileUser User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            // Id 57 sets 0x4000000000. Apart from the user and full-rebind bits, it is the only
            // bit that makes executeBindings read spoken languages again, because those come from
            // a plain getter with no observable.
            case 57: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 bit 0x1000 checks both the tattoo and the piercing toggle against the list again.
     * User property 9 marks the same bit.
     */
    private boolean onChangeBodyArtUser(android.databinding.ObservableArrayList<com.obsavo.intimradar.communication.user.response.BodyArt> BodyArtUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 bit 0x2000 refreshes the visibility of textViewBodyArtHeaders.
     */
    private boolean onChangeBodyArtHeaders(android.databinding.ObservableInt BodyArt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 bit 0x4000 refreshes both the location name text and the map, since both come from
     * the same location value.
     */
    private boolean onChangeLocationUser(ObservableField<com.obsavo.intimradar.communication.user.response.LocationPojo> LocationUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 bit 0x8000 refreshes the visibility of formFieldPhone and its divider.
     */
    private boolean onChangePhoneVisibility(android.databinding.ObservableInt phoneVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 bit 0x10000 refreshes the visibility of formFieldEyeColor and its divider.
     */
    private boolean onChangeEyeColorVisibility(android.databinding.ObservableInt EyeColorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17 bit 0x20000 refreshes the visibility of formFieldNationality and
     * viewNationalityDivider.
     */
    private boolean onChangeNationalityVisibility(android.databinding.ObservableInt nationalityVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18 bit 0x40000 rereads the hair color value and sets formFieldHairColor's text.
     */
    private boolean onChangeHairColorUser(ObservableField<com.obsavo.intimradar.communication.user.response.HairColor> HairColorUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 19 bit 0x80000 refreshes the visibility of textViewMyCityHeaders.
     */
    private boolean onChangeMyCityHeaders(android.databinding.ObservableInt MyCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 20 bit 0x100000 repeats both date-of-birth calls: the picker hookup with the observable
     * and the text with its current Date.
     */
    private boolean onChangeDateOfBirthUser(ObservableField<java.util.Date> DateOfBirthUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 21 bit 0x200000 repeats the integer watcher call for formFieldHeight.
     */
    private boolean onChangeHeightUser(ObservableField<java.lang.Integer> HeightUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 22 bit 0x400000 refreshes the visibility of formFieldWeight and its divider.
     */
    private boolean onChangeWeightVisibility(android.databinding.ObservableInt weightVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 23 bit 0x800000 is applied to the date-of-birth field and its divider, so this value
     * hides or shows the date of birth.
     */
    private boolean onChangeAgeVisibility(android.databinding.ObservableInt ageVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 24 bit 0x1000000 refreshes the visibility of formFieldTattoo and its divider.
     */
    private boolean onChangeTattooVisibility(android.databinding.ObservableInt tattooVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 25 bit 0x2000000 rereads the eye color value and sets formFieldEyeColor's text.
     */
    private boolean onChangeEyeColorUser(ObservableField<com.obsavo.intimradar.communication.user.response.EyeColor> EyeColorUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 26 bit 0x4000000 refreshes the visibility of textViewBasicHeaders.
     */
    private boolean onChangeBasicHeaders(android.databinding.ObservableInt Basic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 27 bit 0x8000000 rereads the origin country and sets it as formFieldNationality's text.
     */
    private boolean onChangeOriginCountry(ObservableField<com.obsavo.intimradar.communication.reference.response.CountryModel> OriginCountryUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when a requested rebind executes. It reads variables and observables for the dirty
     * bits, registering each newly reached observable, then computes the derived flags, then
     * writes the views. Each step is gated by a mask of the bits that can change it, and most
     * masks also include the full-rebind bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets a fresh bit and schedules another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each bit of dirtyFlags marks a variable or observable that changed since the last bind
        boolean logicalNotAboutEdit = false;
        // Variables are copied to locals once, so the whole pass works with one set of values even
        // if a setter runs meanwhile and triggers the next pass.
        HairColorClickListener onHairColorClick = mOnHairColorClick;
        int phoneVisibility = 0;
        int locationVisibility = 0;
        int personalHeadersVisibility = 0;
        ObservableInt spokenLanguagesVisibilityField = null;
        ObservableField<String> phoneUser = null;
        int isMyProfileVisibleOrGone = 0;
        int myCityHeadersVisibility = 0;
        ObservableInt aboutMeVisibilityField = null;
        ObservableInt hairColorVisibilityField = null;
        HeadersAboutVisibility headersVisibility = mHeadersVisibility;
        int nationalityVisibility = 0;
        View.OnClickListener nationalityClickListener = null;
        SpokenLanguages spokenLanguagesUser = null;
        int eyeColorVisibility = 0;
        LocationPojo locationUserValue = null;
        ObservableInt heightVisibilityField = null;
        int heightVisibility = 0;
        ObservableField<String> aboutMeUser = null;
        View.OnClickListener mapClick = null;
        ObservableInt aboutMeHeadersVisibilityField = null;
        CountryModel originCountry = null;
        int aboutMeHeadersVisibility = 0;
        ObservableField<Integer> weightUser = null;
        ObservableInt piercingVisibilityField = null;
        int aboutMeVisibility = 0;
        ProfileSpokenLanguagesClickListener onMultiSpinnerClick = mOnMultiSpinnerClick;
        int weightVisibility = 0;
        ObservableInt locationVisibilityField = null;
        int basicHeadersVisibility = 0;
        EyeColorClickListener onEyeColorClick = mOnEyeColorClick;
        int bodyArtHeadersVisibility = 0;
        View.OnClickListener hairColorClickListener = null;
        View.OnFocusChangeListener fieldFocusListener = null;
        int spokenLanguagesVisibility = 0;
        ProfileAboutMapClickListener mapClickListener = mMapClickListener;
        int hairColorVisibility = 0;
        View.OnClickListener aboutEditToggleListener = null;
        ObservableInt personalHeadersVisibilityField = null;
        ProfileUser user = mUser;
        FieldsAboutVisibility fieldsVisbility = mFieldsVisbility;
        ObservableArrayList<BodyArt> bodyArtUser = null;
        ObservableInt bodyArtHeadersVisibilityField = null;
        LocationPojo mapLocation = null;
        String locationName = null;
        ProfileNationalityClickListener onSpinnerClick = mOnSpinnerClick;
        ObservableField<LocationPojo> locationUser = null;
        boolean isMyProfileAboutEdit = false;
        boolean isMyProfileNotAboutEdit = false;
        ObservableInt phoneVisibilityField = null;
        ObservableInt eyeColorVisibilityField = null;
        View.OnClickListener eyeColorClickListener = null;
        ObservableInt nationalityVisibilityField = null;
        ObservableField<HairColor> hairColorUser = null;
        ObservableInt myCityHeadersVisibilityField = null;
        int tattooVisibility = 0;
        int ageVisibility = 0;
        ObservableField<Date> dateOfBirthUser = null;
        Date dateOfBirth = null;
        ObservableField<Integer> heightUser = null;
        int isMyProfileVisibleOrInvisible = 0;
        boolean isMyProfile = mIsMyProfile;
        ObservableInt weightVisibilityField = null;
        HairColor hairColor = null;
        ObservableInt ageVisibilityField = null;
        ObservableInt tattooVisibilityField = null;
        View.OnClickListener spokenLanguagesClickListener = null;
        ObservableField<EyeColor> eyeColorUser = null;
        EyeColor eyeColor = null;
        int piercingVisibility = 0;
        ProfileModificationHandlers onAboutSave = mOnAboutSave;
        boolean aboutEdit = mAboutEdit;
        ObservableInt basicHeadersVisibilityField = null;
        ObservableField<CountryModel> originCountryUser = null;
        // A null handler leaves hairColorClickListener null, and the later
        // setOnClickListener(null) then removes any listener an earlier pass attached.
        if ((dirtyFlags & 0x8010000000L) != 0 && onHairColorClick != null) {
            OnClickListenerImpl2 impl;
            // The stub is created only once. setValue swaps its target and returns the stub
            // itself, which is what gets attached.
            if (mAndroidViewViewOnCl2 == null) {
                impl = new OnClickListenerImpl2();
                mAndroidViewViewOnCl2 = impl;
            } else {
                impl = mAndroidViewViewOnCl2;
            }
            hairColorClickListener = impl.setValue(onHairColorClick);
        }
        // The outer mask 0x8024082440 is the union of the five inner masks: the full-rebind bit,
        // the holder bit 0x20000000 and the slot bits 0x40, 0x400, 0x2000, 0x80000 and 0x4000000.
        // If none is set, all five are skipped.
        if ((dirtyFlags & 0x8024082440L) != 0) {
            if ((dirtyFlags & 0x8020000040L) != 0) {
                if (headersVisibility != null) {
                    aboutMeHeadersVisibilityField = headersVisibility.getAboutMe();
                }
                // Registration runs even when the field is null, which drops the previous holder's
                // observable from slot 6. If no field is found, the visibility stays 0, which is
                // View.VISIBLE.
                updateRegistration(6, aboutMeHeadersVisibilityField);
                if (aboutMeHeadersVisibilityField != null) {
                    aboutMeHeadersVisibility = aboutMeHeadersVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8020000400L) != 0) {
                if (headersVisibility != null) {
                    personalHeadersVisibilityField = headersVisibility.getPersonal();
                }
                updateRegistration(10, personalHeadersVisibilityField);
                if (personalHeadersVisibilityField != null) {
                    personalHeadersVisibility = personalHeadersVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8020002000L) != 0) {
                if (headersVisibility != null) {
                    bodyArtHeadersVisibilityField = headersVisibility.getBodyArt();
                }
                updateRegistration(13, bodyArtHeadersVisibilityField);
                if (bodyArtHeadersVisibilityField != null) {
                    bodyArtHeadersVisibility = bodyArtHeadersVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8020080000L) != 0) {
                if (headersVisibility != null) {
                    myCityHeadersVisibilityField = headersVisibility.getMyCity();
                }
                updateRegistration(19, myCityHeadersVisibilityField);
                if (myCityHeadersVisibilityField != null) {
                    myCityHeadersVisibility = myCityHeadersVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8024000000L) != 0) {
                if (headersVisibility != null) {
                    basicHeadersVisibilityField = headersVisibility.getBasic();
                }
                updateRegistration(26, basicHeadersVisibilityField);
                if (basicHeadersVisibilityField != null) {
                    basicHeadersVisibility = basicHeadersVisibilityField.get();
                }
            }
        }
        // The same wrap-or-null pattern as for hair color, for the spoken-languages handler and
        // formFieldLanguages.
        if ((dirtyFlags & 0x8040000000L) != 0 && onMultiSpinnerClick != null) {
            OnClickListenerImpl5 impl;
            if (mAndroidViewViewOnCl5 == null) {
                impl = new OnClickListenerImpl5();
                mAndroidViewViewOnCl5 = impl;
            } else {
                impl = mAndroidViewViewOnCl5;
            }
            spokenLanguagesClickListener = impl.setValue(onMultiSpinnerClick);
        }
        if ((dirtyFlags & 0x8080000000L) != 0 && onEyeColorClick != null) {
            OnClickListenerImpl4 impl;
            if (mAndroidViewViewOnCl4 == null) {
                impl = new OnClickListenerImpl4();
                mAndroidViewViewOnCl4 = impl;
            } else {
                impl = mAndroidViewViewOnCl4;
            }
            eyeColorClickListener = impl.setValue(onEyeColorClick);
        }
        // The map listener follows the same pattern. Its null result still reaches setOnClick
        // below, together with the clickable flag.
        if ((dirtyFlags & 0x8900000000L) != 0 && mapClickListener != null) {
            OnClickListenerImpl1 impl;
            if (mAndroidViewViewOnCl1 == null) {
                impl = new OnClickListenerImpl1();
                mAndroidViewViewOnCl1 = impl;
            } else {
                impl = mAndroidViewViewOnCl1;
            }
            mapClick = impl.setValue(mapClickListener);
        }
        // The outer mask 0xc00a3458a2 joins the user bit 0x800, the property bit 0x4000000000 and
        // every user-field slot bit, so only fields whose own bit or the user bit is set are read
        // again.
        if ((dirtyFlags & 0xc00a3458a2L) != 0) {
            if ((dirtyFlags & 0x8000000802L) != 0) {
                if (user != null) {
                    phoneUser = user.getPhone();
                }
                // The phone observable itself is kept, not its value, because it is passed whole
                // to watchEditText further down.
                updateRegistration(1, phoneUser);
            }
            // Spoken languages come from a plain getter with no registration. Only setUser, a full
            // rebind or user property 57 makes them read again.
            if ((dirtyFlags & 0xc000000800L) != 0 && user != null) {
                spokenLanguagesUser = user.getSpokenLanguages();
            }
            if ((dirtyFlags & 0x8000000820L) != 0) {
                if (user != null) {
                    aboutMeUser = user.getAboutMe();
                }
                updateRegistration(5, aboutMeUser);
            }
            if ((dirtyFlags & 0x8000000880L) != 0) {
                if (user != null) {
                    weightUser = user.getWeight();
                }
                updateRegistration(7, weightUser);
            }
            if ((dirtyFlags & 0x8000001800L) != 0) {
                if (user != null) {
                    bodyArtUser = user.getBodyArt();
                }
                updateRegistration(12, bodyArtUser);
            }
            if ((dirtyFlags & 0x8000004800L) != 0) {
                if (user != null) {
                    locationUser = user.getLocation();
                }
                updateRegistration(14, locationUser);
                // Both locals take the same current value: one supplies the location name text,
                // the other is passed to the map loader.
                if (locationUser != null) {
                    locationUserValue = locationUser.get();
                    mapLocation = locationUser.get();
                }
                // A missing location or observable leaves locationName null, so the text view and
                // the map both receive null.
                if (locationUserValue != null) {
                    locationName = locationUserValue.getLocationName();
                }
            }
            if ((dirtyFlags & 0x8000040800L) != 0) {
                if (user != null) {
                    hairColorUser = user.getHairColor();
                }
                updateRegistration(18, hairColorUser);
                if (hairColorUser != null) {
                    hairColor = hairColorUser.get();
                }
            }
            // Date of birth is used twice: the observable for the picker hookup and its current
            // Date for the displayed text.
            if ((dirtyFlags & 0x8000100800L) != 0) {
                if (user != null) {
                    dateOfBirthUser = user.getDateOfBirth();
                }
                updateRegistration(20, dateOfBirthUser);
                if (dateOfBirthUser != null) {
                    dateOfBirth = dateOfBirthUser.get();
                }
            }
            if ((dirtyFlags & 0x8000200800L) != 0) {
                if (user != null) {
                    heightUser = user.getHeight();
                }
                updateRegistration(21, heightUser);
            }
            if ((dirtyFlags & 0x8002000800L) != 0) {
                if (user != null) {
                    eyeColorUser = user.getEyeColor();
                }
                updateRegistration(25, eyeColorUser);
                if (eyeColorUser != null) {
                    eyeColor = eyeColorUser.get();
                }
            }
            if ((dirtyFlags & 0x8008000800L) != 0) {
                if (user != null) {
                    originCountryUser = user.getOriginCountry();
                }
                updateRegistration(27, originCountryUser);
                if (originCountryUser != null) {
                    originCountry = originCountryUser.get();
                }
            }
        }
        // The mask 0x8201c3831d is the full-rebind bit, the holder bit 0x200000000 and each
        // visibility slot bit. Each inner block fetches from the holder, registers under the
        // field's slot and reads the int.
        if ((dirtyFlags & 0x8201c3831dL) != 0) {
            if ((dirtyFlags & 0x8200000001L) != 0) {
                if (fieldsVisbility != null) {
                    spokenLanguagesVisibilityField = fieldsVisbility.getSpokenLanguagesVisibility();
                }
                // A null holder or field still clears slot 0 and leaves the value at 0, which is
                // View.VISIBLE, so the languages field is shown.
                updateRegistration(0, spokenLanguagesVisibilityField);
                if (spokenLanguagesVisibilityField != null) {
                    spokenLanguagesVisibility = spokenLanguagesVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200000004L) != 0) {
                if (fieldsVisbility != null) {
                    aboutMeVisibilityField = fieldsVisbility.getAboutMeVisibility();
                }
                updateRegistration(2, aboutMeVisibilityField);
                if (aboutMeVisibilityField != null) {
                    aboutMeVisibility = aboutMeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200000008L) != 0) {
                if (fieldsVisbility != null) {
                    hairColorVisibilityField = fieldsVisbility.getHairColorVisibility();
                }
                updateRegistration(3, hairColorVisibilityField);
                if (hairColorVisibilityField != null) {
                    hairColorVisibility = hairColorVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200000010L) != 0) {
                if (fieldsVisbility != null) {
                    heightVisibilityField = fieldsVisbility.getHeightVisibility();
                }
                updateRegistration(4, heightVisibilityField);
                if (heightVisibilityField != null) {
                    heightVisibility = heightVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200000100L) != 0) {
                if (fieldsVisbility != null) {
                    piercingVisibilityField = fieldsVisbility.getPiercingVisibility();
                }
                updateRegistration(8, piercingVisibilityField);
                if (piercingVisibilityField != null) {
                    piercingVisibility = piercingVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200000200L) != 0) {
                if (fieldsVisbility != null) {
                    locationVisibilityField = fieldsVisbility.getLocationVisibility();
                }
                updateRegistration(9, locationVisibilityField);
                if (locationVisibilityField != null) {
                    locationVisibility = locationVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200008000L) != 0) {
                if (fieldsVisbility != null) {
                    phoneVisibilityField = fieldsVisbility.getPhoneVisibility();
                }
                updateRegistration(15, phoneVisibilityField);
                if (phoneVisibilityField != null) {
                    phoneVisibility = phoneVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200010000L) != 0) {
                if (fieldsVisbility != null) {
                    eyeColorVisibilityField = fieldsVisbility.getEyeColorVisibility();
                }
                updateRegistration(16, eyeColorVisibilityField);
                if (eyeColorVisibilityField != null) {
                    eyeColorVisibility = eyeColorVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200020000L) != 0) {
                if (fieldsVisbility != null) {
                    nationalityVisibilityField = fieldsVisbility.getNationalityVisibility();
                }
                updateRegistration(17, nationalityVisibilityField);
                if (nationalityVisibilityField != null) {
                    nationalityVisibility = nationalityVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200400000L) != 0) {
                if (fieldsVisbility != null) {
                    weightVisibilityField = fieldsVisbility.getWeightVisibility();
                }
                updateRegistration(22, weightVisibilityField);
                if (weightVisibilityField != null) {
                    weightVisibility = weightVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8200800000L) != 0) {
                if (fieldsVisbility != null) {
                    ageVisibilityField = fieldsVisbility.getAgeVisibility();
                }
                updateRegistration(23, ageVisibilityField);
                if (ageVisibilityField != null) {
                    ageVisibility = ageVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x8201000000L) != 0) {
                if (fieldsVisbility != null) {
                    tattooVisibilityField = fieldsVisbility.getTattooVisibility();
                }
                updateRegistration(24, tattooVisibilityField);
                if (tattooVisibilityField != null) {
                    tattooVisibility = tattooVisibilityField.get();
                }
            }
        }
        // The nationality handler is wrapped by the stub cached in mAndroidViewViewOnCl. A null
        // handler yields a null listener and clears the field's listener below.
        if ((dirtyFlags & 0x8400000000L) != 0 && onSpinnerClick != null) {
            OnClickListenerImpl impl;
            if (mAndroidViewViewOnCl == null) {
                impl = new OnClickListenerImpl();
                mAndroidViewViewOnCl = impl;
            } else {
                impl = mAndroidViewViewOnCl;
            }
            nationalityClickListener = impl.setValue(onSpinnerClick);
        }
        // The mask 0xa900000000 covers the full-rebind, aboutEdit, isMyProfile and map-listener
        // bits. The bits added inside, from 0x10000000000 upward, exist only in this local copy
        // and steer later blocks. They are never stored back into mDirtyFlags.
        if ((dirtyFlags & 0xa900000000L) != 0) {
            if ((dirtyFlags & 0x8800000000L) != 0) {
                // When isMyProfile or a full rebind is pending, one of two bit pairs is added
                // depending on the flag's current value.
                if (isMyProfile) {
                    dirtyFlags = dirtyFlags | 0x20000000000L | 0x800000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000000L | 0x400000000000L;
                }
            }
            // When isMyProfile or aboutEdit changed, a true isMyProfile adds 0x200000000000. That
            // is the bit the !aboutEdit step further down requires.
            if ((dirtyFlags & 0xa800000000L) != 0) {
                if (isMyProfile) {
                    dirtyFlags = dirtyFlags | 0x80000000000L | 0x200000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000000L | 0x100000000000L;
                }
            }
            // The two hidden states differ: the edit toggle uses GONE and gives up its layout
            // space, while the tattoo and piercing parameters use INVISIBLE and keep theirs.
            if ((dirtyFlags & 0x8800000000L) != 0) {
                if (isMyProfile) {
                    isMyProfileVisibleOrGone = View.VISIBLE;
                } else {
                    isMyProfileVisibleOrGone = View.GONE;
                }
                if (isMyProfile) {
                    isMyProfileVisibleOrInvisible = View.VISIBLE;
                } else {
                    isMyProfileVisibleOrInvisible = View.INVISIBLE;
                }
            }
        }
        // One handler serves both the focus stub and the click stub, so both are refreshed
        // together. A null handler leaves both listeners null, and they are cleared from the views
        // below.
        if ((dirtyFlags & 0x9000000000L) != 0 && onAboutSave != null) {
            OnFocusChangeListenerImpl focusListener;
            if (mAndroidViewViewOnFo == null) {
                focusListener = new OnFocusChangeListenerImpl();
                mAndroidViewViewOnFo = focusListener;
            } else {
                focusListener = mAndroidViewViewOnFo;
            }
            fieldFocusListener = focusListener.setValue(onAboutSave);
            OnClickListenerImpl3 impl;
            if (mAndroidViewViewOnCl3 == null) {
                impl = new OnClickListenerImpl3();
                mAndroidViewViewOnCl3 = impl;
            } else {
                impl = mAndroidViewViewOnCl3;
            }
            aboutEditToggleListener = impl.setValue(onAboutSave);
        }
        // Runs only when the 0x200000000000 bit was added, which happens only if isMyProfile is
        // true and one of the two flags changed. Otherwise logicalNotAboutEdit stays false.
        if ((dirtyFlags & 0x280000000000L) != 0 && (dirtyFlags & 0x200000000000L) != 0) {
            if (!aboutEdit) {
                logicalNotAboutEdit = true;
            } else {
                logicalNotAboutEdit = false;
            }
        }
        // Example: isMyProfile true and aboutEdit false give isMyProfileNotAboutEdit true and
        // isMyProfileAboutEdit false. isMyProfile false makes both false whatever aboutEdit is.
        if ((dirtyFlags & 0xa800000000L) != 0) {
            if (isMyProfile) {
                isMyProfileAboutEdit = aboutEdit;
            } else {
                isMyProfileAboutEdit = false;
            }
            if (isMyProfile) {
                isMyProfileNotAboutEdit = logicalNotAboutEdit;
            } else {
                isMyProfileNotAboutEdit = false;
            }
        }
        if ((dirtyFlags & 0x8040000000L) != 0) {
            this.formFieldLanguages.setOnClickListener(spokenLanguagesClickListener);
        }
        // The languages field's listener, visibility, text and editability each update under their
        // own mask, so a change to one does not rewrite the others.
        if ((dirtyFlags & 0x8200000001L) != 0) {
            this.formFieldLanguages.setVisibility(spokenLanguagesVisibility);
        }
        if ((dirtyFlags & 0xc000000800L) != 0) {
            FormBindingAdapters.setText(this.formFieldLanguages, spokenLanguagesUser);
        }
        // Every editability and setClickTriggersChild call that depends on the profile owner is
        // grouped here under the isMyProfile bit. The height and tattoo fields get a constant true
        // for setClickTriggersChild in the full-rebind block instead.
        if ((dirtyFlags & 0x8800000000L) != 0) {
            this.formFieldLanguages.setEditable(isMyProfile);
            this.formFieldNationality.setEditable(isMyProfile);
            this.formFieldPhone.setClickTriggersChild(isMyProfile);
            this.formFieldPhone.setEditable(isMyProfile);
            this.formFieldDateOfBirth.setClickTriggersChild(isMyProfile);
            this.formFieldDateOfBirth.setEditable(isMyProfile);
            this.formFieldHeight.setEditable(isMyProfile);
            this.formFieldWeight.setClickTriggersChild(isMyProfile);
            this.formFieldWeight.setEditable(isMyProfile);
            this.formFieldEyeColor.setEditable(isMyProfile);
            this.formFieldHairColor.setEditable(isMyProfile);
            this.formFieldTattoo.setEditable(isMyProfile);
            FormBindingAdapters.setParameterVisibility(this.formFieldTattoo, isMyProfileVisibleOrInvisible);
            this.formFieldPiercing.setClickTriggersChild(isMyProfile);
            this.formFieldPiercing.setEditable(isMyProfile);
            FormBindingAdapters.setParameterVisibility(this.formFieldPiercing, isMyProfileVisibleOrInvisible);
            // The toggle's visibility is set here and again by setVisible further down. When
            // isMyProfile changed, both masks match and the later setVisible call is the one that
            // stays.
            this.textViewAboutEditToggle.setVisibility(isMyProfileVisibleOrGone);
        }
        if ((dirtyFlags & 0x8400000000L) != 0) {
            this.formFieldNationality.setOnClickListener(nationalityClickListener);
        }
        // The nationality text is refreshed on slot 27 changes, on user property 46 (same bit) and
        // on a user or full rebind.
        if ((dirtyFlags & 0x8008000800L) != 0) {
            FormBindingAdapters.setText(this.formFieldNationality, originCountry);
        }
        if ((dirtyFlags & 0x8200020000L) != 0) {
            this.formFieldNationality.setVisibility(nationalityVisibility);
            this.viewNationalityDivider.setVisibility(nationalityVisibility);
        }
        if ((dirtyFlags & 0x8024000000L) != 0) {
            this.textViewBasicHeaders.setVisibility(basicHeadersVisibility);
        }
        // The mask 0x8000004800 combines the location slot bit and the user bit, so replacing the
        // user also reloads the map.
        if ((dirtyFlags & 0x8000004800L) != 0) {
            TextViewBindingAdapter.setText(this.textViewLocationName, locationName);
            ProfileBindingAdapters.loadMap(this.profileAboutMapView, mapLocation);
        }
        if ((dirtyFlags & 0x8900000000L) != 0) {
            // The third argument sets clickability, so the map overlay only takes taps on the
            // viewer's own profile. The listener may be null here when no map handler is set.
            ViewBindingAdapter.setOnClick(this.viewMapClick, mapClick, isMyProfile);
        }
        if ((dirtyFlags & 0x8020000400L) != 0) {
            this.textViewPersonalHeaders.setVisibility(personalHeadersVisibility);
        }
        // Only the full-rebind bit opens this block. These values never change, so they are
        // applied on the first bind and after invalidateAll, for example numeric input for phone,
        // height and weight.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            FormBindingAdapters.setInputType(this.formFieldPhone, InputType.TYPE_CLASS_NUMBER);
            this.formFieldHeight.setClickTriggersChild(true);
            FormBindingAdapters.setInputType(this.formFieldHeight, InputType.TYPE_CLASS_NUMBER);
            FormBindingAdapters.setInputType(this.formFieldWeight, InputType.TYPE_CLASS_NUMBER);
            this.formFieldTattoo.setClickTriggersChild(true);
        }
        // Phone, height and weight share one focus listener that forwards the view and its focus
        // state to onFieldFocusChanged.
        if ((dirtyFlags & 0x9000000000L) != 0) {
            this.formFieldPhone.setOnFocusChangeListener(fieldFocusListener);
            this.formFieldHeight.setOnFocusChangeListener(fieldFocusListener);
            this.formFieldWeight.setOnFocusChangeListener(fieldFocusListener);
            this.textViewAboutEditToggle.setOnClickListener(aboutEditToggleListener);
            this.textViewAboutEditStatus.setOnClickListener(aboutEditToggleListener);
        }
        // watchEditText receives the observable rather than a string. The call repeats when the
        // phone value changes, the user is replaced or a full rebind runs.
        if ((dirtyFlags & 0x8000000802L) != 0) {
            BindingAdapters.watchEditText(this.formFieldPhone, phoneUser);
        }
        if ((dirtyFlags & 0x8200008000L) != 0) {
            this.formFieldPhone.setVisibility(phoneVisibility);
            this.viewPhoneDivider.setVisibility(phoneVisibility);
        }
        // The picker hookup and the displayed Date are refreshed together, because they share the
        // slot 20 and user bits.
        if ((dirtyFlags & 0x8000100800L) != 0) {
            FormBindingAdapters.openDatePicker(this.formFieldDateOfBirth, dateOfBirthUser);
            FormBindingAdapters.setText(this.formFieldDateOfBirth, dateOfBirth);
        }
        if ((dirtyFlags & 0x8200800000L) != 0) {
            this.formFieldDateOfBirth.setVisibility(ageVisibility);
            this.viewDateOfBirthDivider.setVisibility(ageVisibility);
        }
        // Height and weight use the integer variant with their ObservableField<Integer>, each
        // gated by its own slot bit plus the user bit.
        if ((dirtyFlags & 0x8000200800L) != 0) {
            BindingAdapters.watchEditTextInteger(this.formFieldHeight, heightUser);
        }
        if ((dirtyFlags & 0x8200000010L) != 0) {
            this.formFieldHeight.setVisibility(heightVisibility);
            this.viewHeightDivider.setVisibility(heightVisibility);
        }
        if ((dirtyFlags & 0x8000000880L) != 0) {
            BindingAdapters.watchEditTextInteger(this.formFieldWeight, weightUser);
        }
        if ((dirtyFlags & 0x8200400000L) != 0) {
            this.formFieldWeight.setVisibility(weightVisibility);
            this.viewWeightDivider.setVisibility(weightVisibility);
        }
        if ((dirtyFlags & 0x8080000000L) != 0) {
            this.formFieldEyeColor.setOnClickListener(eyeColorClickListener);
        }
        if ((dirtyFlags & 0x8002000800L) != 0) {
            FormBindingAdapters.setText(this.formFieldEyeColor, eyeColor);
        }
        if ((dirtyFlags & 0x8200010000L) != 0) {
            this.formFieldEyeColor.setVisibility(eyeColorVisibility);
            this.viewEyeColorDivider.setVisibility(eyeColorVisibility);
        }
        if ((dirtyFlags & 0x8010000000L) != 0) {
            this.formFieldHairColor.setOnClickListener(hairColorClickListener);
        }
        if ((dirtyFlags & 0x8000040800L) != 0) {
            FormBindingAdapters.setText(this.formFieldHairColor, hairColor);
        }
        // Hair color has no divider, unlike eye color above, so only the field's own visibility is
        // set.
        if ((dirtyFlags & 0x8200000008L) != 0) {
            this.formFieldHairColor.setVisibility(hairColorVisibility);
        }
        if ((dirtyFlags & 0x8020002000L) != 0) {
            this.textViewBodyArtHeaders.setVisibility(bodyArtHeadersVisibility);
        }
        if ((dirtyFlags & 0x8201000000L) != 0) {
            this.formFieldTattoo.setVisibility(tattooVisibility);
            this.viewTattooDivider.setVisibility(tattooVisibility);
        }
        // One body art list supplies both toggles. Each toggle checks the list for its own BodyArt
        // constant. A null list is passed as is when the user has none.
        if ((dirtyFlags & 0x8000001800L) != 0) {
            FormBindingAdapters.checked(this.formFieldTattoo, bodyArtUser, BodyArt.TATTOO);
            FormBindingAdapters.checked(this.formFieldPiercing, bodyArtUser, BodyArt.PIERCING);
        }
        if ((dirtyFlags & 0x8200000100L) != 0) {
            this.formFieldPiercing.setVisibility(piercingVisibility);
        }
        if ((dirtyFlags & 0x8020000040L) != 0) {
            this.layoutAboutMeHeaders.setVisibility(aboutMeHeadersVisibility);
        }
        // The mask 0xa800000000 includes both the isMyProfile and aboutEdit bits, so either flag
        // changing recomputes both texts.
        if ((dirtyFlags & 0xa800000000L) != 0) {
            // Uses setVisible. The toggle shows when the profile is the
            // user's own and not being edited, and the status shows when it is being edited.
            BindingAdapters.setVisible(this.textViewAboutEditToggle, Boolean.valueOf(isMyProfileNotAboutEdit));
            BindingAdapters.setVisible(this.textViewAboutEditStatus, Boolean.valueOf(isMyProfileAboutEdit));
        }
        // Enabled whenever aboutEdit is true. This call does not check isMyProfile.
        if ((dirtyFlags & 0xa000000000L) != 0) {
            this.editTextAboutMe.setEnabled(aboutEdit);
        }
        // The about-me observable is passed whole, like the phone, and is refreshed when it
        // changes or the user is replaced.
        if ((dirtyFlags & 0x8000000820L) != 0) {
            BindingAdapters.watchEditText(this.editTextAboutMe, aboutMeUser);
        }
        if ((dirtyFlags & 0x8200000004L) != 0) {
            this.editTextAboutMe.setVisibility(aboutMeVisibility);
        }
        if ((dirtyFlags & 0x8020080000L) != 0) {
            this.textViewMyCityHeaders.setVisibility(myCityHeadersVisibility);
        }
        // The location visibility is applied to the map holder layout rather than to the map view
        // itself.
        if ((dirtyFlags & 0x8200000200L) != 0) {
            this.relativeLayoutProfileMapHolder.setVisibility(locationVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        /**
         * The handler clicks are forwarded to. It can change between passes while the same stub
         * stays attached to the view.
         */
        private com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener value;
        public OnClickListenerImpl5 setValue(com.obsavo.intimradar.ui.customviews.ProfileSpokenLanguagesClickListener value) {
            this.value = value;
            // Returning null for a null handler means the view gets no listener, so this stub is
            // only attached while it wraps a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the spoken languages handler.
            this.value.onSpokenLanguagesClick(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.obsavo.intimradar.ui.customviews.EyeColorClickListener value;
        public OnClickListenerImpl4 setValue(com.obsavo.intimradar.ui.customviews.EyeColorClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEyeColorClick(view);
        }
    }
    /**
     * Clicks on both the edit toggle and the status text reach toggleAboutSaveEdit through this
     * one stub.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers value;
        public OnClickListenerImpl3 setValue(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleAboutSaveEdit(view);
        }
    }
    /**
     * Shared by phone, height and weight. hasFocus tells whether the view gained or lost focus,
     * and both cases are forwarded.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers value;
        public OnFocusChangeListenerImpl setValue(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileModificationHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            this.value.onFieldFocusChanged(view, hasFocus);
        }
    }
    /**
     * Forwards hair color field clicks to onHairColorClick with the clicked view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.obsavo.intimradar.ui.customviews.HairColorClickListener value;
        public OnClickListenerImpl2 setValue(com.obsavo.intimradar.ui.customviews.HairColorClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHairColorClick(view);
        }
    }
    /**
     * Forwards map overlay taps to the handler's onClick. The overlay's clickability is set
     * separately by setOnClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener value;
        public OnClickListenerImpl1 setValue(com.obsavo.intimradar.ui.fragments.profile.nonfree.about.ProfileAboutMapClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Forwards nationality field clicks to onNationalityClick with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener value;
        public OnClickListenerImpl setValue(com.obsavo.intimradar.ui.customviews.ProfileNationalityClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNationalityClick(view);
        }
    }
    /**
     * Inflates profile_about_fragment into root with the default binding component, attaching it
     * only if attachToRoot is true.
     */
    public static ProfileAboutFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding type for the inflated root.
     */
    public static ProfileAboutFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileAboutFragmentBinding>inflate(inflater, com.obsavo.intimradar.R.layout.profile_about_fragment, root, attachToRoot, bindingComponent);
    }
    public static ProfileAboutFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, which checks the root's
     * layout tag.
     */
    public static ProfileAboutFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.obsavo.intimradar.R.layout.profile_about_fragment, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    public static ProfileAboutFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileAboutFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // a RuntimeException that reports the tag it found.
        if (!"layout/profile_about_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding. The constructor maps the views and schedules a full
        // bind, so views are not written before the first rebind runs.
        return new ProfileAboutFragmentBinding(bindingComponent, view);
    }
}
