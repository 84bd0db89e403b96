/*
 * Hosts a two-step trip edit in one container: EditTripDetails first, then EditPickUpPoints, each
 * pushed onto the back stack. The trip arrives as a serializable intent extra and is passed to the
 * first fragment as its arguments. When that fragment reports success through EditTripsCallback,
 * the update response becomes the second fragment's arguments. isEditPickUpPoints records which
 * step is showing and decides what the next and cancel buttons do. The back-stack count rebuilds
 * that flag after recreation.
 */
package com.torvobex.transportmanager.activities.edit_trip

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.fragments.edit_pickup_points.EditPickUpPoints
import com.torvobex.transportmanager.fragments.edit_trip_details.EditTripDetails
import com.torvobex.transportmanager.interfaces.EditTripsCallback
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditTrip : BaseActivity(), View.OnClickListener, EditTripsCallback {

    var editTripDetails : EditTripDetails? = null
    var editPickUpPoints : EditPickUpPoints? = null
    var tripDetails : ViewTripResponse? = null
    var navBack_iv : ImageView? = null
    var next_tv : TextView? = null
    var cancel_tv : TextView? = null
    var next_rl : RelativeLayout? = null
    var cancel_rl : RelativeLayout? = null
    var mContext : Context? = null
    /**
     * True while the pick-up points step is showing. It switches next to updatePickUpPoints and
     * makes cancel step back instead of closing.
     */
    var isEditPickUpPoints : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_trip)
        initView()
        initListener()
        tripDetails = getViewTripDetails()

       Utils.showObject(tripDetails?.bus_stops)
        // The lookups use the class-name tags that replaceFragment assigns, so after recreation
        // these fields point at the fragments the FragmentManager restored. New instances are
        // created only when no fragment is found.
        editTripDetails = supportFragmentManager.findFragmentByTag(EditTripDetails::class.java.name) as? EditTripDetails ?: EditTripDetails()
        editPickUpPoints = supportFragmentManager.findFragmentByTag(EditPickUpPoints::class.java.name) as? EditPickUpPoints ?: EditPickUpPoints()
        // The first step is pushed only on a fresh start, because restored fragments are already
        // in the container.
        if (savedInstanceState == null) {
            setTripDetails()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
            isEditPickUpPoints = true
        }
    }

    override fun initView() {
        mContext = this@EditTrip
        next_tv = findViewById(R.id.next_tv)
        cancel_tv = findViewById(R.id.cancel_tv)
        navBack_iv = findViewById(R.id.img_back)
        cancel_rl = findViewById(R.id.cancel_rl)
        next_rl = findViewById(R.id.next_rl)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        cancel_rl?.setOnClickListener(this)
        next_rl?.setOnClickListener(this)
    }
    fun setTripDetails() { // Passing trip details object to child fragment
        val bundle = Bundle()
        // The same key carries the trip in the intent and in the fragment arguments.
        bundle.putSerializable(Constants.TRIP_DETAILS, tripDetails)
        editTripDetails?.arguments = bundle
        replaceFragment(editTripDetails)
    }

    fun replaceFragment(fragment: Fragment?) {
        try {
            // A fragment that is already visible is not pushed again, which avoids a duplicate
            // back-stack entry.
            if (null != fragment && !fragment.isVisible) {
                val fragmentManager: FragmentManager = supportFragmentManager
                // The fragment's class name is used as the tag, which is what onCreate searches
                // for when rebuilding after recreation.
                fragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.add_trip_fl, fragment, fragment.javaClass.name)
                    .commit()
            }
        } catch (e: Exception) {
            // Any exception from building or committing the transaction is only printed, and the
            // current step stays on screen.
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
            when(view?.id){
                R.id.img_back,
                R.id.cancel_rl -> {
                        if (isEditPickUpPoints) onBackPressed()
                        else finish()
                    }
                R.id.next_rl -> {
                   Log.e("checking","next btn called")
                        // Next only asks the visible fragment to save. Moving to step two or
                        // finishing happens later through the EditTripsCallback methods.
                        if (isEditPickUpPoints) editPickUpPoints?.updatePickUpPoints()
                        else editTripDetails?.updateTripDetails()
                    }
            }
    }

    /**
     * The details fragment's update response, not the original trip, is what the pick-up fragment
     * receives under TRIP_DETAILS.
     */
    override fun onUpdateTripDetailsSuccess(updateTripDetailsResponse: UpdateTripDetailsResponse) {
        val bundle = Bundle()
        bundle.putSerializable(Constants.TRIP_DETAILS,updateTripDetailsResponse)
        editPickUpPoints?.arguments = bundle
        replaceFragment(editPickUpPoints)
        next_tv?.text = mContext?.resources!!.getString(R.string.finish_txt)
        cancel_tv?.text = mContext?.resources!!.getString(R.string.back_txt)
        isEditPickUpPoints = true
    }

    override fun onEditPickUpPointsSuccess() {
        finish()
    }
    fun getViewTripDetails(): ViewTripResponse? {
        // The cast is to a non-null type, so a missing extra throws here instead of returning
        // null.
        return intent.getSerializableExtra(Constants.TRIP_DETAILS) as ViewTripResponse
    }
    override fun onBackPressed() {
        // With one entry only the details step is stacked, and popping it would leave the
        // container empty, so the activity closes instead. With two entries the pop returns to
        // details and resets the labels and the flag.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
            next_tv?.text = mContext?.resources!!.getString(R.string.next_txt)
            cancel_tv?.text = mContext?.resources!!.getString(R.string.cancel_txt)
            isEditPickUpPoints = false
        }
    }
}
