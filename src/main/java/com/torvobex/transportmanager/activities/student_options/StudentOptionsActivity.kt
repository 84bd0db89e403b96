/*
 * Shows a menu screen with a back button and three cards, each opening another screen: attendance,
 * leaves or trip statistics. onCreate inflates the layout, binds the views, and only then attaches
 * this activity as their shared click listener. That order matters because initListener reads the
 * lateinit fields that initView fills.
 */
package com.torvobex.transportmanager.activities.student_options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.leaves.Leaves
import com.torvobex.transportmanager.activities.student_attendance.StudentAttendance
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsActivity

class StudentOptionsActivity : BaseActivity(), View.OnClickListener{
    /**
     * Holds this activity so that Intents can be built from inside the click handler.
     */
    private lateinit var mContext: Context
    private lateinit var mImgBack: ImageView
    private lateinit var cvAttendance: CardView
    private lateinit var cvLeaves: CardView
    private lateinit var cvStatistics: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_options)

        mContext = this

        initView()
        initListener()
    }
    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        cvAttendance = findViewById(R.id.cvAttendance)
        cvLeaves = findViewById(R.id.cvLeaves)
        cvStatistics = findViewById(R.id.cvStatistics)
    }

    override fun initListener() {
        mImgBack.setOnClickListener(this)
        cvAttendance.setOnClickListener(this)
        cvLeaves.setOnClickListener(this)
        cvStatistics.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Dispatches by view id. Ids outside these four are ignored, and back just finishes
        // without starting anything.
        when (view.id) {
            R.id.img_back -> finish()
            R.id.cvAttendance -> startActivity(Intent(mContext, StudentAttendance::class.java))
            R.id.cvLeaves -> startActivity(Intent(mContext, Leaves::class.java))
            R.id.cvStatistics -> startActivity(Intent(mContext, TripsStatisticsActivity::class.java))
        }
    }
}
