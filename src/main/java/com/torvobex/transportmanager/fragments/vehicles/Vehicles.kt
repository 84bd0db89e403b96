/*
 * Shows five vehicle counts and opens a list screen for a category when its card is tapped.
 * onViewCreated creates a VehiclesPresenter with a new VehiclesInteractor, binds the views and
 * click listeners, and then asks the presenter to load the home data. The presenter answers
 * through the VehiclesView methods. These show or hide the progress dialog, report errors, or pass
 * the response that setData writes into the count labels. mContext is captured in onCreate and
 * used by every later step.
 */
package com.torvobex.transportmanager.fragments.vehicles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.idle_vehicles_list.IdleVehiclesList
import com.torvobex.transportmanager.activities.never_tracked_vehicles_list.NeverTrackedVehiclesList
import com.torvobex.transportmanager.activities.parked_vehicles_list.ParkedVehiclesList
import com.torvobex.transportmanager.activities.running_vehicles_list.RunningVehiclesList
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.HomeDataResponse
import com.torvobex.transportmanager.utils.CustomCommunicator
import com.torvobex.transportmanager.utils.Utils

class Vehicles : BaseFragment(), View.OnClickListener, VehiclesView {

    private lateinit var mPresenter: VehiclesPresenter
    /**
     * Set from the host activity in onCreate. onViewCreated and setError apply !! to it, so it
     * must be non-null by then.
     */
    private var mContext: Context? = null
    /**
     * Created in onViewCreated. The ?. calls in showProgress and hideProgress do nothing if it
     * does not exist yet.
     */
    private var mDialog: TransparentProgressDialog? = null
    private lateinit var mTvParked: TextView
    private lateinit var mTvRunning: TextView
    private lateinit var mTvIdle: TextView
    private lateinit var mTvUntracked: TextView
    private lateinit var mTvNeverTracked: TextView
    private lateinit var mCvParked: CardView
    private lateinit var mCvRunning: CardView
    private lateinit var mCvIdle: CardView
    private lateinit var mCvUntracked: CardView
    private lateinit var mCvNeverTracked: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = VehiclesPresenter(this, VehiclesInteractor())
        mDialog = TransparentProgressDialog(mContext)
        // initView must run before initListener, because the listener setup reads the lateinit
        // card fields and would throw UninitializedPropertyAccessException otherwise.
        initView(view)
        initListener()
        // Loading starts only after the views are bound, since a successful response leads to
        // setData writing into the lateinit labels.
        mPresenter.callHomeDataApi(mContext!!)
    }

    override fun initView(view: View) {
        mTvParked =  view.findViewById(R.id.tv_parkedCnt)
        mTvRunning = view.findViewById(R.id.tv_runningCnt)
        mTvIdle = view.findViewById(R.id.tv_idleCnt)
        mTvUntracked = view.findViewById(R.id.tv_untrackedCnt)
        mTvNeverTracked = view.findViewById(R.id.tv_neverTrackedCnt)
        mCvParked = view.findViewById(R.id.cv_parked)
        mCvRunning = view.findViewById(R.id.cv_running)
        mCvIdle = view.findViewById(R.id.cv_idle)
        mCvUntracked = view.findViewById(R.id.cv_untracked)
        mCvNeverTracked = view.findViewById(R.id.cv_nevertracked)
    }

    override fun initListener() {
        mCvParked.setOnClickListener(this)
        mCvRunning.setOnClickListener(this)
        mCvIdle.setOnClickListener(this)
        mCvUntracked.setOnClickListener(this)
        mCvNeverTracked.setOnClickListener(this)

    }

    /**
     * Each card id maps to one list activity. A click from any other view matches no branch and
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cv_idle -> {
                val descIntent = Intent(mContext, IdleVehiclesList::class.java)
                startActivity(descIntent)
            }
            R.id.cv_nevertracked -> {
                val descIntent = Intent(mContext, NeverTrackedVehiclesList::class.java)
                startActivity(descIntent)
            }
            R.id.cv_parked -> {
                val descIntent = Intent(mContext, ParkedVehiclesList::class.java)
                startActivity(descIntent)
            }
            R.id.cv_running -> {
                val descIntent = Intent(mContext, RunningVehiclesList::class.java)
                startActivity(descIntent)
            }
            R.id.cv_untracked -> {
                val descIntent = Intent(mContext, UntrackedVehiclesList::class.java)
                startActivity(descIntent)
            }
        }
    }

    override fun showProgress() {
        mDialog?.show()
    }

    override fun hideProgress() {
        mDialog?.dismiss()
    }

    /**
     * Shows the message through Utils. The message may be null, as the interface declares.
     */
    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * This fills the count labels on this screen rather than opening another one. The !! throws if
     * null is passed.
     */
    override fun navigateToNextScreen(mResponse: HomeDataResponse?) {
        setData(mResponse!!)
    }

    /**
     * The presenter calls this only after storing a changed bus assistant setting. It forwards the
     * change to the shared CustomCommunicator instance.
     */
    override fun onUpdateBusAssistanceStatus() {
        CustomCommunicator.getInstance().setBusAssistantsStatusUpdated()
    }

    /**
     * Copies the five counts into the labels without formatting. available_vehicle_count feeds the
     * parked label.
     */
    private fun setData(mResponse: HomeDataResponse) {
          mTvParked.text = mResponse.available_vehicle_count
          mTvRunning.text = mResponse.running_vehicle_count
          mTvIdle.text = mResponse.idle_vehicle_count
          mTvUntracked.text = mResponse.untracked_vehicle_count
          mTvNeverTracked.text = mResponse.never_tracked_vehicle_count
    }

}
