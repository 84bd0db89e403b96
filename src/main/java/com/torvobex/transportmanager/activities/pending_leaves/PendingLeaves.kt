/*
 * Screen that lists pending leaves for a date range chosen through two date fields. Tapping either
 * field opens a date picker. When the end field's text changes and both fields hold text, both
 * dates are converted with UtilsLatest.getDateYYYYMMDD and passed to the presenter. The presenter
 * calls back through the view methods to toggle the progress dialog, show errors or supply the
 * list, which replaces the RecyclerView's adapter. Selecting an item opens the details screen with
 * that entry passed as a Serializable extra.
 */
package com.torvobex.transportmanager.activities.pending_leaves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.pending_leaves_details.PendingLeavesDetails
import com.torvobex.transportmanager.adapters.PendingLeavesAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.io.Serializable

class PendingLeaves : BaseActivity(), PendingLeavesView , View.OnClickListener,
    PendingLeavesAdapter.PendingLeavesAdapterCommunicator {

    private var mDialog: TransparentProgressDialog? = null
    private var mContext: Context? = null
    private var mPresenter: PendingLeavesPresenter? = null
    private var back_iv:ImageView? = null
    private var rv_pendingLeaveList:RecyclerView? = null
    private var startDateTv : EditText?= null
    private var endDateTv : EditText?= null

    var pendingLeaveAdapter: PendingLeavesAdapter? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_leaves)
        // mContext, mPresenter and mDialog are assigned here, before any listener can fire,
        // because the click and text callbacks dereference them with !!.
        mContext = this
        mPresenter = PendingLeavesPresenter(this, PendingLeavesInteractor())
        mDialog = TransparentProgressDialog(this)
        initView()
        initListener()
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        startDateTv = findViewById(R.id.start_date_tv)
        endDateTv = findViewById(R.id.end_date_tv)
        // The fields cannot take focus, so typing is blocked and taps reach onClick, which opens
        // the date picker.
        startDateTv?.isFocusable = false
        endDateTv?.isFocusable = false
        rv_pendingLeaveList = findViewById(R.id.rv_pendingLeaveList)
        val manager = LinearLayoutManager(mContext)
        rv_pendingLeaveList!!.layoutManager = manager
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        startDateTv?.setOnClickListener(this)
        endDateTv?.setOnClickListener(this)
        // Only the end field is watched. Choosing a start date alone sends no request, while each
        // change to the end date sends one once both fields are set.
        endDateTv!!.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val dateFrom = startDateTv!!.text.toString();
                val dateTo = endDateTv!!.text.toString();
               // An empty start field skips the request. If the end date is picked first, it must
               // be picked again after the start date before a request goes out.
               if(dateFrom.isNotEmpty() && dateTo.isNotEmpty()){
                   val strDateFrom : String = UtilsLatest.getDateYYYYMMDD(dateFrom)
                   val strDateTo : String = UtilsLatest.getDateYYYYMMDD(dateTo)
                   mPresenter!!.callPendingLeavesListApi(strDateFrom, strDateTo, mContext!!)

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
            R.id.start_date_tv -> {
               UtilsLatest.openDatePickerDialog(mContext!!,startDateTv!!)
            }
            R.id.end_date_tv->{
                UtilsLatest.openDatePickerDialog(mContext!!,endDateTv!!)
            }
        }
    }


    /**
     * Called by the adapter when a row is chosen; the whole entry travels to the details screen
     * under Constants.LEAVE_DETAILS.
     */
    override fun onStudentSelection(studentDetails: TodaysLeaveList) {
        val intent = Intent(this, PendingLeavesDetails::class.java)
        intent.putExtra(Constants.LEAVE_DETAILS, studentDetails as Serializable)
        startActivity(intent)
    }

    override fun showProgress() {
        // The isShowing checks mean repeated show or hide calls have no extra effect.
        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }


    override fun setPendingLeave(todaysLeave: ArrayList<TodaysLeaveList>) {
        setPendingLeaveAdapter(todaysLeave)
    }

    /**
     * Each result builds a new adapter and replaces the old one, so a later range's list fully
     * replaces the earlier list.
     */
    private fun setPendingLeaveAdapter(onLeaveListToday: ArrayList<TodaysLeaveList>) {
        pendingLeaveAdapter = PendingLeavesAdapter(mContext!!, onLeaveListToday, this)
        rv_pendingLeaveList!!.adapter = pendingLeaveAdapter
    }
}
