// Stand-in for the company's backend, for runs and tests: students' attendance, leaves, trip statistics and holidays.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * POST api/tm/student/attendance, api/tm/leave/todayslist, pendings, approve, reject,
 * api/tm/vehicle/list_with_students_availability, api/tm/statistics/trip, reserved, seating, present, absent, leave,
 * and api/fm/list/holidays_vacation. Seed lists: "leaves", "attendance" (one row per trip, student and day),
 * "seat_reservations" (trip_id, student_id) and "holidays". Seed dates are given relative to the customer's today
 * (leaves: from_day, to_day, applied_day; attendance: day; holidays: month_offset, from, to as days of that month),
 * so the data looks the same whenever it is loaded; they become yyyy-MM-dd dates here.
 */
final class SchoolApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** What the app's date picker writes ("5-3-2024"); pending and history send yyyy-MM-dd. */
    private static final DateTimeFormatter PICKED = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final String[] STUDENT_FIELDS = {"student_id", "student_name", "student_admission_num", "student_class",
            "student_division", "student_gender", "student_shift", "student_mobile", "student_email", "student_address",
            "student_blood_group", "student_mifare_card_id", "parent_name", "parent_mobile", "parent_email"};
    private static final String[] LEAVE_FIELDS = {"leave_id", "leave_student_id", "leave_from_date", "leave_to_date",
            "leave_apply_date", "leave_reason", "leave_type", "leave_mode", "leave_status"};

    private final Store store;
    private final TrackApi track;

    SchoolApi(Store store) {
        this.store = store;
        this.track = new TrackApi(store);
        for (JsonObject leave : store.list("leaves")) {
            LocalDate today = today(leave);
            leave.addProperty("leave_from_date", DATE.format(today.plusDays(leave.remove("from_day").getAsLong())));
            leave.addProperty("leave_to_date", DATE.format(today.plusDays(leave.remove("to_day").getAsLong())));
            leave.addProperty("leave_apply_date", DATE.format(today.plusDays(leave.remove("applied_day").getAsLong())));
        }
        for (JsonObject row : store.list("attendance")) {
            JsonObject trip = store.find("trips", "trip_id", Store.s(row, "trip_id"));
            row.addProperty("date", DATE.format(today(trip).plusDays(row.remove("day").getAsLong())));
        }
        for (JsonObject h : store.list("holidays")) {
            YearMonth month = YearMonth.from(today(h)).plusMonths(h.remove("month_offset").getAsLong());
            h.addProperty("start_date", DATE.format(month.atDay(h.remove("from").getAsInt())));
            h.addProperty("end_date", DATE.format(month.atDay(h.remove("to").getAsInt())));
        }
    }

    void addTo(Router router) {
        router.post("api/tm/student/attendance", this::attendance)
                .post("api/tm/leave/todayslist", this::todaysLeaves)
                .post("api/tm/leave/pendings", this::pendingLeaves)
                .post("api/tm/leave/approve", req -> decide(req, "Approved"))
                .post("api/tm/leave/reject", req -> decide(req, "Rejected"))
                .post("api/tm/vehicle/list_with_students_availability", this::tripVehicles)
                .post("api/tm/statistics/trip", this::tripCounts)
                .post("api/fm/list/holidays_vacation", this::holidays);
        for (Category c : Category.values()) router.post("api/tm/statistics/" + c.path, req -> tripStudents(req, c));
    }

    /** StudentAttendanceRequest{student_id, date} -> StudentListResponse: the student, the day's attendance in message. */
    private Reply attendance(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject student = ownStudent(user, req.str("student_id"));
        if (student == null) return Reply.json(Reply.result(false, "Please select a student."));
        LocalDate day = date(req.str("date"));
        if (day == null) return Reply.json(Reply.result(false, "Please select a date."));
        String id = Store.s(student, "student_id"), date = DATE.format(day);
        String status = null;
        for (JsonObject row : store.list("attendance")) {
            if (id.equals(Store.s(row, "student_id")) && date.equals(Store.s(row, "date"))) {
                if ("present".equals(Store.s(row, "status"))) status = "present";
                else if (status == null) status = "absent";
            }
        }
        if (status == null && approvedLeaveOn(id, date)) status = "on leave";
        String name = Store.s(student, "student_name"), shown = PICKED.format(day);
        if (status == null) return Reply.json(Reply.result(false, "No attendance is marked for " + name + " on " + shown + "."));
        JsonObject o = Reply.result(true, name + " was " + status + " on " + shown + ".");
        JsonArray list = new JsonArray();
        list.add(studentRow(req, student));
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest -> TodaysLeaveResponse: every leave of the customer's students that covers today. */
    private Reply todaysLeaves(Request req) {
        JsonObject user = Auth.user(store, req);
        String today = DATE.format(today(user));
        return leaveList(req, user, l -> covers(l, today, today), "No leaves today.");
    }

    /**
     * PendingLeavesRequest{leave_start_date, leave_end_date[, student_id]} -> TodaysLeaveResponse: the pending leaves
     * that overlap the range; with a student_id (the app's leave history), that student's leaves of every status.
     */
    private Reply pendingLeaves(Request req) {
        JsonObject user = Auth.user(store, req);
        LocalDate from = date(req.str("leave_start_date")), to = date(req.str("leave_end_date"));
        if (from == null || to == null) return Reply.json(Reply.result(false, "Please select the start and end dates."));
        if (to.isBefore(from)) return Reply.json(Reply.result(false, "The end date is before the start date."));
        String studentId = req.str("student_id"), start = DATE.format(from), end = DATE.format(to);
        if (studentId != null && !studentId.isEmpty()) {
            return leaveList(req, user, l -> studentId.equals(Store.s(l, "leave_student_id")) && covers(l, start, end),
                    "No leaves in these dates.");
        }
        return leaveList(req, user, l -> "Pending".equalsIgnoreCase(Store.s(l, "leave_status")) && covers(l, start, end),
                "No pending leaves in these dates.");
    }

    /** LeaveApproveRequest{leave_id} -> CommonResponse; only a pending leave can be approved or rejected. */
    private Reply decide(Request req, String status) {
        JsonObject user = Auth.user(store, req);
        JsonObject leave = store.find("leaves", "leave_id", req.str("leave_id"));
        if (leave == null || !Store.s(user, "customer_id").equals(Store.s(leave, "customer_id"))) {
            return Reply.json(Reply.result(false, "No such leave."));
        }
        if (!"Pending".equalsIgnoreCase(Store.s(leave, "leave_status"))) {
            return Reply.json(Reply.result(false, "This leave is already " + Store.s(leave, "leave_status").toLowerCase() + "."));
        }
        leave.addProperty("leave_status", status);
        return Reply.json(Reply.result(true, "Leave " + status.toLowerCase() + "."));
    }

    /** HomeDataRequest -> VehicleResponse: one row per trip of the customer, its vehicle with the trip and its seat count. */
    private Reply tripVehicles(Request req) {
        JsonObject user = Auth.user(store, req);
        Instant now = store.now();
        String today = DATE.format(today(user));
        JsonArray list = new JsonArray();
        for (JsonObject trip : store.ofCustomer("trips", Store.s(user, "customer_id"))) {
            JsonObject vehicle = store.find("vehicles", "vehicle_id", Store.s(trip, "vehicle_id"));
            if (vehicle == null) continue;
            JsonObject row = track.vehicleRow(req, vehicle, now);
            JsonObject shift = store.find("shifts", "shift_id", Store.s(trip, "shift_id"));
            row.addProperty("tripId", Store.s(trip, "trip_id"));
            row.addProperty("tripType", Store.s(trip, "trip_type"));
            row.addProperty("trip_start_time", Store.s(trip, "trip_start_time"));
            row.addProperty("trip_date", today);
            row.addProperty("shift_name", Store.s(shift, "shift_name"));
            row.addProperty("studentCount", String.valueOf(students(user, trip, Category.RESERVED).size()));
            list.add(row);
        }
        return Reply.json(track.vehicleResponse(user, list));
    }

    /** HomeDataRequest{trip_id} -> TripsStatisticsCountResponse: today's count of each category, as long as its list. */
    private Reply tripCounts(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = ownTrip(user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, "No such trip."));
        JsonObject counts = new JsonObject();
        for (Category c : Category.values()) counts.addProperty(c.path, students(user, trip, c).size());
        JsonObject o = Reply.result(true, "Trip statistics.");
        o.add("statistics", counts);
        return Reply.json(o);
    }

    /** HomeDataRequest{trip_id} -> StudentListResponse: the students of one category of the trip today. */
    private Reply tripStudents(Request req, Category category) {
        JsonObject user = Auth.user(store, req);
        JsonObject trip = ownTrip(user, req.str("trip_id"));
        if (trip == null) return Reply.json(Reply.result(false, "No such trip."));
        JsonArray list = new JsonArray();
        for (JsonObject s : students(user, trip, category)) list.add(studentRow(req, s));
        JsonObject o = Reply.result(true, list.isEmpty() ? "No students." : "Student list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** HolidaysVocationsRequest{month, year} -> HolidaysVocationsResponse: what overlaps that month (month as the app sends it, 0 = January). */
    private Reply holidays(Request req) {
        JsonObject user = Auth.user(store, req);
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(req.str("year")), Integer.parseInt(req.str("month")) + 1);
        } catch (RuntimeException e) {
            return Reply.json(Reply.result(false, "Please give a month and a year."));
        }
        String start = DATE.format(month.atDay(1)), end = DATE.format(month.atEndOfMonth());
        JsonArray list = new JsonArray();
        for (JsonObject h : store.ofCustomer("holidays", Store.s(user, "customer_id"))) {
            if (Store.s(h, "start_date").compareTo(end) <= 0 && Store.s(h, "end_date").compareTo(start) >= 0) {
                JsonObject copy = h.deepCopy();
                copy.remove("customer_id");
                list.add(copy);
            }
        }
        JsonObject o = Reply.result(true, list.isEmpty() ? "No holidays or vacations this month." : "Holidays and vacations.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** The lists behind a trip's counts, for the customer's today. */
    private enum Category {
        RESERVED("reserved"), SEATING("seating"), PRESENT("present"), ABSENT("absent"), LEAVE("leave");

        final String path;

        Category(String path) {
            this.path = path;
        }
    }

    /**
     * reserved: students with a seat on the trip; present / absent: marked so on the trip today; seating: present and
     * still on board; leave: reserved students with an approved leave covering today.
     */
    private List<JsonObject> students(JsonObject user, JsonObject trip, Category category) {
        String tripId = Store.s(trip, "trip_id"), today = DATE.format(today(user));
        List<String> ids = new ArrayList<>();
        if (category == Category.RESERVED || category == Category.LEAVE) {
            for (JsonObject r : store.list("seat_reservations")) {
                String id = Store.s(r, "student_id");
                if (tripId.equals(Store.s(r, "trip_id")) && (category == Category.RESERVED || approvedLeaveOn(id, today))) ids.add(id);
            }
        } else {
            for (JsonObject a : store.list("attendance")) {
                if (!tripId.equals(Store.s(a, "trip_id")) || !today.equals(Store.s(a, "date"))) continue;
                boolean present = "present".equals(Store.s(a, "status"));
                if (category == Category.ABSENT ? !present
                        : present && (category == Category.PRESENT || "true".equals(Store.s(a, "on_board")))) {
                    ids.add(Store.s(a, "student_id"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject s = ownStudent(user, id);
            if (s != null) out.add(s);
        }
        return out;
    }

    private Reply leaveList(Request req, JsonObject user, Predicate<JsonObject> keep, String none) {
        JsonArray list = new JsonArray();
        for (JsonObject leave : store.ofCustomer("leaves", Store.s(user, "customer_id"))) {
            if (keep.test(leave)) list.add(leaveRow(req, leave));
        }
        JsonObject o = Reply.result(true, list.isEmpty() ? none : "Leave list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** TodaysLeaveList: the leave, its length in days and its student. */
    private JsonObject leaveRow(Request req, JsonObject leave) {
        JsonObject row = new JsonObject();
        for (String key : LEAVE_FIELDS) row.add(key, leave.get(key));
        long days = ChronoUnit.DAYS.between(LocalDate.parse(Store.s(leave, "leave_from_date")),
                LocalDate.parse(Store.s(leave, "leave_to_date"))) + 1;
        row.addProperty("leave_no_of_days", String.valueOf(days));
        JsonObject student = store.find("students", "student_id", Store.s(leave, "leave_student_id"));
        JsonObject s = studentRow(req, student);
        for (String key : new String[]{"student_name", "student_class", "student_admission_num", "student_profilepicture"}) {
            row.add(key, s.get(key));
        }
        return row;
    }

    /** StudentList: the student's fields, the picture as a path on this server (the app puts its address before it). */
    static JsonObject studentRow(Request req, JsonObject student) {
        JsonObject row = new JsonObject();
        for (String key : STUDENT_FIELDS) if (student != null && student.has(key)) row.add(key, student.get(key).deepCopy());
        row.addProperty("student_profilepicture", Store.s(student, "student_profilepicture"));
        return row;
    }

    private boolean approvedLeaveOn(String studentId, String date) {
        for (JsonObject l : store.list("leaves")) {
            if (studentId.equals(Store.s(l, "leave_student_id")) && "Approved".equalsIgnoreCase(Store.s(l, "leave_status"))
                    && covers(l, date, date)) return true;
        }
        return false;
    }

    /** Whether the leave has a day within start..end (yyyy-MM-dd compares as text). */
    private static boolean covers(JsonObject leave, String start, String end) {
        return Store.s(leave, "leave_from_date").compareTo(end) <= 0 && Store.s(leave, "leave_to_date").compareTo(start) >= 0;
    }

    private JsonObject ownStudent(JsonObject user, String studentId) {
        JsonObject s = store.find("students", "student_id", studentId);
        return s != null && Store.s(user, "customer_id").equals(Store.s(s, "customer_id")) ? s : null;
    }

    private JsonObject ownTrip(JsonObject user, String tripId) {
        JsonObject t = store.find("trips", "trip_id", tripId);
        return t != null && Store.s(user, "customer_id").equals(Store.s(t, "customer_id")) ? t : null;
    }

    /** Today in the time zone of the customer the record (or user) belongs to. */
    private LocalDate today(JsonObject owner) {
        return store.now().atZone(store.zone(store.customerOf(owner))).toLocalDate();
    }

    /** A date as the app sends it: d-M-yyyy from the picker or yyyy-MM-dd; null when empty or unreadable. */
    private static LocalDate date(String text) {
        if (text == null || text.isBlank()) return null;
        for (DateTimeFormatter f : new DateTimeFormatter[]{DATE, PICKED}) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (DateTimeParseException ignored) {
                // try the other form
            }
        }
        return null;
    }
}
