/*
 * Shows an existing vehicle record in an editable form and sends the edited values back as an
 * update request through a presenter. onCreate binds the widgets, registers click handling, builds
 * the presenter and progress dialog, reads the vehicle id from the launching intent and asks the
 * presenter to load that vehicle. The presenter then calls the EditVehicleView methods to fill the
 * text fields, fill each spinner and pick its entry, toggle the progress dialog, show errors or
 * report a saved update. Tapping update runs a chain of field checks, and a request is built only
 * when every check passes. initView must run before anything that uses mContext, because that is
 * where mContext is set.
 */
package com.torvobex.transportmanager.activities.edit_vehicle

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleDetails
import com.torvobex.transportmanager.models.VehicleGroup
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations
import java.util.ArrayList

/**
 * Plays two roles: it is the view the presenter drives, and it is the click listener for the back
 * arrow, the six date fields and the update button. Every widget field stays null until initView
 * assigns it.
 */
class EditVehicle : BaseActivity(), EditVehicleView, View.OnClickListener {

    /**
     * Set to the activity itself in initView. Every later use forces it non-null with !!, so any
     * use before initView throws.
     */
    var mContext: Context? = null
    var mPresenter: EditvehiclePresenter? = null
    var mDialog: TransparentProgressDialog? = null
    /**
     * Read once from the intent in onCreate. It is used both to fetch the details and as
     * vehicle_id in the update request.
     */
    var mVehicleId: String? = null

    var navBack_iv: ImageView? = null
    var vehicleNumber_et: EditText? = null
    var vehicleRegNo_et: EditText? = null
    var vehicleChasisNo_et: EditText? = null
    var vehicleEngineNo_et: EditText? = null
    var vehicleModelNo_et: EditText? = null
    var vehicleMakeYear_et: EditText? = null
    var vehicleIMEINo_et: EditText? = null
    var seatCapacity_et: EditText? = null

    var vehicleType_sp: Spinner? = null
    var deviceType_sp: Spinner? = null
    var fuelType_sp: Spinner? = null
    var driver_sp: Spinner? = null
    var group_sp: Spinner? = null

    var taxStartDate_tv: TextView? = null
    var taxEndDate_tv: TextView? = null
    var insuranceStartDate_tv: TextView? = null
    var insuranceEndDate_tv: TextView? = null
    var permitStartDate_tv: TextView? = null
    var permitEndDate_tv: TextView? = null

    var simCardNumber_et: EditText? = null
    var simCardPhoneNumber_et: EditText? = null

    var update_btn: Button? = null


    /**
     * The order of calls matters here. initView sets mContext, which the TransparentProgressDialog
     * constructor and the fetch call force non-null. initListener needs the widgets that initView
     * has already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_vehicle)
        initView()
        initListener()

        /*init presenter*/
        mPresenter = EditvehiclePresenter(this, EditVehicleInteractor())
        /*init progress dialog*/
        mDialog = TransparentProgressDialog(mContext!!)
        /*get vehicle id*/
        mVehicleId = getVehicleId()

        /*call api to get vehicle details*/
        if (mPresenter != null) {
            // The fetched data reaches the form only through the setVehicleDetails and set*List
            // callbacks that the presenter invokes. Until they run, the form stays as the layout
            // defines it.
            mPresenter!!.callViewVehicle(mContext!!, mVehicleId!!)
        }
    }

    /**
     * Each id must exist in activity_edit_vehicle. Otherwise findViewById returns null, and the
     * later !! dereferences in initListener, updateVehicle or the list setters throw.
     */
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

        update_btn = findViewById<Button>(R.id.update_btn)

    }

    /**
     * Registers only the back arrow, the six date TextViews and the update button with this
     * listener. The spinners and edit texts are not routed through onClick.
     */
    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        taxStartDate_tv!!.setOnClickListener(this)
        taxEndDate_tv!!.setOnClickListener(this)
        insuranceStartDate_tv!!.setOnClickListener(this)
        insuranceEndDate_tv!!.setOnClickListener(this)
        permitStartDate_tv!!.setOnClickListener(this)
        permitEndDate_tv!!.setOnClickListener(this)
        update_btn!!.setOnClickListener(this)
    }

    /**
     * Each date field opens a picker bound to that same TextView, so the chosen date is written
     * back into it. updateVehicle later converts that text to year-month-day.
     */
    override fun onClick(view: View?) {
        // A null view, or any id not listed below, matches no branch and does nothing.
        when (view?.id) {
            R.id.img_back -> {
                // Closes the screen without saving. Any unsent edits are lost.
                finish()
            }
            R.id.tax_start_date_tv -> {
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

            R.id.update_btn -> {
                // Nothing reaches the presenter unless every check in updateVehicle passes.
                updateVehicle()
            }
        }
    }

    /**
     * Reads every field as a String first. It then walks an else-if chain of checks, in which the
     * first failing field gets an error and the rest are not examined. Only when all checks pass
     * does it build an AddVehicleRequest and pass it to the presenter.
     */
    fun updateVehicle() {
        /*get vehicle number*/
        val vehicleNumber: String = vehicleNumber_et?.text.toString()
        /*get vehicle reg number*/
        val vehicleRegNo: String = vehicleRegNo_et?.text.toString()
        val vehicleChasisNo: String = vehicleChasisNo_et?.text.toString()
        val vehicleEngineNo: String = vehicleEngineNo_et?.text.toString()
        // Spinner values come from UtilsLatest helpers that read the current selection. Vehicle
        // type and device type are checked below, but the driver id and group id are sent without
        // any check.
        val vehicleType: String = UtilsLatest.getVehicleType(vehicleType_sp!!)
        val vehicleModelNo: String = vehicleModelNo_et?.text.toString()
        val vehicleMake: String = vehicleMakeYear_et?.text.toString()
        val vehicleIMEINo: String = vehicleIMEINo_et?.text.toString()
        val vehicleDeviceType: String = UtilsLatest.getDeviceType(deviceType_sp!!)
        val seatCapacity: String = seatCapacity_et?.text.toString()
        val fuelType: String = UtilsLatest.getFuelType(fuelType_sp!!)
        val vehicleDriver: String = UtilsLatest.getVehicleDriverId(driver_sp!!)
        val vehicleGroup: String = UtilsLatest.getVehicleGroupId(group_sp!!)
        // These TextViews hold whatever text the date picker or setVehicleDetails last wrote. The
        // text is converted only when the request is built.
        val taxStartDate: String = taxStartDate_tv?.text.toString()
        val taxEndDate: String = taxEndDate_tv?.text.toString()
        val insuranceStartDate: String = insuranceStartDate_tv?.text.toString()
        val insuranceEndDate: String = insuranceEndDate_tv?.text.toString()
        val permitStartDate: String = permitStartDate_tv?.text.toString()
        val permitEndDate: String = permitEndDate_tv?.text.toString()
        val simCardNo: String = simCardNumber_et?.text.toString()
        val simCardPhoneNo: String = simCardPhoneNumber_et?.text.toString()


        /*check vehicle number*/
        if (!Validations.checkText(vehicleNumber)) {
            vehicleNumber_et?.error = getString(R.string.please_enter_a_valid_vehicle_number_txt)
        } else if (!Validations.checkEmpty(vehicleRegNo) &&
            !Validations.checkText(vehicleRegNo)
        ) {
            vehicleRegNo_et?.error =
                getString(R.string.please_enter_a_valid_vehicle_registration_number_txt)
        } else if (!Validations.checkEmpty(vehicleChasisNo) &&
            !Validations.checkText(vehicleChasisNo)
        ) {
            vehicleChasisNo_et?.error =
                getString(R.string.please_enter_a_valid_vehicle_chasis_number_txt)
        } else if (!Validations.checkEmpty(vehicleEngineNo) &&
            !Validations.checkText(vehicleEngineNo)
        ) {
            vehicleEngineNo_et?.error =
                getString(R.string.please_enter_a_valid_vehicle_engine_number_txt)
        } else if (!Validations.checkText(vehicleType)) {
            // A spinner cannot show an inline error the way an EditText does, so the failure is
            // reported through Utils.setErrorMessage instead.
            Utils.setErrorMessage(
                mContext,
                getString(R.string.please_select_a_valid_vehicle_type_txt)
            )
        } else if (!Validations.checkEmpty(vehicleModelNo)
            && !Validations.checkText(vehicleModelNo)
        ) {
            vehicleModelNo_et?.error =
                getString(R.string.please_enter_a_valid_vehicle_model_number_txt)
        } else if (!Validations.checkEmpty(vehicleMake)
            && !Validations.checkNumber(vehicleMake)
        ) {
            vehicleMakeYear_et?.error = getString(R.string.please_enter_a_valid_vehicle_make_year_txt)
        } else if (!Validations.checkIMEINumber(vehicleIMEINo)) {
            vehicleIMEINo_et?.error =
                getString(R.string.please_enter_a_valid_imei_number_txt)
        } else if (!Validations.checkText(vehicleDeviceType)) {
            Utils.setErrorMessage(
                mContext,
                getString(R.string.please_select_a_valid_device_type_txt)
            )
        } else if (!Validations.checkEmpty(seatCapacity)
            && !Validations.checkNumber(seatCapacity)
        ) {
            seatCapacity_et?.error =
                getString(R.string.please_enter_a_valid_seat_capacity_txt)
        } else if (!Validations.checkEmpty(simCardNo) && !Validations.checkText(simCardNo)
        ) {
            simCardNumber_et?.error =
                getString(R.string.please_enter_a_valid_sim_card_number_txt)
        } else if (!Validations.checkEmpty(simCardPhoneNo)
            && !Validations.checkPhoneNumber(simCardPhoneNo)
        ) {
            simCardPhoneNumber_et?.error =
                getString(R.string.please_enter_a_valid_sim_card_phone_number_txt)
        } else {
            /*prepare vehicle update request*/
            val mVehicleAddedRequestParams =
                AddVehicleRequest()
            // Setting vehicle_id makes the shared AddVehicleRequest model refer to the record that
            // was loaded in onCreate.
            mVehicleAddedRequestParams.vehicle_id = mVehicleId
            mVehicleAddedRequestParams.vehicle_no = vehicleNumber
            mVehicleAddedRequestParams.vehicle_type = vehicleType
            mVehicleAddedRequestParams.vehicle_driver = vehicleDriver
            mVehicleAddedRequestParams.vehicle_group = vehicleGroup
            mVehicleAddedRequestParams.vehicle_imei = vehicleIMEINo
            mVehicleAddedRequestParams.device_type = vehicleDeviceType
            mVehicleAddedRequestParams.vehicle_registered_no = vehicleRegNo
            mVehicleAddedRequestParams.vehicle_chasis_no = vehicleChasisNo
            mVehicleAddedRequestParams.vehicle_engine_no = vehicleEngineNo
            mVehicleAddedRequestParams.vehicle_model_no = vehicleModelNo
            mVehicleAddedRequestParams.vehicle_model_make_year = vehicleMake
            mVehicleAddedRequestParams.vehicle_seat_capacity = seatCapacity
            mVehicleAddedRequestParams.vehicle_fuel_type = fuelType
            // Dates are sent through getDateYYYYMMDD, while setVehicleDetails fills these views
            // through getDateDDMMYYYY. A date that was loaded but never touched therefore passes
            // through both helpers before it is sent.
            mVehicleAddedRequestParams.vehicle_tax_start_date = UtilsLatest.getDateYYYYMMDD(taxStartDate)
            mVehicleAddedRequestParams.vehicle_tax_end_date = UtilsLatest.getDateYYYYMMDD(taxEndDate)
            mVehicleAddedRequestParams.vehicle_insurance_start_date = UtilsLatest.getDateYYYYMMDD(insuranceStartDate)
            mVehicleAddedRequestParams.vehicle_insurance_end_date = UtilsLatest.getDateYYYYMMDD(insuranceEndDate)
            mVehicleAddedRequestParams.vehicle_permit_start_date = UtilsLatest.getDateYYYYMMDD(permitStartDate)
            mVehicleAddedRequestParams.vehicle_permit_end_date = UtilsLatest.getDateYYYYMMDD(permitEndDate)
            mVehicleAddedRequestParams.vehicle_sim_card_no = simCardNo
            mVehicleAddedRequestParams.vehicle_sim_phone_number = simCardPhoneNo


            // If the presenter is null, the input passes validation but nothing is sent and no
            // message is shown.
            if (mPresenter != null) {
                mPresenter!!.callUpdateVehicle(
                    mContext!!,
                    mVehicleAddedRequestParams
                )
            }

        }

    }

    override fun showProgress() {
        // Shows the dialog only when it is not already visible, so repeated showProgress calls do
        // not show it twice.
        if (!mDialog!!.isShowing && (mDialog != null)) {
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        // Dismisses only a visible dialog, so a hideProgress call without a matching showProgress
        // does nothing.
        if (mDialog!!.isShowing && (mDialog != null)) {
            mDialog!!.dismiss()
        }
    }

    /**
     * Presenter errors use the same message helper as the spinner validation failures in
     * updateVehicle.
     */
    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setVehicleDetails(vehicleDetails: VehicleDetails) {
        Log.e("checking","hiiiiiiiiiiiiiiiiiiiiiiiiiiii")
        // Fills the text fields and the six date views only. The spinners are set separately by
        // the set*List callbacks, each with its own selection index.
        vehicleNumber_et?.setText(vehicleDetails.vehicle_number)
        vehicleIMEINo_et?.setText(vehicleDetails.vehicle_imei)
        vehicleRegNo_et?.setText(vehicleDetails.vehicle_reg_no)
        // vehicle_chaise_no fills the chassis field, and vehicle_model_make fills the make year
        // field. updateVehicle sends these back as vehicle_chasis_no and vehicle_model_make_year.
        vehicleChasisNo_et?.setText(vehicleDetails.vehicle_chaise_no)
        vehicleEngineNo_et?.setText(vehicleDetails.vehicle_engine_no)
        vehicleModelNo_et?.setText(vehicleDetails.vehicle_model_no)
        vehicleMakeYear_et?.setText(vehicleDetails.vehicle_model_make)
        seatCapacity_et?.setText(vehicleDetails.vehicle_seat_capacity)
        // Each stored date goes through getDateDDMMYYYY before display. updateVehicle applies
        // getDateYYYYMMDD to the same text later.
        taxStartDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_tax_start_date))
        taxEndDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_tax_end_date))
        insuranceStartDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_insurance_start_date))
        insuranceEndDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_insurance_end_date))
        permitStartDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_permit_start_date))
        permitEndDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleDetails.vehicle_permit_end_date))
        simCardNumber_et?.setText(vehicleDetails.vehicle_simcard_no)
        simCardPhoneNumber_et?.setText(vehicleDetails.vehicle_sim_telephone_no)
    }

    override fun setVehicleTypesList(
        vehicleTypesList: ArrayList<String>,
        vehicleTypeSelection: Int
    ) {
        // The adapter is installed before setSelection because the index refers to a position in
        // the list just passed in. Reversing the two calls would select against the previous
        // adapter. For example, index 2 picks the third vehicle type.
        UtilsLatest.setDropDownList(mContext!!, vehicleType_sp!!, vehicleTypesList)
        vehicleType_sp!!.setSelection(vehicleTypeSelection)
    }

    override fun setFuelTypesList(
        fuelTypesList: ArrayList<String>,
        fuelTypeSelection: Int
    ) {
        UtilsLatest.setDropDownList(mContext!!, fuelType_sp!!, fuelTypesList)
        fuelType_sp!!.setSelection(fuelTypeSelection)
    }

    override fun setDriversList(
        driversList: ArrayList<DriverList>,
        driverSelection: Int
    ) {
        // Drivers use a dedicated helper that takes DriverList objects. updateVehicle later reads
        // the chosen driver's id back with getVehicleDriverId.
        UtilsLatest.setDriversList(mContext!!, driver_sp!!, driversList)
        driver_sp!!.setSelection(driverSelection)

    }

    override fun setVehicleGroupsList(
        vehicleGroupList: ArrayList<VehicleGroup>,
        vehicleGroupSelection: Int
    ) {
        // Groups follow the same pattern as drivers. getVehicleGroupId in updateVehicle reads the
        // id of the selected VehicleGroup.
        UtilsLatest.setVehicleGroupsList(mContext!!, group_sp!!, vehicleGroupList)
        group_sp!!.setSelection(vehicleGroupSelection)
    }

    override fun setDeviceTypesList(
        deviceTypesList: ArrayList<String>,
        deviceTypeSelection: Int
    ) {
        UtilsLatest.setDropDownList(mContext!!, deviceType_sp!!, deviceTypesList)
        deviceType_sp!!.setSelection(deviceTypeSelection)
    }

    /**
     * Shows the presenter's message and closes the screen. No result is passed back to the
     * activity that opened this one.
     */
    override fun onUpdateVehicleSuccess(message: String) {
        Utils.setSuccessMessage(mContext!!,message)
        finish()
    }





    fun getVehicleId(): String {
        // The launching intent must carry a String under Constants.VEHICLE_ID. The non-nullable
        // cast throws when the extra is missing, before any fetch happens.
        mVehicleId = intent.getSerializableExtra(Constants.VEHICLE_ID) as String
        return mVehicleId as String
    }

}
