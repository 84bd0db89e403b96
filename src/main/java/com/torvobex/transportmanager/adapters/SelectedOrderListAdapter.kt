/*
 * Shows the chosen orders in a RecyclerView, one row per OrderList with order id, customer name
 * and a package count. Rows cycle through five separator colours, and only the last row hides its
 * bottom line. Each row's delete control removes its order from selectedOrderList, which is the
 * list the caller passed in, so the caller's list shrinks too. When a removal leaves the list
 * empty, the owner is told through SelectedOrderListCommunicator.onAllOrdersDeleted.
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
import com.torvobex.transportmanager.models.OrderList

class SelectedOrderListAdapter(
    val mContext: Context,
    val selectedOrderList: ArrayList<OrderList>,
    val mListener: SelectedOrderListCommunicator
) :
    RecyclerView.Adapter<SelectedOrderListAdapter.ViewHolder>() {
    /**
     * Implemented by the owner to react once the last order has been removed.
     */
    interface SelectedOrderListCommunicator{
        fun onAllOrdersDeleted()
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderNumber_tv : TextView = itemView.findViewById(R.id.order_number_tv)
        val customerName_tv : TextView = itemView.findViewById(R.id.customer_name_tv)
        val orderQuantity_tv : TextView = itemView.findViewById(R.id.order_quantity_tv)
        val orderSeperator_rl : RelativeLayout = itemView.findViewById(R.id.order_seperator_rl)
        /**
         * Nullable, so the visibility updates below are skipped if the layout has no
         * bottom_line_rl.
         */
        var bottomLine_rl : RelativeLayout? = itemView.findViewById(R.id.bottom_line_rl)
        var delete_rl:RelativeLayout = itemView.findViewById(R.id.delete_rl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater
            .from(mContext)
            .inflate(
                R.layout.item_selected_order_list,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderList = selectedOrderList[position]

        holder.orderNumber_tv.text = orderList.order_id
        holder.customerName_tv.text = orderList.customer_name
        // Only the exact string "1" gets the singular label: "1" becomes "1 Pkg" and "3" becomes
        // "3 Pkgs".
        if(orderList.package_count == "1"){
            holder.orderQuantity_tv.text =   orderList.package_count + " Pkg"
        }else{
            holder.orderQuantity_tv.text =   orderList.package_count + " Pkgs"
        }
        // Colour repeats every five rows: position 7 gives 7 % 5 = 2, so dash_theme3.
        when (position % 5) {
            0 -> holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme1))
            1 -> holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme2))
            2 -> holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme3))
            3 -> holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme4))
            4 -> holder.orderSeperator_rl.setBackgroundColor(mContext.resources.getColor(R.color.dash_theme5))
        }

        // The else branch is needed because rows are recycled, so a row that was last before a
        // deletion must show its line again.
        if(position == selectedOrderList.size-1){
            holder.bottomLine_rl?.visibility = View.GONE
        }
        else{
            holder.bottomLine_rl?.visibility = View.VISIBLE
        }

        // After removing the entry, notifyDataSetChanged rebinds every row, so colours, bottom
        // lines and click positions follow the shortened list.
        holder.delete_rl.setOnClickListener {
            selectedOrderList.removeAt(position)
            notifyDataSetChanged()
            if(selectedOrderList.isEmpty()){
                mListener.onAllOrdersDeleted()
            }
        }
    }

    override fun getItemCount() : Int {
        return selectedOrderList.size
    }
}
