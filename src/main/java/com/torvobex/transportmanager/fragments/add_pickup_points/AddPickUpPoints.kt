/*
 * Lets the user build the ordered stop list of a scheduled trip on a Google map, then save or
 * optimise it through AddPickUpPointsPresenter, which reports back through the AddPickUpPointsView
 * methods implemented here. Three lists stay index-aligned: mPickUpPointsList holds the points,
 * markerList their markers and latLngList their positions. The trip start is at index 0, the trip
 * end at the last index, and each new stop goes just before the end. Stops come from map taps,
 * Places search, the predefined-points spinner or marker drags. Each change redraws markers, asks
 * the presenter for a route and refits the camera, while a right-side sheet swaps a small and a
 * large list of the same points.
 */
package com.torvobex.transportmanager.fragments.add_pickup_points

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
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
import com.torvobex.transportmanager.adapters.CustomInfoWindowPickUpPoints
import com.torvobex.transportmanager.adapters.GooglePlacesAutoCompleteAdapter
import com.torvobex.transportmanager.adapters.PickUpPointsAdapter
import com.torvobex.transportmanager.adapters.PredefinedPointsSpinnerAdapter
import com.torvobex.transportmanager.custom_views.RightSheetBehavior
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.AddScheduledTripsCallback
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.PlaceDataModel
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

/**
 * The hosting activity must be AddScheduledScheduledTrip, because onAttach casts to it; a
 * successful save is passed back to it through AddScheduledTripsCallback.
 */
class AddPickUpPoints : BaseFragment(), AddPickUpPointsView, OnMapReadyCallback,
    PickUpPointsAdapter.PickUpPointsAdapterListener, View.OnClickListener {

    /**
     * Taken from the activity in onCreate and dereferenced with !! throughout, so callbacks that
     * use it must run while the fragment is attached.
     */
    var mContext: Context? = null
    var frameLayout: FrameLayout? = null
    var rightSheetBehavior: RightSheetBehavior<FrameLayout>? = null
    var mMap: GoogleMap? = null
    var pickupPointSmall_rv: RecyclerView? = null
    var pickupPointLarge_rv: RecyclerView? = null
    var predefinedPoints_sp: Spinner? = null
    var optimise_rl: RelativeLayout? = null
    var pointerDropDown_rl: RelativeLayout? = null

    /**
     * Route order is start at 0, stops in between, end at the last index. The same index addresses
     * markerList, latLngList, the geocode position passed to setPickUpPointAddress and the adapter
     * position passed to onDeletePickUpPoint.
     */
    var mPickUpPointsList: ArrayList<PickUpPoints>? = null
    var mPredefinedPointsList: ArrayList<PickUpPoints>? = null
    var pickUpPointsAdapterSmall: PickUpPointsAdapter? = null
    var pickUpPointsAdapterLarge: PickUpPointsAdapter? = null
    /**
     * Scratch reference to the most recently added marker; each add overwrites it.
     */
    var marker: Marker? = null
    var polylineOptions: PolylineOptions? = null
    /**
     * Polylines currently drawn for the route, kept so the next route can remove them.
     */
    var polylineList: ArrayList<Polyline>? = null
    var markerList: ArrayList<Marker>? = null
    var latLngList: ArrayList<LatLng>? = null
    var startPickUpPoint: PickUpPoints? = null
    var endPickUpPoint: PickUpPoints? = null
    var mPresenter: AddPickUpPointsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var tripDetails: AddTripDetailsResponse? = null
    var mListener: AddScheduledTripsCallback? = null
    var mPickUpPoints: PickUpPoints? = null
    var pickUpPointsInfoWindow: CustomInfoWindowPickUpPoints? = null
    /**
     * Created once in initGoogleMap and never reset, so the camera bounds keep growing to cover
     * every position ever included, old drag positions and deleted stops among them.
     */
    var builder: LatLngBounds.Builder? = null
    var mPlacesClient: PlacesClient? = null
    var tripPickUpPoints_actv: AppCompatAutoCompleteTextView? = null
    /**
     * Stays true until the predefined-points spinner reports its first selection, which is then
     * ignored.
     */
    var isIntial: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the fragment is attached to any other activity.
        mListener = activity as AddScheduledScheduledTrip
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_pick_up_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places must be initialised before createClient, and the client must exist before
        // initView, because setGogglePlacesAdapter dereferences mPlacesClient.
        Places.initialize(mContext!!, CommonInfo.getGoogleAPIKey(mContext!!))
        mPlacesClient = Places.createClient(mContext!!)
        mPresenter = AddPickUpPointsPresenter(this, AddPickUpPointsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        // initListener has to follow initView, since it dereferences rightSheetBehavior, which
        // initView creates.
        initView(view)
        initGoogleMap()
        initListener()
        // Both lists start empty; setTripStartEndPoints fills mPickUpPointsList once the map is
        // ready.
        mPickUpPointsList = java.util.ArrayList()
        mPredefinedPointsList = java.util.ArrayList()
    }

    override fun initView(view: View) {
        pickupPointSmall_rv =  view.findViewById(R.id.pickup_points_small_rv)
        pickupPointLarge_rv = view.findViewById(R.id.pickup_points_large_rv)
        optimise_rl = view.findViewById(R.id.optimise_rl)
        pointerDropDown_rl = view.findViewById(R.id.pointer_dropdown_rl)
        predefinedPoints_sp = view.findViewById(R.id.pickup_points_sp)
        tripPickUpPoints_actv = view.findViewById(R.id.search_pickup_point_actv)
        setGogglePlacesAdapter(tripPickUpPoints_actv!!)
        frameLayout = view.findViewById(R.id.right_sheet)
        rightSheetBehavior = RightSheetBehavior.from(frameLayout!!)
    }

    override fun initListener() {

        rightSheetBehavior!!.setRightSheetCallback(object : RightSheetBehavior.RightSheetCallback() {
            override fun onStateChanged(rightSheet: View, newState: Int) {
                // A list whose alpha has slid to 0 is made INVISIBLE so a fully faded list no
                // longer takes touches.
                if (pickupPointSmall_rv?.alpha == 0f) {
                    pickupPointSmall_rv?.visibility = View.INVISIBLE
                }
                if (pickupPointLarge_rv?.alpha == 0f) {
                    pickupPointLarge_rv?.visibility = View.INVISIBLE
                }
            }

            override fun onSlide(rightSheet: View, slideOffset: Float) {
                // Both lists are made visible again before any slide so the list that is fading in
                // can be seen.
                if (pickupPointSmall_rv != null && pickupPointSmall_rv?.visibility != View.VISIBLE) {
                    pickupPointSmall_rv?.visibility = View.VISIBLE
                }
                if (pickupPointLarge_rv != null && pickupPointLarge_rv?.visibility != View.VISIBLE) {
                    pickupPointLarge_rv?.visibility = View.VISIBLE
                }
                // The small list, search field and optimise button fade by
                // UtilsLatest.getSlideValue(slideOffset), while the large list's alpha is
                // slideOffset itself.
                showBottomSheetAnimation(UtilsLatest.getSlideValue(slideOffset),slideOffset)
            }
        })

        optimise_rl?.setOnClickListener(this)
        pointerDropDown_rl?.setOnClickListener(this)

    }

    fun initGoogleMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady; the lists below are what the map callbacks fill.
        mapFragment.getMapAsync(this)
        builder = LatLngBounds.builder()
        latLngList = java.util.ArrayList()
        polylineList = java.util.ArrayList()
        markerList = java.util.ArrayList()
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // Start and end are drawn first, so taps and searches always have an end point to insert
        // before.
        setTripStartEndPoints()

        // A tap adds a stop at the tapped position, then asks for its address. The list adapters
        // are refreshed only when that address arrives through setPickUpPointAddress.
        mMap?.setOnMapClickListener { lng ->

            pickUpPointsInfoWindow = CustomInfoWindowPickUpPoints(mContext)
            mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)

            // Position just before the end point, e.g. [start, end] gives 1, and inserting there
            // yields [start, stop, end].
            val tarckingId = mPickUpPointsList!!.size - 1
            val mPickUpPoints = PickUpPoints()
            mPickUpPoints.pickup_point_latitude = lng!!.latitude.toString()
            mPickUpPoints.pickup_point_longitude = lng.longitude.toString()
            // Placeholder label, e.g. "Stop point1", shown until the geocoded address replaces it.
            mPickUpPoints.pickup_point_address = "Stop point$tarckingId"
            mPickUpPointsList?.add(tarckingId, mPickUpPoints)

            // Re-run over the whole list after every insertion or removal, so it sees the current
            // order.
            UtilsLatest.getColorAssignedList(mPickUpPointsList!!)

            addTripPickUpPoints(mPickUpPoints)

            // The same index is passed so the presenter's answer updates this exact stop in
            // mPickUpPointsList and markerList.
            mPresenter?.getAddressGeoCodes(mContext!!, lng, tarckingId)
        }

        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener{
            override fun onMarkerDragStart(draggedMarker: Marker) {
                val v = (mContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                // Vibrates for 100 ms when a drag starts.
                v.vibrate(100L)
            }

            override fun onMarkerDragEnd(draggedMarker: Marker) {

                // The tag is the same PickUpPoints object stored in mPickUpPointsList, so writing
                // the new coordinates updates the list entry directly.
                val mPickUpPoints = draggedMarker.tag as PickUpPoints?
                mPickUpPoints!!.pickup_point_latitude = draggedMarker.position.latitude.toString()
                mPickUpPoints!!.pickup_point_longitude = draggedMarker.position.longitude.toString()

                builder?.include(draggedMarker.position)

                // getLatLngList overwrites the dragged marker's position at its index, and the
                // whole ordered list is sent for a new route.
                setRoute(getLatLngList(draggedMarker))

                // Index derived from the point's markerCount: 3 gives 2, and 0 stays 0 instead of
                // becoming -1.
                val tarckingId = if(mPickUpPoints!!.markerCount == 0) 0 else mPickUpPoints!!.markerCount-1

                mPresenter?.getAddressGeoCodes(mContext!!, draggedMarker.position, tarckingId)

                // Fits the accumulated bounds with padding of a tenth of the screen width, e.g.
                // 1080 px wide gives 108 px.
                mMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder?.build(),
                        UtilsLatest.getScreenWidth(activity!!),
                        UtilsLatest.getScreenHeight(activity!!),(UtilsLatest.getScreenWidth(activity!!)*0.1).toInt()
                    )
                )
            }

            override fun onMarkerDrag(draggedMarker: Marker) {

            }
        })
    }

    private fun setGogglePlacesAdapter(editText: AppCompatAutoCompleteTextView) {

        // Suggestions come from the Places client and are shown in R.layout.item_places rows.
        editText.setAdapter(GooglePlacesAutoCompleteAdapter(mContext!!, R.layout.item_places,
            mPlacesClient!!))

        editText.setOnItemClickListener { adapterView, _, position, _ ->
            val placeDataModel = adapterView.getItemAtPosition(position) as PlaceDataModel
            editText.setText(placeDataModel.fullText)
            // Geocodes the chosen full text; the resulting point comes back through
            // onPickUpPointGeoCodes, which inserts it.
            mPresenter?.getPickUpPointsGeocodes(mContext!!,placeDataModel.fullText)
            // Moves the cursor to the end after the text has been replaced.
            editText.setSelection(editText.length())
        }
    }

    override fun showProgress() {

        // The check keeps overlapping requests from showing the dialog twice; hideProgress
        // likewise dismisses only a showing dialog.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setPickUpPointsList(pickUpPointsList: ArrayList<PickUpPoints>) {
        setPickUpPointsAdapter(pickUpPointsList)
    }

    fun setPickUpPointsAdapter(pickUpPointsList: ArrayList<PickUpPoints>) {

        // Both adapters wrap the same list instance and differ only in the boolean argument. They
        // are rebuilt on every call rather than notified of changes, and this fragment receives
        // their delete callbacks.
        pickUpPointsAdapterSmall = PickUpPointsAdapter(mContext!!, pickUpPointsList, false, this)
        pickupPointSmall_rv?.adapter = pickUpPointsAdapterSmall

        pickUpPointsAdapterLarge = PickUpPointsAdapter(mContext!!, pickUpPointsList, true, this)
        pickupPointLarge_rv?.adapter = pickUpPointsAdapterLarge
    }

    fun setPredefinedPointsList(predefinedPointsList: java.util.ArrayList<PickUpPoints>) {

        this.mPredefinedPointsList = predefinedPointsList
        val adapterSpinner =PredefinedPointsSpinnerAdapter(mContext!!, R.layout.item_places, mPredefinedPointsList!!)
        adapterSpinner.setDropDownViewResource(R.layout.item_places)
        predefinedPoints_sp?.adapter = adapterSpinner
        // Picking a predefined point copies its address into the search field and, unless it is
        // already in the trip, inserts it before the end point.
        predefinedPoints_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // A Spinner reports its initial selection once it is set up, so without this flag
                // the first predefined point would be added with no user action.
                if(!isIntial) {
                    mPickUpPoints = mPredefinedPointsList!![position]

                    if(tripPickUpPoints_actv != null) {
                        tripPickUpPoints_actv!!.setText(mPickUpPoints!!.pickup_point_address)
                    }

                    // Duplicates, as judged by UtilsLatest.isPickUpPointAdded, are not inserted
                    // again, but the search field still shows the chosen address.
                    if (!UtilsLatest.isPickUpPointAdded(
                            mPickUpPoints!!,
                            mPickUpPointsList!!
                        )
                    ) {

                        pickUpPointsInfoWindow = CustomInfoWindowPickUpPoints(mContext)
                        mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)

                        val tarckingId = mPickUpPointsList!!.size - 1
                        // The predefined object itself is inserted, so later drags change the same
                        // instance held in mPredefinedPointsList.
                        mPickUpPointsList?.add(tarckingId, mPickUpPoints!!)

                        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)

                        addTripPickUpPoints(mPickUpPoints)

                        // The adapters are refreshed at once here, because the predefined point
                        // already carries its address.
                        setPickUpPointsList(mPickUpPointsList!!)

                    }
                }

                // Cleared after every callback, including the ignored first one.
                isIntial = false

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    override fun showRoute(routeList: List<List<LatLng>>) {
        // Every path gets its own 7-pixel polyline, but old polylines are removed inside the loop,
        // so after the loop only the last path's polyline stays drawn.
        for (pathData in routeList!!) {
            polylineOptions = PolylineOptions()
            polylineOptions?.addAll(pathData)
            polylineOptions?.width(7f)
            polylineOptions?.color(mContext?.let { ContextCompat.getColor(it, R.color.colorPrimary) } ?: R.color.colorPrimary)

            //Delete old route path
            if (polylineList != null && polylineList!!.isNotEmpty()) {
                for (line in polylineList!!) {
                    line.remove()
                }
                polylineList!!.clear()
            }
            // The returned Polyline is stored so the next route can remove it.
            polylineList!!.add(mMap!!.addPolyline(polylineOptions))
        }
    }

    override fun setPickUpPointAddress(address: String?, position: Int) {
        // position is the index that was sent with the geocode request, and it addresses both
        // mPickUpPointsList and markerList.
        val mPickUpPoints = mPickUpPointsList?.get(position)
        val marker = markerList?.get(position)
        mPickUpPoints?.pickup_point_address = address
        // Retagging lets the info window read the updated address.
        marker?.tag = mPickUpPoints
        // An open info window is a rendered snapshot, so it is shown again to redraw it with the
        // new address.
        if (marker?.isInfoWindowShown!!) {
            marker?.showInfoWindow()
        }
        setPickUpPointsList(mPickUpPointsList!!)
    }

    override fun onPickUpPointGeoCodes(mPickUpPoints: PickUpPoints) {
        // Search results go in only when UtilsLatest.isPickUpPointAdded reports them absent, at
        // the slot before the end point.
        if (!UtilsLatest.isPickUpPointAdded(mPickUpPoints, mPickUpPointsList!!)) {

            pickUpPointsInfoWindow = CustomInfoWindowPickUpPoints(mContext)
            mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)

            val tarckingId = mPickUpPointsList!!.size - 1
            mPickUpPointsList?.add(tarckingId, mPickUpPoints)

            UtilsLatest.getColorAssignedList(mPickUpPointsList!!)

            addTripPickUpPoints(mPickUpPoints)

            setPickUpPointsList(mPickUpPointsList!!)
        }
    }

    override fun onAddPickUpPointSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        // Tells the host activity that the points were saved.
        mListener?.onAddPickUpPointsSuccess()
    }

    override fun onOptimisePickUpPointSuccess(optimisePickUpPointsResponse: OptimisePickUpPointsResponse) {

        // clear() removes every marker and polyline from the map, so the three lists are emptied
        // too and stay aligned with it.
        mMap?.clear()

        mPickUpPointsList?.clear()
        markerList?.clear()
        latLngList?.clear()

        // The optimised stops, converted by UtilsLatest.getPickUpPoints, are wrapped between the
        // unchanged start and end points.
        mPickUpPointsList?.add(startPickUpPoint!!)
        mPickUpPointsList?.addAll(UtilsLatest.getPickUpPoints(optimisePickUpPointsResponse.pickup_points!!))
        mPickUpPointsList?.add(endPickUpPoint!!)

        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)

        // The list overload redraws every marker and requests a single route for the new order.
        addTripPickUpPoints(mPickUpPointsList!!)
        setPickUpPointsList(mPickUpPointsList!!)

        Utils.setSuccessMessage(mContext!!,mContext?.resources!!.getString(R.string.trip_stop_points_optimised_txt))
    }

    /**
     * show drives the small list, search field and optimise button, and hide drives the large
     * list.
     */
    fun showBottomSheetAnimation(show: Float, hide: Float) {

        pickupPointSmall_rv?.alpha = show
        tripPickUpPoints_actv?.alpha = show
        pickupPointLarge_rv?.alpha = hide

        optimise_rl?.alpha = show

    }

    fun setTripStartEndPoints() {

        // Trip details are read from the fragment arguments under Constants.TRIP_DETAILS; when
        // they are absent nothing is drawn and the point list stays empty.
        tripDetails =
            arguments?.getSerializable(Constants.TRIP_DETAILS) as AddTripDetailsResponse?

        if(tripDetails != null) {

            startPickUpPoint = PickUpPoints()

            startPickUpPoint?.pickup_point_address = tripDetails?.trip_startpoint_address!!
            startPickUpPoint?.pickup_point_latitude = tripDetails?.trip_startpoint_lattitude.toString()
            startPickUpPoint?.pickup_point_longitude = tripDetails?.trip_startpoint_longitude.toString()

            // Start is added first and end second, giving indexes 0 and 1 that every later
            // insertion keeps at the edges.
            mPickUpPointsList?.add(startPickUpPoint!!)

            endPickUpPoint = PickUpPoints()
            endPickUpPoint?.pickup_point_address = tripDetails?.trip_endpoint_address
            endPickUpPoint?.pickup_point_latitude = tripDetails?.trip_endpoint_lattitude.toString()
            endPickUpPoint?.pickup_point_longitude = tripDetails?.trip_endpoint_longitude.toString()

            mPickUpPointsList?.add(endPickUpPoint!!)

            UtilsLatest.getColorAssignedList(mPickUpPointsList!!)

            addTripStartEndPoints(startPickUpPoint!!,endPickUpPoint!!)

            setPickUpPointsList(mPickUpPointsList!!)

            // The spinner is filled only when the trip carries predefined pickup points.
            if(tripDetails != null && tripDetails?.pickUp_points != null) {
                setPredefinedPointsList(tripDetails?.pickUp_points!!)
            }
        }
    }

    fun addTripStartEndPoints(startPickUpPoint: PickUpPoints, endPickUpPoint: PickUpPoints) {

        // Start and end use getPointerMarker and are not draggable, unlike stops.
        val startPoint = UtilsLatest.getLatLng(startPickUpPoint.pickup_point_latitude!!,
            startPickUpPoint.pickup_point_longitude!!)
        val shop = MarkerOptions().position(startPoint).icon(UtilsLatest.getPointerMarker(mContext!!))

        val endPoint = UtilsLatest.getLatLng(endPickUpPoint.pickup_point_latitude!!,
            endPickUpPoint.pickup_point_longitude!!)
        val shop1 = MarkerOptions().position(endPoint).icon(UtilsLatest.getPointerMarker(mContext!!))

        marker = mMap?.addMarker(shop)
        // The tag ties each marker back to its PickUpPoints, which the drag and info-window code
        // read.
        marker!!.tag = startPickUpPoint
        markerList?.add(marker!!)

        marker = mMap?.addMarker(shop1)
        marker!!.tag = endPickUpPoint
        markerList?.add(marker!!)

        builder?.include(startPoint)
        builder?.include(endPoint)

        latLngList?.add(startPoint)
        latLngList?.add(endPoint)

        if (latLngList!!.size > 1) {
            setRoute(latLngList!!)
        }

        mMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder?.build(),
                UtilsLatest.getScreenWidth(requireActivity()),
                UtilsLatest.getScreenHeight(requireActivity()),(UtilsLatest.getScreenWidth(requireActivity())*0.1).toInt()
            )
        )
    }

    /**
     * Draws one stop as a draggable marker, at the index before the end marker, matching where the
     * caller inserted it into mPickUpPointsList.
     */
    fun addTripPickUpPoints(pickUpPoints: PickUpPoints?) {

        val startPoint = UtilsLatest.getLatLng(pickUpPoints?.pickup_point_latitude!!,
            pickUpPoints.pickup_point_longitude!!)
        val shop = MarkerOptions().position(startPoint).icon(UtilsLatest.getPointerPickUpMarker(mContext!!))
            .draggable(true)

        marker = mMap?.addMarker(shop)
        marker?.tag = pickUpPoints
        marker?.showInfoWindow()
        // Needs the start and end markers already present; on an empty markerList the index would
        // be -1 and add would throw IndexOutOfBoundsException.
        markerList?.add(markerList!!.size - 1, marker!!)

        builder?.include(startPoint)

        // Inserted at the same index as the marker so latLngList keeps the route order.
        latLngList?.add(latLngList!!.size - 1, startPoint)

        if (latLngList!!.size > 1) {
            setRoute(latLngList!!)
        }

        mMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder?.build(),
                UtilsLatest.getScreenWidth(requireActivity()),
                UtilsLatest.getScreenHeight(requireActivity()),(UtilsLatest.getScreenWidth(requireActivity())*0.1).toInt()
            )
        )
    }

    /**
     * Draws a whole list by appending, so the caller must have emptied markerList and latLngList
     * first. With 4 points, indexes 0 and 3 get the fixed start/end icon and 1 and 2 the draggable
     * stop icon.
     */
    fun addTripPickUpPoints(pickUpPointsList: ArrayList<PickUpPoints>?) {

        // An empty list gives the range 0..-1, so no markers are added.
        for(i in 0..pickUpPointsList?.size!!-1) {
            val mPickUpPoints = pickUpPointsList[i]

            val startPoint = UtilsLatest.getLatLng(mPickUpPoints.pickup_point_latitude!!,
                mPickUpPoints.pickup_point_longitude!!)
            val shop = MarkerOptions().position(startPoint)

            if(i == 0 || i == pickUpPointsList.size-1) {
                shop.icon(UtilsLatest.getPointerMarker(mContext!!))
            } else {
                shop.icon(UtilsLatest.getPointerPickUpMarker(mContext!!)).draggable(true)
            }

            marker = mMap?.addMarker(shop)
            marker?.tag = mPickUpPoints
            // Google Maps shows one info window at a time, so only the last marker's window stays
            // open.
            marker?.showInfoWindow()
            markerList?.add( marker!!)

            builder?.include(startPoint)
            latLngList?.add(startPoint)
        }
        if (latLngList!!.size > 1) {
            setRoute(latLngList!!)
        }

        mMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder?.build(),
                UtilsLatest.getScreenWidth(requireActivity()),
                UtilsLatest.getScreenHeight(requireActivity()),(UtilsLatest.getScreenWidth(requireActivity())*0.1).toInt()
            )
        )
    }

    /**
     * Sends all positions in order; the resulting paths arrive through showRoute.
     */
    fun setRoute(latLngList: ArrayList<LatLng>) {
        mPresenter?.callGoogleDirection(mContext!!,latLngList)
    }

    /**
     * Updates the dragged marker's slot, or inserts it before the end point when it is not yet
     * tracked, and returns the shared latLngList itself rather than a copy.
     */
    fun getLatLngList(marker: Marker): ArrayList<LatLng> {
        val latLng = LatLng(marker.position.latitude, marker.position.longitude)
        if (latLngList == null) {
            latLngList = java.util.ArrayList()
        }
        val pos = getMarkerPos(marker)
        if (pos != -1) {
            markerList!![pos] = marker
            latLngList!![pos] = latLng
        } else {
            markerList!!.add(markerList!!.size - 1, marker)
            latLngList!!.add(latLngList!!.size - 1, latLng)
        }
        return latLngList!!
    }

    fun getMarkerPos(marker: Marker): Int {
        // Linear search by marker id; returns -1 for an empty list or an unknown marker.
        if (!markerList?.isEmpty()!!) {
            for (i in 0..markerList!!.size - 1) {
                val listMarker = markerList?.get(i)
                if (marker.id == listMarker?.id) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onDeletePickUpPoint(position: Int) {
        // The adapter position is used as the same index in all three lists, and the marker is
        // removed from the map before it is dropped from markerList.
        mPickUpPointsList?.removeAt(position)
        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
        val marker: Marker? = markerList?.get(position)
        marker?.remove()
        markerList?.removeAt(position)
        latLngList?.removeAt(position)
        // A route is requested again for the remaining positions.
        setRoute(latLngList!!)
        setPickUpPointsAdapter(mPickUpPointsList!!)
    }

    fun addPickUpPoints() {

        // A size of 2 or less means only start and end, e.g. [start, end] shows an error, while
        // [start, stop, end] is sent with the trip id.
        if(mPickUpPointsList?.size!! <= 2) {
            Utils.setErrorMessage(mContext,mContext?.resources!!.getString(R.string.please_add_stop_points_to_the_trip_txt))
        } else {
            mPresenter?.addPickUpPoints(mContext!!, mPickUpPointsList!!,tripDetails?.trip_id!!)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.optimise_rl -> {

                // Uses the same rule: at least one stop is needed between start and end before
                // optimising.
                if(mPickUpPointsList?.size!! <= 2) {
                    Utils.setErrorMessage(mContext,mContext?.resources!!.getString(R.string.please_add_stop_points_to_the_trip_txt))
                } else {
                    mPresenter?.optimisePickUpPoints(mContext!!, mPickUpPointsList!!)
                }
            }

            R.id.pointer_dropdown_rl -> {
                // Tapping the dropdown row opens the spinner as if it had been tapped.
                predefinedPoints_sp?.performClick()
            }
        }
    }
}
