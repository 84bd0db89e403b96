/*
 * Shows an ordered list of pickup points as a RecyclerView route. Each row is labelled as the
 * start, the end or a numbered stop, and every row except the last gets a connector line below it.
 * The RecyclerView creates rows in onCreateViewHolder, which inflates one item layout, and then
 * fills them in onBindViewHolder. getItemCount reads its size from the same list, so the list must
 * not be null.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class ViewPickUpPointListAdapter(val mContext: Context, val pickUpPointsList: ArrayList<PickUpPoints>?) : RecyclerView.Adapter<ViewPickUpPointListAdapter.ViewHolder>() {

    /**
     * This value is overwritten on each stop bind and recounted from the list every time, so the
     * order in which rows are bound never changes a label.
     */
    var stopPointCount = 0;

    class ViewHolder : RecyclerView.ViewHolder {
        var pickUpPointTitle_tv: TextView? = null
        var pickUpPointAddress_tv: TextView? = null
        var bottomLine_rl: RelativeLayout? = null

        constructor(itemView: View) : super(itemView) {
            this.pickUpPointTitle_tv = itemView.findViewById(R.id.pickup_point_title)
            this.pickUpPointAddress_tv = itemView.findViewById(R.id.pickup_point_address)
            this.bottomLine_rl = itemView.findViewById(R.id.bottom_line_rl)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pickUpPoints: PickUpPoints? = pickUpPointsList?.get(position)
        // Start and end are picked by the point's id, not by its position, so a start or end id
        // anywhere in the list gets that label.
        if (pickUpPoints?.pickup_point_id.equals(Constants.START_POINT)) {
            holder?.pickUpPointTitle_tv?.setText("Start Point : ")
        } else if (pickUpPoints?.pickup_point_id.equals(Constants.END_POINT)) {
            holder?.pickUpPointTitle_tv?.setText("End Point : ")
        } else {
            // Counts the points from index 0 through this row that are neither start nor end. For
            // [start, A, B, end], row 2 gives 2, so it reads "Stop Point 2".
            stopPointCount = pickUpPointsList!!.subList(0, position + 1).count {
                !it.pickup_point_id.equals(Constants.START_POINT) && !it.pickup_point_id.equals(Constants.END_POINT)
            }
            holder?.pickUpPointTitle_tv?.setText("Stop Point $stopPointCount : ")
        }
        holder?.pickUpPointAddress_tv?.setText(pickUpPoints?.pickup_point_address)

        // The connector line is hidden below the last point
        var lastIndex = pickUpPointsList!!.size -1
        // With 4 points lastIndex is 3, so only row 3 hides the line. Both branches set visibility
        // because a recycled holder keeps whatever an earlier row left.
        if (position.equals(lastIndex)) {
            holder?.bottomLine_rl?.visibility = View.GONE
        } else {
            holder?.bottomLine_rl?.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return pickUpPointsList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // This runs once for each holder created and passes the whole list, not the row's item.
        Utils.showObject(pickUpPointsList)
        val view = inflater.inflate(R.layout.item_view_pickup_points, parent, false)
        return ViewHolder(view)
    }
}
