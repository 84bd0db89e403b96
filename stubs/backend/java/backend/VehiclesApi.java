// Stand-in for the company's backend, for runs and tests: the fleet's vehicles (list, view, add, update),
// their device-health report and instant pick-ups.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

/**
 * POST api/vehicle/list, api/vehicle/view, api/fm/vehicle/details, api/fm/vehicle/add, api/fm/vehicle/update,
 * api/fm/report/devicehealth and api/instantpickup/build. Vehicles are stored with the keys VehicleDetails reads;
 * list rows come from {@link TrackApi#vehicleRow}.
 */
final class VehiclesApi {

    /** AddVehicleRequest field -> stored vehicle key (the VehicleDetails key). */
    private static final String[][] FIELDS = {
            {"vehicle_no", "vehicle_number"}, {"vehicle_type", "vehicle_type"}, {"vehicle_registered_no", "vehicle_reg_no"},
            {"vehicle_chasis_no", "vehicle_chaise_no"}, {"vehicle_engine_no", "vehicle_engine_no"},
            {"vehicle_model_no", "vehicle_model_no"}, {"vehicle_model_make_year", "vehicle_model_make"},
            {"vehicle_seat_capacity", "vehicle_seat_capacity"}, {"vehicle_fuel_type", "vehicle_fuel_type"},
            {"vehicle_tax_start_date", "vehicle_tax_start_date"}, {"vehicle_tax_end_date", "vehicle_tax_end_date"},
            {"vehicle_insurance_start_date", "vehicle_insurance_start_date"},
            {"vehicle_insurance_end_date", "vehicle_insurance_end_date"},
            {"vehicle_permit_start_date", "vehicle_permit_start_date"}, {"vehicle_permit_end_date", "vehicle_permit_end_date"},
            {"vehicle_sim_card_no", "vehicle_simcard_no"}, {"vehicle_sim_phone_number", "vehicle_sim_telephone_no"},
            {"vehicle_imei", "vehicle_imei"}, {"device_type", "vehicle_device_type"}, {"vehicle_driver", "driver_id"},
            {"vehicle_group", "vehicle_group"}};

    /** Stored keys a view answers with, besides vehicle_driver (the driver_id). */
    private static final String[] DETAILS = {"vehicle_id", "vehicle_number", "vehicle_type", "vehicle_type_code",
            "vehicle_reg_no", "vehicle_chaise_no", "vehicle_engine_no", "vehicle_model_no", "vehicle_model_make",
            "vehicle_seat_capacity", "vehicle_fuel_type", "vehicle_mode", "vehicle_status", "vehicle_imei",
            "vehicle_device_type", "vehicle_simcard_no", "vehicle_sim_telephone_no", "vehicle_group",
            "vehicle_tax_start_date", "vehicle_tax_end_date", "vehicle_insurance_start_date", "vehicle_insurance_end_date",
            "vehicle_permit_start_date", "vehicle_permit_end_date"};

    private final Store store;
    private final TrackApi track;

    VehiclesApi(Store store) {
        this.store = store;
        this.track = new TrackApi(store);
    }

    void addTo(Router router) {
        router.post("api/vehicle/list", this::list)
                .post("api/vehicle/view", this::view)
                .post("api/fm/vehicle/details", this::details)
                .post("api/fm/vehicle/add", this::add)
                .post("api/fm/vehicle/update", this::update)
                .post("api/fm/report/devicehealth", this::deviceHealth)
                .post("api/instantpickup/build", this::addInstantPickup);
    }

    /** HomeDataRequest -> VehicleResponse: every vehicle of the customer, tracked or not. */
    private Reply list(Request req) {
        JsonObject user = Auth.user(store, req);
        Instant now = store.now();
        JsonArray list = new JsonArray();
        for (JsonObject v : store.ofCustomer("vehicles", Store.s(user, "customer_id"))) list.add(track.vehicleRow(req, v, now));
        return Reply.json(track.vehicleResponse(user, list));
    }

    /** ViewVehicleRequest -> ViewVehicleResponse: list = [the vehicle's details] and the choices the edit form offers. */
    private Reply view(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject v = vehicleOf(user, req.str("vehicle_id"));
        JsonObject details = new JsonObject();
        for (String key : DETAILS) details.addProperty(key, Store.s(v, key));
        details.addProperty("vehicle_driver", Store.s(v, "driver_id"));
        JsonArray list = new JsonArray();
        list.add(details);
        JsonObject o = choices(user, Reply.result(true, "Vehicle details."));
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest -> VehicleDetailsResponse: the choices of the add form. */
    private Reply details(Request req) {
        JsonObject user = Auth.user(store, req);
        return Reply.json(choices(user, Reply.result(true, "Vehicle details.")));
    }

    /** AddVehicleRequest -> CommonResponse; the new vehicle has no position, so it is never tracked. */
    private Reply add(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject v = new JsonObject();
        v.addProperty("vehicle_id", store.nextId("vehicles", "vehicle_id"));
        v.addProperty("customer_id", store.customerOf(user).get("customer_id").getAsLong());
        v.addProperty("vehicle_status", "Active");
        write(user, v, req);
        store.add("vehicles", v);
        return Reply.json(Reply.result(true, "Vehicle added successfully."));
    }

    /** AddVehicleRequest with vehicle_id -> CommonResponse. */
    private Reply update(Request req) {
        JsonObject user = Auth.user(store, req);
        write(user, vehicleOf(user, req.str("vehicle_id")), req);
        return Reply.json(Reply.result(true, "Vehicle updated successfully."));
    }

    /** DeviceHealthRequest{imei} -> DeviceHealthResponse: the device's last report and the vehicle's last position. */
    private Reply deviceHealth(Request req) {
        JsonObject user = Auth.user(store, req);
        String imei = req.str("imei");
        JsonObject v = null;
        for (JsonObject o : store.ofCustomer("vehicles", Store.s(user, "customer_id"))) {
            if (imei != null && !imei.isEmpty() && imei.equals(Store.s(o, "vehicle_imei"))) v = o;
        }
        if (v == null) throw new Reply.Refused("No vehicle has a device with this IMEI.");
        JsonObject health = store.find("device_health", "vehicle_imei", imei);
        if (health == null) throw new Reply.Refused("This device has not sent a health report yet.");
        JsonObject report = health.deepCopy();
        report.remove("vehicle_imei");
        report.addProperty("imei", imei);
        JsonObject row = track.vehicleRow(req, v, store.now());
        report.addProperty("logged_date", Store.s(row, "logged_date"));
        report.addProperty("logged_time", Store.s(row, "logged_time"));
        report.addProperty("latitude", Store.s(row, "latitude"));
        report.addProperty("longitude", Store.s(row, "longitude"));
        report.addProperty("current_address", Store.s(row, "curr_address"));
        JsonObject o = Reply.result(true, "Device health report.");
        o.add("list", report);
        return Reply.json(o);
    }

    /** AddInstantRequest -> CommonResponse: stores the pick-up for the customer's vehicle and its driver. */
    private Reply addInstantPickup(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject v = vehicleOf(user, req.str("vehicle_id"));
        JsonObject pickup = new JsonObject();
        pickup.addProperty("instant_pickup_id", String.valueOf(store.nextId("instant_pickups", "instant_pickup_id")));
        pickup.add("customer_id", v.get("customer_id"));
        pickup.add("vehicle_id", v.get("vehicle_id"));
        for (var e : req.body.entrySet()) {
            if (!e.getKey().equals("api_key") && !e.getKey().equals("language") && !e.getKey().equals("customer_id")
                    && !e.getKey().equals("vehicle_id")) pickup.add(e.getKey(), e.getValue());
        }
        store.add("instant_pickups", pickup);
        return Reply.json(Reply.result(true, "Instant trip assigned to " + Store.s(v, "vehicle_number") + "."));
    }

    /** The user's customer's vehicle with that id; refused when there is none. */
    private JsonObject vehicleOf(JsonObject user, String vehicleId) {
        JsonObject v = store.find("vehicles", "vehicle_id", vehicleId);
        if (v == null || !Store.s(user, "customer_id").equals(Store.s(v, "customer_id"))) throw new Reply.Refused("Vehicle not found.");
        return v;
    }

    /** Copies the request's fields onto the stored vehicle; refuses an empty number, or a number or IMEI another vehicle has. */
    private void write(JsonObject user, JsonObject v, Request req) {
        String number = req.str("vehicle_no"), imei = req.str("vehicle_imei");
        if (number == null || number.trim().isEmpty()) throw new Reply.Refused("Please enter the vehicle number.");
        for (JsonObject other : store.ofCustomer("vehicles", Store.s(user, "customer_id"))) {
            if (Store.s(other, "vehicle_id").equals(Store.s(v, "vehicle_id"))) continue;
            if (number.equalsIgnoreCase(Store.s(other, "vehicle_number"))) throw new Reply.Refused("A vehicle with this number already exists.");
            if (imei != null && !imei.isEmpty() && imei.equals(Store.s(other, "vehicle_imei"))) {
                throw new Reply.Refused("This IMEI belongs to " + Store.s(other, "vehicle_number") + ".");
            }
        }
        for (String[] f : FIELDS) {
            JsonElement value = req.body.get(f[0]);
            if (value != null && !value.isJsonNull()) v.addProperty(f[1], value.getAsString());
        }
        String type = Store.s(v, "vehicle_type");
        if (type != null) v.addProperty("vehicle_type_code", type.toLowerCase());
        if (!v.has("name")) v.addProperty("name", number);
    }

    /** Adds vehicle_types, fuel_types, device_types, vehicle_drivers and vehicle_groups of the user's customer. */
    private JsonObject choices(JsonObject user, JsonObject o) {
        JsonObject options = store.data.getAsJsonObject("vehicle_options");
        for (String key : new String[]{"vehicle_types", "fuel_types", "device_types"}) o.add(key, options.get(key).deepCopy());
        String customerId = Store.s(user, "customer_id");
        JsonArray drivers = new JsonArray();
        for (JsonObject d : store.ofCustomer("drivers", customerId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.s(d, "driver_id"));
            for (String key : new String[]{"driver_id", "driver_name", "driver_last_name", "driver_mobile", "driver_email"}) {
                row.addProperty(key, Store.s(d, key));
            }
            drivers.add(row);
        }
        o.add("vehicle_drivers", drivers);
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.ofCustomer("vehicle_groups", customerId)) {
            JsonObject row = new JsonObject();
            row.addProperty("group_id", Store.s(g, "group_id"));
            row.addProperty("group_name", Store.s(g, "group_name"));
            groups.add(row);
        }
        o.add("vehicle_groups", groups);
        return o;
    }
}
