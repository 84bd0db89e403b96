/*
 * RecyclerView adapter that lists holidays and vacations from a fixed list. For each row,
 * onBindViewHolder sets the name, a date range, the type and the status. It picks the status
 * colour and the icon by comparing status and type with constants, ignoring case. It also gives
 * each row one of five background drawables in turn, by position. getHolidaysVocationsDate builds
 * the date text from the start date and the optional end date using UtilsLatest.getDateDDMMYYYY.
 * The adapter reads list directly, so changes to it appear only after the caller notifies the
 * adapter.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.HolidaysVocationsList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

class HolidaysVocationAdapter(
    val mContext: Context,
    val list: ArrayList<HolidaysVocationsList>
) : RecyclerView.Adapter<HolidaysVocationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_holidays_vocations_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from the RecyclerView and stays below getItemCount(), which is list.size.
        val item = list[position]
        holder.holidaysVocationsTitle_tv.text = item.name
        holder.holidaysVocationsDate_tv.text = getHolidaysVocationsDate(item.start_date, item.end_date)
        holder.holidaysVocationsType_tv.text = item.type
        holder.holidaysVocationsStatus_tv.text = item.status
        // A null status, or any status other than Constants.ACTIVE, ignoring case,
        // gets the untracked colour.
        if (item.status?.equals(Constants.ACTIVE, ignoreCase = true) == true) {
            holder.holidaysVocationsStatus_tv.setTextColor(mContext.resources.getColor(R.color.running_vehicle_color))
        } else {
            holder.holidaysVocationsStatus_tv.setTextColor(mContext.resources.getColor(R.color.untracked_vehicle_color))
        }
        // A null type, or any type other than Constants.HOLIDAY, ignoring case,
        // gets vocations_icon.
        if (item.type?.equals(Constants.HOLIDAY, ignoreCase = true) == true) {
            holder.holidaysVocations_iv.setImageResource(R.drawable.holidays_icon)
        } else {
            holder.holidaysVocations_iv.setImageResource(R.drawable.vocations_icon)
        }
        // The backgrounds repeat every five rows. Positions 0, 5 and 10 get
        // holidays_vocations1_bg, and position 7 gives 7 % 5 = 2, so it gets
        // holidays_vocations3_bg. The remainder is always 0 to 4, so every row gets a background
        // set.
        when (position % 5) {
            0 -> holder.holidaysVocations_rl.background =
                mContext.resources.getDrawable(R.drawable.holidays_vocations1_bg)
            1 -> holder.holidaysVocations_rl.background =
                mContext.resources.getDrawable(R.drawable.holidays_vocations2_bg)
            2 -> holder.holidaysVocations_rl.background =
                mContext.resources.getDrawable(R.drawable.holidays_vocations3_bg)
            3 -> holder.holidaysVocations_rl.background =
                mContext.resources.getDrawable(R.drawable.holidays_vocations4_bg)
            4 -> holder.holidaysVocations_rl.background =
                mContext.resources.getDrawable(R.drawable.holidays_vocations5_bg)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The views are looked up once, when the holder is created, and reused each time the row is
     * bound.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val holidaysVocationsTitle_tv = itemView.findViewById<TextView>(R.id.holidays_vocations_title_tv)
        val holidaysVocationsDate_tv = itemView.findViewById<TextView>(R.id.holidays_vocations_date_tv)
        val holidaysVocationsType_tv = itemView.findViewById<TextView>(R.id.holidays_vocations_type_tv)
        val holidaysVocationsStatus_tv = itemView.findViewById<TextView>(R.id.holidays_vocations_status_tv)

        val holidaysVocations_iv = itemView.findViewById<ImageView>(R.id.holidays_vocations_iv)
        val holidaysVocations_rl = itemView.findViewById<RelativeLayout>(R.id.holidays_vocations_rl)
    }

    /**
     * The start date is always formatted. A null or empty end date returns that single date;
     * otherwise the result is the formatted start date, the word "to", then the formatted end
     * date.
     */
    private fun getHolidaysVocationsDate(startDate: String?, endDate: String?): String {
        val date1 = UtilsLatest.getDateDDMMYYYY(startDate)
        if (endDate.isNullOrEmpty()) {
            return date1
        } else {
            val date2 = UtilsLatest.getDateDDMMYYYY(endDate)
            val date = "$date1 to $date2"
            return date
        }

    }
}
