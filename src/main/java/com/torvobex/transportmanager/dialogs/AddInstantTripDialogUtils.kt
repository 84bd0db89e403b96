/*
 * Looks up an address string with Android's Geocoder and reports its latitude and longitude, as
 * strings, to a listener. The addressType argument picks which callback fires: pickup or drop. If
 * there is no match, a null first result or any exception, both values are reported as
 * Constants.EMPTY. After construction, the caller runs getPointsGeocodes, which does the lookup on
 * the calling thread and calls the listener before it returns.
 */
package com.torvobex.transportmanager.dialogs

import android.content.Context
import android.location.Address
import android.location.Geocoder

import com.torvobex.transportmanager.utils.Constants

class AddInstantTripDialogUtils {

    var mContext: Context

    /**
     * Nullable; when it is null, every result is dropped silently.
     */
    var mListener: AddInstantTripDialogUtilsListener?

    constructor(mContext: Context, mListener: AddInstantTripDialogUtilsListener?) {
        this.mContext = mContext
        this.mListener = mListener
    }

    /**
     * Up to five matches are requested, but only the first is used. An addressType equal to
     * neither PICKUP_POINT nor DROP_POINT makes no callback in any branch.
     */
    fun getPointsGeocodes(addressData: String, addressType: String) {
        try {
            val geoCoder = Geocoder(mContext)
            // The Geocoder lookup can block while it resolves the name, so this whole method runs
            // as long as the lookup takes.
            val address = geoCoder.getFromLocationName(addressData, 5)
            if (address != null && !address.isEmpty()) {
                val locatn: Address? = address[0]
                if (locatn != null) {
                    val lat = locatn.latitude
                    val lng = locatn.longitude
                    if (addressType == Constants.PICKUP_POINT) {
                        mListener?.onPickupPointGeoCodes(lat.toString(), lng.toString())
                    } else if (addressType == Constants.DROP_POINT) {
                        mListener?.onDropPointGeoCodes(lat.toString(), lng.toString())
                    }
                } else {
                    if (addressType == Constants.PICKUP_POINT) {
                        mListener?.onPickupPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                    } else if (addressType == Constants.DROP_POINT) {
                        mListener?.onDropPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                    }
                }
            } else {
                if (addressType == Constants.PICKUP_POINT) {
                    mListener?.onPickupPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                } else if (addressType == Constants.DROP_POINT) {
                    mListener?.onDropPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (addressType == Constants.PICKUP_POINT) {
                mListener?.onPickupPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            } else if (addressType == Constants.DROP_POINT) {
                mListener?.onDropPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            }
        }
    }

    interface AddInstantTripDialogUtilsListener {
        fun onPickupPointGeoCodes(lattitude: String, longitude: String)
        fun onDropPointGeoCodes(lattitude: String, longitude: String)
    }
}
