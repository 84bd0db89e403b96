/*
 * Shows orders as tappable cards in a RecyclerView and lets the user pick several of them. Each
 * tap flips the order's isSelected flag, adds it to or removes it from selectedOrderList to match,
 * restyles the card, and then hands the list to the communicator. Binding fills the card's text
 * fields, colours the card by its selection state, and tints a separator strip in one of five
 * theme colours chosen by position.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.OrderList
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

/**
 * Items in mData are changed in place when tapped, so whoever owns that list sees the new
 * isSelected values.
 */
class OrderListAdapter(val mContext: Context, val mData: ArrayList<OrderList>,
                       val orderListAdapterCommunicator: OrderListAdapterCommunicator)
    : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    /**
     * Holds orders picked in this adapter, starting with the items already marked isSelected in
     * mData when the adapter is created.
     */
    val selectedOrderList = ArrayList<OrderList>(mData.filter { it.isSelected })

    /**
     * Called once after every tap with the adapter's own selectedOrderList object, not a copy, so
     * later taps change what the receiver holds.
     */
    interface OrderListAdapterCommunicator {
        fun setSelectedOrders(selectedOrderList: ArrayList<OrderList>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every visual property is set on both branches of each choice, so a recycled holder never
     * keeps the previous item's colours or text.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = mData[position]
        holder.orderNumber_tv.text = list.order_id
        holder.customerName_tv.text = list.customer_name
        // The date and the time are both formatted from the same order_recieved_time value.
        holder.date_tv.text=UtilsLatest.getDateTimeDDMMYYYY(list.order_recieved_time)
        holder.time_tv.text=UtilsLatest.getDateTimeHMA(list.order_recieved_time)
        holder.collectionPoint_tv.text = list.collection_point
        holder.deliveryPoint_tv.text = list.delivery_point
        // An exact string comparison, so "1" gives "1 Package" while "2", or "01", gives the
        // plural form.
        if (list.package_count.equals("1")){
            holder.quantity_tv.text = list.package_count+" Package"
        }
        else{
            holder.quantity_tv.text = list.package_count+" Packages"
        }
        holder.orderAmount_tv.text = list.order_amount

        if (list.isSelected)
        {
            showSelected(holder)
        }
        else{
            showUnSelected(holder)
        }
        // The five separator colours repeat down the list; for example, position 7 gives 7 % 5 = 2
        // and uses dash_theme3. Positions are never negative, so one of the five branches always
        // runs.
        when (position%5)
        {
            0->{
                holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme1))
            }
            1->{
                holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme2))
            }
            2->{
                holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme3))
            }
            3->{
                holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme4))
            }
            4->{
                holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme5))
            }
        }

        // The listener captures this bound item; when the holder is rebound for another position,
        // a new listener replaces it. The card's look, the selected list and the flag are all
        // updated before the communicator is told.
        holder.order_cv.setOnClickListener {
            if (list.isSelected)
            {
                showUnSelected(holder)
                // The contains checks keep the list free of duplicates and in step with the flag,
                // relying on OrderList's equality.
                if (selectedOrderList.contains(list))
                {
                    selectedOrderList.remove(list)
                }
                list.isSelected = false
            }
            else{
                showSelected(holder)
                if (!selectedOrderList.contains(list))
                {
                    selectedOrderList.add(list)
                }
                list.isSelected = true
            }
            orderListAdapterCommunicator.setSelectedOrders(selectedOrderList)

        }

    }

    override fun getItemCount(): Int {
      return mData.size
    }

    /**
     * Selected look: white text on a colorPrimary card.
     */
    fun showSelected(holder : ViewHolder)
    {
        holder.orderNumber_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.customerName_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.date_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.time_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.collectionPoint_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.deliveryPoint_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.quantity_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.orderAmount_tv.setTextColor(mContext.resources.getColor(R.color.white))
        holder.order_cv.setCardBackgroundColor(mContext.resources.getColor(R.color.colorPrimary))
    }

    /**
     * Unselected look, the reverse of showSelected: black text on a white card.
     */
    fun showUnSelected(holder : ViewHolder)
    {
        holder.orderNumber_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.customerName_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.date_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.time_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.collectionPoint_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.deliveryPoint_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.quantity_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.orderAmount_tv.setTextColor(mContext.resources.getColor(R.color.black))
        holder.order_cv.setCardBackgroundColor(mContext.resources.getColor(R.color.white))
    }

    /**
     * Looks up each view once when an item layout is inflated, so binding can reuse the
     * references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var orderNumber_tv: TextView = itemView.findViewById(R.id.order_number_tv)
        var customerName_tv: TextView = itemView.findViewById(R.id.customer_name_tv)
        var date_tv: TextView = itemView.findViewById(R.id.date_tv)
        var time_tv: TextView = itemView.findViewById(R.id.time_tv)
        var collectionPoint_tv: TextView = itemView.findViewById(R.id.collection_point_tv)
        var deliveryPoint_tv: TextView = itemView.findViewById(R.id.delivery_point_tv)
        var quantity_tv: TextView = itemView.findViewById(R.id.order_quantity_tv)
        var orderAmount_tv: TextView = itemView.findViewById(R.id.order_amount_tv)
        var orderSeperator_rl: RelativeLayout = itemView.findViewById(R.id.order_seperator_rl)
        var order_cv: CardView = itemView.findViewById(R.id.cv_main)
    }
}
