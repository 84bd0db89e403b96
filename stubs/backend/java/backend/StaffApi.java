// Stand-in for the company's backend, for runs and tests: transport managers, fleet managers, drivers and bus assistants.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List, add, view, update and delete of the customer's staff. Transport and fleet managers are users (seed list "users",
 * told apart by user_role); drivers and bus assistants are the seed lists "drivers" and "bus_assistants". Who may use
 * which list follows the Users screen: transport managers the customer only, fleet managers the customer and transport
 * managers, bus assistants only when the customer's settings_busassistant_role is "1", drivers everyone.
 */
final class StaffApi {

    /** One kind of staff: where it is stored, its id keys, its list row keys and the request/view fields it keeps. */
    private static final class Kind {
        final String list, idKey, requestId, role, noun;
        final String[] rowKeys;
        /** Request and view field name -> stored key. */
        final Map<String, String> fields = new LinkedHashMap<>();

        Kind(String list, String idKey, String requestId, String role, String noun, String prefix, String[] own, String[] rowKeys) {
            this.list = list;
            this.idKey = idKey;
            this.requestId = requestId;
            this.role = role;
            this.noun = noun;
            this.rowKeys = rowKeys;
            String[] common = {"first_name", "name", "last_name", "last_name", "email", "email", "contact_number", "mobile",
                    "profile_pic", "profile_pic", "nationality", "nationality", "gender", "gender", "address", "address",
                    "city", "city", "dob", "dob", "internal_no", "internal_no", "joining_date", "joining_date"};
            for (int i = 0; i < common.length; i += 2) fields.put(common[i], prefix + common[i + 1]);
            for (String f : own) fields.put(f, prefix + f);
        }
    }

    private static final Kind TRANSPORT_MANAGER = new Kind("users", "user_id", "tm_id", "transport-manager", "Transport manager",
            "user_", new String[0], new String[]{"user_name", "user_last_name", "user_mobile", "user_profile_pic", "user_email", "user_nationality"});
    private static final Kind FLEET_MANAGER = new Kind("users", "user_id", "fm_id", "fleet-manager", "Fleet manager",
            "user_", new String[]{"group_name"}, TRANSPORT_MANAGER.rowKeys);
    private static final Kind DRIVER = new Kind("drivers", "driver_id", "driver_id", null, "Driver", "driver_",
            new String[]{"license_number", "license_type", "license_issue_date", "license_expiry_date", "license_area", "mifarecard_id", "experience"},
            new String[]{"driver_id", "driver_name", "driver_last_name", "driver_mobile", "driver_email", "driver_profile_pic"});
    private static final Kind BUS_ASSISTANT = new Kind("bus_assistants", "helper_id", "vehicle_assistant_id", null, "Bus assistant", "helper_",
            new String[]{"mifarecard_id"},
            new String[]{"helper_id", "helper_name", "helper_last_name", "helper_mobile", "helper_email", "helper_nationality", "helper_profile_pic"});

    private final Store store;

    StaffApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/tm/transportmanager/list", r -> list(r, TRANSPORT_MANAGER))
                .post("api/transportmanager/add", r -> add(r, TRANSPORT_MANAGER))
                .post("api/tm/transportmanager/view", r -> view(r, TRANSPORT_MANAGER))
                .post("api/tm/transportmanager/update", r -> update(r, TRANSPORT_MANAGER))
                .post("api/tm/transportmanager/delete", r -> delete(r, TRANSPORT_MANAGER))
                .post("api/fleetmanager/list", r -> list(r, FLEET_MANAGER))
                .post("api/tm/fleetmanager/add", r -> add(r, FLEET_MANAGER))
                .post("api/tm/fleetmanager/view", r -> view(r, FLEET_MANAGER))
                .post("api/tm/fleetmanager/update", r -> update(r, FLEET_MANAGER))
                .post("api/tm/fleetmanager/delete", r -> delete(r, FLEET_MANAGER))
                .post("api/driver/list", r -> list(r, DRIVER))
                .post("api/tm/driver/add", r -> add(r, DRIVER))
                .post("api/driver/view", r -> view(r, DRIVER))
                .post("api/tm/driver/update", r -> update(r, DRIVER))
                .post("api/tm/driver/delete", r -> delete(r, DRIVER))
                .post("api/helper/list", r -> list(r, BUS_ASSISTANT))
                .post("api/tm/helper/add", r -> add(r, BUS_ASSISTANT))
                .post("api/helper/view", r -> view(r, BUS_ASSISTANT))
                .post("api/tm/helper/update", r -> update(r, BUS_ASSISTANT))
                .post("api/tm/helper/delete", r -> delete(r, BUS_ASSISTANT));
    }

    /** HomeDataRequest / CommonRequest -> {result, message, list of rows}; a fleet manager's user_id keeps only its vehicles' staff. */
    private Reply list(Request req, Kind kind) {
        JsonObject user = allowed(req, kind);
        JsonObject fleetManager = kind == DRIVER || kind == BUS_ASSISTANT ? store.find("users", "user_id", req.str("user_id")) : null;
        if (fleetManager != null && !FLEET_MANAGER.role.equals(Store.s(fleetManager, "user_role"))) fleetManager = null;
        List<String> onVehicles = new ArrayList<>();
        if (fleetManager != null) for (JsonObject v : vehiclesOf(fleetManager)) onVehicles.add(Store.s(v, kind.idKey));
        JsonArray list = new JsonArray();
        for (JsonObject o : records(user, kind)) {
            if (fleetManager != null && !onVehicles.contains(Store.s(o, kind.idKey))) continue;
            JsonObject row = new JsonObject();
            if (kind.list.equals("users") || kind == DRIVER) row.addProperty("id", Store.s(o, kind.idKey));
            for (String key : kind.rowKeys) row.addProperty(key, Store.s(o, key));
            list.add(row);
        }
        JsonObject o = Reply.result(true, list.isEmpty() ? "No records found." : kind.noun + " list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** The add request (JSON, or multipart with the picture file for transport managers) -> CommonResponse. */
    private Reply add(Request req, Kind kind) {
        JsonObject user = allowed(req, kind);
        if (kind == TRANSPORT_MANAGER && req.str("first_name") == null) req.body.addProperty("first_name", req.str("user_name"));
        if (AuthApi.isBlank(req.str("first_name"))) return Reply.json(Reply.result(false, "Please enter the first name."));
        String taken = emailTaken(req, kind, null);
        if (taken != null) return Reply.json(Reply.result(false, taken));
        JsonObject o = new JsonObject();
        o.addProperty(kind.idKey, store.nextId(kind.list, kind.idKey));
        o.add("customer_id", user.get("customer_id"));
        if (kind.list.equals("users")) {
            o.addProperty("user_role", kind.role);
            o.addProperty("verified", true);
            o.addProperty("user_status", "1");
        }
        if (!AuthApi.isBlank(req.str("password"))) o.addProperty("password", req.str("password"));
        if (kind == FLEET_MANAGER) o.addProperty("group_id", store.nextId("users", "group_id"));
        write(req, kind, o);
        byte[] file = req.files.get("profile_pic");
        if (file != null && file.length > 0) o.addProperty(kind.fields.get("profile_pic"), savePicture(kind, o, file));
        store.add(kind.list, o);
        return Reply.json(Reply.result(true, kind.noun + " added successfully."));
    }

    /** {api_key, customer_id, id} -> {result, message, list: [the record's view fields]}. */
    private Reply view(Request req, Kind kind) {
        JsonObject o = record(req, kind);
        JsonObject v = new JsonObject();
        kind.fields.forEach((wire, stored) -> v.addProperty(wire, Store.s(o, stored)));
        if (kind.list.equals("users")) v.addProperty("internal_number", Store.s(o, "user_internal_no"));
        if (kind == FLEET_MANAGER) {
            v.addProperty("group_id", Store.s(o, "group_id"));
            JsonArray vehicles = new JsonArray();
            TrackApi track = new TrackApi(store);
            Instant now = store.now();
            for (JsonObject vehicle : vehiclesOf(o)) vehicles.add(track.vehicleRow(req, vehicle, now));
            v.add("vehicles", vehicles);
        }
        JsonObject reply = Reply.result(true, kind.noun + " details.");
        JsonArray list = new JsonArray();
        list.add(v);
        reply.add("list", list);
        return Reply.json(reply);
    }

    /** The update request -> CommonResponse; every field sent replaces the stored one. */
    private Reply update(Request req, Kind kind) {
        JsonObject o = record(req, kind);
        if (req.str("first_name") != null && AuthApi.isBlank(req.str("first_name"))) {
            return Reply.json(Reply.result(false, "Please enter the first name."));
        }
        String taken = emailTaken(req, kind, o);
        if (taken != null) return Reply.json(Reply.result(false, taken));
        write(req, kind, o);
        return Reply.json(Reply.result(true, kind.noun + " updated successfully."));
    }

    /** {api_key, customer_id, id} -> CommonResponse; the record is removed. */
    private Reply delete(Request req, Kind kind) {
        JsonObject o = record(req, kind);
        store.data.getAsJsonArray(kind.list).remove(o);
        return Reply.json(Reply.result(true, kind.noun + " deleted successfully."));
    }

    /** The signed-in user, when the Users screen would show it this list. */
    private JsonObject allowed(Request req, Kind kind) {
        JsonObject user = Auth.user(store, req);
        String role = Store.s(user, "user_role");
        boolean ok = kind == TRANSPORT_MANAGER ? "customer".equals(role)
                : kind == FLEET_MANAGER ? "customer".equals(role) || TRANSPORT_MANAGER.role.equals(role)
                : kind != BUS_ASSISTANT || "1".equals(Store.s(store.customerOf(user), "settings_busassistant_role"));
        if (!ok) throw new Reply.Refused("You are not allowed to manage this list.");
        return user;
    }

    /** The customer's records of this kind. */
    private List<JsonObject> records(JsonObject user, Kind kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.ofCustomer(kind.list, Store.s(user, "customer_id"))) {
            if (kind.role == null || kind.role.equals(Store.s(o, "user_role"))) out.add(o);
        }
        return out;
    }

    /** The record the request's id names, among the signed-in user's customer's; refused when there is none. */
    private JsonObject record(Request req, Kind kind) {
        JsonObject user = allowed(req, kind);
        String id = req.str(kind.requestId);
        for (JsonObject o : records(user, kind)) if (id != null && id.equals(Store.s(o, kind.idKey))) return o;
        throw new Reply.Refused(kind.noun + " not found.");
    }

    /** Copies the fields sent into the stored record; a picture (base64) is stored as a file, vehicle_id as vehicle_ids. */
    private void write(Request req, Kind kind, JsonObject o) {
        for (Map.Entry<String, String> f : kind.fields.entrySet()) {
            String v = req.str(f.getKey());
            if (v == null) continue;
            if (f.getKey().equals("profile_pic")) {
                if (!AuthApi.isBlank(v)) o.addProperty(f.getValue(), savePicture(kind, o, Base64.getMimeDecoder().decode(v.trim())));
            } else {
                o.addProperty(f.getValue(), v.trim());
            }
        }
        if (kind == FLEET_MANAGER && req.body.has("vehicle_id") && req.body.get("vehicle_id").isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : req.body.getAsJsonArray("vehicle_id")) {
                JsonObject v = store.find("vehicles", "vehicle_id", e.getAsString());
                if (v != null && Store.s(v, "customer_id").equals(Store.s(o, "customer_id"))) ids.add(v.get("vehicle_id"));
            }
            o.add("vehicle_ids", ids);
        }
    }

    /** The refusal message when another record already has the email sent; null when it is free. */
    private String emailTaken(Request req, Kind kind, JsonObject self) {
        String email = req.str("email");
        if (AuthApi.isBlank(email)) return null;
        String key = kind.fields.get("email");
        for (JsonObject other : store.list(kind.list)) {
            if (other != self && email.trim().equalsIgnoreCase(Store.s(other, key))) return "This email is already registered.";
        }
        return null;
    }

    private List<JsonObject> vehiclesOf(JsonObject fleetManager) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = fleetManager.has("vehicle_ids") ? fleetManager.getAsJsonArray("vehicle_ids") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject v = store.find("vehicles", "vehicle_id", id.getAsString());
            if (v != null) out.add(v);
        }
        return out;
    }

    /** Keeps the picture under uploads/ and returns its path, which the record then gives. */
    private String savePicture(Kind kind, JsonObject o, byte[] bytes) {
        String ext = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "png" : "jpg";
        String path = "uploads/" + kind.idKey.replace("_id", "") + "_" + Store.s(o, kind.idKey) + "_" + (store.files.size() + 1) + "." + ext;
        store.files.put(path, bytes);
        return path;
    }
}
