/*
 * Holds a Gson-mapped reply to an account call: a success flag and message, numeric ids, key
 * strings, name and role text, two settings strings, registration and verification state, a
 * temporary user id and a nested UserDetails, each behind a plain getter and setter.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the UserDetails in user, so any object placed
 * there must be serializable too or writeObject fails.
 */
public class UserResponse implements Serializable {

    @SerializedName("result")
    @Expose
    private boolean result;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A primitive int, so an absent "customer_id" reads as 0 and cannot be told apart from a real
     * value of 0.
     */
    @SerializedName("customer_id")
    @Expose
    private int customer_id;

    /**
     * Key strings are kept as the received text and are null when the reply omits them.
     */
    @SerializedName("api_key")
    @Expose
    private String api_key;

    @SerializedName("customer_google_map_api_key")
    @Expose
    private String customer_google_map_api_key;


    @SerializedName("customer_first_name")
    @Expose
    private String customer_first_name;

    @SerializedName("customer_last_name")
    @Expose
    private String customer_last_name;

    @SerializedName("customer_role")
    @Expose
    private String customer_role;

    /**
     * Settings are stored as strings, not booleans or enums, so checking them against expected
     * values is left to callers.
     */
    @SerializedName("settings_busassistant_role")
    @Expose
    private String settings_busassistant_role;

    @SerializedName("settings_dispatch_trip")
    @Expose
    private String settings_dispatch_trip;

    /**
     * A boxed Boolean rather than boolean, so three states survive parsing: true, false, and null
     * when the key is absent or null; unboxing it directly, as in if (getIs_registered()), throws
     * NullPointerException in the null case.
     */
    @SerializedName("is_registered")
    @Expose
    private Boolean is_registered;


    @SerializedName("is_verified")
    @Expose
    private Boolean is_verified;


    @SerializedName("verification_code")
    @Expose
    private String verification_code;

    /**
     * temp_user_id is a String while user_id is an int, so the two ids cannot be compared or
     * swapped without a conversion.
     */
    @SerializedName("temp_user_id")
    @Expose
    private String temp_user_id;

    /**
     * Like customer_id, an absent "user_id" becomes 0.
     */
    @SerializedName("user_id")
    @Expose
    private int user_id;

    @SerializedName("user")
    @Expose
    private UserDetails user;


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

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getCustomer_google_map_api_key() {
        return customer_google_map_api_key;
    }

    public void setCustomer_google_map_api_key(String customer_google_map_api_key) {
        this.customer_google_map_api_key = customer_google_map_api_key;
    }

    public String getCustomer_first_name() {
        return customer_first_name;
    }

    public void setCustomer_first_name(String customer_first_name) {
        this.customer_first_name = customer_first_name;
    }

    public String getCustomer_last_name() {
        return customer_last_name;
    }

    public void setCustomer_last_name(String customer_last_name) {
        this.customer_last_name = customer_last_name;
    }

    public String getCustomer_role() {
        return customer_role;
    }

    public void setCustomer_role(String customer_role) {
        this.customer_role = customer_role;
    }

    public String getSettings_busassistant_role() {
        return settings_busassistant_role;
    }

    public void setSettings_busassistant_role(String settings_busassistant_role) {
        this.settings_busassistant_role = settings_busassistant_role;
    }

    public String getSettings_dispatch_trip() {
        return settings_dispatch_trip;
    }

    public void setSettings_dispatch_trip(String settings_dispatch_trip) {
        this.settings_dispatch_trip = settings_dispatch_trip;
    }

    /**
     * Returns the boxed value as is; callers must handle null before treating it as a boolean.
     */
    public Boolean getIs_registered() {
        return is_registered;
    }

    public void setIs_registered(Boolean is_registered) {
        this.is_registered = is_registered;
    }

    /**
     * Same three-state rule as the registration flag: a null result means the reply gave no value.
     */
    public Boolean getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(Boolean is_verified) {
        this.is_verified = is_verified;
    }

    public String getTemp_user_id() {
        return temp_user_id;
    }

    public void setTemp_user_id(String temp_user_id) {
        this.temp_user_id = temp_user_id;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public UserDetails getUser() {
        return user;
    }

    /**
     * Keeps the passed object by reference; no copy is made.
     */
    public void setUser(UserDetails user) {
        this.user = user;
    }
}
