/*
 * Shows a form for entering a new vehicle, loads its pick lists through AddVehiclePresenter, and
 * sends the filled-in AddVehicleRequest back through the same presenter. onCreate binds the views,
 * attaches listeners, builds the presenter with an AddVehicleInteractor and asks it for vehicle
 * details. The AddVehicleView callbacks then fill the type, fuel, driver, group and device
 * spinners and show progress, errors or success. Pressing submit runs addVehicle, which checks the
 * inputs in a fixed order and builds the request only if every check passes.
 */
package com.torvobex.transportmanager.activities.add_vehicle

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleDrivers
import com.torvobex.transportmanager.models.VehicleGroup
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import java.util.ArrayList

/**
 * Acts as its own click and checkbox listener, so onClick picks the action by view id and
 * onCheckedChanged serves the single checkbox.
 */
class AddVehicle : BaseActivity(), AddVehicleView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set to the activity itself in initView; later uses unwrap it with !!, so any of them running
     * before initView would throw.
     */
    var mContext: Context? = null
    var mPresenter: AddVehiclePresenter? = null
    /**
     * Assigned in onCreate; showProgress and hideProgress unwrap its isShowing with !!, so calling
     * them before this is set throws.
     */
    var mDialog: TransparentProgressDialog? = null

    var navBack_iv: ImageView? = null


    var vehicleNumber_et: EditText? = null
    var vehicleType_sp: Spinner? = null
    var driver_sp: Spinner? = null
    var group_sp: Spinner? = null
    var vehicleIMEINo_et: EditText? = null
    var deviceType_sp: Spinner? = null
    var vehicleRegNo_et: EditText? = null
    var vehicleChasisNo_et: EditText? = null
    var vehicleEngineNo_et: EditText? = null
    var vehicleModelNo_et: EditText? = null
    var vehicleMakeYear_et: EditText? = null
    var seatCapacity_et: EditText? = null
    var fuelType_sp: Spinner? = null
    var taxStartDate_tv: TextView? = null
    var taxEndDate_tv: TextView? = null
    var insuranceStartDate_tv: TextView? = null
    var insuranceEndDate_tv: TextView? = null
    var permitStartDate_tv: TextView? = null
    var permitEndDate_tv: TextView? = null
    var simCardNumber_et: EditText? = null
    var simCardPhoneNumber_et: EditText? = null

    /**
     * Only shows or hides additionalDetails_ll; addVehicle reads every field whether this box is
     * checked or not.
     */
    var additionalDetails_cb: CheckBox? = null
    var additionalDetails_ll: LinearLayout? = null



    var submit_btn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)

        // initView must come first, because initListener unwraps the views with !! and the dialog
        // below receives the mContext that initView sets.
        initView()
        initListener()

        mPresenter = AddVehiclePresenter(this, AddVehicleInteractor())
        mDialog = TransparentProgressDialog(mContext)

        // The presenter must exist before this call; the setXxxList callbacks below are what put
        // items into the spinners that addVehicle later reads.
        mPresenter!!.callVehicleDetails(mContext!!)

    }

    override fun initView() {

        mContext = this

        navBack_iv = findViewById<ImageView>(R.id.img_back)

        vehicleNumber_et = findViewById<EditText>(R.id.vehicle_number_et)
        vehicleType_sp = findViewById<Spinner>(R.id.vehicle_type_sp)
        driver_sp = findViewById<Spinner>(R.id.vehicle_driver_sp)
        group_sp = findViewById<Spinner>(R.id.vehicle_group_sp)
        vehicleIMEINo_et = findViewById<EditText>(R.id.vehicle_imei_no_et)
        deviceType_sp = findViewById<Spinner>(R.id.device_type_sp)
        vehicleRegNo_et = findViewById<EditText>(R.id.vehicle_reg_no_et)
        vehicleChasisNo_et = findViewById<EditText>(R.id.vehicle_chasis_no_et)
        vehicleEngineNo_et = findViewById<EditText>(R.id.vehicel_engine_no_et)
        vehicleModelNo_et = findViewById<EditText>(R.id.vehicle_model_no_et)
        vehicleMakeYear_et = findViewById<EditText>(R.id.vehicle_make_year_et)
        seatCapacity_et = findViewById<EditText>(R.id.seat_capacity_et)
        fuelType_sp = findViewById<Spinner>(R.id.fuel_type_sp)
        taxStartDate_tv = findViewById<TextView>(R.id.tax_start_date_tv)
        taxEndDate_tv = findViewById<TextView>(R.id.tax_end_date_tv)
        insuranceStartDate_tv = findViewById<TextView>(R.id.insurance_start_date_tv)
        insuranceEndDate_tv = findViewById<TextView>(R.id.insurance_end_date_tv)
        permitStartDate_tv = findViewById<TextView>(R.id.permit_start_date_tv)
        permitEndDate_tv = findViewById<TextView>(R.id.permit_end_date_tv)
        simCardNumber_et = findViewById<EditText>(R.id.sim_card_no_et)
        simCardPhoneNumber_et = findViewById<EditText>(R.id.sim_card_phone_no_et)

        additionalDetails_cb = findViewById<CheckBox>(R.id.additional_details_cb)
        additionalDetails_ll = findViewById<LinearLayout>(R.id.additional_details_ll)

        submit_btn = findViewById<Button>(R.id.submit_btn)


    }

    override fun initListener() {

        // Only the back image, the six date views and the submit button get click handling; the
        // spinners and edit texts need none.
        navBack_iv!!.setOnClickListener(this)
        taxStartDate_tv!!.setOnClickListener(this)
        taxEndDate_tv!!.setOnClickListener(this)
        insuranceStartDate_tv!!.setOnClickListener(this)
        insuranceEndDate_tv!!.setOnClickListener(this)
        permitStartDate_tv!!.setOnClickListener(this)
        permitEndDate_tv!!.setOnClickListener(this)
        submit_btn!!.setOnClickListener(this)

        additionalDetails_cb!!.setOnCheckedChangeListener(this)

    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.tax_start_date_tv -> {
                // Each date TextView is handed to the picker helper, and addVehicle later reads
                // that same TextView's text and converts it with getDateYYYYMMDD.
                UtilsLatest.openDatePickerDialog(mContext!!, taxStartDate_tv!!)
            }

            R.id.tax_end_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, taxEndDate_tv!!)
            }

            R.id.insurance_start_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, insuranceStartDate_tv!!)
            }

            R.id.insurance_end_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, insuranceEndDate_tv!!)
            }

            R.id.permit_start_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, permitStartDate_tv!!)
            }

            R.id.permit_end_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, permitEndDate_tv!!)
            }

            R.id.submit_btn -> {
                addVehicle()
            }

        }
    }

    fun addVehicle() {

        // Kotlin's toString on a null receiver returns the text "null", so a view that was not
        // bound yields that string here instead of throwing.
        val mVehicleNumber = vehicleNumber_et?.text.toString()
        // Spinner values come from UtilsLatest helpers, and the !! means an unbound spinner throws
        // here.
        val mVehicleType = UtilsLatest.getVehicleType(vehicleType_sp!!)
        val mVehicleIMEINo = vehicleIMEINo_et?.text.toString()
        val mDeviceType = UtilsLatest.getDeviceType(deviceType_sp!!)
        val mVehicleRegNo = vehicleRegNo_et?.text.toString()
        val mVehicleChasisNo = vehicleChasisNo_et?.text.toString()
        val mVehicleEngineNo = vehicleEngineNo_et?.text.toString()
        val mVehicleModelNo = vehicleModelNo_et?.text.toString()
        val mVehicleMakeYear = vehicleMakeYear_et?.text.toString()
        val mSeatCapacity = seatCapacity_et?.text.toString()
        val mFuelType = UtilsLatest.getFuelType(fuelType_sp!!)
        // Driver and group ids are taken through UtilsLatest, not through the getVehicleDriverId
        // and getVehicleGroupId methods of this class.
        val mVehicleDriverId = UtilsLatest.getVehicleDriverId(driver_sp!!)
        val mVehicleGroupId = UtilsLatest.getVehicleGroupId(group_sp!!)
        val mTaxStartDate = taxStartDate_tv?.text.toString()
        val mTaxEndDate = taxEndDate_tv?.text.toString()
        val mInsuranceStartDate = insuranceStartDate_tv?.text.toString()
        val mInsuranceEndDate = insuranceEndDate_tv?.text.toString()
        val mPermitStartDate = permitStartDate_tv?.text.toString()
        val mPermitEndDate = permitEndDate_tv?.text.toString()
        val mSimCardNumber = simCardNumber_et?.text.toString()
        val mSimCardPhoneNumber = simCardPhoneNumber_et?.text.toString()

        // Optional fields are only validated when something was entered
        if (!Validations.checkText(mVehicleNumber)) {
            // The else-if chain stops at the first failed check, so one press marks at most one
            // field. Vehicle number, type, IMEI and device type are checked every time.
            vehicleNumber_et?.error = getString(R.string.please_enter_a_valid_vehicle_number_txt)
        } else if (!Validations.checkText(mVehicleType)) {
            // A spinner has no EditText to mark, so its error goes through Utils.setErrorMessage
            // instead.
            Utils.setErrorMessage(mContext, getString(R.string.please_select_a_valid_vehicle_type_txt))
        } else if (!Validations.checkIMEINumber(mVehicleIMEINo)) {
            vehicleIMEINo_et?.error = getString(R.string.please_enter_a_valid_imei_number_txt)
        } else if (!Validations.checkText(mDeviceType)) {
            Utils.setErrorMessage(mContext, getString(R.string.please_select_a_valid_device_type_txt))
        } else if (!Validations.checkEmpty(mVehicleRegNo) && !Validations.checkText(mVehicleRegNo)) {
            // Example: a blank registration number skips this check and is sent as an empty
            // string, while a non-blank one must pass checkText.
            vehicleRegNo_et?.error = getString(R.string.please_enter_a_valid_vehicle_registration_number_txt)
        } else if (!Validations.checkEmpty(mVehicleChasisNo) && !Validations.checkText(mVehicleChasisNo)) {
            vehicleChasisNo_et?.error = getString(R.string.please_enter_a_valid_vehicle_chasis_number_txt)
        } else if (!Validations.checkEmpty(mVehicleEngineNo) && !Validations.checkText(mVehicleEngineNo)) {
            vehicleEngineNo_et?.error = getString(R.string.please_enter_a_valid_vehicle_engine_number_txt)
        } else if (!Validations.checkEmpty(mVehicleModelNo) && !Validations.checkText(mVehicleModelNo)) {
            vehicleModelNo_et?.error = getString(R.string.please_enter_a_valid_vehicle_model_number_txt)
        } else if (!Validations.checkEmpty(mVehicleMakeYear) && !Validations.checkNumber(mVehicleMakeYear)) {
            // Make year and seat capacity use checkNumber rather than checkText when they are
            // filled in.
            vehicleMakeYear_et?.error = getString(R.string.please_enter_a_valid_vehicle_make_year_txt)
        } else if (!Validations.checkEmpty(mSeatCapacity) && !Validations.checkNumber(mSeatCapacity)) {
            seatCapacity_et?.error = getString(R.string.please_enter_a_valid_seat_capacity_txt)
        } else if (!Validations.checkEmpty(mSimCardNumber) && !Validations.checkText(mSimCardNumber)) {
            simCardNumber_et?.error = getString(R.string.please_enter_a_valid_sim_card_number_txt)
        } else if (!Validations.checkEmpty(mSimCardPhoneNumber) && !Validations.checkPhoneNumber(mSimCardPhoneNumber)) {
            // The SIM phone number, when filled in, must pass checkPhoneNumber.
            simCardPhoneNumber_et?.error = getString(R.string.please_enter_a_valid_sim_card_phone_number_txt)
        } else {

            // Reached only when every check above has passed.
            val mAddVehicleRequest = AddVehicleRequest()

            mAddVehicleRequest.vehicle_no = mVehicleNumber
            mAddVehicleRequest.vehicle_type = mVehicleType
            mAddVehicleRequest.vehicle_driver = mVehicleDriverId
            mAddVehicleRequest.vehicle_group = mVehicleGroupId
            mAddVehicleRequest.vehicle_imei = mVehicleIMEINo
            mAddVehicleRequest.device_type = mDeviceType
            mAddVehicleRequest.vehicle_registered_no = mVehicleRegNo
            mAddVehicleRequest.vehicle_chasis_no = mVehicleChasisNo
            mAddVehicleRequest.vehicle_engine_no = mVehicleEngineNo
            mAddVehicleRequest.vehicle_model_no = mVehicleModelNo
            mAddVehicleRequest.vehicle_model_make_year = mVehicleMakeYear
            mAddVehicleRequest.vehicle_seat_capacity = mSeatCapacity
            mAddVehicleRequest.vehicle_fuel_type = mFuelType

            // The dates are not checked above; each TextView's text, even one never picked, goes
            // through getDateYYYYMMDD.
            mAddVehicleRequest.vehicle_tax_start_date = UtilsLatest.getDateYYYYMMDD(mTaxStartDate)
            mAddVehicleRequest.vehicle_tax_end_date = UtilsLatest.getDateYYYYMMDD(mTaxEndDate)
            mAddVehicleRequest.vehicle_insurance_start_date = UtilsLatest.getDateYYYYMMDD(mInsuranceStartDate)
            mAddVehicleRequest.vehicle_insurance_end_date = UtilsLatest.getDateYYYYMMDD(mInsuranceEndDate)
            mAddVehicleRequest.vehicle_permit_start_date = UtilsLatest.getDateYYYYMMDD(mPermitStartDate)
            mAddVehicleRequest.vehicle_permit_end_date = UtilsLatest.getDateYYYYMMDD(mPermitEndDate)

            mAddVehicleRequest.vehicle_sim_card_no = mSimCardNumber
            mAddVehicleRequest.vehicle_sim_phone_number = mSimCardPhoneNumber


            // The ?. skips sending when mPresenter is null, while mContext!! throws if mContext is
            // null.
            mPresenter?.callAddVehicle(mContext!!, mAddVehicleRequest)

        }

    }

    /**
     * Returns the selected driver's driver_id as a string, or an empty string when nothing is
     * selected. The selected item must be a VehicleDrivers, or the cast throws.
     */
    fun getVehicleDriverId(): String {

        return if (null != driver_sp?.selectedItem) {
            val mSelectedVehicleDriverId = driver_sp?.selectedItem as VehicleDrivers
            mSelectedVehicleDriverId.driver_id.toString()
        } else {
            ""
        }
    }

    /**
     * Same pattern as getVehicleDriverId: group_id of the selected VehicleGroup, or an empty
     * string when no group is selected.
     */
    fun getVehicleGroupId(): String {
        return if (null != group_sp?.selectedItem) {
            val mSelectedVehicleGroupId = group_sp?.selectedItem as VehicleGroup
            mSelectedVehicleGroupId.group_id.toString()
        } else {
            ""
        }
    }

    /**
     * GONE also removes the section from the layout's space. Checking it again shows the section
     * and asks it for focus.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        if (isChecked) {
            additionalDetails_ll?.visibility = View.VISIBLE
            additionalDetails_ll?.requestFocus()
        } else {
            additionalDetails_ll?.visibility = View.GONE
        }

    }

    override fun showProgress() {
        // The isShowing check keeps a second show call from acting on a dialog that is already
        // visible.
        if (!(mDialog?.isShowing)!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        // Dismisses only when the dialog is showing, so an extra hide call does nothing.
        if ((mDialog?.isShowing)!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        // Presenter errors use the same Utils.setErrorMessage path as the spinner checks in
        // addVehicle.
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Each list setter hands its spinner and data to a UtilsLatest helper, and the !! means the
     * spinner must already be bound by initView.
     */
    override fun setVehicleTypesList(vehicleTypesList: ArrayList<String>) {
        UtilsLatest.setVehicleTypesList(mContext!!, vehicleType_sp!!, vehicleTypesList)
    }

    override fun setFuelTypesList(fuelTypesList: ArrayList<String>) {
        UtilsLatest.setFuelTypesList(mContext!!, fuelType_sp!!, fuelTypesList)
    }

    override fun setVehicleDriversList(driverList: ArrayList<DriverList>) {
        UtilsLatest.setDriversList(mContext!!, driver_sp!!, driverList)
    }

    override fun setVehicleGroupsList(vehicleGroupList: ArrayList<VehicleGroup>) {
        UtilsLatest.setVehicleGroupsList(mContext!!, group_sp!!, vehicleGroupList)
    }

    override fun setDeviceTypesList(deviceTypesList: ArrayList<String>) {
        UtilsLatest.setDeviceTypesList(mContext!!, deviceType_sp!!, deviceTypesList)
    }

    /**
     * The success message is shown before finish closes this screen, and the form is not reset.
     */
    override fun onAddVehicleSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }


}
