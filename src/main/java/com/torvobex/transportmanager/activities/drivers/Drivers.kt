/*
 * Runs the drivers screen. Each time the activity resumes, it asks DriversPresenter for the driver
 * list and puts the result in a swipeable RecyclerView through a DriverListAdapter. Taps open the
 * add screen, or the edit screen for the chosen driver. A swipe takes the row out of the adapter
 * at once and asks the presenter to delete that driver. The presenter then calls back
 * onDeleteDriverSuccess or onDeleteDriverError, and the error callback puts the saved row back
 * where it was. initView has to run before initListener, because initListener sets its listeners
 * through non-null assertions on the views initView looks up.
 */
package com.torvobex.transportmanager.activities.drivers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_driver.AddDriver
import com.torvobex.transportmanager.activities.edit_profile_driver.EditProfileDriver
import com.torvobex.transportmanager.adapters.DriverListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class Drivers : BaseActivity(), View.OnClickListener, DriversView, DriverListAdapter.DriverListAdapterCommunicator, SwipeLeftRightCallback.OnSwipeListener {


    var data: String? = null
    private var mDialog: TransparentProgressDialog? = null

    private var mPresenter: DriversPresenter? = null

    private var addDriver_iv: ImageView? = null
    private var mImgBack: ImageView? = null
    private var mDriverAdapter: DriverListAdapter? = null
    private var mRvDriverList: SwipeableRecyclerView? = null
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drivers)

        mContext = this
        // The presenter keeps this activity as its view, so every reply the interactor passes on
        // arrives in the DriversView methods below.
        mPresenter = DriversPresenter(this, DriversInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView()
        initListener()
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addDriver_iv = findViewById(R.id.add_driver_iv)
        mRvDriverList = findViewById(R.id.rv_driverList)
        // Registering this activity as the swipe listener is what routes swiped row positions into
        // onSwipe.
        mRvDriverList?.setListener(this)
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        addDriver_iv!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_driver_iv -> startActivity(Intent(mContext, AddDriver::class.java))
            R.id.img_back -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onCreate means the list is fetched again after returning
        // from AddDriver or EditProfileDriver.
        mPresenter!!.callDriverListApi(mContext!!)

    }

    override fun showProgress() {
        if (!mDialog!!.isShowing)
            mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog!!.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onDriversList(list: ArrayList<DriverList>) {
        setDriverAdapter(list)
    }

    override fun onDeleteDriverSuccess(message: String?) {
        Utils.setSuccessMessage(mContext!!, message)
    }

    override fun onDeleteDriverError(position: Int, driverList: DriverList, message: String?) {
        // This reinserts the exact object that onSwipe removed, at the index it had before, so the
        // list looks as it did before the swipe.
        mDriverAdapter?.addDriver(position, driverList)
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * An empty list does nothing, so rows from an earlier load stay visible. A non-empty list
     * replaces the adapter with a new one each time.
     */
    private fun setDriverAdapter(list: ArrayList<DriverList>) {
        if (list.size > 0) {
            mDriverAdapter = DriverListAdapter(mContext!!, list, this)
            mRvDriverList!!.setAdapter(mDriverAdapter)
        }
    }

    override fun onDriverSelection(driverId: String) {
        // The edit screen gets only the driver id under Constants.DRIVER_ID, not the whole
        // DriverList object.
        startActivity(Intent(this, EditProfileDriver::class.java).putExtra(Constants.DRIVER_ID, driverId))
    }

    override fun onSwipe(position: Int) {
        // The row is removed right away and put back if the delete call fails
        val driver = mDriverAdapter?.getDriver(position)
        // The driver is read before removeDriver so the presenter can hand it back if the delete
        // fails. If no adapter is set yet, driver is null and the non-null assertion on the next
        // line throws.
        mDriverAdapter?.removeDriver(position)
        mPresenter?.callDeleteDriverApi(mContext!!, driver!!, position)
    }
}
