// Stand-in for the company's backend, for runs and tests: the data, held in memory from the seed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The seed (/backend-seed.json) as JSON objects whose keys are the wire keys: lists such as "users", "customers",
 * "vehicles", "drivers". Each start builds a new Store, so every run begins from the seed. Handlers run one at a
 * time (the server has a single dispatch thread), so nothing here is locked.
 */
final class Store {

    final JsonObject data;
    /** api_key given at sign-in -> user_id. */
    final Map<String, String> sessions = new HashMap<>();
    /** Served files by path, e.g. "uploads/manager.png". */
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new SecureRandom();

    Store(InputStream seed) {
        try (InputStreamReader reader = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject(); // lenient: the seed's leading // comment is allowed
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Seed positions give "minutes_ago" so that states stay the same whenever the seed is loaded.
        long now = now().getEpochSecond();
        for (JsonObject v : list("vehicles")) {
            JsonObject p = v.getAsJsonObject("position");
            if (p != null && p.has("minutes_ago")) p.addProperty("fix_time", now - 60L * p.remove("minutes_ago").getAsLong());
        }
        JsonObject seedFiles = data.has("files") ? data.getAsJsonObject("files") : new JsonObject();
        seedFiles.entrySet().forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
    }

    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new IllegalStateException("/backend-seed.json is not on the class path");
        return new Store(in);
    }

    Instant now() {
        return Instant.now();
    }

    /** The objects of a top-level list; a missing list is created empty. */
    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) out.add(e.getAsJsonObject());
        return out;
    }

    void add(String name, JsonObject item) {
        array(name).add(item);
    }

    private JsonArray array(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** First object of list whose key, read as text, equals value; null if none. */
    JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(list)) if (value.equals(s(o, key))) return o;
        return null;
    }

    /** Objects of list belonging to a customer. */
    List<JsonObject> ofCustomer(String list, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(list)) if (customerId.equals(s(o, "customer_id"))) out.add(o);
        return out;
    }

    JsonObject customerOf(JsonObject owner) {
        return find("customers", "customer_id", s(owner, "customer_id"));
    }

    ZoneId zone(JsonObject customer) {
        String tz = customer == null ? null : s(customer, "timezone");
        try {
            return tz == null ? ZoneId.of("UTC") : ZoneId.of(tz);
        } catch (Exception e) {
            return ZoneId.of("UTC");
        }
    }

    /** One more than the largest key value in list (ids are numbers). */
    long nextId(String list, String key) {
        long max = 0;
        for (JsonObject o : list(list)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** A six-digit code not held by any pending account. */
    String newVerificationCode() {
        while (true) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            if (find("users", "verification_code", code) == null) return code;
        }
    }

    String newApiKey() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A field as text (numbers and booleans too); null when absent or JSON null. */
    static String s(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A stored path ("uploads/x.png") made absolute for the client; absolute URLs are kept. */
    static String url(String baseUrl, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + Router.normalise(path);
    }
}
