// Stand-in for the company's backend, for runs and tests: shifts, user counts, classes, students and tag vendors.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.List;

/**
 * POST api/shift/list, api/shift/timeupdate, api/tm/user/count, api/classes/list, api/student/class_students,
 * api/tm/student/nfc_update, api/tm/student/profileimage_update and the tag vendor list, add, view, update and delete.
 * Counts come from the lists the other endpoints keep: "students", "teachers", "tag_vendors", "drivers",
 * "bus_assistants", and "users" by user_role.
 */
final class PeopleApi {

    /** AddTagVendorRequest / UpdateTagVendorRequest field -> stored key of a "tag_vendors" record. */
    private static final String[][] VENDOR_FIELDS = {{"first_name", "user_name"}, {"last_name", "user_last_name"},
            {"email", "user_email"}, {"contact_number", "user_mobile"}, {"nationality", "user_nationality"},
            {"city", "user_city"}, {"address", "user_address"}, {"dob", "user_dob"}, {"gender", "user_gender"},
            {"internal_no", "user_internal_no"}, {"joining_date", "user_joining_date"}, {"password", "password"}};

    private final Store store;

    PeopleApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/shift/list", this::shifts)
                .post("api/shift/timeupdate", this::shiftTime)
                .post("api/tm/user/count", this::userCount)
                .post("api/classes/list", this::classes)
                .post("api/student/class_students", this::classStudents)
                .post("api/tm/student/nfc_update", this::cardId)
                .post("api/tm/student/profileimage_update", this::studentPicture)
                .post("api/tagvendor/list", this::vendors)
                .post("api/tm/tagvendor/add", this::addVendor)
                .post("api/tagvendor/view", this::viewVendor)
                .post("api/tm/tagvendor/update", this::updateVendor)
                .post("api/tm/tagvendor/delete", this::deleteVendor);
    }

    /** HomeDataRequest -> ShiftResponse{list = ShiftList}. */
    private Reply shifts(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray list = new JsonArray();
        for (JsonObject s : store.ofCustomer("shifts", Store.s(user, "customer_id"))) {
            JsonObject row = s.deepCopy();
            row.remove("customer_id");
            list.add(row);
        }
        JsonObject o = Reply.result(true, list.isEmpty() ? "No shifts found." : "Shift list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** UpdateShiftTimeRequest{shift_id, start_time, end_time} (HH:mm:ss) -> CommonResponse. */
    private Reply shiftTime(Request req) {
        JsonObject shift = own(Auth.user(store, req), "shifts", "shift_id", req.str("shift_id"));
        if (shift == null) return Reply.json(Reply.result(false, "Shift not found."));
        LocalTime start, end;
        try {
            start = LocalTime.parse(String.valueOf(req.str("start_time")));
            end = LocalTime.parse(String.valueOf(req.str("end_time")));
        } catch (DateTimeParseException e) {
            return Reply.json(Reply.result(false, "Please give the start and end times as HH:mm:ss."));
        }
        if (!start.isBefore(end)) return Reply.json(Reply.result(false, "The shift must start before it ends."));
        shift.addProperty("shift_start_time", req.str("start_time"));
        shift.addProperty("shift_end_time", req.str("end_time"));
        return Reply.json(Reply.result(true, "Shift time updated successfully."));
    }

    /** HomeDataRequest -> UserCountResponse: the customer's records of each kind, as text. */
    private Reply userCount(Request req) {
        String customerId = Store.s(Auth.user(store, req), "customer_id");
        int managers = 0, fleetManagers = 0;
        for (JsonObject u : store.ofCustomer("users", customerId)) {
            if ("transport-manager".equals(Store.s(u, "user_role"))) managers++;
            if ("fleet-manager".equals(Store.s(u, "user_role"))) fleetManagers++;
        }
        JsonObject o = Reply.result(true, "User count.");
        o.addProperty("student_count", String.valueOf(store.ofCustomer("students", customerId).size()));
        o.addProperty("teacher_count", String.valueOf(store.ofCustomer("teachers", customerId).size()));
        o.addProperty("tag_vendor_count", String.valueOf(store.ofCustomer("tag_vendors", customerId).size()));
        o.addProperty("transport_Manager_count", String.valueOf(managers));
        o.addProperty("fleet_manager_count", String.valueOf(fleetManagers));
        o.addProperty("driver_count", String.valueOf(store.ofCustomer("drivers", customerId).size()));
        o.addProperty("bus_assistants_count", String.valueOf(store.ofCustomer("bus_assistants", customerId).size()));
        return Reply.json(o);
    }

    /** HomeDataRequest -> StudentClassesResponse{list = StudentClassList}. */
    private Reply classes(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.ofCustomer("classes", Store.s(Auth.user(store, req), "customer_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("class_id", Store.s(c, "class_id"));
            row.addProperty("class_name", Store.s(c, "class_name"));
            list.add(row);
        }
        JsonObject o = Reply.result(!list.isEmpty(), list.isEmpty() ? "No classes found." : "Class list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** HomeDataRequest{class_id} -> StudentListResponse{list = StudentList} of that class. */
    private Reply classStudents(Request req) {
        String classId = req.str("class_id");
        JsonArray list = new JsonArray();
        for (JsonObject s : store.ofCustomer("students", Store.s(Auth.user(store, req), "customer_id"))) {
            if (classId != null && classId.equals(Store.s(s, "class_id"))) list.add(SchoolApi.studentRow(req, s));
        }
        JsonObject o = Reply.result(!list.isEmpty(), list.isEmpty() ? "No students found in this class." : "Student list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** UpdateStudentMifareCardIDRequest{student_admission_num, student_mifare_card_id} -> CommonResponse. */
    private Reply cardId(Request req) {
        JsonObject student = own(Auth.user(store, req), "students", "student_admission_num", req.str("student_admission_num"));
        if (student == null) return Reply.json(Reply.result(false, "Student not found."));
        String card = req.str("student_mifare_card_id");
        if (AuthApi.isBlank(card)) return Reply.json(Reply.result(false, "Please enter a valid MiFare card id."));
        student.addProperty("student_mifare_card_id", card.trim());
        return Reply.json(Reply.result(true, "MiFare card id updated successfully."));
    }

    /** UpdateStudentRequest{student_id, profile_pic (base64)} -> CommonResponse; the picture is then served under uploads/. */
    private Reply studentPicture(Request req) {
        JsonObject student = own(Auth.user(store, req), "students", "student_id", req.str("student_id"));
        if (student == null) return Reply.json(Reply.result(false, "Student not found."));
        String pic = req.str("profile_pic");
        if (AuthApi.isBlank(pic)) return Reply.json(Reply.result(false, "Please choose a picture."));
        student.addProperty("student_profilepicture", savePicture("student_" + Store.s(student, "student_id"), pic));
        return Reply.json(Reply.result(true, "Profile picture updated successfully."));
    }

    /** HomeDataRequest -> TagVendorResponse{list = TagVendorList}. */
    private Reply vendors(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject v : store.ofCustomer("tag_vendors", Store.s(Auth.user(store, req), "customer_id"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"tag_vendor_id", "user_name", "user_last_name", "user_mobile", "user_email", "user_nationality"}) {
                row.addProperty(key, Store.s(v, key));
            }
            row.addProperty("user_profile_pic", Store.s(v, "user_profile_pic"));
            list.add(row);
        }
        JsonObject o = Reply.result(true, list.isEmpty() ? "No tag vendors found." : "Tag vendor list.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** AddTagVendorRequest -> CommonResponse; a name and an unused email are needed. */
    private Reply addVendor(Request req) {
        JsonObject user = Auth.user(store, req);
        if (AuthApi.isBlank(req.str("first_name")) || AuthApi.isBlank(req.str("email"))) {
            return Reply.json(Reply.result(false, "Please give the tag vendor's first name and email."));
        }
        if (emailTaken(req.str("email"), null)) return Reply.json(Reply.result(false, "This email is already registered."));
        JsonObject v = new JsonObject();
        v.addProperty("tag_vendor_id", String.valueOf(store.nextId("tag_vendors", "tag_vendor_id")));
        v.add("customer_id", user.get("customer_id"));
        write(req, v);
        store.add("tag_vendors", v);
        return Reply.json(Reply.result(true, "Tag vendor added successfully."));
    }

    /** ViewTagVendorRequest{tag_vendor_id} -> ViewTagVendorResponse{list = [ViewTagVendor]}; dates as stored (yyyy-MM-dd). */
    private Reply viewVendor(Request req) {
        JsonObject v = own(Auth.user(store, req), "tag_vendors", "tag_vendor_id", req.str("tag_vendor_id"));
        if (v == null) return Reply.json(Reply.result(false, "Tag vendor not found."));
        JsonObject row = new JsonObject();
        for (String[] f : VENDOR_FIELDS) {
            if (f[0].equals("password")) continue;
            String value = Store.s(v, f[1]);
            row.addProperty(f[0].equals("internal_no") ? "internal_number" : f[0], value);
        }
        row.addProperty("profile_pic", Store.s(v, "user_profile_pic"));
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject o = Reply.result(true, "Tag vendor details.");
        o.add("list", list);
        return Reply.json(o);
    }

    /** UpdateTagVendorRequest -> CommonResponse; only the fields sent change, the email must stay unique. */
    private Reply updateVendor(Request req) {
        JsonObject v = own(Auth.user(store, req), "tag_vendors", "tag_vendor_id", req.str("tag_vendor_id"));
        if (v == null) return Reply.json(Reply.result(false, "Tag vendor not found."));
        if (emailTaken(req.str("email"), v)) return Reply.json(Reply.result(false, "This email is already registered."));
        write(req, v);
        return Reply.json(Reply.result(true, "Tag vendor updated successfully."));
    }

    /** ViewTagVendorRequest{tag_vendor_id} -> CommonResponse; the vendor is removed. */
    private Reply deleteVendor(Request req) {
        JsonObject v = own(Auth.user(store, req), "tag_vendors", "tag_vendor_id", req.str("tag_vendor_id"));
        if (v == null) return Reply.json(Reply.result(false, "Tag vendor not found."));
        store.data.getAsJsonArray("tag_vendors").remove(v);
        return Reply.json(Reply.result(true, "Tag vendor deleted successfully."));
    }

    /** The record of list whose key equals value and that belongs to the user's customer; null if none. */
    private JsonObject own(JsonObject user, String list, String key, String value) {
        List<JsonObject> mine = store.ofCustomer(list, Store.s(user, "customer_id"));
        for (JsonObject o : mine) if (value != null && value.equals(Store.s(o, key))) return o;
        return null;
    }

    private boolean emailTaken(String email, JsonObject self) {
        if (AuthApi.isBlank(email)) return false;
        for (JsonObject other : store.list("tag_vendors")) {
            if (other != self && email.trim().equalsIgnoreCase(Store.s(other, "user_email"))) return true;
        }
        return false;
    }

    /** Copies the fields sent; dates are stored as yyyy-MM-dd, a base64 picture as a file under uploads/. */
    private void write(Request req, JsonObject v) {
        for (String[] f : VENDOR_FIELDS) {
            String value = req.str(f[0]);
            if (value != null) v.addProperty(f[1], value.trim());
        }
        String pic = req.str("profile_pic");
        if (!AuthApi.isBlank(pic)) v.addProperty("user_profile_pic", savePicture("tag_vendor_" + Store.s(v, "tag_vendor_id"), pic));
    }

    /** A base64 image stored under uploads/; returns its path. */
    private String savePicture(String name, String pic) {
        byte[] bytes = Base64.getMimeDecoder().decode(pic.trim().replaceFirst("^data:[^,]*,", ""));
        String ext = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "png" : "jpg";
        String path = "uploads/" + name + "_" + (store.files.size() + 1) + "." + ext;
        store.files.put(path, bytes);
        return path;
    }
}
