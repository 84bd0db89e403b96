/*
 * Shows one student's leave request, passed in as a serialized TodaysLeaveList extra, and lets the
 * user approve or reject it. onCreate must bind the views and listeners before setStudentDetails
 * fills them, and setStudentDetails stores leaveId for the later button clicks. Approve and reject
 * clicks go to the presenter, which runs the interactor's network call. The presenter then calls
 * back into this activity through PendingLeavesDetailsView to toggle the progress dialog, show an
 * error, or show a success message and close the screen.
 */
package com.torvobex.transportmanager.activities.pending_leaves_details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import de.hdodenhof.circleimageview.CircleImageView

class PendingLeavesDetails : BaseActivity(), View.OnClickListener, PendingLeavesDetailsView {
    private var mContext: Context? = null
    private var mDialog: TransparentProgressDialog? = null
    var back_iv: ImageView? = null
    var tv_studentName: TextView? = null
    var tv_studentClass: TextView? = null
    var tv_studentAdmissionNo: TextView? = null
    var tv_leaveFromDate: TextView? = null
    var tv_leaveToDate: TextView? = null
    var tv_leaveNoDays: TextView? = null
    var tv_leaveApplyDate: TextView? = null
    var tv_leaveReason: TextView? = null
    var tv_leaveType: TextView? = null
    var tv_leaveMode: TextView? = null
    var tv_leaveStatus: TextView? = null
    var studentProfilePic_civ: CircleImageView? = null
    var reject_rl: RelativeLayout? = null
    var approve_rl: RelativeLayout? = null

    private var mPresenter: PendingLeavesDetailsPresenter? = null
    /**
     * Set from the intent extra in setStudentDetails, and asserted non-null by the approve and
     * reject clicks.
     */
    var leaveId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_leaves_details)

        mContext = this
        // The presenter keeps this activity as its view and reports every result back through the
        // PendingLeavesDetailsView methods below.
        mPresenter = PendingLeavesDetailsPresenter(this, PendingLeavesDetailsInteractor())
        mDialog = TransparentProgressDialog(mContext)

        // Order matters: initView finds the views that initListener and setStudentDetails use, and
        // while those views are null the safe calls would skip them without error.
        initView()
        initListener()
        setStudentDetails()
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        reject_rl = findViewById(R.id.reject_rl)
        approve_rl = findViewById(R.id.approve_rl)
        studentProfilePic_civ = findViewById(R.id.profile_pic_civ)
        tv_studentName = findViewById(R.id.tv_studentName)
        tv_studentClass = findViewById(R.id.tv_studentClass)
        tv_studentAdmissionNo = findViewById(R.id.tv_studentAdmissionNo)
        tv_leaveFromDate = findViewById(R.id.tv_leaveFromDate)
        tv_leaveToDate = findViewById(R.id.tv_leaveToDate)
        tv_leaveNoDays = findViewById(R.id.tv_leaveNoDays)
        tv_leaveApplyDate = findViewById(R.id.tv_leaveApplyDate)
        tv_leaveReason = findViewById(R.id.tv_leaveReason)
        tv_leaveType = findViewById(R.id.tv_leaveType)
        tv_leaveMode = findViewById(R.id.tv_leaveMode)
        tv_leaveStatus = findViewById(R.id.tv_leaveStatus)

    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        reject_rl?.setOnClickListener(this)
        approve_rl?.setOnClickListener(this)
    }

    fun setStudentDetails() {
        // The cast throws if the extra is missing or holds another type, so this screen needs the
        // leave details in its starting intent.
        val todaysLeaveList = intent.getSerializableExtra(Constants.LEAVE_DETAILS) as TodaysLeaveList
        // Kept as a string because the presenter and interactor take the leave id as a String when
        // building the request.
        leaveId = todaysLeaveList.leave_id.toString()

        tv_studentName?.setText(todaysLeaveList.student_name)
        tv_studentClass?.setText(todaysLeaveList.student_class)
        tv_studentAdmissionNo?.setText(todaysLeaveList.student_admission_num)
        tv_leaveFromDate?.setText(todaysLeaveList.leave_from_date)
        tv_leaveToDate?.setText(todaysLeaveList.leave_to_date)
        tv_leaveNoDays?.setText(todaysLeaveList.leave_no_of_days)
        tv_leaveApplyDate?.setText(todaysLeaveList.leave_apply_date)
        tv_leaveReason?.setText(todaysLeaveList.leave_reason)
        tv_leaveType?.setText(todaysLeaveList.leave_type)
        tv_leaveMode?.setText(todaysLeaveList.leave_mode)
        tv_leaveStatus?.setText(todaysLeaveList.leave_status)

        val studentImgUrl = todaysLeaveList.student_profilepicture

        // setting student image
        UtilsLatest.setGlideImage(mContext, studentImgUrl, studentProfilePic_civ, 1)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()

            // Both buttons pass the activity context and the id read at startup, and the presenter
            // checks connectivity before any request.
            R.id.reject_rl -> mPresenter!!.callRejectLeaveApi(mContext!!, leaveId!!)

            R.id.approve_rl -> mPresenter!!.callApproveLeaveApi(mContext!!, leaveId!!)
        }
    }

    override fun showProgress() {
        // The check stops a second show call when a request is already showing progress.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Called after both approved and rejected leaves once the server reports success, so either
     * action shows the message and ends this activity.
     */
    override fun onApproveSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }
}
