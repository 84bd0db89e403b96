/*
 * Profile and account model filled by Gson. The user and customer String fields are bound by
 * @SerializedName to JSON keys and marked @Expose, while five int position fields carry neither
 * annotation and are set only through their setters. When Gson is built to skip fields without
 * @Expose, those five are never read from or written to JSON and stay 0 until set. With a plain
 * Gson they would map to keys named after the fields. Serializable keeps all fields, the positions
 * included, when an instance is passed in a Bundle.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetails implements Serializable {

    /**
     * Like every mapped field, the name fields are null when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("user_name")
    private String user_name;

    @Expose
    @SerializedName("user_last_name")
    private String user_last_name;

    @Expose
    @SerializedName("user_mobile")
    private String user_mobile;
    @Expose
    @SerializedName("user_email")
    private String user_email;

    @Expose
    @SerializedName("user_profile_pic")
    private String user_profile_pic;
    /**
     * Held as a String like the other fields, so any leading zeros in the value are kept.
     */
    @Expose
    @SerializedName("user_internal_no")
    private String user_internal_no;
    @Expose
    @SerializedName("user_role")
    private String user_role;
    /**
     * Verification state is kept as raw text; no boolean conversion happens here.
     */
    @Expose
    @SerializedName("user_email_verification")
    private String user_email_verification;
    @Expose
    @SerializedName("user_gender")
    private String user_gender;
    @Expose
    @SerializedName("user_nationality")
    private String user_nationality;
    @Expose
    @SerializedName("user_address")
    private String user_address;
    @Expose
    @SerializedName("user_city")
    private String user_city;
    /**
     * Joining date and birth date stay as unparsed strings, in whatever format the JSON uses.
     */
    @Expose
    @SerializedName("user_joining_date")
    private String user_joining_date;
    @Expose
    @SerializedName("user_dob")
    private String user_dob;
    @Expose
    @SerializedName("user_status")
    private String user_status;

    /**
     * Time zone and currency are plain strings. The matching position fields below are not derived
     * from them anywhere in this class and must be set separately.
     */
    @Expose
    @SerializedName("timezone")
    private String timezone;

    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Customer-level settings returned alongside the user's own fields.
     */
    @Expose
    @SerializedName("customer_plan")
    private String customer_plan;
    @Expose
    @SerializedName("customer_category")
    private String customer_category;
    @Expose
    @SerializedName("customer_organisation_type")
    private String customer_organisation_type;
    @Expose
    @SerializedName("customer_business_domain_name")
    private String customer_business_domain_name;


    /**
     * Each position starts at 0. Since 0 is also a valid first position, an unset field cannot be
     * told apart from one set to 0.
     */
    private int currencyPos;
    /**
     * Capitalised unlike its siblings, but the accessors are still named getCategoryPos and
     * setCategoryPos.
     */
    private int CategoryPos;
    private int organisationTypePos;
    private int businessDomainNamePos;
    private int timeZonePos;

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_dob() {
        return user_dob;
    }

    public void setUser_dob(String user_dob) {
        this.user_dob = user_dob;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_email_verification() {
        return user_email_verification;
    }

    public void setUser_email_verification(String user_email_verification) {
        this.user_email_verification = user_email_verification;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_internal_no() {
        return user_internal_no;
    }

    public void setUser_internal_no(String user_internal_no) {
        this.user_internal_no = user_internal_no;
    }

    public String getUser_joining_date() {
        return user_joining_date;
    }

    public void setUser_joining_date(String user_joining_date) {
        this.user_joining_date = user_joining_date;
    }

    public String getUser_last_name() {
        return user_last_name;
    }

    public void setUser_last_name(String user_last_name) {
        this.user_last_name = user_last_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_nationality() {
        return user_nationality;
    }

    public void setUser_nationality(String user_nationality) {
        this.user_nationality = user_nationality;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomer_plan() {
        return customer_plan;
    }

    public void setCustomer_plan(String customer_plan) {
        this.customer_plan = customer_plan;
    }

    public String getCustomer_category() {
        return customer_category;
    }

    public void setCustomer_category(String customer_category) {
        this.customer_category = customer_category;
    }

    public String getCustomer_organisation_type() {
        return customer_organisation_type;
    }

    public void setCustomer_organisation_type(String customer_organisation_type) {
        this.customer_organisation_type = customer_organisation_type;
    }

    public String getCustomer_business_domain_name() {
        return customer_business_domain_name;
    }

    public void setCustomer_business_domain_name(String customer_business_domain_name) {
        this.customer_business_domain_name = customer_business_domain_name;
    }

    /**
     * The position accessors neither check ranges nor stay in step with the string fields. A
     * caller can store a position that no longer matches the currency or the other values.
     */
    public int getCurrencyPos() {
        return currencyPos;
    }

    public void setCurrencyPos(int currencyPos) {
        this.currencyPos = currencyPos;
    }

    public int getCategoryPos() {
        return CategoryPos;
    }

    public void setCategoryPos(int categoryPos) {
        // The parameter is categoryPos and the field is CategoryPos, so plain assignment reaches
        // the field. Renaming the parameter to match the field would make this a self-assignment
        // unless "this." is added.
        CategoryPos = categoryPos;
    }

    public int getOrganisationTypePos() {
        return organisationTypePos;
    }

    public void setOrganisationTypePos(int organisationTypePos) {
        this.organisationTypePos = organisationTypePos;
    }

    public int getBusinessDomainNamePos() {
        return businessDomainNamePos;
    }

    public void setBusinessDomainNamePos(int businessDomainNamePos) {
        this.businessDomainNamePos = businessDomainNamePos;
    }

    /**
     * Returns whatever setTimeZonePos last stored, or 0 if it was never called.
     */
    public int getTimeZonePos() {
        return timeZonePos;
    }

    public void setTimeZonePos(int timeZonePos) {
        this.timeZonePos = timeZonePos;
    }

}
