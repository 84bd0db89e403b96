/*
 * Collects the details of a scheduled trip and sends them through AddTripDetailsPresenter, which
 * reports back through the AddTripDetailsView callbacks. Start and end points are picked from
 * Places autocomplete suggestions. Each pick is geocoded by the presenter; the coordinates come
 * back to onStartPointGeoCodes or onEndPointGeoCodes, which place a marker and request a route
 * once both points are known. Per-weekday repeat times live in the shared weekDaysList map, which
 * is updated by the time pickers, the weekday dialog and the weekend toggles, and is read when the
 * request is built. The success response is handed to the hosting activity.
 */
package com.torvobex.transportmanager.fragments.add_trip_details

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.cardview.widget.CardView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.add_scheduled_trip.AddScheduledScheduledTrip
import com.torvobex.transportmanager.adapters.DriversSpinnerAdapter
import com.torvobex.transportmanager.adapters.GooglePlacesAutoCompleteAdapter
import com.torvobex.transportmanager.adapters.VehicleSpinnerAdapter
import com.torvobex.transportmanager.custom_views.CustomSupportMapFragment
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.custom_views.WeekDaysView
import com.torvobex.transportmanager.dialogs.TripTimePickerDialog
import com.torvobex.transportmanager.dialogs.WeekDayTimeUpdateDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.AddScheduledTripsCallback
import com.torvobex.transportmanager.models.AddTripDetailsRequest
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.PlaceDataModel
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.models.WeekDays
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * The fragment is its own listener for clicks, map readiness, trip time picks, the weekday time
 * dialog and the weekday view, so each of those components calls back into the methods below.
 */
class AddTripDetails : BaseFragment(), AddTripDetailsView, View.OnClickListener, WeekDayTimeUpdateDialog.WeekDayTimeUpdateDialogCommunicator,
    OnMapReadyCallback, TripTimePickerDialog.TripTimeListener, WeekDaysView.OnWeekDaysListener {

    /**
     * Taken from the activity in onCreate; later code dereferences it with !!, so any use before
     * onCreate or after detaching throws.
     */
    var mContext: Context? = null
    var mPresenter: AddTripDetailsPresenter? = null
    /**
     * Receives the final success response; it is set by casting the host activity in onAttach.
     */
    var mListener: AddScheduledTripsCallback? = null
    var mDailog: TransparentProgressDialog? = null

    //UIS
    var scrollView: ScrollView? = null
    var tripName_et: EditText? = null
    var tripStartPoint_actv: AppCompatAutoCompleteTextView? = null
    var tripEndPoint_actv: AppCompatAutoCompleteTextView? = null
    var tripTypes_sp: Spinner? = null
    var map_cv: CardView? = null
    var tripStartTime_tv: TextView? = null
    var tripEndTime_tv: TextView? = null
    var tripStartDate_tv: TextView? = null
    var tripEndDate_tv: TextView? = null
    var driversList_sp: Spinner? = null
    var vehicleAssistantList_sp: Spinner? = null
    var vehiclesList_sp: Spinner? = null
    var sunday_rl: RelativeLayout? = null
    var monday_rl: RelativeLayout? = null
    var tuesday_rl: RelativeLayout? = null
    var wednesday_rl: RelativeLayout? = null
    var thursday_rl: RelativeLayout? = null
    var friday_rl: RelativeLayout? = null
    var saturday_rl: RelativeLayout? = null

    //Week Day View
    var weekDaysView: WeekDaysView? = null
    var weekDayTimeUpdateDialog: WeekDayTimeUpdateDialog? = null
    /**
     * Maps a weekday key to its WeekDays entry; it is assigned in onViewCreated and mutated in
     * place by every weekday callback below.
     */
    var weekDaysList: HashMap<String, WeekDays>? = null

    //Goggle Places
    var mPlacesClient: PlacesClient? = null
    /**
     * Coordinates of the chosen start point as returned by geocoding; they are cleared by
     * removeStartEndPoints whenever the start text stops matching the selected suggestion.
     */
    var startPointLattitude: String? = null
    var startPointLongitude: String? = null
    var endPointLattitude: String? = null
    var endPointLongitude: String? = null
    /**
     * Length of the last start suggestion the user picked, or 0 if none has been picked; the text
     * watcher compares the field length against it to detect edits.
     */
    var startPlaceTextCount: Int = 0
    var endPlaceTextCount: Int = 0

    // GoogleMap
    var mMap: GoogleMap? = null
    var marker: Marker? = null
    var startPointMarker: Marker? = null
    var endPointmarker: Marker? = null
    var markerOptions: MarkerOptions? = null
    /**
     * Accumulates every marker position passed to showStartEndPoints, so the camera bounds cover
     * all points included so far.
     */
    var builder: LatLngBounds.Builder? = null
    /**
     * Holds the polylines currently on the map so that removeRoute can take them off again.
     */
    var polylineList: ArrayList<Polyline>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mContext = activity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.mListener = activity as AddScheduledScheduledTrip
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_trip_details, container, false)
    }

    /**
     * The order of setup matters: the Places client must exist before initView, because the
     * autocomplete adapters dereference it with !!, and weekDaysView must exist before initView,
     * or setWeekDayView is silently skipped through ?. The views must be bound before initListener
     * and initGoogleMap, which read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Initialize Places.
        Places.initialize(this.mContext!!, CommonInfo.getGoogleAPIKey(this.mContext!!))
        //Create a new Places client instance.
        mPlacesClient = Places.createClient(this.mContext!!)

        //Initialize Presenter
        this.mPresenter = AddTripDetailsPresenter(this, AddTripDetailsInteractor())

        //Initialize Week DayView
        this.weekDaysView = WeekDaysView(this.mContext!!, this)

        //Initialize UI
        initView(view)

        //Listener
        initListener()

        //Initialize Google Map
        initGoogleMap()

        //Progress Dialog
        this.mDailog = TransparentProgressDialog(this.mContext)

        //WeekDay Time Update Dialog
        weekDayTimeUpdateDialog = WeekDayTimeUpdateDialog(this.mContext!!, this)

        // Assigned before the API call, because setWeekendList dereferences this map with !! when
        // the trip details info arrives.
        this.weekDaysList = UtilsLatest.getWeekDaysList()
        //Call API
        this.mPresenter!!.callTripDetailsInfo(this.mContext!!)
    }

    override fun initView(view: View) {
        this.scrollView = view.findViewById(R.id.scrollView)
        this.tripName_et = view.findViewById(R.id.trip_name_et)
        this.tripStartPoint_actv = view.findViewById(R.id.trip_start_point_actv)
        // The point type is captured by the listeners, so the start and end fields write to
        // separate coordinate and text-count fields.
        setGogglePlacesAdapter(this.tripStartPoint_actv!!, Constants.START_POINT)

        this.tripEndPoint_actv = view.findViewById(R.id.trip_end_point_actv)
        setGogglePlacesAdapter(this.tripEndPoint_actv!!, Constants.END_POINT)

        this.tripTypes_sp = view.findViewById(R.id.trip_types_sp)
        // Fills the trip type spinner; addTripDetails later converts the selected label back with
        // UtilsLatest.getTripType.
        UtilsLatest.setTripTypesList(this.mContext!!, this.tripTypes_sp!!, UtilsLatest.getTripTypesList())

        this.map_cv = view.findViewById(R.id.map_cv)

        this.tripStartTime_tv = view.findViewById(R.id.trip_start_time_tv)
        this.tripEndTime_tv = view.findViewById(R.id.trip_end_time_tv)
        this.tripStartDate_tv = view.findViewById(R.id.trip_start_date_tv)
        this.tripEndDate_tv = view.findViewById(R.id.trip_end_date_tv)
        this.driversList_sp = view.findViewById(R.id.drivers_list_sp)
        this.vehicleAssistantList_sp = view.findViewById(R.id.vehicle_assistant_list_sp)
        this.vehiclesList_sp = view.findViewById(R.id.vehicles_list_sp)

        //Week Days view
        this.weekDaysView?.setWeekDayView(view, this.tripStartTime_tv!!, this.tripEndTime_tv!!)
    }

    /**
     * Calls go through ?., so a view that was not bound in initView simply gets no listener.
     */
    override fun initListener() {
        this.tripStartTime_tv?.setOnClickListener(this)
        this.tripEndTime_tv?.setOnClickListener(this)
        this.tripStartDate_tv?.setOnClickListener(this)
        this.tripEndDate_tv?.setOnClickListener(this)
        this.sunday_rl?.setOnClickListener(this)
        this.monday_rl?.setOnClickListener(this)
        this.tuesday_rl?.setOnClickListener(this)
        this.wednesday_rl?.setOnClickListener(this)
        this.thursday_rl?.setOnClickListener(this)
        this.friday_rl?.setOnClickListener(this)
        this.saturday_rl?.setOnClickListener(this)
    }

    /**
     * Only the time and date fields are routed here; the time pickers report back through
     * onTripTime, and the date pickers receive the TextView to fill.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.trip_start_time_tv -> {
                UtilsLatest.openTripTimePickerDailog(this.mContext!!, this.tripStartTime_tv!!, Constants.START_TIME, this)
            }
            R.id.trip_end_time_tv -> {
                UtilsLatest.openTripTimePickerDailog(this.mContext!!, this.tripEndTime_tv!!, Constants.END_TIME, this)
            }
            R.id.trip_start_date_tv -> {
                UtilsLatest.openDatePickerDialog(this.mContext!!, this.tripStartDate_tv!!)
            }
            R.id.trip_end_date_tv -> {
                UtilsLatest.openDatePickerDialog(this.mContext!!, this.tripEndDate_tv!!)
            }
        }
    }

    /**
     * Reads every field, then the when block stops at the first failed check, shows its error and
     * sends nothing. The request is built only when all checks pass.
     */
    fun addTripDetails() {
        val tripName: String = this.tripName_et?.text.toString()
        val tripStartPoint: String = this.tripStartPoint_actv?.text.toString()
        val tripEndPoint: String = this.tripEndPoint_actv?.text.toString()
        val tripType: String = this.tripTypes_sp?.selectedItem.toString()
        val tripStartTime: String = this.tripStartTime_tv?.text.toString()
        val tripEndTime: String = this.tripEndTime_tv?.text.toString()
        val tripStartDate: String = this.tripStartDate_tv?.text.toString()
        val tripEndDate: String = this.tripEndDate_tv?.text.toString()
        // The casts expect the spinners to hold the DriverList and VehicleList items set by
        // setDriversList and setVehiclesList.
        val driverList: DriverList = this.driversList_sp?.selectedItem as DriverList
        val vehicleList: VehicleList = this.vehiclesList_sp?.selectedItem as VehicleList

        when {
            Validations.checkEmpty(tripName) -> {
                this.tripName_et?.error = getString(R.string.please_enter_a_valid_trip_name_txt)
            }
            Validations.checkEmpty(tripStartPoint) -> {
                this.tripStartPoint_actv?.error = getString(R.string.please_enter_a_valid_trip_start_point_txt)
            }
            // Text typed by hand without picking a suggestion leaves the coordinates unset, so a
            // non-empty address still fails here.
            Validations.checkEmpty(this.startPointLattitude) || Validations.checkEmpty(this.startPointLongitude)-> {
                this.tripStartPoint_actv?.error = getString(R.string.please_select_a_trip_start_point_from_autocomplete_dropdown_txt)
            }
            Validations.checkEmpty(tripEndPoint) -> {
                this.tripEndPoint_actv?.error = getString(R.string.please_enter_a_valid_trip_end_point_txt)
            }
            Validations.checkEmpty(this.endPointLattitude) || Validations.checkEmpty(this.endPointLongitude)-> {
                this.tripEndPoint_actv?.error = getString(R.string.please_select_a_valid_trip_end_point_from_autocomplete_dropdown_txt)
            }
            Validations.checkEmpty(tripStartTime) -> {
                Utils.setErrorMessage(this.mContext, getString(R.string.please_enter_a_valid_trip_start_time_txt))
            }
            Validations.checkEmpty(tripEndTime) -> {
                Utils.setErrorMessage(this.mContext, getString(R.string.please_enter_a_valid_trip_end_time_txt))
            }
            Validations.checkEmpty(tripEndDate) -> {
                Utils.setErrorMessage(this.mContext, getString(R.string.please_enter_a_valid_trip_end_date_txt))
            }
            else -> {
                // Times and dates are converted from their display form with UtilsLatest before
                // being sent; the ids come from the selected spinner items.
                var request = AddTripDetailsRequest()

                request.trip_name = tripName
                request.trip_startpoint_address = tripStartPoint
                request.trip_startpoint_lattitude = this.startPointLattitude
                request.trip_startpoint_longitude = this.startPointLongitude
                request.trip_endpoint_address = tripEndPoint
                request.trip_endpoint_lattitude = this.endPointLattitude
                request.trip_endpoint_longitude = this.endPointLongitude
                request.trip_type = UtilsLatest.getTripType(tripType)
                request.trip_start_time = UtilsLatest.getTimeHMS(tripStartTime)
                request.trip_end_time = UtilsLatest.getTimeHMS(tripEndTime)
                request.trip_start_date = UtilsLatest.getDateYYYYMMDD(tripStartDate)
                request.trip_end_date = UtilsLatest.getDateYYYYMMDD(tripEndDate)
                request.driver_id = driverList.driver_id
                request.vehicle_id = vehicleList.vehicle_id

                // The weekday map is converted as it stands, including any per-day times and
                // repeat statuses set through the callbacks below.
                request.week_days = UtilsLatest.getWeekDList(this.weekDaysList!!)

                this.mPresenter?.callAddTripDetails(this.mContext!!, request)
            }
        }
    }

    /**
     * Called by WeekDayTimeUpdateDialog after onSelectedWeekDay opened it; the !! throws if
     * weekDay is not a key of weekDaysList. Both times are stored in HMS form under the same key.
     */
    override fun onUpdateWeekDayTime(weekDay: String, startTime: String, endTime: String) {
        val selectedDay = this.weekDaysList?.get(weekDay)!!
        selectedDay.trip_repeat_starttime = UtilsLatest.getTimeHMS(startTime)
        selectedDay.trip_repeat_endtime = UtilsLatest.getTimeHMS(endTime)
        this.weekDaysList?.put(weekDay, selectedDay)
    }

    // GoogleMap
    override fun onMapReady(googleMap: GoogleMap?) {
        // Stores the map for showStartEndPoints and showRoute, which dereference it with !! and
        // therefore need this callback to have run first.
        this.mMap = googleMap
    }

    /**
     * The map fragment is looked up in the child fragment manager. The builder and the polyline
     * list are created only when the fragment has an activity; otherwise both stay null and the
     * later ?. calls do nothing.
     */
    private fun initGoogleMap() {
        if (activity != null) {
            val mMapFragment: CustomSupportMapFragment? =
                childFragmentManager.findFragmentById(R.id.map) as CustomSupportMapFragment?
            mMapFragment?.getMapAsync(this)
            // Passes the enclosing scroll view to the custom map fragment.
            mMapFragment?.setScrollView(this.scrollView)
            builder = LatLngBounds.builder()
            polylineList = ArrayList()
        }
    }

    private fun setGogglePlacesAdapter(autoCompleteTextView: AppCompatAutoCompleteTextView, pointType: String) {
        // Each field gets its own suggestion adapter backed by the Places client created in
        // onViewCreated.
        autoCompleteTextView.setAdapter(GooglePlacesAutoCompleteAdapter(this.mContext!!, R.layout.item_places, this.mPlacesClient!!))
        autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val model: PlaceDataModel = adapterView.getItemAtPosition(i) as PlaceDataModel
            // The length is recorded before setText, so the text change caused by setText has the
            // same length and the watcher keeps the new coordinates. For a picked suggestion of 13
            // characters the count becomes 13, and typing one more character gives length 14,
            // which clears the point.
            if (pointType == Constants.START_POINT) {
                this.startPlaceTextCount = model.fullText.length
            } else if (pointType == Constants.END_POINT) {
                this.endPlaceTextCount = model.fullText.length
            }
            // After the text is set, the presenter geocodes the full text; the result arrives in
            // onStartPointGeoCodes or onEndPointGeoCodes.
            autoCompleteTextView.setText(model.fullText)
            this.mPresenter?.getPointsGeocodes(this.mContext!!, model.fullText, pointType)
            // Moves the cursor to the end of the inserted text.
            autoCompleteTextView.setSelection(autoCompleteTextView.length())
        }
        // Clears the point whenever the field text no longer has the length of the picked
        // suggestion. Before any pick the count is 0, so only an empty field clears the point.
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (pointType == Constants.START_POINT) {
                    // An empty field always clears the point. Otherwise the point is cleared only
                    // when a suggestion has been picked and the length now differs from it; an
                    // edit that keeps the same length is not detected.
                    if ((this@AddTripDetails.startPlaceTextCount != 0 && charSequence.toString().length != this@AddTripDetails.startPlaceTextCount) || charSequence.toString().length == 0) {
                        removeStartEndPoints(pointType)
                    }
                } else if (pointType == Constants.END_POINT) {
                    if ((this@AddTripDetails.endPlaceTextCount != 0 && charSequence.toString().length != this@AddTripDetails.endPlaceTextCount) || charSequence.toString().length == 0) removeStartEndPoints(pointType)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * The isShowing checks keep repeated show or hide calls from the presenter from acting twice;
     * mDailog must have been created in onViewCreated.
     */
    override fun showProgress() {
        if (!this.mDailog!!.isShowing) this.mDailog!!.show()
    }

    override fun hideProgress() {
        if (this.mDailog!!.isShowing) this.mDailog!!.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(this.mContext!!, message)
    }

    /**
     * The coordinates are stored before drawRoute reads the fields, so the route is requested only
     * when the other point is also known.
     */
    override fun onStartPointGeoCodes(lattitude: String, longitude: String) {
        this.startPointLattitude = lattitude
        this.startPointLongitude = longitude
        showStartEndPoints(lattitude, longitude, Constants.START_POINT)
        drawRoute(this.startPointLattitude, this.startPointLongitude, this.endPointLattitude, this.endPointLongitude)
    }

    override fun onEndPointGeoCodes(lattitude: String, longitude: String) {
        this.endPointLattitude = lattitude
        this.endPointLongitude = longitude
        showStartEndPoints(lattitude, longitude, Constants.END_POINT)
        drawRoute(this.startPointLattitude, this.startPointLongitude, this.endPointLattitude, this.endPointLongitude)
    }

    override fun onStartPointAddress(address: String) {
        this.tripStartPoint_actv?.setText(address)
    }

    override fun onEndPointAddress(address: String) {
        this.tripEndPoint_actv?.setText(address)
    }

    /**
     * Adds a marker only when both coordinates are non-empty, keeps it as the start or end marker,
     * and zooms the camera to fit all included points.
     */
    private fun showStartEndPoints(lattitude: String?, longitude: String?, pointType: String) {
        if (!lattitude.isNullOrEmpty()) {
            if (!longitude.isNullOrEmpty()) {
                this.markerOptions = MarkerOptions()
                val positionMarker: LatLng = UtilsLatest.getLatLng(lattitude, longitude)
                this.markerOptions!!.position(positionMarker)
                this.markerOptions!!.icon(
                    UtilsLatest.getPointerMarker(
                        this.mContext!!
                    )
                )
                this.markerOptions!!.flat(true)
                if (pointType == Constants.START_POINT) {
                    this.startPointMarker = this.mMap?.addMarker(this.markerOptions)
                } else if (pointType == Constants.END_POINT) {
                    this.endPointmarker = this.mMap?.addMarker(this.markerOptions)
                }
                // The builder is never reset here, so the camera bounds also keep points that were
                // later removed.
                this.builder?.include(positionMarker)
                // The bounds are fitted to the measured size of the map card with 120 pixels of
                // padding; this needs the card to be laid out and the map to be ready.
                this.mMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        this.builder?.build(),
                        this.map_cv?.measuredWidth!!,
                        this.map_cv?.measuredHeight!!,
                        120
                    )
                )
            }
        }
    }

    /**
     * Nothing is requested unless all four values are non-empty; the presenter returns the result
     * through showRoute.
     */
    private fun drawRoute(originLat: String?, originLng: String?, destLat: String?, destLng: String?) {
        if (!originLat.isNullOrEmpty()) {
            if (!originLng.isNullOrEmpty()) {
                if (!destLat.isNullOrEmpty()) {
                    if (!destLng.isNullOrEmpty()) {
                        this.mPresenter?.callGoogleDirection(this.mContext!!, originLat, originLng, destLat, destLng)
                    }
                }
            }
        }
    }

    /**
     * The !! throws if the presenter passes a null list.
     */
    override fun showRoute(routeList: List<List<LatLng>>?) {
        for (route in routeList!!) {
            val polylineOptions = PolylineOptions()
            polylineOptions.addAll(route)
            polylineOptions.width(7f)
            polylineOptions.color(CommonInfo.getPolylineColor(this.mContext!!))
            // Because removeRoute runs inside the loop, each route replaces the one drawn before
            // it: with two routes A and B, only B remains on the map and in polylineList.
            removeRoute()
            this.polylineList?.add(this.mMap!!.addPolyline(polylineOptions))
        }
    }

    /**
     * Called by the text watcher. It removes the marker, resets the coordinates to Constants.EMPTY
     * so validation asks again for a dropdown pick, and removes any route, since a route needs
     * both points.
     */
    fun removeStartEndPoints(pointType: String) {
        if (pointType == Constants.START_POINT) {
            if (this.startPointMarker != null) {
                this.startPointMarker!!.remove()
                this.startPointMarker = null
            }
            this.startPointLattitude = Constants.EMPTY
            this.startPointLongitude = Constants.EMPTY
        } else if (pointType == Constants.END_POINT) {
            if (this.endPointmarker != null) {
                this.endPointmarker!!.remove()
                this.endPointmarker = null
            }
            this.endPointLattitude = Constants.EMPTY
            this.endPointLongitude = Constants.EMPTY
        }
        // The route is removed whichever point was cleared.
        removeRoute()
    }

    fun removeRoute() {
        // Each polyline is removed from the map before the list is cleared, so none stay on the
        // map untracked.
        if (this.polylineList != null && !this.polylineList!!.isEmpty()) {
            for (polyline in this.polylineList!!) {
                polyline.remove()
            }
            this.polylineList!!.clear()
        }
    }

    override fun setDriversList(driverLists: ArrayList<DriverList>) {
        //Init Drivers Spinner
        val driverListAdapter: DriversSpinnerAdapter = DriversSpinnerAdapter(this.mContext!!, R.layout.item_places, driverLists)
        // The same item layout is used for both the closed spinner and its drop-down rows.
        driverListAdapter.setDropDownViewResource(R.layout.item_places)
        this.driversList_sp?.adapter = driverListAdapter
    }

    override fun setVehiclesList(vehicleLists: ArrayList<VehicleList>) {
        //Init Vehicle List Spinner
        val vehicleListAdapter: VehicleSpinnerAdapter = VehicleSpinnerAdapter(this.mContext!!, R.layout.item_places, vehicleLists)
        vehicleListAdapter.setDropDownViewResource(R.layout.item_places)
        this.vehiclesList_sp?.adapter = vehicleListAdapter
    }

    /**
     * Each weekend name is lowercased with the default locale to match the map keys, so "Saturday"
     * updates the entry under "saturday"; the cast throws if a name has no entry. The whole map is
     * then passed to the weekday view.
     */
    override fun setWeekendList(weekendList: ArrayList<String>) {
        Utils.showObject(weekendList)
        for (weekend in weekendList) {
            // The entry is changed in place and stored again under the same key.
            val weekD = this.weekDaysList?.get(weekend.lowercase(Locale.getDefault())) as WeekDays
            weekD.trip_repeat_status = "0"
            this.weekDaysList?.put(weekend.lowercase(Locale.getDefault()), weekD)
        }
        // Called after the loop, so the weekday view receives the statuses already changed above.
        this.weekDaysView?.setWeekDaysList(this.weekDaysList!!)
    }

    /**
     * Hands the response to the host activity through the listener set in onAttach.
     */
    override fun onAddTripDetailsSuccess(addTripDetailsResponse: AddTripDetailsResponse) {
        this.mListener?.onAddTripDetailsSuccess(addTripDetailsResponse)
    }

    /**
     * A picked start or end time is applied to every weekday, which overwrites any per-day time
     * set earlier through the weekday dialog. Any type other than START_TIME is treated as the end
     * time.
     */
    override fun onTripTime(tripTime: String, tripTimeType: String) {
        for (weekDay in this.weekDaysList!!) {
            var weekD = weekDay.value
            if (tripTimeType == Constants.START_TIME) {
                weekD.trip_repeat_starttime = UtilsLatest.getTimeHMS(tripTime)
            } else {
                weekD.trip_repeat_endtime = UtilsLatest.getTimeHMS(tripTime)
            }

            this.weekDaysList?.put(weekDay.key, weekD)
        }
    }

    //Week Days View Listener
    override fun onSelectedWeekDay(weekDay: String) {
        // The stored HMS times are converted with getTimeHMA for display in the dialog; the !!
        // throws if that day has no start or end time yet. The edited times return through
        // onUpdateWeekDayTime.
        this.weekDayTimeUpdateDialog?.setTripStartEndTime(
            weekDay,
            UtilsLatest.getTimeHMA(this.weekDaysList?.get(weekDay)?.trip_repeat_starttime!!),
            UtilsLatest.getTimeHMA(this.weekDaysList?.get(weekDay)?.trip_repeat_endtime!!)
        )
        this.weekDayTimeUpdateDialog?.showWeekDayDialog()
    }

    /**
     * The cast throws if weekD is not a key of the map.
     */
    override fun onSelectedWeekEnd(weekD: String, isWeekEnd: Boolean) {
        val weekDay = this.weekDaysList?.get(weekD) as WeekDays
        // The status is "1" when the view reports the day as a weekend and "0" otherwise; this is
        // the value addTripDetails sends.
        weekDay.trip_repeat_status = if (isWeekEnd) "1" else "0"
        this.weekDaysList?.put(weekD, weekDay)
    }

    override fun setErrorWeekDay(message: String) {
        Utils.setErrorMessage(this.mContext!!, message)
    }
}
