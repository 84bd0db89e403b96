/*
 * Shows how many users hold each title, both as a tappable list and as a donut pie chart, and
 * opens the matching screen when a title is tapped. onCreate binds the views, styles the chart,
 * then builds a UsersPresenter around a UsersInteractor and asks it for the user count; results
 * come back through the UsersView callbacks. setUserTitleList hands one list to both the
 * RecyclerView adapter and the chart, whose centre text shows the summed count. The adapter
 * reports taps to onUserSelected, which maps each title to an activity. mContext and mDialog are
 * set in onCreate and later read through !!, so both must exist before any callback runs.
 */
package com.torvobex.transportmanager.activities.users

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.bus_assistants.BusAssistants
import com.torvobex.transportmanager.activities.drivers.Drivers
import com.torvobex.transportmanager.activities.fleet_managers.FleetManagers
import com.torvobex.transportmanager.activities.student.Student
import com.torvobex.transportmanager.activities.tag_vendor.TagVendor
import com.torvobex.transportmanager.activities.teachers.Teachers
import com.torvobex.transportmanager.activities.transport_managers.TransportManagers
import com.torvobex.transportmanager.adapters.UserTitleListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.custom_views.charts.Easing
import com.torvobex.transportmanager.custom_views.charts.Legend
import com.torvobex.transportmanager.custom_views.charts.MPPointF
import com.torvobex.transportmanager.custom_views.charts.PercentFormatter
import com.torvobex.transportmanager.custom_views.charts.PieChart
import com.torvobex.transportmanager.custom_views.charts.PieData
import com.torvobex.transportmanager.custom_views.charts.PieDataSet
import com.torvobex.transportmanager.custom_views.charts.PieEntry
import com.torvobex.transportmanager.models.UserTitleList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class Users : BaseActivity(), View.OnClickListener, UsersView, UserTitleListAdapter.UserTitleListAdapterCommunicator {

    var mContext: Context? = null
    var mPresenter: UsersPresenter? = null
    var navBack_iv: ImageView? = null
    var userTitleList_rv: RecyclerView? = null
    var user_pc: PieChart? = null
    /**
     * Created in onCreate; showProgress and hideProgress read isShowing through !!, so they need
     * it to be non-null.
     */
    var mDialog: TransparentProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_users)

        // This must come before initView, because intializeUserPieChart loads fonts through
        // mContext!!.
        this.mContext = this
        initView()
        initListener()

        mPresenter = UsersPresenter(this, UsersInteractor())
        // The dialog is created before the count request starts, so a progress callback fired
        // during the request finds it.
        mDialog = TransparentProgressDialog(mContext);
        // Until setUserTitleList receives the result, the list has no adapter and the chart has no
        // data.
        mPresenter?.callUserCount(this.mContext!!)
    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)
        userTitleList_rv = findViewById(R.id.user_title_rv)
        user_pc = findViewById(R.id.user_pc)

        // Chart styling is applied once here, before any data arrives; setUserPieChart later
        // supplies only the data and the centre text.
        intializeUserPieChart(user_pc!!)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the back button is wired to this listener, and it closes the screen.
        when (view?.id) {
            R.id.img_back ->
                finish()
        }
    }

    override fun showProgress() {
        // The isShowing check avoids calling show on a dialog that is already on screen.
        if (!mDialog?.isShowing!!) {
            if (mDialog != null)
                mDialog?.show()
        }
    }

    override fun hideProgress() {
        // The dialog is dismissed only while visible, so repeated hide calls do nothing.
        if (mDialog?.isShowing!!) {
            if (mDialog != null)
                mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(this.mContext, message)
    }

    override fun setUserTitleList(userTitleLists: ArrayList<UserTitleList>) {
        // The same list feeds the adapter and the chart; passing this as the communicator routes
        // row taps back to onUserSelected.
        userTitleList_rv?.adapter = UserTitleListAdapter(mContext!!, userTitleLists, this)
        setUserPieChart(userTitleLists)
    }

    /**
     * Compares the tapped title against each title constant in turn and starts that screen; a
     * title that matches none of them starts nothing.
     */
    override fun onUserSelected(userTitleList: UserTitleList) {
        val title = userTitleList.userTitle
        if (title == Constants.STUDENT_TITLE) {
            intent = Intent(this.mContext, Student::class.java)
            startActivity(intent)
        } else if (title == Constants.TEACHER_TITLE) {
            intent = Intent(this.mContext, Teachers::class.java)
            startActivity(intent)
        } else if (title == Constants.TAG_VENDOR_TITLE) {
            intent = Intent(this.mContext, TagVendor::class.java)
            startActivity(intent)
        } else if (title == Constants.TRANSPORT_MANAGER_TITLE) {
            intent = Intent(this.mContext, TransportManagers::class.java)
            startActivity(intent)
        } else if (title == Constants.FLEET_MANAGER_TITLE) {
            intent = Intent(this.mContext, FleetManagers::class.java)
            startActivity(intent)
        } else if (title == Constants.DRIVER_TITLE) {
            intent = Intent(this.mContext, Drivers::class.java)
            startActivity(intent)
        } else if (title == Constants.BUS_ASSISSTANT_TITLE) {
            intent = Intent(this.mContext, BusAssistants::class.java)
            startActivity(intent)
        }
    }


    /**
     * Percent values, together with the PercentFormatter set in setUserPieChart, make the slices
     * show shares instead of raw counts. A hole radius of 30 with the translucent circle at 32.5
     * leaves a thin pale ring around the centre text.
     */
    private fun intializeUserPieChart(user_pc: PieChart) {
        user_pc?.setUsePercentValues(true)
        user_pc?.description!!.isEnabled = false
        user_pc?.setExtraOffsets(5F, 10F, 30F, 10F)
        user_pc?.setDragDecelerationFrictionCoef(0.95F)

        user_pc?.setCenterTextTypeface(ResourcesCompat.getFont(mContext!!, R.font.josefinsans_regular))
        user_pc?.setDrawHoleEnabled(true)
        user_pc?.setHoleColor(Color.WHITE)
        user_pc?.setTransparentCircleColor(Color.WHITE)
        user_pc?.setTransparentCircleAlpha(110)
        user_pc?.holeRadius = 30F
        user_pc?.transparentCircleRadius = 32.5F
        user_pc?.setDrawCenterText(true)
        user_pc?.rotationAngle = 0F
        user_pc?.isRotationEnabled = true
        user_pc?.isHighlightPerTapEnabled = true

        // Animates the slices in along the Y axis over a duration of 1400 with an ease-in-out
        // curve.
        user_pc.animateY(1400, Easing.EaseInOutQuad)

        // Entry labels are turned off below, so the legend at the top right, drawn outside the
        // chart, is where slice titles appear.
        val l: Legend? = user_pc?.legend
        l?.setTypeface(ResourcesCompat.getFont(mContext!!, R.font.josefinsans_regular))
        l?.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l?.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l?.orientation = Legend.LegendOrientation.VERTICAL
        l?.setDrawInside(false)
        l?.xEntrySpace = 7f
        l?.yEntrySpace = 0f
        l?.yOffset = 0f
        user_pc?.setDrawEntryLabels(false)
    }

    /**
     * Builds the two-line centre label, the count followed by Users, and styles it with spans. The
     * text is at least seven characters long even for a count of 0, so the fixed range 0 to 2 and
     * the last two characters always lie in bounds. For a count of 42 the text is "42\nUsers", the
     * bold 1.7x span covers "42", and the primary colour covers the whole string.
     */
    private fun getUserPieChartCenterText(userCount: Int): SpannableString {
        var text = "${userCount}\nUsers"
        val s = SpannableString(text)
        s.setSpan(RelativeSizeSpan(1.7f), 0, 2, 0)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, 2, 0)
        s.setSpan(ForegroundColorSpan(mContext?.resources?.getColor(R.color.colorPrimary)!!), 0, s.length, 0)
        s.setSpan(RelativeSizeSpan(0.8f), s.length - 2, s.length, 0)
        s.setSpan(StyleSpan(Typeface.ITALIC), s.length - 2, s.length, 0)
        return s
    }

    /**
     * Turns each title into a slice and sums the counts for the centre text. With counts of 10, 20
     * and 30 the centre shows 60, and because percent values are on, the slices read about 16.7,
     * 33.3 and 50 percent.
     */
    private fun setUserPieChart(userTitleLists: ArrayList<UserTitleList>) {

        var userCount = 0
        val values: ArrayList<PieEntry> = ArrayList()

        // Every entry needs a non-null userCount; both conversions use !! and would throw
        // otherwise.
        for (user in userTitleLists) {
            values.add(PieEntry(user.userCount?.toFloat()!!, user.userTitle, user.userImage))
            userCount += user.userCount?.toInt()!!
        }

        val dataSet = PieDataSet(values, Constants.EMPTY)
        // Icons are off, so the userImage given to each PieEntry is kept in the entry but not
        // drawn.
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0F, 40F)
        dataSet.selectionShift = 5f

        // add a lot of colors
        val colors: ArrayList<Int> = ArrayList()
        // Seven theme colours are handed to the dataset for its slices.
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme1))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme2))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme3))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme4))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme5))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme6))
        colors.add(mContext?.resources!!.getColor(R.color.dash_theme7))
        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(16f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(ResourcesCompat.getFont(mContext!!, R.font.josefinsans_semibold))

        user_pc!!.setData(data)
        // The centre text uses the total summed in the loop above, not a separate count field.
        user_pc?.setCenterText(getUserPieChartCenterText(userCount))

        // undo all highlights
        user_pc!!.highlightValues(null)
        // Forces a redraw so the new data and the new centre text appear.
        user_pc!!.invalidate()
    }
}
