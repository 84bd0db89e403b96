// Stand-in for the company's backend, for runs and tests: dashboard counts and vehicle tracking endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * POST api/dashboard/transportmanager, api/track/allvehicle, the five per-state lists, api/track/single and
 * api/track/busposition; vehicle states all come from {@link VehicleState#of}.
 */
final class TrackApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store store;

    TrackApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/dashboard/transportmanager", this::dashboard)
                .post("api/track/allvehicle", this::allVehicles)
                .post("api/track/allrunning", req -> inState(req, VehicleState.RUNNING))
                .post("api/track/allparcked", req -> inState(req, VehicleState.PARKED))
                .post("api/track/idle", req -> inState(req, VehicleState.IDLE))
                .post("api/track/untracked", req -> inState(req, VehicleState.UNTRACKED))
                .post("api/track/nevertracked", req -> inState(req, VehicleState.NEVER_TRACKED))
                .post("api/track/single", this::single)
                .post("api/track/busposition", this::busPosition);
    }

    /** HomeDataRequest -> HomeDataResponse: vehicle counts per state, trips and instant pick-ups of the customer. */
    private Reply dashboard(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject customer = store.customerOf(user);
        String customerId = Store.s(user, "customer_id");
        Instant now = store.now();
        Map<VehicleState, Integer> counts = new EnumMap<>(VehicleState.class);
        for (VehicleState s : VehicleState.values()) counts.put(s, 0);
        for (JsonObject v : store.ofCustomer("vehicles", customerId)) counts.merge(VehicleState.of(v, now), 1, Integer::sum);

        int unassigned = 0;
        Set<String> assignedVehicles = new HashSet<>();
        for (JsonObject p : store.ofCustomer("instant_pickups", customerId)) {
            if (Store.s(p, "vehicle_id") != null) assignedVehicles.add(Store.s(p, "vehicle_id"));
            else unassigned++;
        }
        JsonObject o = Reply.result(true, "Dashboard data.");
        o.addProperty("transportation_type", Store.s(customer, "transportation_type"));
        o.addProperty("settings_busassistant_role", Store.s(customer, "settings_busassistant_role"));
        o.addProperty("customer_google_map_api_key", Store.s(customer, "customer_google_map_api_key"));
        o.addProperty("date", DATE.format(now.atZone(store.zone(customer))));
        o.addProperty("running_vehicle_count", String.valueOf(counts.get(VehicleState.RUNNING)));
        o.addProperty("available_vehicle_count", String.valueOf(counts.get(VehicleState.PARKED)));
        o.addProperty("idle_vehicle_count", String.valueOf(counts.get(VehicleState.IDLE)));
        o.addProperty("untracked_vehicle_count", String.valueOf(counts.get(VehicleState.UNTRACKED)));
        o.addProperty("never_tracked_vehicle_count", String.valueOf(counts.get(VehicleState.NEVER_TRACKED)));
        // "Track all" shows every vehicle that has a position, i.e. all but the never tracked ones.
        o.addProperty("track_all_vehicle_count",
                String.valueOf(store.ofCustomer("vehicles", customerId).size() - counts.get(VehicleState.NEVER_TRACKED)));
        o.addProperty("scheduled_trip_count", String.valueOf(store.ofCustomer("trips", customerId).size()));
        o.addProperty("pickup_assigned_vehicle_count", String.valueOf(assignedVehicles.size()));
        o.addProperty("unassigned_pickup_count", String.valueOf(unassigned));
        return Reply.json(o);
    }

    /** HomeDataRequest -> VehicleResponse{list = every vehicle with a position, parking_slots}. */
    private Reply allVehicles(Request req) {
        JsonObject user = Auth.user(store, req);
        Instant now = store.now();
        JsonArray list = new JsonArray();
        for (JsonObject v : store.ofCustomer("vehicles", Store.s(user, "customer_id"))) {
            if (VehicleState.of(v, now) != VehicleState.NEVER_TRACKED) list.add(vehicleRow(req, v, now));
        }
        return Reply.json(vehicleResponse(user, list));
    }

    /** HomeDataRequest -> VehicleResponse{list = the customer's vehicles in that state, parking_slots}. */
    private Reply inState(Request req, VehicleState state) {
        JsonObject user = Auth.user(store, req);
        Instant now = store.now();
        JsonArray list = new JsonArray();
        for (JsonObject v : store.ofCustomer("vehicles", Store.s(user, "customer_id"))) {
            if (VehicleState.of(v, now) == state) list.add(vehicleRow(req, v, now));
        }
        return Reply.json(vehicleResponse(user, list));
    }

    /**
     * SingleTrackRequest -> SingleTrackResponse: the vehicle's row, the customer's destination, the vehicle's
     * predefined route (seed "vehicle_routes") and the parking slots. Refused for a vehicle with no position.
     */
    private Reply single(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject v = trackedVehicle(user, req.str("vehicle_id"));
        JsonArray list = new JsonArray();
        list.add(vehicleRow(req, v, store.now()));
        JsonObject o = vehicleResponse(user, list);
        JsonObject customer = store.customerOf(user);
        JsonObject destination = new JsonObject();
        for (String key : new String[]{"destination", "dest_lat", "dest_long"}) destination.addProperty(key, Store.s(customer, key));
        destination.addProperty("customer_browser_google_key", Store.s(customer, "customer_google_map_api_key"));
        o.add("customer", destination);
        JsonObject route = store.find("vehicle_routes", "vehicle_id", Store.s(v, "vehicle_id"));
        if (route != null) {
            JsonObject copy = route.deepCopy();
            copy.remove("vehicle_id");
            o.add("predefined_route", copy);
        }
        return Reply.json(o);
    }

    /** BusPositionRequest -> BusPositionResponse: the vehicle's last position, its time and speed. */
    private Reply busPosition(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject row = vehicleRow(req, trackedVehicle(user, req.str("vehicle_id")), store.now());
        JsonObject o = Reply.result(true, "Vehicle position.");
        o.addProperty("time", Store.s(row, "loc_current_time"));
        for (String key : new String[]{"latitude", "longitude", "current_speed"}) o.addProperty(key, Store.s(row, key));
        return Reply.json(o);
    }

    /** The user's customer's vehicle with that id; refused when there is none or it has never reported a position. */
    private JsonObject trackedVehicle(JsonObject user, String vehicleId) {
        JsonObject v = store.find("vehicles", "vehicle_id", vehicleId);
        if (v == null || !Store.s(user, "customer_id").equals(Store.s(v, "customer_id"))) throw new Reply.Refused("Vehicle not found.");
        if (VehicleState.of(v, store.now()) == VehicleState.NEVER_TRACKED) throw new Reply.Refused("This vehicle has never been tracked.");
        return v;
    }

    /** VehicleResponse: result, message, list, and the customer's parking slots. */
    JsonObject vehicleResponse(JsonObject user, JsonArray list) {
        JsonObject o = Reply.result(true, list.isEmpty() ? "No vehicles found." : "Vehicle list.");
        o.add("list", list);
        JsonArray slots = new JsonArray();
        for (JsonObject slot : store.ofCustomer("parking_slots", Store.s(user, "customer_id"))) {
            JsonObject copy = slot.deepCopy();
            copy.remove("customer_id");
            slots.add(copy);
        }
        o.add("parking_slots", slots);
        return o;
    }

    /** One VehicleList row: the vehicle, its driver and its last position, with status from {@link VehicleState#of}. */
    JsonObject vehicleRow(Request req, JsonObject v, Instant now) {
        JsonObject customer = store.customerOf(v);
        JsonObject driver = store.find("drivers", "driver_id", Store.s(v, "driver_id"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"vehicle_id", "vehicle_number", "vehicle_type", "vehicle_type_code", "vehicle_reg_no",
                "total_distance_traveled", "running_time"}) {
            row.addProperty(key, Store.s(v, key));
        }
        row.addProperty("status", VehicleState.of(v, now).label);
        if (driver != null) {
            String pic = Store.s(driver, "driver_profile_pic");
            row.addProperty("driver_id", Store.s(driver, "driver_id"));
            String name = join(Store.s(driver, "driver_name"), Store.s(driver, "driver_last_name"));
            // The lists and info windows show "name" (the never tracked list "user_name", "user_profile_pic") as the driver's.
            for (String key : new String[]{"driver_name", "name", "user_name"}) row.addProperty(key, name);
            row.addProperty("driver_mobile", Store.s(driver, "driver_mobile"));
            row.addProperty("mobile", Store.s(driver, "driver_mobile"));
            for (String key : new String[]{"driver_profile_pic", "profile_pic", "user_profile_pic"}) row.addProperty(key, pic);
        }
        JsonObject p = v.getAsJsonObject("position");
        if (p != null && p.has("fix_time")) {
            ZoneId zone = store.zone(customer);
            ZonedDateTime at = Instant.ofEpochSecond(p.get("fix_time").getAsLong()).atZone(zone);
            String date = DATE.format(at), time = TIME.format(at);
            row.addProperty("latitude", Store.s(p, "latitude"));
            row.addProperty("longitude", Store.s(p, "longitude"));
            row.addProperty("current_speed", String.valueOf(Math.round(VehicleState.speed(p))));
            row.addProperty("curr_address", Store.s(p, "address"));
            row.addProperty("place", Store.s(p, "address"));
            for (String prefix : new String[]{"cur_", "loc_current_", "logged_"}) {
                row.addProperty(prefix + "date", date);
                row.addProperty(prefix + "time", time);
            }
            row.addProperty("last_tracked_time", date + " " + time);
        }
        return row;
    }

    private static String join(String first, String last) {
        return last == null || last.isEmpty() ? first : first + " " + last;
    }
}
