/*
 * Replacement server for the app's REST backend, for tests and local runs (the real backend is not
 * available). This file holds the in-memory state, the endpoint logic and the JSON shapes the app
 * reads. Every call runs while the caller holds this object's lock (see ReplacementServer.dispatch).
 */
package replacementserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import replacementserver.ReplacementServer.ApiError;
import replacementserver.ReplacementServer.Reply;
import replacementserver.ReplacementServer.Req;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Backend {

    enum Search { GIRLS, CLUBS, TOP, MAP }

    private static final long DAY = 86_400_000L;
    private static final String GIRL = "GIRL", CLUB = "CLUB", GUEST = "GUEST";
    private static final List<String> EYE_COLORS =
            Arrays.asList("AMBER", "DARK", "BLUE", "BROWN", "GRAY", "GREEN", "HAZEL", "RED_AND_VIOLET");
    private static final List<String> HAIR_COLORS =
            Arrays.asList("BLOND", "BLACK", "BROWN", "AUBURN", "CHESTNUT", "RED", "GRAY", "WHITE");
    private static final List<String> BODY_ART = Arrays.asList("TATTOO", "PIERCING");
    private static final Map<String, Integer> SUBSCRIPTION_DAYS = new LinkedHashMap<>();

    static {
        SUBSCRIPTION_DAYS.put("ONE_WEEK", 7);
        SUBSCRIPTION_DAYS.put("ONE_MONTH", 30);
        SUBSCRIPTION_DAYS.put("THREE_MONTHS", 90);
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonNode countryList = loadList("/countries.json");
    private final JsonNode languageList = loadList("/languages.json");
    private final Map<String, String> countries = names(countryList, "country");
    private final Map<String, String> languages = names(languageList, "language");
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Long, Picture> pictures = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<Long, Notification> notifications = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private long lastUserId, lastPictureId, lastCommentId, lastNotificationId, lastValidationImageId;

    static final class User {
        final long id;
        final String role;
        String email, name, passwordHash;
        byte[] passwordSalt;
        long dateOfBirth;
        ObjectNode location;
        Integer height, weight;
        String aboutMe, phone, eyeColor, hairColor, originCountry;
        List<String> bodyArt = new ArrayList<>(), spokenLanguages = new ArrayList<>();
        boolean enabled, activated;
        Long activeUntil, topUntil, endingNotifiedFor;
        Picture profilePicture;
        JsonNode deviceId, preferredLanguage;
        String validationCode;
        byte[] validationImage;
        final Set<Long> favourites = new LinkedHashSet<>();

        User(long id, String role) {
            this.id = id;
            this.role = role;
        }
    }

    static final class Picture {
        long id, created;
        User owner;
        byte[] data, thumbnail;
        String state = "PENDING";
    }

    static final class Comment {
        long id, timeCreated;
        User profile, author;
        String text;
    }

    static final class Notification {
        long id, timeCreated;
        User to, initiator;
        String type;
        Object payload;
        String[] params;
        boolean read;
    }

    static final class Order {
        User user;
        String subscriptionType;
    }

    // ---------------------------------------------------------------- accounts

    JsonNode registerGuest(Req r) {
        return register(r.json(), GUEST);
    }

    JsonNode registerPro(Req r) {
        JsonNode body = r.json();
        return register(body, body.path("club").asBoolean(false) ? CLUB : GIRL);
    }

    private JsonNode register(JsonNode body, String role) {
        String email = text(body, "email");
        String name = text(body, "name");
        String password = body.path("password").asText("");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw bad("A valid email is required");
        if (name == null) throw bad("A name is required");
        if (password.isEmpty()) throw bad("A password is required");
        if (!body.hasNonNull("dateOfBirth")) throw bad("dateOfBirth is required");
        long dateOfBirth = date(body.get("dateOfBirth"));
        if (findByEmail(email) != null) throw new ApiError(409, 40001, "Email already registered");

        User user = new User(++lastUserId, role);
        user.email = email;
        user.name = name;
        user.passwordSalt = randomBytes(16);
        user.passwordHash = hash(password, user.passwordSalt);
        user.dateOfBirth = dateOfBirth;
        user.deviceId = object(body, "deviceId");
        user.preferredLanguage = object(body, "preferredLanguage");
        user.validationCode = validationCode();
        users.put(user.id, user);
        return authorized(user);
    }

    JsonNode login(Req r) {
        JsonNode body = r.json();
        User user = findByEmail(body.path("email").asText("").trim());
        String password = body.path("password").asText("");
        if (user == null || !MessageDigest.isEqual(hash(password, user.passwordSalt).getBytes(), user.passwordHash.getBytes())) {
            throw new ApiError(401, "Wrong email or password");
        }
        JsonNode deviceId = object(body, "deviceId");
        if (deviceId != null) user.deviceId = deviceId;
        return authorized(user);
    }

    JsonNode logout(Req r) {
        if (r.token != null) sessions.remove(r.token);
        return ReplacementServer.JSON.createObjectNode();
    }

    JsonNode resetPassword(Req r) {
        String email = text(r.json(), "email");
        if (email == null) throw bad("An email is required");
        User user = findByEmail(email);
        if (user == null) throw new ApiError(404, "No account with this email");
        // There is no mail service here; the request is only logged.
        System.out.println("[replacement server] password reset requested for user " + user.id);
        return ReplacementServer.JSON.createObjectNode();
    }

    JsonNode me(Req r) {
        User user = user(r);
        return profile(user, user, r.baseUrl);
    }

    JsonNode userById(Req r) {
        return profile(target(r), viewer(r), r.baseUrl);
    }

    /** Full replace of the editable profile fields; everything is checked before anything changes. */
    JsonNode updateMe(Req r) {
        User user = user(r);
        JsonNode body = r.json();
        if (!body.isObject()) throw bad("A profile object is required");

        ObjectNode location = null;
        JsonNode loc = body.get("location");
        if (loc != null && !loc.isNull()) {
            if (!loc.isObject() || !coordinate(loc.get("latitude"), 90) || !coordinate(loc.get("longitude"), 180)) {
                throw bad("location needs numeric latitude and longitude");
            }
            location = (ObjectNode) loc.deepCopy();
        }
        long dateOfBirth = body.hasNonNull("dateOfBirth") ? date(body.get("dateOfBirth")) : user.dateOfBirth;
        Integer height = measure(body, "height");
        Integer weight = measure(body, "weight");
        String aboutMe = optionalText(body, "aboutMe");
        String phone = optionalText(body, "phone");
        String eyeColor = choice(body, "eyeColor", EYE_COLORS);
        String hairColor = choice(body, "hairColor", HAIR_COLORS);
        String country = null;
        JsonNode origin = body.get("originCountry");
        if (origin != null && !origin.isNull()) {
            country = origin.path("isoCode").asText("").toUpperCase(Locale.ROOT);
            if (!countries.containsKey(country)) throw bad("Unknown country: " + country);
        }
        List<String> bodyArt = new ArrayList<>();
        for (JsonNode art : body.path("bodyArt")) {
            if (!BODY_ART.contains(art.asText())) throw bad("Unknown bodyArt: " + art.asText());
            if (!bodyArt.contains(art.asText())) bodyArt.add(art.asText());
        }
        List<String> spoken = new ArrayList<>();
        for (JsonNode language : body.path("spokenLanguages")) {
            String iso = (language.isTextual() ? language.asText() : language.path("isoCode").asText("")).toLowerCase(Locale.ROOT);
            if (!languages.containsKey(iso)) throw bad("Unknown language: " + iso);
            if (!spoken.contains(iso)) spoken.add(iso);
        }

        user.location = location;
        user.dateOfBirth = dateOfBirth;
        user.height = height;
        user.weight = weight;
        user.aboutMe = aboutMe;
        user.phone = phone;
        user.eyeColor = eyeColor;
        user.hairColor = hairColor;
        user.originCountry = country;
        user.bodyArt = bodyArt;
        user.spokenLanguages = spoken;
        return profile(user, user, r.baseUrl);
    }

    JsonNode updateName(Req r) {
        User user = user(r);
        String name = text(r.json(), "name");
        if (name == null) throw bad("A name is required");
        if (name.length() > 100) throw bad("The name is too long");
        user.name = name;
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("name", name);
        return reply;
    }

    JsonNode setEnabled(Req r) {
        User user = pro(user(r));
        boolean enabled = r.json().path("enabled").asBoolean(false);
        if (enabled && !active(user)) throw new ApiError(403, "An active subscription is needed to go online");
        user.enabled = enabled;
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("enabled", enabled(user));
        return reply;
    }

    // ---------------------------------------------------------------- pictures

    JsonNode myImages(Req r) {
        User user = user(r);
        return page(r, picturesOf(user, false), p -> picture(p, r.baseUrl));
    }

    JsonNode userImages(Req r) {
        User user = target(r);
        return page(r, picturesOf(user, true), p -> picture(p, r.baseUrl));
    }

    private List<Picture> picturesOf(User owner, boolean approvedOnly) {
        List<Picture> list = new ArrayList<>();
        for (Picture p : pictures.values()) {
            if (p.owner == owner && (!approvedOnly || p.state.equals("APRROVED"))) list.add(p);
        }
        Collections.reverse(list);
        return list;
    }

    /** Stores the upload as PENDING, then reviews it at once: a decodable image becomes APRROVED. */
    JsonNode uploadImage(Req r) {
        User user = pro(user(r));
        byte[] data = r.part("file", "image");
        BufferedImage image = decode(data);
        if (image == null) throw bad("The uploaded file is not an image");
        Picture picture = new Picture();
        picture.id = ++lastPictureId;
        picture.created = now();
        picture.owner = user;
        picture.data = data;
        picture.thumbnail = thumbnail(image, data);
        pictures.put(picture.id, picture);

        picture.state = "APRROVED";
        notify(user, "PICTURE_STATUS_UPDATED", null, picture, "true");
        for (User fan : users.values()) {
            if (fan.favourites.contains(user.id)) notify(fan, "NEW_PICTURE", user, picture);
        }
        return picture(picture, r.baseUrl);
    }

    JsonNode deleteImage(Req r) {
        User user = user(r);
        Picture picture = ownPicture(user, r.id(0));
        pictures.remove(picture.id);
        if (user.profilePicture == picture) user.profilePicture = null;
        return picture(picture, r.baseUrl);
    }

    JsonNode setProfileImage(Req r) {
        User user = pro(user(r));
        user.profilePicture = ownPicture(user, r.id(0));
        return profile(user, user, r.baseUrl);
    }

    private Picture ownPicture(User user, long id) {
        Picture picture = pictures.get(id);
        if (picture == null) throw new ApiError(404, "Unknown picture");
        if (picture.owner != user) throw new ApiError(403, "Not your picture");
        return picture;
    }

    /** GET /intim-radar/files/{id}/thumb.jpg or full.jpg: the stored bytes, no auth. */
    Reply file(Req r) {
        Picture picture = pictures.get(r.id(0));
        String variant = r.param(1);
        if (picture == null || !(variant.equals("thumb.jpg") || variant.equals("full.jpg"))) {
            throw new ApiError(404, "No such file");
        }
        byte[] data = variant.equals("thumb.jpg") ? picture.thumbnail : picture.data;
        return new Reply(200, imageType(data), data);
    }

    // ---------------------------------------------------------------- comments

    JsonNode myComments(Req r) {
        User user = user(r);
        return page(r, commentsOn(user), c -> comment(c, user, r.baseUrl));
    }

    JsonNode userComments(Req r) {
        User profile = target(r);
        User viewer = viewer(r);
        return page(r, commentsOn(profile), c -> comment(c, viewer, r.baseUrl));
    }

    private List<Comment> commentsOn(User profile) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.profile == profile) list.add(c);
        }
        Collections.reverse(list);
        return list;
    }

    JsonNode postComment(Req r) {
        User author = user(r);
        User profile = target(r);
        String text = text(r.json(), "text");
        if (text == null) throw bad("A comment text is required");
        if (text.length() > 2000) throw bad("The comment is too long");
        Comment comment = new Comment();
        comment.id = ++lastCommentId;
        comment.timeCreated = now();
        comment.profile = profile;
        comment.author = author;
        comment.text = text;
        comments.put(comment.id, comment);
        if (profile != author) notify(profile, "NEW_COMMENT", author, comment, text);
        return comment(comment, author, r.baseUrl);
    }

    JsonNode deleteComment(Req r) {
        User user = user(r);
        Comment comment = comments.get(r.id(0));
        if (comment == null) throw new ApiError(404, "Unknown comment");
        if (comment.author != user && comment.profile != user) throw new ApiError(403, "Not your comment");
        comments.remove(comment.id);
        return comment(comment, user, r.baseUrl);
    }

    // ---------------------------------------------------------------- favourites and search

    JsonNode favourites(Req r) {
        User user = user(r);
        List<User> list = new ArrayList<>();
        for (Long id : user.favourites) list.add(users.get(id));
        Collections.reverse(list);
        return page(r, list, u -> profile(u, user, r.baseUrl));
    }

    /** The app sends the same call to add and to remove, so this toggles. */
    JsonNode toggleFavourite(Req r) {
        User user = user(r);
        JsonNode body = r.json();
        Long id = null;
        for (String key : new String[]{"userId", "favouriteUserId", "id", "favouriteId"}) {
            JsonNode value = body.get(key);
            if (value != null && (value.isIntegralNumber() || value.asText().matches("\\d+"))) {
                id = value.asLong();
                break;
            }
        }
        if (id == null) throw bad("userId is required");
        User favourite = users.get(id);
        if (favourite == null) throw new ApiError(404, "Unknown user");
        if (favourite == user) throw bad("You cannot favourite yourself");
        boolean added = !user.favourites.remove(id);
        if (added) user.favourites.add(id);
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("addedToFavourite", added);
        return reply;
    }

    /**
     * Online pro users (enabled, subscription running) of the requested kind. With a position
     * (longitude/latitude not both 0) only those within radius metres (radius 0 = no limit), nearest
     * first; without one, oldest account first. Map markers need a location.
     */
    JsonNode search(Req r, Search kind) {
        User viewer = viewer(r);
        double longitude = number(r, 0, "longitude", "lon", "lng");
        double latitude = number(r, 0, "latitude", "lat");
        double radius = number(r, 0, "radius", "distance", "maxDistance", "range");
        boolean positioned = longitude != 0 || latitude != 0;
        Map<User, Double> distances = new HashMap<>();
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (u.role.equals(GUEST) || !enabled(u)) continue;
            if (kind == Search.GIRLS && !u.role.equals(GIRL)) continue;
            if (kind == Search.CLUBS && !u.role.equals(CLUB)) continue;
            if (kind == Search.TOP && !top(u)) continue;
            if (u.location == null) {
                if (positioned || kind == Search.MAP) continue;
            } else if (positioned) {
                double d = distance(latitude, longitude,
                        u.location.get("latitude").asDouble(), u.location.get("longitude").asDouble());
                if (radius > 0 && d > radius) continue;
                distances.put(u, d);
            }
            found.add(u);
        }
        if (positioned) found.sort((a, b) -> Double.compare(distances.get(a), distances.get(b)));
        return page(r, found, u -> profile(u, viewer, r.baseUrl));
    }

    // ---------------------------------------------------------------- payment and validation

    JsonNode paymentUrl(Req r) {
        User user = pro(user(r));
        String type = r.param(0);
        if (!SUBSCRIPTION_DAYS.containsKey(type)) throw new ApiError(404, "Unknown subscription type: " + type);
        String token = randomToken();
        Order order = new Order();
        order.user = user;
        order.subscriptionType = type;
        orders.put(token, order);
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("paymentUrl", r.baseUrl + ReplacementServer.PAY + token);
        reply.put("subscriptionType", type);
        return reply;
    }

    /** The billing stand-in page. It shows the order but offers no way to pay: nobody is marked paid here. */
    Reply paymentPage(Req r) {
        Order order = orders.get(r.param(0));
        if (order == null) return Reply.html(404, "<!DOCTYPE html><html><body><p>Unknown payment link.</p></body></html>");
        return Reply.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>Subscription</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h2>Subscription " + order.subscriptionType
                + " (" + SUBSCRIPTION_DAYS.get(order.subscriptionType) + " days)</h2>"
                + "<p>Account: " + escapeHtml(order.user.name) + "</p>"
                + "<p>This server stands in for the billing provider. No payment can be made here and the"
                + " subscription stays as it is.</p></body></html>");
    }

    JsonNode validationCode(Req r) {
        User user = pro(user(r));
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("token", user.validationCode);
        return reply;
    }

    /** Keeps the selfie and approves the account when it is a readable image. */
    JsonNode validationImage(Req r) {
        User user = pro(user(r));
        byte[] data = r.part("file", "image");
        if (decode(data) == null) throw bad("The uploaded file is not an image");
        user.validationImage = data;
        if (!user.activated) {
            user.activated = true;
            notify(user, "ACCOUNT_APPROVED", null, null);
        }
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("id", ++lastValidationImageId);
        return reply;
    }

    /** Test hook behind ReplacementServer.markPaid. A purchase of 30 days or more also makes the user top. */
    void markPaid(long userId, int days) {
        User user = users.get(userId);
        if (user == null || user.role.equals(GUEST)) throw new IllegalArgumentException("No pro user with id " + userId);
        if (days <= 0) throw new IllegalArgumentException("days must be positive");
        long from = active(user) ? user.activeUntil : now();
        user.activeUntil = from + days * DAY;
        if (days >= 30) user.topUntil = user.activeUntil;
        notify(user, "DAYS_ADDED", null, null, String.valueOf(days));
    }

    // ---------------------------------------------------------------- reference data

    JsonNode languages() {
        return languageList;
    }

    JsonNode countries() {
        return countryList;
    }

    // ---------------------------------------------------------------- notifications

    JsonNode notifications(Req r) {
        User user = user(r);
        checkSubscriptionEnding(user);
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications.values()) {
            if (n.to == user) list.add(n);
        }
        Collections.reverse(list);
        return page(r, list, n -> notification(n, r.baseUrl));
    }

    JsonNode notification(Req r) {
        User user = user(r);
        Notification n = notifications.get(r.id(0));
        if (n == null || n.to != user) throw new ApiError(404, "Unknown notification");
        return notification(n, r.baseUrl);
    }

    JsonNode unreadCount(Req r) {
        User user = user(r);
        checkSubscriptionEnding(user);
        int unread = 0;
        for (Notification n : notifications.values()) {
            if (n.to == user && !n.read) unread++;
        }
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("numberOfUnReadNotifications", unread);
        return reply;
    }

    JsonNode markAllRead(Req r) {
        User user = user(r);
        for (Notification n : notifications.values()) {
            if (n.to == user) n.read = true;
        }
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("numberOfUnReadNotifications", 0);
        return reply;
    }

    /** Stores the push (FCM) registration object as sent and echoes it. */
    JsonNode setDeviceId(Req r) {
        User user = user(r);
        JsonNode body = r.json();
        if (!body.isObject() || body.size() == 0) throw bad("A device id object is required");
        user.deviceId = body;
        return body;
    }

    /** Test hook behind ReplacementServer.deviceId. */
    String deviceId(long userId) {
        JsonNode deviceId = users.get(userId).deviceId;
        return deviceId == null ? null : deviceId.toString();
    }

    private void notify(User to, String type, User initiator, Object payload, String... params) {
        Notification n = new Notification();
        n.id = ++lastNotificationId;
        n.timeCreated = now();
        n.to = to;
        n.type = type;
        n.initiator = initiator;
        n.payload = payload;
        n.params = params;
        notifications.put(n.id, n);
    }

    /** One SUBSCRIPTION_ENDING notification per subscription end, once less than 3 days are left. */
    private void checkSubscriptionEnding(User user) {
        if (active(user) && user.activeUntil - now() < 3 * DAY && !user.activeUntil.equals(user.endingNotifiedFor)) {
            user.endingNotifiedFor = user.activeUntil;
            notify(user, "SUBSCRIPTION_ENDING", null, null);
        }
    }

    // ---------------------------------------------------------------- JSON shapes

    /** A user with every BaseUser/ProfileUser property present (explicit nulls where unset). */
    private ObjectNode profile(User u, User viewer, String base) {
        ObjectNode n = ReplacementServer.JSON.createObjectNode();
        n.put("id", u.id);
        n.put("name", u.name);
        n.put("email", viewer == u ? u.email : null);
        n.put("club", u.role.equals(CLUB));
        n.put("favourite", viewer != null && viewer.favourites.contains(u.id));
        n.put("top", top(u));
        n.put("role", u.role);
        n.set("profilePicture", u.profilePicture == null ? null : picture(u.profilePicture, base));
        n.set("location", u.location == null ? null : u.location.deepCopy());
        n.put("dateOfBirth", u.dateOfBirth);
        n.put("activated", u.activated);
        n.put("enabled", enabled(u));
        n.put("activeUntil", u.activeUntil);
        n.put("height", u.height);
        n.put("weight", u.weight);
        n.put("aboutMe", u.aboutMe);
        n.put("phone", u.phone);
        n.put("eyeColor", u.eyeColor);
        n.put("hairColor", u.hairColor);
        if (u.originCountry == null) {
            n.putNull("originCountry");
        } else {
            ObjectNode country = n.putObject("originCountry");
            country.put("country", countries.get(u.originCountry));
            country.put("isoCode", u.originCountry);
        }
        ArrayNode bodyArt = n.putArray("bodyArt");
        for (String art : u.bodyArt) bodyArt.add(art);
        ArrayNode spoken = n.putArray("spokenLanguages");
        for (String iso : u.spokenLanguages) {
            ObjectNode language = spoken.addObject();
            language.put("language", languages.get(iso));
            language.put("isoCode", iso);
        }
        return n;
    }

    private ObjectNode picture(Picture p, String base) {
        ObjectNode n = ReplacementServer.JSON.createObjectNode();
        n.put("id", p.id);
        n.put("thumbnailUrl", base + ReplacementServer.FILES + p.id + "/thumb.jpg");
        n.put("hdpiUrl", base + ReplacementServer.FILES + p.id + "/full.jpg");
        n.put("state", p.state);
        return n;
    }

    private ObjectNode comment(Comment c, User viewer, String base) {
        ObjectNode n = ReplacementServer.JSON.createObjectNode();
        n.put("id", c.id);
        n.put("text", c.text);
        n.put("timeCreated", c.timeCreated);
        n.set("author", profile(c.author, viewer, base));
        return n;
    }

    /** alertId is the app's string resource name for the type; alertParams are its format arguments. */
    private ObjectNode notification(Notification note, String base) {
        ObjectNode n = ReplacementServer.JSON.createObjectNode();
        n.put("id", note.id);
        n.put("type", note.type);
        n.put("timeCreated", note.timeCreated);
        n.put("alertId", alertId(note.type));
        ArrayNode params = n.putArray("alertParams");
        for (String p : note.params) params.add(p);
        n.set("notificationInitiator", note.initiator == null ? null : profile(note.initiator, note.to, base));
        if (note.payload instanceof Comment) n.set("payload", comment((Comment) note.payload, note.to, base));
        else if (note.payload instanceof Picture) n.set("payload", picture((Picture) note.payload, base));
        else n.putNull("payload");
        n.put("read", note.read);
        return n;
    }

    private static String alertId(String type) {
        if (type.equals("SUBSCRIPTION_ENDING")) return "subscriptionEnding";
        StringBuilder id = new StringBuilder("notification");
        for (String word : type.split("_")) id.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        return id.toString();
    }

    /** {"data": [...], "totalPages": n} plus page, perPage, totalElements. Pages are 0-based. */
    private <T> ObjectNode page(Req r, List<T> items, Function<T, JsonNode> toJson) {
        int perPage = (int) number(r, 20, "perPage", "size", "pageSize", "per_page", "elementsPerPage", "limit");
        int page = (int) number(r, 0, "page");
        if (perPage <= 0) perPage = 20;
        perPage = Math.min(perPage, 200);
        if (page < 0) throw bad("page must not be negative");
        ObjectNode n = ReplacementServer.JSON.createObjectNode();
        ArrayNode data = n.putArray("data");
        for (int i = page * perPage; i < items.size() && i < (page + 1) * perPage; i++) {
            data.add(toJson.apply(items.get(i)));
        }
        int totalPages = (items.size() + perPage - 1) / perPage;
        // The app stops paging when the page it asked for equals totalPages, so never report fewer.
        n.put("totalPages", Math.max(totalPages, page));
        n.put("page", page);
        n.put("perPage", perPage);
        n.put("totalElements", items.size());
        return n;
    }

    // ---------------------------------------------------------------- helpers

    private User user(Req r) {
        if (r.token == null) throw new ApiError(401, "Not logged in");
        User user = sessions.get(r.token);
        if (user == null) throw new ApiError(401, "Session expired, please log in again");
        return user;
    }

    private User viewer(Req r) {
        return r.token == null ? null : sessions.get(r.token);
    }

    private static User pro(User user) {
        if (user.role.equals(GUEST)) throw new ApiError(403, "Only pro accounts can do this");
        return user;
    }

    private User target(Req r) {
        User user = users.get(r.id(0));
        if (user == null) throw new ApiError(404, "Unknown user");
        return user;
    }

    private User findByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    private JsonNode authorized(User user) {
        String token = randomToken();
        sessions.put(token, user);
        ObjectNode reply = ReplacementServer.JSON.createObjectNode();
        reply.put("sessionToken", token);
        reply.put("userType", user.role.equals(GUEST) ? "GUEST_USER" : "PRO_USER");
        return reply;
    }

    private boolean active(User u) {
        return u.activeUntil != null && u.activeUntil > now();
    }

    private boolean enabled(User u) {
        return u.enabled && active(u);
    }

    private boolean top(User u) {
        return u.topUntil != null && u.topUntil > now() && active(u);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    /** A non-blank trimmed string, or null. */
    private static String text(JsonNode body, String key) {
        JsonNode value = body.get(key);
        if (value == null || !value.isTextual() || value.asText().trim().isEmpty()) return null;
        return value.asText().trim();
    }

    private static String optionalText(JsonNode body, String key) {
        JsonNode value = body.get(key);
        if (value == null || value.isNull()) return null;
        if (!value.isTextual()) throw bad(key + " must be a string");
        if (value.asText().length() > 2000) throw bad(key + " is too long");
        return value.asText().isEmpty() ? null : value.asText();
    }

    private static JsonNode object(JsonNode body, String key) {
        JsonNode value = body.get(key);
        return value != null && value.isObject() ? value : null;
    }

    private static String choice(JsonNode body, String key, List<String> allowed) {
        JsonNode value = body.get(key);
        if (value == null || value.isNull()) return null;
        if (!allowed.contains(value.asText())) throw bad("Unknown " + key + ": " + value.asText());
        return value.asText();
    }

    /** Height or weight: null, or a positive whole number (0 means unset, as in the app). */
    private static Integer measure(JsonNode body, String key) {
        JsonNode value = body.get(key);
        if (value == null || value.isNull()) return null;
        if (!value.isIntegralNumber() || value.asLong() < 0 || value.asLong() > 1000) throw bad(key + " must be a positive whole number");
        return value.asInt() == 0 ? null : value.asInt();
    }

    /** Dates travel as epoch milliseconds. */
    private static long date(JsonNode value) {
        long millis;
        if (value.isIntegralNumber()) millis = value.asLong();
        else if (value.isTextual() && value.asText().matches("-?\\d+")) millis = Long.parseLong(value.asText());
        else throw bad("Dates are epoch milliseconds");
        if (millis > now()) throw bad("dateOfBirth must be in the past");
        return millis;
    }

    private static boolean coordinate(JsonNode value, double limit) {
        return value != null && value.isNumber() && Math.abs(value.asDouble()) <= limit;
    }

    private static double number(Req r, double fallback, String... keys) {
        for (String key : keys) {
            String value = r.query.get(key);
            if (value == null || value.isEmpty()) continue;
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw bad("Query parameter " + key + " must be a number");
            }
        }
        return fallback;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static BufferedImage decode(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    /** A JPEG at most 400 px on its longer side; the original bytes if encoding fails. */
    private static byte[] thumbnail(BufferedImage image, byte[] fallback) {
        double scale = Math.min(1.0, 400.0 / Math.max(image.getWidth(), image.getHeight()));
        BufferedImage thumb = new BufferedImage(Math.max(1, (int) Math.round(image.getWidth() * scale)),
                Math.max(1, (int) Math.round(image.getHeight() * scale)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = thumb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, thumb.getWidth(), thumb.getHeight(), Color.WHITE, null);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return ImageIO.write(thumb, "jpg", out) ? out.toByteArray() : fallback;
        } catch (IOException e) {
            return fallback;
        }
    }

    private static String imageType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) return "image/jpeg";
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "image/png";
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private String randomToken() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(24));
    }

    private String validationCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return code.toString();
    }

    private static String hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reference lists are plain data files at the classpath root (stubs/data). */
    private static JsonNode loadList(String resource) {
        try (InputStream in = Backend.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the classpath");
            return ReplacementServer.JSON.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    /** isoCode (upper case for countries, lower case for languages, as in the files) to name. */
    private static Map<String, String> names(JsonNode list, String nameField) {
        Map<String, String> names = new HashMap<>();
        for (JsonNode entry : list) names.put(entry.get("isoCode").asText(), entry.get(nameField).asText());
        return names;
    }
}
