/*
 * Binds the main tab-bar layout to one boolean, hasUnreadNotifications, which picks the drawable
 * shown on the notifications radio button. The setter stores the value, sets dirty bit 0x1 and
 * asks for a rebind, while invalidateAll sets 0x2. executeBindings consumes both bits and, when
 * either is set, loads one of two drawables and applies it as both the focused and the normal
 * image. No observable objects are registered, so changes arrive only through the setter. The
 * other views are exposed as fields for the owning screen to use directly.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the tab group, the four other tab buttons and the fragment holder at slots 2 through
     * 7 by view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radioGroupTabBar, 2);
        sViewsWithIds.put(R.id.radioButtonProfile, 3);
        sViewsWithIds.put(R.id.radioButtonDiscover, 4);
        sViewsWithIds.put(R.id.radioButtonMap, 5);
        sViewsWithIds.put(R.id.radioButtonFavourites, 6);
        sViewsWithIds.put(R.id.tabBarFragmentPlaceHolder, 7);
    }

    public final android.widget.RelativeLayout main;
    public final com.obsavo.intimradar.ui.customviews.CenteredRadioButton radioButtonDiscover;
    public final com.obsavo.intimradar.ui.customviews.CenteredRadioButton radioButtonFavourites;
    public final com.obsavo.intimradar.ui.customviews.CenteredRadioButton radioButtonMap;
    public final com.obsavo.intimradar.ui.customviews.CenteredRadioButton radioButtonNotifications;
    public final com.obsavo.intimradar.ui.customviews.CenteredRadioButton radioButtonProfile;
    public final android.widget.RadioGroup radioGroupTabBar;
    public final android.widget.FrameLayout tabBarFragmentPlaceHolder;
    /**
     * Defaults to false until set, so the first pass loads the plain drawable.
     */
    private boolean mHasUnreadNotifications;
    // status bit map
    private long mDirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed registration slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 8 slots: 0 is the root, 1 is the notifications button found by its binding tag, and 2 to
        // 7 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.main = (android.widget.RelativeLayout) bindings[0];
        this.main.setTag(null);
        this.radioButtonDiscover = (com.obsavo.intimradar.ui.customviews.CenteredRadioButton) bindings[4];
        this.radioButtonFavourites = (com.obsavo.intimradar.ui.customviews.CenteredRadioButton) bindings[6];
        this.radioButtonMap = (com.obsavo.intimradar.ui.customviews.CenteredRadioButton) bindings[5];
        this.radioButtonNotifications = (com.obsavo.intimradar.ui.customviews.CenteredRadioButton) bindings[1];
        // Only the tagged notifications button has its binding tag cleared; the buttons found by
        // id keep theirs.
        this.radioButtonNotifications.setTag(null);
        this.radioButtonProfile = (com.obsavo.intimradar.ui.customviews.CenteredRadioButton) bindings[3];
        this.radioGroupTabBar = (android.widget.RadioGroup) bindings[2];
        this.tabBarFragmentPlaceHolder = (android.widget.FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit and falls within mask 0x3, so the first pass applies a
            // drawable even if the setter is never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 takes a Boolean; any other id returns false and leaves the state unchanged.
        if (25 == variableId) {
            setHasUnreadNotifications((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasUnreadNotifications(boolean HasUnreadNotifications) {
        this.mHasUnreadNotifications = HasUnreadNotifications;
        synchronized(this) {
            // 0x1 marks a new flag value, and together with 0x2 it forms mask 0x3 checked in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 25 that setVariable accepts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public boolean getHasUnreadNotifications() {
        return mHasUnreadNotifications;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call during the pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasUnreadNotifications = mHasUnreadNotifications;
        android.graphics.drawable.Drawable androidHasUnreadNotificationsRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyleBadgeRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if(hasUnreadNotifications) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


                // For example, true loads notifications_radio_button_style_badge and false loads
                // notifications_radio_button_style, both fetched through the button view.
                if (hasUnreadNotifications) {
                        androidHasUnreadNotificationsRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyleBadgeRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyle = DynamicUtil.getDrawableFromResource(radioButtonNotifications, R.drawable.notifications_radio_button_style_badge);
                }
                else {
                        androidHasUnreadNotificationsRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyleBadgeRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyle = DynamicUtil.getDrawableFromResource(radioButtonNotifications, R.drawable.notifications_radio_button_style);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same drawable object is passed for both the focused and the normal image.
            this.radioButtonNotifications.setFocusedDrawable(androidHasUnreadNotificationsRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyleBadgeRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyle);
            this.radioButtonNotifications.setNormalDrawable(androidHasUnreadNotificationsRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyleBadgeRadioButtonNotificationsAndroidDrawableNotificationsRadioButtonStyle);
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag isn't this layout's, throwing a RuntimeException with the tag
        // found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
