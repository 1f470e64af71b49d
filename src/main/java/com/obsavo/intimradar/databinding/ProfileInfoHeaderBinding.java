/*
 * Binds a contact-info header layout to four variables: a profile user, a visibility value, a
 * location provider and a header click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. The user and its location and phone fields are observed, and
 * onFieldChange turns their change notifications into bits as well. executeBindings takes a
 * snapshot of the bits under the lock, then recomputes only the expressions whose input bits are
 * set and pushes the results to the views. The constructor must map the views before invalidateAll
 * schedules the first full pass.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.location.UserLocationProvider;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.other.InfoHeaderClickListener;

public class ProfileInfoHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two icons have no bound expressions, so they are found by id and put in slots 7 and
        // 8 of the bindings array; slots 0 to 6 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewProfileAddressIcon, 7);
        sViewsWithIds.put(R.id.imageViewProfileDistanceIcon, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageButton imageButtonNavigation;
    @NonNull
    public final android.widget.ImageButton imageViewPhone;
    @NonNull
    public final android.widget.ImageView imageViewProfileAddressIcon;
    @NonNull
    public final android.widget.ImageView imageViewProfileDistanceIcon;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutProfileContactInfo;
    @NonNull
    public final android.widget.TextView textViewProfileDistanceText;
    @NonNull
    public final android.widget.TextView textViewProfileHomeAddress;
    @NonNull
    public final android.widget.TextView textViewProfileInfoNavigation;
    @NonNull
    public final android.widget.TextView textViewProfileNumber;
    // variables
    @Nullable
    private InfoHeaderClickListener mHeaderClickListener;
    @Nullable
    private ProfileUser mUser;
    private int mVisibility;
    @Nullable
    private UserLocationProvider mLocationProvider;
    // listeners
    @Nullable
    private OnClickListenerImpl mPhoneClickListener;
    @Nullable
    private OnClickListenerImpl1 mNavigationClickListener;

    public ProfileInfoHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the number of observable slots: 0 is the user's location field, 1 is
        // the phone field and 2 is the user itself. These match the updateRegistration ids and the
        // onFieldChange cases.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageButtonNavigation = (android.widget.ImageButton) bindings[2];
        // The views found through binding tags have their tag cleared here, while the two icons,
        // found by id, keep theirs.
        this.imageButtonNavigation.setTag(null);
        this.imageViewPhone = (android.widget.ImageButton) bindings[6];
        this.imageViewPhone.setTag(null);
        this.imageViewProfileAddressIcon = (android.widget.ImageView) bindings[7];
        this.imageViewProfileDistanceIcon = (android.widget.ImageView) bindings[8];
        this.relativeLayoutProfileContactInfo = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayoutProfileContactInfo.setTag(null);
        this.textViewProfileDistanceText = (android.widget.TextView) bindings[4];
        this.textViewProfileDistanceText.setTag(null);
        this.textViewProfileHomeAddress = (android.widget.TextView) bindings[1];
        this.textViewProfileHomeAddress.setTag(null);
        this.textViewProfileInfoNavigation = (android.widget.TextView) bindings[3];
        this.textViewProfileInfoNavigation.setTag(null);
        this.textViewProfileNumber = (android.widget.TextView) bindings[5];
        this.textViewProfileNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is safe because every block mask in
                // executeBindings (0x48, 0x67, 0x65, 0x45, 0x46, 0x50) contains 0x40, so this
                // single bit reruns every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true whenever any bit is set, which means a pass that has been
            // requested has not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (26 == variableId) {
                setHeaderClickListener((InfoHeaderClickListener) variable);
            }
            else if (63 == variableId) {
                setUser((ProfileUser) variable);
            }
            else if (65 == variableId) {
                setVisibility((Integer) variable);
            }
            else if (34 == variableId) {
                setLocationProvider((UserLocationProvider) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHeaderClickListener(@Nullable InfoHeaderClickListener HeaderClickListener) {
        this.mHeaderClickListener = HeaderClickListener;
        synchronized(this) {
            // Bit 0x8 selects only the listener block, whose mask is 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public InfoHeaderClickListener getHeaderClickListener() {
        return mHeaderClickListener;
    }
    public void setUser(@Nullable ProfileUser User) {
        // The registration comes before the field is assigned. It moves slot 2 from the previous
        // user to this one, so that the new user's property changes reach onFieldChange case 2.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 feeds both the location blocks (0x65, 0x45) and the phone block (0x46),
            // because both values are read through the user.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public ProfileUser getUser() {
        return mUser;
    }
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x10 reruns only the container visibility block, whose mask is 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public int getVisibility() {
        return mVisibility;
    }
    public void setLocationProvider(@Nullable UserLocationProvider LocationProvider) {
        this.mLocationProvider = LocationProvider;
        synchronized(this) {
            // Bit 0x20 falls inside 0x65, so the distance text is recomputed. It falls outside
            // 0x45, so the address text and the enabled states are left alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public UserLocationProvider getLocationProvider() {
        return mLocationProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationUser((ObservableField<LocationPojo>) object, fieldId);
            case 1 :
                return onChangePhoneUser((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUser((ProfileUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationUser(ObservableField<LocationPojo> LocationUser, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change to the whole field, and it maps to the user.location bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhoneUser(ObservableField<String> PhoneUser, int fieldId) {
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
    private boolean onChangeUser(ProfileUser User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // For the user, property id 32 marks only the location bit, so that change rereads
            // user.location without rerunning the phone block, while id 0 marks the whole user.
            case 32: {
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
        // The flags are copied and zeroed together under the lock, so any change that arrives
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLocationLocationName = null;
        LocationPojo userLocationGet = null;
        boolean userLocationGetNotNull = false;
        java.lang.String userPhoneGet = null;
        boolean userPhoneIsEmpty = false;
        boolean userPhoneNotEmpty = false;
        boolean userPhoneNotNull = false;
        boolean userPhoneNotNullUserPhoneNotEmpty = false;
        InfoHeaderClickListener headerClickListener = mHeaderClickListener;
        ProfileUser user = mUser;
        ObservableField<LocationPojo> userLocation = null;
        ObservableField<String> userPhone = null;
        int visibility = mVisibility;
        android.view.View.OnClickListener headerClickListenerOnPhoneNumberClickAndroidViewViewMHeaderClickListenerV = null;
        android.view.View.OnClickListener headerClickListenerOnNavigationClickAndroidViewViewMHeaderClickListener = null;
        UserLocationProvider locationProvider = mLocationProvider;

        // The two wrapper listeners are created once and then reused, with only their target
        // replaced. When headerClickListener is null both locals stay null, and the click-listener
        // block near the end clears the listeners from the views.
        if ((dirtyFlags & 0x48L) != 0 && headerClickListener != null) {
            if (mPhoneClickListener == null) {
                mPhoneClickListener = new OnClickListenerImpl();
            }
            headerClickListenerOnPhoneNumberClickAndroidViewViewMHeaderClickListenerV = mPhoneClickListener.setValue(headerClickListener);
            if (mNavigationClickListener == null) {
                mNavigationClickListener = new OnClickListenerImpl1();
            }
            headerClickListenerOnNavigationClickAndroidViewViewMHeaderClickListener = mNavigationClickListener.setValue(headerClickListener);
        }
        // Mask 0x67 is the union of the location inputs (0x65: location, user, provider and the
        // null flag) and the phone inputs (0x46).
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x65L) != 0) {
                if (user != null) {
                    // read user.location
                    userLocation = user.getLocation();
                }
                // The registration runs on every pass through this block, so slot 0 always follows
                // whichever location field the current user holds. A null user or null field
                // leaves userLocation null and clears that slot.
                updateRegistration(0, userLocation);

                if (userLocation != null) {
                    // read user.location.get()
                    userLocationGet = userLocation.get();
                }

                // Mask 0x45 leaves out the provider bit, so a change only to the provider skips
                // the name lookup.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (userLocationGet != null) {
                        // read user.location.get().locationName
                        userLocationLocationName = userLocationGet.getLocationName();
                    }
                    // read user.location.get() != null
                    userLocationGetNotNull = (userLocationGet) != (null);
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                }
                updateRegistration(1, userPhone);

                if (userPhone != null) {
                    // read user.phone.get()
                    userPhoneGet = userPhone.get();
                }

                // read user.phone.get() != null
                userPhoneNotNull = (userPhoneGet) != (null);
                // Bits 0x100 and 0x80 live only in the local copy; mDirtyFlags never holds them.
                // They record which side of the "non-null and non-empty" test still needs
                // evaluating, so isEmpty runs only on a non-null phone.
                if (userPhoneNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // For a phone of "", bit 0x100 is set, isEmpty is true and userPhoneNotEmpty is false. For
        // a null phone, bit 0x80 is set and this step is skipped. In both cases the combined test
        // below becomes false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (userPhoneGet != null) {
                // read user.phone.get().isEmpty()
                userPhoneIsEmpty = userPhoneGet.isEmpty();
            }
            // read !user.phone.get().isEmpty()
            userPhoneNotEmpty = !userPhoneIsEmpty;
        }
        // This result drives the enabled state of the phone button and of the number text.
        if ((dirtyFlags & 0x46L) != 0) {
            // read user.phone.get() != null && !user.phone.get().isEmpty()
            userPhoneNotNullUserPhoneNotEmpty = userPhoneNotNull ? userPhoneNotEmpty : false;
        }

        if ((dirtyFlags & 0x45L) != 0) {
            // The navigation button and its text are enabled whenever a location object exists,
            // even if its name is null, in which case the address text is set to null.
            this.imageButtonNavigation.setEnabled(userLocationGetNotNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProfileHomeAddress, userLocationLocationName);
            this.textViewProfileInfoNavigation.setEnabled(userLocationGetNotNull);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.imageViewPhone.setEnabled(userPhoneNotNullUserPhoneNotEmpty);
            // The number is displayed whatever its value; only the enabled state depends on it
            // being non-empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProfileNumber, userPhoneGet);
            this.textViewProfileNumber.setEnabled(userPhoneNotNullUserPhoneNotEmpty);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.relativeLayoutProfileContactInfo.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // The distance text is recomputed when the location, the user or the provider changes.
            // Either argument may be null when it reaches showDistanceTo.
            com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters.showDistanceTo(this.textViewProfileDistanceText, userLocationGet, locationProvider);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // In this method only the two text views receive click listeners;
            // imageButtonNavigation and imageViewPhone are given none.
            this.textViewProfileInfoNavigation.setOnClickListener(headerClickListenerOnNavigationClickAndroidViewViewMHeaderClickListener);
            this.textViewProfileNumber.setOnClickListener(headerClickListenerOnPhoneNumberClickAndroidViewViewMHeaderClickListenerV);
        }
    }

    @NonNull
    public static ProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads use the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated through DataBindingUtil, so it is attached to root only when
        // attachToRoot is true.
        return (ProfileInfoHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.profile_info_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed to bind, so the root tag check in
        // bind applies to it.
        return bind(inflater.inflate(R.layout.profile_info_header, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileInfoHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileInfoHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout, or one
        // with no tag, raises a RuntimeException instead of being mapped wrongly.
        if (!"layout/profile_info_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileInfoHeaderBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private InfoHeaderClickListener value;
        /**
         * Returning null for a null target means the view ends up with no listener rather than a
         * wrapper that would dereference null. onClick forwards the clicked view to
         * onNavigationClick.
         */
        public OnClickListenerImpl1 setValue(InfoHeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigationClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private InfoHeaderClickListener value;
        /**
         * This works the same way as the navigation wrapper above, except that clicks go to
         * onPhoneNumberClick.
         */
        public OnClickListenerImpl setValue(InfoHeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhoneNumberClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.location
        flag 1 (0x2L): user.phone
        flag 2 (0x4L): user
        flag 3 (0x8L): headerClickListener
        flag 4 (0x10L): visibility
        flag 5 (0x20L): locationProvider
        flag 6 (0x40L): null flag
        flag 7 (0x80L): user.phone.get() != null ? ... : false
        flag 8 (0x100L): user.phone.get() != null ? !user.phone.get().isEmpty() : ...
    flag mapping end*/
}
