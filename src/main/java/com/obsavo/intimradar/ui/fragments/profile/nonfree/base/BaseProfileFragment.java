/*
 * Hosts a profile screen: a header bound to a ProfileUser and a view pager whose tabs are the
 * about, gallery and comments fragments, which subclasses create through abstract hooks. The user
 * comes from the bundle saved in onSaveInstanceState or from a subclass-built request, and
 * deliverData pushes it to the header binding and queues it on every pager child. Switching tabs
 * animates the app bar to its collapsed offset. Once the Google API client connects, the binding
 * gets a provider that reads the device's current location.
 */
package com.obsavo.intimradar.ui.fragments.profile.nonfree.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.android.volley.Response;
import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.request.location.LocationManager;
import com.obsavo.intimradar.communication.request.location.UserLocationProvider;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.ui.SimpleOnPageChangeListener;
import com.obsavo.intimradar.ui.animation.SimpleAnimatorListener;
import com.obsavo.intimradar.ui.dialog.GlobalDialogManager;
import com.obsavo.intimradar.ui.fragments.ToolbarDimensionInfoProvider;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.ProfilePagerAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.BaseProfileAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.BaseGalleryProfileViewPagerFragment;
import com.obsavo.intimradar.util.LocationUtils;
import com.obsavo.intimradar.util.ResourceUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.BaseBehavior;

import roboguice.fragment.RoboFragment;

public abstract class BaseProfileFragment extends RoboFragment implements
        Response.Listener<ProfileUser>,
        ErrorListener,
        GoogleApiClient.ConnectionCallbacks,
        ToolbarDimensionInfoProvider {

    /**
     * Bundle key shared by onSaveInstanceState and the restore path in onViewCreated.
     */
    public static final String USER_PROFILE_BUNDLE = "UserProfile";
    public static final String TAG = "ProfileFragment";
    /**
     * Length in milliseconds of the app bar collapse animation run on each tab switch.
     */
    public static final int DURATION_PAGER_ANIMATION = 600;

    @Inject
    private UserEndpoint userEndpoint;

    @Inject
    private RequestManager requestManager;

    @Inject
    private GlobalDialogManager dialogManager;

    @Inject
    private LocationManager locationManager;

    private ProfileFragmentBinding binding;
    private ProfilePagerAdapter profilePagerAdapter;
    /**
     * Tabs in pager order: about, gallery, comments. It is rebuilt in setupViewPager, and onResume
     * walks it.
     */
    private List<BaseProfilePagerFragment> profileFragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false);
        binding.setIsMyProfile(isMyProfile());
        // The progress bar stays visible until setUserProfile hides it when a user arrives.
        binding.setProgressBarVisibility(new ObservableInt(View.VISIBLE));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.viewPagerProfile.setAdapter(setupViewPager());
        // With three tabs, a limit of 4 keeps every tab fragment alive, so each one is still a
        // child fragment when deliverData runs.
        binding.viewPagerProfile.setOffscreenPageLimit(4);
        binding.tabLayoutProfile.setupWithViewPager(binding.viewPagerProfile);
        // Commits the pager's child fragment transactions now, so that
        // getChildFragmentManager().getFragments() already lists the tabs when deliverData runs
        // below.
        getChildFragmentManager().executePendingTransactions();

        // The user is loaded, from the saved bundle or the network, only when a location manager
        // was injected.
        if (locationManager != null) {
            locationManager.getGoogleApiClient().registerConnectionCallbacks(this);
            if (savedInstanceState == null) {
                getUser();
            } else {
                final ProfileUser savedProfileUser = (ProfileUser) savedInstanceState.getSerializable(USER_PROFILE_BUNDLE);
                // the user may not have been loaded before the state was saved
                if (savedProfileUser == null) {
                    getUser();
                } else {
                    deliverData(savedProfileUser);
                }
            }
        }
    }

    private ProfilePagerAdapter setupViewPager() {
        // A fresh adapter is built for each view, backed by the child fragment manager and the
        // pager's id.
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), R.id.viewPagerProfile);

        // Each getter asks the adapter for an existing tab fragment, and the matching create hook
        // runs only when it returns null.
        BaseProfileAboutFragment profileAboutFragment = getAboutFragment();
        BaseGalleryProfileViewPagerFragment galleryProfileFragment = getGalleryFragment();
        BaseCommentsProfileFragment commentsProfileFragment = getCommentsFragment();

        // A recreated view sets the pager up again, so the tabs of the previous view go first.
        profileFragments.clear();
        profileFragments.add(profileAboutFragment);
        profileFragments.add(galleryProfileFragment);
        profileFragments.add(commentsProfileFragment);

        for (BaseProfilePagerFragment fragment : profileFragments) {
            // Tab titles come from each fragment's title resource, in list order.
            profilePagerAdapter.addFragment(fragment, getString(fragment.getFragmentTitle()));
        }

        binding.viewPagerProfile.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // Every page change collapses the app bar and scrolls the newly selected tab along
                // with it.
                BaseProfilePagerFragment selectedFragment = profilePagerAdapter.getObservableFragment(position);
                scrollFragmentToTop(selectedFragment);
            }
        });

        return profilePagerAdapter;
    }

    public void scrollFragmentToTop(final BaseProfilePagerFragment fragment) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        final BaseBehavior behavior = (BaseBehavior) layoutParams.getBehavior();
        // The animation starts from the bar's current offset, so it moves smoothly even when the
        // bar is partly collapsed.
        int currentOffset = behavior.getCurrentOffset();
        final int headerHeight =
                (int) ResourceUtils.getDimension(getContext(), R.dimen.parallax_app_bar_height);
        ValueAnimator valueAnimator = ValueAnimator.ofInt();
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                // Keeps the scrolling view aligned below the header. For example, with a 300px
                // header and a 56px toolbar, the last frame has animatedValue -244 and offset 300
                // + (-244) = 56.
                int offset = headerHeight + animatedValue;

                behavior.setTopAndBottomOffset(animatedValue);
                fragment.scrollScrollingView(0, animatedValue, offset);
                // Forces a layout pass so each new offset is drawn on that frame.
                binding.appBar.requestLayout();
            }
        });
        int toolbarHeight = binding.toolbarProfile.getHeight();
        // A negative offset that leaves just the toolbar showing, e.g. -(300 - 56) = -244.
        final int collapsedOffset = -(headerHeight - toolbarHeight);
        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // Hands the app bar the final collapsed distance as a positive value so its state
                // matches where the animation stopped.
                binding.appBar.syncOffset(Math.abs(collapsedOffset));
            }
        });
        valueAnimator.setIntValues(currentOffset, collapsedOffset);
        valueAnimator.setDuration(DURATION_PAGER_ANIMATION);
        valueAnimator.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The user is fetched again every time this fragment is shown after being hidden.
        if (!hidden) getUser();
        super.onHiddenChanged(hidden);
    }

    private BaseProfileAboutFragment getAboutFragment() {
        BaseProfilePagerFragment fragment = profilePagerAdapter.getFragment(ProfilePagerAdapter.INFO);
        // Either the existing tab or a new one from the subclass hook. The cast assumes the INFO
        // slot holds an about fragment.
        return (BaseProfileAboutFragment) (fragment == null ? createAboutFragment() : fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so that it runs after the current layout pass. It then refreshes the adapter of
        // every tab whose scroll target is a RecyclerView and skips tabs that have no adapter yet.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                for (BaseProfilePagerFragment fragment : profileFragments) {
                    if (fragment.getScrollTarget() instanceof RecyclerView) {
                        RecyclerView.Adapter adapter = ((RecyclerView) fragment.getScrollTarget()).getAdapter();
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private BaseGalleryProfileViewPagerFragment getGalleryFragment() {
        BaseProfilePagerFragment fragment = profilePagerAdapter.getFragment(ProfilePagerAdapter.GALLERY);
        return (BaseGalleryProfileViewPagerFragment) (fragment == null ? createGalleryFragment() : fragment);
    }

    private BaseCommentsProfileFragment getCommentsFragment() {
        BaseProfilePagerFragment fragment = profilePagerAdapter.getFragment(ProfilePagerAdapter.COMMENTS);
        return (BaseCommentsProfileFragment) (fragment == null ? createCommentsFragment() : fragment);
    }

    protected void getUser() {
        // The subclass builds the request, and this fragment takes both the success and the error
        // callbacks.
        JacksonRequest<?, ProfileUser> userByIdRequest = getUserRequest(this, this);
        requestManager.execute(userByIdRequest, false);
    }

    @Override
    public void onResponse(final ProfileUser response) {
        deliverData(response);
    }

    protected void deliverData(final ProfileUser profileUser) {
        // The header binding is updated first. After that, every child that is a
        // BaseProfilePagerFragment gets the user, and other children and a null fragment list are
        // skipped.
        setUserProfile(profileUser);

        List<Fragment> childFragments = getChildFragmentManager().getFragments();

        if (childFragments != null) {
            for (Fragment fragment : childFragments) {
                if (fragment instanceof BaseProfilePagerFragment) {
                    final BaseProfilePagerFragment pagerFragment =
                            (BaseProfilePagerFragment) fragment;

                    // The onDataAvailable call is handed to the child's postBindingAction instead
                    // of being made directly, and the following call notifies the child that a
                    // queued action is waiting.
                    pagerFragment.postBindingAction(new Runnable() {
                        @Override
                        public void run() {
                            pagerFragment.onDataAvailable(profileUser);
                        }
                    });
                    pagerFragment.notifyPostBindingActionsChanged();
                }
            }
        }
    }

    /**
     * Updates the data in the UI components.
     *
     * @param profileUser - Profile User returned by the network operation. The object describes the
     *                    profile details, location, picture, etc.
     */
    public void setUserProfile(final ProfileUser profileUser) {
        binding.getProgressBarVisibility().set(View.GONE);
        binding.setUser(profileUser);
        // Applies the new user to the views at once instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // This can store null if no user has arrived yet; onViewCreated then fetches the user
        // again.
        outState.putSerializable(USER_PROFILE_BUNDLE, binding.getUser());
    }

    /**
     * Hooks for subclasses: the three tab fragments, whether the profile is the user's own, and
     * the request that loads the user.
     */
    protected abstract BaseProfileAboutFragment createAboutFragment();

    protected abstract BaseGalleryProfileViewPagerFragment createGalleryFragment();

    protected abstract BaseCommentsProfileFragment createCommentsFragment();

    protected abstract boolean isMyProfile();

    protected abstract JacksonRequest<?, ProfileUser> getUserRequest(Response.Listener<ProfileUser> listener,
                                                                     ErrorListener errorListener);

    /**
     * Handles any network error that might occur.
     *
     * @param error - the error returned by the network operation.
     */
    @Override
    public void onErrorResponse(final ErrorResponse error) {
        // Every error from the user request ends in a log line and a dialog.
        handleNetworkError(error);
    }

    /**
     * Displays a dialog informing the user about a network error.
     *
     * @param message - message to be displayed in the dialog.
     */
    public void showNetworkErrorDialog(final String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.errorOops)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        // The dialog is shown through the injected global dialog manager instead of directly.
        dialogManager.show(alertDialog);
    }

    /**
     * Logs the error and shows a network error dialog with its message.
     *
     * @param error network error returned by an operation. Its message is shown to the user.
     */
    public void handleNetworkError(final ErrorResponse error) {
        // The error's message is resolved with this fragment's context, both for the log and for
        // the dialog text.
        Log.e(TAG, error.getMessage(getContext()));
        showNetworkErrorDialog(error.getMessage(getContext()));
    }

    /**
     * Once connected to Google API, requests the user's location and provides it to the binding.
     *
     * @param bundle - connection hint data, may be null.
     */
    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        // Unregisters first, so a later reconnect does not start a second location request.
        locationManager.getGoogleApiClient().unregisterConnectionCallbacks(this);
        locationManager.getLocationAsync(new LocationManager.LocationReceiver() {
            @Override
            public void onLocationReceived(final Location location) {
                // The provider reads the manager's current location on every call instead of
                // keeping the location received here. If the request times out, no provider is
                // set.
                binding.setLocationProvider(new UserLocationProvider() {
                    @Override
                    public LatLng getUserLocation() {
                        Location currentLocation = locationManager.getCurrentLocation();
                        return LocationUtils.locationToLatLng(currentLocation);
                    }
                });
            }

            @Override
            public void onLocationTimeout() { }
        });
    }

    @Override
    public void onConnectionSuspended(final int cause) { }

    @Override
    public int getToolbarHeight() {
        // Reports 0 until the toolbar has been laid out, as View.getHeight does.
        return binding.toolbarProfile.getHeight();
    }

    public List<BaseProfilePagerFragment> getProfileFragments() {
        // Returns the live list, not a copy.
        return profileFragments;
    }

    public ProfileFragmentBinding getBinding() {
        return binding;
    }

}
