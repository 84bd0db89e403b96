// Stand-in for the company's backend, for runs and tests: the one rule that gives a vehicle its state.
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;

/** A vehicle's tracking state; label is the "status" text the app compares against (Constants.RUNNING and so on). */
enum VehicleState {
    RUNNING("Running"), IDLE("Idle"), PARKED("Parked"), UNTRACKED("Untracked"), NEVER_TRACKED("Never Tracked");

    /** A position older than this makes the vehicle untracked. */
    static final long UNTRACKED_AFTER_SECONDS = 30 * 60;

    final String label;

    VehicleState(String label) {
        this.label = label;
    }

    /**
     * The rule, from the vehicle's last position: none -> never tracked; older than {@link #UNTRACKED_AFTER_SECONDS}
     * -> untracked; ignition off -> parked; ignition on and moving -> running; ignition on and still -> idle.
     */
    static VehicleState of(JsonObject vehicle, Instant now) {
        JsonObject p = vehicle.getAsJsonObject("position");
        if (p == null || !p.has("fix_time")) return NEVER_TRACKED;
        if (now.getEpochSecond() - p.get("fix_time").getAsLong() > UNTRACKED_AFTER_SECONDS) return UNTRACKED;
        if (!"true".equals(Store.s(p, "ignition")) && !"1".equals(Store.s(p, "ignition"))) return PARKED;
        return speed(p) > 0 ? RUNNING : IDLE;
    }

    static double speed(JsonObject position) {
        try {
            return Double.parseDouble(Store.s(position, "speed"));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
