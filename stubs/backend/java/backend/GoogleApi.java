// Stand-in for Google's Directions and Geocoding web services (maps.googleapis.com), which can't be had here:
// RetrofitClient sends their absolute URLs to the stand-in backend with path and query kept.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * GET maps/api/directions/json: a route through origin, waypoints and destination, straight from point to point
 * (one leg per pair, one step per leg). GET maps/api/geocode/json?latlng=: the nearest address the store knows
 * (vehicle positions, parking slots). Both want a key of the seed's "google_api_keys" (the app's google_maps_key)
 * or one a customer holds as customer_google_map_api_key.
 */
final class GoogleApi {

    /** Speed assumed for a leg's duration, metres per second (36 km/h). */
    private static final double SPEED = 10;

    private final Store store;

    GoogleApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.get("maps/api/directions/json", this::directions)
                .get("maps/api/geocode/json", this::geocode);
    }

    private Reply directions(Request req) {
        JsonObject denied = denied(req);
        if (denied != null) return Reply.json(denied);
        List<double[]> points = new ArrayList<>();
        // Only "lat,lng" text counts as a point here, unlike Google, which also takes addresses
        // and place names; any other origin, waypoint or destination is dropped.
        addPoint(points, req.query.get("origin"));
        String waypoints = req.query.get("waypoints");
        if (waypoints != null) {
            // An "optimize:" token is skipped and the waypoints keep their order, whereas Google
            // may reorder them and report waypoint_order.
            for (String w : waypoints.split("\\|")) if (!w.startsWith("optimize:")) addPoint(points, w);
        }
        addPoint(points, req.query.get("destination"));
        if (points.size() < 2) return Reply.json(status(points.isEmpty() ? "INVALID_REQUEST" : "ZERO_RESULTS"));
        JsonArray legs = new JsonArray();
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = points.get(i), b = points.get(i + 1);
            // Each leg is a straight great-circle line with one step and a duration at a fixed 10
            // m/s, while Google follows roads and gives many steps per leg.
            long metres = Math.round(metres(a, b));
            JsonObject step = new JsonObject();
            step.add("start_location", location(a));
            step.add("end_location", location(b));
            step.add("polyline", polyline(List.of(a, b)));
            step.add("distance", value(metres, metres + " m"));
            step.add("duration", value(Math.round(metres / SPEED), Math.round(metres / SPEED / 60) + " mins"));
            JsonObject leg = step.deepCopy();
            leg.remove("polyline");
            JsonArray steps = new JsonArray();
            steps.add(step);
            leg.add("steps", steps);
            legs.add(leg);
        }
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline(points));
        route.addProperty("summary", "");
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject o = status("OK");
        o.add("routes", routes);
        return Reply.json(o);
    }

    private Reply geocode(Request req) {
        JsonObject denied = denied(req);
        if (denied != null) return Reply.json(denied);
        double[] at = point(req.query.get("latlng"));
        if (at == null) return Reply.json(status("INVALID_REQUEST"));
        // Only the nearest address stored with a vehicle or parking slot is returned, however far
        // away, unlike Google, which resolves any point to its own addresses.
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject v : store.list("vehicles")) {
            JsonObject p = v.getAsJsonObject("position");
            double[] q = p == null ? null : point(Store.s(p, "latitude") + "," + Store.s(p, "longitude"));
            if (q != null && Store.s(p, "address") != null && metres(at, q) < bestDistance) {
                bestDistance = metres(at, q);
                best = Store.s(p, "address");
            }
        }
        for (JsonObject slot : store.list("parking_slots")) {
            double[] q = point(Store.s(slot, "stot_gps_lattitude") + "," + Store.s(slot, "slot_gps_longitude"));
            if (q != null && Store.s(slot, "slot_address") != null && metres(at, q) < bestDistance) {
                bestDistance = metres(at, q);
                best = Store.s(slot, "slot_address");
            }
        }
        JsonObject o = status(best == null ? "ZERO_RESULTS" : "OK");
        JsonArray results = new JsonArray();
        if (best != null) {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", best);
            JsonObject geometry = new JsonObject();
            geometry.add("location", location(at));
            result.add("geometry", geometry);
            results.add(result);
        }
        o.add("results", results);
        return Reply.json(o);
    }

    /** REQUEST_DENIED with an error_message when the key is missing or no customer holds it; else null. */
    private JsonObject denied(Request req) {
        // Keys are checked against the store's records, not against Google's.
        String key = req.query.get("key");
        if (key != null && (store.find("customers", "customer_google_map_api_key", key) != null
                || store.data.has("google_api_keys") && store.data.getAsJsonArray("google_api_keys").contains(new JsonPrimitive(key)))) {
            return null;
        }
        JsonObject o = status("REQUEST_DENIED");
        o.addProperty("error_message", "The provided API key is invalid.");
        return o;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static void addPoint(List<double[]> points, String text) {
        double[] p = point(text);
        if (p != null && (points.isEmpty() || !java.util.Arrays.equals(points.get(points.size() - 1), p))) points.add(p);
    }

    /** "lat,lng" -> {lat, lng}; null when it isn't one. */
    static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject value(long value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }

    /** {"points": Google's encoded polyline of the points}. */
    private static JsonObject polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(sb, lat - lastLat);
            encode(sb, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", sb.toString());
        return o;
    }

    private static void encode(StringBuilder sb, long delta) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
