/*
 * Hosts a two-step trip creation flow in one container. The first step is AddOrderDetails, which
 * reports the selected orders through onAddOrderDetailsSuccess. The second is
 * AddDeliveryPersonDetails, which receives those orders as arguments and performs the final
 * dispatch. The same Next and Cancel buttons serve both steps; their labels switch to Finish and
 * Back on the second step and back again on return. The current step is judged by whether the
 * delivery fragment is visible, and the back stack decides whether Back leaves the activity.
 */
package com.torvobex.transportmanager.activities.add_dispatch_trip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.fragments.add_delivery_person_details.AddDeliveryPersonDetails
import com.torvobex.transportmanager.fragments.add_order_details.AddOrderDetails
import com.torvobex.transportmanager.interfaces.AddDispatchTripsCallback
import com.torvobex.transportmanager.models.OrderList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class AddDispatchTrip : BaseActivity(), View.OnClickListener, AddDispatchTripsCallback {

    // UI components
    var navBack_iv: ImageView? = null
    var cancel_tv: TextView? = null
    var next_tv: TextView? = null
    var cancel_rl: RelativeLayout? = null
    var next_rl: RelativeLayout? = null

    // Fragments components
    var addOrderDetails: AddOrderDetails? = null
    var addDeliveryPersonDetails: AddDeliveryPersonDetails? = null

    // Class members
    var mContext: Context? = null
    var selectedOrderList: ArrayList<OrderList>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dispatch_trip)
        initView()
        initListener()
        addOrderDetails = AddOrderDetails()
        addDeliveryPersonDetails = AddDeliveryPersonDetails()
        // After recreation the shown fragment is restored by the fragment manager. Reusing it
        // keeps click handling pointed at the live instance, and the labels are restored when it
        // is the second step.
        val restored = supportFragmentManager.findFragmentById(R.id.add_trip_fl)
        if (restored is AddOrderDetails) addOrderDetails = restored
        if (restored is AddDeliveryPersonDetails) {
            addDeliveryPersonDetails = restored
            next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
        }
        // Only a fresh start adds the first step, so recreation does not stack a second copy of
        // the fragment.
        if (savedInstanceState == null) replaceFragment(addOrderDetails)
    }

    override fun initView() {
        mContext = this
        navBack_iv = findViewById(R.id.img_back)
        cancel_tv = findViewById(R.id.cancel_tv)
        next_tv = findViewById(R.id.next_tv)
        cancel_rl = findViewById(R.id.cancel_rl)
        next_rl = findViewById(R.id.next_rl)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        cancel_rl?.setOnClickListener(this)
        next_rl?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back, R.id.cancel_rl -> {
                // On the second step, Back returns to order selection; on the first step it closes
                // the activity.
                if (addDeliveryPersonDetails!!.isVisible) onBackPressed()
                else finish()
            }
            R.id.next_rl -> {
                if (addDeliveryPersonDetails!!.isVisible) addDeliveryPersonDetails?.addDispatchTrip()
                else {
                    // The list is set only by the order fragment's callback, so Next just shows an
                    // error until at least one order has been reported.
                    if (selectedOrderList != null && selectedOrderList!!.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putSerializable(Constants.SELECTED_ORDER_LIST, selectedOrderList)
                        addDeliveryPersonDetails?.arguments = bundle
                        replaceFragment(addDeliveryPersonDetails)
                        next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
                        cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
                    } else Utils.setErrorMessage(mContext!!, "Please select an order to create trip")
                }
            }
        }
    }

    fun replaceFragment(fragment: Fragment?) {
        try {
            // A fragment that is already visible is not replaced again, so repeated taps do not
            // push duplicate entries. Every replace goes on the back stack, including the first
            // step.
            if (fragment != null && !fragment.isVisible) {
                supportFragmentManager.beginTransaction().addToBackStack(null)
                    .replace(R.id.add_trip_fl, fragment)
                    .commit()
            }
        } catch (e: Exception) {
            // A failing transaction is only logged, and the current fragment stays in place.
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Because the first step is also on the back stack, one entry means order selection is
        // showing. For example, a count of 1 finishes the activity, while a count of 2 pops back
        // to the first step and resets the labels.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        }
        else {
            supportFragmentManager.popBackStack()
            next_tv?.text = mContext?.resources!!.getString(R.string.next_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.cancel_txt)
        }
    }

    override fun onAddOrderDetailsSuccess(selectedOrderList: ArrayList<OrderList>) {
        this.selectedOrderList = selectedOrderList
    }

    override fun onAddDispatchTripSuccess() {
        finish()
    }
}
