package com.torvobex.transportmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a list API: result flag, message and the ShiftList rows.
 */
public class ShiftResponse implements Serializable {
    private boolean result;
    private String message;
    /**
     * Getters only; list stays null when the reply carries none.
     */
    private ArrayList<ShiftList> list;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ShiftList> getList() {
        return list;
    }
}
