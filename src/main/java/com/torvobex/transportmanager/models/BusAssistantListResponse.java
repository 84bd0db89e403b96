package com.torvobex.transportmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a list API: result flag, message and the BusAssistantList rows.
 */
public class BusAssistantListResponse implements Serializable {
    private boolean result;
    private String message;
    /**
     * Getters only; list stays null when the reply carries none.
     */
    private ArrayList<BusAssistantList> list;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BusAssistantList> getList() {
        return list;
    }
}
