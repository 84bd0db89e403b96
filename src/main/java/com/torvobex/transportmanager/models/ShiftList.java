/*
 * Gson model of one shift: name, id, status and start and end times, all Strings bound to JSON
 * keys by @SerializedName and @Expose, with plain accessors and Serializable support.
 */
package com.torvobex.transportmanager.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShiftList implements Serializable {
	/**
	 * Start and end times are plain text, and no parsing or ordering check ensures the end follows
	 * the start.
	 */
	@Expose
	@SerializedName("shift_end_time")
	private String shift_end_time;
	@Expose
	@SerializedName("shift_id")
	private String shift_id;
	@Expose
	@SerializedName("shift_name")
	private String shift_name;
	@Expose
	@SerializedName("shift_start_time")
	private String shift_start_time;
	/**
	 * Status is kept as the raw string sent.
	 */
	@Expose
	@SerializedName("shift_status")
	private String shift_status;

	public String getShift_end_time() {
		return shift_end_time;
	}

	public void setShift_end_time(String shift_end_time) {
		this.shift_end_time = shift_end_time;
	}

	public String getShift_id() {
		return shift_id;
	}

	public void setShift_id(String shift_id) {
		this.shift_id = shift_id;
	}

	public String getShift_name() {
		return shift_name;
	}

	public void setShift_name(String shift_name) {
		this.shift_name = shift_name;
	}

	public String getShift_start_time() {
		return shift_start_time;
	}

	public void setShift_start_time(String shift_start_time) {
		this.shift_start_time = shift_start_time;
	}

	public String getShift_status() {
		return shift_status;
	}

	public void setShift_status(String shift_status) {
		this.shift_status = shift_status;
	}
}
