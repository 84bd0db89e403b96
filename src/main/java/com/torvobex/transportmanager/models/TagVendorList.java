/*
 * Gson model of one record keyed by tag_vendor_id, holding name, contact, picture and nationality
 * fields. Each is a String bound by @SerializedName to its JSON key and marked @Expose. The
 * accessors only store and return values, so missing keys read as null, and Serializable lets
 * instances be passed in a Bundle.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagVendorList implements Serializable {
	/**
	 * This is the only identifier here; the user fields carry no id of their own.
	 */
	@Expose
	@SerializedName("tag_vendor_id")
	private String tag_vendor_id;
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
	@Expose
	@SerializedName("user_nationality")
	private String user_nationality;

	/**
	 * The accessors follow no field order; each pairs with the field of the matching name.
	 */
	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getTag_vendor_id() {
		return tag_vendor_id;
	}

	public void setTag_vendor_id(String tag_vendor_id) {
		this.tag_vendor_id = tag_vendor_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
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

	public String getUser_profile_pic() {
		return user_profile_pic;
	}

	public void setUser_profile_pic(String user_profile_pic) {
		this.user_profile_pic = user_profile_pic;
	}

	public String getUser_nationality() {
		return user_nationality;
	}

	public void setUser_nationality(String user_nationality) {
		this.user_nationality = user_nationality;
	}

}
