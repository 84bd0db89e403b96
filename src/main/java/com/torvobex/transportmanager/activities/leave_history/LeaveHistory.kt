/*
 * Shows a screen where the user picks a class, then a student, then a start and end date, and
 * lists that student's leave records for the range. Startup asks the presenter for classes.
 * setStudentClasses fills the class spinner and at once requests students for the first class, and
 * setStudentList fills the student spinner. The class id reaches the student request through
 * CommonInfo rather than as an argument, so it must be stored before that request is made.
 * Changing the end date while both dates are filled and a student is chosen sends the leave
 * request, and its result replaces the RecyclerView adapter in setLeaveHistory.
 */
package com.torvobex.transportmanager.activities.leave_history

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.GenderSpinnerAdapter
import com.torvobex.transportmanager.adapters.LeaveHistoryAdapter
import com.torvobex.transportmanager.adapters.StudentListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class LeaveHistory : BaseActivity(), LeaveHistoryView, View.OnClickListener,
    LeaveHistoryAdapter.LeaveHistoryAdapterCommunicator {

    private lateinit var mContext: Context
    private lateinit var mPresenter: LeaveHistoryPresenter
    private lateinit var mDialog: TransparentProgressDialog

    private var back_iv: ImageView? = null
    private var class_sp: Spinner? = null
    private var student_sp: Spinner? = null
    private var startDateTv: EditText? = null
    private var endDateTv: EditText? = null
    /**
     * Both spinner listeners share this flag, and the first selection event from either one clears
     * it. When the class spinner's adapter is set, the spinner selects position 0 and reports it.
     * If that is the first event, it is skipped, so the class that setStudentClasses already
     * loaded is not requested a second time.
     */
    var isIntial = true
    var isIntialList = true
    /**
     * These lists work in pairs: the class name at index i and the class id at index i belong to
     * the same entry, so a spinner position indexes the id list directly.
     */
    var classesName = ArrayList<String>()
    var classesId = ArrayList<String>()
    /**
     * The student lists work in the same way, with names shown in the student spinner and ids at
     * matching indices.
     */
    var studentNameList = ArrayList<String>()
    var studentIdList = ArrayList<String>()

    /**
     * This stays null until the student spinner reports a selection that passes the isIntial
     * check, and the end-date watcher sends no request while it is null.
     */
    var selectedStudentId: String? = null
    private var classSpinnerAdapter: GenderSpinnerAdapter? = null

    private var rv_pendingLeaveList: RecyclerView? = null
    private var studentSpinnerAdapter: GenderSpinnerAdapter? = null
    var leaveHistoryAdapter: LeaveHistoryAdapter? = null
    var studentAdapter: StudentListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_history)
        mContext = this
        mPresenter = LeaveHistoryPresenter(this, LeaveHistoryInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView()
        initListener()
        // initListener has already run, so the spinners have listeners before any adapter is set
        // from this request's result.
        mPresenter.callGetClassesApi(mContext)
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        startDateTv = findViewById(R.id.start_date_tv)
        endDateTv = findViewById(R.id.end_date_tv)
        class_sp = findViewById(R.id.class_sp)
        student_sp = findViewById(R.id.student_sp)
        // The date fields are not focusable, so a tap reaches onClick and opens the date picker
        // instead of the keyboard.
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
        // Only the end date is watched. A request is sent when the end date text changes while the
        // start date is already filled. Changing only the start date afterwards sends nothing.
        endDateTv!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val startDate = startDateTv!!.text.toString()
                val endDate = endDateTv!!.text.toString()
                // Both strings must be non-empty; for example, a filled start date with an empty
                // end date sends no request.
                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    // Both dates go through UtilsLatest.getDateYYYYMMDD before they are sent, so
                    // the request carries the converted strings rather than the displayed text.
                    val leaves_startDate = UtilsLatest.getDateYYYYMMDD(
                        startDate
                    )
                    val leaves_endDate = UtilsLatest.getDateYYYYMMDD(
                        endDate
                    )
                    // selectedStudentId is set only by a student spinner selection; if both dates
                    // are filled before any student is selected, no request is made.
                    val studentId = selectedStudentId ?: return
                    mPresenter.callLeaveHistoryListApi(
                        studentId,
                        leaves_startDate,
                        leaves_endDate, mContext
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        class_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                if (!isIntial) {
                    // pos can index classesId because that list was filled in the same order as
                    // classesName, which is the spinner's data.
                    val selectedClassId = classesId[pos]
                    // A blank class id loads no students and leaves the stored class id unchanged.
                    if (selectedClassId.isNotEmpty()) {
                        CommonInfo.setClassId(mContext, selectedClassId)
                        setStudentListData(selectedClassId)
                    }
                }
                isIntial = false
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }
        student_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                if (!isIntial) {
                    // The position maps to an id in the same way. studentIdList is rebuilt
                    // together with the student adapter, so positions match the names currently
                    // shown.
                    selectedStudentId = studentIdList!![pos]
                }
                isIntial = false
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.start_date_tv -> UtilsLatest.openDatePickerDialog(mContext, startDateTv!!)
            R.id.end_date_tv -> UtilsLatest.openDatePickerDialog(mContext, endDateTv!!)
        }
    }

    override fun showProgress() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setStudentClasses(studentClassList: ArrayList<StudentClassList>) {
        // class_name and class_id are asserted non-null, so a null in either one throws
        // NullPointerException before the spinner is set.
        for (i in studentClassList.indices) {
            classesName.add(studentClassList[i].class_name!!)
            classesId.add(studentClassList[i].class_id!!)
        }

        classSpinnerAdapter = GenderSpinnerAdapter(
            mContext,
            R.layout.item_places, classesName
        )
        classSpinnerAdapter!!.setDropDownViewResource(R.layout.item_places)
        class_sp!!.adapter = classSpinnerAdapter
        // Loads students for the first class without waiting for a selection event; an empty class
        // list loads no students.
        if (classesId.isNotEmpty()) setStudentListData(classesId[0])
    }

    override fun setStudentList(studentList: ArrayList<StudentList>) {
 // The lists are cleared first because each class change loads a new student list into the same
 // lists that back the spinner.
 studentNameList.clear()
        studentIdList.clear()
        for (i in studentList.indices) {
            studentNameList.add(studentList[i].student_name!!)
            // student_id is turned into a string here because it is later sent as the string
            // student id of the leave request.
            studentIdList.add(studentList[i].student_id.toString())
        }

        studentSpinnerAdapter = GenderSpinnerAdapter(
            mContext,
            R.layout.item_places, studentNameList
        )
        studentSpinnerAdapter!!.setDropDownViewResource(R.layout.item_places)
        student_sp!!.adapter = studentSpinnerAdapter
    }

    override fun setLeaveHistory(todaysLeave: ArrayList<TodaysLeaveList>) {
        setLeaveHistoryAdapter(todaysLeave)
    }

    private fun setLeaveHistoryAdapter(leaveHistoryList: ArrayList<TodaysLeaveList>) {
        // A new adapter is built for each response, so each result replaces the whole list on
        // screen, and an empty response shows an empty list.
        leaveHistoryAdapter = LeaveHistoryAdapter(mContext, leaveHistoryList, this)
        rv_pendingLeaveList!!.adapter = leaveHistoryAdapter
    }

    private fun setStudentListData(selectedClassId: String) {
        // LeaveHistoryInteractor.callGetStudentListApi reads the class id from
        // CommonInfo.getClassId and takes no class parameter, so the id must be saved here before
        // the call.
        CommonInfo.setClassId(mContext, selectedClassId)
        mPresenter.callGetStudentListApi(mContext)
    }

    override fun onStudentSelection(studentDetails: TodaysLeaveList) {

    }
}
