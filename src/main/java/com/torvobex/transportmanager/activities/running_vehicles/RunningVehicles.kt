/*
 * Shows one running vehicle on a Google map with its customer destination, numbered pickup points,
 * parking-slot geofences and a route, then follows the vehicle live. Once the map is ready, the
 * vehicle id from the launching intent goes to RunningVehiclesPresenter, which holds this activity
 * as its RunningVehiclesView, and the view callbacks draw what comes back. Those callbacks share
 * the bounds builder, the routePoints list and the vehicle marker: each drawn point widens the
 * bounds, pickup points and the vehicle position feed the route request, and updateVehiclePosition
 * moves that one marker. Live tracking started in showVehiclePosition is stopped in onDestroy.
 */
package com.torvobex.transportmanager.activities.running_vehicles

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.CustomInfoWindowAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.Customer
import com.torvobex.transportmanager.models.Geofence
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class RunningVehicles : BaseActivity(), OnMapReadyCallback, View.OnClickListener, RunningVehiclesView {

    var googleMap: GoogleMap? = null
    var back_iv: ImageView? = null
    var mDialog: TransparentProgressDialog? = null
    var mPresenter: RunningVehiclesPresenter? = null
    var vehicleId: String? = null
    var vehicleType: String? = null
    var vehicleList: VehicleList? = null
    /**
     * The single vehicle marker; updateVehiclePosition moves it instead of adding new markers, so
     * showVehiclePosition must have set it first.
     */
    var marker: Marker? = null
    /**
     * Scratch options, replaced by a new instance before each marker is added.
     */
    var markerOptions: MarkerOptions? = null
    /**
     * Collects every marker point (customer, pickup points, vehicle); showVehiclePosition fits the
     * camera to its bounds.
     */
    var builder: LatLngBounds.Builder? = null
    /**
     * Starts at 0 and only grows, so after a first batch of three pickup points a second batch of
     * two is labelled 4 and 5.
     */
    var pickupPointsCount: Int = 0
    /**
     * Pickup points and the vehicle position in arrival order; showPickupPoints sends the whole
     * list, including anything added earlier, to the direction request.
     */
    var routePoints: MutableList<LatLng>? = null
    /**
     * Last known vehicle position, used as the start of the next marker animation.
     */
    var tempLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_running_vehicles)
        initView()
        initListener()
        initGoogleMap()
        mDialog = TransparentProgressDialog(this@RunningVehicles)
        // The presenter receives this activity as its view, so its results come back through the
        // override methods below.
        mPresenter = RunningVehiclesPresenter(this, RunningVehiclesInteractor())

        vehicleId = getIntentVehicleId()
        vehicleType = getIntentVehicleType()
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
    }

    fun initGoogleMap() {
        // The map arrives asynchronously; the vehicle is requested in onMapReady, so its replies
        // always find the map.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Created here so they exist before any view callback adds points to them.
        routePoints = ArrayList()
        builder = LatLngBounds.builder()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // A null id (extra missing) or an empty one (no intent) means no request is made and the
        // map stays empty.
        if (!vehicleId.isNullOrEmpty()) {
            mPresenter?.callRunningVehicle(this@RunningVehicles, vehicleId!!)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun showProgress() {
        mDialog?.show()
    }

    override fun hideProgress() {
        mDialog?.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(this@RunningVehicles, message)
    }

    override fun showCustomerLocation(customer: Customer) {
        markerOptions = MarkerOptions()
        markerOptions?.title(customer.destination)
        // Both destination coordinates must be present.
        val latLong: LatLng = UtilsLatest.getLatLng(customer.dest_lat!!, customer.dest_long!!)
        markerOptions?.position(latLong)
        markerOptions?.icon(BitmapDescriptorFactory.fromResource(R.drawable.tm_logo))
        googleMap?.addMarker(markerOptions)
        // This only widens the bounds; the camera moves to them when showVehiclePosition runs.
        builder?.include(latLong)
    }

    override fun showPickupPoints(pickUpPointsList: List<PickUpPoints>) {
        for (item in pickUpPointsList) {
            // Each pickup point marker is labelled with its running number
            pickupPointsCount++
            markerOptions = MarkerOptions()
            val latLong: LatLng = UtilsLatest.getLatLng(item.latitude!!, item.longitude!!)
            markerOptions?.position(latLong)
            markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(UtilsLatest.getPickupPointsMarker(this@RunningVehicles).makeIcon(pickupPointsCount.toString())))
            googleMap?.addMarker(markerOptions)
            builder?.include(latLong)
            routePoints?.add(latLong)
        }
        // Sent once, after the whole batch is added, so the route request sees every pickup point.
        mPresenter?.callGoogleDirection(this@RunningVehicles, routePoints!!)
    }

    override fun showParkingSlots(parkingSlotsList: List<ParkingSlots>) {
        if (parkingSlotsList.isNotEmpty()) {
            for (item in parkingSlotsList) {
                // The draw type picks the shape: a polygon uses every geofence point, a circle
                // uses only the first entry, and any other type draws nothing.
                if (UtilsLatest.isPolygonShape(item.geofence_draw_type!!)) {
                    showPolygonShape(item.geofence!!)
                } else if (UtilsLatest.isPolygonCircleShape(item.geofence_draw_type!!)) {
                    showPolygonCircleShape(item.geofence!![0])
                }
            }
        }
    }

    override fun showVehiclePosition(vehicleDetails: VehicleList?) {
        vehicleList = vehicleDetails
        // Stamps the intent's id and type onto the received record before the icon is chosen from
        // it and tracking starts with it.
        vehicleDetails?.vehicle_id = vehicleId
        vehicleList?.vehicle_type = vehicleType
        markerOptions = MarkerOptions()
        val latLong: LatLng = UtilsLatest.getLatLng(vehicleList?.latitude!!, vehicleList!!.longitude!!)
        markerOptions?.position(latLong)
        markerOptions?.icon(UtilsLatest.getVehicleMarker(this@RunningVehicles, vehicleList!!))
        // A flat marker lies on the map surface, so its rotation turns and tilts with the camera.
        markerOptions?.flat(true)
        marker = googleMap?.addMarker(markerOptions)
        builder?.include(latLong)
        routePoints?.add(latLong)
        // The map is ready here (the vehicle is requested in onMapReady), so the marker exists.
        marker!!.rotation = UtilsLatest.getRandomBearingAngle()
        marker!!.tag = vehicleList
        googleMap?.setInfoWindowAdapter(CustomInfoWindowAdapter(this@RunningVehicles, false, marker?.id))
        // Fits the camera to everything included so far within the full screen size, with 120
        // pixels of padding on each side.
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder?.build(), UtilsLatest.getScreenWidth(this), UtilsLatest.getScreenHeight(this), 120))
        tempLatLng = latLong
        // Starts live tracking; later positions arrive through updateVehiclePosition until
        // onDestroy stops it.
        mPresenter?.callBusPositionTrack(this, vehicleList!!, this@RunningVehicles)
    }

    override fun showRoute(routeList: List<List<LatLng>>?) {
        // Each inner list becomes its own 7-pixel polyline.
        for (item in routeList!!) {
            val lineOptions = PolylineOptions()
            lineOptions.addAll(item)
            lineOptions.width(7f)
            lineOptions.color(CommonInfo.getPolylineColor(this@RunningVehicles))
            googleMap!!.addPolyline(lineOptions)
        }
    }

    fun showPolygonShape(geofenceList: ArrayList<Geofence>) {
        val listValues: ArrayList<LatLng> = ArrayList()
        for (latLog in geofenceList) {
            val latitude = latLog.geofence_draw_point_latitude?.toDouble()!!
            val longitude = latLog.geofence_draw_point_longitude?.toDouble()!!
            val latLng = LatLng(latitude, longitude)
            listValues.add(latLng)
        }

        // Geodesic edges follow the earth's curvature rather than straight screen lines.
        googleMap!!.addPolygon(PolygonOptions()
                .addAll(listValues)
                .geodesic(true)
                .fillColor(CommonInfo.getGeofenceColor(this))
                .strokeColor(CommonInfo.getGeofenceStrokeColor(this))
                .strokeWidth(CommonInfo.getGeofenceStrokeWith(this)))
    }

    fun showPolygonCircleShape(geofence: Geofence) {
        val latitude = geofence.geofence_draw_point_latitude?.toDouble()!!
        val longitude = geofence.geofence_draw_point_longitude?.toDouble()!!
        val latLng = LatLng(latitude, longitude)
        // The circle is centred on the single geofence point; CircleOptions takes its radius in
        // metres, produced here by UtilsLatest.cmToM.
        googleMap!!.addCircle(CircleOptions()
                .center(latLng)
                .radius(UtilsLatest.cmToM(geofence.geofence_radius?.toDouble()!!))
                .fillColor(CommonInfo.getGeofenceColor(this))
                .strokeColor(CommonInfo.getGeofenceStrokeColor(this))
                .strokeWidth(CommonInfo.getGeofenceStrokeWith(this)))
    }

    override fun updateVehiclePosition(vehicleList: VehicleList?) {
        val latLong: LatLng = UtilsLatest.getLatLng(vehicleList?.latitude!!, vehicleList!!.longitude!!)
        // Keeps the current zoom and only recentres on the new position.
        val builder = CameraPosition.builder().target(latLong).zoom(googleMap?.cameraPosition?.zoom!!).build()
        // The new record replaces the marker's tag, so the marker carries the latest vehicle data.
        marker?.tag = vehicleList
        // Animates from tempLatLng to the new point; tempLatLng is first set in
        // showVehiclePosition, so updates need that call to have run.
        UtilsLatest.animateMarker(marker!!, googleMap!!, tempLatLng!!, latLong, false)
        // Pans the camera over 3000 ms with no completion callback.
        googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(builder), 3000, null)
        tempLatLng = latLong
    }

    fun getIntentVehicleId(): String? {
        // Returns "" without an intent and null when the extra is absent; onMapReady treats both
        // as no vehicle.
        return if (intent != null) intent.getStringExtra(Constants.VEHICLE_ID) else ""
    }

    fun getIntentVehicleType(): String? {
        // Same rules as the id; the type is copied onto the vehicle record in showVehiclePosition.
        return if (intent != null) intent.getStringExtra(Constants.VEHICLE_TYPE) else ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the tracking begun by callBusPositionTrack in showVehiclePosition.
        mPresenter?.stopLiveTrack()
    }
}
