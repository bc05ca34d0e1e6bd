// Stand-in for the app's own servers (news API, account API, info pages) and, on a TLS port of its
// own, for Branch's link API (BranchLinks), written for this project. Plain JDK HttpServer + Gson;
// binds 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

    static final int CATEGORY_VIDEO = 100, CATEGORY_BREAKING = 200, ALL_TRUSTED = 101, ALL_UNTRUSTED = 102;
    /** Category codes of the app's ApiMappings; 0, 101 and 102 mean every category. */
    private static final List<Integer> CATEGORIES =
            Arrays.asList(0, 2, 3, 4, 5, 6, 7, 8, 20, 100, 101, 102, 200, 1000, 1001, 1002, 1003);
    private static final List<String> LANGUAGES = Arrays.asList("EN", "ES", "ZH", "RU", "SV");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final ArticleStore store;
    private final AuthService auth = new AuthService();
    private final BranchLinks branch = new BranchLinks();
    private volatile boolean verbose;

    private StubServer(int port) throws IOException, GeneralSecurityException {
        store = ArticleStore.load(Instant.now());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/V3/", guarded(this::data));
        http.createContext("/auth/", guarded(this::account));
        http.createContext("/info/", guarded(this::info));
        HttpHandler none = guarded(ex -> { throw new AuthService.Failure(404, "No such path"); });
        http.createContext("/", none);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(BranchLinks.serverTls()));
        https.setExecutor(pool);
        https.createContext("/branch/", guarded(this::branch));
        https.createContext("/", none);
    }

    /** Starts on the given port (0 = any free port) on 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            server.https.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String dataBaseUrl() { return "http://127.0.0.1:" + port() + "/V3/"; }
    public String authBaseUrl() { return "http://127.0.0.1:" + port() + "/auth/"; }
    public String infoBaseUrl() { return "http://127.0.0.1:" + port() + "/info/"; }
    /** Branch's API and the links it makes, over TLS on a port of their own. */
    public String branchBaseUrl() { return "https://127.0.0.1:" + https.getAddress().getPort() + "/branch/"; }

    /** Sockets for a client of the TLS port that trust its certificate. */
    public SSLSocketFactory trustingSocketFactory() {
        try {
            return BranchLinks.clientTls().getSocketFactory();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Stub server with " + server.store.size() + " articles");
        System.out.println("data: " + server.dataBaseUrl());
        System.out.println("auth: " + server.authBaseUrl());
        System.out.println("info: " + server.infoBaseUrl());
        System.out.println("branch: " + server.branchBaseUrl());
    }

    // ---- data API: /V3/...

    private void data(HttpExchange ex) throws IOException, AuthService.Failure {
        String path = ex.getRequestURI().getPath().substring("/V3/".length());
        requireMethod(ex, "GET");
        Map<String, String> q = decode(ex.getRequestURI().getRawQuery());
        if (path.equals("GetBreakingNews")) {
            sendJson(ex, 200, summaries(store.list(language(q), region(q), CATEGORY_BREAKING, "all", before(q))));
        } else if (path.equals("GetCategoryNews")) {
            int category = category(q);
            String filter = q.containsKey("filter") ? q.get("filter").toLowerCase(Locale.ROOT) : "all";
            if (!Arrays.asList("all", "trusted", "untrusted").contains(filter)) fail(400, "Unknown filter: " + filter);
            if (category == ALL_TRUSTED || category == ALL_UNTRUSTED) {
                String implied = category == ALL_TRUSTED ? "trusted" : "untrusted";
                if (!filter.equals("all") && !filter.equals(implied)) fail(400, "Category " + category + " takes filter " + implied);
                filter = implied;
            }
            Integer only = category == 0 || category == ALL_TRUSTED || category == ALL_UNTRUSTED ? null : category;
            sendJson(ex, 200, summaries(store.list(language(q), region(q), only, filter, before(q))));
        } else if (path.equals("GetArticlesFromSearch")) {
            long page = number(q, "page", 0), size = number(q, "size", 25);
            if (page < 0 || page > 100000 || size < 1 || size > 100) fail(400, "page must be 0 to 100000 and size 1 to 100");
            List<ArticleStore.Article> found = store.search(language(q), region(q), required(q, "search"),
                    date(q, "startDate"), date(q, "endDate"));
            int from = (int) Math.min(page * size, found.size()), to = (int) Math.min(from + size, found.size());
            List<Object> result = new ArrayList<>();
            for (ArticleStore.Article a : found.subList(from, to)) result.add(ArticleStore.toJson(a, dataBaseUrl(), true));
            sendJson(ex, 200, Collections.singletonMap("result", result));
        } else if (path.startsWith("GetArticle/")) {
            sendJson(ex, 200, ArticleStore.toJson(article(path.substring("GetArticle/".length())), dataBaseUrl(), true));
        } else if (path.startsWith("page/")) {
            ArticleStore.Article a = article(path.substring("page/".length()));
            sendBytes(ex, 200, "text/html; charset=utf-8", Pages.article(a, dataBaseUrl() + "image/" + a.id + ".png"));
        } else if (path.startsWith("video/")) {
            ArticleStore.Article a = article(path.substring("video/".length()));
            if (!a.isVideo()) fail(404, "Article " + a.id + " has no video");
            sendBytes(ex, 200, "text/html; charset=utf-8", Pages.video(a));
        } else if (path.startsWith("image/") && path.endsWith(".png")) {
            byte[] png = Pages.image(article(path.substring("image/".length(), path.length() - 4)));
            sendBytes(ex, 200, "image/png", png);
        } else {
            fail(404, "No such endpoint: " + path);
        }
    }

    private List<Object> summaries(List<ArticleStore.Article> articles) {
        List<Object> out = new ArrayList<>();
        for (ArticleStore.Article a : articles) out.add(ArticleStore.toJson(a, dataBaseUrl(), false));
        return out;
    }

    private ArticleStore.Article article(String id) throws AuthService.Failure {
        ArticleStore.Article a = store.byId(id);
        if (a == null) fail(404, "No article with id " + id);
        return a;
    }

    private static String language(Map<String, String> q) throws AuthService.Failure {
        String lang = required(q, "language").toUpperCase(Locale.ROOT);
        if (!LANGUAGES.contains(lang)) fail(400, "Unknown language: " + lang);
        return lang;
    }

    /** "" (the app's World) and "World" mean every region; "US" means US only. */
    private static String region(Map<String, String> q) throws AuthService.Failure {
        String region = required(q, "region");
        if (region.isEmpty() || region.equalsIgnoreCase("World")) return "";
        if (region.equalsIgnoreCase("US")) return "US";
        throw new AuthService.Failure(400, "Unknown region: " + region);
    }

    private static int category(Map<String, String> q) throws AuthService.Failure {
        required(q, "category");
        long code = number(q, "category", -1);
        if (code != (int) code || !CATEGORIES.contains((int) code)) fail(400, "Unknown category: " + code);
        return (int) code;
    }

    /** The optional "_" parameter: only articles published before this epoch-ms time. */
    private static Long before(Map<String, String> q) throws AuthService.Failure {
        return q.containsKey("_") ? number(q, "_", null) : null;
    }

    private static LocalDate date(Map<String, String> q, String name) throws AuthService.Failure {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return null;
        try {
            return LocalDate.parse(v);
        } catch (DateTimeParseException e) {
            throw new AuthService.Failure(400, name + " must be yyyy-MM-dd");
        }
    }

    /** The named parameter as a number, or the default when it is absent. */
    private static long number(Map<String, String> q, String name, Object dflt) throws AuthService.Failure {
        String v = q.containsKey(name) ? q.get(name) : String.valueOf(dflt);
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new AuthService.Failure(400, name + " must be a number");
        }
    }

    // ---- account API: /auth/...

    private void account(HttpExchange ex) throws IOException, AuthService.Failure {
        String path = ex.getRequestURI().getPath().substring("/auth/".length());
        requireMethod(ex, "POST");
        Map<String, String> form = decode(readBody(ex));
        Map<String, Object> body = new HashMap<>();
        switch (path) {
            case "signup":
                // The app reads signup failures from a 200 body (JwtResponse: jwt or error).
                try {
                    String token = auth.signUp(form.get("username"), form.get("email"), form.get("password"));
                    body.put("jwt", Collections.singletonMap("token", token));
                } catch (AuthService.Failure f) {
                    body.put("error", f.getMessage());
                }
                sendJson(ex, 200, body);
                break;
            case "login":
                sendJson(ex, 200, Collections.singletonMap("token", auth.logIn(form.get("username"), form.get("password"))));
                break;
            case "setLike":
                AuthService.User user = auth.authorize(ex.getRequestHeaders().getFirst("Authorization"));
                String like = required(form, "like");
                if (!like.equals("1") && !like.equals("-1")) fail(400, "like must be 1 or -1");
                auth.setLike(user, article(required(form, "newsID")).id, Integer.parseInt(like));
                sendJson(ex, 200, Collections.singletonMap("Success", 1));
                break;
            case "emailReset":
                auth.reset(form.get("username"));
                sendJson(ex, 200, "ok");
                break;
            default:
                fail(404, "No such endpoint: " + path);
        }
    }

    // ---- info pages: /info/terms, /info/privacy, /info/faq

    private void info(HttpExchange ex) throws IOException, AuthService.Failure {
        requireMethod(ex, "GET");
        String html = Pages.info(ex.getRequestURI().getPath().substring("/info/".length()).replaceAll("\\.html$", ""));
        if (html == null) fail(404, "No such page");
        sendBytes(ex, 200, "text/html; charset=utf-8", html);
    }

    // ---- Branch's API: /branch/v1/url, /branch/v1/install, /branch/v1/open; a link: /branch/l/N

    private void branch(HttpExchange ex) throws IOException, AuthService.Failure {
        String path = ex.getRequestURI().getPath().substring("/branch/".length());
        // The SDK's CDN base points here too: it asks for a newer list of link formats to skip.
        if (path.startsWith("sdk/uriskiplist_")) fail(404, "No newer list");
        // Opening a link here answers with its data as JSON, where a real Branch link sends the
        // browser on to the app or a web page.
        if (path.startsWith("l/")) {
            requireMethod(ex, "GET");
            JsonObject data = branch.link(branchBaseUrl() + path);
            if (data == null) fail(404, "No such link");
            sendJson(ex, 200, data);
            return;
        }
        requireMethod(ex, "POST");
        JsonObject request = GSON.fromJson(readBody(ex), JsonObject.class);
        if (request == null) fail(400, "A JSON body is required");
        if (path.equals("v1/url")) {
            sendJson(ex, 200, Collections.singletonMap("url", branch.create(request, branchBaseUrl())));
        } else if (path.equals("v1/install") || path.equals("v1/open")) {
            sendJson(ex, 200, branch.session(request, path.equals("v1/install"), branchBaseUrl()));
        } else {
            fail(404, "No such endpoint: " + path);
        }
    }

    // ---- plumbing

    private interface Route { void handle(HttpExchange ex) throws IOException, AuthService.Failure; }

    /** Turns every failure into {"error": "..."} with its status. */
    private HttpHandler guarded(Route route) {
        return ex -> {
            try {
                route.handle(ex);
            } catch (AuthService.Failure f) {
                sendJson(ex, f.status, Collections.singletonMap("error", f.getMessage()));
            } catch (RuntimeException e) {
                sendJson(ex, 500, Collections.singletonMap("error", "Internal error: " + e));
            } finally {
                if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
                ex.close();
            }
        };
    }

    private static void fail(int status, String message) throws AuthService.Failure {
        throw new AuthService.Failure(status, message);
    }

    private static void requireMethod(HttpExchange ex, String method) throws AuthService.Failure {
        if (!ex.getRequestMethod().equalsIgnoreCase(method)) fail(405, "Use " + method);
    }

    private static String required(Map<String, String> params, String name) throws AuthService.Failure {
        String v = params.get(name);
        if (v == null) fail(400, "Missing parameter: " + name);
        return v;
    }

    /** Decodes a query string or a form-encoded body. */
    private static Map<String, String> decode(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, String text) throws IOException {
        sendBytes(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
