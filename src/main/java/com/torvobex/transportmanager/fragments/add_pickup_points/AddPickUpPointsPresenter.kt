/*
 * Drives the add-pick-up-points screen by checking connectivity, showing progress, asking
 * AddPickUpPointsInteractor to call the backend or Google, and turning each reply into a call on
 * AddPickUpPointsView. It passes itself as the interactor's listener, so results arrive in the
 * onSuccess and onFailure overrides, which branch on the request tag. An address for a map
 * location comes from the device Geocoder first and falls back to Google's geocoding service.
 * Typed addresses are turned into coordinates by the device Geocoder alone. Progress is shown only
 * for add and optimise, and is hidden in their success paths and in the generic failure path.
 */
package com.torvobex.transportmanager.fragments.add_pickup_points

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.AddPickUpPointsResponse
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

/**
 * Both collaborators come in through the constructor and are kept in read-only fields; mContext is
 * replaced on each add or optimise call.
 */
class AddPickUpPointsPresenter(mView: AddPickUpPointsView, mInteractor: AddPickUpPointsInteractor): AddPickUpPointsInteractor.OnApiListener {

    var mContext: Context?=null
    val mView: AddPickUpPointsView
    val mInteractor: AddPickUpPointsInteractor
    init {
        this.mView=mView
        this.mInteractor=mInteractor
    }
    /**
     * Incremented once per getAddressGeoCodes call and never reset in this class.
     */
    var pickUpPointsCount : Int = 0

    /**
     * When offline it shows an error instead of calling the API. Otherwise the progress shown here
     * is hidden later by onSuccess or onFailure(message).
     */
    fun addPickUpPoints(mContext: Context, pickUpPointsList: ArrayList<PickUpPoints>, tripId: String){
        this.mContext=mContext
        if(!Utils.isConnected(mContext)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else if(!Utils.isConnected(mContext)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else{
            mView.showProgress()
            mInteractor.callAddPickUpPointsApi(mContext, pickUpPointsList, tripId, this)
        }
    }

    /**
     * Follows the same flow as addPickUpPoints. The list must be non-empty, because the interactor
     * reads its first and last entries.
     */
    fun optimisePickUpPoints(mContext: Context, pickUpPointsList: ArrayList<PickUpPoints>){
        this.mContext=mContext
        if(!Utils.isConnected(mContext)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else if(!Utils.isConnected(mContext)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else{
            mView.showProgress()
            mInteractor.callOptimisePickUpPointsApi(mContext, pickUpPointsList, this)
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(mResponse: Any, requestTag: String) {
        if(requestTag.equals("api/fm/scheduletrip/add_pickuppoint")){
            mView.hideProgress()
            (mResponse as AddPickUpPointsResponse).also {
                if (it!!.result ) {
                    mView.onAddPickUpPointSuccess(it.message!!)
                } else {
                    mView.setError(it.message!!)
                }
            }
        }else if(requestTag.equals("api/fm/scheduletrip/optimize_pickup_point")){
            mView.hideProgress()
            (mResponse as OptimisePickUpPointsResponse).also {
                if (it!!.result ) {
                    mView.onOptimisePickUpPointSuccess(it)
                } else {
                    mView.setError(it.message!!)
                }
            }
        }else if(requestTag.equals("https://maps.googleapis.com/maps/api/directions/")) {
            (mResponse as JSONObject).let {
                // A status of OK with at least one parsed route draws it. REQUEST_DENIED is only
                // logged, and a missing or other status changes nothing on screen.
                if (it.has(Constants.STATUS)) {
                    if (it.getString(Constants.STATUS).equals(Constants.OK)) {
                        val route = UtilsLatest.parseGoogleDirections(it)
                        if(!route.isNullOrEmpty()){
                            mView.showRoute(route)
                        }
                    }else if(it.getString(Constants.STATUS).equals(Constants.REQUEST_DENIED)){
                        if (it.has(Constants.ERROR_MESSAGE)) {
                            Log.e("checking", "Error : " + it.getString(Constants.ERROR_MESSAGE))
                        }
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun onSuccessGeoCodes(mResponse: Any, position: Int, requestTag: String) {
        var jsObj: JSONObject = mResponse as JSONObject
        if(jsObj.has(Constants.RESULTS)){
            val addresses: JSONArray? = jsObj.getJSONArray(Constants.RESULTS)
            if (addresses != null && addresses.length() > 0) {
                val firstResult = addresses[0] as JSONObject
                val address = firstResult.getString(Constants.FORMATTED_ADDRESS)
                mView.setPickUpPointAddress(address, position)
            }else{
                if (jsObj.has(Constants.STATUS)) {
                    if(jsObj.getString(Constants.STATUS).equals(Constants.REQUEST_DENIED)) {
                        if (jsObj.has(Constants.ERROR_MESSAGE)) {
                            Log.e("checking", "Error : " + jsObj.getString(Constants.ERROR_MESSAGE))
                        }
                    }
                }
            }
        }else{
            if (jsObj.has(Constants.STATUS)) {
                if(jsObj.getString(Constants.STATUS).equals(Constants.REQUEST_DENIED)) {
                    if (jsObj.has(Constants.ERROR_MESSAGE)) {
                        Log.e("checking", "Error : " + jsObj.getString(Constants.ERROR_MESSAGE))
                    }
                }
            }
        }
    }

    /**
     * Hides progress first, because add and optimise showed it before the request.
     */
    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }

    /**
     * Geocode failures are only logged, and the view is not told.
     */
    override fun onFailure(position: Int, message: String) {
        Log.e("checking", "Error : "+message)
    }

    /**
     * Asks the device Geocoder for one match. For example, a point at (12.9, 77.6) with no address
     * line on the device sends a Google geocode request with "12.9" and "77.6" for the same
     * position.
     */
    fun getAddressGeoCodes(mContext: Context, latLng: LatLng, position: Int) {
        pickUpPointsCount++
        val gCoder = Geocoder(mContext, Locale.getDefault())
        // Asks for a single match; an I/O error from the Geocoder is treated as no match.
        val addresses: List<Address>? = try {
            gCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        } catch (e: IOException) {
            null
        }
        // without an address line from the device geocoder, ask the Google geocoding service
        if(!addresses?.firstOrNull()?.getAddressLine(0).isNullOrEmpty()){
            var addressText : String?
            addressText=addresses?.firstOrNull()?.getAddressLine(0)
            if(addressText.isNullOrEmpty()){
                addressText=addresses?.firstOrNull()?.locality
            }
            mView.setPickUpPointAddress(addressText, position)
        }else{
            callGoogleGeocodes(mContext,latLng.latitude.toString(),latLng.longitude.toString(), position)
        }
    }

    /**
     * Asks the device Geocoder for up to five matches and uses only the first. The typed text, not
     * the geocoder's address, is kept as the point's address. No match, or any exception, means
     * the view gets no callback.
     */
    fun getPickUpPointsGeocodes(mContext: Context, addressData : String){
        try {
            val gCoder = Geocoder(mContext)
            val addresses: MutableList<Address>? = gCoder.getFromLocationName(addressData, 5)
            if (addresses != null && addresses.isNotEmpty()) {
                val address: Address? = addresses[0]
                address.also {
                    if(it!=null) {
                        val mPickUpPoints : PickUpPoints = PickUpPoints()
                        mPickUpPoints.pickup_point_address = addressData
                        mPickUpPoints.pickup_point_latitude = it.latitude.toString()
                        mPickUpPoints.pickup_point_longitude = it.longitude.toString()
                        mView.onPickUpPointGeoCodes(mPickUpPoints)
                    }
                }
            }
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Unlike add and optimise, no progress indicator is shown for this request.
     */
    fun callGoogleDirection(context: Context, latLngList : List<LatLng>){
        if(!Utils.isConnected(context)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else{
            mInteractor.callGoogleDirectionsApi(context, latLngList, this)
        }
    }

    fun callGoogleGeocodes(context: Context, lattitude : String, longitude : String, position: Int) {
        if(!Utils.isConnected(context)){
            mView.setError("We regret for the inconvenience. Please try after some time")
        }else{
            mInteractor.callGoogleGeocodesApi(context, lattitude, longitude, position, this)
        }
    }
}
