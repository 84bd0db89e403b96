/*
 * Holds one driver row as text fields read through getters only. With no constructor or setters,
 * the fields are filled only by writing them directly, as Java deserialization of a Serializable
 * object does; otherwise every getter returns null.
 */
package com.torvobex.transportmanager.models;

import java.io.Serializable;

/**
 * One driver of the driver list and of the vehicle/trip driver choices.
 */
public class DriverList implements Serializable {
    /**
     * Kept apart from driver_id; nothing here derives one from the other, so a reader must pick
     * the one its call expects.
     */
    private String id;
    private String driver_id;
    private String driver_name;
    private String driver_last_name;
    private String driver_mobile;
    private String driver_email;
    private String driver_profile_pic;

    public String getId() {
        return id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_last_name() {
        return driver_last_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public String getDriver_email() {
        return driver_email;
    }

    public String getDriver_profile_pic() {
        return driver_profile_pic;
    }
}
