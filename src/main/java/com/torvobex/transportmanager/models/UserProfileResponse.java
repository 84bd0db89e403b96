/*
 * Holds a Gson-mapped reply with a success flag, a message, one UserDetails record under the key
 * "list", and six lists of text options, each reached only through its own getter and setter pair.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes the held UserDetails and lists, so a UserDetails
 * stored here must itself be serializable or writeObject throws NotSerializableException.
 */
public class UserProfileResponse implements Serializable{

    /**
     * A primitive, so a reply that lacks "result" reads as false, the same as an explicit failure.
     */
    @SerializedName("result")
    @Expose
    private boolean result;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Despite the key "list", this holds a single UserDetails object, not a collection, and stays
     * null when the key is absent.
     */
    @SerializedName("list")
    @Expose
    private UserDetails list;

    /**
     * Each list field stays null rather than empty when its key is missing or null in the reply,
     * so callers should check before iterating.
     */
    @SerializedName("currency_list")
    @Expose
    private ArrayList<String> currency_list;

    @SerializedName("customer_category_list")
    @Expose
    private ArrayList<String> customer_category_list;

    @SerializedName("customer_plan_list")
    @Expose
    private ArrayList<String> customer_plan_list;

    @SerializedName("customer_organisation_type_list")
    @Expose
    private ArrayList<String> customer_organisation_type_list;

    @SerializedName("customer_business_domain_name_list")
    @Expose
    private ArrayList<String> customer_business_domain_name_list;

    @SerializedName("customer_timezone_list")
    @Expose
    private ArrayList<String> customer_timezone_list;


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

    /**
     * Returns the stored reference, so changes made through it by the caller show up in this
     * response.
     */
    public UserDetails getList() {
        return list;
    }

    public void setList(UserDetails list) {
        this.list = list;
    }

    /**
     * Returns the stored list itself, not a copy, so additions or removals by the caller change
     * this response.
     */
    public ArrayList<String> getCurrency_list() {
        return currency_list;
    }

    /**
     * Keeps the passed list by reference, so later changes to it by the caller show through the
     * matching getter.
     */
    public void setCurrency_list(ArrayList<String> currency_list) {
        this.currency_list = currency_list;
    }

    public ArrayList<String> getCustomer_category_list() {
        return customer_category_list;
    }

    public void setCustomer_category_list(ArrayList<String> customer_category_list) {
        this.customer_category_list = customer_category_list;
    }

    public ArrayList<String> getCustomer_plan_list() {
        return customer_plan_list;
    }

    public void setCustomer_plan_list(ArrayList<String> customer_plan_list) {
        this.customer_plan_list = customer_plan_list;
    }

    public ArrayList<String> getCustomer_organisation_type_list() {
        return customer_organisation_type_list;
    }

    public void setCustomer_organisation_type_list(ArrayList<String> customer_organisation_type_list) {
        this.customer_organisation_type_list = customer_organisation_type_list;
    }

    public ArrayList<String> getCustomer_business_domain_name_list() {
        return customer_business_domain_name_list;
    }

    public void setCustomer_business_domain_name_list(ArrayList<String> customer_business_domain_name_list) {
        this.customer_business_domain_name_list = customer_business_domain_name_list;
    }

    public ArrayList<String> getCustomer_timezone_list() {
        return customer_timezone_list;
    }

    public void setCustomer_timezone_list(ArrayList<String> customer_timezone_list) {
        this.customer_timezone_list = customer_timezone_list;
    }
}
