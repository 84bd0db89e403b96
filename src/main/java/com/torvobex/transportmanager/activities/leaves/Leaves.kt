/*
 * Leaves menu screen: three cards each open a separate activity for today's, pending or past
 * leaves, and the back image closes the screen. onCreate inflates the layout, looks up the views,
 * then registers this activity as the single click listener, which routes each click by view id.
 */
package com.torvobex.transportmanager.activities.leaves

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.leave_history.LeaveHistory
import com.torvobex.transportmanager.activities.pending_leaves.PendingLeaves
import com.torvobex.transportmanager.activities.today_leaves.TodayLeaves
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog

class Leaves: BaseActivity(), View.OnClickListener {

    var mContext: Context? = null
    var navBack_iv: ImageView? = null
    var today_leave_cv: CardView? = null
    var pending_leave_cv: CardView? = null
    var history_leave_cv: CardView? = null
    var mDialog: TransparentProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaves)
        // Used as the Context for the intents built in onClick.
        mContext = this
        initView()
        initListener()
    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)
        today_leave_cv = findViewById(R.id.today_leave_cv)
        pending_leave_cv = findViewById(R.id.pending_leave_cv)
        history_leave_cv = findViewById(R.id.history_leave_cv)
    }

    /**
     * The safe calls mean a view missing from the layout is left without a listener instead of
     * crashing.
     */
    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        today_leave_cv?.setOnClickListener(this)
        pending_leave_cv?.setOnClickListener(this)
        history_leave_cv?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, and the click is ignored. Card clicks
        // push a new activity and keep this one on the back stack, while img_back finishes it.
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.today_leave_cv -> startActivity(Intent(mContext, TodayLeaves::class.java))
            R.id.pending_leave_cv -> startActivity(Intent(mContext, PendingLeaves::class.java))
            R.id.history_leave_cv -> startActivity(Intent(mContext, LeaveHistory::class.java))
        }
    }
}
