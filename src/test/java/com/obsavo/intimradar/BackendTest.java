/*
 * Calls the app's networking layer directly, with no screens, against the replacement server that
 * AppTest starts. Each test takes the app's own objects from the RoboGuice injector and builds a
 * request through an endpoint or the authorization service. It passes a Reply as both success and
 * error listener, then runs the main looper until one of them has fired. The server state a test
 * starts from is made with AppTest's direct api and register calls, and logIn stores the session
 * in the app, so requests carry it just as they would in the running app.
 */
package com.obsavo.intimradar;

import android.app.Application;
import android.net.Uri;

import com.android.volley.Response;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Injector;
import com.obsavo.intimradar.communication.EndpointUrls;
import com.obsavo.intimradar.communication.ServerErrorCodes;
import com.obsavo.intimradar.communication.marker.MarkerEndpoint;
import com.obsavo.intimradar.communication.marker.query.MarkerParam;
import com.obsavo.intimradar.communication.marker.response.GetMarkersResponse;
import com.obsavo.intimradar.communication.reference.endpoint.ReferenceEndpoint;
import com.obsavo.intimradar.communication.reference.response.CountriesModel;
import com.obsavo.intimradar.communication.request.ErrorListener;
import com.obsavo.intimradar.communication.request.JacksonRequest;
import com.obsavo.intimradar.communication.request.RequestManager;
import com.obsavo.intimradar.communication.response.ErrorResponse;
import com.obsavo.intimradar.communication.user.CommentsPageQueryParam;
import com.obsavo.intimradar.communication.user.PicturesPageQueryParam;
import com.obsavo.intimradar.communication.user.auth.UserAuthorizationService;
import com.obsavo.intimradar.communication.user.endpoints.SearchEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.comments.CommentsEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.favourites.FavouritesEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.gallery.GalleryEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.payment.PaymentEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.user.UserEndpoint;
import com.obsavo.intimradar.communication.user.endpoints.validation.ValidationEndpoint;
import com.obsavo.intimradar.communication.user.query.DataByUserIdParam;
import com.obsavo.intimradar.communication.user.query.search.SearchUserParam;
import com.obsavo.intimradar.communication.user.response.AccountValidationResponse;
import com.obsavo.intimradar.communication.user.response.AuthorizedResponse;
import com.obsavo.intimradar.communication.user.response.ProfileUser;
import com.obsavo.intimradar.communication.user.response.comments.Comments;
import com.obsavo.intimradar.communication.user.response.payment.PaymentResponse;
import com.obsavo.intimradar.communication.user.response.payment.SubscriptionType;
import com.obsavo.intimradar.communication.user.response.pictures.Pictures;
import com.obsavo.intimradar.communication.user.response.search.UserSearchResponse;
import com.obsavo.intimradar.notifications.request.NotificationEndpoint;
import com.obsavo.intimradar.notifications.request.NotificationsParam;
import com.obsavo.intimradar.notifications.request.NotificationsResponse;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserLoginModel;
import com.obsavo.intimradar.ui.binding.bindingmodels.UserRegisterModel;
import com.obsavo.intimradar.ui.fragments.favourites.FavouritesPageParam;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import roboguice.RoboGuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BackendTest extends AppTest {

    /**
     * All four are taken afresh before each test; the injector is kept so tests can fetch further
     * endpoints.
     */
    private Application app;
    private Injector injector;
    private RequestManager requestManager;
    private UserAuthorizationService auth;

    /** The app's own objects, as its screens get them from the application's injector. */
    @Before
    public void inject() {
        app = RuntimeEnvironment.getApplication();
        // The injector the application built, so the objects come wired as the screens get them.
        injector = RoboGuice.getInjector(app);
        requestManager = injector.getInstance(RequestManager.class);
        auth = injector.getInstance(UserAuthorizationService.class);
    }

    /** What came back for one request: the parsed reply or the error the listener got. */
    private static class Reply<T> implements Response.Listener<T>, ErrorListener {
        /**
         * Whichever listener fires sets its field; done checks for either.
         */
        T response;
        ErrorResponse error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onErrorResponse(ErrorResponse error) {
            this.error = error;
        }

        boolean done() {
            return response != null || error != null;
        }
    }

    /**
     * Executes through the app's RequestManager, then idles the main looper until a reply arrives,
     * failing after ten seconds; the same reply is returned so callers can read its fields inline.
     */
    private <T> Reply<T> send(JacksonRequest<?, T> request, Reply<T> reply) throws Exception {
        requestManager.execute(request, false);
        waitUntil(reply::done);
        return reply;
    }

    /**
     * A register form filled as the screens fill it; its password matches the one AppTest's
     * register uses.
     */
    private UserRegisterModel account(String email, String name) {
        UserRegisterModel model = new UserRegisterModel();
        model.getEmail().set(email);
        model.getName().set(name);
        model.getDateOfBirth().set(1990, 1, 1);
        model.getPassword().set("secret1");
        return model;
    }

    /**
     * Logs in through the authorization service, whose login sets the session that the later
     * isLoggedIn checks read.
     */
    private Reply<AuthorizedResponse> logIn(String email, String password) throws Exception {
        UserLoginModel login = new UserLoginModel();
        login.getEmail().set(email);
        login.getPassword().set(password);
        Reply<AuthorizedResponse> reply = new Reply<>();
        return send(auth.getUserLoginRequest(login, reply, reply), reply);
    }

    @Test
    public void registerThenLogInAndReadTheCurrentUserAndAWrongPasswordShowsTheServerMessage() throws Exception {
        String email = newEmail();
        Reply<AuthorizedResponse> registered = new Reply<>();
        send(auth.getCreateGuestAccountRequest(account(email, "Guest"), registered, registered), registered);
        // No error means the guest account was created.
        assertNull(registered.error);
        // Clears the session the sign-up stored, so the wrong log-in below starts with nobody
        // logged in.
        auth.logOut();

        Reply<AuthorizedResponse> wrong = logIn(email, "not-the-password");
        // The error carries the server's own message, which getMessage returns.
        assertEquals("Wrong email or password", wrong.error.getMessage(app));
        assertFalse(auth.isLoggedIn());

        // The right password then logs in and stores the session that the user request below
        // carries.
        assertEquals(AuthorizedResponse.UserType.GUEST_USER, logIn(email, "secret1").response.getUserType());
        assertTrue(auth.isLoggedIn());
        Reply<ProfileUser> me = new Reply<>();
        send(injector.getInstance(UserEndpoint.class).getUserRequest(me, me), me);
        assertEquals("Guest", me.response.getName().get());
        assertEquals(email, me.response.getEmail().get());
    }

    @Test
    public void endpointUrlsFillPathAndQueryParameters() {
        // Path parameter 17 and a page of 50 items at page 2; the host comes from base_url.
        String url = injector.getInstance(EndpointUrls.class).buildUrlFor(GalleryEndpoint.Endpoints.USER_BY_ID_GET_IMAGES,
                new DataByUserIdParam(17L), new PicturesPageQueryParam(50, 2));
        Uri uri = Uri.parse(url);
        assertEquals(Uri.parse(app.getString(R.string.base_url)).getAuthority(), uri.getAuthority());
        assertEquals("/intim-radar/api/users/17/images", uri.getPath());
        assertEquals("50", uri.getQueryParameter("perPage"));
        assertEquals("2", uri.getQueryParameter("page"));
        // No query parameters are added beyond the two of the page query.
        assertEquals(2, uri.getQueryParameterNames().size());
    }

    /**
     * A second account on the same address gets the app's EMAIL_ALREADY_EXISTS. Logging out succeeds
     * even when the server no longer knows the session (the app forgets it only on success), and a
     * call with that stale session gets the server's message.
     */
    @Test
    public void errorRepliesCarryTheServerCodeAndMessageAndLogoutAlwaysSucceeds() throws Exception {
        String email = newEmail();
        // AppTest's static logIn with a guest created on the server, so the app holds a valid
        // session.
        logIn(register("register", email, "First", false));
        Reply<AuthorizedResponse> second = new Reply<>();
        // A pro sign-up through the app on the same address.
        send(auth.getCreateProAccountRequest(account(email, "Second"), second, second), second);
        assertEquals(ServerErrorCodes.EMAIL_ALREADY_EXISTS, second.error.getResponseError());

        UserEndpoint userEndpoint = injector.getInstance(UserEndpoint.class);
        for (int i = 0; i < 2; i++) {
            Reply<AuthorizedResponse> logout = new Reply<>();
            assertNull(send(userEndpoint.getUserLogoutRequest(logout, logout), logout).error);
        }
        Reply<ProfileUser> me = new Reply<>();
        // A further user request, made after both log-outs.
        send(userEndpoint.getUserRequest(me, me), me);
        assertEquals("Session expired, please log in again", me.error.getMessage(app));
        // The code falls back to UNKNOWN while the message is still the server's.
        assertEquals(ServerErrorCodes.UNKNOWN, me.error.getResponseError());
    }

    /** One request built by each Endpoint class, against a paid, online club with a place, a comment and a notification. */
    @Test
    public void eachEndpointClassGetsAnAnswer() throws Exception {
        // Created directly on the server as a club; its session drives the setup calls before the
        // app takes it over.
        JsonNode club = register("pro/register", newEmail(), "Club", true);
        String token = club.get("sessionToken").asText();
        long id = api("GET", "users/me", token, null).get("id").asLong();
        // Marks the club paid for 30 days through the server object's own method.
        markPaid(id, 30);
        // Sets the club online, gives it a named location at latitude 61.21 and longitude -149.9,
        // and posts one comment on it, so the checks below have data to find.
        api("PUT", "users/me/enable", token, "{\"enabled\":true}");
        api("PUT", "users/me", token, "{\"dateOfBirth\":0,\"location\":{\"latitude\":61.21,\"longitude\":-149.9,\"locationName\":\"Here\"}}");
        api("POST", "users/" + id + "/comments", token, "{\"text\":\"Nice\"}");
        // Only now does the app hold the session, so every request below carries it.
        logIn(club);

        // Insertion order is kept, so the first failure reported is the first failing endpoint in
        // the order sent.
        Map<String, Reply<?>> replies = new LinkedHashMap<>();
        Reply<ProfileUser> user = expect(replies, "User");
        // The requests are all queued without waiting in between, so they may complete in any
        // order.
        requestManager.execute(injector.getInstance(UserEndpoint.class).getUserByIdRequest(new DataByUserIdParam(id), user, user), false);
        Reply<Pictures> gallery = expect(replies, "Gallery");
        requestManager.execute(injector.getInstance(GalleryEndpoint.class).getMyImagesRequest(new PicturesPageQueryParam(50, 0), gallery, gallery), false);
        Reply<Comments> comments = expect(replies, "Comments");
        requestManager.execute(injector.getInstance(CommentsEndpoint.class).getMyCommentsRequest(new CommentsPageQueryParam(50, 0), comments, comments), false);
        Reply<UserSearchResponse> favourites = expect(replies, "Favourites");
        requestManager.execute(injector.getInstance(FavouritesEndpoint.class).getFavouritesRequest(new FavouritesPageParam(0), favourites, favourites), false);
        Reply<UserSearchResponse> search = expect(replies, "Search");
        // The search uses the club's stored coordinates, passed longitude first.
        requestManager.execute(injector.getInstance(SearchEndpoint.class).getClubsRequest(search, search, new SearchUserParam(50, 0, -149.9, 61.21, 10000)), false);
        Reply<GetMarkersResponse> markers = expect(replies, "Marker");
        // The marker query is centred a little south of the club, at 61.2, so the club must fall
        // within the radius rather than sit at the exact point.
        requestManager.execute(injector.getInstance(MarkerEndpoint.class).getMapMarkersRequest(markers, markers, new MarkerParam(50, 0, -149.9, 61.2, 5000)), false);
        Reply<PaymentResponse> payment = expect(replies, "Payment");
        requestManager.execute(injector.getInstance(PaymentEndpoint.class).getPaymentUrlRequest(SubscriptionType.ONE_WEEK, payment, payment), false);
        Reply<AccountValidationResponse> validation = expect(replies, "Validation");
        requestManager.execute(injector.getInstance(ValidationEndpoint.class).getAccountValidationRequest(validation, validation), false);
        Reply<CountriesModel> countries = expect(replies, "Reference");
        requestManager.execute(injector.getInstance(ReferenceEndpoint.class).getCountriesRequest(countries, countries), false);
        Reply<NotificationsResponse> notifications = expect(replies, "Notification");
        requestManager.execute(injector.getInstance(NotificationEndpoint.class).getNotificationRequest(notifications, notifications, new NotificationsParam(20, 0)), false);

        // Waits for every reply, success or error, before checking any, and fails after ten
        // seconds.
        waitUntil(() -> replies.values().stream().allMatch(Reply::done));
        for (Map.Entry<String, Reply<?>> reply : replies.entrySet()) {
            ErrorResponse error = reply.getValue().error;
            // The label names the endpoint and, on failure, the error's message as the app would
            // show it.
            assertNull(reply.getKey() + ": " + (error == null ? "" : error.getMessage(app)), error);
        }
        assertEquals("Here", user.response.getLocation().get().getLocationName());
        assertEquals("Nice", comments.response.getData().get(0).getText().get());
        // The club must appear among both the search results and the map markers, which depend on
        // the location and online state set above.
        assertTrue(search.response.getData().stream().anyMatch(found -> found.getId().get() == id));
        assertTrue(markers.response.getData().stream().anyMatch(found -> found.getId().get() == id));
        assertNotNull(payment.response.getPaymentUrl());
        assertNotNull(validation.response.getToken());
        assertEquals("DAYS_ADDED", notifications.response.getData().get(0).get("type").asText());
    }

    /**
     * Registers a new reply under its endpoint label before the request is sent, so the final
     * checks cover every request.
     */
    private static <T> Reply<T> expect(Map<String, Reply<?>> replies, String endpoint) {
        Reply<T> reply = new Reply<>();
        replies.put(endpoint, reply);
        return reply;
    }
}
