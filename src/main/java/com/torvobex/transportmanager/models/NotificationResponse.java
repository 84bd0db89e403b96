package com.torvobex.transportmanager.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of notifications; next_page tells the caller what to ask for next.
 */
public class NotificationResponse implements Serializable {
    private boolean result;
    private String message;
    private ArrayList<NotificationData> notifications;
    /**
     * Kept as text and null when the reply omits it; the caller decides the next request from it.
     */
    private String next_page;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NotificationData> getNotifications() {
        return notifications;
    }

    public String getNext_page() {
        return next_page;
    }
}
