/*
 * Shows the upcoming scheduled trips and reloads them through ScheduledTripsPresenter each time
 * the fragment resumes. The presenter reports back through ScheduledTripsView: it shows the
 * progress dialog before the request, hides it on either outcome, then supplies either a new list
 * or an error message. Taps open the drawer, the add-trip screen or a trip's detail screen, or
 * message or call a phone number. The context is captured in onCreate and the presenter and dialog
 * are created in onViewCreated, and all of these must exist before onResume uses them. A chosen
 * phone number is kept in a field so the call can still be placed once the permission result
 * arrives.
 */
package com.torvobex.transportmanager.fragments.scheduled_trips

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.add_scheduled_trip.AddScheduledScheduledTrip
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.adapters.ScheduledTripListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.TripListItemClickListener
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class ScheduledTrips : BaseFragment(), View.OnClickListener, ScheduledTripsView,
    TripListItemClickListener {
    private var mContext: Context? = null
    private var navMenu_iv: ImageView? = null
    private var addTrip_iv: ImageView? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mData: ArrayList<TripsList>? = null
    private var mPresenter: ScheduledTripsPresenter? = null
    private var phoneNumber: String? = null
    private var mRvVehicleList: RecyclerView? = null
    private var mVehicleAdapterScheduled: ScheduledTripListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scheduled_trips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        // onResume always runs after onViewCreated, so the presenter is set before the `!!` in
        // onResume is reached.
        mPresenter = ScheduledTripsPresenter(this, ScheduledTripsInteractor())
        mDialog = TransparentProgressDialog(mContext)
    }

    override fun initView(view: View) {
        navMenu_iv = view.findViewById(R.id.img_menu)
        mRvVehicleList = view.findViewById(R.id.rv_tripList)
        addTrip_iv = view.findViewById(R.id.add_trip_iv)
    }

    override fun initListener() {
        navMenu_iv?.setOnClickListener(this)
        addTrip_iv?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the add or view trip screens fetches the list
        // again.
        mPresenter!!.callScheduleTripApi(mContext!!)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The fragment must be hosted by Dashboard for this cast to succeed.
            R.id.img_menu -> (activity as Dashboard).openDrawer()
            R.id.add_trip_iv -> startActivity(Intent(mContext, AddScheduledScheduledTrip::class.java))
        }
    }


    override fun showProgress() {
        // The dialog is shown only when it is not already visible, so repeated calls do not stack.
        if (!mDialog?.isShowing!!) mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setTripsList(tripsList: ArrayList<TripsList>) {
        mData = tripsList
        setTripListAdapter(tripsList)
    }

    /**
     * Each call builds a new adapter rather than updating the old one, so the screen always
     * matches the latest response.
     */
    private fun setTripListAdapter(tripsList: ArrayList<TripsList>) {
        // An empty list also replaces the previous adapter, so trips no longer returned are
        // cleared from the screen.
        mVehicleAdapterScheduled =
            ScheduledTripListAdapter(mContext!!, tripsList, this)
        mRvVehicleList!!.adapter = mVehicleAdapterScheduled
    }

    override fun onSelectedTrip(tripId: String?) {
        val intent = Intent(mContext, ViewScheduledTrip::class.java)
        // ViewScheduledTrip receives the selected trip under Constants.TRIP_ID, and the value may
        // be null.
        intent.putExtra(Constants.TRIP_ID, tripId)
        startActivity(intent)
    }

    override fun onMessage(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        UtilsLatest.messagePhoneNumber(mContext!!, phoneNumber)
    }

    override fun onCall(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        // If the check returns false, nothing is dialled here. The call can then happen only in
        // onRequestPermissionsResult, which uses the number saved above.
        if (Permissions.checkPhoneCallPermission(mContext!! , this))
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL)
            // An empty grantResults array happens when the request is interrupted, so it is
            // treated as not granted. Only the first result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
            }
    }



}
