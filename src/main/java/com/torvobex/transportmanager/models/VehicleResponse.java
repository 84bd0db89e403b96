package com.torvobex.transportmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the vehicle list APIs. result is false when the key is absent.
 */
public class VehicleResponse implements Serializable {
    /**
     * Gson fills fields by their names, so these must match the reply's keys; an absent key leaves
     * its list null.
     */
    private boolean result;
    private String message;
    private ArrayList<VehicleList> list;
    private ArrayList<ParkingSlots> parking_slots;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VehicleList> getList() {
        return list;
    }

    public ArrayList<ParkingSlots> getParking_slots() {
        return parking_slots;
    }
}
