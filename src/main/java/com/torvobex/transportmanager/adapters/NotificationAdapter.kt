/*
 * Shows notifications in a RecyclerView and drives paging. Binding a row in the second half of the
 * list asks the listener once for the next page, and updateNotificationList appends that page,
 * stores the new page token and re-arms the request. nextPageNo and isNextPageCalled are the
 * shared paging state, and a null, empty or Constants.FALSE token stops further requests. Each row
 * gets its icon from notification_type, and a click passes the item's Android link to the
 * listener.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.NotificationData
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class NotificationAdapter(
    context: Context?,
    mData: ArrayList<NotificationData>?,
    nextPageNo: String?,
    mListner: NotificationAdapterCommunicator?
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    var context: Context? = null
    var mData: ArrayList<NotificationData>? = null
    var mListner: NotificationAdapterCommunicator? = null
    var nextPageNo: String? = Constants.EMPTY
    /**
     * Set on the first trigger so that binding more second-half rows does not request the same
     * page again; only updateNotificationList clears it.
     */
    var isNextPageCalled: Boolean? = false

    interface NotificationAdapterCommunicator {
        fun onSelectedNotification(androidLink: String)
        fun onNextPageNotification(pageNo: String)
    }

    init {
        this.context = context
        this.mData = mData
        this.mListner = mListner
        this.nextPageNo = nextPageNo
        isNextPageCalled = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent,  /* attachToRoot= */
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: NotificationData?
        data = if (mData != null) {
            mData!![position]
        } else {
            null
        }
        holder.mTvMessage.setText(data?.notification_text)
        holder.mTvDate.setText(
            ("" + UtilsLatest.getDateDDMMYYYY(data?.notification_date) + " " + UtilsLatest.getTimeHMA(
                data?.notification_time
            ))
        )
        // Only ALERT selects a different icon; EMERGENCY and every other type, including a null
        // item, use the notification drawable.
        if (data?.notification_type == Constants.EMERGENCY) {
            holder.mImgNoti.setImageResource(R.drawable.notification)
        } else if (data?.notification_type == Constants.ALERT) {
            holder.mImgNoti.setImageResource(R.drawable.alert)
        } else {
            holder.mImgNoti.setImageResource(R.drawable.notification)
        }
        if (isNextPage(nextPageNo, position)) {
            isNextPageCalled = true
            if (mListner != null) {
                mListner!!.onNextPageNotification(nextPageNo!!)
            }
        }
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(View.OnClickListener {
            val link = data?.notification_android_link
            if (mListner != null && link != null) {
                // A click on a row whose item or link is null is ignored.
                mListner!!.onSelectedNotification(link)
            }
        })
    }

    override fun getItemCount(): Int {
        // The !! requires mData to be non-null; a null list makes this throw instead of returning
        // zero.
        return mData?.size!!
    }

    fun removeNotification(position: Int) {
        mData?.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * When mData is null the new items are not kept, yet the token and flag are still updated.
     * Otherwise notificationDataList must be non-null for the !!.
     */
    fun updateNotificationList(notificationDataList: ArrayList<NotificationData>?, nextPageNo: String?) {
        if (mData != null) {
            mData!!.addAll(notificationDataList!!)
        }
        this.nextPageNo = nextPageNo
        isNextPageCalled = false
        notifyDataSetChanged()
    }

    fun isNextPage(nextPageNo: String?, position: Int): Boolean {
        // Example: with 20 items and a usable token, binding position 10 gives 10 >= 20 / 2 and
        // returns true if no request is pending; position 9 returns false.
        return if (nextPageNo != null && !nextPageNo.isEmpty() && nextPageNo != Constants.FALSE) {
            if (position >= itemCount / 2 && !isNextPageCalled!!) true else false
        } else false
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvMessage: TextView = itemView.findViewById(R.id.tv_message)
        val mTvDate: TextView = itemView.findViewById(R.id.tv_date)
        val mImgNoti: ImageView = itemView.findViewById(R.id.img_notification)
    }
}
