// Stand-in for the company's backend, for runs and tests: one incoming HTTP request with its body read into fields.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path, query and body of a request. JSON, form and multipart bodies all end up as fields in {@link #body}. */
final class Request {

    final String method;
    /** Path without the leading or trailing slash, e.g. "api/login/transportmanager". */
    final String path;
    final Map<String, String> query;
    /** The JSON object sent, or the text fields of a form or multipart body. */
    final JsonObject body;
    /** File parts of a multipart body, by field name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** "http://host:port/" as the client reached this server; absolute URLs in replies start with it. */
    final String baseUrl;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase();
        path = Router.normalise(exchange.getRequestURI().getPath());
        query = parseForm(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        body = new JsonObject();
        if (type.startsWith("multipart/")) {
            readMultipart(raw, exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8)).forEach(body::addProperty);
        } else if (raw.length > 0) {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) parsed.getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        }
    }

    /** A body field as text (numbers too); null when absent or JSON null. */
    String str(String key) {
        return Store.s(body, key);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Splits a multipart/form-data body; parts with a filename go to {@link #files}, the others to {@link #body}. */
    private void readMultipart(byte[] raw, String contentType) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps every byte to one char, so the split keeps binary parts intact.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = headers.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.toLowerCase().contains("filename=")) files.put(name, bytes);
            else body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
