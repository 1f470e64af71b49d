/*
 * Replacement server for the app's REST backend, for tests and local runs (the real backend is not
 * available). This file is the HTTP side: start/stop, routing, request parsing (query, JSON,
 * multipart) and replies. State and endpoint logic live in Backend.
 */
package replacementserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReplacementServer {

    static final ObjectMapper JSON = new ObjectMapper();
    static final String API = "/intim-radar/api/";
    static final String FILES = "/intim-radar/files/";
    static final String PAY = "/intim-radar/pay/";
    private static final int MAX_BODY = 25 * 1024 * 1024;
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final Backend backend = new Backend();
    private final List<Route> routes = new ArrayList<>();

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        defineRoutes();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see {@link #getPort()}). */
    public static ReplacementServer start(int port) {
        try {
            ReplacementServer server = new ReplacementServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only hook: extends the user's subscription by the given days, as a completed payment would. */
    public void markPaid(long userId, int days) {
        synchronized (backend) {
            backend.markPaid(userId, days);
        }
    }

    /** Test-only hook: the push registration object the user's device last sent (JSON), or null. */
    public String deviceId(long userId) {
        synchronized (backend) {
            return backend.deviceId(userId);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8089);
        ReplacementServer server = start(port);
        System.out.println("Replacement server listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void defineRoutes() {
        Backend b = backend;
        api("POST", "users/login", b::login);
        api("DELETE", "users/login", b::logout);
        api("POST", "users/password-reset", b::resetPassword);
        api("POST", "users/register", b::registerGuest);
        api("POST", "users/pro/register", b::registerPro);
        api("GET", "users/search", r -> b.search(r, Backend.Search.GIRLS));
        api("GET", "users/search/clubs", r -> b.search(r, Backend.Search.CLUBS));
        api("GET", "users/search/top", r -> b.search(r, Backend.Search.TOP));
        api("GET", "users/search/map", r -> b.search(r, Backend.Search.MAP));
        api("GET", "users/me", b::me);
        api("PUT", "users/me", b::updateMe);
        api("PUT", "users/me/name", b::updateName);
        api("PUT", "users/me/enable", b::setEnabled);
        api("GET", "users/me/images", b::myImages);
        api("POST", "users/me/images", b::uploadImage);
        api("DELETE", "users/me/images/{}", b::deleteImage);
        api("PUT", "users/me/images/{}/profile", b::setProfileImage);
        api("GET", "users/me/comments", b::myComments);
        api("DELETE", "users/comments/{}", b::deleteComment);
        api("GET", "users/me/favourites", b::favourites);
        api("POST", "users/favourites", b::toggleFavourite);
        api("GET", "users/me/payments/urls/{}", b::paymentUrl);
        api("GET", "users/me/validation", b::validationCode);
        api("POST", "users/me/validation/images", b::validationImage);
        api("GET", "users/me/notifications", b::notifications);
        api("GET", "users/me/notifications/unread", b::unreadCount);
        api("PUT", "users/me/notifications/unread", b::markAllRead);
        api("PUT", "users/me/notifications/android", b::setDeviceId);
        api("GET", "users/me/notifications/{}", b::notification);
        api("GET", "users/{}", b::userById);
        api("GET", "users/{}/images", b::userImages);
        api("GET", "users/{}/comments", b::userComments);
        api("POST", "users/{}/comments", b::postComment);
        api("GET", "reference/languages", r -> b.languages());
        api("GET", "reference/countries", r -> b.countries());
        routes.add(new Route("GET", FILES + "{}/{}", b::file));
        routes.add(new Route("GET", PAY + "{}", b::paymentPage));
    }

    private void api(String method, String path, Handler handler) {
        routes.add(new Route(method, API + path, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = dispatch(new Req(exchange, getPort()));
            } catch (ApiError e) {
                reply = Reply.json(e.status, errorBody(e.code, e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, errorBody(0, "Internal server error"));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException clientGone) {
            // The app cancels requests when its screens stop; nothing to do.
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            List<String> params = route.match(req.path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.params = params;
            Object out;
            synchronized (backend) {
                out = route.handler.handle(req);
            }
            return out instanceof Reply ? (Reply) out : Reply.json(200, (JsonNode) out);
        }
        if (pathKnown) throw new ApiError(405, "Method " + req.method + " not allowed on " + req.path);
        throw new ApiError(404, "Not found: " + req.path);
    }

    static ObjectNode errorBody(int code, String message) {
        ObjectNode body = JSON.createObjectNode();
        body.put("responseError", code);
        body.put("message", message);
        return body;
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The captured "{}" segments, or null when the path does not fit. */
        List<String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) return null;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].equals("{}")) params.add(parts[i]);
                else if (!segments[i].equals(parts[i])) return null;
            }
            return params;
        }
    }

    /** An error reply: HTTP status, the app's numeric error code (ServerErrorCodes) and a message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, String message) {
            this(status, 0, message);
        }

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonNode node) {
            try {
                return new Reply(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(node));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        /** The raw Authorization header (no scheme prefix), or null. */
        final String token;
        /** Scheme, host and port the client used, for absolute URLs in replies. */
        final String baseUrl;
        final String contentType;
        final byte[] body;
        List<String> params = Collections.emptyList();

        Req(HttpExchange exchange, int port) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath();
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth == null || auth.trim().isEmpty() || auth.trim().equals("null") ? null : auth.trim();
            String host = exchange.getRequestHeaders().getFirst("Host");
            baseUrl = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            body = readBody(exchange.getRequestBody());
        }

        String param(int index) {
            return params.get(index);
        }

        /** A numeric id from the path; anything else (e.g. a placeholder left in the URL) is 404. */
        long id(int index) {
            try {
                long id = Long.parseLong(params.get(index));
                if (id > 0) return id;
            } catch (NumberFormatException ignored) {
            }
            throw new ApiError(404, "Not found: " + params.get(index));
        }

        /** The body as JSON; an empty body is JSON null. */
        JsonNode json() {
            if (body.length == 0) return NullNode.getInstance();
            try {
                return JSON.readTree(body);
            } catch (IOException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }

        /** The bytes of the first multipart part with one of the given names. */
        byte[] part(String... names) {
            Map<String, byte[]> parts = multipart();
            for (String name : names) {
                if (parts.containsKey(name)) return parts.get(name);
            }
            throw new ApiError(400, "Multipart part '" + names[0] + "' is required");
        }

        private Map<String, byte[]> multipart() {
            String boundary = null;
            for (String piece : contentType.split(";")) {
                piece = piece.trim();
                if (piece.regionMatches(true, 0, "boundary=", 0, 9)) boundary = piece.substring(9).replace("\"", "");
            }
            if (!contentType.toLowerCase().startsWith("multipart/") || boundary == null || boundary.isEmpty()) {
                throw new ApiError(400, "Expected a multipart/form-data body");
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Map<String, byte[]> parts = new LinkedHashMap<>();
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, headerEnd, start);
                if (headersEnd < 0) break;
                int dataStart = headersEnd + headerEnd.length;
                int next = indexOf(body, nextDelimiter, dataStart);
                if (next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
                for (String header : headers.split("\r\n")) {
                    if (!header.toLowerCase().startsWith("content-disposition:")) continue;
                    Matcher name = PART_NAME.matcher(header);
                    if (name.find() && !parts.containsKey(name.group(1))) {
                        parts.put(name.group(1), Arrays.copyOfRange(body, dataStart, next));
                    }
                }
                pos = next + 2;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readBody(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (out.size() + n > MAX_BODY) throw new ApiError(413, "Request body too large");
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
            Map<String, String> query = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return query;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!query.containsKey(key)) query.put(key, value);
            }
            return query;
        }
    }
}
