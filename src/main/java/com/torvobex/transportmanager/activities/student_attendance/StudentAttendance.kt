/*
 * Screen for choosing a class, a student and a date to request attendance. On creation it loads
 * classes, and filling the class spinner requests the first class's students. A later class pick
 * stores that class id in CommonInfo and requests its students again. Student picks record
 * selectedStudentId, and each change to the date field sends an attendance request with that date
 * and student. Results come back through the view callbacks below, which rebuild the spinners from
 * parallel name and id lists.
 */
package com.torvobex.transportmanager.activities.student_attendance

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.GenderSpinnerAdapter
import com.torvobex.transportmanager.adapters.StudentListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.StudentAttendanceRequest
import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class StudentAttendance : BaseActivity(), StudentAttendanceView, View.OnClickListener,
    StudentListAdapter.StudentListAdapterCommunicator {
    private var mContext: Context? = null
    private var mPresenter: StudentAttendancePresenter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var class_sp: Spinner? = null
    private var student_sp: Spinner? = null
    private var back_iv : ImageView? = null
    private var genderSpinnerAdapter : GenderSpinnerAdapter? = null
    private var attendaceAdapter : GenderSpinnerAdapter? = null
    /**
     * Id of the last student picked after the first spinner callback; it is null until then and is
     * sent as is with each attendance request.
     */
    var selectedStudentId:String? = null
    /**
     * Shared by both spinner listeners: whichever callback runs first clears it, and picks are
     * ignored only while it is still true.
     */
    var isIntial = true
    /**
     * True until the first student list arrives; decides between building the list adapter and
     * updating it.
     */
    var isIntialList = true
    /**
     * classesName and classesId are filled in step, so a spinner position indexes the same class
     * in both.
     */
    var classesName = ArrayList<String>()
    var classesId = ArrayList<String>()
    /**
     * Same pairing for students: the position in studentNameList picks the id in studentIdList.
     */
    var studentNameList = ArrayList<String>()
    var studentIdList = ArrayList<String>()
    var studentAdapter : StudentListAdapter? = null
    var attendanceDate_tv: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendance)
        mContext = this
        mPresenter = StudentAttendancePresenter(this, StudentAttendanceInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView()
        initListener()
        // Starts with classes; the student list is requested only once a class id is known.
        mPresenter!!.callGetClassesApi(mContext!!)
    }

    override fun initView() {
        class_sp = findViewById(R.id.class_sp) as Spinner
        student_sp = findViewById(R.id.student_sp) as Spinner
        back_iv = findViewById(R.id.img_back) as ImageView
        attendanceDate_tv = findViewById(R.id.attendance_date_tv) as EditText
        // Not focusable, so a tap reaches onClick and opens the date picker rather than the
        // keyboard.
        attendanceDate_tv?.isFocusable = false
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        attendanceDate_tv?.setOnClickListener(this)
        class_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first callback fires when the adapter is set, not on a user pick
                if (!isIntial) {
                    // The position maps into classesId because the spinner adapter was built from
                    // classesName in the same order; an empty id skips the request.
                    val classId = classesId[position]
                    if(classId.isNotEmpty()){
                        CommonInfo.setClassId(mContext!!,classId)
                        setStudentListData(classId)
                    }
                }
                isIntial = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        student_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(!isIntial){
                    selectedStudentId = studentIdList[position]
                    if(!selectedStudentId.isNullOrEmpty()){
                        Utils.showInput("selectedStudentId",selectedStudentId)
                    }
                }
                isIntial = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        attendanceDate_tv!!.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs on every text change, so each new date in the field starts an attendance
            // request that uses the currently selected student.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val attendance_date = attendanceDate_tv!!.text.toString()
                val request = StudentAttendanceRequest()
                request.date = attendance_date
                request.student_id = selectedStudentId
                mPresenter!!.callGetAttendanceApi(mContext!!,request)
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }

    /**
     * Checks isShowing so overlapping requests do not show or dismiss the dialog twice.
     */
    override fun showProgress() {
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
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Appends every class to the parallel lists and rebuilds the class spinner. It then requests
     * students for the first class id directly, so the first class's students load without waiting
     * for a user pick.
     */
    override fun setStudentClasses(studentClassList: ArrayList<StudentClassList>) {
        for (item in studentClassList){
            classesName.add(item.class_name!!)
            classesId.add(item.class_id!!)
        }
        genderSpinnerAdapter = GenderSpinnerAdapter(mContext,R.layout.item_places,classesName)
        genderSpinnerAdapter!!.setDropDownViewResource(R.layout.item_places)
        if (class_sp != null) class_sp!!.adapter = genderSpinnerAdapter

        if (classesId.isNotEmpty()) {
            setStudentListData(classesId[0])
        }
    }

    /**
     * The first response goes to setStudentAdapter and flips isIntialList; later ones update
     * studentAdapter only if it exists. Either way the name and id lists are cleared and refilled,
     * and a fresh adapter replaces the student spinner's, so positions match the latest response.
     */
    override fun setStudentList(studentList: ArrayList<StudentList>) {
        if(!isIntialList){
            if(studentAdapter != null){
                studentAdapter!!.updateStudentList(studentList)
            }
        }else{
            setStudentAdapter(studentList)
            isIntialList = false
        }
        studentNameList.clear()
        studentIdList.clear()
        for (item in studentList){
            studentNameList.add(item.student_name!!)
            studentIdList.add(item.student_id.toString())
        }
        attendaceAdapter = GenderSpinnerAdapter(mContext,R.layout.item_places,studentNameList)
        attendaceAdapter!!.setDropDownViewResource(R.layout.item_places)
        if (student_sp != null) student_sp!!.adapter = attendaceAdapter
    }

    /**
     * Stores the class id before the request because the interactor reads it from CommonInfo
     * rather than taking it as an argument.
     */
    private fun setStudentListData(selectedClassId:String){
        CommonInfo.setClassId(mContext!!,selectedClassId)
        mPresenter!!.callGetStudentListApi(mContext!!)
    }

    private fun setStudentAdapter(studentList:ArrayList<StudentList>){

    }

    /**
     * Back closes the screen; the date field opens a date picker that is given the field itself.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.img_back) {
            finish()
        }else if(id == R.id.attendance_date_tv){
            UtilsLatest.openDatePickerDialog(mContext!!,attendanceDate_tv!!)
        }
    }

    override fun onStudentSelection(studentDetails: StudentList) {

    }

    override fun setStudentAttendance(message: String) {
        Utils.setSuccessMessage(mContext, message)
    }
}
