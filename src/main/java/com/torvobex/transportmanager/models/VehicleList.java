/*
 * Holds one vehicle row as mutable text fields, each with a plain getter and setter that do no
 * checks or conversions, so a null or malformed value passes through unchanged until a reader
 * parses it. The all-vehicles map keys its markers by vehicle_id, parses latitude and longitude
 * only when drawing, and compares status between polls to choose between moving and replacing a
 * marker. The list page passes vehicle_id to the detail screen. Being Serializable, a row can be
 * put into an Intent or Bundle as a Serializable extra.
 */
package com.torvobex.transportmanager.models;

import java.io.Serializable;

/**
 * One vehicle row of the vehicle, tracking, instant-trip and trip-statistics lists. Field names are
 * the JSON keys; every value is text, including latitude, longitude and studentCount.
 */
public class VehicleList implements Serializable {
    /**
     * Identity of a row across polls: the map looks markers up by it, and the poll update skips a
     * row whose id is null. When two rows share an id, the map's table keeps a single marker for
     * that id.
     */
    private String vehicle_id;
    private String vehicle_number;
    private String vehicle_type;
    private String vehicle_type_code;
    private String vehicle_reg_no;
    private String name;
    private String mobile;
    /**
     * Compared as plain text with the status on the marker's tag. If they differ, the map removes
     * the marker and adds a new one, because the icon is built from the vehicle. An equal status
     * only moves the marker.
     */
    private String status;
    /**
     * The driver fields describe the assigned driver. name, mobile and profile_pic are separate
     * fields, and nothing here copies one set into the other.
     */
    private String driver_id;
    private String driver_name;
    private String driver_mobile;
    private String driver_profile_pic;
    private String profile_pic;
    private String user_name;
    private String user_profile_pic;
    private String latitude;
    private String longitude;
    /**
     * Kept as received, with no unit or number check, so any arithmetic needs its own parse and a
     * fallback for null.
     */
    private String current_speed;
    /**
     * The cur_, loc_current_ and logged_ date/time pairs and last_tracked_time are independent
     * strings. This class never compares or combines them, so any order or format is up to the
     * reader.
     */
    private String cur_date;
    private String cur_time;
    private String curr_address;
    private String loc_current_date;
    private String loc_current_time;
    private String last_tracked_time;
    private String logged_date;
    private String logged_time;
    private String place;
    private String running_time;
    private String total_distance_traveled;
    /**
     * The pick-up, passenger and trip fields are filled only on rows that carry them. No field has
     * an initializer, so a reader shared between lists must allow for null.
     */
    private String pickup_point;
    private String drop_point;
    private String passenger_name;
    private String passenger_mob;
    private String instant_pickup_pickup_time;
    private String shift_name;
    /**
     * Unlike most keys these are camelCase, so the keys are tripType and tripId, not trip_type or
     * trip_id.
     */
    private String tripType;
    private String tripId;
    private String trip_start_time;
    private String trip_date;
    /**
     * A count held as text. Turning it into a number needs a guard for null or non-numeric values.
     */
    private String studentCount;

    public String getVehicle_id() {
        return vehicle_id;
    }

    /**
     * Changing the id of a row that is already drawn does not re-key the map's marker table, which
     * is filled only when a marker is added.
     */
    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_type_code() {
        return vehicle_type_code;
    }

    public void setVehicle_type_code(String vehicle_type_code) {
        this.vehicle_type_code = vehicle_type_code;
    }

    public String getVehicle_reg_no() {
        return vehicle_reg_no;
    }

    public void setVehicle_reg_no(String vehicle_reg_no) {
        this.vehicle_reg_no = vehicle_reg_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The map keeps this very object as a marker's tag and compares against the tag's status.
     * Changing the status here therefore also changes what the next poll compares with, and a
     * match then moves the marker instead of replacing it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_profile_pic() {
        return driver_profile_pic;
    }

    public void setDriver_profile_pic(String driver_profile_pic) {
        this.driver_profile_pic = driver_profile_pic;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * No validation: a value that fails to parse as a double drops the vehicle from the map on the
     * next draw, and no error is raised.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCurrent_speed() {
        return current_speed;
    }

    public void setCurrent_speed(String current_speed) {
        this.current_speed = current_speed;
    }

    public String getCur_date() {
        return cur_date;
    }

    public void setCur_date(String cur_date) {
        this.cur_date = cur_date;
    }

    public String getCur_time() {
        return cur_time;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    public String getCurr_address() {
        return curr_address;
    }

    public void setCurr_address(String curr_address) {
        this.curr_address = curr_address;
    }

    public String getLoc_current_date() {
        return loc_current_date;
    }

    public void setLoc_current_date(String loc_current_date) {
        this.loc_current_date = loc_current_date;
    }

    public String getLoc_current_time() {
        return loc_current_time;
    }

    public void setLoc_current_time(String loc_current_time) {
        this.loc_current_time = loc_current_time;
    }

    public String getLast_tracked_time() {
        return last_tracked_time;
    }

    public void setLast_tracked_time(String last_tracked_time) {
        this.last_tracked_time = last_tracked_time;
    }

    public String getLogged_date() {
        return logged_date;
    }

    public void setLogged_date(String logged_date) {
        this.logged_date = logged_date;
    }

    public String getLogged_time() {
        return logged_time;
    }

    public void setLogged_time(String logged_time) {
        this.logged_time = logged_time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRunning_time() {
        return running_time;
    }

    public void setRunning_time(String running_time) {
        this.running_time = running_time;
    }

    public String getTotal_distance_traveled() {
        return total_distance_traveled;
    }

    public void setTotal_distance_traveled(String total_distance_traveled) {
        this.total_distance_traveled = total_distance_traveled;
    }

    public String getPickup_point() {
        return pickup_point;
    }

    public void setPickup_point(String pickup_point) {
        this.pickup_point = pickup_point;
    }

    public String getDrop_point() {
        return drop_point;
    }

    public void setDrop_point(String drop_point) {
        this.drop_point = drop_point;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getPassenger_mob() {
        return passenger_mob;
    }

    public void setPassenger_mob(String passenger_mob) {
        this.passenger_mob = passenger_mob;
    }

    public String getInstant_pickup_pickup_time() {
        return instant_pickup_pickup_time;
    }

    public void setInstant_pickup_pickup_time(String instant_pickup_pickup_time) {
        this.instant_pickup_pickup_time = instant_pickup_pickup_time;
    }

    public String getShift_name() {
        return shift_name;
    }

    public void setShift_name(String shift_name) {
        this.shift_name = shift_name;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTrip_start_time() {
        return trip_start_time;
    }

    public void setTrip_start_time(String trip_start_time) {
        this.trip_start_time = trip_start_time;
    }

    public String getTrip_date() {
        return trip_date;
    }

    public void setTrip_date(String trip_date) {
        this.trip_date = trip_date;
    }

    /**
     * Returned exactly as stored, and null unless it was set, as for every field of this class.
     */
    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }
}
