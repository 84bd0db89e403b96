// Stand-in for the company's backend, for runs and tests: the signed-in user's own profile and password.
package backend;

import com.google.gson.JsonObject;

import java.util.Base64;

/** POST api/user/view, api/user/update, api/user/changepassword_by_id. */
final class UserApi {

    private static final String[] USER_FIELDS = {"user_name", "user_last_name", "user_mobile", "user_email",
            "user_internal_no", "user_role", "user_gender", "user_nationality", "user_address", "user_city",
            "user_joining_date", "user_dob", "user_status"};
    private static final String[] CUSTOMER_FIELDS = {"timezone", "currency", "customer_plan", "customer_category",
            "customer_organisation_type", "customer_business_domain_name"};
    private static final String[] EDITABLE_USER_FIELDS = {"user_name", "user_last_name", "user_address", "user_dob",
            "user_gender", "user_email", "user_mobile", "user_city", "user_nationality"};

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/user/view", this::view)
                .post("api/user/update", this::update)
                .post("api/user/changepassword_by_id", this::changePassword);
    }

    /** HomeDataRequest -> UserProfileResponse{list = UserDetails, option lists}. */
    private Reply view(Request req) {
        JsonObject user = self(req);
        JsonObject o = Reply.result(true, "User details.");
        o.add("list", details(req, user, store.customerOf(user)));
        JsonObject options = store.data.has("options") ? store.data.getAsJsonObject("options") : new JsonObject();
        options.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        return Reply.json(o);
    }

    /** UpdateUserRequest -> UpdateUserResponse{user, is_registered}. Only the fields sent are changed. */
    private Reply update(Request req) {
        JsonObject user = self(req);
        JsonObject customer = store.customerOf(user);
        String email = req.str("user_email");
        if (!AuthApi.isBlank(email)) {
            for (JsonObject other : store.list("users")) {
                if (other != user && email.trim().equalsIgnoreCase(Store.s(other, "user_email"))) {
                    return Reply.json(Reply.result(false, "This email is already registered."));
                }
            }
        }
        for (String key : EDITABLE_USER_FIELDS) {
            String v = req.str(key);
            if (v != null && !(key.equals("user_email") && v.isBlank())) user.addProperty(key, v.trim());
        }
        for (String key : CUSTOMER_FIELDS) {
            String v = req.str(key);
            if (v != null && customer != null) customer.addProperty(key, v.trim());
        }
        String pic = req.str("profile_pic");
        if (!AuthApi.isBlank(pic)) user.addProperty("user_profile_pic", savePicture(user, pic.trim()));
        JsonObject o = Reply.result(true, "Profile updated successfully.");
        o.add("user", details(req, user, customer));
        o.addProperty("is_registered", isRegistered(user, customer));
        return Reply.json(o);
    }

    /** ChangePasswordRequest -> CommonResponse. */
    private Reply changePassword(Request req) {
        JsonObject user = self(req);
        if (!String.valueOf(req.str("current_password")).equals(Store.s(user, "password"))) {
            return Reply.json(Reply.result(false, "The current password is wrong."));
        }
        String next = req.str("new_password");
        if (AuthApi.isBlank(next)) return Reply.json(Reply.result(false, "Please enter a new password."));
        user.addProperty("password", next);
        return Reply.json(Reply.result(true, "Password changed successfully."));
    }

    /** The api_key's user; a user_id in the body must be that same user. */
    private JsonObject self(Request req) {
        JsonObject user = Auth.user(store, req);
        String userId = req.str("user_id");
        if (!AuthApi.isBlank(userId) && !userId.equals(Store.s(user, "user_id"))) {
            throw new Reply.Refused("The user does not match the api key.");
        }
        return user;
    }

    /** A base64 image (as the app sends it) stored under uploads/, or an URL kept as it is; returns the stored path. */
    private String savePicture(JsonObject user, String pic) {
        if (pic.startsWith("http://") || pic.startsWith("https://")) return pic;
        byte[] bytes = Base64.getMimeDecoder().decode(pic.replaceFirst("^data:[^,]*,", ""));
        String ext = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "png" : "jpg";
        String path = "uploads/user_" + Store.s(user, "user_id") + "_" + (store.files.size() + 1) + "." + ext;
        store.files.put(path, bytes);
        return path;
    }

    /** UserDetails: the user's fields plus the customer's account settings, the picture as a path on this server (the app puts its address before it). */
    static JsonObject details(Request req, JsonObject user, JsonObject customer) {
        JsonObject d = new JsonObject();
        for (String key : USER_FIELDS) d.addProperty(key, Store.s(user, key));
        String pic = Store.s(user, "user_profile_pic");
        d.addProperty("user_profile_pic", pic == null ? "" : pic); // no picture yet: an empty path, as the app stores it
        d.addProperty("user_email_verification", AuthApi.isVerified(user) ? "1" : "0");
        for (String key : CUSTOMER_FIELDS) d.addProperty(key, Store.s(customer, key));
        return d;
    }

    /** Registration is complete once the names, the mobile number, the time zone and the currency are given. */
    static boolean isRegistered(JsonObject user, JsonObject customer) {
        return !AuthApi.isBlank(Store.s(user, "user_name")) && !AuthApi.isBlank(Store.s(user, "user_last_name"))
                && !AuthApi.isBlank(Store.s(user, "user_mobile")) && !AuthApi.isBlank(Store.s(customer, "timezone"))
                && !AuthApi.isBlank(Store.s(customer, "currency"));
    }
}
