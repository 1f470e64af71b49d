/*
 * Shows user accounts in a two-column grid that loads pages as the user scrolls. onCreateView
 * inflates the binding and runs any queued post-binding actions. onViewCreated restores or creates
 * the PageProvider, then wires the adapter, the PageableRecyclerViewManager (also bound as scroll
 * listener) and the empty-state label. When the manager asks for a page, getPage stores its
 * callback and sends the subclass's request, either right away or through the location permission
 * flow. onResponse records the total page count, passes the data to the stored callback and
 * toggles the empty-state label.
 */
package com.obsavo.intimradar.ui.fragments.accounts;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.ProfileActivity;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.obsavo.intimradar.databinding.AccountsRecyclerviewFragmentBinding;
import com.obsavo.intimradar.databinding.RecyclerViewAccountsItemBinding;
import com.obsavo.intimradar.ui.dialog.GlobalDialogManager;
import com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.AccountsRecyclerViewItemAdapter;
import com.obsavo.intimradar.ui.pageablerecyclerview.OnDataLoadedCallback;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageProvider;
import com.obsavo.intimradar.ui.pageablerecyclerview.PageableRecyclerViewManager;
import com.obsavo.intimradar.ui.pageablerecyclerview.RecyclerViewPageListener;
import com.obsavo.intimradar.ui.recyclerview.itemdecorator.AccountsRecyclerItemDecorator;
import com.google.inject.Inject;
import com.onebit.enterprayz.transitiongolib.activity.ActivityTransitionLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import roboguice.fragment.RoboFragment;

public abstract class BaseAccountsRecyclerViewFragment extends RoboFragment implements ErrorListener,
        Response.Listener<UserSearchResponse>, RecyclerViewPageListener<BaseUser>,
        AccountsRecyclerViewItemAdapter.AccountClickListener {

    /**
     * Column count passed to the GridLayoutManager created in onViewCreated.
     */
    public static final int RECYCLER_VIEW_COLUMNS_NUM = 2;
    private final String TAG = "BaseDiscoverTabFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the PageProvider, so its paging state
     * carries over when the fragment is recreated.
     */
    private final String PAGE_PROVIDER = "PageProvider";
    @Inject
    private RequestManager requestManager;
    @Inject
    private LocationManager locationManager;
    @Inject
    private AccountsRecyclerViewItemAdapter accountsRecyclerViewItemAdapter;
    private AccountsRecyclerviewFragmentBinding binding;
    @Inject
    private GlobalDialogManager dialogManager;
    private PageableRecyclerViewManager<BaseUser, RecyclerViewAccountsItemBinding> pageableRecyclerViewManager;
    private PageProvider pageProvider;
    /**
     * Created in the constructor so actions can be queued before onCreateView runs;
     * runPostBindingActions empties it.
     */
    private List<Runnable> postBindingActionList;
    private AccountsEmptyStateLabelModel emptyStateLabel;
    /**
     * Overwritten on every getPage call, so onResponse always delivers data to the callback from
     * the most recent page request.
     */
    private OnDataLoadedCallback<BaseUser> dataLoadedCallback;

    public BaseAccountsRecyclerViewFragment() {
        postBindingActionList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before runPostBindingActions so queued actions can use the binding; subclasses
        // calling super.onCreateView depend on getBinding being non-null afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.accounts_recyclerview_fragment, container, false);
        runPostBindingActions();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved PageProvider is reused after recreation; on a first start a fresh one is
        // created.
        if (savedInstanceState != null) {
            pageProvider = (PageProvider) savedInstanceState.getSerializable(PAGE_PROVIDER);
        } else {
            pageProvider = new PageProvider();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), RECYCLER_VIEW_COLUMNS_NUM);
        binding.setLayoutManager(layoutManager);

        binding.recyclerViewAccountsGrid.addItemDecoration(new AccountsRecyclerItemDecorator(getContext()));
        binding.recyclerViewAccountsGrid.setAdapter(accountsRecyclerViewItemAdapter);
        accountsRecyclerViewItemAdapter.setAccountClickListener(this);

        // The manager gets this fragment as its RecyclerViewPageListener, so it calls getPage back
        // whenever it needs data.
        pageableRecyclerViewManager = new PageableRecyclerViewManager<>(accountsRecyclerViewItemAdapter, this,
                layoutManager, pageProvider);
        binding.setScrollListener(pageableRecyclerViewManager);

        // Subclasses can override getEmptyStateLabel; whatever it returns is bound here and later
        // shown or hidden by onResponse.
        emptyStateLabel = getEmptyStateLabel();
        binding.setEmptyStateLabel(emptyStateLabel);
    }

    /**
     * Default label has no text or drawable and starts GONE until onResponse finds the adapter
     * empty.
     */
    public AccountsEmptyStateLabelModel getEmptyStateLabel() {
        return new AccountsEmptyStateLabelModel();
    };

    /**
     * Clears the adapter and scrolls to the top before requesting the first page, so new results
     * do not follow the old list. Needs onViewCreated to have run, since the binding and manager
     * are set there.
     */
    public void refreshData() {
        accountsRecyclerViewItemAdapter.clear();
        binding.recyclerViewAccountsGrid.scrollToPosition(0);
        pageableRecyclerViewManager.getInitialPage();
    }

    /**
     * Subclasses build the request for a page and location; returning null skips the download, and
     * the page callback is then never called.
     */
    public abstract JacksonRequest<?, UserSearchResponse> getRequest(int page, Location location);

    protected void downloadItemsData(int page, Location location) {
        JacksonRequest<?, UserSearchResponse> request;
        request = getRequest(page, location);
        if(request != null) {
            requestManager.execute(request, false);
        }
    }

    public void onErrorResponse(ErrorResponse error) {
        handleNetworkError(error);
    }

    public void showNetworkErrorDialog(String message) {
        AlertDialog networkErrorDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.errorOops)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialogManager.show(networkErrorDialog);
    }

    /**
     * Uses the same localized message from the ErrorResponse for the log and the dialog.
     */
    public void handleNetworkError(ErrorResponse error) {
        Log.e(TAG, error.getMessage(getContext()));
        showNetworkErrorDialog(error.getMessage(getContext()));
    }

    public void onResponse(UserSearchResponse response) {
        // Stored before the data is delivered, so the page limit is already updated when the
        // callback runs.
        pageProvider.setMaxPages(response.getTotalPages());
        dataLoadedCallback.onDataLoaded(response.getData());

        // Checks the adapter's data after the callback rather than response.getData(), so the
        // label follows what the grid holds, not just this page.
        if(accountsRecyclerViewItemAdapter.getData().isEmpty()) {
            emptyStateLabel.getVisibility().set(View.VISIBLE);
        } else {
            emptyStateLabel.getVisibility().set(View.GONE);
        }
    }

    public final AccountsRecyclerviewFragmentBinding getBinding() {
        return binding;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PAGE_PROVIDER, pageProvider);
    }

    /**
     * Called by the pageable manager for each page. The location is read inside the runnable, so a
     * run deferred by the permission flow uses the location current at that moment.
     */
    @Override
    public void getPage(final int page, OnDataLoadedCallback<BaseUser> callback) {
        dataLoadedCallback = callback;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                downloadItemsData(page, locationManager.getCurrentLocation());
            }
        };
        // With permission already held, the download starts synchronously on this call; otherwise
        // the runnable is handed to runWithLocationPermission.
        if (locationManager.hasLocationPermission()) {
            runnable.run();
        } else {
            locationManager.runWithLocationPermission(runnable);
        }
    }

    /**
     * Finds the clicked item's data binding and uses its picture as the shared element, keyed by
     * ProfileActivity's simple name, then launches the profile intent through the transition
     * launcher.
     */
    @Override
    public void onAccountClick(View view, BaseUser baseUser) {
        Intent profileIntent = getProfileIntent(baseUser);

        RecyclerViewAccountsItemBinding clickedItemBinding = DataBindingUtil.findBinding(view);
        ActivityTransitionLauncher.ActivityTransitionBuilder transitionBuilder =
                ActivityTransitionLauncher.ActivityTransitionBuilder.getBuilder(getActivity());
        final ActivityTransitionLauncher activityTransitionLauncher = transitionBuilder
                .transit(ProfileActivity.class.getSimpleName(),clickedItemBinding.imageViewRecyclerItemPicture).build();
        activityTransitionLauncher.launch(profileIntent);
    }

    /**
     * Protected so subclasses can adjust the intent; passing BaseUser as the "user" extra requires
     * it to be Parcelable or Serializable.
     */
    @NonNull
    protected Intent getProfileIntent(BaseUser baseUser) {
        Intent profileIntent = new Intent(getContext(), ProfileActivity.class);
        profileIntent.putExtra("user", baseUser);
        return profileIntent;
    }

    public AccountsRecyclerViewItemAdapter getAccountsRecyclerViewItemAdapter() {
        return accountsRecyclerViewItemAdapter;
    }

    // Queued actions run once the binding has been inflated.
    public synchronized void postBindingAction(Runnable action) {
        // Only queues the action; if the binding already exists, the action waits until
        // notifyPostBindingActionsChanged is called.
        postBindingActionList.add(action);
    }

    /**
     * Call this after postBindingAction when the view may already exist. Before onCreateView it
     * does nothing, and onCreateView drains the queue itself.
     */
    public void notifyPostBindingActionsChanged(){
        if (binding != null) {
            runPostBindingActions();
        }
    }

    /**
     * Runs actions in insertion order and removes each after it finishes. Sharing a monitor with
     * postBindingAction keeps other threads from adding to the list during the loop. An action
     * that throws stops the loop and stays queued, along with those after it.
     */
    private synchronized void runPostBindingActions() {
        for (Iterator<Runnable> runnableIterator = postBindingActionList.iterator(); runnableIterator.hasNext();){
            Runnable action = runnableIterator.next();
            action.run();
            runnableIterator.remove();
        }
    }
}
