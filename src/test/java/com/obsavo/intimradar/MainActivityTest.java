/*
 * Drives the main activity's tab bar under Robolectric, first logged out and then logged in. start
 * resolves the app's launcher intent, checks that it targets MainActivity and builds the activity
 * from it. tap clicks a tab button and returns the first visible fragment held by the support
 * fragment manager. Logged out, the account tabs are expected to leave Discover on screen and
 * start the login screen. Logged in, the profile tab's fragment follows whether the account was
 * registered as a guest or a pro.
 */
package com.obsavo.intimradar;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.login.LoginActivity;
import com.obsavo.intimradar.ui.fragments.DiscoverFragment;
import com.obsavo.intimradar.ui.fragments.NotificationsFragment;
import com.obsavo.intimradar.ui.fragments.favourites.FavouritesHolderFragment;
import com.obsavo.intimradar.ui.fragments.map.MapFragment;
import com.obsavo.intimradar.ui.fragments.profile.guest.GuestAccountFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private MainActivity start() throws Exception {
        // The intent comes from the package manager's launcher lookup, so the assertion also
        // checks that the manifest makes MainActivity the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The condition holds at once, so this call contributes only what waitUntil itself does
        // before it returns.
        waitUntil(() -> true);
        return activity;
    }

    private Fragment tap(MainActivity activity, int tabId) throws Exception {
        activity.findViewById(tabId).performClick();
        waitUntil(() -> true);
        // Returns the first non-null visible fragment, or null if there is none. instanceof on
        // null is false, so a missing screen fails the caller's assertion.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsScreenAndTheAccountTabsAskToLogInWhenLoggedOut() throws Exception {
        MainActivity activity = start();
        assertTrue(tap(activity, R.id.radioButtonMap) instanceof MapFragment);
        assertTrue(tap(activity, R.id.radioButtonDiscover) instanceof DiscoverFragment);
        // Logged out, each of these tabs leaves the previous Discover screen visible and queues a
        // LoginActivity start. getNextStartedActivity consumes that start, so the next iteration
        // checks its own.
        for (int tab : new int[]{R.id.radioButtonProfile, R.id.radioButtonFavourites, R.id.radioButtonNotifications}) {
            assertTrue(tap(activity, tab) instanceof DiscoverFragment);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInTheProfileTabFollowsTheAccountType() throws Exception {
        logIn(register("register", newEmail(), "Guest", false));
        MainActivity activity = start();
        assertTrue(tap(activity, R.id.radioButtonProfile) instanceof GuestAccountFragment);
        assertTrue(tap(activity, R.id.radioButtonFavourites) instanceof FavouritesHolderFragment);
        assertTrue(tap(activity, R.id.radioButtonNotifications) instanceof NotificationsFragment);

        // After a second login, this time as a pro account, a new activity is started, and its
        // profile tab must show the pro profile instead of the guest one.
        logIn(register("pro/register", newEmail(), "Pro", false));
        assertTrue(tap(start(), R.id.radioButtonProfile) instanceof MyProfileFragment);
    }
}
