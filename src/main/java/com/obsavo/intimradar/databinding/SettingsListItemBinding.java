/*
 * Binds one settings row: a RelativeLayout root with a title text, a description text and an icon
 * image. Four variables each set a dirty bit (description 0x1, listener 0x2, icon 0x4, title 0x8)
 * and request a rebind; invalidateAll sets 0x10. executeBindings takes and clears the bits and
 * updates each view only when its own bit or 0x10 is set. Clicks on the row go through a reused
 * OnClickListenerImpl that forwards to the SettingsClickListener. The inflate and bind factories
 * reject a root view without the expected layout tag.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.ui.fragments.profile.settings.SettingsClickListener;

public class SettingsListItemBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings finds all four views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once, on the first pass with a non-null listener, and reused after that.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private SettingsClickListener mClickListener;
    private String mDescription;
    private Drawable mIcon;
    private String mTitle;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1;
    private final TextView mboundView2;
    public final ImageView myAccountIcon;
    public final TextView myAccountTitle;
    public final RelativeLayout settingsItem;

    public SettingsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, which is why onFieldChange handles nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slots: 0 row root, 1 title, 2 description, 3 icon; each tag is cleared after lookup.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.myAccountIcon = (ImageView) bindings[3];
        this.myAccountIcon.setTag(null);
        this.myAccountTitle = (TextView) bindings[1];
        this.myAccountTitle.setTag(null);
        this.settingsItem = (RelativeLayout) bindings[0];
        this.settingsItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x10 by itself passes every check in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 17, 12, 28 and 61 map to description, listener, icon and title; any other id returns
        // false.
        switch (variableId) {
            case 17:
                setDescription((String) variable);
                break;
            case 12:
                setClickListener((SettingsClickListener) variable);
                break;
            case 28:
                setIcon((Drawable) variable);
                break;
            case 61:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(String Description) {
        // Each setter follows the same steps: store the value, set its bit under the lock, notify,
        // request a rebind.
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public String getDescription() {
        return mDescription;
    }

    public void setClickListener(SettingsClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SettingsClickListener getClickListener() {
        return mClickListener;
    }

    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        SettingsClickListener clickListener = null;
        android.graphics.drawable.Drawable icon = null;
        android.view.View.OnClickListener androidViewViewOnCli = null;
        java.lang.String title = null;
        OnClickListenerImpl androidViewViewOnCliLoaded = null;

        // All four values are read on every pass; the bit checks below decide which views are
        // written.
        description = mDescription;
        clickListener = mClickListener;
        icon = mIcon;
        title = mTitle;

        // Checking with 0x12 rebuilds the handler on a listener change or a full rebind. A null
        // listener leaves androidViewViewOnCli null, so the row loses its click handler.
        if ((dirtyFlags & 0x12L) != 0) {
            if (clickListener != null) {
                {
                    androidViewViewOnCliLoaded = mAndroidViewViewOnCl;
                    if (androidViewViewOnCliLoaded == null) {
                        androidViewViewOnCliLoaded = (mAndroidViewViewOnCl = new OnClickListenerImpl());
                    }
                    // Returns the wrapper itself for a non-null listener.
                    androidViewViewOnCli = androidViewViewOnCliLoaded.setValue(clickListener);
                }
            }
        }

        // 0x11 is the description bit or the full bit. Example: only setTitle was called, so the
        // bits are 0x8 and only the title check, 0x18, passes.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The icon goes in as the view's background, not as its image source.
            ViewBindingAdapter.setBackground(this.myAccountIcon, icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.myAccountTitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs on the same bits that rebuilt the handler above, so a null listener here clears
            // the row's click handler.
            this.settingsItem.setOnClickListener(androidViewViewOnCli);
        }
    }

    public static SettingsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SettingsListItemBinding>inflate(inflater, R.layout.settings_list_item, root, attachToRoot, bindingComponent);
    }

    public static SettingsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.settings_list_item, null, false), bindingComponent);
    }

    public static SettingsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/settings_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsListItemBinding(bindingComponent, view);
    }

    /**
     * Holds one target listener; setValue swaps it in place so the same instance stays on the row.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingsClickListener value;

        public OnClickListenerImpl setValue(SettingsClickListener value) {
            this.value = value;
            // A null target gives null, so no handler is installed rather than one that would
            // forward to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue only returns this wrapper after a non-null
            // target was stored.
            this.value.onClick(arg0);
        }
    }
}
