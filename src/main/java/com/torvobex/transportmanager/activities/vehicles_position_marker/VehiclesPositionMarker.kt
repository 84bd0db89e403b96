/*
 * Shows one vehicle's position on a map, together with any parking-slot geofences passed in
 * through the launching intent. onCreate reads the status, vehicle and slot list from intent
 * extras, then requests the map asynchronously. Drawing waits for onMapReady, which places the
 * vehicle marker and, when the slot list is non-empty, draws each slot as a polygon or a circle.
 * mMap is assigned only in onMapReady, so every drawing method depends on running after that
 * callback.
 */
package com.torvobex.transportmanager.activities.vehicles_position_marker

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.CustomInfoWindowAdapter
import com.torvobex.transportmanager.models.Geofence
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

class VehiclesPositionMarker : BaseActivity(), OnMapReadyCallback, View.OnClickListener {

    var backNav_iv: ImageView? = null
    var title_tv: TextView? = null

    /**
     * Null until onMapReady assigns it; showPolygonShape and showPolygonCircleShape dereference it
     * with !!, so they must only run after the map is ready.
     */
    var mMap: GoogleMap? = null
    var marker: Marker? = null
    var vehicleList: VehicleList? = null
    var parkingSlotsList: ArrayList<ParkingSlots>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parked_vehicles)
        initView()
        setTitle()
        initListener()
        // The extras are read before initGoogleMap so that vehicleList and parkingSlotsList are
        // already set when onMapReady fires.
        vehicleList = getIntentVehicleDetails()
        parkingSlotsList = getIntentParkingSlotsList()
        initGoogleMap()
    }

    override fun initView() {
        backNav_iv = findViewById(R.id.img_back)
        title_tv = findViewById(R.id.tv_title)
    }

    override fun initListener() {
        if (backNav_iv != null) {
            backNav_iv?.setOnClickListener(this)
        }
    }

    private fun initGoogleMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            // If the fragment is not found, onMapReady never fires and nothing is drawn.
            mapFragment.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        showMarker(vehicleList!!)
        // Slots are optional: a null or empty list leaves only the vehicle marker on the map.
        if (parkingSlotsList != null && !parkingSlotsList!!.isEmpty()) {
            showGeofence(parkingSlotsList!!)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    fun setTitle() {
        val vehicleStatus = getVehicleStatus()
        // A missing, empty or unrecognised status leaves the title text as the layout defines it.
        if (!vehicleStatus.isNullOrEmpty()) {
            if (vehicleStatus == Constants.PARKED) {
                title_tv?.text = getString(R.string.parked_vehicle_txt)
            } else if (vehicleStatus == Constants.IDLE) {
                title_tv?.text = getString(R.string.idle_vehicle_txt)
            } else if (vehicleStatus == Constants.UNTRACKED) {
                title_tv?.text = getString(R.string.untracked_vehicle_txt)
            }
        }
    }

    fun getVehicleStatus(): String? {
        return intent?.getStringExtra(Constants.VEHICLE_STATUS)
    }

    fun getIntentVehicleDetails(): VehicleList {
        return intent?.getSerializableExtra(Constants.VEHICLE_POSITION_DETAILS) as VehicleList
    }

    fun getIntentParkingSlotsList(): ArrayList<ParkingSlots>? {
        // The safe cast yields null when the extra is absent or is not an ArrayList, which
        // onMapReady treats as having no slots.
        return intent?.getSerializableExtra(Constants.VEHICLE_PARKING_SLOTS) as? ArrayList<ParkingSlots>
    }

    fun showMarker(markerDetails: VehicleList) {
        val latLng =
            LatLng(markerDetails.latitude!!.toDouble(), markerDetails.longitude!!.toDouble())
        val markerOptions = MarkerOptions()
            .position(latLng)
        val positionIcon = UtilsLatest.getVehicleMarker(this@VehiclesPositionMarker, markerDetails)
        markerOptions.icon(positionIcon)
        // A flat marker lies against the map surface, so the rotation set below turns the icon
        // relative to the map rather than the screen.
        markerOptions.flat(true)
        marker = mMap?.addMarker(markerOptions)
        // The bearing comes from UtilsLatest.getRandomBearingAngle, not from any field of
        // markerDetails.
        marker!!.rotation = UtilsLatest.getRandomBearingAngle()
        // The tag attaches the whole VehicleList to the marker object, so code holding the marker
        // can read the vehicle data back.
        marker!!.tag = markerDetails
        if (mMap != null) {
            // The adapter is given this marker's id along with the activity.
            mMap!!.setInfoWindowAdapter(
                CustomInfoWindowAdapter(
                    this@VehiclesPositionMarker,
                    false,
                    marker?.id
                )
            )
        }
        if (mMap != null) {
            // The camera centres on the vehicle at the zoom level returned by
            // CommonInfo.getMapZoom.
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    CommonInfo.getMapZoom()
                )
            )
        }
    }

    fun showGeofence(parkingSlotsList: ArrayList<ParkingSlots>) {
        // Each slot is drawn according to its draw type, with the polygon check tried first; a
        // slot matching neither check is skipped.
        for (parkingSlots in parkingSlotsList) {
            if (UtilsLatest.isPolygonShape(parkingSlots.geofence_draw_type!!)) showPolygonShape(parkingSlots.geofence!!)
            else if (UtilsLatest.isPolygonCircleShape(parkingSlots.geofence_draw_type!!)) showPolygonCircleShape(parkingSlots.geofence!![0])
        }
    }

    fun showPolygonShape(geofenceList: ArrayList<Geofence>) {
        val list = ArrayList<LatLng>()
        // Points keep their list order, and the polygon joins them in that order, closing from the
        // last point back to the first; geodesic edges follow great circles.
        for (i in geofenceList.indices) {
            val geofence = geofenceList[i]
            val geofenceLat = geofence.geofence_draw_point_latitude!!.toDouble()
            val geofenceLng = geofence.geofence_draw_point_longitude!!.toDouble()
            list.add(LatLng(geofenceLat, geofenceLng))
        }

        mMap!!.addPolygon(
            PolygonOptions()
                .addAll(list)
                .geodesic(true)
                .fillColor(CommonInfo.getGeofenceColor(this@VehiclesPositionMarker))
                .strokeColor(CommonInfo.getGeofenceStrokeColor(this@VehiclesPositionMarker))
                .strokeWidth(CommonInfo.getGeofenceStrokeWith(this@VehiclesPositionMarker))
        )
    }

    fun showPolygonCircleShape(geofence: Geofence) {
        val geofenceLat = geofence.geofence_draw_point_latitude!!.toDouble()
        val geofenceLng = geofence.geofence_draw_point_longitude!!.toDouble()
        // The stored radius goes through UtilsLatest.cmToM before it reaches CircleOptions.radius,
        // which takes metres.
        mMap!!.addCircle(
            CircleOptions()
                .center(LatLng(geofenceLat, geofenceLng))
                .radius(UtilsLatest.cmToM(geofence.geofence_radius!!.toDouble()))
                .fillColor(CommonInfo.getGeofenceColor(this@VehiclesPositionMarker))
                .strokeColor(CommonInfo.getGeofenceStrokeColor(this@VehiclesPositionMarker))
                .strokeWidth(CommonInfo.getGeofenceStrokeWith(this@VehiclesPositionMarker))
        )
    }

}
