/*
 * Drives a pro user's own profile screen from the profile tab and checks each change on the server
 * through GET users/me. account registers and logs in a pro user, optionally marks the account
 * paid and keeps its token. openProfile builds MainActivity and keeps the MyProfileFragment. about
 * and header reach the profile's views, many of them through private binding fields read by
 * reflection. Pickers launched for a result are built by started from the recorded intent, and
 * returnResult feeds their result back; it relies on started having set pickerIntent first.
 */
package com.obsavo.intimradar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.SpokenLanguagesPickerActivity;
import com.obsavo.intimradar.activities.locationscreen.LocationScreenActivity;
import com.obsavo.intimradar.activities.myaccount.PaymentActivity;
import com.obsavo.intimradar.databinding.ProfileAboutFragmentBinding;
import com.obsavo.intimradar.databinding.ProfileMyActivationInfoHeaderBinding;
import com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText;
import com.obsavo.intimradar.ui.customviews.formfield.FormFieldToggle;
import com.obsavo.intimradar.ui.dialog.picker.DialogListAdapter;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.about.my.MyAboutFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own profile of a pro user, from the profile tab. */
public class OwnProfileJobsTest extends AppTest {

    /**
     * Session token of the account made by account; me and the enable calls use it.
     */
    private String token;
    private MainActivity activity;
    private MyProfileFragment profile;
    /**
     * Intent of the last activity started for a result. started sets it and returnResult reads it.
     */
    private Intent pickerIntent;

    /** A new pro user, logged in; paid for the given days unless none. */
    private void account(int paidDays) throws Exception {
        JsonNode authorized = register("pro/register", newEmail(), "Own Profile", false);
        token = authorized.get("sessionToken").asText();
        if (paidDays > 0) {
            // markPaid needs the user id, which is read from users/me with the new token.
            markPaid(me().get("id").asLong(), paidDays);
        }
        logIn(authorized);
    }

    private JsonNode me() throws Exception {
        return api("GET", "users/me", token, null);
    }

    /** The profile tab open and its user loaded. */
    private void openProfile() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        profile = openProfile(activity);
        // The onboarding welcome that a first profile load starts.
        shadowOf(activity).clearNextStartedActivities();
    }

    private MyAboutFragment about() {
        // The first of the profile's fragments is the about page.
        return (MyAboutFragment) profile.getProfileFragments().get(0);
    }

    private ProfileMyActivationInfoHeaderBinding header() {
        return profile.getBinding().headerMyProfile;
    }

    /** Taps the row of a picker list that shows the given text. */
    private static void pick(RecyclerView list, String text) {
        // Measured exactly at 720 by 100000 px and laid out at that size so that every row of the
        // picker gets a child view. A RecyclerView creates views only for rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row's binding exposes getDataProvider, called by reflection. The provider's
            // display text is compared with the wanted label.
            Object item = ReflectionHelpers.callInstanceMethod(android.databinding.DataBindingUtil.getBinding(row), "getDataProvider");
            if (text.equals(((DialogListAdapter.DataProvider) item).getData(row.getContext()))) {
                View checkBox = row.findViewById(R.id.checkBoxPickerRow);
                (checkBox != null ? checkBox : row).performClick();
                return;
            }
        }
        // No row with that text fails the test.
        throw new AssertionError("no row " + text);
    }

    /** Starts the activity the fragment asked for (a permission request may come first). */
    private <T extends Activity> T started(Class<T> type) {
        do {
            // Takes started-for-result intents one by one until one targets the wanted class.
            // Intents with no component, such as a permission request, are skipped. If the queue
            // runs out, the null result makes the .intent access throw.
            pickerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!type.getName().equals(pickerIntent.getComponent() == null ? null : pickerIntent.getComponent().getClassName()));
        // The picker is built from that same intent, so it receives the fragment's extras.
        return Robolectric.buildActivity(type, pickerIntent).setup().get();
    }

    /** Hands the picker's result back to the fragment that started it. */
    private void returnResult(Activity picker) {
        // receiveResult matches pickerIntent against the activity's pending requests to find the
        // request code, then delivers the picker's result code and data.
        shadowOf(activity).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theProfileShowsTheNameAndAnExpiredStatusForANewAccount() throws Exception {
        account(0);
        openProfile();
        assertEquals("Own Profile", profile.getBinding().title.getText().toString());
        // Without payment, the switch and the status text are INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, header().switchAccountOnOff.getVisibility());
        assertEquals(View.INVISIBLE, header().textViewProfileStatus.getVisibility());
    }

    @Test
    public void aPaidAccountShowsItsRemainingTimeAndOnlineStatus() throws Exception {
        account(3);
        openProfile();
        assertEquals(View.VISIBLE, header().switchAccountOnOff.getVisibility());
        // Three paid days, minus the seconds that pass before display, show as "2d 23h left": for
        // example, 71 h 59 min remaining shows as 2 days and 23 whole hours.
        assertEquals("2d 23h left", header().textViewProfileActivationInfoButtonRemainingTime.getText().toString());
        // The account is paid but never enabled, so it shows as offline.
        assertEquals(activity.getString(R.string.profileStatusOffline), header().textViewProfileStatus.getText().toString());
    }

    @Test
    public void aboutEditsReachTheServer() throws Exception {
        account(0);
        openProfile();
        ProfileAboutFragmentBinding about = about().getBinding();
        View toggle = ReflectionHelpers.getField(about, "textViewAboutEditToggle");
        // The first click puts the about page into editing; the click on the same toggle after the
        // text is typed ends editing.
        toggle.performClick();
        // Ticking a body art and picking a colour save at once; about me is saved when editing ends.
        ReflectionHelpers.<FormFieldToggle>getField(about, "formFieldTattoo").getCheckBox().performClick();
        // path returns a missing node for an absent field, and its text is empty, so the wait
        // keeps polling without a NullPointerException.
        waitUntil(() -> "TATTOO".equals(me().path("bodyArt").path(0).asText()));
        ReflectionHelpers.<View>getField(about, "formFieldEyeColor").performClick();
        pick((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewPickerList), activity.getString(R.string.eyeColorBlue));
        waitUntil(() -> "BLUE".equals(me().path("eyeColor").asText()));
        ReflectionHelpers.<EditText>getField(about, "editTextAboutMe").setText("Likes the sea");
        toggle.performClick();
        waitUntil(() -> "Likes the sea".equals(me().path("aboutMe").asText()));
        // The earlier body-art value must survive the later saves.
        assertEquals("TATTOO", me().path("bodyArt").path(0).asText());
    }

    @Test
    public void aHeightTypedTooLongKeepsTheLastNumber() throws Exception {
        account(0);
        openProfile();
        EditText height = ReflectionHelpers.<FormFieldEditText>getField(about().getBinding(), "formFieldHeight").getEditText();
        height.setText("170");
        // 17000000000 exceeds Integer.MAX_VALUE (2147483647), so the model must keep the 170 from
        // the previous text.
        height.setText("17000000000");
        assertEquals(Integer.valueOf(170), about().getBinding().getUser().getHeight().get());
    }

    @Test
    public void aPickedNationalityAndLanguagesAreSaved() throws Exception {
        account(0);
        openProfile();
        about().getBinding().formFieldNationality.performClick();
        // The country list dialog may appear only after loading, so the wait lasts until the
        // latest dialog is a showing AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog countries = ShadowDialog.getLatestDialog();
        pick((RecyclerView) countries.findViewById(R.id.recyclerViewPickerList), "Germany");
        waitUntil(() -> "DE".equals(me().path("originCountry").path("isoCode").asText()));

        about().getBinding().formFieldLanguages.performClick();
        // Languages are chosen in a separate activity started for a result, not in a dialog.
        SpokenLanguagesPickerActivity picker = started(SpokenLanguagesPickerActivity.class);
        RecyclerView languages = (RecyclerView) picker.findViewById(R.id.recyclerViewPickerList);
        waitUntil(() -> languages.getAdapter().getItemCount() > 0);
        pick(languages, "French");
        // The Menu.FIRST item confirms the choice; clickMenuItem returns true only when the item
        // was handled.
        assertTrue(shadowOf(picker).clickMenuItem(Menu.FIRST));
        returnResult(picker);
        waitUntil(() -> me().path("spokenLanguages").size() == 1);
        assertEquals("fr", me().path("spokenLanguages").get(0).path("isoCode").asText());
    }

    @Test
    public void aLocationPickedOnTheMapIsSaved() throws Exception {
        account(0);
        openProfile();
        ((View) ReflectionHelpers.getField(about().getBinding(), "viewMapClick")).performClick();
        LocationScreenActivity picker = started(LocationScreenActivity.class);
        // The picker's private googleMap field is set once its map is ready, and the search is
        // used only after that.
        waitUntil(() -> ReflectionHelpers.getField(picker, "googleMap") != null);

        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Ring 1, Vienna");
        address.setLatitude(48.2);
        address.setLongitude(16.37);
        AutoCompleteTextView search = (AutoCompleteTextView) picker.findViewById(R.id.autoCompleteTextViewSearch);
        shadowOf(ReflectionHelpers.<Geocoder>getField(search.getAdapter(), "geocoder")).setFromLocation(Collections.singletonList(address));
        search.requestFocus();
        search.setText("Ring");
        waitUntil(() -> search.getAdapter().getCount() == 1);
        search.getAdapter().getView(0, null, null).performClick();
        // The same Menu.FIRST item confirms the picked location.
        assertTrue(shadowOf(picker).clickMenuItem(Menu.FIRST));
        returnResult(picker);
        waitUntil(() -> me().hasNonNull("location"));
        assertEquals(48.2, me().get("location").get("latitude").asDouble(), 1e-6);
        assertEquals(16.37, me().get("location").get("longitude").asDouble(), 1e-6);
    }

    @Test
    public void theSwitchTurnedOffAndConfirmedDisablesTheAccount() throws Exception {
        account(5);
        // The account is enabled on the server before the screen opens, so the profile loads with
        // the switch on.
        api("PUT", "users/me/enable", token, "{\"enabled\":true}");
        openProfile();
        assertTrue(profile.getBinding().getUser().getEnabled().get());

        header().switchAccountOnOff.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must turn the model's flag off, and the server must then report the account
        // disabled.
        waitUntil(() -> !profile.getBinding().getUser().getEnabled().get());
        assertEquals(false, me().get("enabled").asBoolean());
    }

    @Test
    public void declinedTheSwitchGoesBackOnAndNothingIsSent() throws Exception {
        account(5);
        api("PUT", "users/me/enable", token, "{\"enabled\":true}");
        openProfile();
        header().switchAccountOnOff.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition holds at once, so this call contributes only what waitUntil itself does
        // before it returns.
        waitUntil(() -> true);
        // A negative answer keeps the account enabled, both locally and on the server.
        assertTrue(profile.getBinding().getUser().getEnabled().get());
        assertEquals(true, me().get("enabled").asBoolean());
        // Back on: a second tap asks again rather than going straight off.
        header().switchAccountOnOff.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void choosingASubscriptionLoadsThePaymentUrlInTheWebView() throws Exception {
        account(0);
        openProfile();
        header().relativeLayoutButtonActivationInfo.performClick();
        View oneWeek = ShadowDialog.getLatestDialog().findViewById(R.id.buttonOneWeek);
        // The one-week button is waited on until it has a click listener, and only then tapped.
        waitUntil(oneWeek::hasOnClickListeners);
        oneWeek.performClick();
        // The tap must start PaymentActivity.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());

        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webViewPayment);
        // The WebView's URL is loaded after setup, so the test waits for it. It must start with
        // the app's base_url.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(RuntimeEnvironment.getApplication().getString(R.string.base_url)));
        // The stand-in billing page takes no payment: the account stays expired.
        assertEquals(false, me().get("enabled").asBoolean());
    }
}
