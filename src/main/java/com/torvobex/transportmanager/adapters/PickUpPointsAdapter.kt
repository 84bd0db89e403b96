/*
 * RecyclerView adapter that lists pick-up points in one of two row layouts, picked once by isLarge
 * for every row. Each bound row shows the point's marker count and address, plus an arc background
 * chosen from colorPatternCount and the same size flag. Each row also has a delete control that is
 * hidden on the first and last rows. Delete taps are passed to PickUpPointsAdapterListener as a
 * position; the adapter never changes mList itself, so the listener's owner decides what happens
 * to the list.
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

import java.util.ArrayList

/**
 * mList is read on every bind and count, so it must match what the RecyclerView was last told
 * about.
 */
class PickUpPointsAdapter(val mContext: Context, val mList: ArrayList<PickUpPoints>, val isLarge: Boolean, val mListener: PickUpPointsAdapterListener) : RecyclerView.Adapter<PickUpPointsAdapter.ViewHolder>() {
    /**
     * Holds the most recently inflated row and is read only inside onCreateViewHolder.
     */
    var view: View? = null

    interface PickUpPointsAdapterListener {
        fun onDeletePickUpPoint(position: Int)
    }

    /**
     * Each lookup is nullable because the large and small layouts may not both contain every id,
     * so onBindViewHolder checks each view before touching it.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var pickUpPointsCount_tv: TextView?
        var pickUpPointsName_tv: TextView?
        var delete_rl: RelativeLayout?
        var dash_rl: RelativeLayout?

        init {
            pickUpPointsCount_tv = v.findViewById(R.id.pickup_points_count_tv)
            pickUpPointsName_tv = v.findViewById(R.id.pickup_points_name_tv)
            delete_rl = v.findViewById(R.id.delete_rl)
            dash_rl = v.findViewById(R.id.dash_rl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var inflater = LayoutInflater.from(mContext)
        if (isLarge) {
            view = inflater.inflate(R.layout.item_pickup_points_large, parent, false)
        } else {
            view = inflater.inflate(R.layout.item_pickup_points_small, parent, false)
        }
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val points = mList[position]
        if (null != holder.pickUpPointsCount_tv) {
            holder.pickUpPointsCount_tv!!.text = points.markerCount.toString()
        }
        if (null != holder.pickUpPointsName_tv) {
            holder.pickUpPointsName_tv!!.text = points.pickup_point_address
        }
        // The pattern index maps to drawable suffix index+1 in the matching size, e.g.
        // colorPatternCount 2 with isLarge false gives arc_small_d3; values outside 0 to 4 match
        // no branch and set no background.
        when(points.colorPatternCount) {
            0 -> {
                if (isLarge) {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_large_d1)
                    }
                } else {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_small_d1)
                    }
                }
            }
            1 -> {
                if (isLarge) {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_large_d2)
                    }
                } else {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_small_d2)
                    }
                }
            }
            2 -> {
                if (isLarge) {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_large_d3)
                    }
                } else {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_small_d3)
                    }
                }
            }
            3 -> {
                if (isLarge) {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_large_d4)
                    }
                } else {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_small_d4)
                    }
                }
            }
            4 -> {
                if (isLarge) {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_large_d5)
                    }
                } else {
                    if (null != holder.dash_rl) {
                        holder.dash_rl!!.background = mContext.resources.getDrawable(R.drawable.arc_small_d5)
                    }
                }
            }
        }
        // Only middle rows can be deleted, e.g. with 4 items only positions 1 and 2 show delete;
        // with a single item, position 0 is both first and last, so nothing shows. INVISIBLE keeps
        // the control's space, so rows stay aligned.
        if (position == 0 || position == itemCount - 1) {
            if (null != holder.delete_rl) {
                holder.delete_rl!!.visibility = View.INVISIBLE
            }
        } else {
            if (null != holder.delete_rl) {
                holder.delete_rl!!.visibility = View.VISIBLE
            }
        }
        if (null != holder.delete_rl) {
            // The listener receives the position captured when this row was bound.
            holder.delete_rl!!.setOnClickListener {
                mListener.onDeletePickUpPoint(position)
            }
        }
    }

    override fun getItemCount() : Int {
        return mList.size
    }

}
