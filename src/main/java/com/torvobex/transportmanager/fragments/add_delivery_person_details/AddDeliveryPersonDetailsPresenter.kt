/*
 * Drives the delivery-person step of adding a dispatch trip. It checks connectivity, shows
 * progress, and asks the interactor either for available delivery persons or to add a trip,
 * passing itself as the callback. Replies return through onSuccess and are routed by request tag.
 * The delivery-person reply is cached in deliveryPersonLists and turned into a distinct
 * vehicle-type list headed by "All". getDeliveryPersonList filters that cache, so it needs a
 * successful list reply first, and both reply paths hide progress before reporting anything.
 */
package com.torvobex.transportmanager.fragments.add_delivery_person_details

import android.content.Context

import com.torvobex.transportmanager.models.AvailableDeliveryPersonResponse
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DeliveryPersonList
import com.torvobex.transportmanager.models.OrderList
import com.torvobex.transportmanager.utils.Utils

class AddDeliveryPersonDetailsPresenter(
    val mView: AddDeliveryPersonDetailsView,
    val mInteractor: AddDeliveryPersonDetailsInteractor
) : AddDeliveryPersonDetailsInteractor.OnApiListener {

    var mContext: Context? = null
    /**
     * Holds the last successful delivery-person reply. It stays null until onSuccess handles the
     * delivery_person tag, and getDeliveryPersonList dereferences it with !!.
     */
    var deliveryPersonLists: ArrayList<DeliveryPersonList>?      = null
    // FUNCTION TO CALL API TO GET AVAILABLE DELIVERY PERSON'S LIST
    fun callAvailableDeliverPersonList(context: Context) {
        this.mContext = context
        if (!Utils.isConnected(mContext!!))
            mView.setError("We regret for the inconvenience. Please try after some time")
        else {
            if (!Utils.isConnected(mContext!!))
                mView.setError("We regret for the inconvenience. Please try after some time")
            else {
                // Progress is shown only when a request is actually sent, and onSuccess and
                // onFailure both hide it again.
                mView.showProgress()
                mInteractor.callAvailableDeliveryPersonsListApi(mContext!!, this)
            }
        }
    }

    fun callAddDispatch(
        context: Context,
        deliveryPersonId: String,
        selectedOrdersList: ArrayList<OrderList>
    ) {
        this.mContext = context
        if (!Utils.isConnected(mContext!!))
            mView.setError("We regret for the inconvenience. Please try after some time")
        else {
            if (!Utils.isConnected(mContext!!))
                mView.setError("We regret for the inconvenience. Please try after some time")
            else {
                mView.showProgress()
                mInteractor.callAddDispatchTripApi(
                    mContext!!,
                    deliveryPersonId,
                    getOrdersIdList(selectedOrdersList),
                    this
                )
            }
        }
    }

    /**
     * Maps the selected orders to their order_id strings, keeping their order. An order whose
     * order_id is null throws here.
     */
    private fun getOrdersIdList(selectedOrderList: ArrayList<OrderList>): java.util.ArrayList<String> {
        val orderIdList = arrayListOf<String>()
        selectedOrderList.forEach {
            orderIdList.add(it.order_id!!)
        }
        return orderIdList
    }


    override fun onSuccess(mResponse: Any?, requestTag: String) {
        mView.hideProgress()
        if (requestTag == "api/fm/dispatch/delivery_person") {
            val response = mResponse as AvailableDeliveryPersonResponse
            if (response.result) {
                deliveryPersonLists = response.list
                // "All" is added first so it always leads the list. distinct keeps the first
                // occurrences, so the types [Bike, Van, Bike] reach the view as [All, Bike, Van].
                val vehicleTypesList = arrayListOf<String>()
                vehicleTypesList.add("All")
                deliveryPersonLists!!.forEach {
                    vehicleTypesList.add(it.vehicle_type!!)
                }
                mView.setVehicleTypesList(ArrayList(vehicleTypesList.distinct()))
            } else mView.setAvailableDeliveryPersonsError(response.message!!)
        } else if (requestTag == "api/fm/dispatch/add_trip") {
            val response = mResponse as CommonResponse
            if (response.result)
                mView.onAddDispatchTripSuccess(response.message)
            else
                mView.setError(response.message)
        }
    }

    /**
     * With "All", the whole cache is copied. Otherwise only persons whose vehicle_type equals
     * vType exactly are kept, so "Van" over [Bike, Van, Van] yields two. The view always gets a
     * new list rather than the cache itself.
     */
    fun getDeliveryPersonList(vType: String) {
        val deliveryPersonList = arrayListOf<DeliveryPersonList>()
        if (vType == "All") deliveryPersonList.addAll(deliveryPersonLists!!)
        else {
            deliveryPersonLists!!.forEach {
                if (vType == it.vehicle_type) deliveryPersonList.add(it)
            }
        }
        mView.setDeliveryPersonList(deliveryPersonList)
    }

    /**
     * Progress is hidden here as well, so the dialog is dismissed after a failed request.
     */
    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }
}
