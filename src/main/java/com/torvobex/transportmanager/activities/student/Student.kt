/*
 * Lets the user pick a class and browse its students. onCreate asks StudentPresenter for the class
 * list, and setStudentClasses fills the spinner and loads the first class. Later spinner
 * selections load the chosen class. Every load goes through setStudentListData, which saves the
 * class id in CommonInfo before calling the presenter, because StudentInteractor reads the id from
 * there rather than from a parameter. Results return through the StudentView methods, and tapping
 * a student opens EditProfileStudent with that student's fields as extras.
 */
package com.torvobex.transportmanager.activities.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.edit_profile_student.EditProfileStudent
import com.torvobex.transportmanager.adapters.GenderSpinnerAdapter
import com.torvobex.transportmanager.adapters.StudentListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

/**
 * Student class is used to get student list based on classes
 */
class Student : BaseActivity(),StudentView,View.OnClickListener,StudentListAdapter.StudentListAdapterCommunicator{

    private lateinit var mPresenter: StudentPresenter
    private lateinit var mDialog: TransparentProgressDialog
    private lateinit var mContext: Context
    private var back_iv : ImageView ?= null
    private lateinit var class_sp : Spinner
    private lateinit var rv_studentList : RecyclerView
    var studentAdapter: StudentListAdapter?= null

    private lateinit var genderSpinnerAdapter : GenderSpinnerAdapter
    /**
     * Cleared after the first onItemSelected, which the spinner fires for its initial selection
     * once the adapter is set. That first callback is skipped because setStudentClasses already
     * loads classesId[0].
     */
    var isIntial = true
    /**
     * Cleared after the first list is shown; every later list clears the current adapter's data
     * before a new adapter replaces it.
     */
    var isIntialList = true
    /**
     * classesName and classesId are parallel lists: a spinner position indexes both.
     */
    val classesName = ArrayList<String>()
    var classesId = ArrayList<String>()

    /**
     * onCreate is a initial method which open first after opening particular activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student)

        mContext = this
        mPresenter = StudentPresenter(this, StudentInteractor())
        mDialog = TransparentProgressDialog(mContext)

        initView()
        initListener()
        mPresenter.callGetClassesApi(mContext)
    }

    /**
     * Coming back from another activity, such as EditProfileStudent, reloads the list for the
     * class last saved in CommonInfo so edits show up.
     */
    override fun onRestart() {
        super.onRestart()
        setStudentListData(CommonInfo.getClassId(mContext))
    }

    override fun initView() {
        class_sp = findViewById(R.id.class_sp)
        back_iv = findViewById(R.id.img_back)

        rv_studentList = findViewById(R.id.rv_studentList)
        val manager = LinearLayoutManager(mContext)
        rv_studentList.layoutManager = manager
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)

        class_sp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if(!isIntial){
                    // The position maps straight into classesId because both lists were filled in
                    // the spinner's order. For example, selecting the second name loads
                    // classesId[1].
                    val selectedClassId = classesId[position]

                    // An empty id is skipped, leaving the previous class and list in place.
                    if(selectedClassId.isNotEmpty()){
                        CommonInfo.setClassId(mContext,selectedClassId)
                        setStudentListData(selectedClassId)
                    }


                }
                isIntial = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    override fun showProgress() {
        if(!mDialog.isShowing){
            mDialog.show()
        }
    }

    override fun hideProgress() {
        if(mDialog.isShowing){
            mDialog.dismiss()
        }
    }

    /**
     * An error clears any shown list so students from the previously loaded class are not left on
     * screen.
     */
    override fun setError(message: String) {
        studentAdapter?.clearStudentList()
        Utils.setErrorMessage(mContext,message)
    }

    override fun setStudentClasses(studentClassList: ArrayList<StudentClassList>) {

        // Each class adds one entry to both lists in the same order, which keeps positions
        // aligned. A null name or id throws.
        for(list in studentClassList){
            classesName.add(list.class_name!!)
            classesId.add(list.class_id!!)
        }

        genderSpinnerAdapter = GenderSpinnerAdapter(mContext,R.layout.item_places,classesName)
        genderSpinnerAdapter.setDropDownViewResource(R.layout.item_places)
        class_sp?.adapter = genderSpinnerAdapter

        // With an empty class list there is no first class to load.
        if(classesId.isNotEmpty()){
            // With an empty class list there is no first class to load.
            setStudentListData(classesId[0])
        }
    }

    override fun setStudentList(studentList: ArrayList<StudentList>) {

        if(!isIntialList){
            studentAdapter?.clearStudentList()
            setStudentAdapter(studentList)
        } else {
            setStudentAdapter(studentList)
            isIntialList = false
        }
    }

    /**
     * A new adapter is built for every list instead of the old one being updated.
     */
    private fun setStudentAdapter(list : ArrayList<StudentList>){
        studentAdapter = StudentListAdapter(mContext,list,this)
        rv_studentList.adapter = studentAdapter
    }

    private fun setStudentListData(selectedClassId : String){
        CommonInfo.setClassId(mContext,selectedClassId)
        mPresenter.callGetStudentListApi(mContext)
    }


    override fun onClick(view: View) {
        when(view.id){
            R.id.img_back -> {
                finish()
            }
        }
    }

    /**
     * student_id is converted to a string for the extra; the other fields are passed as they are.
     */
    override fun onStudentSelection(studentDetails: StudentList) {
        val intent = Intent(this, EditProfileStudent::class.java)
        intent.putExtra(Constants.STUDENT_ID,studentDetails.student_id.toString())
        intent.putExtra(Constants.STUDENT_NAME,studentDetails.student_name)
        intent.putExtra(Constants.STUDENT_CLASS,studentDetails.student_class)
        intent.putExtra(Constants.STUDENT_MOBILE,studentDetails.student_mobile)
        intent.putExtra(Constants.STUDENT_PICTURE,studentDetails.student_profilepicture)
        intent.putExtra(Constants.STUDENT_MIFARE_ID,studentDetails.student_mifare_card_id)
        intent.putExtra(Constants.STUDENT_ADMISSION_NO,studentDetails.student_admission_num)
        startActivity(intent)
    }
}
