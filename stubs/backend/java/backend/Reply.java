// Stand-in for the company's backend, for runs and tests: what a handler answers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Status, content type and bytes of an answer. */
final class Reply {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] data;

    private Reply(int status, String type, byte[] data) {
        this.status = status;
        this.type = type;
        this.data = data;
    }

    static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String type, byte[] data) {
        return new Reply(200, type, data);
    }

    static Reply status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("message", message);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** The usual answer body: {"result": ok, "message": message}; handlers add their own fields to it. */
    static JsonObject result(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        o.addProperty("message", message);
        return o;
    }

    /** Thrown by a handler (or by {@link Auth}) to answer 200 {"result": false, "message": ...}, as the app expects. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }
}
