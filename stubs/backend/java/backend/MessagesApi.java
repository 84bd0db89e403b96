// Stand-in for the company's backend, for runs and tests: notifications, announcements, messages, push and email to drivers and bus assistants.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * POST api/notification/user_history (paged) and bulk_delete; api/audio/list and add (the audio is kept and served
 * under uploads/); api/message/list, new, detail, reply and api/teacher/list (the people a message can go to);
 * api/fm/user/driver_bus_assistant_list, api/fm/pushnotification/todriver/list and sent, api/fm/driver/email_list and
 * api/fm/composemail/todriver(/all), tohelper(/all).
 */
final class MessagesApi {

    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    MessagesApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/notification/user_history", this::notifications)
                .post("api/notification/bulk_delete", this::deleteNotifications)
                .post("api/audio/list", this::announcements)
                .post("api/audio/add", this::addAnnouncement)
                .post("api/message/list", this::messages)
                .post("api/message/new", this::newMessage)
                .post("api/message/detail", this::messageDetail)
                .post("api/message/reply", this::reply)
                .post("api/teacher/list", this::teachers)
                .post("api/fm/user/driver_bus_assistant_list", this::driversAndAssistants)
                .post("api/fm/pushnotification/todriver/list", this::pushList)
                .post("api/fm/pushnotification/todriver/sent", this::push)
                .post("api/fm/driver/email_list", this::emails)
                .post("api/fm/composemail/todriver", req -> email(req, "drivers", false))
                .post("api/fm/composemail/todriver/all", req -> email(req, "drivers", true))
                .post("api/fm/composemail/tohelper", req -> email(req, "bus_assistants", false))
                .post("api/fm/composemail/tohelper/all", req -> email(req, "bus_assistants", true));
    }

    // ---- notifications ----

    /** NotificationRequest{page} -> NotificationResponse{notifications (newest first), next_page ("false" on the last)}. */
    private Reply notifications(Request req) {
        String userId = Store.s(Auth.user(store, req), "user_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.list("notifications")) if (userId.equals(Store.s(n, "user_id"))) mine.add(n);
        mine.sort(Comparator.comparing((JsonObject n) -> Store.s(n, "notification_date") + " " + Store.s(n, "notification_time"))
                .reversed());
        int page = req.str("page") == null ? 1 : Math.max(1, Integer.parseInt(req.str("page")));
        int from = Math.min(mine.size(), (page - 1) * PAGE_SIZE), to = Math.min(mine.size(), from + PAGE_SIZE);
        JsonArray rows = new JsonArray();
        for (JsonObject n : mine.subList(from, to)) {
            JsonObject row = n.deepCopy();
            row.remove("user_id");
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No notifications found." : "Notification list.");
        o.add("notifications", rows);
        o.addProperty("next_page", to < mine.size() ? String.valueOf(page + 1) : "false");
        return Reply.json(o);
    }

    /** DeleteNotificationRequest{notification_ids} -> CommonResponse; only the user's own notifications go. */
    private Reply deleteNotifications(Request req) {
        String userId = Store.s(Auth.user(store, req), "user_id");
        Set<String> ids = new HashSet<>();
        JsonElement sent = req.body.get("notification_ids");
        if (sent != null && sent.isJsonArray()) for (JsonElement e : sent.getAsJsonArray()) ids.add(e.getAsString());
        if (ids.isEmpty()) return Reply.json(Reply.result(false, "Please select the notifications to delete."));
        JsonArray all = store.data.getAsJsonArray("notifications");
        int removed = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (userId.equals(Store.s(n, "user_id")) && ids.contains(Store.s(n, "notification_id"))) {
                all.remove(i);
                removed++;
            }
        }
        if (removed == 0) return Reply.json(Reply.result(false, "No such notifications."));
        return Reply.json(Reply.result(true, removed == 1 ? "Notification deleted." : removed + " notifications deleted."));
    }

    // ---- announcements ----

    /** CommonRequest -> AnnouncementsResponse{list of audio_id, audio_title, audio_file (absolute URL)}, newest first. */
    private Reply announcements(Request req) {
        JsonObject user = Auth.user(store, req);
        List<JsonObject> mine = store.ofCustomer("announcements", Store.s(user, "customer_id"));
        JsonArray rows = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i), row = new JsonObject();
            row.addProperty("audio_id", Store.s(a, "audio_id"));
            row.addProperty("audio_title", Store.s(a, "audio_title"));
            row.addProperty("audio_file", Store.url(req.baseUrl, Store.s(a, "audio_file")));
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No announcements found." : "Announcement list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    /** NewAnnouncementRequest{mp3_name = title, audio = base64 MP3} -> CommonResponse; the file is served at uploads/audio/. */
    private Reply addAnnouncement(Request req) {
        JsonObject user = Auth.user(store, req);
        String title = req.str("mp3_name"), audio = req.str("audio");
        if (AuthApi.isBlank(title)) return Reply.json(Reply.result(false, "Please enter the announcement title."));
        if (AuthApi.isBlank(audio)) return Reply.json(Reply.result(false, "Please upload or record an audio file."));
        long id = store.nextId("announcements", "audio_id");
        String path = "uploads/audio/announcement_" + id + ".mp3";
        store.files.put(path, Base64.getMimeDecoder().decode(audio.replaceFirst("^data:[^,]*,", "")));
        JsonObject a = new JsonObject();
        a.addProperty("audio_id", String.valueOf(id));
        a.addProperty("customer_id", Store.s(user, "customer_id"));
        a.addProperty("audio_title", title.trim());
        a.addProperty("audio_file", path);
        store.add("announcements", a);
        return Reply.json(Reply.result(true, "Announcement added successfully."));
    }

    // ---- messages ----

    /** MessagesRequest -> MessagesResponse{list}: the user's threads, newest first, each seen from the user's side (from = the user, to = the other). */
    private Reply messages(Request req) {
        JsonObject user = Auth.user(store, req);
        String me = Store.s(user, "user_id");
        JsonArray rows = new JsonArray();
        List<JsonObject> all = store.list("messages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            if (Store.s(m, "message_parent_id") != null || !takesPart(m, me)) continue;
            String other = otherOf(m, me);
            JsonObject row = new JsonObject();
            row.addProperty("message_id", Store.s(m, "message_id"));
            row.addProperty("message_from_id", me);
            row.addProperty("message_to_id", other);
            row.addProperty("message_subject", Store.s(m, "message_subject"));
            row.addProperty("message_date_time", Store.s(lastOf(m), "message_date_time"));
            row.addProperty("sender_name", personName(me));
            row.addProperty("receiver_name", personName(other));
            row.addProperty("sender_profile_pic", personPic(me));
            row.addProperty("receiver_profile_pic", personPic(other));
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No messages found." : "Message list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    /** NewMessageRequest -> NewMessageResponse{message_id}. */
    private Reply newMessage(Request req) {
        JsonObject user = Auth.user(store, req);
        String me = Store.s(user, "user_id");
        String to = req.str("message_to_id"), subject = req.str("message_subject"), content = req.str("message_content");
        if (req.str("message_from_id") != null && !me.equals(req.str("message_from_id"))) {
            throw new Reply.Refused("The sender does not match the api key.");
        }
        if (person(to) == null) return Reply.json(Reply.result(false, "Please select a user."));
        if (AuthApi.isBlank(subject)) return Reply.json(Reply.result(false, "Please enter the subject."));
        if (AuthApi.isBlank(content)) return Reply.json(Reply.result(false, "Please enter the message."));
        JsonObject m = message(user, null, me, to, content);
        m.addProperty("message_subject", subject.trim());
        JsonObject o = Reply.result(true, "Message sent successfully.");
        o.addProperty("message_id", Store.s(m, "message_id"));
        return Reply.json(o);
    }

    /** MessageDetailsRequest{message_id} -> MessageDetailsResponse{detail{name, profile_pic of the other side, message_subject}, list}. */
    private Reply messageDetail(Request req) {
        JsonObject user = Auth.user(store, req);
        String me = Store.s(user, "user_id");
        JsonObject thread = thread(req.str("message_id"), me);
        String other = otherOf(thread, me);
        JsonObject detail = new JsonObject();
        detail.addProperty("name", personName(other));
        detail.addProperty("profile_pic", personPic(other));
        detail.addProperty("message_subject", Store.s(thread, "message_subject"));
        JsonArray rows = new JsonArray();
        for (JsonObject m : posts(thread)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"message_id", "message_from_id", "message_to_id", "message_content", "message_date_time"}) {
                row.addProperty(key, Store.s(m, key));
            }
            rows.add(row);
        }
        JsonObject o = Reply.result(true, "Message details.");
        o.add("detail", detail);
        o.add("list", rows);
        return Reply.json(o);
    }

    /**
     * MessageReplyRequest{message_parent_id, message_to_id, message_content} -> CommonResponse; the reply joins the thread
     * and goes to the one message_to_id names.
     */
    private Reply reply(Request req) {
        JsonObject user = Auth.user(store, req);
        String me = Store.s(user, "user_id");
        JsonObject thread = thread(req.str("message_parent_id"), me);
        String to = req.str("message_to_id"), content = req.str("message_content");
        if (person(to) == null) return Reply.json(Reply.result(false, "Please select a user."));
        if (AuthApi.isBlank(content)) return Reply.json(Reply.result(false, "Please enter the message."));
        message(user, Store.s(thread, "message_id"), me, to, content);
        return Reply.json(Reply.result(true, "Reply sent successfully."));
    }

    /**
     * UserListRequest / HomeDataRequest -> the customer's teachers, each row both a UserList (user_id, name, user_name,
     * user_last_name, user_role, profile_image: whom a message can go to) and a TeacherList (teacher_*).
     */
    private Reply teachers(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray rows = new JsonArray();
        for (JsonObject t : store.ofCustomer("teachers", Store.s(user, "customer_id"))) {
            JsonObject row = t.deepCopy();
            row.remove("customer_id");
            row.addProperty("name", join(Store.s(t, "user_name"), Store.s(t, "user_last_name")));
            row.addProperty("profile_image", Store.s(t, "profile_image"));
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No teachers found." : "Teacher list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    private JsonObject message(JsonObject user, String parentId, String from, String to, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", String.valueOf(store.nextId("messages", "message_id")));
        m.addProperty("customer_id", Store.s(user, "customer_id"));
        if (parentId != null) m.addProperty("message_parent_id", parentId);
        m.addProperty("message_from_id", from);
        m.addProperty("message_to_id", to);
        m.addProperty("message_content", content.trim());
        m.addProperty("message_date_time", DATE_TIME.format(store.now().atZone(store.zone(store.customerOf(user)))));
        store.add("messages", m);
        return m;
    }

    /** The thread (first message) with this id that the user takes part in; refuses otherwise. */
    private JsonObject thread(String id, String me) {
        JsonObject m = store.find("messages", "message_id", id);
        if (m == null || Store.s(m, "message_parent_id") != null || !takesPart(m, me)) throw new Reply.Refused("No such message.");
        return m;
    }

    /** The thread's first message and its replies, oldest first. */
    private List<JsonObject> posts(JsonObject thread) {
        List<JsonObject> out = new ArrayList<>();
        out.add(thread);
        for (JsonObject m : store.list("messages")) if (Store.s(thread, "message_id").equals(Store.s(m, "message_parent_id"))) out.add(m);
        return out;
    }

    private JsonObject lastOf(JsonObject thread) {
        List<JsonObject> p = posts(thread);
        return p.get(p.size() - 1);
    }

    private static boolean takesPart(JsonObject m, String userId) {
        return userId.equals(Store.s(m, "message_from_id")) || userId.equals(Store.s(m, "message_to_id"));
    }

    private static String otherOf(JsonObject m, String me) {
        return me.equals(Store.s(m, "message_from_id")) ? Store.s(m, "message_to_id") : Store.s(m, "message_from_id");
    }

    /** A user or teacher by user_id. */
    private JsonObject person(String userId) {
        JsonObject p = store.find("users", "user_id", userId);
        return p != null ? p : store.find("teachers", "user_id", userId);
    }

    private String personName(String userId) {
        JsonObject p = person(userId);
        return p == null ? null : join(Store.s(p, "user_name"), Store.s(p, "user_last_name"));
    }

    private String personPic(String userId) {
        JsonObject p = person(userId);
        return p == null ? null : p.has("user_profile_pic") ? Store.s(p, "user_profile_pic") : Store.s(p, "profile_image");
    }

    // ---- drivers and bus assistants: push and email ----

    /** UserListRequest -> UserListResponse: the customer's drivers (user_role "driver") and bus assistants ("helper"). */
    private Reply driversAndAssistants(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonArray rows = new JsonArray();
        for (String list : new String[]{"drivers", "bus_assistants"}) {
            for (JsonObject p : store.ofCustomer(list, Store.s(user, "customer_id"))) {
                String prefix = prefix(list);
                JsonObject row = new JsonObject();
                row.addProperty("user_id", Store.s(p, prefix + "_id"));
                row.addProperty("name", join(Store.s(p, prefix + "_name"), Store.s(p, prefix + "_last_name")));
                row.addProperty("user_name", Store.s(p, prefix + "_name"));
                row.addProperty("user_last_name", Store.s(p, prefix + "_last_name"));
                row.addProperty("user_role", prefix);
                row.addProperty("profile_image", Store.s(p, prefix + "_profile_pic"));
                rows.add(row);
            }
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No drivers or bus assistants found." : "Driver and bus assistant list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    /** HomeDataRequest -> CommunicationNotificationsResponse{list}: push notifications sent to drivers, newest first. */
    private Reply pushList(Request req) {
        JsonObject user = Auth.user(store, req);
        List<JsonObject> sent = store.ofCustomer("driver_notifications", Store.s(user, "customer_id"));
        JsonArray rows = new JsonArray();
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject n = sent.get(i);
            JsonObject driver = store.find("drivers", "driver_id", Store.s(n, "driver_id"));
            JsonObject vehicle = store.find("vehicles", "driver_id", Store.s(n, "driver_id"));
            JsonObject trip = store.find("trips", "driver_id", Store.s(n, "driver_id"));
            JsonObject row = new JsonObject();
            row.addProperty("notification_driver_id", Store.s(n, "driver_id"));
            row.addProperty("notification_driver_route", Store.s(trip, "trip_name"));
            row.addProperty("notification_driver_vehicle", Store.s(vehicle, "vehicle_number"));
            row.addProperty("notification_driver_driver", join(Store.s(driver, "driver_name"), Store.s(driver, "driver_last_name")));
            row.addProperty("notification_driver_message", Store.s(n, "message"));
            row.addProperty("notification_driver_datetime", Store.s(n, "datetime"));
            row.addProperty("notification_driver_role", "driver");
            row.addProperty("notification_driver_profile_pic", Store.s(driver, "driver_profile_pic"));
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No notifications sent yet." : "Notification list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    /** NewCommunicationNotificationRequest{driver_id, message} -> CommonResponse. */
    private Reply push(Request req) {
        JsonObject user = Auth.user(store, req);
        JsonObject driver = store.find("drivers", "driver_id", req.str("driver_id"));
        if (driver == null || !Store.s(user, "customer_id").equals(Store.s(driver, "customer_id"))) {
            return Reply.json(Reply.result(false, "Please select a driver."));
        }
        if (AuthApi.isBlank(req.str("message"))) return Reply.json(Reply.result(false, "Please enter the message."));
        JsonObject n = new JsonObject();
        n.addProperty("customer_id", Store.s(user, "customer_id"));
        n.addProperty("driver_id", Store.s(driver, "driver_id"));
        n.addProperty("message", req.str("message").trim());
        n.addProperty("datetime", DATE_TIME.format(now(user)));
        store.add("driver_notifications", n);
        return Reply.json(Reply.result(true, "Notification sent successfully."));
    }

    /** HomeDataRequest -> CommunicationEmailsResponse{list}: one row per recipient of each email sent, newest first. */
    private Reply emails(Request req) {
        JsonObject user = Auth.user(store, req);
        List<JsonObject> sent = store.ofCustomer("emails", Store.s(user, "customer_id"));
        JsonArray rows = new JsonArray();
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject e = sent.get(i), row = new JsonObject();
            for (String key : new String[]{"email_user_name", "email_subject", "email_message", "email_user_date", "email_user_role"}) {
                row.addProperty(key, Store.s(e, key));
            }
            row.addProperty("email_user_profile_pic", Store.s(e, "email_user_profile_pic"));
            rows.add(row);
        }
        JsonObject o = Reply.result(true, rows.isEmpty() ? "No emails sent yet." : "Email list.");
        o.add("list", rows);
        return Reply.json(o);
    }

    /** NewCommunicationEmailsRequest{driver_id | helper_id list, or all, subject, message} -> CommonResponse. */
    private Reply email(Request req, String list, boolean all) {
        JsonObject user = Auth.user(store, req);
        String prefix = prefix(list), subject = req.str("subject"), text = req.str("message");
        if (AuthApi.isBlank(subject)) return Reply.json(Reply.result(false, "Please enter the subject."));
        if (AuthApi.isBlank(text)) return Reply.json(Reply.result(false, "Please enter the message."));
        Set<String> ids = new HashSet<>();
        JsonElement sent = req.body.get(prefix + "_id");
        if (sent != null && sent.isJsonArray()) for (JsonElement e : sent.getAsJsonArray()) ids.add(e.getAsString());
        List<JsonObject> to = new ArrayList<>();
        for (JsonObject p : store.ofCustomer(list, Store.s(user, "customer_id"))) {
            if (all || ids.contains(Store.s(p, prefix + "_id"))) to.add(p);
        }
        if (to.isEmpty()) return Reply.json(Reply.result(false, "Please select the email receivers."));
        String date = DATE_TIME.format(now(user));
        for (JsonObject p : to) {
            JsonObject e = new JsonObject();
            e.addProperty("customer_id", Store.s(user, "customer_id"));
            e.addProperty("email_to", Store.s(p, prefix + "_email"));
            e.addProperty("email_user_name", join(Store.s(p, prefix + "_name"), Store.s(p, prefix + "_last_name")));
            e.addProperty("email_user_role", prefix);
            e.addProperty("email_user_profile_pic", Store.s(p, prefix + "_profile_pic"));
            e.addProperty("email_subject", subject.trim());
            e.addProperty("email_message", text.trim());
            e.addProperty("email_user_date", date);
            store.add("emails", e);
        }
        return Reply.json(Reply.result(true, to.size() == 1 ? "Email sent successfully." : "Emails sent to " + to.size() + " receivers."));
    }

    private ZonedDateTime now(JsonObject user) {
        return store.now().atZone(store.zone(store.customerOf(user)));
    }

    /** "drivers" -> "driver", "bus_assistants" -> "helper": the key prefix of the list and the app's role name. */
    private static String prefix(String list) {
        return list.equals("drivers") ? "driver" : "helper";
    }

    private static String join(String first, String last) {
        if (first == null) return last;
        return last == null || last.isEmpty() ? first : first + " " + last;
    }
}
