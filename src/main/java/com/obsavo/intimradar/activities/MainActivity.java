package com.obsavo.intimradar.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RadioGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.activities.login.LoginActivity;
import com.obsavo.intimradar.activities.login.SelfieScreenActivity;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.databinding.ActivityMainBinding;
import com.obsavo.intimradar.notifications.request.NotificationEndpoint;
import com.obsavo.intimradar.notifications.request.UnreadNotificationsCountResponseListener;
import com.obsavo.intimradar.services.LocalService;
import com.obsavo.intimradar.ui.fragments.favourites.FavouritesFragment;
import com.obsavo.intimradar.ui.fragments.tabcontroller.FragmentType;
import com.google.inject.Inject;

/**
 * The launcher: a tab bar over the profile, discover, map, favourites and notifications screens.
 * Each tab's fragment is added once and then shown or hidden. The tabs that need an account lead
 * to the log-in screen while nobody is logged in; logging in or out starts this activity anew.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        UnreadNotificationsCountResponseListener.OnUnreadNotificationsCheckedCallback {

    private static final String TAG = "MainActivity";
    private static final String EXTRA_CALLING_ACTIVITY = "calling_activity";
    // The request code FavouritesFragment opens a profile with, through this activity.
    private static final int REQ_FAVOURITES_PROFILE = 1;

    @Inject
    private NotificationEndpoint notificationEndpoint;
    @Inject
    private ValidationEndpoint validationEndpoint;
    @Inject
    private RequestManager requestManager;
    @Inject
    private UserAuthorizationService userAuthorizationService;
    private ActivityMainBinding binding;
    private Fragment shownFragment;
    private int shownTabId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.radioGroupTabBar.setOnCheckedChangeListener(this);

        boolean fromLogin = LoginActivity.class.toString().equals(getIntent().getStringExtra(EXTRA_CALLING_ACTIVITY));
        if (fromLogin && userAuthorizationService.shouldRequireSelfie()) {
            startActivity(new Intent(this, SelfieScreenActivity.class));
        }
        binding.radioGroupTabBar.check(fromLogin ? R.id.radioButtonProfile : R.id.radioButtonDiscover);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new Intent(this, LocalService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userAuthorizationService.isLoggedIn()) {
            UnreadNotificationsCountResponseListener listener = new UnreadNotificationsCountResponseListener(this);
            requestManager.execute(notificationEndpoint.getUnreadNotificationsCountRequest(listener, listener), false);
        } else {
            binding.setHasUnreadNotifications(false);
        }
    }

    @Override
    protected void onStop() {
        stopService(new Intent(this, LocalService.class));
        super.onStop();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == -1 || checkedId == shownTabId) {
            return;
        }
        FragmentType type = getFragmentType(checkedId);
        if (type == null) {
            // The tab needs an account: log in first and stay on the tab shown so far.
            startActivity(new Intent(this, LoginActivity.class));
            group.check(shownTabId);
            return;
        }
        shownTabId = checkedId;
        showTab(type);
    }

    private FragmentType getFragmentType(int tabId) {
        boolean loggedIn = userAuthorizationService.isLoggedIn();
        switch (tabId) {
            case R.id.radioButtonProfile:
                if (!loggedIn) {
                    return null;
                }
                return userAuthorizationService.getAccountType() == AuthorizedResponse.UserType.PRO_USER
                        ? FragmentType.PROFILE_PRO : FragmentType.PROFILE_GUEST;
            case R.id.radioButtonMap:
                return FragmentType.MAP;
            case R.id.radioButtonFavourites:
                return loggedIn ? FragmentType.FAVOURITES : null;
            case R.id.radioButtonNotifications:
                return loggedIn ? FragmentType.NOTIFICATIONS : null;
            default:
                return FragmentType.DISCOVER;
        }
    }

    private void showTab(FragmentType type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(type.getTag());
        if (shownFragment != null && shownFragment != fragment) {
            transaction.hide(shownFragment);
        }
        if (fragment == null) {
            fragment = type.getInstance();
            transaction.add(R.id.tabBarFragmentPlaceHolder, fragment, type.getTag());
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        shownFragment = fragment;
    }

    @Override
    public void onUnreadNotificationsChecked(int unreadNotificationsCount) {
        binding.setHasUnreadNotifications(unreadNotificationsCount > 0);
    }

    @Override
    public void onUnreadNotificationsCheckError(ErrorResponse errorResponse) {
        Log.e(TAG, errorResponse.getMessage(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The favourites list opens profiles from this activity, so their results come here.
        if (requestCode == REQ_FAVOURITES_PROFILE) {
            Fragment holder = getSupportFragmentManager().findFragmentByTag(FragmentType.FAVOURITES.getTag());
            if (holder != null) {
                Fragment favourites = holder.getChildFragmentManager().findFragmentByTag(FavouritesFragment.TAG);
                if (favourites != null) {
                    favourites.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
