package com.torvobex.transportmanager.fragments.all_vehicles_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.CustomInfoWindowAdapter
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.Geofence
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Map page of the Home pager: one marker per vehicle (keyed by vehicle_id) plus the parking-slot
 * geofences. Home may send data before the map is ready, so the latest data is kept and drawn in
 * onMapReady. Vehicles without coordinates get no marker.
 */
class AllVehicleMap : BaseFragment(), OnMapReadyCallback {

    private var mMap: GoogleMap? = null
    /**
     * vehicle_id to its marker; only markers of vehicles with an id are kept here.
     */
    private val markers = HashMap<String, Marker>()
    /**
     * The last lists received, kept so onMapReady and a recreated view can draw them.
     */
    private var vehicleList: ArrayList<VehicleList>? = null
    private var parkingSlotsList: ArrayList<ParkingSlots>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    override fun initView(rootView: View) {
        // The layout holds the map as <fragment android:id="@+id/map">, as on the other map screens.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view gets a new map; the kept data is drawn on it again in onMapReady.
        mMap = null
        markers.clear()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Every marker gets the full all-vehicles info window.
        googleMap.setInfoWindowAdapter(CustomInfoWindowAdapter(requireActivity(), true, ""))
        vehicleList?.let { setMapMarker(it) }
        parkingSlotsList?.let { setParkingSlots(it) }
    }

    /**
     * Draws all vehicles afresh and fits the camera around them.
     */
    fun setMapMarker(list: ArrayList<VehicleList>) {
        vehicleList = list
        // The list is stored first, so a call before the map is ready is not lost.
        val map = mMap ?: return
        // Clears every earlier marker so none from a previous list stays.
        for (marker in markers.values) marker.remove()
        markers.clear()
        val builder = LatLngBounds.Builder()
        // LatLngBounds.Builder.build throws when nothing was included, so the camera moves only if
        // at least one marker was placed.
        var hasPosition = false
        for (vehicle in list) {
            val marker = addMarker(map, vehicle) ?: continue
            builder.include(marker.position)
            hasPosition = true
        }
        if (hasPosition) {
            val activity = requireActivity()
            // Bounds sized to the screen, not the map view, with 120 px padding.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                UtilsLatest.getScreenWidth(activity), UtilsLatest.getScreenHeight(activity), 120))
        }
    }

    /**
     * Moves the markers of a poll result; a vehicle whose status changed gets a new marker (its
     * icon shows the status), new vehicles are added and vanished ones removed. The camera stays.
     */
    fun updateMapMarker(list: ArrayList<VehicleList>) {
        vehicleList = list
        val map = mMap ?: return
        // Ids in this poll; any marker whose id is missing from it is removed below.
        val seen = HashSet<String>()
        for (vehicle in list) {
            // Rows without vehicle_id are skipped and get no marker in this update.
            val id = vehicle.vehicle_id ?: continue
            seen.add(id)
            val marker = markers[id]
            val latLng = getLatLng(vehicle)
            // Moved only if the marker exists, the new coordinates parse and the status is
            // unchanged; otherwise it is replaced, or dropped if the coordinates no longer parse.
            if (marker != null && latLng != null && (marker.tag as VehicleList?)?.status == vehicle.status) {
                marker.position = latLng
                // The tag is replaced so the info window and the next status comparison see the
                // newest row.
                marker.tag = vehicle
            } else {
                marker?.remove()
                markers.remove(id)
                addMarker(map, vehicle)
            }
        }
        // filter copies the keys first, so removing entries inside the loop causes no concurrent
        // modification.
        for (id in markers.keys.filter { it !in seen }) {
            markers.remove(id)?.remove()
        }
    }

    /**
     * Draws the customer's parking-slot geofences (polygons or circles); sent once per full load.
     */
    fun setParkingSlots(list: ArrayList<ParkingSlots>) {
        parkingSlotsList = list
        // Shapes are only added here; none drawn earlier is removed.
        val map = mMap ?: return
        val context = requireContext()
        for (item in list) {
            val geofence = item.geofence ?: continue
            val drawType = item.geofence_draw_type ?: continue
            // A polygon uses every point in order; a circle uses only the first point and its
            // radius.
            if (UtilsLatest.isPolygonShape(drawType)) {
                map.addPolygon(PolygonOptions()
                    .addAll(geofence.map { toLatLng(it) })
                    .geodesic(true)
                    .fillColor(CommonInfo.getGeofenceColor(context))
                    .strokeColor(CommonInfo.getGeofenceStrokeColor(context))
                    .strokeWidth(CommonInfo.getGeofenceStrokeWith(context)))
            } else if (UtilsLatest.isPolygonCircleShape(drawType) && geofence.isNotEmpty()) {
                map.addCircle(CircleOptions()
                    .center(toLatLng(geofence[0]))
                    .radius(UtilsLatest.cmToM(geofence[0].geofence_radius!!.toDouble()))
                    .fillColor(CommonInfo.getGeofenceColor(context))
                    .strokeColor(CommonInfo.getGeofenceStrokeColor(context))
                    .strokeWidth(CommonInfo.getGeofenceStrokeWith(context)))
            }
        }
    }

    private fun addMarker(map: GoogleMap, vehicle: VehicleList): Marker? {
        val latLng = getLatLng(vehicle) ?: return null
        val marker = map.addMarker(MarkerOptions()
            .position(latLng)
            .icon(UtilsLatest.getVehicleMarker(requireContext(), vehicle))
            .flat(true)) ?: return null
        // The marker is flat, so this rotation is measured against the map's north, not the
        // screen.
        marker.rotation = UtilsLatest.getRandomBearingAngle()
        // The info window adapter reads the vehicle from the tag.
        marker.tag = vehicle
        vehicle.vehicle_id?.let { markers[it] = marker }
        return marker
    }

    private fun getLatLng(vehicle: VehicleList): LatLng? {
        // Missing or non-numeric coordinates give null and no marker: "23.5" parses, "n/a" does
        // not.
        val lat = vehicle.latitude?.toDoubleOrNull() ?: return null
        val lng = vehicle.longitude?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    private fun toLatLng(geofence: Geofence): LatLng {
        return LatLng(geofence.geofence_draw_point_latitude!!.toDouble(),
            geofence.geofence_draw_point_longitude!!.toDouble())
    }
}
