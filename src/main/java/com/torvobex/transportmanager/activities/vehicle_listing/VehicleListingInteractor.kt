/*
 * Builds the vehicle-list request from values read through CommonInfo, sends it through the shared
 * ApiService instance, and registers itself as that service's callback receiver. Responses tagged
 * "api/vehicle/list" are cast to VehicleResponse and handed to the listener passed into
 * callVehicleListApi. Failures are forwarded as their message.
 */
package com.torvobex.transportmanager.activities.vehicle_listing

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class VehicleListingInteractor : IApisCallbacks<Any>{

    /**
     * Set by callVehicleListApi; a callback that arrives before that call would read an
     * uninitialized lateinit and throw.
     */
    private lateinit var mListner : onApiListener
    private lateinit var mContext : Context

    interface onApiListener{
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }

    fun callVehicleListApi(context: Context,mClick:onApiListener){
        this.mListner = mClick
        this.mContext = context

        val requestModel = HomeDataRequest()
        requestModel.api_key = CommonInfo.getApiKey(mContext)
        requestModel.customer_id = CommonInfo.getCustomerId(mContext)
        // user_id is sent only for fleet managers; for other users the field is left unset.
        if (CommonInfo.isFleetManager(mContext)){
            requestModel.user_id = CommonInfo.getUserId(mContext)
        }
        requestModel.language = CommonInfo.getLanguage(mContext)
        ApiService.getInstance().callVehicleListApi(requestModel)
        ApiService.getInstance().setApisCallbacks(this@VehicleListingInteractor)
    }

    override fun onSuccess(response: Any, requestTag: String) {

        // Any other tag is ignored, so the listener gets no call for it.
        when(requestTag){
            "api/vehicle/list" ->{
                val mResponse = response as VehicleResponse
                mListner.onSuccess(mResponse,requestTag)
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        mListner.onFailure(errorMessage)
    }
}
