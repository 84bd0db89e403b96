/*
 * Shows user categories as cards in a RecyclerView, each with a title, count and image resource,
 * and reports taps back through UserTitleListAdapterCommunicator. onBindViewHolder fills the views
 * cached by a ViewHolder and styles each card from its position, pairing a theme color with an arc
 * shade drawable. The listener is supplied at construction and is called with the tapped
 * UserTitleList item.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UserTitleList

class UserTitleListAdapter(private val mContext: Context, private val userTitleLists: List<UserTitleList>, private val mListener : UserTitleListAdapterCommunicator) : RecyclerView.Adapter<UserTitleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_users, null, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.userTitle_tv?.text = userTitleLists[position].userTitle
        holder.userCount_tv?.text = userTitleLists[position].userCount
        // userImage is unwrapped with !!, so every item must carry a non-null drawable resource id
        // or binding throws NullPointerException.
        holder.userImage_iv?.setImageResource(userTitleLists[position].userImage!!)

        // Styling uses the position remainder over eight, with branches for remainders 0 to 6 that
        // pair dash_theme(n+1) with the matching arc drawable; e.g. position 9 gives 9 % 8 = 1, so
        // dash_theme2 and arc1.
        when(position % 8) {
            0-> {
                // These are the Resources getColor and getDrawable calls without a theme argument,
                // unlike the ContextCompat lookup in UpcomingTripsAdapter.
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme1))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc))
            }
            1-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme2))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc1))
            }
            2-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme3))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc2))
            }
            3-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme4))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc3))
            }
            4-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme5))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc4))
            }
            5-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme6))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc5))
            }
            6-> {
                holder.user_cv?.setCardBackgroundColor(mContext.resources.getColor(R.color.dash_theme7))
                holder.userShade_ll?.setBackground(mContext.resources.getDrawable(R.drawable.arc6))
            }
        }

        // Each bind sets a new click listener that replaces the old one, so a recycled card does
        // not report the item it showed before.
        holder.user_cv?.setOnClickListener {
            mListener.onUserSelected(userTitleLists[position])
        }

    }

    override fun getItemCount(): Int {
        return userTitleLists.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var userTitle_tv: TextView? = itemView.findViewById(R.id.user_title_tv)
        var userCount_tv: TextView? = itemView.findViewById(R.id.user_count_tv)
        var userImage_iv: ImageView? = itemView.findViewById(R.id.user_image_iv)
        var userShade_ll: LinearLayout? = itemView.findViewById(R.id.user_shade_ll)
        var user_cv: CardView? = itemView.findViewById(R.id.user_cv)
    }

    interface UserTitleListAdapterCommunicator {
        /**
         * Called from a card's click listener with the UserTitleList bound at that card's
         * position.
         */
        fun onUserSelected(userTitleList: UserTitleList)
    }
}
