/*
 * Screen that lists today's leave entries and opens a detail screen for the one that is tapped.
 * onCreate builds the presenter with a new interactor, sets up the views and the back button, and
 * then asks the presenter to load the list at once. The presenter answers through showProgress,
 * hideProgress, setError and setTodaysLeave. The adapter reports taps through onStudentSelection,
 * which passes the chosen entry on as a Serializable extra.
 */
package com.torvobex.transportmanager.activities.today_leaves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.today_leaves_details.TodayLeavesDetails
import com.torvobex.transportmanager.adapters.TodayLeavesAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import java.io.Serializable

class TodayLeaves : BaseActivity(), TodayLeavesView, View.OnClickListener,
    TodayLeavesAdapter.TodayLeavesAdapterCommunicator {

    private var mContext: Context? = null
    private var mPresenter: TodayLeavesPresenter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var back_iv: ImageView? = null
    private var rv_todaysLeaveList: RecyclerView? = null
    var todaysLeaveAdapter: TodayLeavesAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_leaves)
        mContext = this;
        // The presenter keeps this activity as its view, and it may call showProgress as soon as
        // the list is requested. So the dialog and the views must be created before that request
        // is made.
        mPresenter = TodayLeavesPresenter(this, TodayLeavesInteractor())
        mDialog = TransparentProgressDialog(mContext)

        initView()
        initListener()

        mPresenter!!.callTodayLeavesListApi(mContext!!)


    }

    override fun initView() {


        back_iv = findViewById(R.id.img_back) as ImageView

        rv_todaysLeaveList = findViewById(R.id.rv_todaysLeaveList) as RecyclerView

        //Set LayoutManager to RecyclerView
        val mLayoutManager = LinearLayoutManager(mContext)
        rv_todaysLeaveList!!.setLayoutManager(mLayoutManager)

    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.img_back -> finish()

        }


    }

    override fun onStudentSelection(studentDetails: TodaysLeaveList) {
        val intent: Intent = Intent(this, TodayLeavesDetails::class.java)
        // The entry is stored under Constants.LEAVE_DETAILS. This cast throws ClassCastException
        // unless TodaysLeaveList implements Serializable, and it makes the call use the
        // Serializable overload of putExtra.
        intent.putExtra(Constants.LEAVE_DETAILS, studentDetails as Serializable)
        startActivity(intent)
    }

    //call interface methods
    override fun showProgress() {
        // The dialog is shown only when it is not already showing, so repeated calls still leave a
        // single dialog on screen.
        if (mDialog?.isShowing()!!) {

        } else {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing()!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setTodaysLeave(todaysLeave: ArrayList<TodaysLeaveList>) {
        setTodaysLeaveAdapter(todaysLeave);

    }

    private fun setTodaysLeaveAdapter(list: ArrayList<TodaysLeaveList>) {
        // An empty list creates no adapter, so the RecyclerView keeps any adapter it already had,
        // or stays blank on the first load.
        if (list.isNotEmpty()) {
            todaysLeaveAdapter = TodayLeavesAdapter(mContext!!, list, this)
            rv_todaysLeaveList!!.adapter = todaysLeaveAdapter
        }
    }
}
