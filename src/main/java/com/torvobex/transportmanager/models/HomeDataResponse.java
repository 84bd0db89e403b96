/*
 * Gson model of a home-screen summary response: a result flag and message, settings strings, a
 * date, and a set of vehicle, trip and pickup counts. Each is bound by @SerializedName to its JSON
 * key and marked @Expose. Every count is declared as a String, so callers must parse it before
 * doing arithmetic, and a count missing from the JSON stays null rather than 0. The accessors only
 * store and return fields, and Serializable lets the whole response pass between screens in a
 * Bundle.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeDataResponse implements Serializable {


    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a primitive boolean, so a response without the key leaves it false, because Gson
     * keeps the field's default when no value is given.
     */
    @Expose
    @SerializedName("result")
    private boolean result;

    /**
     * Kept as the raw string sent; no allowed values are checked here.
     */
    @Expose
    @SerializedName("transportation_type")
    private String transportation_type;

    @Expose
    @SerializedName("settings_busassistant_role")
    private String settings_busassistant_role;

    /**
     * Held as text; this class does no date parsing or format check.
     */
    @Expose
    @SerializedName("date")
    private String date;

    /**
     * The count is a String. For example, "12" must go through Integer.parseInt before any
     * comparison, and a null or non-numeric value would make that call throw
     * NumberFormatException.
     */
    @Expose
    @SerializedName("running_vehicle_count")
    private String running_vehicle_count;

    @Expose
    @SerializedName("available_vehicle_count")
    private String available_vehicle_count;

    @Expose
    @SerializedName("untracked_vehicle_count")
    private String untracked_vehicle_count;

    @Expose
    @SerializedName("never_tracked_vehicle_count")
    private String never_tracked_vehicle_count;

    @Expose
    @SerializedName("idle_vehicle_count")
    private String idle_vehicle_count;

    /**
     * Stored in the same String form as the other counts; nothing here ties it to their sum.
     */
    @Expose
    @SerializedName("track_all_vehicle_count")
    private String track_all_vehicle_count;

    @Expose
    @SerializedName("scheduled_trip_count")
    private String scheduled_trip_count;

    @Expose
    @SerializedName("pickup_assigned_vehicle_count")
    private String pickup_assigned_vehicle_count;

    @Expose
    @SerializedName("unassigned_pickup_count")
    private String unassigned_pickup_count;

    /**
     * Stored unchanged as received; this class neither checks nor hides it.
     */
    @Expose
    @SerializedName("customer_google_map_api_key")
    private String customer_google_map_api_key;

    /**
     * Named isResult rather than getResult, following the bean convention for boolean properties.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransportation_type() {
        return transportation_type;
    }

    public void setTransportation_type(String transportation_type) {
        this.transportation_type = transportation_type;
    }

    public String getSettings_busassistant_role() {
        return settings_busassistant_role;
    }

    public void setSettings_busassistant_role(String settings_busassistant_role) {
        this.settings_busassistant_role = settings_busassistant_role;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the raw string, or null when the key was absent from the response.
     */
    public String getRunning_vehicle_count() {
        return running_vehicle_count;
    }

    public void setRunning_vehicle_count(String running_vehicle_count) {
        this.running_vehicle_count = running_vehicle_count;
    }

    public String getAvailable_vehicle_count() {
        return available_vehicle_count;
    }

    public void setAvailable_vehicle_count(String available_vehicle_count) {
        this.available_vehicle_count = available_vehicle_count;
    }

    public String getUntracked_vehicle_count() {
        return untracked_vehicle_count;
    }

    public void setUntracked_vehicle_count(String untracked_vehicle_count) {
        this.untracked_vehicle_count = untracked_vehicle_count;
    }

    public String getNever_tracked_vehicle_count() {
        return never_tracked_vehicle_count;
    }

    public void setNever_tracked_vehicle_count(String never_tracked_vehicle_count) {
        this.never_tracked_vehicle_count = never_tracked_vehicle_count;
    }

    public String getIdle_vehicle_count() {
        return idle_vehicle_count;
    }

    public void setIdle_vehicle_count(String idle_vehicle_count) {
        this.idle_vehicle_count = idle_vehicle_count;
    }

    public String getTrack_all_vehicle_count() {
        return track_all_vehicle_count;
    }

    public void setTrack_all_vehicle_count(String track_all_vehicle_count) {
        this.track_all_vehicle_count = track_all_vehicle_count;
    }

    public String getScheduled_trip_count() {
        return scheduled_trip_count;
    }

    public void setScheduled_trip_count(String scheduled_trip_count) {
        this.scheduled_trip_count = scheduled_trip_count;
    }

    public String getPickup_assigned_vehicle_count() {
        return pickup_assigned_vehicle_count;
    }

    public void setPickup_assigned_vehicle_count(String pickup_assigned_vehicle_count) {
        this.pickup_assigned_vehicle_count = pickup_assigned_vehicle_count;
    }

    public String getUnassigned_pickup_count() {
        return unassigned_pickup_count;
    }

    public void setUnassigned_pickup_count(String unassigned_pickup_count) {
        this.unassigned_pickup_count = unassigned_pickup_count;
    }

    public String getCustomer_google_map_api_key() {
        return customer_google_map_api_key;
    }

    public void setCustomer_google_map_api_key(String customer_google_map_api_key) {
        this.customer_google_map_api_key = customer_google_map_api_key;
    }
}
