/*
 * Shows the teacher list in a swipeable recycler view. onCreate builds the presenter around this
 * activity and a new TeachersInteractor, creates the progress dialog, then finds the views and
 * attaches click listeners. Every onResume asks the presenter to reload the list, so coming back
 * to the screen refreshes it. The presenter answers through TeachersView: it shows and hides
 * progress, reports errors, and delivers the loaded list, which is placed in a new adapter.
 */
package com.torvobex.transportmanager.activities.teachers

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.TeachersListAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TeacherList
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class Teachers : BaseActivity(),View.OnClickListener ,TeachersView,TeachersListAdapter.TeachersListAdapterCommunicator,SwipeLeftRightCallback.OnSwipeListener{

    private var mContext: Context? = null
    private var mPresenter: TeachersPresenter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mImgBack: ImageView?=null
    private var addTeacher_iv:ImageView?=null
    private var mRvTeacherList: SwipeableRecyclerView?=null
    private var mTeacherAdapter: TeachersListAdapter? =null
    var data:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teachers)
        // The activity serves as its own context. It is set before the dialog is built from it and
        // before onResume passes it to the presenter.
        mContext=this
        mPresenter= TeachersPresenter(this,TeachersInteractor())
        mDialog = TransparentProgressDialog(mContext)
        // initView must run before initListener, because initListener dereferences the views that
        // initView finds.
        initView()
        initListener()
    }

    override fun initView() {
        mImgBack=findViewById(R.id.img_back)
        addTeacher_iv=findViewById(R.id.add_teacher_iv)
        mRvTeacherList = findViewById<SwipeableRecyclerView>(R.id.rv_teacherList)

        if (mRvTeacherList != null) {
            // Registers this activity to receive swipe callbacks from the list.
            mRvTeacherList!!.setListener(this@Teachers)
        }
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        addTeacher_iv!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the list is
        // fetched each time the screen becomes visible.
        mPresenter!!.callTeacherListApi(mContext!!)
    }

    override fun showProgress() {
        // The check keeps repeated showProgress calls from showing the dialog a second time.
        if(!mDialog!!.isShowing){
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        // Dismisses only a showing dialog, so a hideProgress call with nothing on screen does
        // nothing.
        if(mDialog!!.isShowing){
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext,message)
    }

    //Set Teacher List
    override fun onTeachersList(list: ArrayList<TeacherList>?) {
        // A null list from the response is treated as an empty list.
        setTeacherAdapter(list ?: ArrayList())
    }
    /**
     * An empty list leaves the current adapter in place, so teachers loaded earlier stay on
     * screen.
     */
    private fun setTeacherAdapter(list: ArrayList<TeacherList>) {
        if(list!=null && list.isNotEmpty()){
            // A fresh adapter is built for each non-empty result, with this activity passed as its
            // communicator.
            mTeacherAdapter = TeachersListAdapter(mContext!!,list,this)
            mRvTeacherList!!.setAdapter(mTeacherAdapter)
        }
    }

    override fun onTeacherSelection(teacherId: String) {
    }

    override fun onSwipe(position: Int) {
    }
}
