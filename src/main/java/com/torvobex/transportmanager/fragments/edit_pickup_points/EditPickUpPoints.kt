/*
 * Lets a user edit the ordered stop list of a trip on a map, inside a fragment hosted by EditTrip.
 * The route is held in mPickUpPointsList as start point, stops, end point, and markerList and
 * latLngList are kept at the same indices. Map taps, spinner picks and place searches all insert
 * before the last entry, marker drags replace an entry in place, and deletes remove one index from
 * all three lists. Each change redraws markers, asks the presenter for a directions route that
 * comes back through showRoute, and rebuilds two list adapters in a right sheet whose slide fades
 * between them. The presenter also handles geocoding, saving and optimising, and reports back
 * through the EditPickUpPointsView overrides.
 */
package com.torvobex.transportmanager.fragments.edit_pickup_points

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListAdapter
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
import com.torvobex.transportmanager.activities.edit_trip.EditTrip
import com.torvobex.transportmanager.adapters.CustomInfoWindowPickUpPoints
import com.torvobex.transportmanager.adapters.GooglePlacesAutoCompleteAdapter
import com.torvobex.transportmanager.adapters.PickUpPointsAdapter
import com.torvobex.transportmanager.adapters.PredefinedPointsSpinnerAdapter
import com.torvobex.transportmanager.custom_views.RightSheetBehavior
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.EditTripsCallback
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.PlaceDataModel
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Implements EditPickUpPointsView for the presenter, OnMapReadyCallback for the map fragment, the
 * adapter listener for row deletes, and click handling for the optimise and dropdown buttons.
 */
class EditPickUpPoints : BaseFragment(), EditPickUpPointsView, OnMapReadyCallback,
    PickUpPointsAdapter.PickUpPointsAdapterListener, View.OnClickListener {

    var tripPickUpPoints_actv: AppCompatAutoCompleteTextView? = null
    /**
     * Set from the host activity in onCreate, so it is still null during onAttach; many methods
     * dereference it with !!.
     */
    var mContext: Context? = null
    var mPresenter: EditPickUpPointsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    /**
     * Ordered route: index 0 is the trip start, the last index is the trip end, and stops sit
     * between them. Both list adapters are given this same list instance.
     */
    var mPickUpPointsList: ArrayList<PickUpPoints>? = null
    /**
     * Filled from the trip's pickup_points; the spinner reads from it by position.
     */
    var mPredefinedPointsList: ArrayList<PickUpPoints>? = null
    var pickupPointSmall_rv: RecyclerView? = null
    var pickUpPointsAdapterSmall: PickUpPointsAdapter? = null
    var mPlacesClient: PlacesClient? = null
    var frameLayout: FrameLayout? = null
    var tripDetails: UpdateTripDetailsResponse? = null
    var optimise_rl: RelativeLayout? = null
    var pickupPointLarge_rv: RecyclerView? = null
    var pickUpPointsAdapterLarge: PickUpPointsAdapter? = null
    var rightSheetBehavior: RightSheetBehavior<FrameLayout>? = null
    var mMap: GoogleMap? = null
    /**
     * Only grows with included points and is never reset, so the camera bounds keep covering
     * points that were dragged away or deleted.
     */
    var builder: LatLngBounds.Builder? = null
    /**
     * Parallel to markerList and mPickUpPointsList by index; it is passed as is, not copied, to
     * the directions request.
     */
    var latLngList: ArrayList<LatLng>? = null
    /**
     * Same order as mPickUpPointsList, which lets onDeletePickUpPoint and setPickUpPointAddress
     * use one index for both lists.
     */
    var markerList: ArrayList<Marker>? = null
    /**
     * Holds at most one polyline after showRoute runs, since each new polyline replaces the ones
     * before it.
     */
    var polylineList: ArrayList<Polyline>? = null
    var polylineOptions: PolylineOptions? = null
    var marker: Marker? = null
    var pickUpPointsInfoWindow: CustomInfoWindowPickUpPoints? = null
    var mListener: EditTripsCallback? = null
    var predefinedPoints_sp: Spinner? = null
    var pointerDropDown_rl: RelativeLayout? = null
    /**
     * Kept from getTripRoutePointsList so that onOptimisePickUpPointSuccess can put the fixed ends
     * back around the optimised stops.
     */
    var startPickUpPoint: PickUpPoints? = null
    var endPickUpPoint: PickUpPoints? = null
    var mPickUpPoints: PickUpPoints? = null
    /**
     * True while the spinner's next selection callback is the automatic one fired after its
     * adapter is set.
     */
    var isIntial: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    /**
     * The host must be EditTrip; any other activity makes this cast throw.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mListener = activity as EditTrip
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_pick_up_points, container, false)
    }

    /**
     * Order matters here. Places must be initialized before a client is created, and the client
     * and presenter must exist before initView attaches the autocomplete adapter. initView must
     * set rightSheetBehavior before initListener uses it, and initGoogleMap creates the marker and
     * point lists that onMapReady fills from the route built by setRoutePoints.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Places.initialize(mContext!!, CommonInfo.getGoogleAPIKey(mContext!!))
        mPlacesClient = Places.createClient( mContext as Context);

        mPresenter = EditPickUpPointsPresenter(this, EditPickUpPointsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        mPlacesClient = Places.createClient(mContext!!)
        initView(view)
        initGoogleMap()
        initListener()
        mPickUpPointsList = ArrayList()
        mPredefinedPointsList = ArrayList()
        setRoutePoints()

    }

    override fun initView(view: View) {
        pickupPointSmall_rv = view.findViewById(R.id.pickup_points_small_rv)
        pickupPointLarge_rv = view.findViewById(R.id.pickup_points_large_rv)
        optimise_rl = view.findViewById(R.id.optimise_rl)
        pointerDropDown_rl = view.findViewById(R.id.pointer_dropdown_rl)
        predefinedPoints_sp = view.findViewById(R.id.pickup_points_sp)
        tripPickUpPoints_actv=view.findViewById(R.id.search_pickup_point_actv);
        setGogglePlacesAdapter(tripPickUpPoints_actv!!)
        frameLayout = view.findViewById(R.id.right_sheet);
        rightSheetBehavior = RightSheetBehavior.from(frameLayout as View)



    }


    /**
     * initView must have run first, since rightSheetBehavior is dereferenced with !!.
     */
    override fun initListener() {

        rightSheetBehavior!!.setRightSheetCallback(object :
            RightSheetBehavior.RightSheetCallback(){
            override fun onSlide(rightSheet: View, slideOffset: Float) {

                // Both lists are made visible before any alpha change, so a list hidden by
                // onStateChanged can fade back in.
                if (pickupPointSmall_rv!=null && pickupPointSmall_rv!!.visibility!=View.VISIBLE){
                    pickupPointSmall_rv!!.visibility=View.VISIBLE
                }
                if (pickupPointLarge_rv!=null&&pickupPointLarge_rv!!.visibility!=View.VISIBLE){
                    pickupPointLarge_rv!!.visibility=View.VISIBLE
                }
                // The small list, search box and optimise button take the value from
                // getSlideValue, while the large list takes the raw offset.
                showBottomSheetAnimation(UtilsLatest.getSlideValue(slideOffset),slideOffset)
            }

            override fun onStateChanged(rightSheet: View, newState: Int) {
                // A list whose alpha reached exactly 0 is made INVISIBLE, so a fully transparent
                // list no longer receives touches.
                if (pickupPointSmall_rv?.alpha==0.0f){
                    pickupPointSmall_rv?.visibility = View.INVISIBLE
                }
                if (pickupPointLarge_rv?.alpha==0.0f){
                    pickupPointLarge_rv?.visibility = View.INVISIBLE
                }



            }


        })

        optimise_rl?.setOnClickListener(this)
        pointerDropDown_rl?.setOnClickListener(this)


    }

    fun initGoogleMap() {
        // Requires a SupportMapFragment with id map among the child fragments, or the cast fails;
        // the map itself arrives asynchronously in onMapReady.
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        builder = LatLngBounds.builder()
        latLngList = ArrayList()
        polylineList = ArrayList()
        markerList = ArrayList()
    }

    /**
     * The arguments must hold an UpdateTripDetailsResponse under Constants.TRIP_DETAILS, and its
     * pickup_points must not be null; otherwise the cast or a !! throws.
     */
    fun setRoutePoints() {
        tripDetails =
            arguments?.getSerializable(Constants.TRIP_DETAILS) as UpdateTripDetailsResponse
        mPickUpPointsList = getTripRoutePointsList(tripDetails!!)
        // getColorAssignedList is re-run after every insert, delete or reorder of
        // mPickUpPointsList, so it always works on the current order.
        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
        setBusStopPointsList(mPickUpPointsList!!)
        setPedefinedPointsList(tripDetails!!.pickup_points!!)
    }

    /**
     * Draws every route point, then wires map taps to add a stop and marker drags to move one.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap=googleMap
        showPickUpPointsMarker(mPickUpPointsList)
        mMap?.setOnMapClickListener {

            pickUpPointsInfoWindow= CustomInfoWindowPickUpPoints(mContext)
            mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)
            // New stop points go just before the trip end point
            val position=mPickUpPointsList!!.size-1
            // Example: with [start, A, end] the index is 2, so the new point is named "Stop
            // point2" and inserted at 2, giving [start, A, Stop point2, end].
            // addPickUpPointsMarker then inserts its marker and LatLng at the same index.
            val mPickUpPoint=getStopPoint(it.latitude,it.longitude,position)
            mPickUpPointsList!!.add(position,mPickUpPoint)
            UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
            addPickUpPointsMarker(mPickUpPoint)
            // The insertion index travels with the tapped location; setPickUpPointAddress takes an
            // address together with such an index into mPickUpPointsList and markerList.
            mPresenter?.getAddressGeoCodes(mContext!!,it,position)
        }

        mMap?.setOnMarkerDragListener(object :GoogleMap.OnMarkerDragListener{
            override fun onMarkerDragStart(draggedMarker: Marker) {

                // Vibrates for 100 ms as feedback that the drag began.
                val v = mContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                v.vibrate(100)

            }

            override fun onMarkerDrag(draggedMarker: Marker) {
            }

            override fun onMarkerDragEnd(draggedMarker: Marker) {
                // The tag is the PickUpPoints object the marker was drawn for, so edits here
                // change the entry in mPickUpPointsList itself.
                val mPickUpPointAddress=draggedMarker.tag as PickUpPoints
                mPickUpPointAddress.latitude= draggedMarker.position.latitude.toString()
                mPickUpPointAddress.longitude= draggedMarker.position.longitude.toString()
                builder?.include(draggedMarker.position)
                // getLatLngList replaces the dragged marker's LatLng at its index, and the whole
                // list is then sent for a new route.
                setRoute(getLatLngList(draggedMarker))
                // Example: a markerCount of 3 gives index 2, while a markerCount of 0 gives 0
                // rather than -1.
                var position=if (mPickUpPointAddress.markerCount==0) 0 else mPickUpPointAddress.markerCount-1;
                mPresenter?.getAddressGeoCodes(mContext!!, draggedMarker.position,position)
                // Bounds padding is 10% of screen width, for example 108 px on a screen 1080 px
                // wide.
                mMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder?.build(), UtilsLatest.getScreenWidth(activity!!), UtilsLatest.getScreenHeight(activity!!),(UtilsLatest.getScreenWidth(activity!!)*0.1).toInt()))
            }

        })
    }

    /**
     * Picking a suggestion writes its full text into the box, asks the presenter to geocode that
     * text, and moves the cursor to the end.
     */
    private fun setGogglePlacesAdapter(mPickUpPointActv: AppCompatAutoCompleteTextView) {
        mPickUpPointActv.setAdapter( GooglePlacesAutoCompleteAdapter(mContext!!, R.layout.item_places, mPlacesClient!!));

        mPickUpPointActv.setOnItemClickListener { parent, view, position, id ->
            val place =parent.getItemAtPosition(position) as PlaceDataModel
            mPickUpPointActv.setText(place.fullText)
            mPresenter?.getPickUpPointsGeocodes(mContext as Context,place.fullText)
            mPickUpPointActv.setSelection(mPickUpPointActv.length())
        }
    }

    /**
     * Checks isShowing so that repeated calls never show or dismiss the dialog twice.
     */
    override fun showProgress() {
        if (!mDialog!!.isShowing)
            mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setBusStopPointsList(pickUpPointsList: ArrayList<PickUpPoints>) {
        setPickUpPointsAdapter(pickUpPointsList)
    }

    /**
     * Builds new adapters on every call instead of notifying the existing ones. Both share
     * pickUpPointsList and get this fragment as listener; the second has the large layout flag
     * set.
     */
    fun setPickUpPointsAdapter(pickUpPointsList: ArrayList<PickUpPoints>) {
        pickUpPointsAdapterSmall = PickUpPointsAdapter(mContext!!, pickUpPointsList, false,this)
        pickupPointSmall_rv?.adapter = pickUpPointsAdapterSmall
        pickUpPointsAdapterLarge = PickUpPointsAdapter(mContext!!, pickUpPointsList, true,this)
        pickupPointLarge_rv?.adapter = pickUpPointsAdapterLarge
    }

    fun setPedefinedPointsList(pickUpPointsList: ArrayList<PickUpPoints>) {
        mPredefinedPointsList=pickUpPointsList;
        // Ignore the selection the spinner reports right after its adapter is set
        isIntial=true
        val mPredefinedPointsAdapter = PredefinedPointsSpinnerAdapter(mContext!!, R.layout.item_places,
            mPredefinedPointsList!!)
        mPredefinedPointsAdapter.setDropDownViewResource(R.layout.item_places)
        predefinedPoints_sp?.adapter = mPredefinedPointsAdapter
        predefinedPoints_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only user selections act; the first callback after the adapter is set does
                // nothing except clear isIntial at the end.
                if (isIntial.not()){
                    // The chosen object from mPredefinedPointsList is inserted itself, not a copy,
                    // so both lists refer to the same instance.
                    mPickUpPoints=mPredefinedPointsList!!.get(position);
                    tripPickUpPoints_actv?.setText(mPickUpPoints?.pickup_point_address)

                    // A point already in the route, as judged by isPickUpPointAdded, only fills
                    // the search box.
                    if (!UtilsLatest.isPickUpPointAdded(mPickUpPoints!!,mPickUpPointsList!!)){

                        pickUpPointsInfoWindow= CustomInfoWindowPickUpPoints(mContext)
                        mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)
                        // Inserted before the last entry so the trip end stays last, as with map
                        // taps.
                        val index=mPickUpPointsList!!.size-1
                        mPickUpPointsList!!.add(index,mPickUpPoints!!)
                        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
                        addPickUpPointsMarker(mPickUpPoints)
                        setBusStopPointsList(mPickUpPointsList!!)
                    }
                }
                isIntial=false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    /**
     * Each list in routeList becomes a 7 px polyline in the primary colour. Existing polylines are
     * removed from the map before each one is added, so only the polyline from the last list
     * remains.
     */
    override fun showRoute(routeList: List<List<LatLng>>) {
        for (i in routeList!!.indices) {

            polylineOptions = PolylineOptions()
            polylineOptions!!.addAll(routeList.get(i))
            polylineOptions!!.width(7f)
            polylineOptions!!.color(mContext?.let { ContextCompat.getColor(it, R.color.colorPrimary) } ?: R.color.colorPrimary)

            if (polylineList != null && polylineList!!.isNotEmpty()) {
                for (poly in polylineList!!) {
                    poly.remove()
                }
                polylineList!!.clear()
            }
            polylineList!!.add(mMap!!.addPolyline(polylineOptions))
        }
    }

    /**
     * position must be a valid index in both mPickUpPointsList and markerList, and the marker
     * there must exist; otherwise get or !! throws.
     */
    override fun setPickUpPointAddress(address: String,position: Int) {
        val mPickUpPoint = mPickUpPointsList?.get(position)
        val mMarker=markerList?.get(position)
        mPickUpPoint?.pickup_point_address = address
        // Re-setting the tag and calling showInfoWindow on an open window redraws it with the new
        // address; closed windows stay closed.
        mMarker?.tag=mPickUpPoint;
        if (mMarker?.isInfoWindowShown!!)
            mMarker?.showInfoWindow()
        setBusStopPointsList(mPickUpPointsList!!)
    }

    /**
     * Same insertion as a spinner pick: it is skipped when isPickUpPointAdded reports the point as
     * present; otherwise the point goes before the end point with a new marker and refreshed
     * lists.
     */
    override fun onPickUpPointGeoCodes(mPickUpPoints: PickUpPoints) {
       if (!UtilsLatest.isPickUpPointAdded(mPickUpPoints,mPickUpPointsList!!)){

           pickUpPointsInfoWindow= CustomInfoWindowPickUpPoints(mContext)
           mMap?.setInfoWindowAdapter(pickUpPointsInfoWindow)
           val index=mPickUpPointsList!!.size-1
           mPickUpPointsList!!.add(index,mPickUpPoints)
           UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
           addPickUpPointsMarker(mPickUpPoints)
           setBusStopPointsList(mPickUpPointsList!!)
       }
    }

    /**
     * Tells the host EditTrip, through EditTripsCallback, that the save succeeded.
     */
    override fun onUpdatePickUpPointSuccess(message: String) {
        Utils.setSuccessMessage(mContext,message)
        mListener?.onEditPickUpPointsSuccess()
    }

    /**
     * Rebuilds everything from scratch: the map, route list, markers and points are cleared, then
     * start, optimised stops and end are laid out and redrawn. The redraw also requests a fresh
     * route.
     */
    override fun onOptimisePickUpPointSuccess(optimisePickUpPointsResponse: OptimisePickUpPointsResponse) {
        mMap?.clear()
        mPickUpPointsList?.clear()
        markerList?.clear()
        latLngList?.clear()
        // startPickUpPoint and endPickUpPoint must already have been set by
        // getTripRoutePointsList.
        mPickUpPointsList?.add(startPickUpPoint!!)
        mPickUpPointsList?.addAll(
            (UtilsLatest.getPickUpPoints(optimisePickUpPointsResponse.pickup_points!!))
        )
        mPickUpPointsList?.add(endPickUpPoint!!)
        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
        showPickUpPointsMarker(mPickUpPointsList)
        setPickUpPointsAdapter(mPickUpPointsList!!)
        Utils.setSuccessMessage(mContext!!,mContext!!.resources.getString(R.string.trip_stop_points_optimised_txt))

    }



    /**
     * show drives the small list, search box and optimise button together, while hide drives only
     * the large list, so the large list follows the slide separately from the others.
     */
    fun showBottomSheetAnimation(show:Float, hide:Float) {

        pickupPointSmall_rv?.alpha=show
        tripPickUpPoints_actv?.alpha=show
        pickupPointLarge_rv?.alpha=hide
        optimise_rl?.alpha=show




    }

    /**
     * The lists must already hold the start and end entries. The marker and LatLng are inserted at
     * size-1, which is -1 on an empty list and throws.
     */
    fun addPickUpPointsMarker(pickUpPoints: PickUpPoints?) {
        val mLattitude = pickUpPoints?.pickup_point_latitude!!
        val mLongitude = pickUpPoints!!.pickup_point_longitude!!
        val latLng = UtilsLatest.getLatLng(mLattitude, mLongitude)
        val markerOptions=MarkerOptions().position(latLng)
        markerOptions.icon(UtilsLatest.getPointerPickUpMarker(mContext!!))
            .draggable(true)
        marker = mMap?.addMarker(markerOptions)
        marker?.tag = pickUpPoints
        marker?.showInfoWindow()
        // Keep the trip end point as the last entry
        markerList?.add(markerList!!.size-1, marker!!)
        builder?.include(latLng)
        // Example: latLngList [s, e] becomes [s, p, e]; its size is then 3, so a route is
        // requested.
        latLngList?.add(latLngList!!.size-1, latLng)
        if (latLngList!!.size> 1) {
            setRoute(latLngList!!)
        }
        // builder.build also covers every earlier point, so the camera zooms out to include the
        // whole route.
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder?.build(), UtilsLatest.getScreenWidth(requireActivity()), UtilsLatest.getScreenHeight(requireActivity()),(UtilsLatest.getScreenWidth(requireActivity())*0.1).toInt()))
    }

    /**
     * Appends to the lists, so markerList and latLngList must be empty before the call to stay
     * aligned with the route list, as they are after initGoogleMap or after
     * onOptimisePickUpPointSuccess clears them.
     */
    fun showPickUpPointsMarker(pickUpPointsList: ArrayList<PickUpPoints>?) {
        for (pos in 0..pickUpPointsList!!.size-1){
            val pickUpPoint=pickUpPointsList.get(pos)
            val markerOptions=MarkerOptions()
            val mLattitude=pickUpPoint.pickup_point_latitude!!
            val mLongitude=pickUpPoint.pickup_point_longitude!!
            val latLng=UtilsLatest.getLatLng(mLattitude,mLongitude)
            markerOptions.position(latLng)
            // Only inner stops get the pick-up icon and are draggable; the first and last entries,
            // the trip ends, get the plain pointer icon and stay fixed. Example: with 4 points,
            // only indices 1 and 2 are draggable.
            if (pos!=0&&pos!=pickUpPointsList.size-1){
                markerOptions.icon(UtilsLatest.getPointerPickUpMarker(mContext!!))
                    .draggable(true)
            }
            else{
                markerOptions.icon(UtilsLatest.getPointerMarker(mContext!!))
            }
            marker = mMap?.addMarker(markerOptions)
            marker?.tag = pickUpPoint
            marker?.showInfoWindow()
            markerList?.add(marker!!)
            builder?.include(latLng)
            latLngList?.add(latLng)

        }
        // Requires at least one point, since LatLngBounds.Builder.build throws when nothing was
        // included.
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder?.build(), UtilsLatest.getScreenWidth(requireActivity()), UtilsLatest.getScreenHeight(requireActivity()),(UtilsLatest.getScreenWidth(requireActivity())*0.1).toInt()), object :
            GoogleMap.CancelableCallback {
            // The route is requested one second after the camera move ends, whether it finished or
            // was cancelled, and only when there are at least two points. Handler() binds to the
            // current thread's looper.
            override fun onFinish() {
               if (latLngList!!.size> 1) {
                   Handler().postDelayed({setRoute(latLngList!!)},1000)
               }
            }

            override fun onCancel() {
                if (latLngList!!.size > 1) {
                    Handler().postDelayed({setRoute(latLngList!!)},1000)
                }
            }
        })

    }

    /**
     * Sends the given LatLngs to the presenter to fetch directions.
     */
    fun setRoute(latLngList: ArrayList<LatLng>) {
        mPresenter?.callGoogleDirection(mContext!!, latLngList)
    }

    /**
     * A marker found in markerList is replaced at its index together with its LatLng; an unknown
     * marker is inserted before the last entry. Returns the shared latLngList field itself.
     */
    fun getLatLngList(marker: Marker):ArrayList<LatLng> {
        val latlng = LatLng(marker.position.latitude, marker.position.longitude)
        if (latLngList == null)
            latLngList = ArrayList();
        val markerPos=getMarkerPos(marker)
        if (markerPos!=-1){
            markerList!!.set(markerPos,marker)
            latLngList!!.set(markerPos,latlng)
        }
        else{
            markerList!!.add(markerList!!.size-1,marker)
            latLngList!!.add(latLngList!!.size-1,latlng)
        }

        return latLngList!!
    }

    /**
     * Linear search by Marker.id; returns -1 when the marker is not found or the list is empty.
     */
    fun getMarkerPos(marker: Marker): Int {

        if (markerList!!.isNotEmpty())
            for (i in 0..markerList!!.size-1)
                if (marker.id == markerList!![i].id)
                    return i
        return -1
    }


    /**
     * position comes from the adapter row and is used for all three parallel lists. The marker is
     * removed from the map before it leaves markerList.
     */
    override fun onDeletePickUpPoint(position: Int) {
        mPickUpPointsList?.removeAt(position)
        UtilsLatest.getColorAssignedList(mPickUpPointsList!!)
        markerList?.get(position)?.remove()
        markerList?.removeAt(position)
        latLngList?.removeAt(position)
        // The route is recomputed from the shortened list.
        setRoute(latLngList!!)
        setPickUpPointsAdapter(mPickUpPointsList!!)
    }

    /**
     * Two or fewer entries means only the start and end, so there are no stops to save; a size of
     * 3 is sent along with the trip id.
     */
    fun updatePickUpPoints(){
        if (mPickUpPointsList!!.size <= 2) {
            Utils.setErrorMessage(mContext, mContext?.resources!!.getString(R.string.please_add_stop_points_to_the_trip_txt))
        } else {
            mPresenter?.updatePickUpPoints(mContext!!, mPickUpPointsList!!,tripDetails!!.trip_id!!)
        }

    }

    /**
     * Wraps the trip's start and end coordinates and addresses as PickUpPoints around bus_stops,
     * giving [start, stops..., end], and keeps both ends in fields. Throws if
     * trip_startpoint_address or bus_stops is null.
     */
    fun getTripRoutePointsList(tripDetails: UpdateTripDetailsResponse): ArrayList<PickUpPoints> {
        var mPickUpPointsList: ArrayList<PickUpPoints> = ArrayList()
        startPickUpPoint= PickUpPoints()
        startPickUpPoint!!.pickup_point_address=tripDetails.trip_startpoint_address!!
        startPickUpPoint!!.pickup_point_latitude=tripDetails.trip_startpoint_lattitude.toString()
        startPickUpPoint!!.pickup_point_longitude=tripDetails.trip_startpoint_longitude.toString()
        mPickUpPointsList.add(startPickUpPoint!!)
        mPickUpPointsList.addAll(tripDetails.bus_stops!!)
        endPickUpPoint= PickUpPoints()
        endPickUpPoint!!.pickup_point_address=tripDetails.trip_endpoint_address
        endPickUpPoint!!.pickup_point_latitude=tripDetails.trip_endpoint_lattitude.toString()
        endPickUpPoint!!.pickup_point_longitude=tripDetails.trip_endpoint_longitude.toString()
        mPickUpPointsList.add(endPickUpPoint!!)
        return mPickUpPointsList
    }

    /**
     * The address is a placeholder of "Stop point" plus the index with no space, so index 3 gives
     * "Stop point3"; setPickUpPointAddress can replace it later.
     */
    fun getStopPoint(lattitude:Double,longitude:Double,nextPos:Int): PickUpPoints {
        var mPickUpPoint=PickUpPoints()
        mPickUpPoint!!.pickup_point_latitude=lattitude.toString()
        mPickUpPoint!!.pickup_point_longitude=longitude.toString()
        mPickUpPoint!!.pickup_point_address= "Stop point"+nextPos.toString();
        return mPickUpPoint
    }

    override fun onClick(view: View?) {
        when(view?.id){

             R.id.optimise_rl->{

                 // Optimising needs at least one stop besides the two ends, the same check
                 // updatePickUpPoints makes.
                 if (mPickUpPointsList!!.size <= 2) {
                     Utils.setErrorMessage(mContext, mContext?.resources!!.getString(R.string.please_add_stop_points_to_the_trip_txt))
                 } else {
                     mPresenter?.optimisePickUpPoints(mContext!!, mPickUpPointsList!!)
                 }
             }

             R.id.pointer_dropdown_rl->{
                 // Tapping the dropdown container opens the spinner's list as if the spinner
                 // itself were tapped.
                 predefinedPoints_sp?.performClick()
             }
        }
    }

}
