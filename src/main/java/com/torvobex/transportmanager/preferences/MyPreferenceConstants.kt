/*
 * Holds the string keys under which CommonInfo stores and reads each setting through
 * MyPreferences. The string value, not the constant's name, is what gets stored, so renaming a
 * constant is harmless but changing its text leaves earlier saved values unreadable.
 */
package com.torvobex.transportmanager.preferences

public class MyPreferenceConstants
{
	companion object
	{
		const val USER_ROLE = "USER_ROLE"
		const val USER_LAST_NAME = "USER_LAST_NAME"
		const val IS_LOGGEDIN = "IS_LOGGEDIN"
		const val API_KEY = "API_KEY"
		const val CUSTOMER_ID = "CUSTOMER_ID"
		const val CLASS_ID = "CLASS_ID"
		const val USER_ID = "USER_ID"
		const val FCM_TOKEN = "FCM_TOKEN"
		const val LANGUAGE = "LANGUAGE"
		const val CUSTOMER_MAP_KEY = "CUSTOMER_MAP_KEY"
		// Stored as text rather than a boolean; CommonInfo treats only "1" as on.
		const val BUS_ASSISTANTS_STATUS = "BUS_ASSISTANTS_STATUS"
		// The stored key text is singular, DISPATCH_TRIP_STATUS, and must stay so to keep reading
		// existing values.
		const val DISPATCH_TRIPS_STATUS = "DISPATCH_TRIP_STATUS"
		const val REGISTRATION_STATUS = "REGISTRATION_STATUS"
		const val USER_NAME = "USER_NAME"
		const val USER_EMAIL = "USER_EMAIL"
		const val USER_PROFILE_PIC = "USER_PROFILE_PIC"
		const val IS_NORMAL_NOTIFICATION_TUNE = "IS_NORMAL_NOTIFICATION_TUNE"
		const val NORMAL_NOTIFICATION_TUNE = "NORMAL_NOTIFICATION_TUNE"
		const val NORMAL_NOTIFICATION_URI = "NORMAL_NOTIFICATION_URI"
		const val IS_EMERGENCY_NOTIFICATION_TUNE = "IS_EMERGENCY_NOTIFICATION_TUNE"
		const val EMERGENCY_NOTIFICATION_TUNE = "EMERGENCY_NOTIFICATION_TUNE"
		const val EMERGENCY_NOTIFICATION_URI = "EMERGENCY_NOTIFICATION_URI"
		const val IS_PUSH_NOTIFICATION = "IS_PUSH_NOTIFICATION"
		const val IS_NFC_ENABLED = "IS_NFC_ENABLED"
		const val IS_NOTIFICATION_VIBRATION = "IS_NOTIFICATION_VIBRATION"
	}
}
