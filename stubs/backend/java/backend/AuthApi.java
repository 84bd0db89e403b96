// Stand-in for the company's backend, for runs and tests: sign-in, registration and verification code endpoints.
package backend;

import com.google.gson.JsonObject;

/** POST api/login/transportmanager, api/fm/register, api/fm/register/verify, api/fm/user/resend_verification_code. */
final class AuthApi {

    private final Store store;

    AuthApi(Store store) {
        this.store = store;
    }

    void addTo(Router router) {
        router.post("api/login/transportmanager", this::login)
                .post("api/fm/register", this::register)
                .post("api/fm/register/verify", this::verify)
                .post("api/fm/user/resend_verification_code", this::resendCode);
    }

    /** LoginRequest -> UserResponse. */
    private Reply login(Request req) {
        JsonObject user = byEmail(req.str("username"));
        if (user == null || !String.valueOf(req.str("password")).equals(Store.s(user, "password"))) {
            return Reply.json(Reply.result(false, "Invalid email or password."));
        }
        if (!isVerified(user)) {
            JsonObject o = Reply.result(false, "Your account is not verified yet. Please enter the verification code.");
            o.addProperty("is_verified", false);
            o.addProperty("temp_user_id", Store.s(user, "temp_user_id"));
            o.addProperty("verification_code", Store.s(user, "verification_code"));
            return Reply.json(o);
        }
        return Reply.json(signedIn(req, user, "Login successful."));
    }

    /** RegisterRequest -> RegisterResponse: a new customer with a pending account that waits for its code. */
    private Reply register(Request req) {
        String name = req.str("customer_name"), email = req.str("customer_email"), password = req.str("customer_password");
        if (isBlank(name) || isBlank(email) || isBlank(password)) {
            return Reply.json(Reply.result(false, "Name, email and password are required."));
        }
        if (byEmail(email) != null) return Reply.json(Reply.result(false, "This email is already registered."));
        JsonObject defaults = store.data.has("registration_defaults") ? store.data.getAsJsonObject("registration_defaults") : new JsonObject();

        JsonObject customer = defaults.deepCopy();
        customer.remove("user_role");
        customer.addProperty("customer_id", store.nextId("customers", "customer_id"));
        customer.addProperty("customer_first_name", name.trim());
        customer.addProperty("customer_last_name", "");
        store.add("customers", customer);

        JsonObject user = new JsonObject();
        user.addProperty("user_id", store.nextId("users", "user_id"));
        user.add("customer_id", customer.get("customer_id"));
        user.addProperty("verified", false);
        user.addProperty("temp_user_id", String.valueOf(Math.max(9001, store.nextId("users", "temp_user_id"))));
        user.addProperty("verification_code", store.newVerificationCode());
        user.addProperty("user_email", email.trim());
        user.addProperty("password", password);
        user.addProperty("user_name", name.trim());
        user.addProperty("user_last_name", "");
        user.addProperty("user_role", Store.s(defaults, "user_role"));
        user.addProperty("user_nationality", req.str("customer_nationality"));
        user.addProperty("user_status", "1");
        store.add("users", user);
        return Reply.json(codeReply(user, "A verification code has been sent to your email."));
    }

    /** TokenVerifyRequest -> UserResponse: the right code activates the pending account and signs it in. */
    private Reply verify(Request req) {
        String code = req.str("verification_code");
        JsonObject user = isBlank(code) ? null : store.find("users", "verification_code", code.trim());
        if (user == null || isVerified(user)) return Reply.json(Reply.result(false, "Invalid verification code."));
        user.addProperty("verified", true);
        user.remove("verification_code");
        user.remove("temp_user_id");
        return Reply.json(signedIn(req, user, "Your account is verified."));
    }

    /** HomeDataRequest{user_id = temp_user_id} -> RegisterResponse with a new code. */
    private Reply resendCode(Request req) {
        JsonObject user = store.find("users", "temp_user_id", req.str("user_id"));
        if (user == null || isVerified(user)) return Reply.json(Reply.result(false, "No account is waiting for a verification code."));
        user.addProperty("verification_code", store.newVerificationCode());
        return Reply.json(codeReply(user, "A new verification code has been sent to your email."));
    }

    /** The UserResponse of a successful sign-in, with a new api_key. */
    private JsonObject signedIn(Request req, JsonObject user, String message) {
        JsonObject customer = store.customerOf(user);
        JsonObject o = Reply.result(true, message);
        o.addProperty("api_key", Auth.signIn(store, user));
        o.add("customer_id", user.get("customer_id"));
        o.add("user_id", user.get("user_id"));
        o.add("user", UserApi.details(req, user, customer));
        for (String key : new String[]{"customer_first_name", "customer_last_name", "customer_role",
                "settings_busassistant_role", "settings_dispatch_trip", "customer_google_map_api_key"}) {
            o.addProperty(key, Store.s(customer, key));
        }
        o.addProperty("is_registered", UserApi.isRegistered(user, customer));
        o.addProperty("is_verified", true);
        return o;
    }

    private static JsonObject codeReply(JsonObject user, String message) {
        JsonObject o = Reply.result(true, message);
        o.addProperty("temp_user_id", Store.s(user, "temp_user_id"));
        o.addProperty("verification_code", Store.s(user, "verification_code"));
        return o;
    }

    private JsonObject byEmail(String email) {
        if (isBlank(email)) return null;
        for (JsonObject u : store.list("users")) if (email.trim().equalsIgnoreCase(Store.s(u, "user_email"))) return u;
        return null;
    }

    static boolean isVerified(JsonObject user) {
        return "true".equals(Store.s(user, "verified"));
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
