// Stand-in for the part of Branch's link service API (api2.branch.io) that Branch's Android SDK
// 5.2.0 calls from this app, written for this project: v1/url makes a short link, a new address on
// this server kept in memory with the data it was made with; v1/install and v1/open start a session
// and answer with the data of the link that opened the app, or with none. The SDK takes only an
// https address, so this part is served over TLS with a key for 127.0.0.1 made by the JDK's keytool.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class BranchLinks {

    /** What the SDK sends for a value it doesn't have. */
    private static final String NONE = "bnc_no_value";
    /** The link properties that Branch gives back in a link's data with a "~" before them. */
    private static final String[] PROPERTIES = {"channel", "feature", "stage", "campaign", "alias", "tags", "type", "duration"};
    private static final String KEY_FILE = "stubserver.tlsKeyFile";
    private static final char[] PASSWORD = "stubserver".toCharArray();

    private final Map<String, JsonObject> links = new ConcurrentHashMap<>(); // address -> its data
    private final AtomicLong made = new AtomicLong(), sessions = new AtomicLong();

    /** v1/url: a new link under base with the request's "data" (the content's fields and metadata). */
    String create(JsonObject request, String base) {
        // The address is always a counter under base, even when the request gives an alias; Branch
        // itself makes an alias the link's path.
        String url = base + "l/" + made.incrementAndGet();
        JsonObject data = request.has("data") ? request.getAsJsonObject("data").deepCopy() : new JsonObject();
        for (String key : PROPERTIES) {
            JsonElement value = request.get(key);
            boolean empty = value == null || value.toString().equals("\"\"") || value.toString().equals("[]");
            if (!empty) data.add("~" + key, value);
        }
        data.addProperty("~referring_link", url);
        links.put(url, data);
        return url;
    }

    /** The data of a link this server made, or null. */
    JsonObject link(String url) {
        return url == null ? null : links.get(url.replaceAll("[?#].*", ""));
    }

    /**
     * v1/install, v1/open: a session for the app's identity (new tokens for one it doesn't have yet)
     * whose "data", a JSON string as the SDK reads it, is the data of the link in the request's
     * "android_app_link_url" (what the SDK sends for an https link that opened the app), with
     * "+clicked_branch_link" telling whether there was one.
     */
    Map<String, Object> session(JsonObject request, boolean install, String base) {
        JsonObject link = link(text(request, "android_app_link_url"));
        JsonObject data = link == null ? new JsonObject() : link.deepCopy();
        data.addProperty("+clicked_branch_link", link != null);
        data.addProperty("+is_first_session", install);
        if (link != null) data.addProperty("+match_guaranteed", true);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", String.valueOf(sessions.incrementAndGet()));
        answer.put("randomized_bundle_token", token(request, "randomized_bundle_token"));
        answer.put("randomized_device_token", token(request, "randomized_device_token"));
        answer.put("link", base); // the base of the SDK's long links
        answer.put("data", data.toString());
        return answer;
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && request.get(key).isJsonPrimitive() ? request.get(key).getAsString() : null;
    }

    private static String token(JsonObject request, String key) {
        String given = text(request, key);
        return given == null || given.isEmpty() || given.equals(NONE) ? UUID.randomUUID().toString() : given;
    }

    // ---- TLS

    /** The server's side: its key and certificate. */
    static SSLContext serverTls() throws IOException, GeneralSecurityException {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(key(), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    /** A client's side that trusts the server's certificate, as a device trusts a real server's. */
    static SSLContext clientTls() throws IOException, GeneralSecurityException {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("stub", key().getCertificate("stub"));
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        return tls;
    }

    /**
     * The key, made once per JVM and named by a system property, so that every server in it (one per
     * Robolectric sandbox) has the same certificate that clients trust.
     */
    private static synchronized KeyStore key() throws IOException, GeneralSecurityException {
        String file = System.getProperty(KEY_FILE);
        if (file == null) {
            Path path = Files.createTempDirectory("stubserver").resolve("tls.p12");
            path.getParent().toFile().deleteOnExit(); // deleted last, after the file
            path.toFile().deleteOnExit();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1",
                    "-validity", "7", "-storetype", "PKCS12", "-keystore", path.toString(), "-storepass", new String(PASSWORD))
                    .inheritIO().start();
            try {
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            System.setProperty(KEY_FILE, file = path.toString());
        }
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            key.load(in, PASSWORD);
        }
        return key;
    }
}
