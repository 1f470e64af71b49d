/*
 * Drives the Discover, profile and Favourites screens under Robolectric against a live server. It
 * checks that the users the server lists reach the cards, and that taps on a card, the close
 * control, the heart, the comment box and the phone row act as they should. Server state is set up
 * first through the inherited register, api and markPaid helpers. The device location is faked
 * next, and only then is MainActivity built, so that it starts with both in place.
 * profileFromDiscover chains those steps with tapCard and openProfile, so most tests begin on an
 * opened profile of another user.
 */
package com.obsavo.intimradar;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.ProfileActivity;
import com.obsavo.intimradar.activities.login.LoginActivity;
import com.obsavo.intimradar.communication.user.response.BaseUser;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.ui.fragments.discover.tabfragments.adapter.DiscoverViewPagerAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.other.OthersProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverJobsTest extends AppTest {

    /**
     * One Jackson mapper, used by placedPro to build the request body for the profile update as a
     * JSON tree.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /** A paid, enabled pro user at the given place, so that the server lists it. */
    private static void placedPro(String name, boolean club, double latitude, double longitude, String phone) throws Exception {
        // Registering through the pro endpoint with the club flag decides whether the user later
        // shows on the girls page or the clubs page. The session token from the reply authorises
        // the calls that follow.
        String token = register("pro/register", newEmail(), name, club).get("sessionToken").asText();
        // The user's id comes from users/me with that token and is passed to markPaid before the
        // user is enabled.
        markPaid(api("GET", "users/me", token, null).get("id").asLong(), 7);
        api("PUT", "users/me/enable", token, "{\"enabled\":true}");
        // Phone and location go in one PUT. The location name is the user name plus " place", so
        // CardGirl is stored at "CardGirl place", which aCardOpensThatUsersProfile reads back.
        ObjectNode body = JSON.createObjectNode().put("phone", phone);
        body.putObject("location").put("latitude", latitude).put("longitude", longitude).put("locationName", name + " place");
        api("PUT", "users/me", token, body.toString());
    }

    /** The device stands at the given place with location permission granted. */
    private static void deviceAt(double latitude, double longitude) {
        // Permission is granted before the fix is set, so the app may read the location as soon as
        // MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager platform = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The LocationManager shadow returns this Location as the last known GPS fix; nothing in
        // these tests moves it afterwards.
        shadowOf(platform).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static MainActivity start() throws Exception {
        // setup runs the activity through create, start and resume, so the Discover page begins
        // loading here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An always-true condition makes waitUntil a settle step, not a wait for a particular
        // state.
        waitUntil(() -> true);
        return activity;
    }

    /** The grid of the Discover page at the given pager position, once it has cards. */
    private static RecyclerView discoverGrid(MainActivity activity, int page) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPagerDiscover);
        // The page is selected before its fragment's grid is read. Page 0 holds the girls and page
        // 1 the clubs in the tests below.
        pager.setCurrentItem(page);
        RecyclerView grid = ((DiscoverViewPagerAdapter) pager.getAdapter()).getItem(page).getBinding().recyclerViewAccountsGrid;
        // Returns only once at least one card is laid out, so this never hands back an empty grid.
        waitUntil(() -> grid.getChildCount() > 0);
        return grid;
    }

    /** The names on the cards, which read "name, age". */
    private static List<String> cardNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only laid-out children are read, so cards scrolled out of view are absent. A card
            // reading "NearGirl, 25" yields "NearGirl", and a text with no comma is kept whole.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.textViewRecyclerItemName)).getText().toString().split(",")[0]);
        }
        return names;
    }

    /** Taps the card of the named user; returns the intent it started. */
    private static Intent tapCard(MainActivity activity, RecyclerView grid, String name) {
        // The name must be among the visible cards. Its index in cardNames is also its child
        // index, because both walk the same children in order.
        grid.getChildAt(cardNames(grid).indexOf(name)).performClick();
        // getNextStartedActivity takes the intent out of the shadow's queue, so each started
        // activity is seen by one call only.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens the profile that the intent names and waits until the server's user is shown. */
    private static ProfileActivity openProfile(Intent intent, String name) throws Exception {
        // The profile is built from the tapped card's intent, as the system would start it, and
        // setup runs it to resumed.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TextView title = (TextView) profile.findViewById(R.id.title);
        // The title is matched by prefix, so any text after the name does not matter.
        waitUntil(() -> title.getText().toString().startsWith(name));
        return profile;
    }

    /** The user that the profile screen shows. */
    private static ProfileUser shownUser(ProfileActivity profile) {
        // The cast holds for profiles of other users, which is what every caller opens. The
        // binding's user is the one loaded for the screen.
        return ((OthersProfileFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayoutProfilePlaceholder)).getBinding().getUser();
    }

    /** A profile of a girl near the device, opened from her card on the Discover tab. */
    private ProfileActivity profileFromDiscover(String name, double latitude) throws Exception {
        // The pro stands 0.001 degrees north of the device at longitude 20. The phone is derived
        // from the latitude: 15.0 gives 150 and so "+43 1 555 0150", the number
        // thePhoneRowFiresADialIntentWithTheNumber expects.
        placedPro(name, false, latitude + 0.001, 20.0, "+43 1 555 0" + (int) (latitude * 10));
        // The device is placed after the server state is set, then MainActivity starts and reads
        // both.
        deviceAt(latitude, 20.0);
        MainActivity activity = start();
        return openProfile(tapCard(activity, discoverGrid(activity, 0), name), name);
    }

    @Test
    public void girlsAndClubsTabsListTheServersUsersNearestFirst() throws Exception {
        // From the device at 10.0, 20.0, NearGirl is about 1.1 km away, NearClub about 2.2 km and
        // FarGirl about 5.6 km. Order alone therefore decides the assertions.
        placedPro("FarGirl", false, 10.05, 20.0, "1");
        placedPro("NearGirl", false, 10.01, 20.0, "2");
        placedPro("NearClub", true, 10.02, 20.0, "3");
        deviceAt(10.0, 20.0);
        MainActivity activity = start();

        List<String> girls = cardNames(discoverGrid(activity, 0));
        // Checks relative order only, since the grid may hold other users as well. A missing
        // NearGirl gives an index of -1, which fails the first clause.
        assertTrue(girls.toString(), girls.indexOf("NearGirl") >= 0 && girls.indexOf("NearGirl") < girls.indexOf("FarGirl"));
        assertTrue(!girls.contains("NearClub"));
        // The club flag from registration puts NearClub on page 1 instead.
        assertTrue(cardNames(discoverGrid(activity, 1)).contains("NearClub"));
    }

    @Test
    public void aCardOpensThatUsersProfile() throws Exception {
        ProfileActivity profile = profileFromDiscover("CardGirl", 11.0);
        assertEquals("CardGirl", shownUser(profile).getName().get());
        assertEquals("CardGirl place", ((TextView) profile.findViewById(R.id.textViewProfileHomeAddress)).getText().toString());

        // a tap at the centre of the X closes the profile; the heart is not under it
        View close = profile.findViewById(R.id.imageViewProfileClose);
        // The X's window position plus half its size gives its centre. For a 48 by 48 view at 600,
        // 40, the tap lands at 624, 64.
        int[] at = new int[2];
        close.getLocationInWindow(at);
        float x = at[0] + close.getWidth() / 2f, y = at[1] + close.getHeight() / 2f;
        View window = profile.getWindow().getDecorView();
        // Sending the events to the decor view routes them through normal hit testing, so whatever
        // view is on top at that point gets the tap, unlike calling performClick on the X itself.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
        assertTrue(profile.isFinishing());
        // A null latest dialog means no view under the tap opened one.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCommentPostedOnAnotherProfileReachesTheServer() throws Exception {
        // Logging in before profileFromDiscover means both screens start with a session, so the
        // comment is sent as Commenter.
        logIn(register("register", newEmail(), "Commenter", false));
        ProfileActivity profile = profileFromDiscover("CommentedGirl", 12.0);
        EditText input = (EditText) profile.findViewById(R.id.editTextProfileComments);
        input.setText("Nice profile");
        profile.findViewById(R.id.textViewCommentsSend).performClick();
        // The id is read from the loaded user, so the server is asked for the comments of exactly
        // the shown profile.
        long id = shownUser(profile).getId().get();
        // Polls the profile's comments without a token until the posted text appears in the reply.
        waitUntil(() -> api("GET", "users/" + id + "/comments", null, null).toString().contains("Nice profile"));

        // the row shows author, time and text with no Delete on another user's profile
        RecyclerView comments = (RecyclerView) profile.findViewById(R.id.recyclerViewProfileComments);
        // Rows are looked up inside the comments list only, and the wait ends once a row has been
        // bound.
        waitUntil(() -> comments.findViewById(R.id.textViewCommentsAuthor) != null);
        View author = comments.findViewById(R.id.textViewCommentsAuthor);
        View time = comments.findViewById(R.id.textViewCommentsTime);
        assertEquals(View.GONE, comments.findViewById(R.id.textViewCommentsDelete).getVisibility());
        // A positive width, with a right edge at or before the time's left edge, means the author
        // is laid out before the time without overlapping it.
        assertTrue(author.getWidth() > 0 && author.getRight() <= time.getLeft());
        assertEquals("Commenter", ((TextView) author).getText().toString());
    }

    @Test
    public void loggedOutTheCommentInputAsksToLogIn() throws Exception {
        // No logIn here, so the profile opens without a session.
        ProfileActivity profile = profileFromDiscover("UncommentedGirl", 13.0);
        View input = profile.findViewById(R.id.editTextProfileComments);
        // Touches at 1, 1 in the input's own coordinates reach it directly, without hit testing
        // through the window.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the positive button must start LoginActivity from the profile.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHeartAddsAFavouriteThatShowsInTheFavouritesTabAndUnfavouritingDropsIt() throws Exception {
        logIn(register("register", newEmail(), "Fan", false));
        ProfileActivity profile = profileFromDiscover("LovedGirl", 14.0);
        // The heart is a checkbox. The wait ends when the user bound to the screen reports itself
        // as a favourite.
        profile.findViewById(R.id.checkBoxProfileFavourite).performClick();
        waitUntil(() -> shownUser(profile).getFavourite().get());

        // A fresh MainActivity reads the favourites after the change.
        MainActivity activity = start();
        activity.findViewById(R.id.radioButtonFavourites).performClick();
        waitUntil(() -> true);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.frameLayoutFavouritesFragmentHolder)
                .findViewById(R.id.recyclerViewAccountsGrid);
        // Exactly one card, because this fan has only LovedGirl as a favourite.
        waitUntil(() -> grid.getChildCount() == 1);

        tapCard(activity, grid, "LovedGirl");
        // The Favourites card starts the profile for a result, so its intent is taken from the
        // for-result queue and answered later with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        ProfileActivity again = openProfile(forResult.intent, "LovedGirl");
        again.findViewById(R.id.checkBoxProfileFavourite).performClick();
        waitUntil(() -> !shownUser(again).getFavourite().get());
        again.finish();
        // Handing back the profile's result code and intent is what the Favourites tab reacts to;
        // after it, the grid must drop to no cards.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        waitUntil(() -> grid.getChildCount() == 0);
    }

    /** Logs in a fan whose favourites are the given new pro users, the last named on top. */
    private static void fanOf(String... names) throws Exception {
        // The fan's own token adds the favourites before logIn, so the app starts with them
        // already on the server.
        JsonNode fan = register("register", newEmail(), "Fan", false);
        for (String name : names) {
            // Each favourite is a new pro with its own email, favourited by id using the fan's
            // token, so the last one added is the last favourited.
            String token = register("pro/register", newEmail(), name, false).get("sessionToken").asText();
            long id = api("GET", "users/me", token, null).get("id").asLong();
            api("POST", "users/favourites", fan.get("sessionToken").asText(), "{\"userId\":" + id + "}");
        }
        logIn(fan);
        // The device gets a location here as well, so MainActivity starts with permission and a
        // fix, as in the Discover tests.
        deviceAt(16.0, 20.0);
    }

    private static RecyclerView favouritesGrid(MainActivity activity) throws Exception {
        // The Favourites radio button switches the tab; the grid is then found inside that tab's
        // fragment holder.
        activity.findViewById(R.id.radioButtonFavourites).performClick();
        waitUntil(() -> true);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.frameLayoutFavouritesFragmentHolder)
                .findViewById(R.id.recyclerViewAccountsGrid);
        waitUntil(() -> grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void aFavouriteFurtherDownTheScrolledGridOpensItsProfile() throws Exception {
        // Eight favourites with the last on top put Fav8 at position 0 and Fav1 at position 7.
        fanOf("Fav1", "Fav2", "Fav3", "Fav4", "Fav5", "Fav6", "Fav7", "Fav8");
        MainActivity activity = start();
        RecyclerView grid = favouritesGrid(activity);
        // Scrolling to 7 brings Fav1 into the laid-out children and pushes Fav8 out. The tap then
        // checks that a row further down carries its own user.
        grid.scrollToPosition(7);
        waitUntil(() -> cardNames(grid).contains("Fav1") && !cardNames(grid).contains("Fav8"));
        Intent started = tapCard(activity, grid, "Fav1");
        // The started intent's "user" extra is a serialized BaseUser whose name must be Fav1.
        assertEquals("Fav1", ((BaseUser) started.getSerializableExtra("user")).getName().get());
    }

    @Test
    public void aRecreatedScreenKeepsOneFavouritesList() throws Exception {
        fanOf("KeptFav");
        // The controller is kept so that the same activity can be recreated.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        favouritesGrid(controller.get());
        // recreate tears the activity down and builds a new one from its saved state.
        controller.recreate();
        waitUntil(() -> true);
        ViewGroup holder = (ViewGroup) controller.get().findViewById(R.id.frameLayoutFavouritesFragmentHolder);
        // A second favourites view stacked into the holder would make this count two.
        assertEquals(1, holder.getChildCount());
    }

    @Test
    public void thePhoneRowFiresADialIntentWithTheNumber() throws Exception {
        ProfileActivity profile = profileFromDiscover("CalledGirl", 15.0);
        profile.findViewById(R.id.textViewProfileNumber).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is "tel:" followed by the number exactly as stored, spaces kept.
        assertEquals("tel:+43 1 555 0150", dial.getData().toString());
    }
}
