/*
 * Binds one notification row layout to a NotificationListItemViewModel. The model's notification
 * type, message, date, icon resource id, icon URL and name are passed into an avatar image, a
 * message text and a time text through NotificationBindingAdapters. Setting the model marks a
 * dirty bit and asks the base class for a rebind. executeBindings later copies and clears the bits
 * under the instance lock and only then reads the model. The static inflate and bind factories all
 * end in the constructor, and the constructor itself schedules the first full bind.
 */
package com.obsavo.intimradar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;

public class NotificationsListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * With no included layouts and no id-only views, every view field below is found through its
     * binding tag during mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.mikhaellopez.circularimageview.CircularImageView imageViewNotificationAvatar;
    private final android.widget.RelativeLayout mboundView0;
    public final com.dalrevan.multistyletextview.MultiStyleTextView textViewNotificationMessage;
    public final android.widget.TextView textViewNotificationTime;
    // variables
    private com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel mNotificationModel;

    /**
     * Maps the four views of the inflated tree (array size 4, slots 0 to 3), clears their binding
     * tags and tags the root with this binding. The final invalidateAll ensures a first pass even
     * if no model is ever set.
     */
    public NotificationsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed local fields with the base class.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageViewNotificationAvatar = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.imageViewNotificationAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNotificationMessage = (com.dalrevan.multistyletextview.MultiStyleTextView) bindings[3];
        this.textViewNotificationMessage.setTag(null);
        this.textViewNotificationTime = (android.widget.TextView) bindings[2];
        this.textViewNotificationTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 and requests a rebind. executeBindings tests the mask
     * 0x3, so this bit alone refreshes every view even when no model was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports outstanding work whenever any dirty bit is set, reading the bits under the same lock
     * the setters use.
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
     * Routes variable id 38 to setNotificationModel and returns false for every other id, so the
     * caller can tell the value was ignored. A value of the wrong type for id 38 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 38 :
                setNotificationModel((com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the next executeBindings sees the new reference.
     * Null is accepted and leads to null and 0 arguments for the adapters.
     */
    public void setNotificationModel(com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel NotificationModel) {
        this.mNotificationModel = NotificationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel getNotificationModel() {
        return mNotificationModel;
    }

    /**
     * No observable fields are registered, so there is never a field change that needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: right after construction the bits are 0x2, and setNotificationModel makes them 0x3.
     * This pass copies 0x3 and resets the field to 0. Because 0x3 & 0x3 is nonzero, it reads all
     * six model values once and hands them to the three adapters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obsavo.intimradar.notifications.request.NotificationType notificationModelNotificationType = null;
        com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel notificationModel = mNotificationModel;
        java.lang.String notificationModelMessage = null;
        java.util.Date notificationModelDate = null;
        java.lang.String notificationModelIconUrl = null;
        java.lang.String notificationModelName = null;
        int notificationModelIconResId = 0;

        // The model bit and the invalidate-all bit both fall inside 0x3, so either one triggers a
        // full read of the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults of null and 0, and those
                // defaults are what the adapters receive.
                if (notificationModel != null) {
                    // read notificationModel.notificationType
                    notificationModelNotificationType = notificationModel.getNotificationType();
                    // read notificationModel.message
                    notificationModelMessage = notificationModel.getMessage();
                    // read notificationModel.date
                    notificationModelDate = notificationModel.getDate();
                    // read notificationModel.iconResId
                    notificationModelIconResId = notificationModel.getIconResId();
                    // read notificationModel.iconUrl
                    notificationModelIconUrl = notificationModel.getIconUrl();
                    // read notificationModel.name
                    notificationModelName = notificationModel.getName();
                }
        }

        // The name feeds both the avatar and the message adapter. All three adapters run together
        // because a single dirty bit covers the whole model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obsavo.intimradar.ui.binding.bindingadapters.NotificationBindingAdapters.setAvatar(this.imageViewNotificationAvatar, notificationModelName, notificationModelIconUrl, notificationModelIconResId, notificationModelNotificationType);
            com.obsavo.intimradar.ui.binding.bindingadapters.NotificationBindingAdapters.setNotificationMessage(this.textViewNotificationMessage, notificationModelName, notificationModelMessage);
            com.obsavo.intimradar.ui.binding.bindingadapters.NotificationBindingAdapters.setNotificationTime(this.textViewNotificationTime, notificationModelDate);
        }
    }

    /**
     * Inflation with a parent goes through DataBindingUtil, which returns the binding for this
     * layout.
     */
    public static NotificationsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NotificationsListItemBinding) DataBindingUtil.inflate(inflater, R.layout.notifications_list_item, root, attachToRoot, bindingComponent);
    }

    public static NotificationsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent the layout is inflated standalone, then checked and wrapped by bind.
     */
    public static NotificationsListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.notifications_list_item, null, false), bindingComponent);
    }

    public static NotificationsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other tag, including
     * none, throws RuntimeException with the tag in the message.
     */
    public static NotificationsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/notifications_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationsListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationModel
        flag 1 (0x2L): null
    flag mapping end*/
}
