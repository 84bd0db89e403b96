/*
 * Shows the trip home screen: a list of upcoming trips from the server, scheduled and instant trip
 * counts, cards that open the trip screens, and row actions that text or call a phone number. The
 * fragment is the view of a presenter-interactor pair created in onViewCreated. The presenter
 * checks connectivity, shows progress and asks the interactor to send requests, then pushes
 * results back through the NewScheduledTripsView methods. mContext is set in onCreate and must
 * exist before initView and the API calls, and mDialog must exist before the first showProgress.
 */
package com.torvobex.transportmanager.fragments.new_scheduled_trips

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.dispatch_trip.DispatchTrips
import com.torvobex.transportmanager.activities.instant_trip.InstantTrips
import com.torvobex.transportmanager.activities.scheduled_trip.ScheduledTrips
import com.torvobex.transportmanager.adapters.NewScheduledTripsListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class NewScheduledTrips : BaseFragment(), View.OnClickListener, NewScheduledTripsView,NewScheduledTripsListAdapter.NewScheduledTripListAdapterCommunicator {

    var scheduledTrips_cv: CardView? = null
    var instantTrip_cv: CardView? = null
    var scheduledTripsCount_tv: TextView? = null
    var instant_trip_count_tv: TextView? = null
    private var navMenu_iv: ImageView? = null
    private var mRvVehicleList:RecyclerView?=null
    private var tripError_tv:TextView?=null
    var mContext: Context? = null

    private var mPresenter:NewScheduledTripsPresentor?=null
    private var mDialog: TransparentProgressDialog?= null
    private var phoneNumber:String?=null
    private var mVehicleAdapterScheduled: NewScheduledTripsListAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the activity so that initView, the presenter calls and the phone helpers can use
        // it; each of them dereferences it with !!.
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_scheduled_trips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
         // One interactor serves both requests, so both responses come back through this
         // presenter, which tells them apart by request tag.
         mPresenter= NewScheduledTripsPresentor(this, NewScheduledTripsInteractor())
        // Created before the API calls because showProgress and hideProgress dereference mDialog
        // with !!.
        mDialog= TransparentProgressDialog(mContext)
        mPresenter!!.callScheduleTripApi(mContext!!)
        mPresenter?.callTripsCountApi(mContext!!)
    }

    override fun initView(view: View) {
        scheduledTrips_cv = view.findViewById(R.id.scheduled_trip_cv)
        instantTrip_cv = view.findViewById(R.id.instant_trip_cv)
        scheduledTripsCount_tv = view.findViewById(R.id.scheduled_trip_count_tv)
        instant_trip_count_tv = view.findViewById(R.id.instant_trip_count_tv)
        navMenu_iv = view.findViewById(R.id.img_menu)
        mRvVehicleList = view.findViewById(R.id.rv_tripList)
        tripError_tv = view.findViewById(R.id.trip_error_tv)
        // The dispatch card is shown only when CommonInfo allows dispatch trips, and its click
        // listener is attached here rather than in initListener; onClick routes it by the
        // dispatch_trip_cv id.
        view.findViewById<View>(R.id.dispatch_trip_cv).apply { visibility = if (CommonInfo.isShowDispatchTrips(mContext!!)) View.VISIBLE else View.GONE; setOnClickListener(this@NewScheduledTrips) }
    }

    override fun initListener() {
        navMenu_iv?.setOnClickListener(this)
        scheduledTrips_cv?.setOnClickListener(this)
        instantTrip_cv?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Casts the host activity to Dashboard, so a host of any other type makes this cast
            // throw.
            R.id.img_menu -> {
                (activity as Dashboard?)!!.openDrawer()
            }
            R.id.scheduled_trip_cv -> {
                val intent = Intent(mContext, ScheduledTrips::class.java)
                startActivity(intent)
            }
            R.id.instant_trip_cv -> {
                val intent = Intent(mContext, InstantTrips::class.java)
                startActivity(intent)
            }
            R.id.dispatch_trip_cv -> startActivity(Intent(mContext, DispatchTrips::class.java))
        }
    }

    override fun showProgress() {
        // Both requests call showProgress, so the isShowing check stops a second call from showing
        // the dialog again.
        if (!mDialog!!.isShowing){
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing){
            mDialog?.dismiss()
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its layout space while the error
     * text shows; the message also goes to Utils.setErrorMessage.
     */
    override fun setError(message: String?) {
        tripError_tv?.visibility=View.VISIBLE
        mRvVehicleList?.visibility=View.INVISIBLE
        Utils.setErrorMessage(mContext, message)
    }

    override fun setTripsList(tripsList: ArrayList<TripsList>) {
        mRvVehicleList?.visibility = View.VISIBLE
        tripError_tv?.visibility = View.GONE
        setTripListAdapter(tripsList)
    }

    /**
     * The third count is accepted to match the view contract but is not displayed.
     */
    override fun setTripsCount(scheduledTripsCount: String?, instantTripsCount: String?, upcomingTripsCount: String?) {
        scheduledTripsCount_tv?.text = scheduledTripsCount
        instant_trip_count_tv?.text = instantTripsCount
    }

    private fun setTripListAdapter(tripsList: ArrayList<TripsList>) {
        // An empty list sets no adapter, so the RecyclerView keeps whatever adapter it had, none
        // on first load, even though setTripsList has already made it visible.
        if (tripsList.isNotEmpty()) {
            mVehicleAdapterScheduled = NewScheduledTripsListAdapter(mContext!!, tripsList, this)
            mRvVehicleList!!.adapter = mVehicleAdapterScheduled
        }
    }

    /**
     * Stores the number in the same field onCall uses; no permission check is made before
     * messaging.
     */
    override fun onMessage(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        UtilsLatest.messagePhoneNumber(mContext!!, phoneNumber)
    }

    override fun onCall(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        // When the check returns false nothing is dialled here; the stored phoneNumber lets
        // onRequestPermissionsResult place the call once permission is granted.
        if (Permissions.checkPhoneCallPermission(mContext!!,this)) {
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1005: phone call permission request
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // Only the first grant result is checked, and the number is whichever onCall or
            // onMessage stored most recently.
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
        }
    }
}
