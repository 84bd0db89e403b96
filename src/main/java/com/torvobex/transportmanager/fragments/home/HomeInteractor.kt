/*
 * Builds the track-all-vehicles request from stored account data, registers itself as ApiService's
 * callback and starts the call. The listener and request type from the latest call are kept in
 * fields and used when ApiService reports back. Successes are cast to VehicleResponse and passed
 * on with that type, while failures are passed on only for requests other than
 * UPDATE_ALL_VEHICLES.
 */
package com.torvobex.transportmanager.fragments.home

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisAllVehiclesCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

/**Interacter class to perform logic and apis calling of track vehicle*/
class HomeInteractor()
    : IApisAllVehiclesCallbacks<Any> {

    private var mListner: onApiListener? = null
    private var mContext: Context? = null
    private var mRequestType:Int = 0

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String , requestType: Int)

        fun onFailure(message: String)


    }



    /**
     * The context must be non-null because of the !! on getApiKey. user_id is sent only for fleet
     * managers, and customer-level requests leave it unset.
     */
    fun callTrackAllVehicleApi( context: Context?, mRequestType: Int , mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        this.mRequestType = mRequestType
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        if (CommonInfo.isFleetManager(context)) {
            request.user_id = CommonInfo.getUserId(context)
        }
        request.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().setApisAllVehiclesCallbacks(this)
        ApiService.getInstance().callTrackAllVehicleApi(request)
    }



    /**
     * Casts the response to VehicleResponse and echoes the stored request type, so the caller can
     * tell a full load from an update. A listener must have been set.
     */
    override fun onSuccess(response: Any, requestTag: String) {


            val vehicleResponse = response as VehicleResponse
            mListner!!.onSuccess(vehicleResponse ,requestTag,mRequestType)

    }


    override fun onFailure(errorMessage: String) {
        // Failures of update requests are dropped and never reach the listener.
        if(mRequestType != Constants.UPDATE_ALL_VEHICLES){
            mListner!!.onFailure(errorMessage )
        }

    }


}
