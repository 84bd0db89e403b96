/*
 * Shows one student's leave request, which arrives in the launching intent, and lets the user
 * approve or reject it. onCreate builds a TodayLeavesDetailsPresenter over a new
 * TodayLeavesDetailsInteractor, binds the views, wires the clicks and fills the fields from the
 * intent extra, keeping the leave id for the buttons. Approve and reject clicks go to the
 * presenter. The presenter answers through the TodayLeavesDetailsView methods implemented here,
 * which show or hide the progress dialog, show an error, or show a success message and close the
 * screen.
 */
package com.torvobex.transportmanager.activities.today_leaves_details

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

class TodayLeavesDetails : BaseActivity(),View.OnClickListener,TodayLeavesDetailsView{

    /**
     * Lazy alias for the activity itself, used wherever a Context is needed.
     */
    private val mContext: Context by lazy { this@TodayLeavesDetails }

    private var mPresenter: TodayLeavesDetailsPresenter? = null
    private var mDialog: TransparentProgressDialog? = null

    var back_iv: ImageView? = null

    var tv_studentName:TextView? = null
    var tv_studentClass:TextView? = null
    var tv_studentAdmissionNo:TextView? = null
    var tv_leaveFromDate:TextView? = null
    var tv_leaveToDate:TextView? = null
    var tv_leaveNoDays:TextView? = null
    var tv_leaveApplyDate:TextView? = null
    var tv_leaveReason:TextView? = null
    var tv_leaveType:TextView? = null
    var tv_leaveMode:TextView? = null
    var tv_leaveStatus:TextView? = null
    var studentProfilePic_civ: CircleImageView? = null

    var reject_rl:RelativeLayout? = null
    var approve_rl:RelativeLayout? = null

    /**
     * Set in setStudentDetails and read with !! on approve and reject clicks, so those clicks rely
     * on setStudentDetails having run first.
     */
    var leaveId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_leaves_details)
        // The presenter and dialog are created before any view is bound, so they already exist
        // when a click or callback can reach them.
        mPresenter = TodayLeavesDetailsPresenter(this,TodayLeavesDetailsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        // initView must come before initListener and setStudentDetails, because both reach the
        // views through safe calls and would silently skip any view that is still null.
        initView()
        initListener()
        setStudentDetails()
    }

    override fun initView() {
        back_iv = findViewById<ImageView>(R.id.img_back)

        reject_rl = findViewById<RelativeLayout>(R.id.reject_rl)
        approve_rl = findViewById<RelativeLayout>(R.id.approve_rl)

        studentProfilePic_civ = findViewById<CircleImageView>(R.id.profile_pic_civ)
        tv_studentName = findViewById<TextView>(R.id.tv_studentName)
        tv_studentClass = findViewById<TextView>(R.id.tv_studentClass)
        tv_studentAdmissionNo = findViewById<TextView>(R.id.tv_studentAdmissionNo)
        tv_leaveFromDate = findViewById<TextView>(R.id.tv_leaveFromDate)
        tv_leaveToDate = findViewById<TextView>(R.id.tv_leaveToDate)
        tv_leaveNoDays = findViewById<TextView>(R.id.tv_leaveNoDays)
        tv_leaveApplyDate = findViewById<TextView>(R.id.tv_leaveApplyDate)
        tv_leaveReason = findViewById<TextView>(R.id.tv_leaveReason)
        tv_leaveType = findViewById<TextView>(R.id.tv_leaveType)
        tv_leaveMode = findViewById<TextView>(R.id.tv_leaveMode)
        tv_leaveStatus = findViewById<TextView>(R.id.tv_leaveStatus)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        reject_rl?.setOnClickListener(this)
        approve_rl?.setOnClickListener(this)
    }

    fun setStudentDetails(){
        // The cast is to a non-null type, so a missing or differently typed extra throws here
        // instead of leaving the fields blank.
        val mDetailsResponse = intent.getSerializableExtra(Constants.LEAVE_DETAILS) as TodaysLeaveList
        // Converted with toString because the presenter and interactor take the leave id as a
        // String.
        leaveId = mDetailsResponse.leave_id.toString()
        tv_studentName?.text = mDetailsResponse.student_name
        tv_studentClass?.text = mDetailsResponse.student_class
        tv_studentAdmissionNo?.text = mDetailsResponse.student_admission_num
        tv_leaveFromDate?.text = mDetailsResponse.leave_from_date
        tv_leaveToDate?.text = mDetailsResponse.leave_to_date
        tv_leaveNoDays?.text = mDetailsResponse.leave_no_of_days
        tv_leaveApplyDate?.text = mDetailsResponse.leave_apply_date
        tv_leaveReason?.text = mDetailsResponse.leave_reason
        tv_leaveType?.text = mDetailsResponse.leave_type
        tv_leaveMode?.text = mDetailsResponse.leave_mode
        tv_leaveStatus?.text = mDetailsResponse.leave_status

        val profilePic = mDetailsResponse.student_profilepicture
        UtilsLatest.setGlideImage(mContext,profilePic,studentProfilePic_civ,1)
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id; a null view matches no branch and nothing happens.
        when(view?.id){
            R.id.img_back ->{
                finish()
            }

            R.id.reject_rl ->{
                // The outcome is not returned; it comes back through showProgress, hideProgress,
                // setError or onApproveSuccess.
                mPresenter!!.callRejectLeaveApi(mContext,leaveId!!)
            }

            R.id.approve_rl ->{
                mPresenter!!.callApproveLeaveApi(mContext,leaveId!!)
            }
        }
    }

    override fun showProgress() {
        // Guarded so that repeated calls, such as a second click while a request is running, do
        // not call show again.
        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    override fun onApproveSuccess(message: String) {
        Utils.setSuccessMessage(mContext,message)
        // Because the screen closes here, both approve and reject return the user to the previous
        // screen once the response's result is true.
        finish()
    }
}
