/*
 * Loads the user's notifications into a paged list on demand and marks them read on the server.
 * The paged RecyclerView asks getPage for each page. The reply sets how many pages exist and feeds
 * the rows back through the callback. For the first page only, it also sets the empty-state flag
 * and marks notifications read. Marking read happens again each time the tab is shown, and the
 * unread count returned by that request goes to the hosting activity if the activity accepts it.
 * Errors from either request show the shared network error dialog.
 */
package com.obsavo.intimradar.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.databinding.NotificationsFragmentBinding;
import com.obsavo.intimradar.notifications.request.NotificationEndpoint;
import com.obsavo.intimradar.notifications.request.NotificationsParam;
import com.obsavo.intimradar.notifications.request.NotificationsResponse;
import com.obsavo.intimradar.notifications.request.SetNotificationsReadResponseListener;
import com.obsavo.intimradar.notifications.request.UnreadNotificationsCountResponseListener;
import com.obsavo.intimradar.notifications.request.UnreadNotificationsModel;
import com.obsavo.intimradar.notifications.ui.NotificationFragmentModel;
import com.obsavo.intimradar.notifications.ui.NotificationListItemViewModel;
import com.obsavo.intimradar.notifications.ui.NotificationsRecyclerViewAdapter;
import com.obsavo.intimradar.ui.dialog.GlobalDialogManager;
import com.obsavo.intimradar.ui.pageablerecyclerview.OnDataLoadedCallback;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;
import com.obsavo.intimradar.util.NotificationsUtils;
import com.google.inject.Inject;

import java.util.List;

/**
 * Notifications tab: the user's notifications page by page; once listed they are marked read and
 * the unread count goes back to the hosting activity.
 */
public class NotificationsFragment extends BaseTabbarFragment implements RecyclerViewPageListener<NotificationListItemViewModel>,
        SetNotificationsReadResponseListener.OnNotificationsReadSetCallback {

    @Inject
    private GlobalDialogManager dialogManager;
    @Inject
    private NotificationEndpoint notificationEndpoint;
    @Inject
    private RequestManager requestManager;
    private NotificationsFragmentBinding binding;
    /**
     * Shared with the binding; its maximum is set from the total page count in each response.
     */
    private PageProvider pageProvider;
    /**
     * Holds the loading and has-notifications flags that the layout binds to.
     */
    private NotificationFragmentModel notificationsModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.notifications_fragment, container, false);
        pageProvider = new PageProvider();
        notificationsModel = new NotificationFragmentModel();
        binding.setNotificationsModel(notificationsModel);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setAdapter(new NotificationsRecyclerViewAdapter());
        binding.setPageProvider(pageProvider);
        binding.setPageListener(this);
        return binding.getRoot();
    }

    /**
     * The loading flag is raised before the request and lowered on both success and error, so a
     * failed page does not leave the list marked as loading.
     */
    @Override
    public void getPage(final int page, final OnDataLoadedCallback<NotificationListItemViewModel> dataLoadedCallback) {
        notificationsModel.setIsLoading(true);
        requestManager.execute(notificationEndpoint.getNotificationRequest(new ErrorListener() {
            @Override
            public void onErrorResponse(ErrorResponse error) {
                notificationsModel.setIsLoading(false);
                handleNetworkError(error);
            }
        }, new Response.Listener<NotificationsResponse>() {
            @Override
            public void onResponse(NotificationsResponse response) {
                // This is updated on every page, so a change in the server's total is picked up
                // while the user scrolls.
                pageProvider.setMaxPages(response.getTotalPages());
                // The conversion has two steps: the raw JSON nodes of the response become
                // notification objects, which then become row models.
                List<NotificationListItemViewModel> notifications = NotificationsUtils.convertNotificationResponseListToModelList(getContext(),
                        NotificationsUtils.convertJsonNodeListToNotificationList(getContext(), response.getData()));
                // The rows are handed over before the loading flag drops.
                dataLoadedCallback.onDataLoaded(notifications);
                notificationsModel.setIsLoading(false);
                // Only the first page decides whether the empty state shows and triggers marking
                // read; a later page, such as page 3 loaded while scrolling, does neither.
                if (page == 0) {
                    notificationsModel.setHasNotifications(!notifications.isEmpty());
                    setNotificationsRead();
                }
            }
        }, new NotificationsParam(50, page)), false);
    }

    @Override
    protected void onShow() {
        // Showing the tab again marks read whatever has come in since the last request.
        setNotificationsRead();
    }

    private void setNotificationsRead() {
        // One listener object serves as both the success and the error listener and reports back
        // through onNotificationsReadSet or onSetNotificationsReadError.
        SetNotificationsReadResponseListener listener = new SetNotificationsReadResponseListener(this);
        requestManager.execute(notificationEndpoint.getSetNotificationsReadRequest(listener, listener), false);
    }

    @Override
    public void onNotificationsReadSet(UnreadNotificationsModel unreadNotificationsCount) {
        // If the activity does not implement the callback, the count is dropped. Once the fragment
        // is detached, getActivity() returns null, the instanceof check is false and nothing
        // happens.
        if (getActivity() instanceof UnreadNotificationsCountResponseListener.OnUnreadNotificationsCheckedCallback) {
            ((UnreadNotificationsCountResponseListener.OnUnreadNotificationsCheckedCallback) getActivity())
                    .onUnreadNotificationsChecked(unreadNotificationsCount.getNumberOfUnReadNotifications());
        }
    }

    @Override
    public void onSetNotificationsReadError(ErrorResponse errorResponse) {
        handleNetworkError(errorResponse);
    }
}
