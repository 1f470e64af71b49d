/*
 * Binds one row of an accounts list. It holds a user and a location provider, watches the user's
 * observable fields, and fills the row's views: a name-and-age label, a distance label, a picture
 * and a top-account badge. Setters and listener callbacks only OR bits into the shared
 * `mDirtyFlags` mask and request a rebind. `executeBindings` later takes and clears that mask
 * under the object's lock and recomputes only the view groups whose bits are set. Each observable
 * read during binding is registered under a fixed local slot, so its later changes return through
 * `onFieldChange` to the matching bit.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.location.UserLocationProvider;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.LocationPojo;
import com.obsavo.intimradar.communication.user.response.UserRole;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.customlayouts.RoundedRelativeLayout;
import com.obsavo.intimradar.util.LocationUtils;
import com.obsavo.intimradar.util.date.DateUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

/**
 * Dirty bits are 0x1 top, 0x2 name, 0x4 picture, 0x8 birth date, 0x10 role, 0x20 user, 0x40
 * location, 0x80 provider and 0x100 full rebind; 0x200 to 0x1000 are set only on the local copy
 * during a binding pass.
 */
public class RecyclerViewAccountsItemBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null, so `mapBindings` gets no included layouts and no extra id-only
     * views, only the five tagged views of this layout.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    public final ImageView imageViewRecyclerItemPicture;
    public final ImageView imageViewRecyclerItemTopAccount;
    private final RoundedRelativeLayout rootLayout;
    public final TextView textViewRecyclerItemDistance;
    public final TextView textViewRecyclerItemName;

    private BaseUser mBaseUser;
    private UserLocationProvider mLocationProvider;
    /**
     * Starts with every bit set, but the constructor's `invalidateAll` replaces it with 0x100
     * before any pass runs; every write happens inside `synchronized (this)`.
     */
    private long mDirtyFlags = -1L;

    public RecyclerViewAccountsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of local observable slots, 0 through 6, that `updateRegistration`
        // and `onFieldChange` use below.
        super(bindingComponent, root, 7);

        // Five views are mapped: index 0 is the root, 1 the picture, 2 the name, 3 the distance
        // and 4 the top badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);

        this.imageViewRecyclerItemPicture = (ImageView) bindings[1];
        // Each view's binding tag is cleared once it has been mapped to its field.
        this.imageViewRecyclerItemPicture.setTag(null);

        this.imageViewRecyclerItemTopAccount = (ImageView) bindings[4];
        this.imageViewRecyclerItemTopAccount.setTag(null);

        this.rootLayout = (RoundedRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.textViewRecyclerItemDistance = (TextView) bindings[3];
        this.textViewRecyclerItemDistance.setTag(null);

        this.textViewRecyclerItemName = (TextView) bindings[2];
        this.textViewRecyclerItemName.setTag(null);

        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all four view groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x100 is part of every group mask (0x121, 0x12a,
            // 0x134, 0x1e0), so this single bit forces every group to be recomputed.
            mDirtyFlags = 256L;
        }

        // Schedules `executeBindings` instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Maps the two variable ids this layout knows, 7 for the user and 34 for the provider; any
        // other id returns false so the caller learns the variable isn't part of this layout.
        switch (variableId) {
            case 7:
                setBaseUser((BaseUser) variable);
                break;
            case 34:
                setLocationProvider((UserLocationProvider) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setBaseUser(@Nullable BaseUser baseUser) {
        // Slot 5 observes the user itself, so its property changes arrive in `onChangeBaseUser`;
        // registering null drops the listener on the previous user.
        updateRegistration(5, baseUser);

        this.mBaseUser = baseUser;

        synchronized (this) {
            // 0x20 is in all four masks, so a new user recomputes every view.
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public BaseUser getBaseUser() {
        return mBaseUser;
    }

    public void setLocationProvider(@Nullable UserLocationProvider locationProvider) {
        // The provider is not registered as an observable, so only replacing it triggers a rebind;
        // changes inside the provider do not.
        this.mLocationProvider = locationProvider;

        synchronized (this) {
            // 0x80 is only in mask 0x1e0, so a new provider recomputes just the distance label.
            mDirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public UserLocationProvider getLocationProvider() {
        return mLocationProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    @Nullable Object object,
                                    int fieldId) {
        // `localFieldId` is the slot given to `updateRegistration`, and each cast matches the type
        // registered at that slot in `executeBindings`.
        switch (localFieldId) {
            case 0:
                return onChangeTopBaseUser((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeNameBaseUser((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeProfilePicture((ObservableField<Picture>) object, fieldId);
            case 3:
                return onChangeDateOfBirth((ObservableField<Date>) object, fieldId);
            case 4:
                return onChangeRoleBaseUser((ObservableField<UserRole>) object, fieldId);
            case 5:
                return onChangeBaseUser((BaseUser) object, fieldId);
            case 6:
                return onChangeLocation((ObservableField<LocationPojo>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole observable changed; any other id returns false, so unrelated
     * property events cause no rebind.
     */
    private boolean onChangeTopBaseUser(ObservableField<Boolean> topBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeNameBaseUser(ObservableField<String> nameBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeProfilePicture(ObservableField<Picture> profilePictureBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeDateOfBirth(ObservableField<Date> dateOfBirthBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeRoleBaseUser(ObservableField<UserRole> roleBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }

                return true;
        }

        return false;
    }

    /**
     * Id 0 marks the whole user dirty (0x20, every group), id 32 only the location group (0x40),
     * and id 51 only the picture group (0x4); other ids return false.
     */
    private boolean onChangeBaseUser(BaseUser baseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }

                return true;
            case 32:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }

                return true;
            case 51:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }

                return true;
        }

        return false;
    }

    /**
     * Shares bit 0x40 with user property 32, so either one leads to the distance being recomputed.
     */
    private boolean onChangeLocation(ObservableField<LocationPojo> locationBaseUser, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }

                return true;
        }

        return false;
    }

    @SuppressWarnings("all")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The mask is copied and cleared under the lock, so changes that arrive while views are
        // written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The badge defaults to GONE and only changes when a top value is read.
        int topBaseUserGetViewVISIBLEViewGONE = View.GONE;
        String nameAndAge = null;
        String recyclerItemPictureProfilePictureThumbnailUrl = null;
        boolean profilePictureNotNull = false;
        int recyclerItemPictureRoleIconResId = 0;
        UserRole roleBaseUserGet = null;
        LatLng userLocationGetUserLocation = null;
        LocationPojo locationBaseUserGet = null;
        String calculateDistanceGetUserLocationLocationBaseUserGet = null;
        ObservableField<Boolean> topBaseUser = null;
        Date dateOfBirthBaseUserGet = null;
        int calculateAgeDateOfBirthBaseUserGet = 0;
        Picture recyclerItemPictureProfilePicture = null;
        ObservableField<String> nameBaseUser = null;
        Boolean topBaseUserGet = null;
        ObservableField<Picture> profilePictureBaseUser = null;
        String nameBaseUserGet = null;
        ObservableField<Date> dateOfBirthBaseUser = null;
        ObservableField<UserRole> roleBaseUser = null;
        // Fields are read once into locals so the whole pass uses one user and one provider, even
        // if a setter runs meanwhile.
        BaseUser baseUser = mBaseUser;
        ObservableField<LocationPojo> locationBaseUser = null;
        UserLocationProvider locationProvider = mLocationProvider;

        // 0x1ff covers every input bit, so this block runs for any change and gathers the user's
        // values before any view is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x121 is the top flag, the user and the full rebind.
            if ((dirtyFlags & 0x121L) != 0) {
                if (baseUser != null) {
                    topBaseUser = baseUser.getTop();
                }
                // Registration runs even when `topBaseUser` is null, which removes a listener left
                // at slot 0 by a previous user.
                updateRegistration(0, topBaseUser);


                if (topBaseUser != null) {
                    topBaseUserGet = topBaseUser.get();
                }

                if ((dirtyFlags & 0x121L) != 0) {
                    if (Boolean.TRUE.equals(topBaseUserGet)) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // If the value is null, the visibility stays View.GONE, so a user with no top flag
                // hides the badge.
                if (topBaseUserGet != null) {
                    // read topBaseUser.get() ? View.VISIBLE : View.GONE
                    topBaseUserGetViewVISIBLEViewGONE = ((topBaseUserGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 0x12a covers the name, birth date, user and full bits. The two fields are reread
            // together because the label combines them: a name of "user" and a computed age of 30
            // give "user, 30".
            if ((dirtyFlags & 0x12aL) != 0) {

                if (baseUser != null) {
                    nameBaseUser = baseUser.getName();
                    dateOfBirthBaseUser = baseUser.getDateOfBirth();
                }
                // Slots 1 and 3 observe the name and birth date for later changes.
                updateRegistration(1, nameBaseUser);
                updateRegistration(3, dateOfBirthBaseUser);


                if (nameBaseUser != null) {
                    // read name.get()
                    nameBaseUserGet = nameBaseUser.get();
                }
                if (dateOfBirthBaseUser != null) {
                    // read dateOfBirth.get()
                    dateOfBirthBaseUserGet = dateOfBirthBaseUser.get();
                }


                // read name.get() + ", "
                nameAndAge = (nameBaseUserGet) + (", ");
                // read DateUtil.calculateAge(dateOfBirth.get())
                calculateAgeDateOfBirthBaseUserGet = DateUtil.calculateAge(dateOfBirthBaseUserGet);


                // read name.get() + ", " + DateUtil.calculateAge(dateOfBirth.get())
                nameAndAge = (nameAndAge) + (calculateAgeDateOfBirthBaseUserGet);
            }
            // 0x134 covers the picture, role, user and full bits; both fields are read together
            // because `loadPicture` takes the thumbnail and the role icon in one call.
            if ((dirtyFlags & 0x134L) != 0) {

                if (baseUser != null) {
                    // read baseUser.getProfilePicture()
                    profilePictureBaseUser = baseUser.getProfilePicture();
                    roleBaseUser = baseUser.getRole();
                }
                // Slots 2 and 4 observe the picture and the role.
                updateRegistration(2, profilePictureBaseUser);
                updateRegistration(4, roleBaseUser);


                if (profilePictureBaseUser != null) {
                    // read baseUser.getProfilePicture().get()
                    recyclerItemPictureProfilePicture = profilePictureBaseUser.get();
                }
                if (roleBaseUser != null) {
                    // read baseUser.getRole().get()
                    roleBaseUserGet = roleBaseUser.get();
                }


                // The flag stays false whenever the picture is null.
                if (recyclerItemPictureProfilePicture != null) {
                    // read baseUser.getProfilePicture().get() != null
                    profilePictureNotNull = recyclerItemPictureProfilePicture != null;
                }
                // Setting 0x400 on the local copy lets the later thumbnail read happen only when a
                // picture exists.
                if ((dirtyFlags & 0x134L) != 0) {
                    if (profilePictureNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A null role leaves the icon resource id at 0.
                if (roleBaseUserGet != null) {
                    // read baseUser.getRole().get().getIconResId()
                    recyclerItemPictureRoleIconResId = roleBaseUserGet.getIconResId();
                }
            }
            // 0x1e0 includes the provider bit, so the location is reread even when only the
            // provider changed, because the distance needs the current location and no value is
            // kept between passes.
            if ((dirtyFlags & 0x1e0L) != 0) {

                if (baseUser != null) {
                    // read baseUser.getLocation()
                    locationBaseUser = baseUser.getLocation();
                }
                // Slot 6 observes the location field.
                updateRegistration(6, locationBaseUser);


                if (locationBaseUser != null) {
                    // read baseUser.getLocation().get()
                    locationBaseUserGet = locationBaseUser.get();
                }
            }
        }

        // This mask is a subset of 0x1ff, so the location read above has already run whenever this
        // block runs; a null provider passes a null user location to `calculateDistance`.
        if ((dirtyFlags & 0x1e0L) != 0) {

            if (locationProvider != null) {
                // read locationProvider.getUserLocation()
                userLocationGetUserLocation = locationProvider.getUserLocation();
            }


            // read LocationUtils.calculateDistance(locationProvider.getUserLocation(), baseUser.getLocation().get())
            calculateDistanceGetUserLocationLocationBaseUserGet = LocationUtils.calculateDistance(userLocationGetUserLocation, locationBaseUserGet);
        }
        // The thumbnail URL is read only when this pass found a non-null picture.
        if ((dirtyFlags & 0x400L) != 0) {


            if (recyclerItemPictureProfilePicture != null) {
                // read baseUser.getProfilePicture().get().getThumbnailUrl()
                recyclerItemPictureProfilePictureThumbnailUrl = recyclerItemPictureProfilePicture.getThumbnailUrl();
            }
        }

        // Chooses the thumbnail when a picture exists and null otherwise.
        if ((dirtyFlags & 0x134L) != 0) {

            // read baseUser.getProfilePicture().get() != null ? baseUser.getProfilePicture().get().getThumbnailUrl() : null
            recyclerItemPictureProfilePictureThumbnailUrl = profilePictureNotNull ? recyclerItemPictureProfilePictureThumbnailUrl : null;
        }
        if ((dirtyFlags & 0x134L) != 0) {

            // `loadPicture` receives a URL that may be null and a role icon id that may be 0.
            BindingAdapters.loadPicture(this.imageViewRecyclerItemPicture, recyclerItemPictureProfilePictureThumbnailUrl, recyclerItemPictureRoleIconResId);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Each view is written only when its own group mask is set, so unrelated changes leave
            // it untouched.
            this.imageViewRecyclerItemTopAccount.setVisibility(topBaseUserGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {

            TextViewBindingAdapter.setText(this.textViewRecyclerItemDistance, calculateDistanceGetUserLocationLocationBaseUserGet);
        }
        if ((dirtyFlags & 0x12aL) != 0) {

            TextViewBindingAdapter.setText(this.textViewRecyclerItemName, nameAndAge);
        }
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row layout, optionally attached to the parent, and returns its binding.
        return DataBindingUtil.<RecyclerViewAccountsItemBinding>inflate(inflater, R.layout.recycler_view_accounts_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting view.
        return bind(inflater.inflate(R.layout.recycler_view_accounts_item, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewAccountsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as this layout's root is accepted; any other view throws
        // with the tag it actually had.
        if (!"layout/recycler_view_accounts_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewAccountsItemBinding(bindingComponent, view);
    }

}
