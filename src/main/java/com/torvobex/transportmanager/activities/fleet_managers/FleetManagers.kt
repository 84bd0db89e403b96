/*
 * Shows the list of fleet managers and handles adding, editing and deleting them. Each time the
 * screen resumes, it asks FleetManagersPresenter to reload the list, and the presenter calls back
 * through FleetManagersView with the progress state, errors or the loaded list. Tapping a row
 * opens the edit screen. A swipe removes the row from the adapter at once and then asks the
 * presenter to delete it. If the delete fails, the row is put back at the same position.
 */
package com.torvobex.transportmanager.activities.fleet_managers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_fleet_manager.AddFleetManager
import com.torvobex.transportmanager.activities.edit_fleet_manager.EditFleetManager
import com.torvobex.transportmanager.adapters.FleetManagerListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.FleetManagerList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import java.util.ArrayList

/**
 * Fleet Managers Activity
 */
class FleetManagers : BaseActivity(), View.OnClickListener, FleetManagersView,
    FleetManagerListAdapter.FleetManagerListAdapterCommunicator, SwipeLeftRightCallback.OnSwipeListener {

    private var fleetManagersList_srv: SwipeableRecyclerView? = null
    private var data: String? = null
    /**
     * Created in onCreate; showProgress and hideProgress dereference it with !!, so they must not
     * run before onCreate.
     */
    private var mDialog: TransparentProgressDialog? = null
    private var mPresenter: FleetManagersPresenter? = null
    private var mFleetManagerAdapter: FleetManagerListAdapter? = null
    private var mContext: Context? = null
    private var mImgBack: ImageView? = null
    private var addFleetManager_iv: ImageView? = null

//Activity Start--------------------------------------------------------------------------------------------------------------------

    /**
     * Override OnCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fleet_managers)
        // Assigned before the presenter and dialog are built, because every later mContext!! in
        // this class relies on it being set here.
        mContext = this
        mPresenter = FleetManagersPresenter(this, FleetManagersInteractor())
        mDialog = TransparentProgressDialog(mContext!!)
        initView()
        initListener()
    }

    /**
     * Override initView Method
     */
    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addFleetManager_iv = findViewById(R.id.add_fleet_manager_iv)
        fleetManagersList_srv = findViewById(R.id.rv_fleetManagerList)
        // Registers this activity so the recycler view reports swiped positions to onSwipe.
        fleetManagersList_srv?.listener = this

    }

    /**
     * Override initListener Method
     */
    override fun initListener() {
        mImgBack?.setOnClickListener(this)
        addFleetManager_iv?.setOnClickListener(this)
    }

    /**
     * Override onClick Method
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.add_fleet_manager_iv -> {
                startActivity(Intent(mContext, AddFleetManager::class.java))
            }
        }
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // This runs on first start, since onResume follows onCreate, and again after returning
        // from the add or edit screens, so the list shows their changes.
        mPresenter!!.callFleetManagerList(mContext!!)
    }

//Presenter-------------------------------------------------------------------------------------------------------------------

    /**
     * Override showProgress
     */
    override fun showProgress() {
        // The isShowing checks stop a second show, or a dismiss of a closed dialog, when the list
        // and delete calls overlap.
        if (!mDialog!!.isShowing) mDialog?.show()
    }

    /**
     * Override hideProgress
     */
    override fun hideProgress() {
        if (mDialog!!.isShowing) mDialog?.dismiss()
    }

    /**
     * Override setError
     */
    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Override onFleetManagerList
     */
    override fun onFleetManagerList(list: ArrayList<FleetManagerList>) {
        // Each load builds a new adapter, which replaces any rows the previous adapter had removed
        // or restored.
        mFleetManagerAdapter = FleetManagerListAdapter(mContext!!, list, this)
        fleetManagersList_srv?.adapter = mFleetManagerAdapter
    }

    /**
     * Override onFleetManagerSelection
     */
    override fun onFleetManagerSelection(fleetManagerId: String) {
        var intent = Intent(this, EditFleetManager::class.java)
        intent.putExtra(Constants.FLEET_MANAGER_ID, fleetManagerId)
        startActivity(intent)
    }

//Swipe Left Right-------------------------------------------------------------------------------------------------------------

    /**
     * Override onSwipe Method
     */
    override fun onSwipe(position: Int) {
        // The row is read before it is removed, so the presenter holds the object it needs to
        // restore the row if the delete fails.
        val fleetManager = mFleetManagerAdapter?.getFleetManager(position)
        mFleetManagerAdapter?.removeFleetManager(position)
        // fleetManager!! throws if there is no adapter yet or it returned no row for this
        // position.
        mPresenter?.callDeleteFleetManager(mContext!!, fleetManager!!, position)
    }

    /**
     * Override onDeleteFleetManagerSuccess
     */
    override fun onDeleteFleetManagerSuccess(message: String?) {
        Utils.setSuccessMessage(mContext!!, message)
    }

    /**
     * Override onDeleteFleetManagerError
     */
    override fun onDeleteFleetManagerError(
        position: Int,
        fleetManagerList: FleetManagerList,
        message: String?
    ) {
        // Re-inserts the row at the position it was swiped from, reversing the removal done in
        // onSwipe.
        mFleetManagerAdapter?.addFleetManager(position, fleetManagerList)
        Utils.setErrorMessage(mContext!!, message)
    }
}
