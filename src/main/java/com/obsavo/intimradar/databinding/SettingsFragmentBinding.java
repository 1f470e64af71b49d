/*
 * Binds the settings screen: a LinearLayout root holding a toolbar, its title and five included
 * rows, each driven by its own SettingsListItemBinding. Dirty bits 0x1 to 0x10 are set when an
 * included row reports field 0 changed, 0x20 when the click listener is set, and 0x40 by
 * invalidateAll. executeBindings takes and clears those bits, fills every row's icon, title and
 * description from resources on 0x40, and gives the listener to all five rows on 0x20 or 0x40. It
 * then flushes each row's own pending bindings. Instances come from the inflate and bind
 * factories, which reject a root view without the expected layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.profile.settings.SettingsClickListener;

public class SettingsFragmentBinding extends android.databinding.ViewDataBinding {
    /**
     * Eight binding slots in total; slot 0, the root, includes the five row layouts in slots 1 to
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The toolbar and its title have no binding tag, so mapBindings finds them by view id and puts
     * them in slots 6 and 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SettingsListItemBinding contactAdminItem;
    public final SettingsListItemBinding franchiseItem;
    private final LinearLayout mboundView0;
    public final SettingsListItemBinding myAccountItem;
    public final SettingsListItemBinding notificationsItem;
    public final TextView settingsToolbarTitle;
    public final SettingsListItemBinding termsAndConditionsItem;
    public final Toolbar toolbar;
    private SettingsClickListener mClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"settings_list_item", "settings_list_item", "settings_list_item", "settings_list_item", "settings_list_item"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.settings_list_item, R.layout.settings_list_item, R.layout.settings_list_item, R.layout.settings_list_item, R.layout.settings_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.settingsToolbarTitle, 7);
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed local fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slots follow include order: 1 my account, 2 notifications, 3 contact admin, 4 terms, 5
        // franchise, not the order the fields are declared in.
        this.contactAdminItem = (SettingsListItemBinding) bindings[3];
        this.franchiseItem = (SettingsListItemBinding) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.myAccountItem = (SettingsListItemBinding) bindings[1];
        this.notificationsItem = (SettingsListItemBinding) bindings[2];
        this.settingsToolbarTitle = (TextView) bindings[7];
        this.termsAndConditionsItem = (SettingsListItemBinding) bindings[4];
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(root);
        // Schedules the first pass so the rows get their texts, icons and listener without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bits, since 0x40 alone makes executeBindings run
            // both of its blocks.
            mDirtyFlags = 0x40L;
        }
        // The rows are reset too, so a full invalidate redraws every row, not just this binding.
        myAccountItem.invalidateAll();
        notificationsItem.invalidateAll();
        contactAdminItem.invalidateAll();
        termsAndConditionsItem.invalidateAll();
        franchiseItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any dirty bit or any of the five rows still has work,
        // checked in that order.
        if (myAccountItem.hasPendingBindings()) {
            return true;
        }
        if (notificationsItem.hasPendingBindings()) {
            return true;
        }
        if (contactAdminItem.hasPendingBindings()) {
            return true;
        }
        if (termsAndConditionsItem.hasPendingBindings()) {
            return true;
        }
        if (franchiseItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the only variable this layout accepts; any other id returns false so the
            // caller knows it was not applied.
            case 12:
                setClickListener((SettingsClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(SettingsClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x20 alone makes executeBindings hand the listener to the rows without reloading
            // their resources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        // Only schedules a pass; the rows receive the new listener when executeBindings runs, not
        // here.
        super.requestRebind();
    }

    public SettingsClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the row: 0 terms, 1 my account, 2 notifications, 3 contact admin, 4
        // franchise; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTermsAndCond((SettingsListItemBinding) object, fieldId);
            case 1:
                return onChangeMyAccountIte((SettingsListItemBinding) object, fieldId);
            case 2:
                return onChangeNotification((SettingsListItemBinding) object, fieldId);
            case 3:
                return onChangeContactAdmin((SettingsListItemBinding) object, fieldId);
            case 4:
                return onChangeFranchiseIte((SettingsListItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTermsAndCond(SettingsListItemBinding TermsAndCondItem, int fieldId) {
        // Only fieldId 0 from the row counts; it sets bit 0x1 and returns true, any other field id
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeMyAccountIte(SettingsListItemBinding MyAccountItem, int fieldId) {
        // Same as the terms row, with bit 0x2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNotification(SettingsListItemBinding Notification, int fieldId) {
        // Same pattern, with bit 0x4.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContactAdmin(SettingsListItemBinding ContactAdmin, int fieldId) {
        // Same pattern, with bit 0x8.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFranchiseIte(SettingsListItemBinding FranchiseItem, int fieldId) {
        // Same pattern, with bit 0x10.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsClickListener clickListener = mClickListener;

        // Example: right after construction the bits are 0x40, so this block and the listener
        // block both run.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each row gets its icon, description and title from this binding; the row layout
            // itself sets none of them.
            contactAdminItem.setIcon(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.xontact_admin));
            contactAdminItem.setDescription(getRoot().getResources().getString(R.string.settings_contact_admin_description));
            contactAdminItem.setTitle(getRoot().getResources().getString(R.string.settings_contact_admin));
            franchiseItem.setIcon(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.about_us));
            franchiseItem.setDescription(getRoot().getResources().getString(R.string.settingsFranchiseDescription));
            franchiseItem.setTitle(getRoot().getResources().getString(R.string.settingsFranchise));
            myAccountItem.setIcon(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.my_accont));
            myAccountItem.setDescription(getRoot().getResources().getString(R.string.settings_my_account_description));
            myAccountItem.setTitle(getRoot().getResources().getString(R.string.settings_my_account));
            notificationsItem.setIcon(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.settings_notifications));
            notificationsItem.setDescription(getRoot().getResources().getString(R.string.settings_notifications_description));
            notificationsItem.setTitle(getRoot().getResources().getString(R.string.settings_notifications));
            termsAndConditionsItem.setIcon(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.terms_and_conditions));
            termsAndConditionsItem.setDescription(getRoot().getResources().getString(R.string.settings_terms_and_conditions_description));
            termsAndConditionsItem.setTitle(getRoot().getResources().getString(R.string.settings_terms_and_conditions));
        }
        // 0x60 is 0x20 or 0x40. Example: setClickListener after the first pass leaves 0x20, so
        // only this block runs; a row change alone, say 0x4, runs neither block and only reaches
        // the flushes below.
        if ((dirtyFlags & 0x60L) != 0) {
            contactAdminItem.setClickListener(clickListener);
            franchiseItem.setClickListener(clickListener);
            myAccountItem.setClickListener(clickListener);
            notificationsItem.setClickListener(clickListener);
            termsAndConditionsItem.setClickListener(clickListener);
        }
        // Flushed after the values above are set, so each row applies them in this same pass.
        myAccountItem.executePendingBindings();
        notificationsItem.executePendingBindings();
        contactAdminItem.executePendingBindings();
        termsAndConditionsItem.executePendingBindings();
        franchiseItem.executePendingBindings();
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SettingsFragmentBinding>inflate(inflater, R.layout.settings_fragment, root, attachToRoot, bindingComponent);
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.settings_fragment, null, false), bindingComponent);
    }

    public static SettingsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of settings_fragment must carry this tag, else a RuntimeException naming the
        // tag it found.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
