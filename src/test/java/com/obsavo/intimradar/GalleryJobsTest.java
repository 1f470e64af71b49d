/*
 * Exercises a pro user's own profile tab under Robolectric with native graphics. It covers
 * uploading and deleting gallery pictures, choosing the profile picture from the own gallery, and
 * posting and deleting comments, checking each both on screen and on the live server. Each test
 * calls account first, which sets token, then seeds the server with uploadPicture or api, then
 * calls openProfile, which sets activity and profile. gallery and comments read pages 1 and 2 of
 * that profile. Screens launched for a result are built by hand from the captured intent, and
 * their result is fed back with receiveResult.
 */
package com.obsavo.intimradar;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obsavo.intimradar.activities.GalleryPickerActivity;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.galleryviewer.GalleryViewPagerActivity;
import com.obsavo.intimradar.communication.user.response.comments.Comment;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.ProfileCommentsListItemBinding;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.BaseProfileRecyclerViewHeaderFooterAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.comments.BaseCommentsProfileFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.gallery.MyGalleryViewPagerFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own gallery and comments, from the profile tab of a pro user. Real JPEGs need native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobsTest extends AppTest {

    /**
     * Session token of the pro from account. uploadPicture, serverPictures and the api calls use
     * it, so account must run first.
     */
    private String token;
    /**
     * Set by openProfile, along with profile; both stay null until it has run.
     */
    private MainActivity activity;
    private MyProfileFragment profile;

    /** A pro user, logged in, who may use the camera and storage. */
    private void account() throws Exception {
        JsonNode authorized = register("pro/register", newEmail(), "Pro", false);
        token = authorized.get("sessionToken").asText();
        logIn(authorized);
        // Both permissions are granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The profile tab open and its user loaded. */
    private void openProfile() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delegates to the inherited overload that takes the activity and yields its
        // MyProfileFragment.
        profile = openProfile(activity);
    }

    private MyGalleryViewPagerFragment gallery() {
        // Page 1 of the profile's fragments is the gallery; the cast fails if that order changes.
        return (MyGalleryViewPagerFragment) profile.getProfileFragments().get(1);
    }

    private BaseCommentsProfileFragment comments() {
        // Page 2 is the comments page.
        return (BaseCommentsProfileFragment) profile.getProfileFragments().get(2);
    }

    /** The list laid out at a phone's size, so that each item has its view. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds rows only after a measure and layout pass. An exact 720 by 4000
        // gives the few items here room to get view holders, so findViewHolderForAdapterPosition
        // finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The items of a profile page's list, without its header, footer or upload tile. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(View list) {
        // The outer adapter adds the extra rows; the data comes from its inner base adapter. List
        // indexes here therefore start at the first real item, while adapter positions also count
        // the header.
        return (List<T>) ((BaseProfileRecyclerViewHeaderFooterAdapter) laidOut((RecyclerView) list).getAdapter())
                .getBaseAdapter().getData();
    }

    /** The view of the list item at the adapter position (0 is the page's header). */
    private static View row(View list, int adapterPosition) {
        // In the gallery, position 1 is the upload tile and 2 the newest picture. In the comments,
        // position 1 is the newest comment and 2 the next one.
        return laidOut((RecyclerView) list).findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private static byte[] jpeg(int color) {
        // A 40 by 30 bitmap of one colour. compress needs native graphics to produce real JPEG
        // bytes, and the assertion fails if it returns false.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        return out.toByteArray();
    }

    /** A picture uploaded straight to the server, for a test's setup. */
    private long uploadPicture(int color) throws Exception {
        // The boundary changes with each call, since it carries the current nanosecond time.
        String boundary = "b" + System.nanoTime();
        // Only the port is taken from the app's base_url resource; the host is fixed to loopback
        // and the path is built here.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:"
                + Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort()
                + "/intim-radar/api/users/me/images").openConnection();
        connection.setRequestMethod("POST");
        // The raw session token is the whole Authorization value.
        connection.setRequestProperty("Authorization", token);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Multipart layout: each boundary line starts with two dashes, the part headers end
            // with a blank line, and the closing boundary adds two more dashes. Header text is
            // written as ISO-8859-1 bytes.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"a.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(jpeg(color));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        // getInputStream throws an IOException on an error status, so a failed upload fails the
        // test; otherwise the reply's id is returned.
        try (InputStream in = connection.getInputStream()) {
            return new ObjectMapper().readTree(in).get("id").asLong();
        }
    }

    private JsonNode serverPictures() throws Exception {
        // One page of up to 50 pictures, enough for every test here; the array sits under "data".
        return api("GET", "users/me/images?size=50&page=0", token, null).get("data");
    }

    private static View findByText(View view, String text) {
        // contentEquals compares characters, so a styled CharSequence matches a plain String with
        // the same text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first in child order and returns the first match, or null when there is
        // none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anUploadedPictureComesFirstInTheGalleryAndOnTheServer() throws Exception {
        account();
        // One picture is on the server before the tab opens, so the grid starts with one item.
        uploadPicture(Color.BLUE);
        openProfile();
        View grid = gallery().getScrollTarget();
        waitUntil(() -> items(grid).size() == 1);

        // Adapter position 1 is the upload tile, just after the header.
        row(grid, 1).performClick();
        // The EasyImage chooser: answered from the camera, which wrote a small JPEG to its file.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser's first initial intent is the camera one; its EXTRA_OUTPUT names the file
        // the app will read the photo from.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The directory may not exist yet, and FileOutputStream does not create parent
        // directories.
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg(Color.RED));
        }
        // RESULT_OK with no data leaves the app to read the file it named itself.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        waitUntil(() -> items(grid).size() == 2);

        JsonNode onServer = serverPictures();
        assertEquals(2, onServer.size());
        // The newest server picture, at index 0, must be the first item in the grid.
        assertEquals(onServer.get(0).get("id").asLong(), (long) this.<Picture>items(grid).get(0).getId());
        // The upload dialog's percentage followed the bytes sent.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
    }

    @Test
    public void aPicturePickedFromTheOwnGalleryBecomesTheProfilePicture() throws Exception {
        account();
        // The green picture's id is what the profile picture must become.
        long picture = uploadPicture(Color.GREEN);
        openProfile();

        // The change-picture control is found by its visible string, so no view id is needed.
        findByText(profile.getView(), activity.getString(R.string.profileChangePicture)).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser's second initial intent opens the app's own gallery picker, which the test
        // builds directly from that intent.
        Intent ownGallery = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[1];
        GalleryPickerActivity picker = Robolectric.buildActivity(GalleryPickerActivity.class, ownGallery).setup().get();
        RecyclerView pictures = (RecyclerView) picker.findViewById(R.id.recyclerViewGalleryPicker);
        waitUntil(() -> laidOut(pictures).getAdapter().getItemCount() == 1);
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a picture finishes the picker at once with its result.
        assertTrue(picker.isFinishing());
        // The picker's result goes back to the main activity as the chooser's answer.
        shadowOf(activity).receiveResult(chooser, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitUntil(() -> profile.getBinding().getUser().getProfilePicture().get() != null);
        assertEquals(picture, (long) profile.getBinding().getUser().getProfilePicture().get().getId());
        // The server must hold the same profile picture as the screen.
        assertEquals(picture, api("GET", "users/me", token, null).get("profilePicture").get("id").asLong());
    }

    @Test
    public void deletingInTheViewerRemovesTheTileAndTheServersPicture() throws Exception {
        account();
        // Blue is uploaded first and red second, so red is the newest and sits at adapter position
        // 2; deleting it should leave blue.
        long kept = uploadPicture(Color.BLUE);
        uploadPicture(Color.RED);
        openProfile();
        View grid = gallery().getScrollTarget();
        waitUntil(() -> items(grid).size() == 2);

        row(grid, 2).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<GalleryViewPagerActivity> controller = Robolectric.buildActivity(GalleryViewPagerActivity.class, shown).setup();
        GalleryViewPagerActivity viewer = controller.get();
        // The Menu.FIRST item is the one that opens the popup holding the delete entry.
        assertTrue(shadowOf(viewer).clickMenuItem(Menu.FIRST));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.textViewPopupDeletePicture).performClick();
        waitUntil(viewer::isFinishing);
        // Gone before the profile resumes, as on a device: its pager shares the extra's list here, unparcelled.
        controller.pause().stop().destroy();
        shadowOf(activity).receiveResult(shown, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // The tiles are read straight after the result is delivered, with no wait, so the removal
        // must already be done.
        List<Picture> tiles = items(grid);
        assertEquals(1, tiles.size());
        assertEquals(kept, (long) tiles.get(0).getId());
        assertEquals(1, serverPictures().size());
        assertEquals(kept, serverPictures().get(0).get("id").asLong());
    }

    @Test
    public void aPostedCommentComesOnTopAndADeletedOneGoes() throws Exception {
        account();
        // The own id lets the test post a comment to its own profile through the API.
        long me = api("GET", "users/me", token, null).get("id").asLong();
        api("POST", "users/" + me + "/comments", token, "{\"text\":\"older\"}");
        openProfile();
        View list = comments().getScrollTarget();
        waitUntil(() -> items(list).size() == 1);

        ((EditText) comments().getView().findViewById(R.id.editTextProfileComments)).setText("newest");
        comments().getView().findViewById(R.id.textViewCommentsSend).performClick();
        waitUntil(() -> items(list).size() == 2);
        assertEquals("newest", this.<Comment>items(list).get(0).getText().get());

        // The older comment is the second row, after the page's header.
        ProfileCommentsListItemBinding older = DataBindingUtil.getBinding(row(list, 2));
        assertEquals("older", older.textViewCommentsText.getText().toString());
        // The Delete control, which is hidden on other users' profiles, is used here on the own
        // one.
        older.textViewCommentsDelete.performClick();
        waitUntil(() -> items(list).size() == 1);
        assertEquals("newest", this.<Comment>items(list).get(0).getText().get());
        // The server must also hold only the newest comment.
        JsonNode onServer = api("GET", "users/me/comments?size=50&page=0", token, null).get("data");
        assertEquals(1, onServer.size());
        assertEquals("newest", onServer.get(0).get("text").asText());
    }

    @Test
    public void theCommentsShowOnceAfterTheProfileTabIsShownAgain() throws Exception {
        account();
        long me = api("GET", "users/me", token, null).get("id").asLong();
        api("POST", "users/" + me + "/comments", token, "{\"text\":\"only\"}");
        openProfile();
        View list = comments().getScrollTarget();
        waitUntil(() -> items(list).size() == 1);

        // The bound user object is kept so the wait below can tell when a reload has replaced it.
        Object shown = profile.getBinding().getUser();
        // Leaving for the Discover tab and returning shows the profile tab again.
        activity.findViewById(R.id.radioButtonDiscover).performClick();
        activity.findViewById(R.id.radioButtonProfile).performClick();
        // The profile reloads its user; then any page request it starts has time to answer.
        waitUntil(() -> profile.getBinding().getUser() != shown);
        // A deadline one second ahead turns waitUntil into a timed pause.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // A count above one would mean the comments page was added to the list twice.
        assertEquals(1, items(list).size());
    }

    @Test
    public void theSendControlStaysDisabledForAnEmptyComment() throws Exception {
        account();
        openProfile();
        EditText input = comments().getView().findViewById(R.id.editTextProfileComments);
        View send = comments().getView().findViewById(R.id.textViewCommentsSend);
        waitUntil(() -> true);
        // With an empty input, the send control must start disabled.
        assertFalse(send.isEnabled());
        input.setText("x");
        // The enabled state is polled, not read at once, both when one character is typed and when
        // the input is cleared again.
        waitUntil(send::isEnabled);
        input.setText("");
        waitUntil(() -> !send.isEnabled());
    }
}
