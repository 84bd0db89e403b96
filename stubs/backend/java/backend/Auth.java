// Stand-in for the company's backend, for runs and tests: api keys given at sign-in and their check.
package backend;

import com.google.gson.JsonObject;

/** Sign-in gives each session an api_key; every other call sends it back in its body. */
final class Auth {

    private Auth() {
    }

    /** Gives user a new api_key; the user's earlier keys stop working. */
    static String signIn(Store store, JsonObject user) {
        String userId = Store.s(user, "user_id");
        store.sessions.values().removeIf(userId::equals);
        String key = store.newApiKey();
        store.sessions.put(key, userId);
        return key;
    }

    /**
     * The signed-in user the body's api_key belongs to. Refuses (result false) when the key is missing or unknown,
     * or when the body names another customer than the user's.
     */
    static JsonObject user(Store store, Request request) {
        String key = request.str("api_key");
        JsonObject user = key == null ? null : store.find("users", "user_id", store.sessions.get(key));
        if (user == null) throw new Reply.Refused("Invalid api key. Please sign in again.");
        String customerId = request.str("customer_id");
        if (customerId != null && !customerId.isEmpty() && !customerId.equals(Store.s(user, "customer_id"))) {
            throw new Reply.Refused("The api key does not belong to this customer.");
        }
        return user;
    }
}
