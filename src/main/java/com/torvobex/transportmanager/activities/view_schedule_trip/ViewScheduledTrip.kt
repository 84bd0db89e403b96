/*
 * Shows one scheduled trip (details, weekly repeat times, pick-up points and the route on a map)
 * and lets the user edit or delete it. onCreate binds the views, requests the map asynchronously
 * and reads the trip id; each onResume asks the presenter for the trip, which answers through the
 * view callbacks such as setTripDetails, setPickUpPoints, showRoute and the error methods. The map
 * and the trip data can arrive in either order, so routePointsList and isTripDetailsShown let
 * whichever comes second draw the markers. After the camera has fitted the markers, their
 * positions go to the presenter for directions, and the returned paths come back as polylines
 * through showRoute. Deleting goes through a confirmation dialog whose callback asks the presenter
 * to delete, and success closes the screen.
 */
package com.torvobex.transportmanager.activities.view_schedule_trip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.edit_trip.EditTrip
import com.torvobex.transportmanager.adapters.ViewPickUpPointListAdapter
import com.torvobex.transportmanager.custom_views.CustomSupportMapFragment
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.DeleteConfirmTripDialog
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.models.WeekDays
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Acts as the view for ViewScheduledTripPresenter, the click handler for back, edit and delete,
 * the map-ready callback and the receiver of the delete dialog's confirmation, so one instance
 * links the UI, the map and the presenter.
 */
class ViewScheduledTrip : BaseActivity(), ViewScheduledTripView, View.OnClickListener, OnMapReadyCallback, DeleteConfirmTripDialog.DeleteTripDialogCommunicator {

    var mContext: Context? = null
    var mDialog: TransparentProgressDialog? = null
    var mPresenter: ViewScheduledTripPresenter? = null
    var tripName_tv: TextView? = null
    var vehicleNumber_tv: TextView? = null
    var vehicleType_tv: TextView? = null
    var tripStartDate_tv: TextView? = null
    var tripEndDate_tv: TextView? = null
    var tripStartTime_tv: TextView? = null
    var tripEndTime_tv: TextView? = null
    var driverName_tv: TextView? = null
    var helperName_tv: TextView? = null
    var tripType_tv: TextView? = null
    var navBack_iv: ImageView? = null
    var delete_rl: RelativeLayout? = null
    var edit_rl: RelativeLayout? = null
    var tripDuration_tv: TextView? = null

    var startTimeSun_tv: TextView? = null
    var endTimeSun_tv: TextView? = null
    var startTimeMon_tv: TextView? = null
    var endTimeMon_tv: TextView? = null
    var startTimeTue_tv: TextView? = null
    var endTimeTue_tv: TextView? = null
    var startTimeWed_tv: TextView? = null
    var endTimeWed_tv: TextView? = null
    var startTimeThu_tv: TextView? = null
    var endTimeThu_tv: TextView? = null
    var startTimeFri_tv: TextView? = null
    var endTimeFri_tv: TextView? = null
    var startTimeSat_tv: TextView? = null
    var endTimeSat_tv: TextView? = null
    var sun_rl: RelativeLayout? = null
    var mon_rl: RelativeLayout? = null
    var tue_rl: RelativeLayout? = null
    var wed_rl: RelativeLayout? = null
    var thu_rl: RelativeLayout? = null
    var fri_rl: RelativeLayout? = null
    var sat_rl: RelativeLayout? = null
    var tripId: String? = null
    var mapFragment: CustomSupportMapFragment? = null
    var mMap: GoogleMap? = null
    var isMapLoaded: Boolean? = false
    /**
     * False until markers are drawn on a ready map; onMapReady reads it to decide whether trip
     * points that arrived before the map still need drawing.
     */
    var isTripDetailsShown: Boolean? = false
    /**
     * The last loaded response, kept so the edit screen can receive it and the delete dialog can
     * read the trip id from it; it stays null until the first load succeeds.
     */
    var viewTripResponse: ViewTripResponse? = null
    var pointMarker: MarkerOptions? = null
    /**
     * Markers currently on the map, kept so the next load can remove them before adding new ones.
     */
    var markerList: ArrayList<Marker>? = null
    /**
     * Marker positions in route order, refilled on each draw and sent to the presenter for
     * directions once the camera move ends.
     */
    var latLngList: ArrayList<LatLng>? = null
    var polylineOptions: PolylineOptions? = null
    /**
     * Polylines currently drawn, kept so showRoute can remove the old ones.
     */
    var polylineList: ArrayList<Polyline>? = null
    var builder: LatLngBounds.Builder? = null
    var marker: Marker? = null
    var mPickUpPointsList: ArrayList<PickUpPoints>? = null
    /**
     * The route points (start, bus stops, end) built by getRoutePoints, kept so onMapReady can
     * draw them if the data came before the map.
     */
    var routePointsList: ArrayList<PickUpPoints>? = null
    var startEndPointsMarker: BitmapDescriptor? = null
    var pickUpPointsMarker: BitmapDescriptor? = null
    var base_sv: ScrollView? = null
    var tripPoints_rv: RecyclerView? = null
    var noPickUpPoints_tv: TextView? = null
    var school_hour_tv: TextView? = null


    /**
     * The order matters: initView sets mContext and base_sv, which initGoogleMap and the progress
     * dialog use. The trip itself is loaded in onResume, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_scheduled_trip)
        initView()
        initListener()
        initGoogleMap()
        // Must be non-null by onResume, which passes it with !!; an intent without the
        // Constants.TRIP_ID extra gives null here.
        tripId = getIntentTripId()

        // Created after initView because mContext is only assigned there.
        mDialog = TransparentProgressDialog(mContext)
        mPresenter = ViewScheduledTripPresenter(this, ViewScheduledTripInteractor())


    }

    override fun initView() {
        mContext = this
        tripName_tv = findViewById(R.id.trip_name_tv)
        vehicleNumber_tv = findViewById(R.id.vehicle_number_tv)
        vehicleType_tv = findViewById(R.id.vehicle_type_tv)
        tripStartDate_tv = findViewById(R.id.trip_start_date_tv)
        tripEndDate_tv = findViewById(R.id.trip_end_date_tv)
        tripStartTime_tv = findViewById(R.id.start_time_tv)
        tripEndTime_tv = findViewById(R.id.end_time_tv)
        driverName_tv = findViewById(R.id.driver_name_tv)
        helperName_tv = findViewById(R.id.helper_name_tv)
        tripType_tv = findViewById(R.id.trip_type_tv)
        tripDuration_tv = findViewById(R.id.trip_duration_tv)
        startTimeSun_tv = findViewById(R.id.start_time_sun_tv)
        endTimeSun_tv = findViewById(R.id.end_time_sun_tv)
        startTimeMon_tv = findViewById(R.id.start_time_mon_tv)
        endTimeMon_tv = findViewById(R.id.end_time_mon_tv)
        startTimeTue_tv = findViewById(R.id.start_time_tue_tv)
        endTimeTue_tv = findViewById(R.id.end_time_tue_tv)
        startTimeWed_tv = findViewById(R.id.start_time_wed_tv)
        endTimeWed_tv = findViewById(R.id.end_time_wed_tv)
        startTimeThu_tv = findViewById(R.id.start_time_thu_tv)
        endTimeThu_tv = findViewById(R.id.end_time_thu_tv)
        startTimeFri_tv = findViewById(R.id.start_time_fri_tv)
        endTimeFri_tv = findViewById(R.id.end_time_fri_tv)
        startTimeSat_tv = findViewById(R.id.start_time_sat_tv)
        endTimeSat_tv = findViewById(R.id.end_time_sat_tv)
        navBack_iv = findViewById(R.id.img_back)
        base_sv = findViewById(R.id.base_sv)
        sun_rl = findViewById(R.id.sun_rl)
        mon_rl = findViewById(R.id.mon_rl)
        tue_rl = findViewById(R.id.tue_rl)
        wed_rl = findViewById(R.id.wed_rl)
        thu_rl = findViewById(R.id.thu_rl)
        fri_rl = findViewById(R.id.fri_rl)
        sat_rl = findViewById(R.id.sat_rl)
        tripPoints_rv = findViewById(R.id.trip_points_rv)
        noPickUpPoints_tv = findViewById(R.id.no_pickup_points_tv)
        delete_rl = findViewById(R.id.delete_rl)
        edit_rl = findViewById(R.id.edit_rl)
        school_hour_tv = findViewById(R.id.school_hour_tv)


    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        delete_rl?.setOnClickListener(this)
        edit_rl?.setOnClickListener(this)
    }


    /**
     * Reloads on every resume, so coming back from the edit screen shows the updated trip and
     * redraws markers and route.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.viewTripDetails(mContext!!, tripId!!)
    }


    /**
     * Returns the trip id extra, or an empty string when there is no intent; getStringExtra gives
     * null when the extra is missing.
     */
    fun getIntentTripId(): String? {
        return if (intent != null) {
            intent.getStringExtra(Constants.TRIP_ID)
        } else {
            ""
        }
    }

    /**
     * Must run after initView, because setScrollView needs base_sv to be already found.
     */
    fun initGoogleMap() {
        // The cast is nullable, so a layout without this fragment leaves mapFragment null and the
        // safe calls skip map setup; onMapReady fires later on the main thread.
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as CustomSupportMapFragment?
        mapFragment?.getMapAsync(this)
        mapFragment?.setScrollView(base_sv)
        // These lists are created before any drawing because showRoutePoints and showRoute
        // dereference them with !!.
        latLngList = ArrayList()
        markerList = ArrayList()
        polylineList = ArrayList()
    }


    /**
     * Covers the case where setTripDetails ran before the map existed: showTripPoints then only
     * stored routePointsList and left the flag false, so the points are drawn here. If they were
     * already drawn, the flag stops a second draw.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (!isTripDetailsShown!!) {
            if (!routePointsList.isNullOrEmpty()) {
                showTripPoints(routePointsList!!)
            }
        }
    }

    /**
     * Back closes the screen; edit opens EditTrip with the loaded response; delete asks for
     * confirmation first.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.edit_rl -> {
                val mIntent = Intent(mContext, EditTrip::class.java)
                // Passes the whole response as the extra; before the first successful load this is
                // null.
                mIntent.putExtra(Constants.TRIP_DETAILS, viewTripResponse)
                startActivity(mIntent)
            }
            R.id.delete_rl -> {
                // Reads the id of the first trip in the response, so it throws if pressed before a
                // trip has loaded; the dialog calls onDeleteTrip on confirm.
                DeleteConfirmTripDialog(
                    mContext!!,
                    viewTripResponse?.list?.get(0)?.trip_id!!,
                    this).show()
            }
        }


    }


    /**
     * The isShowing check keeps repeated calls from showing the dialog twice; hideProgress guards
     * dismiss the same way.
     */
    override fun showProgress() {
        if (!mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }


    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * For general errors the screen stays open.
     */
    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Used when the trip cannot be loaded: the message is shown and the screen closes, since there
     * is nothing to display.
     */
    override fun setViewTripError(message: String?) {
        Utils.setErrorMessage(mContext, message)
        finish()
    }


    /**
     * Fills the detail fields, builds the route points from the first trip plus the bus stops,
     * draws them if the map is ready, then applies the week-day schedule. A null list, an empty
     * first entry or null week_days throws through the !! calls.
     */
    override fun setTripDetails(viewTripResponse: ViewTripResponse) {
        this.viewTripResponse = viewTripResponse
        // Only the first trip in the list is used; the rest are ignored.
        val tripData = viewTripResponse.list?.get(0)
        val mPickUpPointsList = viewTripResponse.bus_stops
        val week_days = viewTripResponse.week_days
        showTripDetails(tripData!!)
        val listOfPoints = getRoutePoints(tripData, mPickUpPointsList)

        // If the map is not ready yet, this only marks the points as not shown, and onMapReady
        // draws them from routePointsList.
        showTripPoints(listOfPoints!!)
        showWeekDays(week_days!!)


    }

    override fun setPickUpPoints(pickUpPointsList: java.util.ArrayList<PickUpPoints>) {
        setViewPickUpPointsAdapter(pickUpPointsList)
    }

    /**
     * Dates and times pass through UtilsLatest formatters before display; names and school_hour
     * are shown as received.
     */
    fun showTripDetails(tripsList: TripsList) {
        tripName_tv?.text = tripsList.trip_name
        vehicleNumber_tv?.text = tripsList.vehicle_number
        vehicleType_tv?.text = tripsList.vehicle_type
        tripStartDate_tv?.text = UtilsLatest.getDateDDMMYYYY(tripsList?.trip_start_date)
        tripEndDate_tv?.text = UtilsLatest.getDateDDMMYYYY(tripsList?.trip_end_date)
        tripStartTime_tv?.text = UtilsLatest.getTimeHMA(tripsList?.trip_start_time)
        tripEndTime_tv?.text = UtilsLatest.getTimeHMA(tripsList?.trip_end_time)
        tripType_tv?.text =
            UtilsLatest.getTripListType(tripsList?.trip_type)
        // The duration is derived from the start and end time strings, not sent by the server.
        tripDuration_tv?.text = UtilsLatest.getTimeDuration(tripsList?.trip_start_time,
            tripsList?.trip_end_time)
        driverName_tv?.text = tripsList.driver_name
        helperName_tv?.text = tripsList.helper_name
        school_hour_tv?.text = tripsList.school_hour
    }

    /**
     * Each entry is matched to its day by trip_repeat_day; unknown day values are skipped, and
     * days with no entry keep whatever the layout or an earlier load set. When a day appears
     * twice, the later entry wins.
     */
    fun showWeekDays(week_days: java.util.ArrayList<WeekDays>) {
        for (days: WeekDays in week_days) {
            when (days.trip_repeat_day) {
                Constants.SUNDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        // Active days get a coloured background (Sunday and Friday share
                        // week_day1_bg, Monday and Saturday week_day2_bg), black text and the
                        // formatted repeat times.
                        sun_rl?.setBackgroundResource(R.drawable.week_day1_bg)
                        startTimeSun_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeSun_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeSun_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeSun_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        // Inactive days get the disabled background, medium_text colour and the
                        // default placeholder times from Constants instead of the received ones.
                        sun_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeSun_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeSun_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeSun_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeSun_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }

                }
                Constants.MONDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        mon_rl?.setBackgroundResource(R.drawable.week_day2_bg)
                        startTimeMon_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeMon_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeMon_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeMon_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        mon_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeMon_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeMon_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeMon_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeMon_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
                Constants.TUESDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        tue_rl?.setBackgroundResource(R.drawable.week_day3_bg)
                        startTimeTue_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeTue_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeTue_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeTue_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        tue_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeTue_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeTue_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeTue_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeTue_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
                Constants.WEDNESDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        wed_rl?.setBackgroundResource(R.drawable.week_day4_bg)
                        startTimeWed_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeWed_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeWed_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeWed_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        wed_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeWed_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeWed_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeWed_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeWed_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
                Constants.THURSDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        thu_rl?.setBackgroundResource(R.drawable.week_day5_bg)
                        startTimeThu_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeThu_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeThu_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeThu_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        thu_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeThu_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeThu_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeThu_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeThu_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
                Constants.FRIDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        fri_rl?.setBackgroundResource(R.drawable.week_day1_bg)
                        startTimeFri_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeFri_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeFri_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeFri_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        fri_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeFri_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeFri_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeFri_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeFri_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
                Constants.SATURDAY -> {
                    if (days.trip_repeat_status.equals(Constants.ACTIVE)) {
                        sat_rl?.setBackgroundResource(R.drawable.week_day2_bg)
                        startTimeSat_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        endTimeSat_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.black))
                        startTimeSat_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_start_time)
                        endTimeSat_tv?.text = UtilsLatest.getTimeHMA(days?.trip_repeat_end_time)
                    } else {
                        sat_rl?.setBackgroundResource(R.drawable.week_day_disabled_bg)
                        startTimeSat_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        endTimeSat_tv?.setTextColor(mContext!!.resources!!.getColor(R.color.medium_text))
                        startTimeSat_tv?.text = Constants.DEFUALT_TRIP_START_TIME
                        endTimeSat_tv?.text = Constants.DEFUALT_TRIP_END_TIME
                    }
                }
            }
        }
    }

    /**
     * Drawing needs mMap, so the flag records whether the points reached the map.
     */
    fun showTripPoints(listOfPoints: ArrayList<PickUpPoints>) {
        if (mMap != null) {
            isTripDetailsShown = true
            showRoutePoints(listOfPoints)
        } else {
            isTripDetailsShown = false
        }
    }

    /**
     * Replaces the markers of an earlier load with one marker per point, fits new bounds and
     * collects the positions that are later sent for directions. Every point must carry a latitude
     * and a longitude, or the !! calls throw.
     */
    fun showRoutePoints(listOfPoints: ArrayList<PickUpPoints>) {
        // Markers from an earlier load are removed first, so each resume does not stack a
        // duplicate set.
        markerList!!.forEach { it.remove() }
        markerList!!.clear()
        latLngList!!.clear()
        // A fresh bounds builder each call, so the camera fits only the current points.
        builder = LatLngBounds.builder()
        startEndPointsMarker = UtilsLatest.getPointerMarker(mContext!!)
        pickUpPointsMarker = UtilsLatest.getPointerPickUpMarker(mContext!!)
        for (points in listOfPoints) {
            val latLng = UtilsLatest.getLatLng(points.pickup_point_latitude!!,
                points.pickup_point_longitude!!)
            builder?.include(latLng)
            pointMarker = MarkerOptions()
            pointMarker!!.position(latLng)
            pointMarker!!.title(points.pickup_point_address)
            // Bus stops get the pick-up icon; start, end and id-less points get the start/end icon
            if (!points.pickup_point_id.isNullOrEmpty()
                && !points.pickup_point_id.equals(Constants.START_POINT)
                && !points.pickup_point_id.equals(Constants.END_POINT)) {
                pointMarker!!.icon(pickUpPointsMarker)
            } else {
                pointMarker!!.icon(startEndPointsMarker)
            }
            latLngList!!.add(latLng)
            // The returned marker is stored so the next draw can remove it.
            markerList!!.add(mMap!!.addMarker(pointMarker)!!)
        }
        // build() throws if no point was included; lists from getRoutePoints always hold at least
        // the start and end points.
        val bounds = builder?.build()


        // Fits the bounds into the fragment's measured size with padding of 10% of its width, e.g.
        // a 1080 px wide map gives (1080 * 0.10).toInt() = 108 px. The fragment view must already
        // be laid out and measured.
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
            mapFragment!!.view!!.measuredWidth,
            mapFragment!!.view!!.measuredHeight,
            ((mapFragment!!.view!!.measuredWidth) * (0.10)).toInt()),
            object :
                GoogleMap.CancelableCallback {
                // Directions are requested whether the animation finishes or is interrupted, so a
                // cancelled camera move still gets a route.
                override fun onCancel() {
                    // A route needs at least two positions; a single point gets a marker but no
                    // directions request.
                    if (latLngList!!.size > 1) {
                        setRoute(latLngList!!)
                    }
                }

                override fun onFinish() {
                    if (latLngList!!.size > 1) {
                        setRoute(latLngList!!)
                    }
                }
            })

    }

    /**
     * The presenter's directions result comes back through showRoute.
     */
    fun setRoute(latLngList: ArrayList<LatLng>) {
        mPresenter?.callGoogleDirection(mContext!!, latLngList)
    }

    /**
     * Each inner list of positions becomes a polyline 7 px wide in colorPrimary. Before one is
     * added, the polylines already in polylineList are removed; the new one is then stored so a
     * later call can remove it.
     */
    override fun showRoute(routeList: List<List<LatLng>>) {
        for (list in routeList!!) {
            polylineOptions = PolylineOptions()
            polylineOptions!!.addAll(list)
            polylineOptions!!.width(7f)
            polylineOptions!!.color(resources.getColor(R.color.colorPrimary))
            if (!polylineList.isNullOrEmpty()) {
                for (point in polylineList!!) {
                    point.remove()
                }
                polylineList!!.clear()
            }
            polylineList!!.add(mMap!!.addPolyline(polylineOptions))
        }
    }

    /**
     * Called by DeleteConfirmTripDialog after the user confirms; the dialog was given the id from
     * the loaded response.
     */
    override fun onDeleteTrip(tripId: String?) {
        mPresenter?.deleteTrip(mContext!!, tripId!!)
    }

    /**
     * The success message goes through the same helper used for errors, then the screen closes
     * because the trip no longer exists.
     */
    override fun onDeleteTripSuccess(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
        finish()
    }


    /**
     * A null or empty list hides the RecyclerView and shows the "no pick-up points" text;
     * otherwise it shows the list through a new adapter.
     */
    fun setViewPickUpPointsAdapter(pickUpPointsList: java.util.ArrayList<PickUpPoints>?) {
        if (!pickUpPointsList.isNullOrEmpty()) {
            tripPoints_rv?.visibility = View.VISIBLE
            noPickUpPoints_tv?.visibility = View.GONE
            val adapter = ViewPickUpPointListAdapter(mContext!!, pickUpPointsList)
            tripPoints_rv?.adapter = adapter
        } else {
            noPickUpPoints_tv?.visibility = View.VISIBLE
            tripPoints_rv?.visibility = View.GONE
        }
    }


    // Route order: trip start point, then the bus stops, then the trip end point
    fun getRoutePoints(
        tripData: TripsList,
        mPickUpPointsList: ArrayList<PickUpPoints>?,
    ): java.util.ArrayList<PickUpPoints>? {
        // Replaces the stored list on each load, so onMapReady always sees the latest route.
        routePointsList = ArrayList()
        val startPoint = PickUpPoints()
        // The START_POINT and END_POINT ids let showRoutePoints give these two points the
        // start/end icon instead of the pick-up icon.
        startPoint.pickup_point_id = Constants.START_POINT
        startPoint.pickup_point_address = tripData.trip_start_point_address
        startPoint.pickup_point_latitude = tripData.trip_start_point_lattitude
        startPoint.pickup_point_longitude = tripData.trip_start_point_longitude

        val endPoint = PickUpPoints()
        endPoint.pickup_point_id = Constants.END_POINT
        endPoint.pickup_point_address = tripData.trip_end_point_address
        endPoint.pickup_point_latitude = tripData.trip_end_point_lattitude
        endPoint.pickup_point_longitude = tripData.trip_end_point_longitude
        routePointsList?.add(startPoint)
        // With no bus stops the route is only the start and end, which is still enough for a
        // directions request.
        if (!mPickUpPointsList.isNullOrEmpty()) {
            routePointsList?.addAll(mPickUpPointsList)
        }
        routePointsList?.add(endPoint)
        return routePointsList
    }


}
