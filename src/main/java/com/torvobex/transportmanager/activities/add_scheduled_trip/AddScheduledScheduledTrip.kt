/*
 * Runs a two-step form for adding a scheduled trip, showing a trip-details fragment and then a
 * pick-up-points fragment in the same container. The Next button asks the current step's fragment
 * to submit, and the fragment reports back through the AddScheduledTripsCallback methods. A
 * successful trip-details result is passed to the pick-up step, which is then added on top, and
 * the button labels change. The isAddPickUpPoints flag and the back stack depth together track
 * which step is showing, and the back handling keeps them in step.
 */
package com.torvobex.transportmanager.activities.add_scheduled_trip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.fragments.add_pickup_points.AddPickUpPoints
import com.torvobex.transportmanager.fragments.add_trip_details.AddTripDetails
import com.torvobex.transportmanager.interfaces.AddScheduledTripsCallback
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddScheduledScheduledTrip : BaseActivity(), OnClickListener, AddScheduledTripsCallback {
    var next_tv: TextView? = null
    var cancel_tv: TextView? = null
    var navBack_iv: ImageView? = null
    var cancel_rl: RelativeLayout? = null
    var next_rl: RelativeLayout? = null
    var mContext: Context? = null
    var addTripDetails: AddTripDetails? = null
    var addPickUpPoints: AddPickUpPoints? = null
    /**
     * True only while the pick-up step is on top; onClick reads it to choose between the two
     * fragments and between going back and closing.
     */
    var isAddPickUpPoints = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_scheduled_trip)
        initView()
        initListener()
        // Both step fragments are created once and reused, so going back and forward keeps the
        // same instances. After a recreation the restored ones are taken over instead of adding
        // new ones on top.
        addTripDetails = supportFragmentManager.fragments.filterIsInstance<AddTripDetails>().firstOrNull() ?: AddTripDetails()
        addPickUpPoints = supportFragmentManager.fragments.filterIsInstance<AddPickUpPoints>().firstOrNull() ?: AddPickUpPoints()
        // A fresh start adds only the first step; a recreated activity already has its fragments
        // restored, so only the labels and flag are rebuilt from the stack depth (1 entry = trip
        // details, 2 = pick-up points).
        if (savedInstanceState == null) {
            replaceFragment(addTripDetails)
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
            isAddPickUpPoints = true
        }
    }

    override fun initView() {
        mContext = this
        next_tv = findViewById(R.id.next_tv)
        cancel_tv = findViewById(R.id.cancel_tv)
        navBack_iv = findViewById(R.id.img_back)
        cancel_rl = findViewById(R.id.cancel_rl)
        next_rl = findViewById(R.id.next_rl)
    }

    override fun initListener() {
        if (navBack_iv != null) navBack_iv!!.setOnClickListener(this)
        if (cancel_rl != null) cancel_rl!!.setOnClickListener(this)
        if (next_rl != null) next_rl!!.setOnClickListener(this)
    }

    fun replaceFragment(mFragment: Fragment?) {
        try {
            // Skipping a fragment that is already visible stops it from being added twice; each
            // add pushes one back stack entry, so the stack depth matches the number of steps
            // shown.
            if (mFragment != null && !mFragment.isVisible) {
                val fragmentManager = supportFragmentManager
                fragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.add_trip_fl, mFragment).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        val viewID = v?.id

        // On the first step, back and cancel close the screen; on the second they go through
        // onBackPressed, which returns to the first step.
        if (viewID == R.id.img_back || viewID == R.id.cancel_rl) {
            if (isAddPickUpPoints)
                onBackPressed()
            else
            finish()
        } else if (viewID == R.id.next_rl) {
            // Submission is left to the fragment, and its result arrives later in
            // onAddTripDetailsSuccess or onAddPickUpPointsSuccess.
            if (isAddPickUpPoints)
                addPickUpPoints?.addPickUpPoints()
            else
                addTripDetails?.addTripDetails()
        }
    }

    override fun onAddTripDetailsSuccess(addTripDetailsResponse: AddTripDetailsResponse) {
        Utils.showObject(addTripDetailsResponse)
        val bundle = Bundle()
        // The trip details reach the pick-up fragment as its arguments, set before it is added.
        bundle.putSerializable(Constants.TRIP_DETAILS, addTripDetailsResponse)
        addPickUpPoints?.arguments = bundle
        replaceFragment(addPickUpPoints)
        next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
        cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
        isAddPickUpPoints = true
    }

    /**
     * Saving the pick-up points is the final step, so the whole screen closes.
     */
    override fun onAddPickUpPointsSuccess() {
        finish()
    }

    override fun onBackPressed() {
        // With one entry left, only trip details is showing, and popping it would leave the
        // container empty, so the screen closes instead. With two entries, the pop returns to trip
        // details and the labels and flag are reset.
        if (supportFragmentManager.backStackEntryCount <= 1) finish() else {
            supportFragmentManager.popBackStack()
            next_tv?.text = mContext?.resources!!.getString(R.string.next_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.cancel_txt)
            isAddPickUpPoints = false
        }
    }
}
