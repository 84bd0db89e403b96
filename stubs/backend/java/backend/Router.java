// Stand-in for the company's backend, for runs and tests: maps a method and path to its handler.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Exact routes ("POST api/login/transportmanager") and prefix routes ("GET uploads/"). */
final class Router {

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    Router post(String path, Handler handler) {
        exact.put("POST " + normalise(path), handler);
        return this;
    }

    Router get(String path, Handler handler) {
        exact.put("GET " + normalise(path), handler);
        return this;
    }

    /** Every GET path that starts with prefix. */
    Router getUnder(String prefix, Handler handler) {
        prefixes.put("GET " + normalise(prefix) + "/", handler);
        return this;
    }

    Handler find(String method, String path) {
        Handler h = exact.get(method + " " + path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if ((method + " " + path).startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    static String normalise(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
