/*
 * Draws a custom Google Maps info window for pick-up point markers. It reads each marker's
 * PickUpPoints tag for the address, a count and a colour pattern number. Because getInfoWindow
 * always returns a view, the map never falls back to getInfoContents. getBackgroundDrawable picks
 * the circle drawable shown behind the count.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints

class CustomInfoWindowPickUpPoints(var mContext: Context?) :
    GoogleMap.InfoWindowAdapter {

    /**
     * These three fields are overwritten on every getInfoWindow call and only point at the latest
     * inflated window.
     */
    var title_tv: TextView? = null
    var pickUpPointCount_tv: TextView? = null
    var pickUpPointCount_rl: RelativeLayout? = null

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    override fun getInfoWindow(maker: Marker?): View {

        val inflater = LayoutInflater.from(mContext)
        val view: View = inflater.inflate(R.layout.pick_up_point_infowindow, null)

        // Every marker shown with this adapter must carry a PickUpPoints tag. The non-nullable
        // cast throws on a null tag or a tag of another type.
        val markerDetails = maker?.tag as PickUpPoints

        title_tv = view.findViewById(R.id.title_tv)
        pickUpPointCount_tv = view.findViewById(R.id.pickup_points_count_tv)
        pickUpPointCount_rl = view.findViewById(R.id.pickup_points_count_rl)

        title_tv?.setText(markerDetails.pickup_point_address)

        pickUpPointCount_tv?.setText(markerDetails.markerCount.toString())
        pickUpPointCount_rl?.setBackground(mContext?.resources?.getDrawable(
            getBackgroundDrawable(markerDetails.colorPatternCount)
        ))

        return view
    }

    /**
     * Maps the colour pattern number to a drawable. For example, 3 gives circle4, while 0, 5 or
     * any other value outside 1 to 4 gives circle1.
     */
    fun getBackgroundDrawable(position: Int): Int {

        return when (position) {

            1 -> R.drawable.circle2

            2 -> R.drawable.circle3

            3 -> R.drawable.circle4

            4 -> R.drawable.circle5

            else -> R.drawable.circle1
        }
    }
}
