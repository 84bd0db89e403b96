/*
 * Holds six string parameters, each with a plain getter and setter. Nothing is validated or
 * defaulted, so every field starts null and each setter stores exactly what it is given.
 */
package com.torvobex.transportmanager.adapters;

/**
 * Common request body of the list and home APIs. Field names are the JSON keys; fields left null
 * are not sent.
 */
public class HomeDataRequest {
    /**
     * The underscored names are kept because they serve as the JSON keys, so renaming a field also
     * renames the key that is sent.
     */
    private String api_key;
    private String customer_id;
    private String language;
    private String user_id;
    private String trip_id;
    private String class_id;

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
