/*
 * Shows the list of shifts and lets the user change one shift's start and end time. On creation it
 * builds a ShiftPresenter with itself as the view and a fresh ShiftInteractor, then asks for the
 * list, and the presenter later calls back onShiftList, which installs a new adapter. Tapping a
 * row stores its position and opens UpdateShiftDialog. The dialog's updateShiftTime goes back
 * through the presenter, and onUpdateShiftTimeSuccess then patches that row in place.
 */
package com.torvobex.transportmanager.activities.shifts

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.ShiftListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.UpdateShiftDialog
import com.torvobex.transportmanager.models.ShiftList
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class Shift : BaseActivity(), View.OnClickListener, ShiftView, ShiftListAdapter.OnshiftAdapterListener, UpdateShiftDialog.UpdateShiftDialogListener {

    var mImgBack: ImageView? = null
    var mPresenter: ShiftPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var mRvShiftList: RecyclerView?=null

    var mShiftAdapter: ShiftListAdapter? = null

    /**
     * Row picked in the adapter, kept between onSelectedShift and onUpdateShiftTimeSuccess so the
     * success callback knows which row to patch; starts at -1.
     */
    var position: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shift)

        mPresenter = ShiftPresenter(this, ShiftInteractor())
        mDialog = TransparentProgressDialog(this)

        initView()
        initListener()

        // Called last so the views and the progress dialog already exist before the presenter
        // shows progress or delivers the list.
        mPresenter!!.callShiftListApi(this)
    }

    override fun initView() {
        (findViewById<View>(R.id.tv_title) as TextView).setText(R.string.shifts)
        mImgBack = findViewById(R.id.img_back)
        mRvShiftList = findViewById(R.id.rv_shiftList)
        mRvShiftList!!.layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {

        when (view.id) {

            R.id.img_back -> finish()
        }
    }


    override fun showProgress() {
        // Checked so a second request while one is running does not show the dialog again.
        if (!mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(this, message)
    }

    override fun onShiftList(shiftLists: ArrayList<ShiftList>) {
        setDriverAdapter(shiftLists)
    }

    override fun onSelectedShift(position:Int,shiftList: ShiftList) {

        this.position=position
        UpdateShiftDialog(this, shiftList, this).show()

    }

    /**
     * A new adapter is built for every loaded list, and mShiftAdapter is pointed at it so later
     * row updates reach the adapter that is on screen.
     */
    private fun setDriverAdapter(shiftLists: ArrayList<ShiftList>) {

        mShiftAdapter = ShiftListAdapter(this, shiftLists, this)
        mRvShiftList!!.adapter = mShiftAdapter
    }

    override fun updateShiftTime(shiftId: String, startTime: String, endTime: String) {

        if (mPresenter != null) {
            mPresenter!!.updateShiftTimeApi(this, shiftId, startTime, endTime)
        }
    }

    override fun onUpdateShiftTimeSuccess(startTime: String, endTime: String, message: String) {

        // -1 means no row was selected, so the whole list is reloaded instead
        if (position == null || position != -1) {
            if (mShiftAdapter != null) {
                // For example, after tapping row 3 the new start and end times are written into
                // row 3 only, without asking the server for the whole list again.
                mShiftAdapter!!.updateShiftList(position!!, startTime, endTime)
            }
        } else {
            mPresenter!!.callShiftListApi(this)
        }

        Utils.setSuccessMessage(this, message)
    }
}
