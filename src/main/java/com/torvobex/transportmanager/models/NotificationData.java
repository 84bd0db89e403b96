/*
 * Gson model of one notification: seven String fields, each bound by @SerializedName to its JSON
 * key and marked @Expose, with plain getters and setters. Absent keys stay null, and the class is
 * Serializable so it can be passed in a Bundle.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable {

    /**
     * Android and iOS have separate link fields; each is stored as received, with no URL checks.
     */
    @Expose
    @SerializedName("notification_android_link")
    private String notification_android_link;
    /**
     * Date and time arrive as two separate strings that nothing here joins or parses, so callers
     * that need a single moment must combine and parse them.
     */
    @Expose
    @SerializedName("notification_date")
    private String notification_date;
    /**
     * Identifier held as a String, not a number.
     */
    @Expose
    @SerializedName("notification_id")
    private String notification_id;
    @Expose
    @SerializedName("notification_ios_link")
    private String notification_ios_link;
    @Expose
    @SerializedName("notification_text")
    private String notification_text;
    @Expose
    @SerializedName("notification_time")
    private String notification_time;
    /**
     * Type kept as a raw string; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("notification_type")
    private String notification_type;

    public String getNotification_android_link() {
        return notification_android_link;
    }

    public void setNotification_android_link(String notification_android_link) {
        this.notification_android_link = notification_android_link;
    }

    public String getNotification_date() {
        return notification_date;
    }

    public void setNotification_date(String notification_date) {
        this.notification_date = notification_date;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getNotification_ios_link() {
        return notification_ios_link;
    }

    public void setNotification_ios_link(String notification_ios_link) {
        this.notification_ios_link = notification_ios_link;
    }

    public String getNotification_text() {
        return notification_text;
    }

    public void setNotification_text(String notification_text) {
        this.notification_text = notification_text;
    }

    public String getNotification_time() {
        return notification_time;
    }

    public void setNotification_time(String notification_time) {
        this.notification_time = notification_time;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

}
