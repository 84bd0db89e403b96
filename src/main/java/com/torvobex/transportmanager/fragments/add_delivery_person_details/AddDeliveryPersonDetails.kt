/*
 * Shows the orders passed in this fragment's arguments, loads the available delivery persons
 * through a presenter, and lets the user pick a vehicle type and then a delivery person before
 * submitting a dispatch trip. Setup all happens in onViewCreated: views are bound, the presenter
 * and progress dialog are created, the order list is read and shown, and the delivery-person
 * request starts. The presenter gets this fragment as its view, so the overridden setters and
 * error methods are its callbacks into the UI. Choosing a vehicle type asks the presenter for that
 * type's delivery persons, which fill the second spinner. addDispatchTrip validates all three
 * inputs before asking the presenter to submit, and success is passed on to the host activity.
 */
package com.torvobex.transportmanager.fragments.add_delivery_person_details

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.DeliveryPersonSpinnerAdapter
import com.torvobex.transportmanager.adapters.GenderSpinnerAdapter
import com.torvobex.transportmanager.adapters.SelectedOrderListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.AddDispatchTripsCallback
import com.torvobex.transportmanager.models.DeliveryPersonList
import com.torvobex.transportmanager.models.OrderList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

/**
 * Also takes the selected-order adapter's callbacks, because the fragment passes itself to
 * SelectedOrderListAdapter.
 */
class AddDeliveryPersonDetails : BaseFragment(), AddDeliveryPersonDetailsView,
    SelectedOrderListAdapter.SelectedOrderListCommunicator {

    var mListener: AddDispatchTripsCallback? = null
    var mContext: Context? = null
    var mPresenter: AddDeliveryPersonDetailsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var selectedOrderList_rv: RecyclerView? = null
    var vehicleTypes_sp: Spinner? = null
    var vehicleTypesSpinnerAdapter: GenderSpinnerAdapter? = null
    var deliveryPersonList_sp: Spinner? = null
    var deliveryPersonSpinnerAdapter: DeliveryPersonSpinnerAdapter? = null
    var deliveryPersonsError_tv: TextView? = null
    var selectedOrderListError_tv: TextView? = null
    var deliverPersonDetails_ll: LinearLayout? = null
    var vehicleTypeLists: ArrayList<String>? = null
    var selectedOrdersList: ArrayList<OrderList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later calls force-unwrap mContext, so they assume the fragment was attached when
        // onCreate ran.
        mContext = activity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement AddDispatchTripsCallback, or this cast throws
        // ClassCastException.
        mListener = activity as AddDispatchTripsCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_delivery_person_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        mPresenter = AddDeliveryPersonDetailsPresenter(this, AddDeliveryPersonDetailsInteractor())
        // The dialog must exist before the request below, since showProgress and hideProgress
        // unwrap mDialog with !!.
        mDialog = TransparentProgressDialog(mContext)

        selectedOrdersList = getSelectedOrderList()
        // The arguments must carry SELECTED_ORDER_LIST, or the !! throws here.
        setOrderListAdapter(selectedOrdersList!!)
        mPresenter?.callAvailableDeliverPersonList(mContext!!)
    }

    override fun initView(view: View?) {
        selectedOrderList_rv = view?.findViewById(R.id.selected_order_list_rv)
        vehicleTypes_sp = view?.findViewById(R.id.vehicle_types_sp)
        deliveryPersonList_sp = view?.findViewById(R.id.delivery_person_list_sp)
        deliveryPersonsError_tv = view?.findViewById(R.id.delivery_persons_error_tv)
        selectedOrderListError_tv = view?.findViewById(R.id.selected_order_list_error_tv)
        deliverPersonDetails_ll = view?.findViewById(R.id.deliver_person_details_ll)
    }

    override fun initListener() {

    }

    /**
     * The parameter is non-null, so only emptiness is checked; an empty list hides the
     * RecyclerView and shows the error text instead.
     */
    fun setOrderListAdapter(orderList : ArrayList<OrderList>){
        if(!orderList.isNullOrEmpty()){
            selectedOrderList_rv?.visibility = View.VISIBLE
            selectedOrderListError_tv?.visibility = View.GONE
            selectedOrderList_rv?.apply {
                // Inside apply, plain this is the RecyclerView, so the qualified this is needed to
                // pass the fragment as the adapter's communicator.
                adapter = SelectedOrderListAdapter(mContext!!, orderList, this@AddDeliveryPersonDetails)
            }
        }else{
            selectedOrderListError_tv?.visibility = View.VISIBLE
            selectedOrderList_rv?.visibility = View.GONE
        }
    }

    fun getSelectedOrderList() : ArrayList<OrderList>? {
        // The generic cast is unchecked, so element types are only checked when items are read.
        return arguments?.getSerializable(Constants.SELECTED_ORDER_LIST) as ArrayList<OrderList>?
    }

    override fun showProgress() {
        // The isShowing check stops a second show when progress is requested twice in a row.
        if (!mDialog!!.isShowing)
            mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }


    override fun setAvailableDeliveryPersonsError(message: String) {
        deliveryPersonsError_tv?.visibility = View.VISIBLE
        // INVISIBLE keeps the details block's space in the layout, while the error text takes
        // GONE's place in the other case.
        deliverPersonDetails_ll?.visibility = View.INVISIBLE
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setVehicleTypesList(vehicleTypesList: ArrayList<String>) {
        deliverPersonDetails_ll?.visibility = View.VISIBLE
        deliveryPersonsError_tv?.visibility = View.GONE
        // Stored so addDispatchTrip can refuse to submit when no vehicle types were loaded.
        vehicleTypeLists = vehicleTypesList
        vehicleTypesSpinnerAdapter = GenderSpinnerAdapter(mContext!!, R.layout.item_places, vehicleTypesList).apply {
            setDropDownViewResource(R.layout.item_places)
        }
        vehicleTypes_sp?.adapter = vehicleTypesSpinnerAdapter
        // A Spinner normally reports its first item as selected once the adapter is set, so the
        // first vehicle type's delivery persons load without user input.
        vehicleTypes_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Indexes the list captured from this call's parameter, not the vehicleTypeLists
                // field.
                mPresenter?.getDeliveryPersonList(vehicleTypesList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun setDeliveryPersonList(deliveryPersonsList: ArrayList<DeliveryPersonList>) {
        // A new adapter replaces the old one, so any earlier person selection is dropped.
        deliveryPersonSpinnerAdapter = DeliveryPersonSpinnerAdapter(mContext!!, R.layout.item_places, deliveryPersonsList).apply {
            setDropDownViewResource(R.layout.item_places)
        }
        deliveryPersonList_sp?.adapter = deliveryPersonSpinnerAdapter
    }

    override fun onAllOrdersDeleted() {
      selectedOrderListError_tv?.visibility = View.VISIBLE
      selectedOrderList_rv?.visibility = View.GONE
    }

    fun addDispatchTrip(){
        // selectedItem is null when the spinner has no adapter or no items, and the nullable cast
        // keeps it null.
        val selectedDeliveryPerson = deliveryPersonList_sp?.selectedItem as DeliveryPersonList?
        if(selectedOrdersList.isNullOrEmpty()){
            Utils.setErrorMessage(mContext!!, mContext!!.resources.getString(R.string.please_add_orders_txt))
        }else if(vehicleTypeLists.isNullOrEmpty()){
            Utils.setErrorMessage(mContext!!, mContext!!.resources.getString(R.string.it_seems_no_delivery_persons_are_available_at_the_moment_please_try_again_later_txt))
        }else if(selectedDeliveryPerson == null){
            Utils.setErrorMessage(mContext!!, mContext!!.resources.getString(R.string.please_select_a_valid_delivery_person_txt))
        }else{
            // The chosen person must have a non-null delivery_persoin_id, or this !! throws.
            mPresenter?.callAddDispatch(mContext!!, selectedDeliveryPerson.delivery_persoin_id!!, selectedOrdersList!!)
        }
    }

    override fun onAddDispatchTripSuccess(message: String) {
        // The host is notified before the success message is shown.
        mListener?.onAddDispatchTripSuccess()
        Utils.setSuccessMessage(mContext!!, message)
    }


}
