/*
 * Drives the account screens end to end under Robolectric, tapping real views and following the
 * intents each activity starts, while the replacement server from AppTest answers the app's
 * requests. Helpers chain the screens: main() builds the main activity, profileTab() taps its
 * profile tab, and follow() or started() take the next intent a screen started and open the
 * matching activity after checking its class. Because getNextStartedActivity removes each intent
 * it returns, a test that lets a screen start something it does not check must take that intent
 * first, as tapSettings does with the welcome screen. Server state is prepared or read back
 * through AppTest's api, register and logIn, and the session the app holds is read through
 * token().
 */
package com.obsavo.intimradar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obsavo.intimradar.activities.ChooseAccountActivity;
import com.obsavo.intimradar.activities.MainActivity;
import com.obsavo.intimradar.activities.login.LoginActivity;
import com.obsavo.intimradar.activities.login.SelfieScreenActivity;
import com.obsavo.intimradar.activities.myaccount.MyAccountActivity;
import com.obsavo.intimradar.activities.myaccount.settings.AboutUsActivity;
import com.obsavo.intimradar.activities.myaccount.settings.SettingsActivity;
import com.obsavo.intimradar.activities.myaccount.settings.TermsAndConditionsActivity;
import com.obsavo.intimradar.activities.onboarding.OnBoardingActivity;
import com.obsavo.intimradar.activities.register.AbstractRegisterActivity;
import com.obsavo.intimradar.activities.register.RegisterGuestAccountActivity;
import com.obsavo.intimradar.activities.register.RegisterProAccountActivity;
import com.obsavo.intimradar.activities.register.RegisterTermsAndConditionsActivity;
import com.obsavo.intimradar.communication.user.auth.AuthorizationTokenManager;
import com.obsavo.intimradar.databinding.ProfileFragmentBinding;
import com.obsavo.intimradar.ui.customviews.formfield.FormFieldEditText;
import com.obsavo.intimradar.ui.fragments.profile.guest.GuestAccountFragment;
import com.obsavo.intimradar.ui.fragments.profile.nonfree.my.MyProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, log-in, selfie, onboarding, my account and settings, each reached from the main screen. */
public class AccountJobsTest extends AppTest {

    @Before
    public void grantLocation() {
        // Granted up front, so the location request of the discover tab starts no permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * A fresh manager over the application reads the stored session; the tests treat null as
     * nobody logged in and any value as logged in.
     */
    private static String token() {
        return new AuthorizationTokenManager(RuntimeEnvironment.getApplication()).getSessionToken();
    }

    /** The activity the given one started last, built and resumed as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // Takes the next pending intent and removes it; if the activity started nothing, open
        // throws a null pointer on it, so use this only right after a synchronous click and use
        // started when a server reply must come first.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Fails the test when the screen started another activity than expected, before anything
        // is built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts, resumes and shows the activity, so its views are laid out and
        // clickable.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The always-true condition idles the main looper exactly once, running what the activity
        // posted during setup without waiting for later server replies.
        waitUntil(() -> true);
        return activity;
    }

    /** Waits until the activity starts another one and returns its intent. */
    private static Intent started(Activity from) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Polls while the main looper delivers replies, and fails after ten seconds if no activity
        // was started.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Fragment profileTab(MainActivity main) throws Exception {
        // Tapping the radio button is how the main screen swaps tabs; the idle lets the fragment
        // transaction run before the lookup, which returns null if no fragment has the tag.
        main.findViewById(R.id.radioButtonProfile).performClick();
        waitUntil(() -> true);
        return main.getSupportFragmentManager().findFragmentByTag("profile-tab");
    }

    private static MainActivity main() throws Exception {
        // Built without an intent, as from the launcher, so each call reads whatever session is
        // stored at that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> true);
        return main;
    }

    /** The log-in screen, as the profile tab leads there while nobody is logged in. */
    private static LoginActivity loginScreen() throws Exception {
        MainActivity main = main();
        profileTab(main);
        // With a session stored, the profile tab shows a profile instead, as the log-in test below
        // expects, and follow would fail its class check.
        return follow(main, LoginActivity.class);
    }

    /**
     * pro chooses the pro button, so it must be paired with the pro form type or follow fails its
     * class check.
     */
    private static <T extends AbstractRegisterActivity> T signUpForm(Class<T> type, boolean pro) throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.textViewLoginSignUp).performClick();
        ChooseAccountActivity choose = follow(login, ChooseAccountActivity.class);
        choose.findViewById(pro ? R.id.buttonProAccount : R.id.buttonGuestAccount).performClick();
        return follow(choose, type);
    }

    /** Fills the form (the date through its picker's OK) and taps Register. */
    private static void register(AbstractRegisterActivity form, String email, String password, String confirm) {
        type(form, R.id.editTextRegisterEmail, email);
        type(form, R.id.editTextRegisterName, "Ann");
        type(form, R.id.editTextRegisterPassword, password);
        type(form, R.id.editTextRegisterPasswordConfirm, confirm);
        form.findViewById(R.id.textViewRegisterDateOfBirth).performClick();
        // show() only queues the dialog fragment's transaction, so it is run now; otherwise
        // findFragmentByTag returns null. Its OK then accepts whatever date the picker opened
        // with.
        form.getFragmentManager().executePendingTransactions();
        ((android.app.DialogFragment) form.getFragmentManager().findFragmentByTag("DatePicker")).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Register checks the fields locally first; with mismatched passwords it shows a dialog at
        // once, otherwise the request goes to the server and callers wait with started.
        form.findViewById(R.id.buttonRegister).performClick();
    }

    /**
     * Sets the text directly, with no key events; the view with that id must be an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the standard message view of an alert dialog; a dialog without one would throw here.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(Dialog dialog, int button) {
        // Support and framework alert dialogs share no type that has getButton, hence the two
        // casts; button is one of the DialogInterface.BUTTON_ constants.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void logInWithARegisteredAccountLandsOnTheMainScreenLoggedIn() throws Exception {
        // The account is created directly on the server, whose register uses the password secret1,
        // so only the log-in screen is under test.
        String email = newEmail();
        register("register", email, "Guest", false);
        LoginActivity login = loginScreen();
        type(login, R.id.editTextLoginEmail, email);
        type(login, R.id.editTextLoginPassword, "secret1");
        login.findViewById(R.id.buttonLogin).performClick();

        // The app starts the main screen only once the log-in reply arrives, so this waits for it.
        Intent intent = started(login);
        MainActivity main = open(MainActivity.class, intent);
        assertNotNull(token());
        // No tab is tapped: the main screen started after log-in is expected to open on the
        // profile tab, in its guest form.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("profile-tab") instanceof GuestAccountFragment);
    }

    @Test
    public void anEmptyFieldGivesTheAllFieldsDialog() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.editTextLoginEmail, newEmail());
        // Only the email is filled; the dialog is read without waiting, so it must appear before
        // any request is made.
        login.findViewById(R.id.buttonLogin).performClick();
        assertEquals(text(R.string.login_required_all), message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signUpAsGuestLandsOnTheGuestProfileTab() throws Exception {
        RegisterGuestAccountActivity form = signUpForm(RegisterGuestAccountActivity.class, false);
        String email = newEmail();
        // Matching passwords, so the form passes its checks and registers through the app.
        register(form, email, "secret1", "secret1");

        MainActivity main = open(MainActivity.class, started(form));
        // Logs in again directly on the server to read back the account type that the app created.
        assertEquals("GUEST_USER", api("POST", "users/login", null,
                "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").get("userType").asText());
        Fragment tab = profileTab(main);
        assertTrue(tab instanceof GuestAccountFragment);
        assertEquals(text(R.string.profileGuestToolbarTitle),
                ((TextView) tab.getView().findViewById(R.id.settingsToolbarTitle)).getText().toString());
        // A guest's profile tab is a root screen, so its toolbar has no back arrow.
        assertNull(((Toolbar) tab.getView().findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void signUpAsProClubShowsTheWelcomeOnceOnTheProfile() throws Exception {
        RegisterProAccountActivity form = signUpForm(RegisterProAccountActivity.class, true);
        register(form, newEmail(), "secret1", "secret1");
        // The positive answer in the dialog that follows Register leads to a club account;
        // selfieScreen uses the neutral answer instead.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        MainActivity main = open(MainActivity.class, started(form));
        assertTrue(api("GET", "users/me", token(), null).get("club").asBoolean());
        assertTrue(profileTab(main) instanceof MyProfileFragment);
        // The first profile load starts the welcome screen, carrying the name entered on the form.
        Intent welcome = started(main);
        assertEquals(OnBoardingActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("Ann", welcome.getStringExtra(OnBoardingActivity.EXTRA_NAME));
        Robolectric.buildActivity(OnBoardingActivity.class, welcome).setup();

        // A new main screen loads the profile again; once its user is bound, no second welcome may
        // have been started.
        main = main();
        ProfileFragmentBinding profile = DataBindingUtil.getBinding(profileTab(main).getView());
        // Waits for the profile reply to be bound, so the check below is not made before the
        // screen could have started anything.
        waitUntil(() -> profile.getUser() != null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Signs up a pro girl with the camera allowed, up to the selfie screen. */
    private SelfieScreenActivity selfieScreen() throws Exception {
        // Granted before the flow, so the selfie screen can start the camera without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RegisterProAccountActivity form = signUpForm(RegisterProAccountActivity.class, true);
        register(form, newEmail(), "secret1", "secret1");
        // The neutral answer takes the non-club pro path, which leads to the selfie screen.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        return open(SelfieScreenActivity.class, started(form));
    }

    /** Taps Done and hands back a small photo from the camera; returns the camera's intent. */
    private static Intent takeSelfie(SelfieScreenActivity selfie) throws Exception {
        selfie.findViewById(R.id.buttonSelfieScreenDone).performClick();
        // Done starts the camera capture, carrying the file URI that the photo must be written to.
        Intent camera = shadowOf(selfie).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 8 by 8 PNG with the JVM's ImageIO at that path, since no camera runs under
        // Robolectric.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(output.getPath()));
        // Delivers RESULT_OK with no data, like a camera that saved into EXTRA_OUTPUT, so the
        // screen reads the file itself.
        shadowOf(selfie).receiveResult(camera, Activity.RESULT_OK, null);
        return camera;
    }

    @Test
    public void signUpAsProGirlGoesThroughTheSelfieToTheMainScreen() throws Exception {
        SelfieScreenActivity selfie = selfieScreen();
        // The verification code the server issued for this account; the screen must show the same
        // one.
        String code = api("GET", "users/me/validation", token(), null).get("token").asText();
        TextView codeView = (TextView) selfie.findViewById(R.id.textViewSelfieVerificationCode);
        // Waits until the screen's own request for the code has finished and its result is
        // displayed.
        waitUntil(() -> code.equals(codeView.getText().toString()));

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takeSelfie(selfie).getAction());
        assertEquals(MainActivity.class.getName(), started(selfie).getComponent().getClassName());
        // The server marks the account activated once the selfie is uploaded.
        assertTrue(api("GET", "users/me", token(), null).get("activated").asBoolean());
    }

    @Test
    public void aFailedSelfieUploadShowsItsError() throws Exception {
        SelfieScreenActivity selfie = selfieScreen();
        TextView codeView = (TextView) selfie.findViewById(R.id.textViewSelfieVerificationCode);
        // Waits for the code first, so the session is ended only after the screen's first request
        // has succeeded.
        waitUntil(() -> codeView.length() > 0);
        api("DELETE", "users/login", token(), null); // the session ends on the server

        takeSelfie(selfie);
        // The upload error arrives as a support alert dialog carrying the server's message.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Session expired, please log in again", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void mismatchedPasswordsGiveTheirDialog() throws Exception {
        RegisterGuestAccountActivity form = signUpForm(RegisterGuestAccountActivity.class, false);
        form.findViewById(R.id.textViewRegisterOurTerms).performClick();
        // Also checks that the terms link opens its screen; the form is still used afterwards.
        follow(form, RegisterTermsAndConditionsActivity.class);
        // The confirmation differs by one character, so validation stops before any request.
        register(form, newEmail(), "secret1", "secret2");
        assertEquals(text(R.string.registerPasswordMatchError), message(ShadowDialog.getLatestDialog()));
        // No account was created and no session was stored.
        assertNull(token());
    }

    @Test
    public void resetPasswordShowsItsSuccessDialog() throws Exception {
        String email = newEmail();
        // The reset needs an existing account, so one is created on the server first.
        register("register", email, "Guest", false);
        LoginActivity login = loginScreen();
        type(login, R.id.editTextLoginEmail, email);
        login.findViewById(R.id.textViewLoginForgotPassword).performClick();
        // The dialog the forgot-password tap shows first, which must be confirmed before anything
        // is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        // Waits until the server reply replaces the confirmation with another dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals(text(R.string.passwordResetSuccessDialogMessage), message(ShadowDialog.getLatestDialog()));
    }

    /** My account, as a guest reaches it: the profile tab's first row. */
    private static MyAccountActivity myAccount() throws Exception {
        MainActivity main = main();
        // myAccountItem is the first row of the guest profile tab.
        profileTab(main).getView().findViewById(R.id.myAccountItem).performClick();
        return follow(main, MyAccountActivity.class);
    }

    @Test
    public void logOutLeavesNobodyLoggedIn() throws Exception {
        // Stores the session in the app directly, skipping the log-in screen.
        logIn(register("register", newEmail(), "Guest", false));
        // Kept to check afterwards that the server no longer accepts it.
        String session = token();
        MyAccountActivity account = myAccount();
        // The rows share the toolbar's parent, and child 3 is taken as the log-out row, so
        // reordering that layout breaks this test.
        ViewGroup rows = (ViewGroup) account.findViewById(R.id.toolbar).getParent();
        rows.getChildAt(3).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        Intent intent = started(account);
        assertNull(token());
        // The old session now gets back an error body with no id.
        assertFalse(api("GET", "users/me", session, null).has("id"));
        MainActivity main = open(MainActivity.class, intent);
        profileTab(main);
        // After log-out, the profile tab sends the user to log in again.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheNameReachesTheServer() throws Exception {
        logIn(register("register", newEmail(), "Guest", false));
        MyAccountActivity account = myAccount();
        // The form field wraps an EditText; the inner view is the one that takes text and editor
        // actions.
        EditText name = ((FormFieldEditText) account.findViewById(R.id.nameEditText)).getEditText();
        // Waits until the current name has loaded, so the loaded value cannot overwrite the new
        // one.
        waitUntil(() -> "Guest".equals(name.getText().toString()));
        name.setText("Gina");
        // The keyboard's Done action is what submits the change.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> "Gina".equals(api("GET", "users/me", token(), null).get("name").asText()));
    }

    /** Logs a new club in and taps the settings icon on her profile tab; returns the main screen. */
    private MainActivity tapSettings() throws Exception {
        // A club created on the server and logged in, so the profile tab shows a profile with a
        // settings icon.
        logIn(register("pro/register", newEmail(), "Club", true));
        MainActivity main = main();
        Fragment profile = profileTab(main);
        started(main); // the welcome of a first profile load
        profile.getView().findViewById(R.id.settingIcon).performClick();
        return main;
    }

    @Test
    public void theSettingsRowsOpenTheirScreens() throws Exception {
        SettingsActivity settings = follow(tapSettings(), SettingsActivity.class);

        settings.findViewById(R.id.myAccountItem).performClick();
        follow(settings, MyAccountActivity.class);
        settings.findViewById(R.id.notificationsItem).performClick();
        // The notifications row starts a system settings intent with the app's package under
        // app_package.
        Intent notifications = shadowOf(settings).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), notifications.getStringExtra("app_package"));
        settings.findViewById(R.id.contactAdminItem).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail to the admin is addressed to the address held in the string resources.
        assertEquals(text(R.string.settingsContactAdminEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        settings.findViewById(R.id.franchiseItem).performClick();
        follow(settings, AboutUsActivity.class);
        settings.findViewById(R.id.termsAndConditionsItem).performClick();
        follow(settings, TermsAndConditionsActivity.class);

        Toolbar toolbar = (Toolbar) settings.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The toolbar's navigation button is an ImageButton child; clicking it must finish the
        // settings screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theSettingsScreenRecreatedHoldsOneList() throws Exception {
        // Built from the settings intent that tapSettings left pending.
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(tapSettings()).getNextStartedActivity()).setup();
        // Recreation restores fragments on its own; the count checks that the list is not added a
        // second time on top.
        settings.recreate();
        assertEquals(1, ((ViewGroup) settings.get().findViewById(R.id.frameLayoutSettingsPlaceholder)).getChildCount());
    }
}
