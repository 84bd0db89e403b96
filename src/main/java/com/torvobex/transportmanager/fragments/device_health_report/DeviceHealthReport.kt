/*
 * Shows a vehicle device's health readings in a fragment. After the view is created it looks up
 * its text views, then builds a presenter with a new interactor and a progress dialog. It then
 * asks the presenter to load the report for the IMEI in the fragment arguments. The presenter
 * calls back into the DeviceHealthReportView methods here: showProgress and hideProgress around
 * the request, setError on a problem, and setDeviceHealthReport with the result, which copies
 * DeviceHealth fields into the text views.
 */
package com.torvobex.transportmanager.fragments.device_health_report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.DeviceHealth
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class DeviceHealthReport : BaseFragment(), DeviceHealthReportView {
    var mDialog: TransparentProgressDialog? = null
    var vehId: String? = null
    var mContext: Context? = null
    var mPresenter: DeviceHealthReportPresenter? = null
    var panicAlarm_tv: TextView? = null
    var gpsQuality_tv: TextView? = null
    var lastHealthReportStatus_tv: TextView? = null
    var lastMessageRecieved_tv: TextView? = null
    var locationAddress_tv: TextView? = null
    var pendingMessage_tv: TextView? = null
    var rfidIntegration_tv: TextView? = null
    var batteryStatus_tv: TextView? = null
    var vehicleBatteryOutput: TextView? = null
    var batteryLevel_tv: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is used as context for the dialog, the presenter call and error
        // messages; onCreate runs before onViewCreated, so it is set before the report is
        // requested.
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_device_health_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        mPresenter = DeviceHealthReportPresenter(
            this@DeviceHealthReport,
            DeviceHealthReportInteractor()
        )
        // The dialog must exist before the request below, because the presenter calls showProgress
        // inside callDeviceHealthReport, and showProgress dereferences mDialog.
        mDialog = TransparentProgressDialog(mContext)
        // Vehicle IMEI passed in the fragment arguments
        vehId = vehicleId
        // The report is requested only when vehicleId differs from Constants.EMPTY; otherwise no
        // dialog is shown and the views keep their layout text.
        if (vehId != Constants.EMPTY && mPresenter != null) {
            mPresenter!!.callDeviceHealthReport(mContext!!, vehId!!)
        }
    }

    override fun initListener() {}
    override fun initView(view: View) {
        batteryLevel_tv = view.findViewById(R.id.battery_level_tv)
        batteryStatus_tv = view.findViewById(R.id.battery_status_tv)
        vehicleBatteryOutput = view.findViewById(R.id.vehicle_battery_output_tv)
        pendingMessage_tv = view.findViewById(R.id.pending_messages_tv)
        rfidIntegration_tv = view.findViewById(R.id.rfid_integration_tv)
        panicAlarm_tv = view.findViewById(R.id.panic_alarm_tv)
        locationAddress_tv = view.findViewById(R.id.location_address_tv)
        lastHealthReportStatus_tv = view.findViewById(R.id.last_health_report_status_tv)
        gpsQuality_tv = view.findViewById(R.id.gps_quality_tv)
        lastMessageRecieved_tv = view.findViewById(R.id.last_message_recieved_tv)
    }

    override fun showProgress() {
        // The dialog is shown only when it is not already up, so repeated calls do not show it
        // twice.
        if (!mDialog?.isShowing!!) mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) mDialog?.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Each view is written only if initView found it, with text taken directly from the
     * DeviceHealth fields; RFID is always shown as disabled, whatever the response holds.
     */
    override fun setDeviceHealthReport(deviceHealth: DeviceHealth) {
        // The percentage_symbol_txt string is appended to the level, so a level of "80" shows as
        // 80 followed by that symbol.
        if (batteryLevel_tv != null) batteryLevel_tv!!.text =
            deviceHealth.battery_charge_level + getString(R.string.percentage_symbol_txt)
        if (batteryStatus_tv != null) batteryStatus_tv!!.text = deviceHealth.battery_charge_status
        if (vehicleBatteryOutput != null) vehicleBatteryOutput!!.text = deviceHealth.battery_voltage
        if (pendingMessage_tv != null) pendingMessage_tv!!.text =
            deviceHealth.pending_gprs_packets
        if (rfidIntegration_tv != null) rfidIntegration_tv!!.text = getString(R.string.disabled_txt)
        // The panic text is replaced only when panic_status is present; a null status leaves the
        // view showing what it already had.
        if (panicAlarm_tv != null && deviceHealth.panic_status != null) panicAlarm_tv!!.text = getPanicStatus(
            deviceHealth.panic_status!!
        )
        if (locationAddress_tv != null) locationAddress_tv!!.text = deviceHealth.current_address
        if (lastHealthReportStatus_tv != null) lastHealthReportStatus_tv!!.text =
            deviceHealth.metering_status
        if (gpsQuality_tv != null) gpsQuality_tv!!.text = deviceHealth.gps_quality
        // Date and time are joined with a single space into one value.
        if (lastMessageRecieved_tv != null) lastMessageRecieved_tv!!.text =
            deviceHealth.logged_date + " " + deviceHealth.logged_time
    }

    // Vehicle IMEI from the arguments, or an empty string if absent
    val vehicleId: String
        get() {
            val bundle = arguments
            return bundle?.getString(Constants.VEHICLE_IMEI) ?: ""
        }

    /**
     * Maps the raw flag to display text: "0" gives disabled_txt, and any other value, such as "1",
     * gives enabled_txt.
     */
    fun getPanicStatus(panicStatus: String): String {
        var status = panicStatus
        if (status == "0") status = getString(R.string.disabled_txt) else status =
            getString(R.string.enabled_txt)
        return status
    }
}
