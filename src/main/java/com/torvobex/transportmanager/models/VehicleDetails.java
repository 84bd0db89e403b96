/*
 * Holds one vehicle record mapped by Gson from JSON keys of the same names, with every value,
 * dates, counts and identifiers included, kept as a String and reached through one plain getter
 * and setter per field.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization writes an instance without any field needing its
 * own handling.
 */
public class VehicleDetails  implements Serializable {

    /**
     * Every field is null until set, both before Gson fills it and when the JSON omits the key or
     * sends null, so callers should check before calling String methods on a value.
     */
    @SerializedName("vehicle_chaise_no")
    @Expose
    private String vehicle_chaise_no;
    @SerializedName("vehicle_device_type")
    @Expose
    private String vehicle_device_type;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    @SerializedName("vehicle_reg_no")
    @Expose
    private String vehicle_reg_no;
    @SerializedName("vehicle_engine_no")
    @Expose
    private String vehicle_engine_no;
    @SerializedName("vehicle_driver")
    @Expose
    private String vehicle_driver;
    @SerializedName("vehicle_group")
    @Expose
    private String vehicle_group;
    @SerializedName("vehicle_fuel_type")
    @Expose
    private String vehicle_fuel_type;
    /**
     * Kept as text rather than a number, so a value with more digits than an int or long can hold,
     * or with leading zeros, survives as received.
     */
    @SerializedName("vehicle_imei")
    @Expose
    private String vehicle_imei;
    /**
     * Start and end dates are separate strings with no parsing or ordering check, so an end before
     * a start, or text that is not a date at all, is stored as given; comparing them requires the
     * caller to parse both in whatever format the server sends.
     */
    @SerializedName("vehicle_insurance_end_date")
    @Expose
    private String vehicle_insurance_end_date;
    @SerializedName("vehicle_insurance_start_date")
    @Expose
    private String vehicle_insurance_start_date;
    @SerializedName("vehicle_mode")
    @Expose
    private String vehicle_mode;
    @SerializedName("vehicle_model_make")
    @Expose
    private String vehicle_model_make;
    @SerializedName("vehicle_model_no")
    @Expose
    private String vehicle_model_no;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;
    @SerializedName("vehicle_permit_end_date")
    @Expose
    private String vehicle_permit_end_date;
    @SerializedName("vehicle_permit_start_date")
    @Expose
    private String vehicle_permit_start_date;
    /**
     * Stored as a String, so arithmetic needs Integer.parseInt or similar, which throws
     * NumberFormatException for null, empty or non-numeric text.
     */
    @SerializedName("vehicle_seat_capacity")
    @Expose
    private String vehicle_seat_capacity;
    @SerializedName("vehicle_simcard_no")
    @Expose
    private String vehicle_simcard_no;
    @SerializedName("vehicle_sim_telephone_no")
    @Expose
    private String vehicle_sim_telephone_no;
    /**
     * Status and mode are free text here; no allowed set of values is enforced, so any comparison
     * must match the server's exact spelling and case.
     */
    @SerializedName("vehicle_status")
    @Expose
    private String vehicle_status;
    @SerializedName("vehicle_tax_end_date")
    @Expose
    private String vehicle_tax_end_date;
    @SerializedName("vehicle_tax_start_date")
    @Expose
    private String vehicle_tax_start_date;
    /**
     * vehicle_type_code sits beside vehicle_type; both are independent strings, and nothing here
     * keeps them consistent with each other.
     */
    @SerializedName("vehicle_type_code")
    @Expose
    private String vehicle_type_code;

    /**
     * Getters return the stored reference, and since String is immutable, callers cannot change
     * this object through the returned value.
     */
    public String getVehicle_chaise_no() {
        return vehicle_chaise_no;
    }

    public void setVehicle_chaise_no(String vehicle_chaise_no) {
        this.vehicle_chaise_no = vehicle_chaise_no;
    }

    public String getVehicle_device_type() {
        return vehicle_device_type;
    }

    public void setVehicle_device_type(String vehicle_device_type) {
        this.vehicle_device_type = vehicle_device_type;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_reg_no() {
        return vehicle_reg_no;
    }

    public void setVehicle_reg_no(String vehicle_reg_no) {
        this.vehicle_reg_no = vehicle_reg_no;
    }

    public String getVehicle_engine_no() {
        return vehicle_engine_no;
    }

    public void setVehicle_engine_no(String vehicle_engine_no) {
        this.vehicle_engine_no = vehicle_engine_no;
    }

    public String getVehicle_fuel_type() {
        return vehicle_fuel_type;
    }

    public void setVehicle_fuel_type(String vehicle_fuel_type) {
        this.vehicle_fuel_type = vehicle_fuel_type;
    }

    public String getVehicle_imei() {
        return vehicle_imei;
    }

    public void setVehicle_imei(String vehicle_imei) {
        this.vehicle_imei = vehicle_imei;
    }





    /**
     * Pairs with the start-date accessor below; neither one converts or validates the text.
     */
    public String getVehicle_insurance_end_date() {
        return vehicle_insurance_end_date;
    }

    public void setVehicle_insurance_end_date(String vehicle_insurance_end_date) {
        this.vehicle_insurance_end_date = vehicle_insurance_end_date;
    }

    public String getVehicle_insurance_start_date() {
        return vehicle_insurance_start_date;
    }

    public void setVehicle_insurance_start_date(String vehicle_insurance_start_date) {
        this.vehicle_insurance_start_date = vehicle_insurance_start_date;
    }

    public String getVehicle_mode() {
        return vehicle_mode;
    }

    public void setVehicle_mode(String vehicle_mode) {
        this.vehicle_mode = vehicle_mode;
    }

    public String getVehicle_model_make() {
        return vehicle_model_make;
    }

    public void setVehicle_model_make(String vehicle_model_make) {
        this.vehicle_model_make = vehicle_model_make;
    }

    public String getVehicle_model_no() {
        return vehicle_model_no;
    }

    public void setVehicle_model_no(String vehicle_model_no) {
        this.vehicle_model_no = vehicle_model_no;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public String getVehicle_permit_end_date() {
        return vehicle_permit_end_date;
    }

    public void setVehicle_permit_end_date(String vehicle_permit_end_date) {
        this.vehicle_permit_end_date = vehicle_permit_end_date;
    }

    public String getVehicle_permit_start_date() {
        return vehicle_permit_start_date;
    }

    public void setVehicle_permit_start_date(String vehicle_permit_start_date) {
        this.vehicle_permit_start_date = vehicle_permit_start_date;
    }

    /**
     * Returns the raw text; see the field note above for parsing rules.
     */
    public String getVehicle_seat_capacity() {
        return vehicle_seat_capacity;
    }

    public void setVehicle_seat_capacity(String vehicle_seat_capacity) {
        this.vehicle_seat_capacity = vehicle_seat_capacity;
    }

    public String getVehicle_simcard_no() {
        return vehicle_simcard_no;
    }

    public void setVehicle_simcard_no(String vehicle_simcard_no) {
        this.vehicle_simcard_no = vehicle_simcard_no;
    }

    /**
     * The SIM card number and the SIM telephone number are separate fields, and setting one leaves
     * the other unchanged.
     */
    public String getVehicle_sim_telephone_no() {
        return vehicle_sim_telephone_no;
    }

    public void setVehicle_sim_telephone_no(String vehicle_sim_telephone_no) {
        this.vehicle_sim_telephone_no = vehicle_sim_telephone_no;
    }

    public String getVehicle_status() {
        return vehicle_status;
    }

    public void setVehicle_status(String vehicle_status) {
        this.vehicle_status = vehicle_status;
    }

    /**
     * Tax dates follow the same rule as the insurance and permit dates: raw, unchecked text with
     * no ordering enforced.
     */
    public String getVehicle_tax_end_date() {
        return vehicle_tax_end_date;
    }

    public void setVehicle_tax_end_date(String vehicle_tax_end_date) {
        this.vehicle_tax_end_date = vehicle_tax_end_date;
    }

    public String getVehicle_tax_start_date() {
        return vehicle_tax_start_date;
    }

    public void setVehicle_tax_start_date(String vehicle_tax_start_date) {
        this.vehicle_tax_start_date = vehicle_tax_start_date;
    }

    public String getVehicle_type_code() {
        return vehicle_type_code;
    }

    public void setVehicle_type_code(String vehicle_type_code) {
        this.vehicle_type_code = vehicle_type_code;
    }

    public String getVehicle_group() {
        return vehicle_group;
    }

    public void setVehicle_group(String vehicle_group) {
        this.vehicle_group = vehicle_group;
    }

    /**
     * The driver is held as a plain string rather than a nested object, so any lookup of further
     * driver details must be done by callers using this value.
     */
    public String getVehicle_driver() {
        return vehicle_driver;
    }

    public void setVehicle_driver(String vehicle_driver) {
        this.vehicle_driver = vehicle_driver;
    }
}
