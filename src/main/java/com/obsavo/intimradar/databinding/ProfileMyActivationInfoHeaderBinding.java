/*
 * Binds the profile header layout to four inputs: an activation click listener, an activation
 * expiry date, a profile user and a visibility value. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. The user, and the enabled field it exposes, are observed
 * through two registration slots, so changes inside them set bits through onFieldChange without
 * any setter call. The static inflate and bind methods build an instance from the layout, and the
 * constructor marks everything dirty so the first pass applies all values.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.binding.bindingadapters.BindingAdapters;
import com.obsavo.intimradar.ui.bindingmodels.ObservableField;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfileBindingAdapters;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.ActivateAccountClickListener;
import com.obsavo.intimradar.util.date.DateUtil;
import com.github.torrefen.materialanimatedswitch.MaterialAnimatedSwitch;

import java.util.Date;

public class ProfileMyActivationInfoHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to positions in the bindings array for views that are found by id rather than
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the activation info text at index 6, the one view in this layout located by id.
        sViewsWithIds.put(R.id.textViewProfileActivationInfo, 6);
    }


    public final RelativeLayout relativeLayoutButtonActivationInfo;
    public final RelativeLayout relativeLayoutMyProfile;

    public final MaterialAnimatedSwitch switchAccountOnOff;
    public final TextView textViewProfileActivationInfo;
    public final TextView textViewProfileActivationInfoButtonRemainingTime;
    public final TextView textViewProfileStatus;
    public final TextView textViewProfileStatusLabel;

    private ActivateAccountClickListener mActivateClickListen;
    private Date mActiveUntil;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private ProfileUser mUser;
    private int mVisibility;
    /**
     * Pending-work bits are 0x1 for the user's enabled field, 0x2 for the user, 0x4 for the click
     * listener, 0x8 for the expiry date, 0x10 for visibility and 0x20 for a full refresh. The -1
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProfileMyActivationInfoHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 2 is the number of observed-object slots: slot 0 holds the user's enabled field and
        // slot 1 holds the user itself.
        super(bindingComponent, root, 2);

        // Collects the layout's seven views into an array by position, taking index 6 from the id
        // table and the rest from binding tags on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        relativeLayoutButtonActivationInfo = ((RelativeLayout) bindings[4]);
        // Clears the binding tag on each bound view. The id-located view at index 6 is left as is
        // and receives no bound values.
        relativeLayoutButtonActivationInfo.setTag(null);
        relativeLayoutMyProfile = ((RelativeLayout) bindings[0]);
        relativeLayoutMyProfile.setTag(null);
        switchAccountOnOff = ((MaterialAnimatedSwitch) bindings[1]);
        switchAccountOnOff.setTag(null);
        textViewProfileActivationInfo = ((TextView) bindings[6]);
        textViewProfileActivationInfoButtonRemainingTime = ((TextView) bindings[5]);
        textViewProfileActivationInfoButtonRemainingTime.setTag(null);
        textViewProfileStatus = ((TextView) bindings[3]);
        textViewProfileStatus.setTag(null);
        textViewProfileStatusLabel = ((TextView) bindings[2]);
        textViewProfileStatusLabel.setTag(null);
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pass fills every bound view, even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone lies inside every mask tested in
            // executeBindings (0x24, 0x28, 0x23, 0x30), so this one bit forces a full refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means some view is out of date.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // does not use. A wrong value type throws ClassCastException, and a null Integer for
        // visibility fails when it is unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setActivateClickListener((ActivateAccountClickListener) variable);
                break;
            case 3:
                setActiveUntil((Date) variable);
                break;
            case 63:
                setUser((ProfileUser) variable);
                break;
            case 65:
                setVisibility((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivateClickListener(final ActivateAccountClickListener activateClickListener) {
        this.mActivateClickListen = activateClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ActivateAccountClickListener getActivateClickListener() {
        return mActivateClickListen;
    }

    public void setActiveUntil(final Date activeUntil) {
        this.mActiveUntil = activeUntil;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public Date getActiveUntil() {
        return mActiveUntil;
    }

    public void setUser(final ProfileUser user) {
        // Moves observation to the new user before storing it. After this, a whole-object change
        // reported by that user (field id 0) sets bit 0x2 through onChangeUser, and any earlier
        // user stops being observed.
        updateRegistration(1, user);
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public ProfileUser getUser() {
        return mUser;
    }

    public void setVisibility(final int visibility) {
        this.mVisibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public int getVisibility() {
        return mVisibility;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean updated;
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateRegistration calls: 0 is the enabled field and 1 is
                // the user.
                updated = onChangeEnabledUser((ObservableField<Boolean>) object, fieldId);
                break;
            case 1:
                updated = onChangeUser((ProfileUser) object, fieldId);
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    /**
     * Only a report with field id 0 marks the enabled state dirty (0x1). Other ids return false,
     * telling the caller that nothing needs rebinding.
     */
    private boolean onChangeEnabledUser(final ObservableField<Boolean> EnabledUser, final int fieldId) {
        boolean updated;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    /**
     * Treats a field id 0 report as a replacement of the whole user and sets the same bit 0x2 as
     * setUser, so the enabled field is re-read and re-registered.
     */
    private boolean onChangeUser(final ProfileUser User, final int fieldId) {
        boolean updated;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActivateAccountClickListener activateClickListen = mActivateClickListen;
        OnClickListenerImpl AndroidViewViewOnClickAndroidViewViewOnClickListenerNull = null;
        Drawable content = null;
        final Date activeUntil = mActiveUntil;
        ObservableField<Boolean> userEnabled = null;
        int profileStatusItemVisibility = 0;
        final ProfileUser user = mUser;
        final int visibility = mVisibility;
        // Rebuilds the click wrapper when the listener changes. A null listener yields a null
        // wrapper, which removes the click handler below, while a non-null one reuses the single
        // cached OnClickListenerImpl.
        if ((dirtyFlags & 0x24L) != 0) {
            if (activateClickListen == null) {
                AndroidViewViewOnClickAndroidViewViewOnClickListenerNull = null;
            } else {
                if (mAndroidViewViewOnCl == null) {
                    AndroidViewViewOnClickAndroidViewViewOnClickListenerNull = (mAndroidViewViewOnCl = new OnClickListenerImpl());
                } else {
                    AndroidViewViewOnClickAndroidViewViewOnClickListenerNull = mAndroidViewViewOnCl;
                }
                AndroidViewViewOnClickAndroidViewViewOnClickListenerNull = AndroidViewViewOnClickAndroidViewViewOnClickListenerNull.setValue(activateClickListen);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // One expiry check decides both the button background and whether the switch and the
            // two status texts show. When DateUtil reports the date expired, they get the inactive
            // background and visibility 4 (INVISIBLE, which keeps their space); otherwise they get
            // the active background and 0 (VISIBLE).
            final boolean isDateExpired2 = DateUtil.isDateExpired(activeUntil);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags = (isDateExpired2 ? ((dirtyFlags | 0x80L) | 0x200L) : ((dirtyFlags | 0x40L) | 0x100L));
            }
            if (isDateExpired2) {
                content = DynamicUtil.getDrawableFromResource(relativeLayoutButtonActivationInfo, R.drawable.profile_button_activate_inactive_click);
            } else {
                content = DynamicUtil.getDrawableFromResource(relativeLayoutButtonActivationInfo, R.drawable.profile_button_activate_active_click);
            }
            if (isDateExpired2) {
                profileStatusItemVisibility = 4;
            } else {
                profileStatusItemVisibility = 0;
            }
        }
        // Re-reads the enabled field when it changed, when the user changed, or on a full refresh.
        // A null user leaves userEnabled null.
        if ((dirtyFlags & 0x23L) != 0) {
            if (user != null) {
                userEnabled = user.getEnabled();
            }
            // Registering slot 0 with the current field replaces any earlier one, so changes
            // inside the field arrive as bit 0x1. Passing null stops observing the old user's
            // field.
            updateRegistration(0, userEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Applied only under the same 0x28 test, because content and
            // profileStatusItemVisibility still hold their defaults whenever the date did not
            // change.
            ViewBindingAdapter.setBackground(relativeLayoutButtonActivationInfo, content);
            switchAccountOnOff.setVisibility(profileStatusItemVisibility);
            // The remaining-time text is built by the adapter from the raw date, even when that
            // date is null.
            BindingAdapters.setRemainingTimeText(textViewProfileActivationInfoButtonRemainingTime, activeUntil);
            textViewProfileStatus.setVisibility(profileStatusItemVisibility);
            textViewProfileStatusLabel.setVisibility(profileStatusItemVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            relativeLayoutButtonActivationInfo.setOnClickListener(AndroidViewViewOnClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Shows or hides the whole header root, passing the int straight to setVisibility.
            relativeLayoutMyProfile.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The status text follows the enabled field. userEnabled is null here when no user is
            // set.
            ProfileBindingAdapters.setProfileOnline(textViewProfileStatus, userEnabled);
        }
    }

    public static ProfileMyActivationInfoHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileMyActivationInfoHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ProfileMyActivationInfoHeaderBinding>inflate(inflater, R.layout.profile_my_activation_info_header, root, attachToRoot, bindingComponent);
    }

    public static ProfileMyActivationInfoHeaderBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileMyActivationInfoHeaderBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.profile_my_activation_info_header, null, false), bindingComponent);
    }

    public static ProfileMyActivationInfoHeaderBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileMyActivationInfoHeaderBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only views inflated from this layout, whose root carries this layout's binding
        // tag. Any other view throws a RuntimeException that names the tag it found.
        if (!"layout/profile_my_activation_info_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileMyActivationInfoHeaderBinding(bindingComponent, view);
    }

    /**
     * Adapts View.OnClickListener to ActivateAccountClickListener. One instance is cached per
     * binding and retargeted whenever the listener changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private ActivateAccountClickListener value;

        public OnClickListenerImpl setValue(final ActivateAccountClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the click handler instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // Passes the clicked view on. When installed by executeBindings, value is non-null,
            // because a null value makes setValue return null.
            this.value.onActivateClick(arg0);
        }
    }

}
