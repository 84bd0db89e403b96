/*
 * Vehicle list actions: choose a VehicleList entry, or call or message a mobile number that may be
 * null.
 */
package com.torvobex.transportmanager.interfaces

import com.torvobex.transportmanager.models.VehicleList

interface VehicleListCommunicator {
   fun onVehiceSelection(vehicleList: VehicleList)
   fun onCall(mobileNumber: String?)
   fun onMessage(mobileNumber: String?)
}
