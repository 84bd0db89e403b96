/*
 * Shows one dispatch trip: its text details, its stop list and its route on a Google map, with an
 * option to delete the trip. Each resume asks the presenter for the trip. The response fills the
 * text views and is turned into an ordered route of start point, bus stops and end point. That
 * route is plotted as markers and a camera fit, then sent back to the presenter for directions,
 * which return as polylines. The map and the trip data can arrive in either order, so the route is
 * kept in a field and replayed in onMapReady if the data came first.
 */
package com.torvobex.transportmanager.activities.view_dispatch_trip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.torvobex.transportmanager.adapters.ViewPickUpPointListAdapter
import com.torvobex.transportmanager.custom_views.CustomSupportMapFragment
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.DeleteConfirmTripDialog
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class ViewDispatchTrip : BaseActivity(), ViewDispatchTripView, View.OnClickListener,
    OnMapReadyCallback, DeleteConfirmTripDialog.DeleteTripDialogCommunicator {

    var mPresenter: ViewDispatchTripPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var mContext: Context? = null

    var tripName_tv: TextView? = null
    var vehicleNumber_tv: TextView? = null
    var vehicleType_tv: TextView? = null
    var tripDate_tv: TextView? = null
    var tripDuration_tv: TextView? = null
    var tripStartTime_tv: TextView? = null
    var tripEndTime_tv: TextView? = null
    var collectionPointsCount_tv: TextView? = null
    var deliveryPointsCount_tv: TextView? = null
    var ordersCount_tv: TextView? = null
    var deliveryPersonName_tv: TextView? = null
    var delete_rl: RelativeLayout? = null
    var navBack_iv: ImageView? = null
    var tripPoints_rv: RecyclerView? = null
    var noPickUpPoints_tv: TextView? = null
    var tripId: String? = null
    var viewTripResponse: ViewTripResponse? = null
    var mapFragment: CustomSupportMapFragment? = null
    var base_sv: ScrollView? = null
    var polylineList: ArrayList<Polyline>? = null
    var marker: Marker? = null
    var markerList: ArrayList<Marker>? = null
    var builder: LatLngBounds.Builder? = null
    var latLngList: ArrayList<LatLng>? = null
    var routePointsList: ArrayList<PickUpPoints>? = null
    var mMap: GoogleMap? = null
    var polylineOptions: PolylineOptions? = null
    var pointMarker: MarkerOptions? = null
    var mPickUpPointsList: ArrayList<PickUpPoints>? = null
    var startEndPointsMarker: BitmapDescriptor? = null
    var pickUpPointsMarker: BitmapDescriptor? = null
    /**
     * Stays false until points are plotted on a ready map; showTripPoints sets it to false again
     * when it runs before the map exists, so onMapReady knows to replay the route.
     */
    var isMapLoaded: Boolean? = false
    var isTripDetailsShown: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_dispatch_trip)
        // initView must run before initGoogleMap, because the map fragment is given base_sv, which
        // initView looks up.
        initView()
        initListener()
        initGoogleMap()
        tripId = getIntentTripId()
        mPresenter = ViewDispatchTripPresenter(this, ViewDispatchTripInteractor())
        // mContext is set inside initView, so the dialog is built with a non-null context.
        mDialog = TransparentProgressDialog(mContext)
    }

    override fun initView() {
        mContext = this
        tripName_tv = findViewById(R.id.trip_name_tv)
        vehicleNumber_tv = findViewById(R.id.vehicle_number_tv)
        vehicleType_tv = findViewById(R.id.vehicle_type_tv)
        tripDate_tv = findViewById(R.id.trip_date_tv)
        tripDuration_tv = findViewById(R.id.trip_duration_tv)
        tripStartTime_tv = findViewById(R.id.trip_start_time_tv)
        tripEndTime_tv = findViewById(R.id.trip_end_time_tv)
        collectionPointsCount_tv = findViewById(R.id.collection_points_count_tv)
        deliveryPointsCount_tv = findViewById(R.id.delivery_points_count_tv)
        ordersCount_tv = findViewById(R.id.orders_count_tv)
        deliveryPersonName_tv = findViewById(R.id.delivery_person_name_tv)
        tripPoints_rv = findViewById(R.id.trip_points_rv)
        noPickUpPoints_tv = findViewById(R.id.no_pickup_points_tv)
        delete_rl = findViewById(R.id.delete_rl)
        navBack_iv = findViewById(R.id.img_back)
        base_sv = findViewById(R.id.base_sv)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        delete_rl?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the trip reloads after returning to this screen; it requires a
        // non-null trip id from the intent.
        mPresenter?.viewTripDetails(mContext!!, tripId!!)
    }

    fun initGoogleMap() {
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as CustomSupportMapFragment?
        mapFragment?.getMapAsync(this)
        mapFragment?.setScrollView(base_sv)
        // The bounds builder is created once here, so each call to showTripPoints adds its points
        // to the same bounds.
        builder = LatLngBounds.builder()
        latLngList = ArrayList()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        // Trip details may have arrived before the map was ready
        if (!isTripDetailsShown!!) {
            if (routePointsList != null && routePointsList!!.isNotEmpty())
                showTripPoints(routePointsList!!)
        }
    }

    override fun showProgress() {
        // Checking isShowing first avoids showing the dialog twice or dismissing one that is not
        // shown.
        if (!mDialog!!.isShowing)
            mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog?.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setViewTripError(message: String?) {
        Utils.setErrorMessage(mContext, message)
        // The screen closes because it has no trip to display.
        finish()
    }

    override fun setTripDetails(viewTripResponse: ViewTripResponse) {
        this.viewTripResponse = viewTripResponse
        // Only the first entry of the response list is shown; the bus stops come from a separate
        // field of the response.
        val tripDetails = viewTripResponse.list?.get(0)
        val pickUpPointsList = viewTripResponse.bus_stops
        showTripDetails(tripDetails!!)
        // getRoutePoints also stores the list in the routePointsList field, which onMapReady reads
        // if the map becomes ready later.
        val routePointsList = getRoutePoints(tripDetails, pickUpPointsList)
        showTripPoints(routePointsList!!)
    }

    fun showTripDetails(tripsList: TripsList) {
        tripName_tv?.text = tripsList.trip_name
        vehicleNumber_tv?.text = tripsList.vehicle_number
        vehicleType_tv?.text = tripsList.vehicle_type
        tripDate_tv?.text = UtilsLatest.getDateDDMMYYYY(tripsList.trip_start_date)
        tripDuration_tv?.text =
            UtilsLatest.getTimeDuration(tripsList.trip_start_time, tripsList.trip_end_time)
        tripStartTime_tv?.text = UtilsLatest.getTimeHMA(tripsList.trip_start_time)
        tripEndTime_tv?.text = UtilsLatest.getTimeHMA(tripsList.trip_end_time)
        collectionPointsCount_tv?.text = tripsList.collection_point_count
        deliveryPointsCount_tv?.text = tripsList.delivery_point_count
        ordersCount_tv?.text = tripsList.order_count
        deliveryPersonName_tv?.text = tripsList.driver_name
        // Selecting the view lets a marquee-style TextView scroll a long driver name.
        deliveryPersonName_tv?.isSelected = true
    }

    fun showTripPoints(pickUpPointsList: ArrayList<PickUpPoints>) {
        // Without a map, nothing is drawn and the flag stays false so that onMapReady can plot the
        // route later.
        if (mMap != null) {
            isTripDetailsShown = true
            for (pointsList in pickUpPointsList) {
                val latLng = UtilsLatest.getLatLng(
                    pointsList.pickup_point_latitude!!,
                    pointsList.pickup_point_longitude!!
                )
                builder?.include(latLng)
            }
            if (mMap != null) {
                // Fit all points, padded by a tenth of the map width
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder?.build(),
                        mapFragment?.view!!.measuredWidth,
                        mapFragment?.view!!.measuredHeight,
                        (mapFragment?.view!!.measuredWidth * 0.10).toInt()
                    )
                )
            }
            showRoutePoints(pickUpPointsList)
        } else
            isTripDetailsShown = false
    }

    fun showRoutePoints(pickUpPointsList: ArrayList<PickUpPoints>) {
        // Start and end points share one icon and bus stops use another, so the two ends of the
        // route stand out.
        startEndPointsMarker = UtilsLatest.getPointerMarker(mContext!!)
        pickUpPointsMarker = UtilsLatest.getPointerPickUpMarker(mContext!!)
        // Cleared so that a repeated call does not send earlier coordinates to the directions
        // request.
        latLngList!!.clear()
        for (pointsList in pickUpPointsList) {
            val latLng = UtilsLatest.getLatLng(
                pointsList.pickup_point_latitude!!,
                pointsList.pickup_point_longitude!!
            )
            pointMarker = MarkerOptions()
            pointMarker?.position(latLng)
            pointMarker?.title(pointsList.pickup_point_address)
            val pickupPointId = pointsList.pickup_point_id
            // A point with no id is drawn with the start/end icon as well as the two synthetic end
            // points.
            if (pickupPointId.isNullOrEmpty() || pickupPointId.equals(Constants.START_POINT) || pickupPointId.equals(
                    Constants.END_POINT
                )
            )
                pointMarker?.icon(startEndPointsMarker)
            else
                pointMarker?.icon(pickUpPointsMarker)
            latLngList!!.add(latLng)
            mMap!!.addMarker(pointMarker)
        }
        // Directions need at least two points; a route from getRoutePoints always has a start and
        // an end, so it always meets this.
        if (latLngList?.size!! > 1) setRoute(latLngList!!)
    }

    override fun setRoutePoints(routePointsList: ArrayList<PickUpPoints>) {
        // Fills the stop list beneath the map, or shows the empty message when the list is null or
        // empty.
        setViewRoutePointsAdapter(routePointsList)
    }

    override fun showRoute(routeList: List<List<LatLng>>) {
        for (route in routeList!!) {
            // Each inner list of coordinates becomes one polyline, 7 px wide, in the primary
            // color.
            polylineOptions = PolylineOptions()
            polylineOptions?.addAll(route)
            polylineOptions?.width(7f)
            polylineOptions?.color(ContextCompat.getColor(this, R.color.colorPrimary))
            if (polylineList != null && polylineList!!.isNotEmpty()) {
                for (polyline in polylineList!!)
                    polyline.remove()
                polylineList!!.clear()
            }
            mMap!!.addPolyline(polylineOptions)
        }

    }

    override fun onDeleteTrip(tripId: String?) {
        // Called back by DeleteConfirmTripDialog after the user confirms; the id is the one passed
        // to the dialog in onClick.
        mPresenter?.deleteTrip(mContext!!, tripId!!)
    }

    override fun onDeleteTripSuccess(message: String?) {
        Utils.setSuccessMessage(mContext!!, message)
        // The screen closes after a successful delete because the trip no longer exists.
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()

            // The dialog receives the first trip's id and this activity as the listener that
            // onDeleteTrip answers.
            R.id.delete_rl -> DeleteConfirmTripDialog(
                mContext!!,
                viewTripResponse?.list?.get(0)?.trip_id!!,
                this
            ).show()

        }
    }

    fun setViewRoutePointsAdapter(pickUpPointsList: ArrayList<PickUpPoints>?) {
        if (pickUpPointsList != null && pickUpPointsList.isNotEmpty()) {
            tripPoints_rv?.visibility = View.VISIBLE
            noPickUpPoints_tv?.visibility = View.GONE
            tripPoints_rv?.adapter = ViewPickUpPointListAdapter(mContext!!, pickUpPointsList)
        } else {
            noPickUpPoints_tv?.visibility = View.VISIBLE
            tripPoints_rv?.visibility = View.GONE
        }
    }

    // Route is the trip start point, then the bus stops, then the trip end point
    fun getRoutePoints(
        tripsList: TripsList,
        pickUpPointsList: ArrayList<PickUpPoints>?
    ): ArrayList<PickUpPoints>? {
        // Start and end are built as PickUpPoints so that markers and directions can treat every
        // point the same way; their ids mark them for the start/end icon.
        val startPoint = PickUpPoints()
        routePointsList = ArrayList()
        startPoint.pickup_point_id = Constants.START_POINT
        startPoint.pickup_point_address = tripsList.trip_start_point_address
        startPoint.pickup_point_latitude = tripsList.trip_start_point_lattitude
        startPoint.pickup_point_longitude = tripsList.trip_start_point_longitude

        val endPoint = PickUpPoints()
        endPoint.pickup_point_id = Constants.END_POINT
        endPoint.pickup_point_address = tripsList.trip_end_point_address
        endPoint.pickup_point_latitude = tripsList.trip_end_point_lattitude
        endPoint.pickup_point_longitude = tripsList.trip_end_point_longitude

        routePointsList?.add(startPoint)
        // With no bus stops, the route is just the start point and the end point.
        if (!pickUpPointsList.isNullOrEmpty()) routePointsList?.addAll(pickUpPointsList)
        routePointsList?.add(endPoint)
        return routePointsList
    }

    fun setRoute(latLngList: ArrayList<LatLng>) {
        // The presenter is expected to reply through showRoute with the polylines to draw.
        mPresenter?.callGoogleDirection(mContext!!, latLngList)
    }

    fun getIntentTripId(): String? {
        if (intent != null) {
            return intent.getStringExtra(Constants.TRIP_ID)
        }
        // An empty string is returned only when there is no intent; a missing extra gives null
        // from getStringExtra.
        return ""
    }
}
