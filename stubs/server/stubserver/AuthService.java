// Stand-in for the app's own account API, written for this project: users, likes and JWTs,
// kept in memory for as long as the server runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AuthService {

    /** A failed request: the HTTP status and the message for {"error": ...}. */
    static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    static final class User {
        final String id, name, email, password;
        final Map<String, Integer> likes = new HashMap<>(); // article id -> 1 or -1
        User(String id, String name, String email, String password) {
            this.id = id; this.name = name; this.email = email; this.password = password;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
    private static final String HEADER = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private final byte[] key = new byte[32];
    private final List<User> users = new ArrayList<>();

    AuthService() { new SecureRandom().nextBytes(key); }

    /** Signup: the same rules as the app's own form checks (user name 6-20 chars, e-mail with @, password 8+). */
    synchronized String signUp(String name, String email, String password) throws Failure {
        if (name == null || name.trim().isEmpty()) throw new Failure(400, "User name is required");
        if (email == null || email.trim().isEmpty()) throw new Failure(400, "E-mail is required");
        if (password == null || password.isEmpty()) throw new Failure(400, "Password is required");
        name = name.trim();
        email = email.trim();
        if (name.length() < 6 || name.length() > 20) throw new Failure(400, "User name must have 6 to 20 characters");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "E-mail address is not valid");
        if (password.length() < 8) throw new Failure(400, "Password must have at least 8 characters");
        if (find(name) != null) throw new Failure(409, "User name is already taken");
        if (find(email) != null) throw new Failure(409, "E-mail is already registered");
        User user = new User(String.valueOf(users.size() + 1), name, email, password);
        users.add(user);
        return tokenFor(user);
    }

    synchronized String logIn(String name, String password) throws Failure {
        if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Failure(400, "User name and password are required");
        }
        User user = find(name.trim());
        if (user == null || !user.password.equals(password)) throw new Failure(401, "Wrong user name or password");
        return tokenFor(user);
    }

    /** The user named by the Authorization header, checked against this run's signing key. */
    synchronized User authorize(String header) throws Failure {
        if (header == null || !header.startsWith("Bearer ")) throw new Failure(401, "Sign in required");
        String[] parts = header.substring(7).trim().split("\\.");
        if (parts.length != 3) throw new Failure(401, "Malformed token");
        byte[] expected = sign(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            throw new Failure(401, "Malformed token");
        }
        if (!MessageDigest.isEqual(expected, given)) throw new Failure(401, "Invalid token signature");
        JsonObject payload = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
        String id = payload.has("id") ? payload.get("id").getAsString() : "";
        for (User u : users) if (u.id.equals(id)) return u;
        throw new Failure(401, "Unknown user");
    }

    synchronized void setLike(User user, String articleId, int like) { user.likes.put(articleId, like); }

    /** Password reset by user name or e-mail: only checks that the account exists. */
    synchronized void reset(String nameOrEmail) throws Failure {
        if (nameOrEmail == null || nameOrEmail.trim().isEmpty()) throw new Failure(400, "User name or e-mail is required");
        if (find(nameOrEmail.trim()) == null) throw new Failure(404, "No account for " + nameOrEmail.trim());
    }

    private User find(String nameOrEmail) {
        String k = nameOrEmail.toLowerCase(Locale.ROOT);
        for (User u : users) {
            if (u.name.toLowerCase(Locale.ROOT).equals(k) || u.email.toLowerCase(Locale.ROOT).equals(k)) return u;
        }
        return null;
    }

    private String tokenFor(User user) {
        Map<String, String> payload = new LinkedHashMap<>();
        payload.put("id", user.id);
        payload.put("username", user.name);
        String body = HEADER + "." + B64.encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return body + "." + B64.encodeToString(sign(body));
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
