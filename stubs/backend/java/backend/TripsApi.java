// Stand-in for the company's backend, for runs and tests: scheduled trips with their stops, instant trips and dispatch trips.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Trips ("trips": stops and week days inside each), instant pick-ups, orders, delivery persons and dispatch trips
 * ("dispatch_trips"), all of the signed-in user's customer. Scheduled and dispatch trips share one id range, since
 * one delete endpoint serves both.
 */
final class TripsApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    /** The days a new trip is off unless the user turns them on (the info reply's week_days). */
    private static final String[] WEEKEND = {"sat", "sun"};
    /** Speed assumed for a dispatch trip's duration, metres per second (as the directions stand-in). */
    private static final double SPEED = 10;
    static final String NO_TRIP = "Trip does not exists!";

    private final Store store;
    private final TrackApi track;

    TripsApi(Store store) {
        this.store = store;
        this.track = new TrackApi(store);
    }

    void addTo(Router router) {
        router.post("api/track/upcoming", this::upcoming)
                .post("api/tm/trips/count", this::count)
                .post("api/tm/trips/scheduled/list", this::scheduledList)
                .post("api/fm/scheduletrip/info", this::info)
                .post("api/fm/scheduletrip/add", this::add)
                .post("api/fm/scheduletrip/optimize_pickup_point", this::optimise)
                .post("api/fm/scheduletrip/add_pickuppoint", req -> saveStops(req, "pickup_points"))
                .post("api/fm/scheduletrip/update_pickuppoint", req -> saveStops(req, "list"))
                .post("api/tm/trips/scheduled/view", this::view)
                .post("api/tm/trips/scheduled/update", this::update)
                .post("api/fm/scheduletrip/delete", this::delete)
                .post("api/pickup/assigned", this::instant)
                .post("api/fm/dispatch/list", this::dispatchList)
                .post("api/fm/dispatch/pending_list", this::pendingOrders)
                .post("api/fm/dispatch/delivery_person", this::deliveryPersons)
                .post("api/fm/dispatch/add_trip", this::addDispatch)
                .post("api/fm/dispatch/view", this::viewDispatch);
    }

    // ---- scheduled trips

    /** HomeDataRequest -> TripListResponse: the trips that have not ended by today, earliest start time first. */
    private Reply upcoming(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject t : upcomingTrips(user)) list.add(tripRow(req, t));
        JsonObject o = Reply.result(!list.isEmpty(), list.isEmpty() ? "No upcoming trips." : "Upcoming trips.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest -> TripsCountResponse: scheduled trips, assigned instant pick-ups, the upcoming trips. */
    private Reply count(Request req) {
        JsonObject user = Auth.user(store, req);
        String customerId = Store.s(user, "customer_id");
        JsonArray upcoming = new JsonArray();
        for (JsonObject t : upcomingTrips(user)) {
            JsonObject u = new JsonObject();
            for (String key : new String[]{"trip_id", "trip_name", "trip_type", "trip_start_time"}) u.addProperty(key, Store.s(t, key));
            upcoming.add(u);
        }
        JsonObject o = Reply.result(true, "Trip counts.");
        o.addProperty("scheduled_trip_count", String.valueOf(store.ofCustomer("trips", customerId).size()));
        o.addProperty("instant_trip_count", String.valueOf(assignedPickups(customerId).size()));
        o.addProperty("settings_dispatch_trip", Store.s(store.customerOf(user), "settings_dispatch_trip"));
        o.add("upcoming_trips", upcoming);
        return Reply.json(o);
    }

    /** HomeDataRequest -> TripListResponse: every trip of the customer. */
    private Reply scheduledList(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject t : store.ofCustomer("trips", Store.s(user, "customer_id"))) list.add(tripRow(req, t));
        JsonObject o = Reply.result(true, list.isEmpty() ? "No scheduled trips." : "Scheduled trips.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** CommonRequest -> TripDetailsInfoResponse: what a new trip can be given. */
    private Reply info(Request req) {
        JsonObject user = Auth.user(store, req);
        String customerId = Store.s(user, "customer_id");
        JsonObject o = Reply.result(true, "Trip details info.");
        JsonArray drivers = new JsonArray();
        for (JsonObject d : store.ofCustomer("drivers", customerId)) drivers.add(driverRow(req, d));
        o.add("driver_list", drivers);
        o.add("vehicle_assistant_list", helpers(req, customerId));
        o.add("vehicle_list", vehicles(req, customerId));
        JsonArray weekend = new JsonArray();
        for (String day : WEEKEND) weekend.add(day);
        o.add("week_days", weekend);
        o.add("pickup_points", predefinedPoints(customerId));
        return Reply.json(o);
    }

    /** AddTripDetailsRequest -> AddTripDetailsResponse{trip_id}; the trip has no stops until add_pickuppoint. */
    private Reply add(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = new JsonObject();
        trip.addProperty("trip_id", String.valueOf(nextTripId()));
        trip.add("customer_id", user.get("customer_id"));
        String refused = fill(req, user, trip);
        if (refused != null) return Reply.json(Reply.result(false, refused));
        trip.add("stops", new JsonArray());
        store.add("trips", trip);
        JsonObject o = Reply.result(true, "Trip details added successfully.");
        o.addProperty("trip_id", Store.s(trip, "trip_id"));
        return Reply.json(o);
    }

    /** UpdateTripDetailsRequest -> UpdateTripDetailsResponse: the trip's details again, checked as on add. */
    private Reply update(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = ownTrip("trips", user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, NO_TRIP));
        JsonObject changed = trip.deepCopy();
        String refused = fill(req, user, changed);
        if (refused != null) return Reply.json(Reply.result(false, refused));
        changed.entrySet().forEach(e -> trip.add(e.getKey(), e.getValue()));
        JsonObject o = Reply.result(true, "Trip details updated successfully.");
        o.addProperty("trip_id", Store.s(trip, "trip_id"));
        return Reply.json(o);
    }

    /**
     * Checks a trip's details from an add or update body and writes them into trip; returns the reason it refuses,
     * or null. Week days not sent keep the trip's own times and are off.
     */
    private String fill(Request req, JsonObject user, JsonObject trip) {
        String customerId = Store.s(user, "customer_id");
        String name = req.str("trip_name");
        if (AuthApi.isBlank(name)) return "Please enter a trip name.";
        double[] start = GoogleApi.point(req.str("trip_startpoint_lattitude") + "," + req.str("trip_startpoint_longitude"));
        double[] end = GoogleApi.point(req.str("trip_endpoint_lattitude") + "," + req.str("trip_endpoint_longitude"));
        if (start == null || end == null || AuthApi.isBlank(req.str("trip_startpoint_address")) || AuthApi.isBlank(req.str("trip_endpoint_address"))) {
            return "Please choose the trip's start and end points.";
        }
        LocalTime startTime = time(req.str("trip_start_time")), endTime = time(req.str("trip_end_time"));
        if (startTime == null || endTime == null) return "Please enter the trip's start and end times.";
        LocalDate today = LocalDate.now(store.zone(store.customerOf(user)));
        LocalDate startDate = AuthApi.isBlank(req.str("trip_start_date")) ? today : date(req.str("trip_start_date"));
        LocalDate endDate = date(req.str("trip_end_date"));
        if (startDate == null || endDate == null) return "Please enter valid trip dates.";
        if (endDate.isBefore(startDate)) return "The trip's end date is before its start date.";
        JsonObject driver = store.find("drivers", "driver_id", req.str("driver_id"));
        if (driver == null || !customerId.equals(Store.s(driver, "customer_id"))) return "Please choose a driver.";
        JsonObject vehicle = store.find("vehicles", "vehicle_id", req.str("vehicle_id"));
        if (vehicle == null || !customerId.equals(Store.s(vehicle, "customer_id"))) return "Please choose a vehicle.";
        String helperId = req.str("helper_id") != null ? req.str("helper_id") : req.str("vehicle_assistant_id");
        if (!AuthApi.isBlank(helperId)) {
            JsonObject helper = store.find("bus_assistants", "helper_id", helperId);
            if (helper == null || !customerId.equals(Store.s(helper, "customer_id"))) return "Please choose a bus assistant.";
            trip.addProperty("helper_id", helperId);
        }
        if (!AuthApi.isBlank(req.str("school_hour"))) trip.addProperty("shift_id", req.str("school_hour"));
        trip.addProperty("trip_name", name.trim());
        trip.addProperty("trip_type", "drop".equals(req.str("trip_type")) ? "drop" : "pickup");
        point(trip, "trip_start_point", req.str("trip_startpoint_address").trim(), start);
        point(trip, "trip_end_point", req.str("trip_endpoint_address").trim(), end);
        trip.addProperty("trip_start_time", TIME.format(startTime));
        trip.addProperty("trip_end_time", TIME.format(endTime));
        trip.addProperty("trip_start_date", DATE.format(startDate));
        trip.addProperty("trip_end_date", DATE.format(endDate));
        trip.addProperty("driver_id", Store.s(driver, "driver_id"));
        trip.addProperty("vehicle_id", Store.s(vehicle, "vehicle_id"));
        trip.add("week_days", weekDays(req.body.get("week_days"), trip));
        return null;
    }

    /** The sent week days ({week_day|trip_repeat_day, trip_repeat_status, times}) in the stored form, all seven days. */
    private static JsonArray weekDays(JsonElement sent, JsonObject trip) {
        JsonArray out = new JsonArray();
        for (String day : DAYS) {
            JsonObject d = new JsonObject();
            d.addProperty("trip_repeat_day", day);
            d.addProperty("trip_repeat_status", "inactive");
            d.addProperty("trip_repeat_start_time", Store.s(trip, "trip_start_time"));
            d.addProperty("trip_repeat_end_time", Store.s(trip, "trip_end_time"));
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject w = e.getAsJsonObject();
                    String name = Store.s(w, "week_day") != null ? Store.s(w, "week_day") : Store.s(w, "trip_repeat_day");
                    if (name == null || name.length() < 3 || !day.startsWith(name.toLowerCase().substring(0, 3))) continue;
                    String status = Store.s(w, "trip_repeat_status");
                    d.addProperty("trip_repeat_status", "1".equals(status) || "active".equalsIgnoreCase(status) ? "active" : "inactive");
                    LocalTime from = time(first(w, "trip_repeat_starttime", "trip_repeat_start_time"));
                    LocalTime to = time(first(w, "trip_repeat_endtime", "trip_repeat_end_time"));
                    if (from != null) d.addProperty("trip_repeat_start_time", TIME.format(from));
                    if (to != null) d.addProperty("trip_repeat_end_time", TIME.format(to));
                }
            }
            out.add(d);
        }
        return out;
    }

    /**
     * AddPickUpPointsRequest (stops in "pickup_points": address, lattitude) or UpdatePickUpPointsRequest (in "list":
     * name, latitude): the stops between start and end, in the order sent, replace the trip's.
     */
    private Reply saveStops(Request req, String key) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = ownTrip("trips", user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, NO_TRIP));
        List<JsonObject> stops = stops(req.body.get(key));
        if (stops == null) return Reply.json(Reply.result(false, "Each stop point needs its position."));
        if (stops.isEmpty()) return Reply.json(Reply.result(false, "Please add stop points to the trip."));
        JsonArray saved = new JsonArray();
        int route = 1;
        for (JsonObject s : stops) {
            JsonObject stop = new JsonObject();
            stop.addProperty("pickup_point_id", Store.s(trip, "trip_id") + "-" + route);
            stop.addProperty("route_id", route++);
            stop.addProperty("pickup_point_address", Store.s(s, "address"));
            stop.addProperty("pickup_point_latitude", Store.s(s, "latitude"));
            stop.addProperty("pickup_point_longitude", Store.s(s, "longitude"));
            saved.add(stop);
        }
        trip.add("stops", saved);
        JsonObject o = Reply.result(true, "Trip stop points saved successfully.");
        o.addProperty("trip_startpoint_address", Store.s(trip, "trip_start_point_address"));
        o.addProperty("trip_startpoint_lattitude", trip.get("trip_start_point_lattitude").getAsDouble());
        o.addProperty("trip_startpoint_longitude", trip.get("trip_start_point_longitude").getAsDouble());
        o.addProperty("trip_endpoint_address", Store.s(trip, "trip_end_point_address"));
        o.addProperty("trip_endpoint_lattitude", trip.get("trip_end_point_lattitude").getAsDouble());
        o.addProperty("trip_endpoint_longitude", trip.get("trip_end_point_longitude").getAsDouble());
        o.add("pickUp_points", saved.deepCopy());
        return Reply.json(o);
    }

    /**
     * OptimisePickUpPointsRequest -> OptimisePickUpPointsResponse: the stops reordered nearest next, starting from the
     * start point (each next stop is the one closest to the stop before it).
     */
    private Reply optimise(Request req) {
        Auth.user(store, req);
        double[] from = GoogleApi.point(req.str("start_point_lattitude") + "," + req.str("start_point_longitude"));
        List<JsonObject> left = stops(req.body.get("pickup_points"));
        if (from == null || left == null) return Reply.json(Reply.result(false, "Each point needs its position."));
        if (left.isEmpty()) return Reply.json(Reply.result(false, "Please add stop points to the trip."));
        JsonArray ordered = new JsonArray();
        while (!left.isEmpty()) {
            final double[] at = from;
            JsonObject next = left.stream().min(Comparator.comparingDouble(s -> GoogleApi.metres(at, position(s)))).get();
            left.remove(next);
            JsonObject p = new JsonObject();
            p.addProperty("pickup_point_address", Store.s(next, "address"));
            p.addProperty("pickup_point_lattitude", Store.s(next, "latitude"));
            p.addProperty("pickup_point_longitude", Store.s(next, "longitude"));
            ordered.add(p);
            from = position(next);
        }
        JsonObject o = Reply.result(true, "Trip stop points optimised.");
        o.add("pickup_points", ordered);
        return Reply.json(o);
    }

    /** ViewTripRequest -> ViewTripResponse: the trip, its stops and week days, and the choices an edit offers. */
    private Reply view(Request req) {
        JsonObject user = Auth.user(store, req);
        String customerId = Store.s(user, "customer_id");
        JsonObject trip = ownTrip("trips", user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, NO_TRIP));
        JsonObject o = Reply.result(true, "Trip details.");
        JsonArray list = new JsonArray();
        list.add(tripRow(req, trip));
        o.add("list", list);
        o.add("bus_stops", trip.has("stops") ? trip.get("stops").deepCopy() : new JsonArray());
        o.add("pickup_points", predefinedPoints(customerId));
        JsonArray drivers = new JsonArray();
        for (JsonObject d : store.ofCustomer("drivers", customerId)) drivers.add(driverRow(req, d));
        o.add("driver_list", drivers);
        o.add("vehicle_list", vehicles(req, customerId));
        o.add("helper_list", helpers(req, customerId));
        JsonArray shifts = new JsonArray();
        for (JsonObject s : store.ofCustomer("shifts", customerId)) {
            JsonObject copy = s.deepCopy();
            copy.remove("customer_id");
            shifts.add(copy);
        }
        o.add("school_hours", shifts);
        o.add("week_days", trip.has("week_days") ? trip.get("week_days").deepCopy() : new JsonArray());
        return Reply.json(o);
    }

    /** DeleteTripRequest -> CommonResponse: a scheduled or a dispatch trip; a dispatch trip's orders are pending again. */
    private Reply delete(Request req) {
        JsonObject user = Auth.user(store, req);
        String tripId = req.str("trip_id");
        JsonObject trip = ownTrip("trips", user, tripId);
        String list = "trips";
        if (trip == null) {
            trip = ownTrip("dispatch_trips", user, tripId);
            list = "dispatch_trips";
        }
        if (trip == null) return Reply.json(Reply.result(false, NO_TRIP));
        store.data.getAsJsonArray(list).remove(trip);
        for (JsonObject order : store.list("orders")) if (tripId.equals(Store.s(order, "trip_id"))) order.remove("trip_id");
        return Reply.json(Reply.result(true, "Trip deleted successfully."));
    }

    // ---- instant trips

    /** HomeDataRequest -> VehicleResponse: each instant pick-up that has a vehicle, as that vehicle's row plus the pick-up. */
    private Reply instant(Request req) {
        JsonObject user = Auth.user(store, req);
        Instant now = store.now();
        JsonArray list = new JsonArray();
        for (JsonObject p : assignedPickups(Store.s(user, "customer_id"))) {
            JsonObject row = track.vehicleRow(req, store.find("vehicles", "vehicle_id", Store.s(p, "vehicle_id")), now);
            for (String key : new String[]{"pickup_point", "drop_point", "passenger_name", "passenger_mob"}) row.addProperty(key, Store.s(p, key));
            row.addProperty("instant_pickup_pickup_time", Store.s(p, "pickup_time"));
            list.add(row);
        }
        JsonObject o = track.vehicleResponse(user, list);
        o.addProperty("message", list.isEmpty() ? "No instant trips." : "Instant trips.");
        return Reply.json(o);
    }

    private List<JsonObject> assignedPickups(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.ofCustomer("instant_pickups", customerId)) {
            if (store.find("vehicles", "vehicle_id", Store.s(p, "vehicle_id")) != null) out.add(p);
        }
        return out;
    }

    // ---- dispatch trips

    /** HomeDataRequest -> TripListResponse: the customer's dispatch trips. */
    private Reply dispatchList(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject t : store.ofCustomer("dispatch_trips", Store.s(user, "customer_id"))) list.add(dispatchRow(req, t));
        JsonObject o = Reply.result(true, list.isEmpty() ? "No dispatch trips." : "Dispatch trips.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest -> PendingOrdersListResponse: orders not on any dispatch trip. */
    private Reply pendingOrders(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject order : store.ofCustomer("orders", Store.s(user, "customer_id"))) {
            if (order.has("trip_id")) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"order_id", "order_number", "customer_name", "order_recieved_time", "collection_point",
                    "delivery_point", "package_count", "order_amount"}) {
                row.addProperty(key, Store.s(order, key));
            }
            list.add(row);
        }
        JsonObject o = Reply.result(!list.isEmpty(), list.isEmpty() ? "There are no pending orders." : "Pending orders.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest -> AvailableDeliveryPersonResponse: delivery persons not on any dispatch trip. */
    private Reply deliveryPersons(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject person : availablePersons(Store.s(user, "customer_id"))) list.add(personRow(req, person));
        JsonObject o = Reply.result(!list.isEmpty(), list.isEmpty() ? "No delivery persons are available at the moment." : "Delivery persons.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** AddDispatchTripRequest -> CommonResponse: the orders (pending ones) go out with the person (an available one), from now. */
    private Reply addDispatch(Request req) {
        JsonObject user = Auth.user(store, req);
        String customerId = Store.s(user, "customer_id");
        JsonObject person = null;
        for (JsonObject p : availablePersons(customerId)) if (Store.s(p, "delivery_persoin_id").equals(req.str("delivery_person_id"))) person = p;
        if (person == null) return Reply.json(Reply.result(false, "Please select a valid delivery person."));
        JsonElement ids = req.body.get("orders_id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) return Reply.json(Reply.result(false, "Please add orders."));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject order = store.find("orders", "order_id", id.getAsString());
            if (order == null || !customerId.equals(Store.s(order, "customer_id"))) return Reply.json(Reply.result(false, "Unknown order " + id.getAsString() + "."));
            if (order.has("trip_id")) return Reply.json(Reply.result(false, "Order " + id.getAsString() + " is already on a trip."));
            orders.add(order);
        }
        ZonedDateTime now = store.now().atZone(store.zone(store.customerOf(user)));
        String tripId = String.valueOf(nextTripId());
        JsonObject trip = new JsonObject();
        trip.addProperty("trip_id", tripId);
        trip.add("customer_id", user.get("customer_id"));
        trip.addProperty("trip_name", "Dispatch trip " + tripId);
        trip.addProperty("delivery_person_id", Store.s(person, "delivery_persoin_id"));
        trip.addProperty("trip_start_date", DATE.format(now));
        trip.addProperty("trip_start_time", TIME.format(now));
        JsonArray orderIds = new JsonArray();
        for (JsonObject order : orders) {
            order.addProperty("trip_id", tripId);
            orderIds.add(Store.s(order, "order_id"));
        }
        trip.add("orders", orderIds);
        double metres = 0;
        List<JsonObject> stops = dispatchStops(trip);
        for (int i = 0; i + 1 < stops.size(); i++) metres += GoogleApi.metres(stopPosition(stops.get(i)), stopPosition(stops.get(i + 1)));
        trip.addProperty("trip_end_time", TIME.format(now.plusSeconds(Math.round(metres / SPEED))));
        store.add("dispatch_trips", trip);
        return Reply.json(Reply.result(true, "Dispatch trip created successfully."));
    }

    /**
     * ViewTripRequest -> ViewTripResponse: the dispatch trip and, as bus_stops, its collection and delivery points but
     * the start (first collection) and end (last delivery), which the app adds around them.
     */
    private Reply viewDispatch(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = ownTrip("dispatch_trips", user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, NO_TRIP));
        JsonObject o = Reply.result(true, "Dispatch trip details.");
        JsonArray list = new JsonArray();
        list.add(dispatchRow(req, trip));
        o.add("list", list);
        JsonArray stops = new JsonArray();
        List<JsonObject> points = dispatchStops(trip);
        if (points.size() > 1) points.subList(1, points.size() - 1).forEach(stops::add);
        o.add("bus_stops", stops);
        o.add("week_days", new JsonArray());
        return Reply.json(o);
    }

    private List<JsonObject> availablePersons(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.ofCustomer("delivery_persons", customerId)) {
            if (store.find("dispatch_trips", "delivery_person_id", Store.s(p, "delivery_persoin_id")) == null) out.add(p);
        }
        return out;
    }

    private List<JsonObject> ordersOf(JsonObject trip) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : trip.getAsJsonArray("orders")) {
            JsonObject order = store.find("orders", "order_id", id.getAsString());
            if (order != null) out.add(order);
        }
        return out;
    }

    /** Each order's collection point, then each order's delivery point, as PickUpPoints. */
    private List<JsonObject> dispatchStops(JsonObject trip) {
        List<JsonObject> out = new ArrayList<>();
        for (String kind : new String[]{"collection", "delivery"}) {
            for (JsonObject order : ordersOf(trip)) {
                JsonObject p = new JsonObject();
                p.addProperty("pickup_point_id", kind.charAt(0) + Store.s(order, "order_id"));
                p.addProperty("pickup_point_address", Store.s(order, kind + "_point"));
                p.addProperty("pickup_point_latitude", Store.s(order, kind + "_latitude"));
                p.addProperty("pickup_point_longitude", Store.s(order, kind + "_longitude"));
                out.add(p);
            }
        }
        return out;
    }

    /** One dispatch trip as a TripsList row: first collection point to last delivery point, the person as driver. */
    private JsonObject dispatchRow(Request req, JsonObject trip) {
        List<JsonObject> orders = ordersOf(trip);
        JsonObject person = store.find("delivery_persons", "delivery_persoin_id", Store.s(trip, "delivery_person_id"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"trip_id", "trip_name", "trip_start_date", "trip_start_time", "trip_end_time"}) row.addProperty(key, Store.s(trip, key));
        row.addProperty("vehicle_number", Store.s(person, "vehicle_number"));
        row.addProperty("vehicle_type", Store.s(person, "vehicle_type"));
        if (!orders.isEmpty()) {
            JsonObject first = orders.get(0), last = orders.get(orders.size() - 1);
            pointRow(row, "trip_start_point", Store.s(first, "collection_point"), Store.s(first, "collection_latitude"), Store.s(first, "collection_longitude"));
            pointRow(row, "trip_end_point", Store.s(last, "delivery_point"), Store.s(last, "delivery_latitude"), Store.s(last, "delivery_longitude"));
        }
        row.addProperty("order_count", String.valueOf(orders.size()));
        row.addProperty("collection_point_count", String.valueOf(orders.stream().map(o -> Store.s(o, "collection_point")).distinct().count()));
        row.addProperty("delivery_point_count", String.valueOf(orders.stream().map(o -> Store.s(o, "delivery_point")).distinct().count()));
        JsonObject p = personRow(req, person);
        row.addProperty("driver_name", join(Store.s(p, "delivery_person_name"), Store.s(p, "delivery_person_last_name")));
        row.addProperty("driver_phone_number", Store.s(p, "delivery_person_mobile"));
        row.addProperty("driver_gender", Store.s(p, "delivery_person_gender"));
        row.addProperty("driver_profile_pic", Store.s(p, "delivery_person_profile_pic"));
        row.add("disabled_days", new JsonArray());
        return row;
    }

    private static JsonObject personRow(Request req, JsonObject person) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"delivery_persoin_id", "delivery_person_name", "delivery_person_last_name", "delivery_person_mobile",
                "delivery_person_gender", "delivery_person_email", "vehicle_type"}) {
            row.addProperty(key, Store.s(person, key));
        }
        row.addProperty("delivery_person_profile_pic", Store.s(person, "delivery_person_profile_pic"));
        return row;
    }

    // ---- rows and helpers

    private List<JsonObject> upcomingTrips(JsonObject user) {
        String today = DATE.format(LocalDate.now(store.zone(store.customerOf(user))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.ofCustomer("trips", Store.s(user, "customer_id"))) {
            String end = Store.s(t, "trip_end_date");
            if (end == null || end.compareTo(today) >= 0) out.add(t);
        }
        out.sort(Comparator.comparing(t -> String.valueOf(Store.s(t, "trip_start_time"))));
        return out;
    }

    /** One scheduled trip as a TripsList row, with its vehicle, driver, bus assistant, shift and days off. */
    private JsonObject tripRow(Request req, JsonObject trip) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"trip_id", "trip_name", "trip_type", "vehicle_id", "driver_id", "trip_start_time",
                "trip_end_time", "trip_start_date", "trip_end_date"}) {
            row.addProperty(key, Store.s(trip, key));
        }
        // EditTripDetails reads both of every trip: "" when it has none.
        row.addProperty("helper_id", Objects.toString(Store.s(trip, "helper_id"), ""));
        for (String end : new String[]{"trip_start_point", "trip_end_point"}) {
            pointRow(row, end, Store.s(trip, end + "_address"), Store.s(trip, end + "_lattitude"), Store.s(trip, end + "_longitude"));
        }
        JsonObject vehicle = store.find("vehicles", "vehicle_id", Store.s(trip, "vehicle_id"));
        row.addProperty("vehicle_number", Store.s(vehicle, "vehicle_number"));
        row.addProperty("vehicle_type", Store.s(vehicle, "vehicle_type"));
        row.addProperty("name", Store.s(vehicle, "name"));
        JsonObject driver = store.find("drivers", "driver_id", Store.s(trip, "driver_id"));
        if (driver != null) {
            row.addProperty("driver_name", join(Store.s(driver, "driver_name"), Store.s(driver, "driver_last_name")));
            row.addProperty("driver_phone_number", Store.s(driver, "driver_mobile"));
            row.addProperty("driver_profile_pic", Store.s(driver, "driver_profile_pic"));
            row.addProperty("driver_gender", Store.s(driver, "driver_gender"));
        }
        JsonObject helper = store.find("bus_assistants", "helper_id", Store.s(trip, "helper_id"));
        if (helper != null) row.addProperty("helper_name", join(Store.s(helper, "helper_name"), Store.s(helper, "helper_last_name")));
        JsonObject shift = store.find("shifts", "shift_id", Store.s(trip, "shift_id"));
        row.addProperty("school_hour", Objects.toString(Store.s(trip, "shift_id"), ""));
        row.addProperty("shift_name", Store.s(shift, "shift_name"));
        JsonObject customer = store.customerOf(trip);
        row.addProperty("schools", join(Store.s(customer, "customer_first_name"), Store.s(customer, "customer_last_name")));
        JsonArray off = new JsonArray();
        if (trip.has("week_days")) {
            for (JsonElement e : trip.getAsJsonArray("week_days")) {
                JsonObject d = e.getAsJsonObject();
                if (!"active".equals(Store.s(d, "trip_repeat_status"))) off.add(Store.s(d, "trip_repeat_day").substring(0, 3));
            }
        }
        row.add("disabled_days", off); // short day names, as Constants.SUN
        return row;
    }

    private static void pointRow(JsonObject row, String prefix, String address, String lat, String lng) {
        row.addProperty(prefix, address);
        row.addProperty(prefix + "_address", address);
        row.addProperty(prefix + "_lattitude", lat);
        row.addProperty(prefix + "_longitude", lng);
    }

    private static void point(JsonObject trip, String prefix, String address, double[] at) {
        trip.addProperty(prefix + "_address", address);
        trip.addProperty(prefix + "_lattitude", String.valueOf(at[0]));
        trip.addProperty(prefix + "_longitude", String.valueOf(at[1]));
    }

    private static JsonObject driverRow(Request req, JsonObject d) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"driver_id", "driver_name", "driver_last_name", "driver_mobile", "driver_email"}) row.addProperty(key, Store.s(d, key));
        row.addProperty("driver_profile_pic", Store.s(d, "driver_profile_pic"));
        return row;
    }

    private JsonArray helpers(Request req, String customerId) {
        JsonArray out = new JsonArray();
        for (JsonObject h : store.ofCustomer("bus_assistants", customerId)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"helper_id", "helper_name", "helper_last_name", "helper_mobile", "helper_email", "helper_nationality"}) {
                row.addProperty(key, Store.s(h, key));
            }
            row.addProperty("helper_profile_pic", Store.s(h, "helper_profile_pic"));
            out.add(row);
        }
        return out;
    }

    private JsonArray vehicles(Request req, String customerId) {
        Instant now = store.now();
        JsonArray out = new JsonArray();
        for (JsonObject v : store.ofCustomer("vehicles", customerId)) out.add(track.vehicleRow(req, v, now));
        return out;
    }

    /** The customer's predefined pick-up points as PickUpPoints. */
    private JsonArray predefinedPoints(String customerId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.ofCustomer("pickup_points", customerId)) {
            JsonObject copy = p.deepCopy();
            copy.remove("customer_id");
            out.add(copy);
        }
        return out;
    }

    /** The stops sent as {address, latitude, longitude} each; null when one has no position. */
    private static List<JsonObject> stops(JsonElement sent) {
        List<JsonObject> out = new ArrayList<>();
        if (sent == null || !sent.isJsonArray()) return out;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String lat = first(s, "pickup_point_latitude", "pickup_point_lattitude");
            String lng = Store.s(s, "pickup_point_longitude");
            if (GoogleApi.point(lat + "," + lng) == null) return null;
            JsonObject stop = new JsonObject();
            stop.addProperty("address", first(s, "pickup_point_address", "pickup_point_name"));
            stop.addProperty("latitude", lat);
            stop.addProperty("longitude", lng);
            out.add(stop);
        }
        return out;
    }

    private static double[] position(JsonObject stop) {
        return GoogleApi.point(Store.s(stop, "latitude") + "," + Store.s(stop, "longitude"));
    }

    private static double[] stopPosition(JsonObject p) {
        return GoogleApi.point(Store.s(p, "pickup_point_latitude") + "," + Store.s(p, "pickup_point_longitude"));
    }

    private JsonObject ownTrip(String list, JsonObject user, String tripId) {
        JsonObject trip = store.find(list, "trip_id", tripId);
        return trip != null && Store.s(user, "customer_id").equals(Store.s(trip, "customer_id")) ? trip : null;
    }

    private long nextTripId() {
        return Math.max(store.nextId("trips", "trip_id"), store.nextId("dispatch_trips", "trip_id"));
    }

    private static String first(JsonObject o, String key, String otherKey) {
        String v = Store.s(o, key);
        return AuthApi.isBlank(v) ? Store.s(o, otherKey) : v;
    }

    private static LocalTime time(String text) {
        try {
            return AuthApi.isBlank(text) ? null : LocalTime.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String text) {
        try {
            return AuthApi.isBlank(text) ? null : LocalDate.parse(text.trim(), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String join(String first, String last) {
        if (first == null) return last;
        return last == null || last.isEmpty() ? first : first + " " + last;
    }
}
