/*
 * Gathers the app's session, role, notification, device and display settings behind static calls.
 * Most getters and setters forward to MyPreferences.getInstance(context) with a key from
 * MyPreferenceConstants, so whatever setX writes is what getX reads back. The other members return
 * fixed values, resource lookups or paths under external storage. Nothing is kept in this class:
 * every preference access fetches the MyPreferences instance again.
 */
package com.torvobex.transportmanager.utils

import android.content.Context
import android.os.Build
import android.os.Environment

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.preferences.MyPreferenceConstants
import com.torvobex.transportmanager.preferences.MyPreferences

class CommonInfo
{
	// Everything sits in the companion so callers write CommonInfo.getX(context) without creating
	// an instance.
	companion object
	{
		// Delegates to Utils.getDeviceIdAndroid; the result is not cached or stored here.
		fun getDeviceId(context: Context): String
		{
			return Utils.getDeviceIdAndroid(context)
		}

		fun getApiKey(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.API_KEY)
		}

		fun getCustomerId(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.CUSTOMER_ID)
		}

		fun getClassId(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.CLASS_ID)
		}

		fun getUserId(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_ID)
		}

		fun getFCMToken(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.FCM_TOKEN)
		}

		// A null or empty stored code falls back to "en", so callers always get a non-empty
		// language code.
		fun getLanguage(context: Context):String
		{
			var currLangCode = MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.LANGUAGE)
			if (currLangCode.isNullOrEmpty())
			{
				currLangCode = "en"
			}
			return currLangCode
		}

		fun getOS(): String
		{
			return "android"
		}

		// Returns the API level as text, for example SDK_INT 29 becomes "29".
		fun getOSVersion(): String
		{
			return Build.VERSION.SDK_INT.toString()
		}

		fun getAppType(): String
		{
			return "transport_manager"
		}

		// A fixed zoom level, not a preference; changing it affects every map that calls this.
		fun getMapZoom(): Float
		{
			return 18.5f
		}

		fun isLoggedIn(context: Context):Boolean
		{
			return MyPreferences.getInstance(context).getBooleanPreference(MyPreferenceConstants.IS_LOGGEDIN)
		}

		fun isNFCEnabled(context: Context):Boolean
		{
			return MyPreferences.getInstance(context).getBooleanPreference(MyPreferenceConstants.IS_NFC_ENABLED)
		}

		// Read from string resources, not from preferences, so setApiKey has no effect on it.
		fun getGoogleAPIKey(context: Context): String
		{
			return context.resources.getString(R.string.google_maps_key)
		}

		fun getUserName(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_NAME)
		}

		fun getUserLastName(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_LAST_NAME)
		}

		fun getUserEmail(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_EMAIL)
		}

		fun getUserProfilePic(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_PROFILE_PIC)
		}

		// Each role check is an exact, case-sensitive comparison of the single USER_ROLE string
		// written by setUserRole; any other value gives false.
		fun isCustomer(context: Context):Boolean
		{
			val role=MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_ROLE)
			if(role.equals(Constants.CUSTOMER))
			{
				return true
			}
			return false
		}

		fun isTransportManager(context: Context):Boolean
		{
			val role=MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_ROLE)
			if(role.equals(Constants.TRANSPORT_MANAGER))
			{
				return true
			}
			return false
		}

		fun isFleetManager(context: Context):Boolean
		{
			val role=MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.USER_ROLE)
			if(role.equals(Constants.FLEET_MANAGER))
			{
				return true
			}
			return false
		}

		fun getCustomerMapKey(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.CUSTOMER_MAP_KEY)
		}

		// True only for the exact text "1" written by setBusAssistantsStatus; for example "0",
		// "true" or " 1" all give false.
		fun isShowBusAssisstants(context: Context):Boolean
		{
			val role=MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.BUS_ASSISTANTS_STATUS)
			if(role.equals("1"))
			{
				return true
			}
			return false
		}

		// Same rule as the bus assistants flag: only the exact text "1" from
		// setDispatchTripsStatus counts as shown.
		fun isShowDispatchTrips(context: Context):Boolean
		{
			val role=MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.DISPATCH_TRIPS_STATUS)
			if(role.equals("1"))
			{
				return true
			}
			return false
		}

		// Takes a nullable context and passes it straight to MyPreferences.getInstance.
		fun isRegistrationCompleted(context: Context?):Boolean
		{
			return MyPreferences.getInstance(context).getBooleanPreference(MyPreferenceConstants.REGISTRATION_STATUS)
		}

		// Returns the raw stored text, unlike isShowBusAssisstants, which reduces it to a "1"
		// check.
		fun getBusAssisstantsStatus(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.BUS_ASSISTANTS_STATUS)
		}

		// Only builds the path under the public Audiobooks directory; nothing here creates the
		// dot-prefixed folder or checks that storage is available.
		fun getAnnouncementStorageLocation(): String
		{
			return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_AUDIOBOOKS).toString() + "/.TransportManager/Announcements"
		}
		// The JvmName keeps this property's getter from clashing with
		// getAnnouncementStorageLocation() on the JVM, so Java callers see
		// announcementStorageLocationValue.
		@get:JvmName("announcementStorageLocationValue") val announcementStorageLocation: String get() = getAnnouncementStorageLocation()

		// Unlike announcements, tunes and uploads sit directly under the external storage root.
		fun getNotificationTuneStorageLocation(): String
		{
			return Environment.getExternalStorageDirectory().toString() + "/.TransportManager/Notifications"
		}

		fun getUploadStorageLocation(): String
		{
			return Environment.getExternalStorageDirectory().toString() + "/.TransportManager/Uploads"
		}
		// Renamed on the JVM for the same reason as announcementStorageLocation, to avoid clashing
		// with getUploadStorageLocation().
		@get:JvmName("uploadStorageLocationValue") val uploadStorageLocation: String get() = getUploadStorageLocation()

		// Reads through getValueDefaultTrueBoolean, which also receives the context, instead of
		// getBooleanPreference as most other flags do.
		fun isPushNotification(context: Context?):Boolean
		{
			return MyPreferences.getInstance(context).getValueDefaultTrueBoolean(context, MyPreferenceConstants.IS_PUSH_NOTIFICATION)
		}

		fun isNotificationVibration(context: Context?):Boolean
		{
			return MyPreferences.getInstance(context).getValueDefaultTrueBoolean(context, MyPreferenceConstants.IS_NOTIFICATION_VIBRATION)
		}

		// The flag is set true only by setNormalNotificationTuneStatus and set false by
		// clearNormalNotificationTune; the tune and URI are kept under separate keys.
		fun isNormalNotificationTune(context: Context):Boolean
		{
			return MyPreferences.getInstance(context).getBooleanPreference(MyPreferenceConstants.IS_NORMAL_NOTIFICATION_TUNE)
		}

		fun getNormalNotificationTune(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_TUNE)
		}

		fun getNormalNotificationUri(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_URI)
		}

		fun isEmergencyNotificationTune(context: Context):Boolean
		{
			return MyPreferences.getInstance(context).getBooleanPreference(MyPreferenceConstants.IS_EMERGENCY_NOTIFICATION_TUNE)
		}

		fun getEmergencyNotificationTune(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_TUNE)
		}

		fun getEmergencyNotificationUri(context: Context):String
		{
			return MyPreferences.getInstance(context).getStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_URI)
		}

		fun getDefualtTune(context: Context):String
		{
			return "android.resource://" + context.packageName + "/" + R.raw.default_tune
		}

		// Same URI form, pointing at R.raw.normal_tune.
		fun getDefualtNormalTune(context: Context):String
		{
			return "android.resource://" + context.packageName + "/" + R.raw.normal_tune
		}

		// Same URI form, pointing at R.raw.emergency_tune.
		fun getDefualtEmergencyTune(context: Context):String
		{
			return "android.resource://" + context.packageName + "/" + R.raw.emergency_tune
		}

		fun getPolylineColor(context: Context):Int
		{
			return context.resources.getColor(R.color.colorPrimary)
		}

		// Fill and stroke both resolve R.color.geofence_color, so the outline is the same color as
		// the fill.
		fun getGeofenceColor(context: Context):Int
		{
			return context.resources.getColor(R.color.geofence_color)
		}

		fun getGeofenceStrokeColor(context: Context):Int
		{
			return context.resources.getColor(R.color.geofence_color)
		}

		// getDimension returns the dimen0dp resource converted to pixels as a float.
		fun getGeofenceStrokeWith(context: Context):Float
		{
			return context.resources.getDimension(R.dimen.dimen0dp)
		}

		fun setFCMToken(context: Context, token:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.FCM_TOKEN, token)
		}

		fun setApiKey(context: Context, apiKey:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.API_KEY, apiKey)
		}

		fun setCustomerId(context: Context, customerId:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.CUSTOMER_ID, customerId)
		}

		fun setClassId(context: Context, classId:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.CLASS_ID, classId)
		}

		fun setUserId(context: Context, userId:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_ID, userId)
		}

		fun setLanguage(context: Context, language:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.LANGUAGE, language)
		}

		// Only ever sets the flag to true; nothing in this class sets it back to false.
		fun setLoggedIn(context: Context)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_LOGGEDIN, true)
		}

		fun setNFCEnabled(context: Context, isNFCEnabled: Boolean)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_NFC_ENABLED, isNFCEnabled)
		}

		fun setUserName(context: Context, userName:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_NAME, userName)
		}

		fun setUserLastName(context: Context, userLastName:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_LAST_NAME, userLastName)
		}

		fun setUserEmail(context: Context, userEmail:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_EMAIL, userEmail)
		}

		fun setUserProfilePic(context: Context, userProfilePic:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_PROFILE_PIC, userProfilePic)
		}

		fun setUserRole(context: Context, userRole:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.USER_ROLE, userRole)
		}

		fun setCustomerMapKey(context: Context, customerMapKey:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.CUSTOMER_MAP_KEY, customerMapKey)
		}

		// Stored as text; only the exact text "1" makes isShowBusAssisstants true.
		fun setBusAssistantsStatus(context: Context, busAssistantsStatus:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.BUS_ASSISTANTS_STATUS, busAssistantsStatus)
		}

		// Written under the DISPATCH_TRIP_STATUS key text and read back by isShowDispatchTrips.
		fun setDispatchTripsStatus(context: Context, dispatchTripsStatus:String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.DISPATCH_TRIPS_STATUS, dispatchTripsStatus)
		}

		// Read back by isRegistrationCompleted through the same REGISTRATION_STATUS key.
		fun setRegistrationStatus(context: Context, registrationStatus:Boolean)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.REGISTRATION_STATUS, registrationStatus)
		}

		// Sets only the flag to true; the tune name and URI are written separately by the next two
		// setters, and isNormalNotificationTune reports only this flag.
		fun setNormalNotificationTuneStatus(context: Context)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_NORMAL_NOTIFICATION_TUNE, true)
		}

		fun setNormalNotificationTune(context: Context, tune: String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_TUNE, tune)
		}

		fun setNormalNotificationUri(context: Context, uri: String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_URI, uri)
		}

		// Works like the normal-tune status setter: the flag is set to true, while the tune and
		// URI come from their own setters.
		fun setEmergencyNotificationTuneStatus(context: Context)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_EMERGENCY_NOTIFICATION_TUNE, true)
		}

		fun setEmergencyNotificationTune(context: Context, tune: String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_TUNE, tune)
		}

		fun setEmergencyNotificationUri(context: Context, uri: String)
		{
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_URI, uri)
		}

		// Written with setBooleanPreference but read back by isPushNotification through
		// getValueDefaultTrueBoolean.
		fun setPushNotification(context: Context, status: Boolean)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_PUSH_NOTIFICATION, status)
		}

		// Written with setBooleanPreference but read back by isNotificationVibration through
		// getValueDefaultTrueBoolean.
		fun setNotificationVibration(context: Context, status: Boolean)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_NOTIFICATION_VIBRATION, status)
		}

		// Undoes all three normal-tune setters at once: the flag becomes false, and the tune name
		// and URI are blanked.
		fun clearNormalNotificationTune(context: Context)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_NORMAL_NOTIFICATION_TUNE, false)
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_TUNE, "")
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.NORMAL_NOTIFICATION_URI, "")
		}

		// Does the same reset for the emergency tune's flag, name and URI.
		fun clearEmergencyNotificationTune(context: Context)
		{
			MyPreferences.getInstance(context).setBooleanPreference(MyPreferenceConstants.IS_EMERGENCY_NOTIFICATION_TUNE, false)
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_TUNE, "")
			MyPreferences.getInstance(context).setStringPreference(MyPreferenceConstants.EMERGENCY_NOTIFICATION_URI, "")
		}
	}
}
