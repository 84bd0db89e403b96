/*
 * Sends this screen's two API requests, one for available delivery persons and one to add a
 * dispatch trip, and routes their results to a listener. Each call method first stores the context
 * and listener. It then builds a request with credentials from CommonInfo, registers this
 * interactor with ApiService for callbacks, and fires the request. onSuccess tells the responses
 * apart by request tag, casts each to its expected model, and reports a null response as a failure
 * with Constants.ERROR_MESSAGE. mListener holds only the latest listener, so results from an
 * earlier call that overlaps a later one go to the later listener.
 */
package com.torvobex.transportmanager.fragments.add_delivery_person_details

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.AddDispatchTripRequest
import com.torvobex.transportmanager.models.AvailableDeliveryPersonResponse
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddDeliveryPersonDetailsInteractor : IApisCallbacks<Any>{

    var mListener: OnApiListener? = null
    var mContext: Context? = null

    fun callAvailableDeliveryPersonsListApi(context: Context, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener
        var request = HomeDataRequest().apply {
            api_key = CommonInfo.getApiKey(mContext!!)
            customer_id = CommonInfo.getCustomerId(mContext!!)
            language = CommonInfo.getLanguage(mContext!!)
        }
        // Registration comes before the request so the response is delivered to this instance's
        // onSuccess or onFailure.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAvailableDeliveryPersonsList(request)
    }

    fun callAddDispatchTripApi(context: Context, deliveryPersonId : String, ordersList : ArrayList<String>, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener
        var request = AddDispatchTripRequest().apply {
            api_key = CommonInfo.getApiKey(mContext!!)
            customer_id = CommonInfo.getCustomerId(mContext!!)
            delivery_person_id = deliveryPersonId
            // The caller's list is assigned directly to the request.
            orders_id = ordersList
        }

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAddDispatchTrip(request)
    }

    override fun onSuccess(response: Any?, requestTag: String) {

        // Tags are matched as literal strings, and a response with any other tag is dropped
        // without calling the listener.
        if (requestTag == "api/fm/dispatch/delivery_person") {
            // A non-null response of another type makes this cast throw, while null is turned into
            // a failure.
            val mResponse = response as AvailableDeliveryPersonResponse?
            if (mResponse != null) {
                mListener?.onSuccess(mResponse, requestTag);
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE);
            }
        }else if(requestTag == "api/fm/dispatch/add_trip"){
            val mResponse = response as CommonResponse?
            if (mResponse != null) {
                mListener?.onSuccess(mResponse, requestTag);
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE);
            }
        }
    }


    /**
     * ApiService error messages are passed to the listener unchanged.
     */
    override fun onFailure(errorMessage: String) {
        mListener?.onFailure(errorMessage)
    }


    /**
     * mResponse is typed Any?, so implementers must cast it according to requestTag.
     */
    interface OnApiListener{
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String)
    }
}
