/*
 * Binds a profile toolbar layout (title text, favourite checkbox, close icon and settings icon) to
 * a ProfileUser, an own-profile flag, a login property and two listeners. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind, and changes reported by observed fields
 * through onFieldChange set bits the same way. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose mask bits are set. Instances come from the
 * static inflate and bind methods, which check the root view's tag before constructing.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;

public class ProfileIconsAtTopLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of the two views without binding tags to slots 5 and 6 of the array the
     * constructor reads; the other views are located by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarContainer, 5);
        sViewsWithIds.put(R.id.fakeImageView, 6);
    }
    // views
    public final android.widget.CheckBox checkBoxProfileFavourite;
    public final android.widget.ImageView fakeImageView;
    public final android.widget.FrameLayout frameLayoutProfileToolbar;
    public final android.widget.ImageView imageViewProfileClose;
    public final android.widget.ImageView settingIcon;
    public final android.widget.RelativeLayout toolbarContainer;
    public final android.widget.TextView toolbarTitle;
    // variables
    private boolean mIsMyProfile;
    private com.obsavo.intimradar.activities.login.RequestLoginProperty mRequestLoginProperty;
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener mCloseClickListener;
    private android.widget.CompoundButton.OnCheckedChangeListener mFavouritesCheckListener;
    private com.obsavo.intimradar.communication.user.response.ProfileUser mUser;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Bit layout: 0x1 favourite field, 0x2 name field, 0x4 user, 0x8 isMyProfile, 0x10 favourites
     * listener, 0x20 login property, 0x40 close listener, 0x80 full refresh; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ProfileIconsAtTopLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for the
        // favourite field, 1 for the name field and 2 for the user.
        super(bindingComponent, root, 3);
        // Seven view slots: indices 0 to 4 come from tagged views in the layout, and 5 and 6 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkBoxProfileFavourite = (android.widget.CheckBox) bindings[3];
        // Tagged views have their binding tag cleared after mapping; fakeImageView and
        // toolbarContainer were found by ID, so they are left as they are.
        this.checkBoxProfileFavourite.setTag(null);
        this.fakeImageView = (android.widget.ImageView) bindings[6];
        this.frameLayoutProfileToolbar = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutProfileToolbar.setTag(null);
        this.imageViewProfileClose = (android.widget.ImageView) bindings[2];
        this.imageViewProfileClose.setTag(null);
        this.settingIcon = (android.widget.ImageView) bindings[4];
        this.settingIcon.setTag(null);
        this.toolbarContainer = (android.widget.RelativeLayout) bindings[5];
        this.toolbarTitle = (android.widget.TextView) bindings[1];
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including the
        // one-time scale animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x80 is part of every mask in
                // executeBindings and so already covers all the other bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit, including the full-refresh bit, has not been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each case ID matches the ID its setter passes to notifyPropertyChanged; an unknown ID
        // returns false and changes no state.
        switch(variableId) {
            case 29 :
                setIsMyProfile((boolean) variable);
                break;
            case 54 :
                setRequestLoginProperty((com.obsavo.intimradar.activities.login.RequestLoginProperty) variable);
                break;
            case 14 :
                setCloseClickListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener) variable);
                break;
            case 21 :
                setFavouritesCheckListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
                break;
            case 63 :
                setUser((com.obsavo.intimradar.communication.user.response.ProfileUser) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsMyProfile(boolean IsMyProfile) {
        this.mIsMyProfile = IsMyProfile;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public boolean getIsMyProfile() {
        return mIsMyProfile;
    }
    public void setUser(com.obsavo.intimradar.communication.user.response.ProfileUser User) {
        // Registers the new user in slot 2 before storing it, so a change later reported by that
        // user arrives at onFieldChange case 2 and sets bit 0x4.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public com.obsavo.intimradar.communication.user.response.ProfileUser getUser() {
        return mUser;
    }
    public void setFavouritesCheckListener(android.widget.CompoundButton.OnCheckedChangeListener FavouritesCheckListener) {
        this.mFavouritesCheckListener = FavouritesCheckListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public android.widget.CompoundButton.OnCheckedChangeListener getFavouritesCheckListener() {
        return mFavouritesCheckListener;
    }
    public void setRequestLoginProperty(com.obsavo.intimradar.activities.login.RequestLoginProperty requestLoginProperty) {
        this.mRequestLoginProperty = requestLoginProperty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public com.obsavo.intimradar.activities.login.RequestLoginProperty getRequestLoginProperty() {
        return mRequestLoginProperty;
    }
    public void setCloseClickListener(com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener closeClickListener) {
        this.mCloseClickListener = closeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener getCloseClickListener() {
        return mCloseClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFavouriteUse((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNameUser((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUser((com.obsavo.intimradar.communication.user.response.ProfileUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavouriteUse(ObservableField<java.lang.Boolean> FavouriteUse, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the favourite bit; any other ID returns false and leaves the
            // flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameUser(ObservableField<java.lang.String> NameUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same rule as above for the name field: only field ID 0 sets bit 0x2.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(com.obsavo.intimradar.communication.user.response.ProfileUser User, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A user change sets 0x4, which is part of both the favourite mask 0x85 and the
                // name mask 0x86, so both values are re-read.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMyProfile = mIsMyProfile;
        ObservableField<java.lang.Boolean> userFavourite = null;
        ObservableField<java.lang.String> userName = null;
        com.obsavo.intimradar.activities.login.RequestLoginProperty requestLoginProperty = mRequestLoginProperty;
        java.lang.Boolean userFavouriteGet = null;
        com.obsavo.intimradar.communication.user.response.ProfileUser user = mUser;
        boolean userFavouriteChecked = false;
        int isMyProfileViewVISIBLEViewGONE = 0;
        boolean notIsMyProfile = false;
        int notIsMyProfileViewVISIBLEViewGONE = 0;
        android.widget.CompoundButton.OnCheckedChangeListener favouritesCheckListener = mFavouritesCheckListener;
        com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener closeClickListener = mCloseClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerImplSetValueCloseClickListener = null;
        java.lang.String userNameGet = null;

        // Mask 0x88 means isMyProfile changed or a full refresh is pending; for example, with
        // flags 0x8 set, 0x8 & 0x88 is nonzero and the visibilities are recomputed.
        if ((dirtyFlags & 0x88L) != 0) {
                if ((dirtyFlags & 0x88L) != 0) {
                    if (isMyProfile) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: with isMyProfile true the settings icon gets VISIBLE, while the
                // checkbox and close icon, which use the negated value below, get GONE; with false
                // it is the reverse.
                isMyProfileViewVISIBLEViewGONE = isMyProfile ? View.VISIBLE : View.GONE;
            notIsMyProfile = !isMyProfile;
            if ((dirtyFlags & 0x88L) != 0) {
                    if (notIsMyProfile) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }

                notIsMyProfileViewVISIBLEViewGONE = notIsMyProfile ? View.VISIBLE : View.GONE;
        }
        // Mask 0x87 covers the favourite field, the name field, the user and a full refresh; the
        // inner masks narrow this to each value.
        if ((dirtyFlags & 0x87L) != 0) {


                if ((dirtyFlags & 0x85L) != 0) {
                        // read user.favourite
                        if (user != null) {
                            userFavourite = user.getFavourite();
                        }
                        // Re-registers slot 0 each time the favourite is recomputed, so the
                        // observed field follows whichever field the current user holds.
                        updateRegistration(0, userFavourite);

                        if (userFavourite != null) {
                            // read user.favourite.get()
                            userFavouriteGet = userFavourite.get();
                        }
                        // If the user, its favourite field or that field's value is null,
                        // userFavouriteChecked stays false and the checkbox shows unchecked.
                        if (userFavouriteGet != null) {
                            userFavouriteChecked = userFavouriteGet;
                        }
                }
                if ((dirtyFlags & 0x86L) != 0) {


                        // read user.name
                        if (user != null) {
                            userName = user.getName();
                        }
                        // Slot 1 is re-pointed in the same way for the name field; with no user or
                        // no name, userNameGet stays null for the title.
                        updateRegistration(1, userName);

                        if (userName != null) {
                            // read user.name.get()
                            userNameGet = userName.get();
                        }
                }
        }
        // Mask 0xc0 means the close listener changed or a full refresh is pending.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (closeClickListener != null) {
                OnClickListenerImpl impl;
                // A single OnClickListenerImpl is created lazily and reused across rebinds, with
                // only its target replaced.
                if (mAndroidViewViewOnCl == null) {
                    impl = new OnClickListenerImpl();
                    mAndroidViewViewOnCl = impl;
                } else {
                    impl = mAndroidViewViewOnCl;
                }
                androidViewViewOnClickListenerImplSetValueCloseClickListener = impl.setValue(closeClickListener);

            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Runs when the user or the favourite field changed, so a new user's favourite state
            // replaces the old one on the checkbox.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxProfileFavourite, userFavouriteChecked);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.checkBoxProfileFavourite.setVisibility(notIsMyProfileViewVISIBLEViewGONE);
            this.imageViewProfileClose.setVisibility(notIsMyProfileViewVISIBLEViewGONE);
            this.settingIcon.setVisibility(isMyProfileViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full refresh (bit 0x80), which in the shown code happens at
            // construction or on a later invalidateAll.
            com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters.setScaleAnimation(this.checkBoxProfileFavourite, true);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Mask 0xa0 means the login property changed or a full refresh is pending; the
            // property is passed through as is, even when null.
            com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.disableViewIfNotLoggedIn(this.checkBoxProfileFavourite, requestLoginProperty);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Mask 0x90 means the favourites listener changed or a full refresh is pending.
            com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.setCheckboxClickListener(this.checkBoxProfileFavourite, favouritesCheckListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // When closeClickListener is null the local stays null, so the close icon's click
            // listener is set to null.
            this.imageViewProfileClose.setOnClickListener(androidViewViewOnClickListenerImplSetValueCloseClickListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, userNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener value;
        /**
         * Returns this only when a target is given and null otherwise, so the caller receives no
         * listener object for a null target.
         */
        public OnClickListenerImpl setValue(com.obsavo.intimradar.ui.fragments.profile.nonfree.other.CloseButtonClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored CloseButtonClickListener's onProfileClose.
            this.value.onProfileClose(arg0); 
        }
    }

    public static ProfileIconsAtTopLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileIconsAtTopLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and the attach flag through to DataBindingUtil, which inflates the
        // layout and returns its binding.
        return android.databinding.DataBindingUtil.<ProfileIconsAtTopLayoutBinding>inflate(inflater, com.obsavo.intimradar.R.layout.profile_icons_at_top_layout, root, attachToRoot, bindingComponent);
    }
    public static ProfileIconsAtTopLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileIconsAtTopLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root view, which goes
        // through the tag check in bind.
        return bind(inflater.inflate(com.obsavo.intimradar.R.layout.profile_icons_at_top_layout, null, false), bindingComponent);
    }
    public static ProfileIconsAtTopLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileIconsAtTopLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/profile_icons_at_top_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileIconsAtTopLayoutBinding(bindingComponent, view);
    }
}
