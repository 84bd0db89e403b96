/*
 * Read-only holder for the vehicle view reply: a result flag, a message, the vehicle details and
 * the option lists, each reached by a getter that returns the field itself and not a copy. There
 * are no setters or constructor, so only reflection or deserialization fills the fields.
 */
package com.torvobex.transportmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of api/vehicle/view: the vehicle in list, plus the choices for the edit screen's spinners.
 */
public class ViewVehicleResponse implements Serializable {
    /**
     * A reply without result leaves this at false, the primitive default. A missing list leaves
     * its field null, so callers check before reading.
     */
    private boolean result;
    private String message;
    private ArrayList<VehicleDetails> list;
    private ArrayList<String> vehicle_types;
    private ArrayList<String> fuel_types;
    private ArrayList<DriverList> vehicle_drivers;
    private ArrayList<VehicleGroup> vehicle_groups;
    private ArrayList<String> device_types;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VehicleDetails> getList() {
        return list;
    }

    public ArrayList<String> getVehicle_types() {
        return vehicle_types;
    }

    public ArrayList<String> getFuel_types() {
        return fuel_types;
    }

    public ArrayList<DriverList> getVehicle_drivers() {
        return vehicle_drivers;
    }

    public ArrayList<VehicleGroup> getVehicle_groups() {
        return vehicle_groups;
    }

    public ArrayList<String> getDevice_types() {
        return device_types;
    }
}
