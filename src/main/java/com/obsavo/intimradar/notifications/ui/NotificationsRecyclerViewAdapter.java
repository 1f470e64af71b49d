/*
 * Fills notification list rows. Every view type uses the same notifications_list_item layout, and
 * each row's generated binding receives the view model at its position.
 */
package com.obsavo.intimradar.notifications.ui;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.databinding.NotificationsListItemBinding;
import com.obsavo.intimradar.ui.pageablerecyclerview.BaseRecyclerViewAdapter;

public class NotificationsRecyclerViewAdapter extends BaseRecyclerViewAdapter<NotificationListItemViewModel, NotificationsListItemBinding>{
    @Override
    public void onBindViewHolder(ItemBindingHolder<NotificationsListItemBinding> holder, int position) {
        holder.getBinding().setNotificationModel(getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.notifications_list_item;
    }
}
