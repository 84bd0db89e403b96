/*
 * Lists pending orders for the dispatch flow and hands the selected ones to the host activity.
 * onAttach casts the activity to AddDispatchTripsCallback, so the host must implement it.
 * onViewCreated finds the RecyclerView, builds the presenter and progress dialog, then requests
 * pending orders. The presenter answers through the AddOrderDetailsView methods, which fill the
 * adapter. The adapter reports selections back through setSelectedOrders.
 */
package com.torvobex.transportmanager.fragments.add_order_details

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.OrderListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.AddDispatchTripsCallback
import com.torvobex.transportmanager.models.OrderList
import com.torvobex.transportmanager.utils.Utils

class AddOrderDetails : BaseFragment(), AddOrderDetailsView,
    OrderListAdapter.OrderListAdapterCommunicator {

    /**
     * DECLARATION
     * */
    var mContext: Context? = null
    var mDialog: TransparentProgressDialog? = null
    var mListener: AddDispatchTripsCallback? = null

    /**
     * PRESENTER
     * */
    var mPresenter: AddOrderDetailsPresenter? = null

    /**
     * VIEWS
     * */
    var ordersList_rv: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later calls use mContext with !!, so it must be set here before onViewCreated runs.
        mContext = activity
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity does not implement the callback.
        mListener = activity as AddDispatchTripsCallback
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_order_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)     // VIEW INITIALISATION
        initListener()      // LISTENER SETTING

        mPresenter = AddOrderDetailsPresenter(this, AddOrderDetailsInteractor())
        // The dialog must exist before getPendingOrdersList, because the presenter calls
        // showProgress synchronously and showProgress dereferences isShowing with !!.
        mDialog = TransparentProgressDialog(mContext)

        mPresenter?.getPendingOrdersList(mContext!!)
    }

    /**
     * INIT VIEWS
     * */
    override fun initView(view: View?) {
        ordersList_rv = view?.findViewById(R.id.order_list_rv)
    }

    /**
     * INIT LISTENERS
     * */
    override fun initListener() {

    }

    /**
     * Each call installs a new adapter. A null list throws, but the presenter calls this only for
     * a reply whose result is true.
     */
    override fun setPendingOrdersList(ordersList: ArrayList<OrderList>?) {
        ordersList_rv?.adapter =
            OrderListAdapter(
                mContext!!,
                ordersList!!,
                this
            )
    }

    /**
     * Forwards the adapter's selection straight to the host activity; this fragment keeps no copy.
     */
    override fun setSelectedOrders(selectedOrderList: ArrayList<OrderList>) {
        mListener?.onAddOrderDetailsSuccess(selectedOrderList)
    }


    /**
     * Checking isShowing keeps the dialog from being shown twice or dismissed while hidden.
     */
    override fun showProgress() {
        if (!mDialog?.isShowing!!) mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) mDialog?.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

}
