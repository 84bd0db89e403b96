/*
 * Gson model of one helper record. Each of the seven String fields is bound by @SerializedName to
 * the JSON key of the same name, and @Expose keeps it when Gson is built to skip unannotated
 * fields. The getters and setters store and return values with no checks, so a key missing from
 * the JSON leaves its field null. Serializable lets instances travel inside a Bundle or Intent
 * extra.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusAssistantList implements Serializable {
	@Expose
	@SerializedName("helper_email")
	private String helper_email;
	/**
	 * Identifier kept as a String, exactly as it appears in the JSON.
	 */
	@Expose
	@SerializedName("helper_id")
	private String helper_id;
	@Expose
	@SerializedName("helper_mobile")
	private String helper_mobile;
	@Expose
	@SerializedName("helper_name")
	private String helper_name;
	@Expose
	@SerializedName("helper_last_name")
	private String helper_last_name;
	@Expose
	@SerializedName("helper_nationality")
	private String helper_nationality;
	/**
	 * Stored as sent; nothing here loads or checks it.
	 */
	@Expose
	@SerializedName("helper_profile_pic")
	private String helper_profile_pic;

	public String getHelper_email() {
		return helper_email;
	}

	public void setHelper_email(String helper_email) {
		this.helper_email = helper_email;
	}

	public String getHelper_id() {
		return helper_id;
	}

	public void setHelper_id(String helper_id) {
		this.helper_id = helper_id;
	}

	public String getHelper_mobile() {
		return helper_mobile;
	}

	public void setHelper_mobile(String helper_mobile) {
		this.helper_mobile = helper_mobile;
	}

	public String getHelper_name() {
		return helper_name;
	}

	public void setHelper_name(String helper_name) {
		this.helper_name = helper_name;
	}

	public String getHelper_last_name() {
		return helper_last_name;
	}

	public void setHelper_last_name(String helper_last_name) {
		this.helper_last_name = helper_last_name;
	}

	public String getHelper_nationality() {
		return helper_nationality;
	}

	public void setHelper_nationality(String helper_nationality) {
		this.helper_nationality = helper_nationality;
	}

	public String getHelper_profile_pic() {
		return helper_profile_pic;
	}

	public void setHelper_profile_pic(String helper_profile_pic) {
		this.helper_profile_pic = helper_profile_pic;
	}

}
