/*
 * A fragment for editing an existing trip: it reads the trip from its arguments, fills a form,
 * four spinners and a week-day view, shows the start and end points with a route on a map, and
 * sends the edited values to EditTripDetailsPresenter. onViewCreated sets things up in order: the
 * Places client, the presenter, the week-day view, the views and listeners, the map, the dialogs
 * and finally the form values. The four coordinate strings are shared state: typing in either
 * address field resets that field's pair, and only a geocode result or the saved trip fills it
 * again. updateTripDetails refuses to build a request while a pair is empty, and it turns the
 * weekDaysList map, which the week-day callbacks edit in place, into the request's week days.
 */
package com.torvobex.transportmanager.fragments.edit_trip_details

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
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.edit_trip.EditTrip
import com.torvobex.transportmanager.adapters.DriversSpinnerAdapter
import com.torvobex.transportmanager.adapters.GooglePlacesAutoCompleteAdapter
import com.torvobex.transportmanager.adapters.HelperSpinnerAdapter
import com.torvobex.transportmanager.adapters.SchoolHoursSpinnerAdapter
import com.torvobex.transportmanager.adapters.VehicleSpinnerAdapter
import com.torvobex.transportmanager.custom_views.CustomSupportMapFragment
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.custom_views.WeekDaysView
import com.torvobex.transportmanager.dialogs.TripTimePickerDialog
import com.torvobex.transportmanager.dialogs.WeekDayTimeUpdateDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.EditTripsCallback
import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.PlaceDataModel
import com.torvobex.transportmanager.models.SchoolHoursList
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.models.UpdateTripDetailsRequest
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.models.WeekDays
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

class EditTripDetails : BaseFragment(), EditTripDetailsView, View.OnClickListener,
    WeekDayTimeUpdateDialog.WeekDayTimeUpdateDialogCommunicator, OnMapReadyCallback,
    TripTimePickerDialog.TripTimeListener,
    WeekDaysView.OnWeekDaysListener {
    /**
     * Set from the host activity in onCreate; most methods dereference it with !!, so they must
     * not run before onCreate.
     */
    var mContext: Context? = null
    /**
     * Receives the update result in onUpdateTripDetailsSuccess; onAttach fills it by casting the
     * host to EditTrip.
     */
    var mListener: EditTripsCallback? = null
    /**
     * Created in onViewCreated; showProgress and hideProgress read isShowing with !!, so they
     * throw if called before then.
     */
    var mDailog: TransparentProgressDialog? = null
    /**
     * Trip read from the fragment arguments; the first element of its list is the trip being
     * edited, and its driver, vehicle, helper, school-hour and week-day lists feed the spinners
     * and the week-day view.
     */
    var viewTripResponse: ViewTripResponse? = null

    var scrollView: ScrollView? = null
    var tripName_et: EditText? = null
    var tripStartPoint_actv: AppCompatAutoCompleteTextView? = null
    var tripEndPoint_actv: AppCompatAutoCompleteTextView? = null
    var tripTypes_sp: Spinner? = null
    var tripStartTime_tv: TextView? = null
    var tripEndTime_tv: TextView? = null
    var tripStartDate_tv: TextView? = null
    var tripEndDate_tv: TextView? = null
    var helperList_sp: Spinner? = null
    var vehiclesList_sp: Spinner? = null
    var driversList_sp: Spinner? = null
    var vehicleAssistantList_sp: Spinner? = null
    var schoolHours_sp: Spinner? = null

    /**
     * Week-day entries keyed by week day, built in setWeekendList; the week-day callbacks change
     * entries in place and updateTripDetails turns the map into the request's week days.
     */
    var weekDaysList: HashMap<String, WeekDays>? = null
    var weekDaysView: WeekDaysView? = null
    /**
     * An empty or null value means no usable point; only onStartPointGeoCodes and
     * onEndPointGeoCodes write these four fields.
     */
    var startPointLattitude: String? = null
    var startPointLongitude: String? = null
    var endPointLattitude: String? = null
    var endPointLongitude: String? = null

    var map_cv: CardView? = null
    var weekDayTimeUpdateDialog: WeekDayTimeUpdateDialog? = null

    var mMap: GoogleMap? = null
    var marker: Marker? = null
    var markerOptions: MarkerOptions? = null
    /**
     * Gathers the points the camera must fit; refreshStartEndPoints replaces it on each redraw so
     * old points drop out of the bounds.
     */
    var builder: LatLngBounds.Builder? = null

    var mPlacesClient: PlacesClient? = null
    var mPresenter: EditTripDetailsPresenter? = null

    var sunday_rl: RelativeLayout? = null
    var monday_rl: RelativeLayout? = null
    var tuesday_rl: RelativeLayout? = null
    var wednesday_rl: RelativeLayout? = null
    var thursday_rl: RelativeLayout? = null
    var friday_rl: RelativeLayout? = null
    var saturday_rl: RelativeLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    /**
     * A host that is not an EditTrip makes this cast throw ClassCastException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mListener = activity as EditTrip
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_trip_details, container, false)
    }

    /**
     * Order matters: Places must be initialized before createClient, and mPlacesClient must exist
     * before initView builds the autocomplete adapters with mPlacesClient!!. setTripDetails runs
     * last because it writes into the views found by initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Places.initialize(mContext!!, CommonInfo.getGoogleAPIKey(mContext!!))
        mPlacesClient = Places.createClient(mContext!!)

        mPresenter = EditTripDetailsPresenter(this, EditTripDetailsInteractor())

        weekDaysView = WeekDaysView(mContext!!, this)

        // Null when there are no arguments, in which case setTripDetails(viewTripResponse!!) below
        // throws.
        viewTripResponse = getIntentTripDetails()

        initView(view)
        initListener()
        initGoogleMap()

        mDailog = TransparentProgressDialog(mContext)

        weekDayTimeUpdateDialog = WeekDayTimeUpdateDialog(mContext!!, this)

        // Its setText calls on the address fields fire the TextWatchers, which reset both
        // coordinate pairs; onMapReady later fills them from the saved trip.
        setTripDetails(viewTripResponse!!)
    }

    /**
     * Finds the views and, right after each address field is found, attaches its autocomplete
     * adapter and watchers with the matching point type.
     */
    override fun initView(view: View) {
        scrollView = view.findViewById(R.id.scrollView)

        tripName_et = view.findViewById(R.id.trip_name_et)
        tripStartPoint_actv = view.findViewById(R.id.trip_start_point_actv)
        setGogglePlacesAdapter(tripStartPoint_actv!!, Constants.START_POINT)

        tripEndPoint_actv = view.findViewById(R.id.trip_end_point_actv)
        setGogglePlacesAdapter(tripEndPoint_actv!!, Constants.END_POINT)

        tripTypes_sp = view.findViewById(R.id.trip_types_sp)
        UtilsLatest.setTripTypesList(mContext!!, tripTypes_sp!!, UtilsLatest.getTripTypesList())

        map_cv = view.findViewById(R.id.map_cv)

        tripStartTime_tv = view.findViewById(R.id.trip_start_time_tv)
        tripEndTime_tv = view.findViewById(R.id.trip_end_time_tv)
        tripStartDate_tv = view.findViewById(R.id.trip_start_date_tv)
        tripEndDate_tv = view.findViewById(R.id.trip_end_date_tv)
        driversList_sp = view.findViewById(R.id.drivers_list_sp)
        vehicleAssistantList_sp = view.findViewById(R.id.vehicle_assistant_list_sp)
        vehiclesList_sp = view.findViewById(R.id.vehicles_list_sp)
        helperList_sp = view.findViewById(R.id.helper_list_sp)
        schoolHours_sp = view.findViewById(R.id.school_hours_sp)

        // The week-day view gets the trip time views, which it can use alongside the per-day
        // times.
        weekDaysView?.setWeekDayView(view, tripStartTime_tv!!, tripEndTime_tv!!)
    }

    override fun initListener() {
        tripStartTime_tv?.setOnClickListener(this)
        tripEndTime_tv?.setOnClickListener(this)
        tripStartDate_tv?.setOnClickListener(this)
        tripEndDate_tv?.setOnClickListener(this)
        sunday_rl?.setOnClickListener(this)
        monday_rl?.setOnClickListener(this)
        tuesday_rl?.setOnClickListener(this)
        wednesday_rl?.setOnClickListener(this)
        thursday_rl?.setOnClickListener(this)
        friday_rl?.setOnClickListener(this)
        saturday_rl?.setOnClickListener(this)
    }

    /**
     * Time fields open the trip time picker with this fragment as listener, so the picked time
     * comes back through onTripTime with START_TIME or END_TIME; date fields open a date picker
     * that writes into the tapped view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.trip_start_time_tv -> UtilsLatest.openTripTimePickerDailog(
                mContext!!,
                tripStartTime_tv!!,
                Constants.START_TIME,
                this
            )
            R.id.trip_end_time_tv -> UtilsLatest.openTripTimePickerDailog(mContext!!, tripEndTime_tv!!, Constants.END_TIME, this)
            R.id.trip_start_date_tv -> UtilsLatest.openDatePickerDialog(mContext!!, tripStartDate_tv!!)
            R.id.trip_end_date_tv -> UtilsLatest.openDatePickerDialog(mContext!!, tripEndDate_tv!!)
        }
    }

    /**
     * Fills the form from the first trip in the list. Each spinner gets its adapter before
     * setSelection, because the selected position is looked up in the same list the adapter shows.
     * Every !! throws if the list, an id or a response list is missing.
     */
    private fun setTripDetails(viewTripResponse: ViewTripResponse) {
        tripName_et?.setText(viewTripResponse.list?.get(0)?.trip_name)
        tripStartPoint_actv?.setText(viewTripResponse.list?.get(0)?.trip_start_point_address)
        tripEndPoint_actv?.setText(viewTripResponse.list?.get(0)?.trip_end_point_address)
        // Times and dates are shown in display formats here; updateTripDetails converts them back
        // with getTimeHMS and getDateYYYYMMDD.
        tripStartTime_tv?.setText(UtilsLatest.getTimeHMA(viewTripResponse.list?.get(0)?.trip_start_time))
        tripEndTime_tv?.setText(UtilsLatest.getTimeHMA(viewTripResponse.list?.get(0)?.trip_end_time))
        tripStartDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewTripResponse.list?.get(0)?.trip_start_date))
        tripEndDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewTripResponse.list?.get(0)?.trip_end_date))

        setDriversList(viewTripResponse.driver_list!!)
        driversList_sp?.setSelection(
            UtilsLatest.getSelectedDriverPosition(
                viewTripResponse.list?.get(0)?.driver_id!!,
                viewTripResponse.driver_list!!
            )
        )
        setVehiclesList(viewTripResponse.vehicle_list!!)
        vehiclesList_sp?.setSelection(
            UtilsLatest.getSelectedVehiclePosition(
                viewTripResponse.list?.get(0)?.vehicle_id!!,
                viewTripResponse.vehicle_list!!
            )
        )

        setHelpersList(viewTripResponse.helper_list!!)
        helperList_sp?.setSelection(
            UtilsLatest.getSelectedHelperPosition(
                viewTripResponse.list?.get(0)?.helper_id!!,
                viewTripResponse.helper_list!!
            )
        )
        setSchoolHours(viewTripResponse.school_hours!!)
        schoolHours_sp?.setSelection(
            UtilsLatest.getSelectedSchoolHoursPosition(
                viewTripResponse.list?.get(0)?.school_hour!!,
                viewTripResponse.school_hours!!
            )
        )
        setWeekendList(viewTripResponse.week_days!!, viewTripResponse.list?.get(0)!!) //set week days list
    }

    /**
     * Uses the item_places layout both for the closed spinner and for its dropdown rows; the three
     * methods that follow do the same for their own lists.
     */
    override fun setDriversList(driverLists: ArrayList<DriverList>) {
        val adapter = DriversSpinnerAdapter(mContext!!, R.layout.item_places, driverLists)
        adapter.setDropDownViewResource(R.layout.item_places)
        driversList_sp?.adapter = adapter
    }

    override fun setVehiclesList(vehicleLists: ArrayList<VehicleList>) {
        val adapter = VehicleSpinnerAdapter(mContext!!, R.layout.item_places, vehicleLists)
        adapter.setDropDownViewResource(R.layout.item_places)
        vehiclesList_sp?.adapter = adapter
    }

    override fun setHelpersList(helperLists: ArrayList<BusAssistantList>) {
        val adapter = HelperSpinnerAdapter(mContext!!, R.layout.item_places, helperLists)
        adapter.setDropDownViewResource(R.layout.item_places)
        helperList_sp?.adapter = adapter
    }

    override fun setSchoolHours(schoolHours: ArrayList<SchoolHoursList>) {
        val adapter = SchoolHoursSpinnerAdapter(mContext!!, R.layout.item_places, schoolHours)
        adapter.setDropDownViewResource(R.layout.item_places)
        schoolHours_sp?.adapter = adapter
    }

    /**
     * Combines the response's week days with the trip's own values through UtilsLatest and passes
     * the resulting map to the week-day view.
     */
    private fun setWeekendList(weekDaysLists: ArrayList<WeekDays>, tripDetails: TripsList) {
        weekDaysList = UtilsLatest.getWeekDaysLists(weekDaysLists, tripDetails)
        weekDaysView?.setWeekDaysList(weekDaysList!!)
    }

    /**
     * Reads the form, checks it, and sends an update through the presenter. The checks run in
     * order and only the first failure is reported: for example, with an empty name and an empty
     * start point, only the name field gets an error. The casts below need every spinner to have a
     * selected item, or they throw.
     */
    fun updateTripDetails() {
        val tripName = tripName_et?.text.toString()
        val startPointName = tripStartPoint_actv?.text.toString()
        val endPointName = tripEndPoint_actv?.text.toString()
        val tripType = tripTypes_sp?.selectedItem.toString()
        val startTime = tripStartTime_tv?.text.toString()
        val endTime = tripEndTime_tv?.text.toString()
        val startDate = tripStartDate_tv?.text.toString()
        val endDate = tripEndDate_tv?.text.toString()
        val driversLists = driversList_sp?.selectedItem as DriverList
        val vehiclesList = vehiclesList_sp?.selectedItem as VehicleList
        val helperList = helperList_sp?.selectedItem as BusAssistantList
        val schoolHoursList = schoolHours_sp?.selectedItem as SchoolHoursList

        if (Validations.checkEmpty(tripName)) {
            tripName_et?.error = getString(R.string.please_enter_a_valid_trip_name_txt)
        } else if (Validations.checkEmpty(startPointName)) {
            tripStartPoint_actv?.error = getString(R.string.please_enter_a_valid_trip_start_point_txt)
        } else if (Validations.checkEmpty(startPointLattitude) || Validations.checkEmpty(startPointLongitude)) {
            tripStartPoint_actv?.error = getString(R.string.please_select_a_trip_start_point_from_autocomplete_dropdown_txt)
        } else if (Validations.checkEmpty(endPointName)) {
            tripEndPoint_actv?.error = getString(R.string.please_enter_a_valid_trip_end_point_txt)
        } else if (Validations.checkEmpty(endPointLattitude) || Validations.checkEmpty(endPointLongitude)) {
            tripEndPoint_actv?.error = getString(R.string.please_select_a_valid_trip_end_point_from_autocomplete_dropdown_txt)
        } else if (Validations.checkEmpty(startTime)) {
            Utils.setErrorMessage(mContext, getString(R.string.please_enter_a_valid_trip_start_time_txt))
        } else if (Validations.checkEmpty(endTime)) {
            Utils.setErrorMessage(mContext, getString(R.string.please_enter_a_valid_trip_end_time_txt))
        } else if (Validations.checkEmpty(endDate)) {
            Utils.setErrorMessage(mContext, getString(R.string.please_enter_a_valid_trip_end_date_txt))
        } else {
            // The trip id comes from the loaded trip, so the request updates that trip and not a
            // new one.
            val editTripDetailsRequest = UpdateTripDetailsRequest()
            editTripDetailsRequest.trip_id = viewTripResponse?.list?.get(0)?.trip_id
            editTripDetailsRequest.trip_name = tripName
            editTripDetailsRequest.trip_startpoint_address = startPointName
            editTripDetailsRequest.trip_startpoint_lattitude = startPointLattitude
            editTripDetailsRequest.trip_startpoint_longitude = startPointLongitude
            editTripDetailsRequest.trip_endpoint_address = endPointName
            editTripDetailsRequest.trip_endpoint_lattitude = endPointLattitude
            editTripDetailsRequest.trip_endpoint_longitude = endPointLongitude
            // The spinner holds a display label; getTripType maps it to the value the request
            // carries.
            editTripDetailsRequest.trip_type = UtilsLatest.getTripType(tripType)
            editTripDetailsRequest.trip_start_time = UtilsLatest.getTimeHMS(startTime)
            editTripDetailsRequest.trip_end_time = UtilsLatest.getTimeHMS(endTime)
            editTripDetailsRequest.trip_start_date = UtilsLatest.getDateYYYYMMDD(startDate)
            editTripDetailsRequest.trip_end_date = UtilsLatest.getDateYYYYMMDD(endDate)
            editTripDetailsRequest.driver_id = driversLists.driver_id
            editTripDetailsRequest.vehicle_id = vehiclesList.vehicle_id
            editTripDetailsRequest.helper_id = helperList.helper_id
            editTripDetailsRequest.school_hour = schoolHoursList.shift_id
            // Throws if setWeekendList has not run, since weekDaysList is still null then.
            editTripDetailsRequest.week_days = UtilsLatest.getWeekCDList(weekDaysList!!)
            // The presenter also receives the loaded trip along with the new request.
            mPresenter?.updateTripDetails(mContext!!, editTripDetailsRequest, viewTripResponse!!)
        }
    }

    /**
     * Stores a day's times from the week-day dialog after converting them from display format with
     * getTimeHMS; a week day that is not a key in the map makes the !! throw.
     */
    override fun onUpdateWeekDayTime(weekDay: String, startTime: String, endTime: String) {
        val weekDays = weekDaysList?.get(weekDay)!!
        weekDays.trip_repeat_starttime = UtilsLatest.getTimeHMS(startTime)
        weekDays.trip_repeat_endtime = UtilsLatest.getTimeHMS(endTime)
        weekDaysList?.put(weekDay, weekDays)
    }

    /**
     * Seeds both coordinate pairs from the saved trip once the map exists, so the markers and
     * route show without a new autocomplete pick. The first call can only draw the start marker;
     * drawRoute calls the presenter only once all four values are non-empty.
     */
    override fun onMapReady(mMap: GoogleMap?) {
        this.mMap = mMap
        onStartPointGeoCodes(
            viewTripResponse?.list?.get(0)?.trip_start_point_lattitude!!,
            viewTripResponse?.list?.get(0)?.trip_start_point_longitude!!
        )
        onEndPointGeoCodes(
            viewTripResponse?.list?.get(0)?.trip_end_point_lattitude!!,
            viewTripResponse?.list?.get(0)?.trip_end_point_longitude!!
        )
    }

    /**
     * Finds the child map fragment by id, asks for the map asynchronously so onMapReady runs
     * later, and hands it the scroll view.
     */
    private fun initGoogleMap() {
        if (activity != null) {
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as CustomSupportMapFragment?
            mapFragment?.getMapAsync(this)
            mapFragment?.setScrollView(scrollView)
            builder = LatLngBounds.builder()
        }
    }

    /**
     * pointType decides which coordinate pair the presenter geocodes after a pick and which pair
     * the watcher resets on each edit.
     */
    private fun setGogglePlacesAdapter(autoCompleteTextView: AppCompatAutoCompleteTextView, pointType: String) {
        autoCompleteTextView.setAdapter(GooglePlacesAutoCompleteAdapter(mContext!!, R.layout.item_places, mPlacesClient!!))
        autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val tripPlace = parent.getItemAtPosition(position) as PlaceDataModel
            // This setText fires the watcher and resets the coordinates; the geocode request on
            // the next line fills them again when its result returns.
            autoCompleteTextView.setText(tripPlace.fullText)
            mPresenter?.getPointsGeocodes(mContext!!, tripPlace.fullText, pointType)
            // Moves the cursor to the end of the picked address.
            autoCompleteTextView.setSelection(autoCompleteTextView.length())
        }
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every change, typed or set in code, so coordinates are valid only after a
            // dropdown pick or the seeding in onMapReady.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (pointType == Constants.START_POINT) {
                    onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                } else if (pointType == Constants.END_POINT) {
                    onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
            }
        })
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls do not stack.
     */
    override fun showProgress() {
        if (!mDailog?.isShowing!!) {
            mDailog?.show()
        }
    }

    override fun hideProgress() {
        if (mDailog?.isShowing!!) {
            mDailog?.dismiss()
        }
    }

    /**
     * Shared error path, also used by setErrorWeekDay.
     */
    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Stores the pair, rebuilds both markers from scratch, then asks for a route, which drawRoute
     * requests only when both pairs are set.
     */
    override fun onStartPointGeoCodes(lattitude: String, longitude: String) {
        startPointLattitude = lattitude
        startPointLongitude = longitude
        refreshStartEndPoints()
        drawRoute(startPointLattitude, startPointLongitude, endPointLattitude, endPointLongitude)
    }

    override fun onEndPointGeoCodes(lattitude: String, longitude: String) {
        endPointLattitude = lattitude
        endPointLongitude = longitude
        refreshStartEndPoints()
        drawRoute(startPointLattitude, startPointLongitude, endPointLattitude, endPointLongitude)
    }

    /**
     * The text set here fires the start watcher, which resets the start coordinates.
     */
    override fun onStartPointAddress(address: String) {
        tripStartPoint_actv?.setText(address)
    }

    override fun onEndPointAddress(address: String) {
        tripEndPoint_actv?.setText(address)
    }

    /**
     * clear removes the old markers and route lines, and the old map-loaded callback is dropped,
     * so a redraw shows only the current points.
     */
    private fun refreshStartEndPoints() {
        mMap?.clear()
        mMap?.setOnMapLoadedCallback(null)
        builder = LatLngBounds.builder()
        showStartEndPoints(startPointLattitude, startPointLongitude)
        showStartEndPoints(endPointLattitude, endPointLongitude)
    }

    /**
     * Adds a marker only when both strings are non-empty. Each call replaces the map-loaded
     * callback, so the last one set animates the camera to the bounds of every point included so
     * far, with 120 pixels of padding inside the card's measured size.
     */
    private fun showStartEndPoints(lattitude: String?, longitude: String?) {
        if (!lattitude.isNullOrEmpty()) {
            if (!longitude.isNullOrEmpty()) {
                markerOptions = MarkerOptions()
                val latLng = UtilsLatest.getLatLng(lattitude, longitude)
                markerOptions!!.position(latLng)
                markerOptions!!.icon(UtilsLatest.getPointerMarker(mContext!!))
                markerOptions!!.flat(true)
                marker = mMap?.addMarker(markerOptions!!)
                // The bounds hold the current start and end points, so the camera fits them
                // together.
                builder?.include(latLng)
                mMap?.setOnMapLoadedCallback {
                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            builder?.build(),
                            map_cv?.measuredWidth!!,
                            map_cv?.measuredHeight!!,
                            120
                        )
                    )
                }
            }
        }
    }

    /**
     * The presenter fetches the directions; the path comes back through showRoute.
     */
    private fun drawRoute(originLat: String?, originLng: String?, destLat: String?, destLng: String?) {
        if (!originLat.isNullOrEmpty() && !originLng.isNullOrEmpty() && !destLat.isNullOrEmpty() && !destLng.isNullOrEmpty()) {
            mPresenter?.callGoogleDirection(
                mContext!!,
                originLat,
                originLng,
                destLat,
                destLng
            )
        }
    }

    /**
     * Ignored while the fragment is not visible. Each inner list becomes one polyline 7 pixels
     * wide in the color from CommonInfo; the next refreshStartEndPoints clears them.
     */
    override fun showRoute(routeList: List<List<LatLng>>) {
        if (isVisible) {
            // Traversing through all the routes
            for (result in routeList!!) {
                val lineOptions = PolylineOptions()

                lineOptions.addAll(result)
                lineOptions.width(7.0f)
                lineOptions.color(CommonInfo.getPolylineColor(mContext!!))
                mMap!!.addPolyline(lineOptions)
            }
        }
    }

    /**
     * Passes the successful update on to the host activity.
     */
    override fun onUpdateTripDetailsSuccess(updateTripDetailsResponse: UpdateTripDetailsResponse) {
        mListener?.onUpdateTripDetailsSuccess(updateTripDetailsResponse)
    }


    /**
     * Returns null when the fragment has no arguments or the TRIP_DETAILS entry is missing.
     */
    fun getIntentTripDetails(): ViewTripResponse? {
        if (arguments != null) {
            return arguments?.getSerializable(Constants.TRIP_DETAILS) as ViewTripResponse?
        }
        return null
    }

    /**
     * Applies a time from the main trip time picker to every week-day entry, overwriting any
     * per-day time. Any type other than START_TIME counts as the end time: picking a start time
     * sets trip_repeat_starttime on all entries and leaves their end times alone.
     */
    override fun onTripTime(tripTime: String, tripTimeType: String) {
        if (weekDaysList != null) {
            for ((key, value) in weekDaysList?.entries!!) {
                if (tripTimeType == Constants.START_TIME) { //start time
                    value.trip_repeat_starttime = UtilsLatest.getTimeHMS(tripTime)
                } else { //end time
                    value.trip_repeat_endtime = UtilsLatest.getTimeHMS(tripTime)
                }
                weekDaysList?.put(key, value)
            }
        }
    }

    /**
     * Loads the day's stored times in display format into the dialog and shows it; the edited
     * times come back through onUpdateWeekDayTime. Throws if the day or its times are missing.
     */
    override fun onSelectedWeekDay(weekDay: String) {
        weekDayTimeUpdateDialog?.setTripStartEndTime(
            weekDay,
            UtilsLatest.getTimeHMA(weekDaysList?.get(weekDay)?.trip_repeat_start_time!!),
            UtilsLatest.getTimeHMA(weekDaysList?.get(weekDay)?.trip_repeat_end_time!!)
        )
        weekDayTimeUpdateDialog?.showWeekDayDialog()
    }

    /**
     * Marks the day with status "1" when isWeekEnd is true and "0" otherwise; throws if the day is
     * not in the map.
     */
    override fun onSelectedWeekEnd(weekD: String, isWeekEnd: Boolean) {
        val weekDays = weekDaysList?.get(weekD)!!
        weekDays.trip_repeat_status = if (isWeekEnd) "1" else "0"
        weekDaysList?.put(weekD, weekDays)
    }

    /**
     * Shows week-day errors the same way as other errors.
     */
    override fun setErrorWeekDay(message: String) {
        setError(message)
    }

}
