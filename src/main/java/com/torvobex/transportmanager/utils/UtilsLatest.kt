/*
 * Gathers stateless helpers for the transport screens. They convert server date and time strings
 * between patterns, choose and scale vehicle map icons, build query strings for map web requests
 * and decode the polylines in the replies, animate markers, fill spinners, launch screens and
 * pickers, and map UI labels to server codes. For map icons, getVehicleMarker classifies the
 * vehicle with the string-array tests and then calls getMarkerBitmapDescriptor, which uses
 * getMarkerBitmap to scale the drawable. For routes, the directions query built here yields JSON
 * that parseGoogleDirections walks, decoding each step with decodePoly. Nothing is cached between
 * calls; each helper reads resources or system services from the Context it is given.
 */
package com.torvobex.transportmanager.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.os.Vibrator
import android.provider.MediaStore
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.add_scheduled_trip.AddScheduledScheduledTrip
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.activities.running_vehicles.RunningVehicles
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.adapters.DriversSpinnerAdapter
import com.torvobex.transportmanager.adapters.GenderSpinnerAdapter
import com.torvobex.transportmanager.adapters.VehicleGroupsSpinnerAdapter
import com.torvobex.transportmanager.dialogs.DatePickDialog
import com.torvobex.transportmanager.dialogs.TimePickDialog
import com.torvobex.transportmanager.dialogs.TripTimePickerDialog
import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.PickUpPointsRequest
import com.torvobex.transportmanager.models.SchoolHoursList
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.models.VehicleGroup
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.models.WeekDays
import com.torvobex.transportmanager.retrofit.ApiConstants

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UtilsLatest {
    companion object {

        /**
         * Decodes the drawable at its resource density and then forces it to 50 by 125 pixels when
         * vehType equals Constants.TRUCKS exactly, and to 50 by 100 pixels for every other value,
         * including PICKUP_TRUCKS. The false filter flag gives unsmoothed nearest-pixel scaling.
         */
        fun getMarkerBitmap(context: Context, drawable: Int, vehType: String): Bitmap {
            var imageBitmap = BitmapFactory.decodeResource(context.resources, drawable)
            if (vehType == Constants.TRUCKS) {
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, 50, 125, false)
            } else {
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, 50, 100, false)
            }
            return imageBitmap
        }

        fun getMarkerBitmapDescriptor(
            context: Context,
            drawable: Int,
            vehType: String
        ): BitmapDescriptor {
            // The marker's pixel size is whatever getMarkerBitmap chose for vehType; this step
            // only wraps the bitmap for the maps API.
            var bitmap = getMarkerBitmap(context, drawable, vehType)
            return BitmapDescriptorFactory.fromBitmap(bitmap)

        }

        fun getLatLng(lattitude: String, longitude: String): LatLng {
            return LatLng(lattitude.toDouble(), longitude.toDouble())
        }

        fun getLatLng(lattitude: Double, longitude: Double): LatLng {
            return LatLng(lattitude, longitude)
        }

        /**
         * Returns a bearing in degrees, clockwise from north, from the plain latitude and
         * longitude differences with no spherical correction. Each of the four branches handles
         * one direction of travel and offsets the arctangent into its own 90-degree band. A result
         * of -1 comes only from the else branch, which is reached only when a latitude or
         * longitude is NaN, because the four conditions cover every other ordering.
         */
        fun getRotation(start: LatLng, end: LatLng): Float {
            val latDifference: Double = Math.abs(start.latitude - end.latitude)
            val lngDifference: Double = Math.abs(start.longitude - end.longitude)
            var rotation: Double

            return when {
                start.latitude < end.latitude && start.longitude < end.longitude -> {
                    // Moving north-east gives 0 to 90. For example, (0,0) to (1,1) has both
                    // differences equal to 1, atan gives 45, and the result is 45.
                    rotation = Math.toDegrees(Math.atan(lngDifference / latDifference))

                    rotation.toFloat()
                }
                start.latitude >= end.latitude && start.longitude < end.longitude -> {
                    // Moving south-east gives 90 to 180. For example, (1,0) to (0,1) gives 90 - 45
                    // + 90 = 135. Moving due east with a latitude difference of 0 gives
                    // atan(infinity) = 90, so the result is 90.
                    rotation = (90 - Math.toDegrees(Math.atan(lngDifference / latDifference)) + 90)

                    rotation.toFloat()
                }
                start.latitude >= end.latitude && start.longitude >= end.longitude -> {
                    // Moving south-west gives 180 to 270. Identical start and end points also land
                    // here: 0/0 is NaN, so the result is NaN, which animateMarker checks for
                    // before setting the rotation.
                    rotation = Math.toDegrees(Math.atan(lngDifference / latDifference))
                    rotation += 180

                    rotation.toFloat()
                }
                start.latitude < end.latitude && start.longitude >= end.longitude -> {
                    // Moving north-west gives 270 to 360. For example, (0,1) to (1,0) gives 90 -
                    // 45 + 270 = 315.
                    rotation = 90 - Math.toDegrees(Math.atan(lngDifference / latDifference))
                    rotation += 270

                    rotation.toFloat()
                }
                else -> {
                    -1.0f
                }
            }

        }

        fun getRandomBearingAngle(): Float {
            val rand = Random()
            // nextInt(350) yields 0 to 349, so the bearing is a whole number of degrees from 10 to
            // 359.
            val randomNum = rand.nextInt(350) + 10
            return randomNum.toFloat()
        }

        /**
         * Reorders a yyyy-MM-dd server date into dd-MM-yyyy. Null or empty input and unparseable
         * input all return an empty string. SimpleDateFormat uses the default locale and time zone
         * and is lenient, so out-of-range fields such as month 13 roll into the next year instead
         * of failing.
         */
        fun getDateDDMMYYYY(date: String?): String {
            var strDate = ""
            if (!date.isNullOrEmpty()) {
                val serverFormat = SimpleDateFormat("yyyy-MM-dd")
                val successFormat = SimpleDateFormat("dd-MM-yyyy")
                var mDate: Date? = null
                try {
                    mDate = serverFormat.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDate
                }

                strDate = successFormat.format(mDate)
            }

            return strDate
        }

        /**
         * Inverse of getDateDDMMYYYY: reads dd-MM-yyyy and writes yyyy-MM-dd. Null or empty input
         * returns an empty string.
         */
        fun getDateYYYYMMDD(date: String?): String {
            var strDate = ""
            if (!date.isNullOrEmpty()) {
                val serverFormat = SimpleDateFormat("dd-MM-yyyy")
                val successFormat = SimpleDateFormat("yyyy-MM-dd")
                var mDate: Date? = null
                try {
                    mDate = serverFormat.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strDate = successFormat.format(mDate)
            }

            return strDate
        }

        /**
         * Turns a 24-hour HH:mm:ss time into a 12-hour hh:mm time with an am/pm marker, dropping
         * the seconds. For example, "14:05:00" becomes "02:05 PM" in an English locale. The marker
         * text follows the device's default locale.
         */
        fun getTimeHMA(time: String?): String {
            var strTime = ""
            if (!time.isNullOrEmpty()) {
                val serverFormat = SimpleDateFormat("HH:mm:ss")
                val successFormat = SimpleDateFormat("hh:mm a")
                var mTime: Date? = null
                try {
                    mTime = serverFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strTime
                }

                strTime = successFormat.format(mTime)
            }

            return strTime
        }

        /**
         * Inverse of getTimeHMA. For example, "02:05 PM" becomes "14:05:00". Parsing the marker
         * needs the am/pm strings of the default locale, so input written in another locale's
         * markers does not parse.
         */
        fun getTimeHMS(time: String?): String {
            var strTime = ""
            if (!time.isNullOrEmpty()) {
                val serverFormat = SimpleDateFormat("hh:mm a")
                val successFormat = SimpleDateFormat("HH:mm:ss")
                var mTime: Date? = null
                try {
                    mTime = serverFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strTime = successFormat.format(mTime)
            }

            return strTime
        }

        fun getDateTimeDDMM(dateTime: String?): String {
            var strDateTime = ""
            // The literal "Not tracked yet!" is treated like empty input and returns an empty
            // string. Other input must match month-abbreviation-dash-day, a 12-hour time with
            // seconds, and a marker with no space before it. Only day and abbreviated month come
            // out, as dd-MMM.
            if (!dateTime.isNullOrEmpty() && dateTime != "Not tracked yet!") {
                val sourceFormat = SimpleDateFormat("MMM-dd hh:mm:ssaa")
                val successFormat = SimpleDateFormat("dd-MMM")
                var mTime: Date? = null
                try {
                    mTime = sourceFormat.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDateTime
                }

                strDateTime = successFormat.format(mTime)
            }

            return strDateTime
        }

        /**
         * Keeps only the date part of a yyyy-MM-dd HH:mm:ss timestamp and writes it as dd-MM-yyyy.
         * The "Not tracked yet!" literal, null, empty and unparseable input all give an empty
         * string.
         */
        fun getDateTimeDDMMYYYY(dateTime: String?): String {
            var strDateTime = ""
            if (!dateTime.isNullOrEmpty() && dateTime != "Not tracked yet!") {
                val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val successFormat = SimpleDateFormat("dd-MM-yyyy")
                var mDate: Date? = null
                try {
                    mDate = serverFormat.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDateTime
                }

                strDateTime = successFormat.format(mDate)
            }

            return strDateTime
        }

        /**
         * DateFormat.parse(String) ignores text after the last field it matches. A full yyyy-MM-dd
         * HH:mm:ss timestamp therefore also parses here, and its time part is dropped.
         */
        fun getNotificationDateDDMMYYYY(dateTime: String?): String {
            var strDateTime = ""
            if (!dateTime.isNullOrEmpty()) {
                val serverFormat = SimpleDateFormat("yyyy-MM-dd")
                val successFormat = SimpleDateFormat("dd-MM-yyyy")
                var mDate: Date? = null
                try {
                    mDate = serverFormat.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDateTime
                }

                strDateTime = successFormat.format(mDate)
            }

            return strDateTime
        }

        /**
         * Despite the name, formats the device's current local time as yyyy-MM-dd HH:mm:ss, the
         * same pattern that getDateTimeDDMMYYYY and getDateTimeHMA read.
         */
        fun getCurrentDateTimeDDMMYYYYHMA(): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return df.format(Date())
        }

        /**
         * Today's date in dd-MM-yyyy, the pattern read by getDay, getMonth, getYear and
         * getDateYYYYMMDD. openDatePickerDialog passes it as the initial date.
         */
        fun getCurrentDateYYYYMMDD(): String {
            val df = SimpleDateFormat("dd-MM-yyyy")
            return df.format(Date())
        }

        /**
         * Today's date in yyyy-MM-dd, the pattern getNotificationDateDDMMYYYY reads.
         */
        fun getNotificationCurrentDateYYYYMMDD(): String {
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(Date())
        }

        /**
         * Current local time as 24-hour HH:mm:ss, the pattern that getTimeDuration and
         * getCurrentTimeDuration parse.
         */
        fun getCurrentTimeHMS(): String {
            val df = SimpleDateFormat("HH:mm:ss")
            return df.format(Date())
        }
        /**
         * A property named currentTimeHMS would get the JVM getter getCurrentTimeHMS(), which
         * clashes with the function above. The JvmName gives the getter a different JVM name so
         * both can exist.
         */
        @get:JvmName("currentTimeHMSValue") val currentTimeHMS: String get() = getCurrentTimeHMS()

        /**
         * Extracts the zero-padded 24-hour hour from an HH:mm:ss string. For example, "07:45:00"
         * gives "07". Null or empty input gives an empty string.
         */
        fun getHour(time: String?): String {
            var strHour = ""
            if (!time.isNullOrEmpty()) {
                val sourceFormat = SimpleDateFormat("HH:mm:ss")
                val successFormat = SimpleDateFormat("HH")
                var mTime: Date? = null
                try {
                    mTime = sourceFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strHour = successFormat.format(mTime)
            }
            return strHour
        }

        /**
         * Extracts the two-digit minute from an HH:mm:ss string. For example, "07:45:00" gives
         * "45".
         */
        fun getMinute(time: String?): String {
            var strMinute = ""
            if (!time.isNullOrEmpty()) {
                val sourceFormat = SimpleDateFormat("HH:mm:ss")
                val successFormat = SimpleDateFormat("mm")
                var mTime: Date? = null
                try {
                    mTime = sourceFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strMinute = successFormat.format(mTime)
            }
            return strMinute
        }

        /**
         * Reads a dd-MM-yyyy date and returns only the two-digit day. getMonth and getYear below
         * follow the same path and return the two-digit month and the four-digit year.
         */
        fun getDay(date: String?): String {
            var strDay = ""
            if (!date.isNullOrEmpty()) {
                val sourceFormat = SimpleDateFormat("dd-MM-yyyy")
                val successFormat = SimpleDateFormat("dd")
                var mDate: Date? = null
                try {
                    mDate = sourceFormat.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strDay = successFormat.format(mDate)
            }
            return strDay
        }

        fun getMonth(date: String?): String {
            var strMonth = ""
            if (!date.isNullOrEmpty()) {
                val sourceFormat = SimpleDateFormat("dd-MM-yyyy")
                val successFormat = SimpleDateFormat("MM")
                var mDate: Date? = null
                try {
                    mDate = sourceFormat.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strMonth = successFormat.format(mDate)
            }
            return strMonth
        }

        fun getYear(date: String?): String {
            var strYear = ""
            if (!date.isNullOrEmpty()) {
                val sourceFormat = SimpleDateFormat("dd-MM-yyyy")
                val successFormat = SimpleDateFormat("yyyy")
                var mDate: Date? = null
                try {
                    mDate = sourceFormat.parse(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                strYear = successFormat.format(mDate)
            }
            return strYear
        }

        /**
         * Takes the same month-day 12-hour input as getDateTimeDDMM but keeps only the time, as
         * hh:mm with a marker. In these patterns "aa" and "a" print the same marker.
         */
        fun getDateTimeHMAP(dateTime: String?): String {
            var strDateTime = ""
            if (!dateTime.isNullOrEmpty() && dateTime != "Not tracked yet!") {
                val sourceFormat = SimpleDateFormat("MMM-dd hh:mm:ssaa")
                val successFormat = SimpleDateFormat("hh:mm aa")
                var mTime: Date? = null
                try {
                    mTime = sourceFormat.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDateTime
                }

                strDateTime = successFormat.format(mTime)
            }
            return strDateTime
        }

        /**
         * Keeps only the time of a yyyy-MM-dd HH:mm:ss timestamp, converted to 12-hour form. For
         * example, a time part of 18:30:00 becomes "06:30 PM" in an English locale.
         */
        fun getDateTimeHMA(dateTime: String?): String {
            var strDateTime = ""
            if (!dateTime.isNullOrEmpty() && dateTime != "Not tracked yet!") {
                val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val successFormat = SimpleDateFormat("hh:mm a")
                var mTime: Date? = null
                try {
                    mTime = sourceFormat.parse(dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return strDateTime
                }

                strDateTime = successFormat.format(mTime)
            }
            return strDateTime
        }

        /**
         * Joins the two parts with a bare comma when both are present, returns whichever part is
         * non-empty otherwise, and returns "NA" when both are empty. For example, ("a","b") gives
         * "a,b" and ("a","") gives "a".
         */
        fun combineDateTime(date: String, time: String): String {
            return if (date.isNotEmpty() && time.isNotEmpty()) {
                "$date,$time"
            } else if (date.isNotEmpty() && time.isEmpty()) {
                date
            } else if (date.isEmpty() && time.isNotEmpty()) {
                time
            } else {
                "NA"
            }
        }

        /**
         * Today minus 20 years, written as dd-MM-yyyy through Calendar.add on the default time
         * zone.
         */
        fun get20YearEarlyDateYYYYMMDD(): String {
            val df = SimpleDateFormat("dd-MM-yyyy")
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -20)
            return df.format(calendar.time)
        }

        /**
         * Parses both times onto the same base day, so the difference covers only the time of day.
         * toMinutes truncates toward zero, so "08:00:00" to "08:45:30" gives "45Mins", with no
         * space before Mins. An end before the start gives a negative count. A ParseException here
         * is not caught and reaches the caller.
         */
        fun getTimeDuration(startTime: String?, endTime: String?): String {
            return if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                ""
            } else {
                val diff: Long
                val formatter = SimpleDateFormat("HH:mm:ss")
                val date2 = formatter.parse(endTime)
                val date1 = formatter.parse(startTime)
                diff = date2.time - date1.time

                TimeUnit.MILLISECONDS.toMinutes(diff).toString() + "Mins"
            }
        }


        /**
         * Subtracts the current time from startTime. A start later today therefore gives the
         * minutes still to go, for example start "10:30:00" at "10:00:00" gives "30 Mins", and a
         * start already passed gives a negative number.
         */
        fun getCurrentTimeDuration(startTime: String?): String {
            return if (startTime.isNullOrEmpty()) {
                ""
            } else {
                val formatter = SimpleDateFormat("HH:mm:ss")
                val endTime = getCurrentTimeHMS()

                val date2 = formatter.parse(endTime)
                val date1 = formatter.parse(startTime)
                val diff = date1.time - date2.time

                TimeUnit.MILLISECONDS.toMinutes(diff).toString() + " Mins"
            }
        }

        /**
         * Maps the server code "pickup" to the label "Pick Up" and every other non-empty value to
         * "Drop". getTripType performs the reverse mapping.
         */
        fun getTripListType(tripType: String?): String {
            return if (tripType.isNullOrEmpty()) {
                ""
            } else {
                if (tripType == "pickup") {
                    "Pick Up"
                } else {
                    "Drop"
                }
            }
        }

        /**
         * Loads ApiConstants.BASE_URL followed by url, so url must be a path relative to that
         * base. isDummy 1 shows profile_pic while loading and on error; any other value sets no
         * fallback. When url is null or empty, nothing is loaded, so the view keeps whatever it
         * last displayed. The options are installed through setDefaultRequestOptions on the
         * RequestManager for mContext.
         */
        fun setGlideImage(mContext: Context?, url: String?, mImg: ImageView?, isDummy: Int) {

            val options = RequestOptions()
            options.dontTransform()
            options.dontAnimate()
            options.fitCenter()
            if (isDummy == 1) {
                options.placeholder(R.drawable.profile_pic)
                options.error(R.drawable.profile_pic)
            }
            if (!url.isNullOrEmpty()) {
                Glide.with(mContext!!)
                    .setDefaultRequestOptions(options)
                    .load(ApiConstants.BASE_URL + url)
                    .into(mImg!!)
            }


        }

        /**
         * Same as the ImageView overload, with one extra case: isDummy 2 uses dialog_profile_pic
         * as both placeholder and error image.
         */
        fun setGlideImage(mContext: Context?, url: String?, mImg: CircleImageView?, isDummy: Int) {

            val options = RequestOptions()
            options.dontTransform()
            options.dontAnimate()
            options.fitCenter()
            if (isDummy == 1) {
                options.placeholder(R.drawable.profile_pic)
                options.error(R.drawable.profile_pic)
            } else if (isDummy == 2) {
                options.placeholder(R.drawable.dialog_profile_pic)
                options.error(R.drawable.dialog_profile_pic)
            }
            if (!url.isNullOrEmpty()) {
                Glide.with(mContext!!)
                    .setDefaultRequestOptions(options)
                    .load(ApiConstants.BASE_URL + url)
                    .into(mImg!!)
            }


        }

        fun clearGlideImage(mContext: Context, mImg: ImageView?) {
            // Cancels any pending Glide load into the view and releases its resources. A null view
            // throws at !!.
            Glide.with(mContext).clear(mImg!!)
        }

        fun clearGlideImage(mContext: Context, mImg: CircleImageView?) {
            Glide.with(mContext).clear(mImg!!)
        }

        /**
         * Places the call directly through ACTION_CALL. If CALL_PHONE is not already granted, the
         * method returns silently without asking for it, so the caller must obtain the permission
         * first. A null number is put into the string template as "tel:null".
         */
        fun callPhoneNumber(activity: Activity, phoneNumber: String?) {
            val intent = Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:$phoneNumber")
            )
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CALL_PHONE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            activity.startActivity(intent)
        }

        /**
         * Same flow as the Activity overload; the permission check goes through ContextCompat.
         */
        fun callPhoneNumber(context: Context, phoneNumber: String?) {
            val intent = Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:$phoneNumber")
            )
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * Opens the SMS app on a message to the number. Uri.fromParts encodes the number, and
         * ACTION_VIEW needs no SMS permission.
         */
        fun messagePhoneNumber(activity: Activity, phoneNumber: String?) {
            val smsIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.fromParts("sms", phoneNumber, null)
            )
            activity.startActivity(smsIntent)
        }

        fun messagePhoneNumber(context: Context, phoneNumber: String?) {
            val smsIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.fromParts("sms", phoneNumber, null)
            )
            context.startActivity(smsIntent)
        }

        /**
         * Type is checked in the order truck, pickup, car, van; anything else draws as a bus.
         * Within each type, status is checked as running, parked, idle, and any other status,
         * including a null status, uses the untracked icon. A null vehicle_type throws at the !!
         * call.
         */
        fun getVehicleMarker(context: Context, vehicleList: VehicleList): BitmapDescriptor {

            val vehType: String? = vehicleList.vehicle_type
            val vehStatus: String = vehicleList.status ?: ""
            return when {
                // Each type test loads a string array from resources and checks it for the
                // lower-cased vehType, so entries in those arrays must be lower case to match.
                // Types are tested in order, so a type listed in two arrays gets the icon of the
                // earlier test.
                isTruck(context, vehType!!) -> when {
                    isRunning(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.truck_running,
                        Constants.TRUCKS
                    )
                    isParked(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.truck_parked,
                        Constants.TRUCKS
                    )
                    isIdle(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.truck_idle,
                        Constants.TRUCKS
                    )
                    else -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.truck_untracked,
                        Constants.TRUCKS
                    )
                }
                isPickupTruck(context, vehType) -> when {
                    isRunning(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.pickup_running,
                        Constants.PICKUP_TRUCKS
                    )
                    isParked(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.pickup_parked,
                        Constants.PICKUP_TRUCKS
                    )
                    isIdle(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.pickup_idle,
                        Constants.PICKUP_TRUCKS
                    )
                    else -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.pickup_untracked,
                        Constants.PICKUP_TRUCKS
                    )
                }
                isCar(context, vehType) -> when {
                    isRunning(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.car_running,
                        Constants.CARS
                    )
                    isParked(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.car_parked,
                        Constants.CARS
                    )
                    isIdle(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.car_idle,
                        Constants.CARS
                    )
                    else -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.car_untracked,
                        Constants.CARS
                    )
                }
                isVan(context, vehType) -> when {
                    isRunning(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.van_running,
                        Constants.VANS
                    )
                    isParked(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.van_parked,
                        Constants.VANS
                    )
                    isIdle(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.van_idle,
                        Constants.VANS
                    )
                    else -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.van_untracked,
                        Constants.VANS
                    )
                }
                else -> when {
                    isRunning(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.bus_running,
                        Constants.BUSES
                    )
                    isParked(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.bus_parked,
                        Constants.BUSES
                    )
                    isIdle(vehStatus) -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.bus_idle,
                        Constants.BUSES
                    )
                    else -> getMarkerBitmapDescriptor(
                        context,
                        R.drawable.bus_untracked,
                        Constants.BUSES
                    )
                }
            }
        }

        fun getPointerMarker(mContext: Context): BitmapDescriptor {

            // Constants.DEFUALT is not TRUCKS, so the pointer marker is scaled to 50 by 100
            // pixels.
            return getMarkerBitmapDescriptor(mContext, R.drawable.pointer, Constants.DEFUALT)
        }

        fun getPointerPickUpMarker(mContext: Context): BitmapDescriptor {

            return getMarkerBitmapDescriptor(mContext, R.drawable.pointer_pickup_icon, Constants.DEFUALT)
        }

        fun isRunning(vehStatus: String): Boolean {
            // The status checks ignore case, so "running", "RUNNING" and "Running" all match,
            // assuming Constants.RUNNING is any casing of that word.
            return vehStatus.equals(Constants.RUNNING, true)
        }

        fun isParked(vehStatus: String): Boolean {
            return vehStatus.equals(Constants.PARKED, true)
        }

        fun isIdle(vehStatus: String): Boolean {
            return vehStatus.equals(Constants.IDLE, true)
        }

        fun isUntracked(vehStatus: String): Boolean {
            return vehStatus.equals(Constants.UNTRACKED, true)
        }

        fun getPickupPointsMarker(context: Context): IconGenerator {
            // Returns a configured IconGenerator rather than a bitmap. The green bubble style and
            // iconGenText appearance apply to every icon it then produces with makeIcon.
            val iconFactory = IconGenerator(context)
            iconFactory.setStyle(IconGenerator.STYLE_GREEN)
            iconFactory.setTextAppearance(R.style.iconGenText)
            return iconFactory
        }

        fun getScreenWidth(activity: Activity): Int {
            // Width of the default display in pixels, taken from the window manager of the given
            // activity.
            val display = activity.windowManager.defaultDisplay
            return display.width
        }

        fun getScreenHeight(activity: Activity): Int {
            // Height of the default display in pixels, read the same way as getScreenWidth.
            val display = activity.windowManager.defaultDisplay
            return display.height
        }

        /**
         * Builds a query string that starts with "json?", to be placed after a directions endpoint
         * path. The first point is the origin and the last is the destination. With more than two
         * points, every point, origin and destination included, is also listed in order after
         * "waypoints=optimize:false|" and joined with "|". For example, points A, B, C give
         * "json?origin=A&destination=C&waypoints=optimize:false|A|B|C&key=…&sensor=false". An
         * empty list throws at index 0; a single point becomes both origin and destination.
         */
        fun getGoogleDirectionsParameters(context: Context, latLngList: List<LatLng>): String {

            var directionsParams: String?
            var params = ""

            val size = latLngList.size - 1

            val originLatitude = latLngList[0].latitude.toString()
            val originLongitude = latLngList[0].longitude.toString()

            val destinationsLatitude = latLngList[size].latitude.toString()
            val destinationsLongitude = latLngList[size].longitude.toString()
            params += "origin=$originLatitude,$originLongitude&"
            params += "destination=$destinationsLatitude,$destinationsLongitude&"

            // The key comes from CommonInfo for the current customer; it is placed after the
            // waypoints and before sensor=false in every branch.
            val keyParams = "key=" + CommonInfo.getCustomerMapKey(context) + "&"

            if (latLngList.size > 2) {
                var waypoints = ""
                waypoints = "waypoints=optimize:false|"

                for (j in 0..size) {

                    var wayPointsLatitude: String
                    var wayPointsLongitude: String
                    wayPointsLatitude = latLngList[j].latitude.toString()
                    wayPointsLongitude = latLngList[j].longitude.toString()

                    // params is unchanged for every point except the last. At the last point, the
                    // finished waypoints text, which ends with "&", is appended once.
                    params = if (j != size) {
                        waypoints += "$wayPointsLatitude,$wayPointsLongitude|"

                        params

                    } else {
                        waypoints += "$wayPointsLatitude,$wayPointsLongitude&"

                        params + waypoints
                    }

                }

                directionsParams = "json?$params$keyParams" + "sensor=false"

                return directionsParams
            } else {
                directionsParams = "json?$params$keyParams" + "sensor=false"
                return directionsParams
            }

        }

        /**
         * The four coordinate strings are inserted exactly as given, with no encoding or
         * validation, so they must already be plain decimal numbers.
         */
        fun getGoogleDirectionsParameters(
            context: Context, originLat: String, originLng: String,
            destinationLat: String, destinationLng: String
        ): String {
            val params: String
            var directionsParams: String?

            params = "origin=$originLat,$originLng&" +
                    "destination=$destinationLat,$destinationLng&" +
                    "key=" + CommonInfo.getCustomerMapKey(context) + "&"


            directionsParams = "json?$params" + "sensor=false"

            return directionsParams
        }

        @Throws(UnsupportedEncodingException::class)
        fun getGooglePlacesParameters(context: Context, inputQuery: String): String {
            val params: String
            var directionsParams: String?
            params = "key=" + CommonInfo.getCustomerMapKey(context) + "&" + "input=" +
                    URLEncoder.encode(inputQuery, "utf8")
            directionsParams = "autocomplete/json?$params"
            return directionsParams
        }

        /**
         * Builds a reverse-geocoding query: the coordinates go into latlng as "lat,lng", followed
         * by the key and sensor=false.
         */
        fun getGoogleGeocodesParameters(
            context: Context,
            lattitude: String,
            longitude: String
        ): String {
            val params: String
            var directionsParams: String?

            params = "latlng=" + lattitude + "," + longitude + "&" +
                    "key=" + CommonInfo.getCustomerMapKey(context) + "&"


            directionsParams = "json?$params" + "sensor=false"

            return directionsParams
        }

        fun animateMarker(
            marker: Marker,
            googleMap: GoogleMap,
            startPosition: LatLng,
            endPosition: LatLng,
            hideMarker: Boolean
        ) {
            // Calling showInfoWindow on a window that is already open redraws it, so its content
            // keeps up with the marker. A closed window stays closed.
            if (marker.isInfoWindowShown) {
                marker.showInfoWindow()
            }

            // The rotation comes from the caller's startPosition, but the movement below starts
            // from the marker's current position, so the two can differ if the marker was not at
            // startPosition.
            val rotation: Float =
                getRotation(startPosition, endPosition)
            if (!rotation.isNaN()) {
                marker.rotation = rotation
            }

            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the main thread. Every frame then runs on that thread.
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val proj = googleMap.projection

            // Converting to screen pixels and back snaps the start point to the current camera's
            // pixel grid before interpolating.
            val startPoint = proj.toScreenLocation(marker.position)
            val startLatLng = proj.fromScreenLocation(startPoint)
            val interpolator = LinearInterpolator()
            val duration: Long = 3000
            handler.post(object : Runnable {
                override fun run() {
                    // Moves the marker step by step from its start to the end position.
                    val elapsed = SystemClock.uptimeMillis() - start
                    // t is elapsed/3000, so 1500 ms into the animation t is 0.5 and the marker
                    // sits halfway between the two points. Latitude and longitude are blended
                    // straight across the map, not along a great circle.
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                    val lng = t * endPosition.longitude + (1 - t) * startLatLng.longitude
                    val lat = t * endPosition.latitude + (1 - t) * startLatLng.latitude
                    marker.position = LatLng(lat, lng)
                    if (t < 1.0) {
                        // Frames are re-posted every 16 ms, roughly 60 per second, until t reaches
                        // 1. At that point the marker is hidden if hideMarker was true.
                        handler.postDelayed(this, 16)
                    } else {
                        marker.isVisible = !hideMarker
                    }
                }
            })
        }

        fun animateMarker(
            marker: Marker?,
            googleMap: GoogleMap,
            toPosition: LatLng,
            hideMarker: Boolean
        ) {
            if (marker != null) {
                if (marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
            }

            // If the marker already sits at toPosition, nothing is animated. A null marker passes
            // the earlier null check but throws here at marker!!.
            if (marker!!.position != toPosition) {

                val handler = Handler()
                val start = SystemClock.uptimeMillis()
                val proj = googleMap.projection
                val startPoint = proj.toScreenLocation(marker.position)
                val startLatLng = proj.fromScreenLocation(startPoint)
                val interpolator = LinearInterpolator()
                // Takes 4 seconds, against 3 in the other overload. The marker is not rotated.
                val duration: Long = 4000
                handler.post(object : Runnable {
                    override fun run() {
                        // Moves the marker step by step from its start to the target position.
                        val elapsed = SystemClock.uptimeMillis() - start
                        val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                        val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
                        val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude
                        marker.position = LatLng(lat, lng)
                        if (t < 1.0) {
                            handler.postDelayed(this, 16)
                        } else {
                            marker.isVisible = !hideMarker
                        }
                    }
                })
            }

        }


        /**
         * Walks routes, then legs, then steps, reading each step's polyline.points and decoding it
         * with decodePoly into LatLng objects. Each route has one path list that collects the
         * points of its steps in order. A JSONException or any other exception stops the walk, and
         * whatever was collected so far is returned, possibly an empty list.
         */
        fun parseGoogleDirections(jObject: JSONObject): List<List<LatLng>> {
            var routes: List<List<LatLng>> = ArrayList()
            var jRoutes: JSONArray? = null
            var jLegs: JSONArray? = null
            var jSteps: JSONArray? = null

            try {
                jRoutes = jObject.getJSONArray("routes")

                /** Traversing all routes  */
                for (i in 0 until jRoutes.length()) {
                    jLegs = (jRoutes.get(i) as JSONObject).getJSONArray("legs")
                    val path: MutableList<LatLng> = ArrayList()
                    /** Traversing all legs  */
                    for (j in 0 until jLegs.length()) {
                        jSteps = (jLegs.get(j) as JSONObject).getJSONArray("steps")
                        /** Traversing all steps  */
                        for (k in 0 until jSteps.length()) {
                            val polyLine = (jSteps.get(k) as JSONObject)["polyline"] as JSONObject

                            val points = polyLine["points"] as String
                            val decodedPointsList = decodePoly(points)
                            /** Traversing all points  */
                            for (l in decodedPointsList.indices) {

                                val slat = decodedPointsList[l].latitude.toString()
                                val slng = decodedPointsList[l].longitude.toString()
                                val position = getLatLng(slat, slng)
                                path.add(position)
                            }
                        }
                        routes = routes + listOf(path)
                    }

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }
            return routes
        }

        /**
         * Method to decode polyline points
         */
        private fun decodePoly(encoded: String): List<LatLng> {
            // Reads the encoded polyline format. Each coordinate is stored as a difference from
            // the previous point, in units of 1e-5 degrees, and latitude and longitude alternate.
            // A string that ends in the middle of a value throws StringIndexOutOfBoundsException
            // when it reads past the end.
            val poly = ArrayList<LatLng>()
            var index = 0
            val len = encoded.length
            var lat = 0
            var lng = 0
            while (index < len) {
                var b: Int
                var shift = 0
                var result = 0
                do {
                    // Subtracting 63 gives a 6-bit chunk. The low 5 bits are data, placed
                    // least-significant first, and the 0x20 bit means another chunk follows. For
                    // example, chunks 0x21 and then 0x01 combine to 1 | (1 shl 5) = 33.
                    b = encoded[index++].toInt() - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)

                // The lowest bit carries the sign. An odd result is negated after the shift, so 33
                // becomes (16).inv() = -17, while 34 becomes 17.
                val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                lat += dlat
                shift = 0
                result = 0
                do {
                    b = encoded[index++].toInt() - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)

                val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                lng += dlng
                // The sums so far are in 1e-5 degree units, so a running latitude of 17 becomes
                // 0.00017 degrees.
                val latitude = (lat.toDouble() / 1E5)
                val longitude = (lng.toDouble() / 1E5)
                val p = LatLng(latitude, longitude)
                poly.add(p)
            }

            return poly
        }

        /**
         * Uses the same decoding as decodePoly but is public, and it returns an empty list for
         * null, empty, or blank input. The trim drops every character at or below a space, control
         * characters included.
         */
        fun decodeOverviewPolyLinePonts(encoded: String?): List<LatLng> {

            val poly = ArrayList<LatLng>()
            if (encoded == null)
                return poly
            if (encoded.isEmpty())
                return poly
            if (encoded.trim { it <= ' ' }.isEmpty())
                return poly

            var index = 0
            val len = encoded.length
            var lat = 0
            var lng = 0

            while (index < len) {
                var b: Int
                var shift = 0
                var result = 0
                do {
                    b = encoded[index++].toInt() - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)

                val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                lat += dlat
                shift = 0
                result = 0
                do {
                    b = encoded[index++].toInt() - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)

                val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                lng += dlng

                poly.add(LatLng((lat.toDouble() / 1E5),
                        (lng.toDouble() / 1E5)))
            }
            return poly

        }


        private fun isTruck(context: Context, vehType: String): Boolean {
            // The array is loaded from resources again on each call. vehType is lower-cased with
            // the default locale before the check, so the entries must be stored in lower case.
            val trucksType = context.resources.getTextArray(R.array.trucks).toList()
            return trucksType.contains(vehType.toLowerCase())
        }

        private fun isPickupTruck(context: Context, vehType: String): Boolean {
            val pickupTrucksType = context.resources.getTextArray(R.array.pickup_trucks).toList()
            return pickupTrucksType.contains(vehType.toLowerCase())
        }


        private fun isBus(context: Context, vehType: String): Boolean {
            val busType = context.resources.getTextArray(R.array.buses).toList()
            return busType.contains(vehType.toLowerCase())
        }

        private fun isCar(context: Context, vehType: String): Boolean {
            val carType = context.resources.getTextArray(R.array.cars).toList()
            return carType.contains(vehType.toLowerCase())
        }

        private fun isVan(context: Context, vehType: String): Boolean {
            val vansType = context.resources.getTextArray(R.array.vans).toList()
            return vansType.contains(vehType.toLowerCase())
        }

        /**
         * Array.toList returns an ArrayList only when there are two or more entries, so the gender
         * array must keep at least two items for this cast to succeed.
         */
        fun getGenderList(context: Context): ArrayList<String> {
            val gender = context.resources.getTextArray(R.array.gender).toList() as ArrayList<String>

            return gender
        }

        /**
         * Maps a stored gender code to a spinner index: "m" to 0, "f" to 1, "o" to 2, anything
         * else to 0. These indexes line up with the labels from getGenderTitle only if the gender
         * array lists Male, Female and Other in that order.
         */
        fun getGenderPos(gender: String): Int {
            when (gender) {
                "m" ->
                    return 0
                "f" ->
                    return 1
                "o" ->
                    return 2
                else ->
                    return 0
            }

        }

        /**
         * Inverse of getGenderTitle for the three exact English labels. Any other text, including
         * a differently cased label, maps to "m".
         */
        fun getGender(gender: String): String {
            when (gender) {
                "Male" ->
                    return "m"
                "Female" ->
                    return "f"
                "Other" ->
                    return "o"
                else ->
                    return "m"
            }

        }

        /**
         * "f" and "o" map to their labels; null and every other value show as "Male".
         */
        fun getGenderTitle(gender: String?): String {
            when (gender) {

                "f" ->
                    return "Female"
                "o" ->
                    return "Other"
                else ->
                    return "Male"

            }

        }

        fun getLicenseTypeList(context: Context): ArrayList<String> {
            val licenseTypes = context.resources.getTextArray(R.array.license_type).toList() as ArrayList<String>

            return licenseTypes
        }

        /**
         * Linear search with exact string equality. Not finding the type returns 0, which looks
         * the same as a match on the first entry.
         */
        fun getLicenseTypePos(context: Context, licenseType: String): Int {
            val licenseTypes = context.resources.getTextArray(R.array.license_type).toList() as ArrayList<String>
            val size = licenseTypes.size
            for (i in 0..(size - 1)) {
                if (licenseTypes[i] == licenseType)
                    return i
            }
            return 0
        }

        /**
         * Keeps the order of TimeZone.getAvailableIDs and skips repeated IDs with a list scan.
         * getSelectedTimeZonePosition indexes into the list this builds.
         */
        fun getTimeZoneList(): ArrayList<String> {
            val timeZones = TimeZone.getAvailableIDs()
            val timeZoneList = ArrayList<String>()
            for (i in 0 until timeZones.size) {
                if (!timeZoneList.contains(TimeZone.getTimeZone(timeZones[i]).id))
                    timeZoneList.add(TimeZone.getTimeZone(timeZones[i]).id)
            }
            return timeZoneList

        }

        /**
         * Each entry reads "display name - code", with the display name in the default locale.
         * getCurrencyCode splits on the same " - " separator, and getSelectedCurrencyPosition
         * rebuilds an identical string to search with.
         */
        fun getCurrencyList(): ArrayList<String> {
            val currencyList = ArrayList<String>()

            // Before API 19 the codes are collected from the available locales instead. Locales
            // with no country make Currency.getInstance throw, and they are skipped by the empty
            // catch.
            if (Build.VERSION.SDK_INT >= 19) {
                // API 19 and greater
                for (currency in Currency.getAvailableCurrencies()) {
                    try {
                        currencyList.add("${currency.displayName} - ${currency.currencyCode}")
                    } catch (ex: Exception) {

                    }
                }
            } else {
                val currencyCodes = ArrayList<String>()

                for (country in Locale.getAvailableLocales()) {
                    try {
                        val code = Currency.getInstance(country).currencyCode
                        if (!currencyCodes.contains(code))
                            currencyCodes.add(code)
                    } catch (ex: Exception) {

                    }

                }
                for (currencyCode in currencyCodes) {
                    try {
                        val currency = Currency.getInstance(currencyCode)
                        currencyList.add("${currency.displayName} - ${currency.currencyCode}")
                    } catch (ex: Exception) {

                    }

                }

            }

            return currencyList
        }

        /**
         * Returns the part after the first " - ". For example, "Euro - EUR" gives "EUR". A string
         * without the separator throws IndexOutOfBoundsException.
         */
        fun getCurrencyCode(currencyCode: String): String {
            val currencyCodeArray = currencyCode.split(" - ")
            return currencyCodeArray[1]

        }

        /**
         * Builds the whole currency list again on every call and compares full "name - code"
         * strings. It returns -1 when absent, and Currency.getInstance throws
         * IllegalArgumentException for a code it does not know.
         */
        fun getSelectedCurrencyPosition(currencyCode: String): Int {
            var currencyPos = -1
            val currency = Currency.getInstance(currencyCode)
            val currencyTitle = "${currency.displayName} - ${currency.currencyCode}"
            val currencyList = getCurrencyList()
            for (i in currencyList.indices) {
                if (currencyTitle == currencyList[i]) {
                    currencyPos = i
                    break
                }
            }
            return currencyPos
        }

        /**
         * Exact match on the time-zone ID; returns -1 when the ID is not in the list.
         */
        fun getSelectedTimeZonePosition(timeZoneId: String): Int {
            var timeZonePos = -1
            val timeZoneIdList = getTimeZoneList()
            for (i in timeZoneIdList.indices) {
                if (timeZoneId == timeZoneIdList[i]) {
                    timeZonePos = i
                    break
                }
            }
            return timeZonePos
        }

        /**
         * Forces the image to 200 by 200 pixels whatever its aspect ratio, then compresses it as
         * JPEG at quality 100. Base64.DEFAULT inserts line breaks every 76 characters and ends
         * with a newline. A null bitmap throws at !!.
         */
        fun encodeTobase64(bitmap: Bitmap?): String? {
            val image = Bitmap.createScaledBitmap(bitmap!!, 200, 200, false)
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            val b = baos.toByteArray()
            val imageEncoded = android.util.Base64.encodeToString(b, android.util.Base64.DEFAULT)
            return imageEncoded
        }

        /**
         * Streams the file in 8 KB blocks through a Base64OutputStream into memory. If the file
         * cannot be opened, the FileNotFoundException is only logged, and the null stream then
         * throws at inputStream!!.
         */
        fun encodeTobase64audio(path: String?): String {

            var inputStream: InputStream? = null
            try {
                inputStream = FileInputStream(path)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            val buffer = ByteArray(8192)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)

            try {
                bytesRead = inputStream!!.read(buffer)
                while (bytesRead != -1) {
                    output64.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                // Closing the Base64 stream writes the final partial group and its padding, so
                // output must be read only after this close.
                output64.close()
                inputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return output.toString()
        }

        // This method requires the caller to hold the permission VIBRATE.
        fun vibrate(context: Context) {
            try {
                val vibe = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibe.vibrate(200)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Opens the audio picker. The chosen item's URI arrives in the caller's onActivityResult
         * with request code Constants.REQUEST_CODE_AUDIO_UPLOAD.
         */
        fun uploadAudio(activity: Activity) {
            val intent = Intent(
                Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            )
            activity.startActivityForResult(
                intent,
                Constants.REQUEST_CODE_AUDIO_UPLOAD
            )

        }

        /**
         * Hides the soft keyboard for the window that holds v. If the input service cannot be
         * found, it does nothing.
         */
        fun hideKeybaord(context: Context, v: View) {
            val imm = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager?
            imm?.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }

        /**
         * For content URIs, the file path is read from the DATA column of the resolver row; for
         * other schemes, the URI's own path is used. A null cursor, an empty cursor, or a null
         * path each throws rather than returning.
         */
        fun getUriPath(context: Context, uri: Uri): String {
            val filePath: String?
            if ("content" == uri.scheme) {
                val cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.DATA),
                    null,
                    null,
                    null
                )!!
                cursor.moveToFirst()

                filePath = cursor.getString(0)
                cursor.close()
            } else {
                filePath = uri.path
            }

            return filePath!!
        }

        /**
         * The two IDs go to the chat screen as string extras under Constants.MESSAGE_ID and
         * Constants.MESSAGE_TO_ID. The navigation helpers below follow the same pattern with their
         * own keys.
         */
        fun openChat(activity: Activity, messageId: String, messageToId: String) {
            val intent = Intent(activity, Chats::class.java)
            intent.putExtra(Constants.MESSAGE_ID, messageId)
            intent.putExtra(Constants.MESSAGE_TO_ID, messageToId)
            activity.startActivity(intent)
        }

        fun openRunningVehicles(activity: Activity, vehicleId: String, vehicleType: String) {
            val intent = Intent(activity, RunningVehicles::class.java)
            intent.putExtra(Constants.VEHICLE_ID, vehicleId)
            intent.putExtra(Constants.VEHICLE_TYPE, vehicleType)
            activity.startActivity(intent)

        }

        fun openUntrackedVehiclesList(activity: Activity) {
            val intent = Intent(activity, UntrackedVehiclesList::class.java)
            activity.startActivity(intent)

        }

        fun openVehiclesDetails(activity: Activity, vehicleId: String) {
            val intent = Intent(activity, VehicleDetail::class.java)
            intent.putExtra(Constants.VEHICLE_ID, vehicleId)
            activity.startActivity(intent)

        }

        fun openNotifications(activity: Activity) {

            val intent = Intent(activity, Notification::class.java)
            activity.startActivity(intent)

        }

        fun openDashboard(activity: Activity) {

            val intent = Intent(activity, Dashboard::class.java)
            activity.startActivity(intent)

        }

        fun openAddTrip(activity: Activity) {

            val intent = Intent(activity, AddScheduledScheduledTrip::class.java)
            activity.startActivity(intent)

        }

        fun openViewTrip(activity: Activity, tripId: String) {
            val intent = Intent(activity, ViewScheduledTrip::class.java)
            intent.putExtra(Constants.TRIP_ID, tripId)
            activity.startActivity(intent)

        }

        /**
         * Opens the system picker for notification sounds with the current tone already selected
         * and no silent or default entries. The chosen URI comes back under
         * RingtoneManager.EXTRA_RINGTONE_PICKED_URI with the given requestCode.
         */
        fun openSelectTune(activity: Activity, uri: String, requestCode: Int) {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_NOTIFICATION
            )
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone")
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                Uri.parse(uri)
            )
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT,
                false
            )
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Resolves the picked sound to a file path through the DATA column, then copies it in 1 KB
         * blocks into the per-user file from getNotificationTuneFile. FileOutputStream truncates
         * first, so an earlier tune of that type is replaced. The absolute path of the copy is
         * returned.
         */
        fun saveNotificationTune(context: Context, uriSound: Uri, tuneType: Int): String {
            val contentUri = context.getContentResolver().query(
                    uriSound,
                    arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null
            )!!
            contentUri.moveToFirst()
            val uriString = contentUri.getString(
                    contentUri
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            )
            val imageFile = File(uriString)
            imageFile.exists()
            val destfile = getNotificationTuneFile(context, tuneType)
            contentUri.close()
            val `is` = FileInputStream(imageFile)
            val os = FileOutputStream(destfile)
            val data = ByteArray(1024)
            var count = `is`.read(data)
            while (count > 0) {
                os.write(data, 0, count)
                count = `is`.read(data)
            }
            `is`.close()
            os.close()
            return destfile.absolutePath
        }

        /**
         * Creates the storage directory if it is missing. The file name ends with the user ID, so
         * each signed-in user gets separate files. Which of the two fixed names is used depends
         * only on whether tuneType equals Constants.EMERGENCY_NOTIFICATION_TUNE.
         */
        fun getNotificationTuneFile(context: Context, tuneType: Int): File {
            val fDir = File(CommonInfo.getNotificationTuneStorageLocation())
            if (!fDir.exists()) {
                fDir.mkdirs()
            }

            val file = if (tuneType == Constants.EMERGENCY_NOTIFICATION_TUNE) {
                File(
                    CommonInfo.getNotificationTuneStorageLocation(),
                    "Normal_Notification_Tune_" + CommonInfo.getUserId(context) + ".mp3"
                )
            } else {
                File(
                    CommonInfo.getNotificationTuneStorageLocation(),
                    "Emergency_Notification_Tune_" + CommonInfo.getUserId(context) + ".mp3"
                )
            }


            return file
        }

        fun openCamera(activity: Activity) {
            // No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail bitmap in
            // the result extras under "data", which getBitmapCamera reads.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            activity.startActivityForResult(intent, Constants.REQUEST_RESULT_CAMERA)
        }

        fun openGallery(activity: Activity) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            activity.startActivityForResult(intent, Constants.REQUEST_RESULT_GALLERY)
        }

        /**
         * Returns the thumbnail from the "data" extra, or null when the result intent or its
         * extras are missing.
         */
        fun getBitmapCamera(data: Intent?): Bitmap? {
            val extras: Bundle?
            var mImageBitmap: Bitmap? = null
            extras = data?.extras
            if (data != null && extras != null) {
                mImageBitmap = extras.get("data") as Bitmap?
                return mImageBitmap
            }
            return null
        }

        /**
         * Resolves the picked image URI to a file path through the DATA column and hands it to
         * rotateSolution, so the result is always a 200 by 200 bitmap. A missing URI or null
         * cursor throws at !!.
         */
        fun getBitmapGallery(context: Context, data: Intent): Bitmap {
            Log.e("checking", "data : " + data.data)
            val contentURI = data.data!!
            val filePath: String
            val cursor =
                context.getContentResolver().query(
                    contentURI,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                )!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            filePath = cursor.getString(columnIndex)
            cursor.close()
            val options = BitmapFactory.Options()
            options.inSampleSize = 8
            return rotateSolution(filePath)
        }
        private fun rotateSolution(path: String): Bitmap {
            var bitmap: Bitmap? = null
            try {
                val file = File(path)
                val ei = ExifInterface(file.path)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                var angle = 0

                // Only the three plain rotation tags turn the image. Flipped or transposed
                // orientations fall to 0 and are left as they are.
                angle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                val mat = Matrix()
                mat.postRotate(angle.toFloat())

                val options = BitmapFactory.Options()
                // Decoding at a sample size of 2 halves each side, so a 4000 by 3000 photo is read
                // as 2000 by 1500 before it is rotated.
                options.inSampleSize = 2
                bitmap = BitmapFactory.decodeStream(FileInputStream(file), null, options)
                bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, mat, true)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e2: OutOfMemoryError) {
                e2.printStackTrace()
            }

            // A caught IOException or OutOfMemoryError is only logged and leaves bitmap null,
            // which then throws at bitmap!!. On success the image is resized to 200 by 200 with
            // filtering, ignoring the aspect ratio.
            return Bitmap.createScaledBitmap(bitmap!!, 200, 200, true)
        }

        fun isPolygonShape(type: String): Boolean {
            // Exact, case-sensitive comparison with the shape constant; the circle check below
            // works the same way.
            return type == Constants.POLYGON_SHAPE
        }

        fun isPolygonCircleShape(type: String): Boolean {
            return type == Constants.POLYGON_CIRCLE_SHAPE
        }

        /**
         * Null or empty values show as "NA", the same placeholder combineDateTime uses when both
         * parts are empty.
         */
        fun checkNullOrEmpty(value: String?): String {
            return if (!value.isNullOrEmpty()) {
                value
            } else
                "NA"
        }

        /**
         * mContext must be an AppCompatActivity; any other Context throws ClassCastException.
         * Today's date in dd-MM-yyyy goes to the dialog together with the TextView.
         */
        fun openDatePickerDialog(mContext: Context, textView: TextView) {
            val datePickDialog =
                DatePickDialog(getCurrentDateYYYYMMDD(), textView)
            datePickDialog.show(
                (mContext as AppCompatActivity).supportFragmentManager,
                Constants.DATE_PICKER
            )
        }


        /**
         * Plain string lists are shown through GenderSpinnerAdapter, with item_places as both the
         * closed-item layout and the drop-down layout. The spinner setters below reuse this
         * arrangement, and drivers and groups get their own adapters.
         */
        fun setGenderlist(mContext: Context, gender_sp: Spinner) {
            val adapter = GenderSpinnerAdapter(mContext, R.layout.item_places, getGenderList(mContext))
            adapter.setDropDownViewResource(R.layout.item_places)
            gender_sp.adapter = adapter
        }

        fun setDropDownList(mContext: Context, mSpinner: Spinner, mList: ArrayList<String>) {
            val adapter = GenderSpinnerAdapter(mContext, R.layout.item_places, mList)
            adapter.setDropDownViewResource(R.layout.item_places)
            mSpinner.adapter = adapter
        }

        fun setLicenseTypelist(mContext: Context, licenseType_sp: Spinner) {
            val adapter =
                GenderSpinnerAdapter(mContext, R.layout.item_places, getLicenseTypeList(mContext))
            adapter.setDropDownViewResource(R.layout.item_places)
            licenseType_sp.adapter = adapter
        }

        fun setVehicleTypesList(mContext: Context, vehicleType_sp: Spinner, vehicleTypesList: ArrayList<String>) {
            val adapter =
                GenderSpinnerAdapter(mContext, R.layout.item_places, vehicleTypesList)
            adapter.setDropDownViewResource(R.layout.item_places)
            vehicleType_sp.adapter = adapter
        }

        fun setFuelTypesList(mContext: Context, fuelType_sp: Spinner, fuelTypesList: ArrayList<String>) {
            val adapter =
                GenderSpinnerAdapter(mContext, R.layout.item_places, fuelTypesList)
            adapter.setDropDownViewResource(R.layout.item_places)
            fuelType_sp.adapter = adapter
        }

        fun setVehicleGroupsList(mContext: Context, group_sp: Spinner, vehicleGroupList: ArrayList<VehicleGroup>) {
            val adapter =
                VehicleGroupsSpinnerAdapter(mContext, R.layout.item_places, vehicleGroupList)
            adapter.setDropDownViewResource(R.layout.item_places)
            group_sp.adapter = adapter
        }

        fun setDeviceTypesList(mContext: Context, deviceType_sp: Spinner, deviceTypesList: ArrayList<String>) {
            val adapter =
                GenderSpinnerAdapter(mContext, R.layout.item_places, deviceTypesList)
            adapter.setDropDownViewResource(R.layout.item_places)
            deviceType_sp.adapter = adapter
        }

        /**
         * Maps a short day constant to its string resource and returns Constants.EMPTY for
         * anything else. The comparison is exact string equality.
         */
        fun getWeekDayTitle(mContext: Context, weekDay: String): String {
            var weekDayTitle = ""
            if (weekDay == Constants.SUN)
                weekDayTitle = mContext.resources.getString(R.string.sunday_txt)
            else if (weekDay == Constants.MON)
                weekDayTitle = mContext.resources.getString(R.string.monday_txt)
            else if (weekDay == Constants.TUE)
                weekDayTitle = mContext.resources.getString(R.string.tuesday_txt)
            else if (weekDay == Constants.WED)
                weekDayTitle = mContext.resources.getString(R.string.wednesday_txt)
            else if (weekDay == Constants.THU)
                weekDayTitle = mContext.resources.getString(R.string.thursday_txt)
            else if (weekDay == Constants.FRI)
                weekDayTitle = mContext.resources.getString(R.string.friday_txt)
            else if (weekDay == Constants.SAT)
                weekDayTitle = mContext.resources.getString(R.string.saturday_txt)
            else
                weekDayTitle = Constants.EMPTY
            return weekDayTitle
        }

        /**
         * Returns exactly the two labels that getTripType and getTripListType convert to and from
         * server codes.
         */
        fun getTripTypesList(): ArrayList<String> {
            val tripTypes = ArrayList<String>()
            tripTypes.add("Pick Up")
            tripTypes.add("Drop")
            return tripTypes
        }

        fun getTripType(tripType: String): String {
            // "Pick Up" becomes "pickup"; every other label, including one cased differently,
            // becomes "drop".
            return when (tripType) {
                "Pick Up" ->
                    "pickup"
                else ->
                    "drop"
            }
        }

        fun setTripTypesList(mContext: Context, tripType_sp: Spinner, tripTypeList: ArrayList<String>) {
            val adapter =
                GenderSpinnerAdapter(mContext, R.layout.item_places, tripTypeList)
            adapter.setDropDownViewResource(R.layout.item_places)
            tripType_sp.adapter = adapter
        }
        fun setDriversList(mContext: Context, driver_sp: Spinner, driversList: ArrayList<DriverList>) {
            val adapter =
                DriversSpinnerAdapter(mContext, R.layout.item_places, driversList)
            adapter.setDropDownViewResource(R.layout.item_places)
            driver_sp.adapter = adapter
        }

        /**
         * Like the date picker, the context must be an AppCompatActivity. The dialog is shown
         * under the Constants.TIME_PICKER tag.
         */
        fun openTimePickerDailog(mContext: Context, textView: TextView) {
            val timePickDialog = TimePickDialog(textView)
            timePickDialog.show((mContext as AppCompatActivity).supportFragmentManager, Constants.TIME_PICKER)
        }

        fun openTimePickerDailog(mContext: Context, intialTime: String, textView: TextView) {
            val timePickDialog = TimePickDialog(intialTime, textView)
            timePickDialog.show((mContext as AppCompatActivity).supportFragmentManager, Constants.TIME_PICKER)
        }

        fun openTripTimePickerDailog(
            mContext: Context,
            textView: TextView,
            tripTimeType: String,
            tripTimeListener: TripTimePickerDialog.TripTimeListener
        ) {
            val timePickDialog = TripTimePickerDialog(textView, tripTimeType, tripTimeListener)
            timePickDialog.show((mContext as AppCompatActivity).supportFragmentManager, Constants.TIME_PICKER)
        }

        /**
         * Builds seven WeekDays objects keyed by the short day constants, each with only week_day
         * set. Being a HashMap, it does not keep the order in which the days were added.
         */
        fun getWeekDaysList(): HashMap<String, WeekDays> {
            val weekDaysList = HashMap<String, WeekDays>()
            val weekDays = arrayOf(
                Constants.SUN,
                Constants.MON,
                Constants.TUE,
                Constants.WED,
                Constants.THU,
                Constants.FRI,
                Constants.SAT
            )
            for (weekDay in weekDays) {
                val weekDayTemp = WeekDays()
                weekDayTemp.week_day = weekDay
                weekDaysList[weekDay] = weekDayTemp
            }
            return weekDaysList
        }

        fun getWeekDList(weekDaysList: HashMap<String, WeekDays>): ArrayList<WeekDays> {
            // Copies the map's values in the map's own iteration order, which need not run from
            // Sunday to Saturday.
            return ArrayList(weekDaysList.values)
        }

        fun getWeekCDList(weekDaysList: HashMap<String, WeekDays>): ArrayList<WeekDays> {
            // The copy is shallow, so changing trip_repeat_status here also changes the WeekDays
            // objects still held in the map.
            val weekDaysListTemp = ArrayList(weekDaysList.values)
            for (weekDaysTemp in weekDaysListTemp) {
                when {
                    // Case-sensitive matching turns ACTIVE into "1" and INACTIVE into "0"; other
                    // values and null are left as they are. A second call finds "1" or "0" and
                    // changes nothing.
                    weekDaysTemp.trip_repeat_status != null && weekDaysTemp.trip_repeat_status.equals(
                            Constants.ACTIVE,
                            false
                    ) -> weekDaysTemp.trip_repeat_status = "1"
                    weekDaysTemp.trip_repeat_status != null && weekDaysTemp.trip_repeat_status.equals(
                            Constants.INACTIVE,
                            false
                    ) -> weekDaysTemp.trip_repeat_status = "0"
                }
            }
            return weekDaysListTemp
        }

        /**
         * The selected item must be a DriverList, or the cast throws ClassCastException. With
         * nothing selected, the result is an empty string. getVehicleGroupId below works the same
         * way for VehicleGroup.
         */
        fun getVehicleDriverId(driver_sp: Spinner): String {
            var driverId = ""
            val driver = driver_sp.selectedItem
            if (driver != null) {
                driver as DriverList
                driverId = driver.driver_id.toString()
            }
            return driverId
        }

        fun getVehicleGroupId(group_sp: Spinner): String {
            var groupId = ""
            val group = group_sp.selectedItem
            if (group != null) {
                group as VehicleGroup
                groupId = group.group_id.toString()
            }
            return groupId
        }
        fun getFuelType(fuelType_sp: Spinner): String{
            return fuelType_sp.selectedItem.toString()
        }
        fun getVehicleType(vehicleType_sp: Spinner): String{
            return vehicleType_sp.selectedItem.toString()
        }
        fun getDeviceType(deviceType_sp: Spinner): String{
            return deviceType_sp.selectedItem.toString()
        }

        /**
         * Builds a point with only its title and subtitle set; the coordinates and address stay at
         * their defaults.
         */
        fun getPickUpPoint(pickUpPointTitle: String, pickUpPointSubTitle: String): PickUpPoints {
            val pickUpPoint = PickUpPoints()
            pickUpPoint.pickup_point_title = pickUpPointTitle
            pickUpPoint.pickup_point_subtitle = pickUpPointSubTitle
            return pickUpPoint
        }

        fun getDefualtPickUpPoint(
            pickUpPointLattitude: Double,
            pickUpPointLongitude: Double
        ): PickUpPoints {
            // Both texts are "Fetching", and the coordinates are stored as Double.toString
            // strings, the same string form the other point fields use.
            val pickUpPoint = PickUpPoints()
            pickUpPoint.pickup_point_title = "Fetching"
            pickUpPoint.pickup_point_subtitle = "Fetching"
            pickUpPoint.pickup_point_latitude = pickUpPointLattitude.toString()
            pickUpPoint.pickup_point_longitude = pickUpPointLongitude.toString()
            return pickUpPoint
        }

        /**
         * Changes the given list in place. colorPatternCount cycles from 0 to 4, and markerCount
         * counts from 1, so index 6 gets colour 1 and marker 7. An empty list gives the range
         * 0..-1 and is left unchanged.
         */
        fun getColorAssignedList(pickUpPointList: ArrayList<PickUpPoints>): ArrayList<PickUpPoints> {
            val size = pickUpPointList.size - 1
            for (i in 0..size) {
                val current = i % 5
                pickUpPointList[i].colorPatternCount = current
                pickUpPointList[i].markerCount = i + 1
            }
            return pickUpPointList

        }

        fun getPickUpPoints(pickUpPointsRequestList: ArrayList<PickUpPointsRequest>): ArrayList<PickUpPoints> {
            val pickUpPointList = ArrayList<PickUpPoints>()
            val size = pickUpPointsRequestList.size - 1
            for (i in 0..size) {
                val pickUpPoint = PickUpPoints()
                pickUpPoint.pickup_point_address = pickUpPointsRequestList[i].pickup_point_address
                // The request model spells the field pickup_point_lattitude; its value is copied
                // into the point's pickup_point_latitude.
                pickUpPoint.pickup_point_latitude = pickUpPointsRequestList[i].pickup_point_lattitude
                pickUpPoint.pickup_point_longitude = pickUpPointsRequestList[i].pickup_point_longitude
                pickUpPointList.add(pickUpPoint)
            }
            return pickUpPointList
        }

        /**
         * Copies only indices 1 through size-2, leaving out the first and last entries. A list of
         * 5 copies indices 1, 2 and 3, and a list of 2 or fewer gives an empty result.
         */
        fun getPickUpPointsRequest(pickUpPointsList: ArrayList<PickUpPoints>): ArrayList<PickUpPointsRequest> {
            val pickUpPointList = ArrayList<PickUpPointsRequest>()
            val size = pickUpPointsList.size - 2
            for (i in 1..size) {
                val pickUpPointRequest = PickUpPointsRequest()
                pickUpPointRequest.pickup_point_address = pickUpPointsList[i].pickup_point_address
                pickUpPointRequest.pickup_point_lattitude = pickUpPointsList[i].pickup_point_latitude
                pickUpPointRequest.pickup_point_longitude = pickUpPointsList[i].pickup_point_longitude
                pickUpPointList.add(pickUpPointRequest)
            }
            return pickUpPointList
        }

        /**
         * Uses the same window as getPickUpPointsRequest. Each stop's code is "stop point" plus
         * its index in the input list, so the first copied stop is "stop point1".
         */
        fun getUpdatePickUpPointsRequest(pickUpPointsList: ArrayList<PickUpPoints>): ArrayList<PickUpPointsRequest> {
            val pickUpPointList = ArrayList<PickUpPointsRequest>()
            val size = pickUpPointsList.size - 2
            for (i in 1..size) {
                val pickUpPointRequest = PickUpPointsRequest()
                pickUpPointRequest.pickup_point_name = pickUpPointsList[i].pickup_point_address
                pickUpPointRequest.pickup_point_code = "stop point$i"
                pickUpPointRequest.pickup_point_latitude = pickUpPointsList[i].pickup_point_latitude
                pickUpPointRequest.pickup_point_longitude = pickUpPointsList[i].pickup_point_longitude
                pickUpPointList.add(pickUpPointRequest)
            }
            return pickUpPointList
        }

        fun getSelectedDriverPosition(driverId: String, driverLists: ArrayList<DriverList>):Int {
            // Returns the index of the first matching ID through a non-local return from the
            // inline lambda. When there is no match it returns 0, which looks the same as a match
            // on the first item. The three methods below work the same way.
            driverLists.forEachIndexed { i, driverList ->
                if (driverList.driver_id == driverId) {
                    return i
                }
            }
            return 0
        }
        fun getSelectedVehiclePosition(vehicleId: String, vehicleLists: ArrayList<VehicleList>):Int {
            vehicleLists.forEachIndexed { i, vehicleList ->
                if (vehicleList.vehicle_id == vehicleId) {
                    return i
                }
            }
            return 0
        }

        fun getSelectedHelperPosition(helperId: String, helperLists: ArrayList<BusAssistantList>):Int {
            helperLists.forEachIndexed { i, helperList ->
                if (helperList.helper_id == helperId) {
                    return i
                }
            }
            return 0
        }
        fun getSelectedSchoolHoursPosition(shiftId: String, shiftLists:ArrayList<SchoolHoursList>):Int {
            shiftLists.forEachIndexed { i, shiftList ->
                if (shiftList.shift_id.equals(shiftId, false)) {
                    return i
                }
            }
            return 0
        }

        /**
         * Adds to the given list in place and returns that same list. Existing entries stay where
         * they are, and each long day name that is missing is appended in Sunday-to-Saturday order
         * as INACTIVE, using the trip's start and end times. An entry with a null trip_repeat_day
         * throws at !!.
         */
        fun getWeekDaysTitleList(weekDaysList: ArrayList<WeekDays>, tripsList: TripsList): ArrayList<WeekDays> {
            val weekDays = arrayOf(
                Constants.SUNDAY,
                Constants.MONDAY,
                Constants.TUESDAY,
                Constants.WEDNESDAY,
                Constants.THURSDAY,
                Constants.FRIDAY,
                Constants.SATURDAY
            )
            val weekDaysListTitle = ArrayList<String>()
            for (weekDaysTemp in weekDaysList) {
                weekDaysListTitle.add(weekDaysTemp.trip_repeat_day!!)
            }
            for (weekDay in weekDays) {
                if (!weekDaysListTitle.contains(weekDay)) {
                    val weekDaysTemp = WeekDays()
                    weekDaysTemp.trip_repeat_day = weekDay
                    weekDaysTemp.trip_repeat_status = Constants.INACTIVE
                    weekDaysTemp.trip_repeat_start_time = tripsList.trip_start_time
                    weekDaysTemp.trip_repeat_end_time = tripsList.trip_end_time
                    weekDaysList.add(weekDaysTemp)
                }
            }
            return weekDaysList
        }

        /**
         * Fills in missing days the same way as getWeekDaysTitleList, so the input list is also
         * changed. It returns a map keyed by the short day constants. When two entries share a
         * day, the later one overwrites the earlier.
         */
        fun getWeekDaysLists(weekDaysList: ArrayList<WeekDays>, tripsList: TripsList): HashMap<String, WeekDays> {
            val weekDays = arrayOf(
                Constants.SUNDAY,
                Constants.MONDAY,
                Constants.TUESDAY,
                Constants.WEDNESDAY,
                Constants.THURSDAY,
                Constants.FRIDAY,
                Constants.SATURDAY
            )
            val weekDaysMap = HashMap<String, WeekDays>()
            val weekDaysListTitle = ArrayList<String>()
            for (weekDaysTemp in weekDaysList) {
                weekDaysListTitle.add(weekDaysTemp.trip_repeat_day!!)
                addWeekDaysMap(weekDaysMap, weekDaysTemp)
            }
            for (weekDay in weekDays) {
                if (!weekDaysListTitle.contains(weekDay)) {
                    val weekDaysTemp = WeekDays()
                    weekDaysTemp.trip_repeat_day = weekDay
                    weekDaysTemp.trip_repeat_status = Constants.INACTIVE
                    weekDaysTemp.trip_repeat_start_time = tripsList.trip_start_time
                    weekDaysTemp.trip_repeat_end_time = tripsList.trip_end_time
                    weekDaysList.add(weekDaysTemp)
                    addWeekDaysMap(weekDaysMap, weekDaysTemp)
                }
            }
            return weekDaysMap
        }

        /**
         * Converts a long day name to its short key. An entry whose trip_repeat_day matches no
         * long day name is left out of the map.
         */
        private fun addWeekDaysMap(weekDayMap: HashMap<String, WeekDays>, weekDays: WeekDays){
            when (weekDays.trip_repeat_day) {
                Constants.SUNDAY ->
                    weekDayMap[Constants.SUN] = weekDays
                Constants.MONDAY ->
                    weekDayMap[Constants.MON] = weekDays
                Constants.TUESDAY ->
                    weekDayMap[Constants.TUE] = weekDays
                Constants.WEDNESDAY ->
                    weekDayMap[Constants.WED] = weekDays

                Constants.THURSDAY ->
                    weekDayMap[Constants.THU] = weekDays

                Constants.FRIDAY ->
                    weekDayMap[Constants.FRI] = weekDays

                Constants.SATURDAY ->
                    weekDayMap[Constants.SAT] = weekDays
            }
        }

        fun isPickUpPointAdded(
            pickUpPoints: PickUpPoints,
            pickUpPointList: ArrayList<PickUpPoints>
        ): Boolean {
            // Compares the coordinate strings exactly, so "12.5" and "12.50" count as different
            // places. Longitude is compared only when latitude matches. A null latitude or
            // longitude on the candidate point makes ?.equals return null, which then throws at
            // !!.
            pickUpPointList.forEach {
                if (pickUpPoints.pickup_point_latitude?.equals(it.pickup_point_latitude)!!
                    && pickUpPoints.pickup_point_longitude?.equals(it.pickup_point_longitude)!!
                )
                    return true

            }
            return false
        }

        /**
         * Divides by 100. For example, 250 becomes 2.5.
         */
        fun cmToM(value: Double): Double{
            return value/100
        }

        fun getSlideValue(fValue: Float): Float{
            // 1L minus a Float gives a Float, so 0.25 becomes 0.75.
            return 1L - fValue
        }
    }

}
