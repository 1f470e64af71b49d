/*
 * Connects the profile screen layout to its model and callbacks: a user object, several click and
 * scroll listeners, an own-profile switch, a login property, a location provider and an observable
 * progress visibility. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. Observed objects (the user, its name, role, picture and active-until fields, and the
 * progress ObservableInt) report changes through onFieldChange, which only sets bits.
 * executeBindings then takes and clears the bits under the lock, recomputes the derived values
 * whose masks match, and pushes them into the views and the three included header and toolbar
 * bindings. Last, it lets those included bindings run their own pending work; the flag mapping at
 * the end of the class names every bit.
 */
package com.obsavo.intimradar.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds one typed field per tagged or id-carrying view of the profile layout, plus the nine
 * bindable variables, and keeps them in step through a single long bit mask.
 */
public class ProfileFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes which slots of the 15-entry bindings array hold included layouts, so mapBindings
     * can return their binding objects instead of plain views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that carry an id but no binding tag, so
     * mapBindings can still place them; here they fill slots 11 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the bindings array asked for in the constructor, slots 0 to 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 5 is the parent view of two included layouts; their bindings land in slots 8 and 9,
        // which the constructor reads back as mBoundView5 and headerMyProfile.
        sIncludes.setIncludes(5, 
            new String[] {"profile_info_header", "profile_my_activation_info_header"},
            new int[] {8, 9},
            new int[] {com.obsavo.intimradar.R.layout.profile_info_header,
                com.obsavo.intimradar.R.layout.profile_my_activation_info_header});
        // Slot 6 is the parent of one included layout, whose binding lands in slot 10 and becomes
        // toolbarInclude.
        sIncludes.setIncludes(6, 
            new String[] {"profile_icons_at_top_layout"},
            new int[] {10},
            new int[] {com.obsavo.intimradar.R.layout.profile_icons_at_top_layout});
        // The four id-only views get slots 11 to 14; because mapBindings finds them by id, the
        // constructor leaves their tags untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obsavo.intimradar.R.id.viewPagerProfile, 11);
        sViewsWithIds.put(com.obsavo.intimradar.R.id.collapsing_toolbar_layout, 12);
        sViewsWithIds.put(com.obsavo.intimradar.R.id.profileImageHolder, 13);
        sViewsWithIds.put(com.obsavo.intimradar.R.id.tabLayoutProfile, 14);
    }
    // views
    @NonNull
    public final me.henrytao.smoothappbarlayout.SmoothAppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding headerMyProfile;
    @NonNull
    public final android.widget.LinearLayout linearLayoutProfileInfo;
    /**
     * Unnamed views that only exist so that bindings can reach them; the number in the name is
     * their bindings-array slot.
     */
    @NonNull
    private final android.widget.TextView mBoundView3;
    @NonNull
    private final com.obsavo.intimradar.databinding.ProfileInfoHeaderBinding mBoundView5;
    @NonNull
    private final android.widget.LinearLayout mBoundView7;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final android.widget.RelativeLayout profileImageHolder;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayoutProfile;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.obsavo.intimradar.databinding.ProfileIconsAtTopLayoutBinding toolbarInclude;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarProfile;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerProfile;
    /**
     * Nullable bound variables; each is read once into a local at the start of executeBindings, so
     * a value set during a pass is applied on the next pass.
     */
    @Nullable
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener mChangeProfilePictureClickListener;
    @Nullable
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener mActivateClickListener;
    @Nullable
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.AppbarOffsetChangeListener mAppBarOffsetChangeListener;
    @Nullable
    private com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener mHeaderClickListener;
    /**
     * A primitive, so it defaults to false until setIsMyProfile is called; the first full pass
     * therefore shows the other-user header.
     */
    private boolean mIsMyProfile;
    /**
     * Observed through local field slot 6, so property changes inside the user also mark bits, not
     * just replacing the object.
     */
    @Nullable
    private com.obsavo.intimradar.communication.user.response.ProfileUser mUser;
    @Nullable
    private com.obsavo.intimradar.activities.login.RequestLoginProperty mRequestLoginProperty;
    @Nullable
    private com.obsavo.intimradar.communication.request.location.UserLocationProvider mLocationProvider;
    /**
     * Observed through slot 7; its current int is copied directly into mBoundView7's visibility.
     */
    @Nullable
    private android.databinding.ObservableInt mProgressBarVisibility;
    // cached click listener wrapping the change profile picture listener
    private OnClickListenerImpl mChangeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener;

    /**
     * Starting with all bits set marks everything dirty until the constructor's invalidateAll
     * narrows it to the invalidate-all bit 0x8000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Must be given the root of an inflated profile layout; bind checks the tag before calling
     * this.
     */
    public ProfileFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves observer slots 0 to 7, matching the local field ids that
        // updateRegistration uses and onFieldChange switches on.
        super(bindingComponent, root, 8);
        // Walks the view tree once and returns the 15 slots; the casts below rely on each slot
        // holding the view type the layout put there.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (me.henrytao.smoothappbarlayout.SmoothAppBarLayout) bindings[1];
        // Clearing the binding tag after mapping keeps the tag free for other use; views found by
        // id in sViewsWithIds keep their own tags.
        this.appBar.setTag(null);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[12];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerMyProfile = (com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding) bindings[9];
        this.linearLayoutProfileInfo = (android.widget.LinearLayout) bindings[5];
        this.linearLayoutProfileInfo.setTag(null);
        this.mBoundView3 = (android.widget.TextView) bindings[3];
        this.mBoundView3.setTag(null);
        this.mBoundView5 = (com.obsavo.intimradar.databinding.ProfileInfoHeaderBinding) bindings[8];
        this.mBoundView7 = (android.widget.LinearLayout) bindings[7];
        this.mBoundView7.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[2];
        this.profileImage.setTag(null);
        this.profileImageHolder = (android.widget.RelativeLayout) bindings[13];
        this.tabLayoutProfile = (android.support.design.widget.TabLayout) bindings[14];
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        this.toolbarInclude = (com.obsavo.intimradar.databinding.ProfileIconsAtTopLayoutBinding) bindings[10];
        this.toolbarProfile = (android.support.v7.widget.Toolbar) bindings[6];
        this.toolbarProfile.setTag(null);
        this.viewPagerProfile = (android.support.v4.view.ViewPager) bindings[11];
        // Tags the root with this binding so later lookups on that view return the same instance.
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial values even if no setter is
        // called.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8000 is enough because every mask tested in executeBindings includes it,
     * so a full pass re-runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits, since the invalidate-all
                // bit already covers them.
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately;
        // otherwise their views would keep stale values after a full refresh.
        mBoundView5.invalidateAll();
        headerMyProfile.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its three included bindings still has unapplied
     * changes; the own flags are checked under the lock that setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mBoundView5.hasPendingBindings()) {
            return true;
        }
        if (headerMyProfile.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point for setting a variable by numeric id; each id is routed to its typed
     * setter, and an unknown id returns false so the caller can tell this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setChangeProfilePictureClickListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener) variable);
                break;
            case 2 :
                setActivateClickListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener) variable);
                break;
            case 6 :
                setAppBarOffsetChangeListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.AppbarOffsetChangeListener) variable);
                break;
            case 26 :
                setHeaderClickListener((com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener) variable);
                break;
            case 29 :
                // Unboxes the Object to boolean, so the value passed for this id must be a
                // Boolean.
                setIsMyProfile((boolean) variable);
                break;
            case 63 :
                setUser((com.obsavo.intimradar.communication.user.response.ProfileUser) variable);
                break;
            case 54 :
                setRequestLoginProperty((com.obsavo.intimradar.activities.login.RequestLoginProperty) variable);
                break;
            case 34 :
                setLocationProvider((com.obsavo.intimradar.communication.request.location.UserLocationProvider) variable);
                break;
            case 52 :
                setProgressBarVisibility((android.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Every variable setter follows the same order: store the value, set its bit under the lock,
     * notify observers of this binding, then schedule a rebind. The bit must be set before
     * requestRebind so the scheduled pass sees it.
     */
    public void setChangeProfilePictureClickListener(@Nullable com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener ChangeProfilePictureClickListener) {
        this.mChangeProfilePictureClickListener = ChangeProfilePictureClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding as an Observable learn that the variable changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener getChangeProfilePictureClickListener() {
        return mChangeProfilePictureClickListener;
    }
    public void setActivateClickListener(@Nullable com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener ActivateClickListener) {
        this.mActivateClickListener = ActivateClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener getActivateClickListener() {
        return mActivateClickListener;
    }
    public void setAppBarOffsetChangeListener(@Nullable com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.AppbarOffsetChangeListener AppBarOffsetChangeListener) {
        this.mAppBarOffsetChangeListener = AppBarOffsetChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.AppbarOffsetChangeListener getAppBarOffsetChangeListener() {
        return mAppBarOffsetChangeListener;
    }
    public void setHeaderClickListener(@Nullable com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener HeaderClickListener) {
        this.mHeaderClickListener = HeaderClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener getHeaderClickListener() {
        return mHeaderClickListener;
    }
    /**
     * Bit 0x1000 drives the visibility of the own-profile header, mBoundView3 and the other-user
     * header, and is forwarded to the toolbar include.
     */
    public void setIsMyProfile(boolean IsMyProfile) {
        this.mIsMyProfile = IsMyProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public boolean getIsMyProfile() {
        return mIsMyProfile;
    }
    /**
     * Sets the same bit 0x40 that onChangeUser uses for a whole-object change, so replacing the
     * user and the user announcing a change take the same path.
     */
    public void setUser(@Nullable com.obsavo.intimradar.communication.user.response.ProfileUser User) {
        // Moves the slot-6 listener from the old user to the new one before storing it, so
        // notifications from the old object no longer reach onFieldChange.
        updateRegistration(6, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.communication.user.response.ProfileUser getUser() {
        return mUser;
    }
    public void setRequestLoginProperty(@Nullable com.obsavo.intimradar.activities.login.RequestLoginProperty RequestLoginProperty) {
        this.mRequestLoginProperty = RequestLoginProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.activities.login.RequestLoginProperty getRequestLoginProperty() {
        return mRequestLoginProperty;
    }
    public void setLocationProvider(@Nullable com.obsavo.intimradar.communication.request.location.UserLocationProvider LocationProvider) {
        this.mLocationProvider = LocationProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public com.obsavo.intimradar.communication.request.location.UserLocationProvider getLocationProvider() {
        return mLocationProvider;
    }
    /**
     * Bit 0x80 causes executeBindings to re-read the int and apply it to mBoundView7.
     */
    public void setProgressBarVisibility(@Nullable android.databinding.ObservableInt ProgressBarVisibility) {
        // Registering in slot 7 means a later set on this ObservableInt reaches
        // onChangeProgressBar without calling this setter again.
        updateRegistration(7, ProgressBarVisibility);
        this.mProgressBarVisibility = ProgressBarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getProgressBarVisibility() {
        return mProgressBarVisibility;
    }

    /**
     * Called when an observed object in one of the eight slots reports a change; localFieldId
     * selects the slot and fieldId is the property id the object announced. Returns true when a
     * bit was set, so the base class knows to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActiveUntilUser((com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((com.obsavo.intimradar.databinding.ProfileIconsAtTopLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRoleUser((com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.UserRole>) object, fieldId);
            case 3 :
                return onChangeNameUser((com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfilePicture((com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.pictures.Picture>) object, fieldId);
            case 5 :
                return onChangeHeaderMyProfile((com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding) object, fieldId);
            case 6 :
                return onChangeUser((com.obsavo.intimradar.communication.user.response.ProfileUser) object, fieldId);
            case 7 :
                return onChangeProgressBar((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its slot's bit only for field id 0 and ignores other property ids,
     * returning false for them.
     */
    private boolean onChangeActiveUntilUser(com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.util.Date> ActiveUntilUser, int fieldId) {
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
    private boolean onChangeToolbarInclude(com.obsavo.intimradar.databinding.ProfileIconsAtTopLayoutBinding ToolbarInclude, int fieldId) {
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
    private boolean onChangeRoleUser(com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.UserRole> RoleUser, int fieldId) {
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
    private boolean onChangeNameUser(com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.lang.String> NameUser, int fieldId) {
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
    private boolean onChangeProfilePicture(com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.pictures.Picture> ProfilePicture, int fieldId) {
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
    private boolean onChangeHeaderMyProfile(com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding HeaderMyProfile, int fieldId) {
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
     * Besides field id 0, the user object can announce property id 51, which is treated as a
     * picture change by setting 0x10.
     */
    private boolean onChangeUser(com.obsavo.intimradar.communication.user.response.ProfileUser User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x10 re-runs the blocks with masks 0x8054 and 0x8050, so both the loaded picture
            // and the image scale type follow the new picture.
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressBar(android.databinding.ObservableInt ProgressBar, int fieldId) {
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
     * Applies all pending changes to the views on the binding's schedule. Each block runs only
     * when the saved bits intersect its mask; for example, a user name change sets 0x8, so only
     * the blocks with masks 0x805d and 0x8048 run, and only the title text is set again.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a change arriving during the pass
        // sets a fresh bit and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every bound variable is snapshotted into a local so the pass works on one consistent set
        // of values.
        com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener changeProfilePictureClickListener = mChangeProfilePictureClickListener;
        com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener activateClickListener = mActivateClickListener;
        android.view.View.OnClickListener changeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener = null;
        com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.AppbarOffsetChangeListener appBarOffsetChangeListener = mAppBarOffsetChangeListener;
        android.widget.ImageView.ScaleType profilePicturePictureIsNotNullProfileImageScaleTypeCENTER_CROPProfileImageScaleTypeFIT_CENTER = null;
        com.obsavo.intimradar.communication.user.response.UserRole roleUserGet = null;
        boolean isMyProfile = mIsMyProfile;
        com.obsavo.intimradar.communication.user.response.ProfileUser user = mUser;
        com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener headerClickListener = mHeaderClickListener;
        int isMyProfileViewVISIBLEViewGONE = 0;
        java.lang.String nameUserGet = null;
        com.obsavo.intimradar.communication.request.location.UserLocationProvider locationProvider = mLocationProvider;
        android.databinding.ObservableInt progressBarVisibility = mProgressBarVisibility;
        int notIsMyProfileViewVISIBLEViewGONE = 0;
        int progressBarVisibilityGet = 0;
        boolean pictureIsNotNull = false;
        com.obsavo.intimradar.activities.login.RequestLoginProperty requestLoginProperty = mRequestLoginProperty;
        com.obsavo.intimradar.communication.user.response.pictures.Picture profilePictureUserGet = null;
        com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.util.Date> activeUntilUser = null;
        com.obsavo.intimradar.ui.bindingmodels.ObservableField<java.lang.String> nameUser = null;
        java.util.Date userActiveUntilGet = null;
        com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.UserRole> roleUser = null;
        com.obsavo.intimradar.ui.bindingmodels.ObservableField<com.obsavo.intimradar.communication.user.response.pictures.Picture> profilePictureUser = null;
        boolean notIsMyProfile = false;

        // Runs on a full refresh or when the change-picture listener was replaced (0x100).
        if ((dirtyFlags & 0x8100L) != 0) {
                // With a null listener the local stays null, so mBoundView3 later gets no click
                // listener.
                if (changeProfilePictureClickListener != null) {
                    // read ChangeProfilePictureClickListener::onChangeProfilePictureClick
                    changeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener = (((mChangeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener == null) ? (mChangeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChangeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener).setValue(changeProfilePictureClickListener));
                }
        }
        // Runs on a full refresh or an own-profile change (0x1000) and derives the two opposite
        // visibilities. For example, isMyProfile false gives GONE for the own-profile views and
        // VISIBLE for mBoundView5.
        if ((dirtyFlags & 0x9000L) != 0) {

                if ((dirtyFlags & 0x9000L) != 0) {
                    if(isMyProfile) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read isMyProfile ? View.VISIBLE : View.GONE
                    isMyProfileViewVISIBLEViewGONE = ((isMyProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The negation drives mBoundView5, so exactly one of the two header variants is
                // shown at a time.
                notIsMyProfile = !isMyProfile;
                if((dirtyFlags & 0x9000L) != 0) {
                    if(notIsMyProfile) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            if (notIsMyProfile) {
                notIsMyProfileViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                notIsMyProfileViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // 0x805d combines invalidate-all with user (0x40), picture (0x10), name (0x8), role (0x4)
        // and active-until (0x1); any of them requires reading through the user.
        if ((dirtyFlags & 0x805dL) != 0) {

                // 0x8041: active-until is re-read when the user or its active-until field changes.
                if ((dirtyFlags & 0x8041L) != 0) {
                        // read user != null ? user.getActiveUntil() : null
                        activeUntilUser = ((user != null) ? (user.getActiveUntil()) : (null));

                    // Re-points slot 0 at the current user's active-until field, so a later set on
                    // that field marks bit 0x1 via onChangeActiveUntilUser.
                    updateRegistration(0, activeUntilUser);

                    if (activeUntilUser != null) {
                        // read user.activeUntil.get()
                        userActiveUntilGet = activeUntilUser.get();
                    }
                }
                // 0x8054: role and picture are read together because loadProfilePicture needs
                // both.
                if ((dirtyFlags & 0x8054L) != 0) {

                        // read user != null ? user.getRole() : null
                        roleUser = ((user != null) ? (user.getRole()) : (null));
                        // read user != null ? user.getProfilePicture() : null
                        profilePictureUser = ((user != null) ? (user.getProfilePicture()) : (null));

                    // Slots 2 and 4 observe the role and picture fields so their changes mark 0x4
                    // and 0x10.
                    updateRegistration(2, roleUser);
                    updateRegistration(4, profilePictureUser);

                    if (roleUser != null) {
                        // read user.role.get()
                        roleUserGet = roleUser.get();
                    }
                    if (profilePictureUser != null) {
                        // read user.profilePicture.get()
                        profilePictureUserGet = profilePictureUser.get();
                    }

                    // 0x8050 narrows to picture or user changes, since the scale type depends only
                    // on whether a picture is present.
                    if ((dirtyFlags & 0x8050L) != 0) {
                        // read user.profilePicture.get() != null
                        pictureIsNotNull = (profilePictureUserGet) != (null);
                        if ((dirtyFlags & 0x8050L) != 0) {
                            if(pictureIsNotNull) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }

                        // read user.profilePicture.get() != null ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER
                        profilePicturePictureIsNotNullProfileImageScaleTypeCENTER_CROPProfileImageScaleTypeFIT_CENTER = ((pictureIsNotNull) ? (android.widget.ImageView.ScaleType.CENTER_CROP) : (android.widget.ImageView.ScaleType.FIT_CENTER));
                    }
                }
                // 0x8048: the name is re-read and re-observed in slot 3 when the user or its name
                // changes; a null user or name leaves the title text null.
                if ((dirtyFlags & 0x8048L) != 0) {

                        // read user != null ? user.getName() : null
                        nameUser = ((user != null) ? (user.getName()) : (null));

                    updateRegistration(3, nameUser);

                    if (nameUser != null) {
                        // read user.name.get()
                        nameUserGet = nameUser.get();
                    }
                }
        }
        // When no ObservableInt is set, progressBarVisibilityGet stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x8080L) != 0) {
                if (progressBarVisibility != null) {
                    progressBarVisibilityGet = progressBarVisibility.get();
                }
        }
        // 0x8400: the app bar offset listener is handed to the binding adapter whenever it is
        // replaced, including when it is set to null.
        if ((dirtyFlags & 0x8400L) != 0) {

            com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.setAppbarOffsetListener(this.appBar, appBarOffsetChangeListener);
        }
        // 0x8040: only a new or changed user object is pushed into the three included bindings;
        // changes to individual user fields are handled here, not forwarded.
        if ((dirtyFlags & 0x8040L) != 0) {

            this.headerMyProfile.setUser(user);
            this.mBoundView5.setUser(user);
            this.toolbarInclude.setUser(user);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.headerMyProfile.setActivateClickListener(activateClickListener);
        }
        // Passes the unwrapped Date, or null when there is no user or field, to the own-profile
        // header.
        if ((dirtyFlags & 0x8041L) != 0) {

            this.headerMyProfile.setActiveUntil(userActiveUntilGet);
        }
        // Both headers, mBoundView3 and the toolbar include are updated together so their
        // visibility always agrees with the same isMyProfile value.
        if ((dirtyFlags & 0x9000L) != 0) {

            this.headerMyProfile.setVisibility(isMyProfileViewVISIBLEViewGONE);
            this.mBoundView3.setVisibility(isMyProfileViewVISIBLEViewGONE);
            // mBoundView5 is the other-user header, shown only when the profile is not one's own.
            this.mBoundView5.setVisibility(notIsMyProfileViewVISIBLEViewGONE);
            this.toolbarInclude.setIsMyProfile(isMyProfile);
        }
        // Attaches the cached OnClickListenerImpl, or null when no change-picture listener is set.
        if ((dirtyFlags & 0x8100L) != 0) {

            this.mBoundView3.setOnClickListener(changeProfilePictureClickListenerOnChangeProfilePictureClickAndroidViewViewOnClickListener);
        }
        // 0xc000 and the mask below it for the header click listener only concern mBoundView5, the
        // other-user header.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.mBoundView5.setLocationProvider(locationProvider);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.mBoundView5.setHeaderClickListener(headerClickListener);
        }
        // Copies the observed int straight into setVisibility, so the ObservableInt must hold a
        // View visibility constant.
        if ((dirtyFlags & 0x8080L) != 0) {

            this.mBoundView7.setVisibility(progressBarVisibilityGet);
        }
        // CENTER_CROP when a picture exists, FIT_CENTER when the user, its picture field or its
        // value is null.
        if ((dirtyFlags & 0x8050L) != 0) {

            this.profileImage.setScaleType(profilePicturePictureIsNotNullProfileImageScaleTypeCENTER_CROPProfileImageScaleTypeFIT_CENTER);
        }
        // Runs on role, picture or user changes; the adapter receives the unwrapped picture and
        // role, either of which may be null.
        if ((dirtyFlags & 0x8054L) != 0) {

            com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.loadProfilePicture(this.profileImage, profilePictureUserGet, roleUserGet);
        }
        if ((dirtyFlags & 0x8048L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, nameUserGet);
        }
        // 0xa000: the login property is only forwarded to the toolbar include.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.toolbarInclude.setRequestLoginProperty(requestLoginProperty);
        }
        // Flushes the included bindings after their variables were set above, so their views
        // update in the same pass as this layout.
        mBoundView5.executePendingBindings();
        headerMyProfile.executePendingBindings();
        toolbarInclude.executePendingBindings();
    }

    /**
     * Inflates through DataBindingUtil with the default component; attachToRoot decides whether
     * the result is added to root.
     */
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated profile layout and returns it typed
        // as this class.
        return android.databinding.DataBindingUtil.<ProfileFragmentBinding>inflate(inflater, com.obsavo.intimradar.R.layout.profile_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(com.obsavo.intimradar.R.layout.profile_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view; the root must carry the layout's binding tag.
     */
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A different tag means the view was not inflated from this layout, so binding would cast
        // the wrong views; failing early with the actual tag avoids that.
        if (!"layout/profile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileFragmentBinding(bindingComponent, view);
    }

    /**
     * Adapts a ChangeProfilePictureClickListener to a View.OnClickListener; one instance is cached
     * per binding and re-pointed on each pass instead of allocating a new one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener value;
        /**
         * Returns this for a non-null listener and null otherwise, so the caller can assign the
         * result straight to the view and get no listener for a null value.
         */
        public OnClickListenerImpl setValue(com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ChangeProfilePictureClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view; value is set to a non-null listener before this instance is
         * ever handed to a view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeProfilePictureClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): user.activeUntil
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): user.role
        flag 3 (0x8L): user.name
        flag 4 (0x10L): user.profilePicture
        flag 5 (0x20L): headerMyProfile
        flag 6 (0x40L): user
        flag 7 (0x80L): progressBarVisibility
        flag 8 (0x100L): changeProfilePictureClickListener
        flag 9 (0x200L): activateClickListener
        flag 10 (0x400L): appBarOffsetChangeListener
        flag 11 (0x800L): headerClickListener
        flag 12 (0x1000L): isMyProfile
        flag 13 (0x2000L): requestLoginProperty
        flag 14 (0x4000L): locationProvider
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): isMyProfile ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): isMyProfile ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): !isMyProfile ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): !isMyProfile ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): user.profilePicture.get() != null ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER
        flag 21 (0x200000L): user.profilePicture.get() != null ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER
    flag mapping end*/
}
