/*
 * Collects a new fleet manager's details from a form, checks them field by field, and hands a
 * filled request to the presenter for submission. onCreate binds the views, registers this
 * activity as their listener, builds the presenter, progress dialog and image picker, and asks the
 * presenter for vehicles. The presenter answers through the view callbacks: setVehiclesList,
 * showProgress, hideProgress, setError and onAddFleetManagerSuccess. Vehicles picked from the
 * spinner become removable chips, and their ids are kept in vehicleIdList, which is what gets
 * sent. The profile photo comes from camera or gallery through ChooseDialog, the permission checks
 * and onActivityResult, and is held as a base64 string until submit.
 */
package com.torvobex.transportmanager.activities.add_fleet_manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.VehicleSpinnerAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.AddFleetManagerRequest
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Serves as the presenter's view and as the click, choose-dialog and checkbox listener for its own
 * widgets, so every callback below is routed back into this one instance.
 */
class AddFleetManager : BaseActivity(),AddFleetManagerView,View.OnClickListener,ChooseDialog.ChooseDialogListener,CompoundButton.OnCheckedChangeListener {

    var mPresenter: AddFleetManagerPresenter? = null
    var mContext: Context? = null
    var navBack_iv: ImageView? = null
    var firstName_et: EditText? = null
    var lastName_et: EditText? = null
    var email_et: EditText? = null
    var mobileNumber_et: EditText? = null
    var password_et: EditText? = null
    var confirmPassword_et: EditText? = null
    var gender_sp: Spinner? = null
    var nationality_ccp: CountryCodePicker? = null
    var city_et: EditText? = null
    var address_et: EditText? = null
    var groupName_et: EditText? = null
    var dob_tv: TextView? = null
    var internalNo_et: EditText? = null
    var joiningDate_tv: TextView? = null
    var addVehicles_sp: Spinner? = null
    var addVehicles_iv: ImageView? = null
    var fleetManagerProfilePic_civ: CircleImageView? = null
    var fleetManagerProfilePic_rl: RelativeLayout? = null
    var imagePicker: ImagePicker? = null
    var mDialog: TransparentProgressDialog? = null
    var submit_rl : RelativeLayout? = null
    var addVehicles_cg : ChipGroup? = null
    var addVehicles_ll : LinearLayout? = null
    // Skips the selection the spinner reports when its adapter is first set
    var isIntial : Boolean = true
    /**
     * Ids of the vehicles currently shown as chips. The chip group and this list change together:
     * both gain an entry in the spinner listener, and both lose it in the chip's close handler.
     */
    var vehicleIdList: ArrayList<String>? = null
    /**
     * Starts as an empty string, so a request sent without picking a photo carries an empty
     * profile_pic. It is replaced by the base64 encoding of a camera or gallery bitmap in
     * onActivityResult.
     */
    var fleetManagerPofilePic : String? = ""
    var additionalDetails_ll : LinearLayout? = null
    var additionalDetails_cb : CheckBox? = null


    /**
     * initView must run before initListener, because initListener dereferences with !! the fields
     * that initView fills, and mContext is set there before the dialog and presenter use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_add_fleet_manager)
        initView()
        initListener()
        mPresenter = AddFleetManagerPresenter(this, AddFleetManagerInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
        // Only starts the fetch; the vehicles reach the spinner later through setVehiclesList.
        mPresenter?.getVehiclesList(mContext!!)
        vehicleIdList = ArrayList()
    }

    override fun initView() {
        mContext = this
        navBack_iv = findViewById(R.id.img_back)
        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        email_et = findViewById(R.id.et_email)
        mobileNumber_et = findViewById(R.id.et_mobile)
        password_et = findViewById(R.id.password_et)
        confirmPassword_et = findViewById(R.id.confirm_password_et)
        gender_sp = findViewById(R.id.gender_sp)
        // Fills the gender spinner right after lookup, so selectedItem has entries to read when
        // addFleetManager runs.
        UtilsLatest.setGenderlist(mContext!!,gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        address_et = findViewById(R.id.et_address)
        groupName_et = findViewById(R.id.group_name_et)
        dob_tv = findViewById(R.id.tv_dob)
        internalNo_et = findViewById(R.id.internal_no_et)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        addVehicles_sp = findViewById(R.id.vehicles_sp)
        addVehicles_iv = findViewById(R.id.vehicles_iv)
        fleetManagerProfilePic_civ = findViewById(R.id.fleet_manager_profile_pic_civ)
        fleetManagerProfilePic_rl = findViewById(R.id.fleet_manager_profile_pic_rl)
        submit_rl = findViewById(R.id.submit_rl)
        addVehicles_cg = findViewById(R.id.vehicles_cg)
        addVehicles_ll = findViewById(R.id.vehicles_ll)
        additionalDetails_ll = findViewById(R.id.additional_details_ll)
        additionalDetails_cb = findViewById(R.id.additional_details_cb)
    }

    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        addVehicles_iv!!.setOnClickListener(this)
        addVehicles_ll!!.setOnClickListener(this)
        fleetManagerProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        submit_rl!!.setOnClickListener(this)

    }


    /**
     * Routes clicks by view id. The vehicle icon opens the spinner's dropdown with performClick,
     * so a pick arrives through the item-selected listener set in setVehiclesList. The photo area
     * opens ChooseDialog, whose choice comes back in onCamera or onGallery.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.tv_dob -> UtilsLatest.openDatePickerDialog(mContext!!,dob_tv!!)
            R.id.joining_date_tv -> UtilsLatest.openDatePickerDialog(mContext!!,joiningDate_tv!!)
            R.id.vehicles_iv -> addVehicles_sp?.performClick()
            R.id.vehicles_cg -> addVehicles_sp?.performClick()
            R.id.fleet_manager_profile_pic_rl -> {
                ChooseDialog(mContext!!, this).show()
            }
            R.id.submit_rl -> {
                addFleetManager()
            }
        }
    }

    /**
     * Checks isShowing first so repeated calls do not show the dialog twice. mDialog must already
     * exist, as onCreate ensures, or the !! throws.
     */
    override fun showProgress() {
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    /**
     * Mirrors showProgress: dismisses only when the dialog is showing, so an unmatched hide call
     * does nothing.
     */
    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Reports success and closes the screen, so the form is not left open for a second submit.
     */
    override fun onAddFleetManagerSuccess(message: String) {
        Utils.setSuccessMessage(mContext!!, message)
        finish()
    }

    /**
     * Installs the fetched vehicles as the spinner's adapter and attaches a listener that turns
     * each new selection into a chip.
     */
    override fun setVehiclesList(vehiclesList: ArrayList<VehicleList>) {
        val adapter = VehicleSpinnerAdapter(mContext!!, R.layout.item_places, vehiclesList)
        adapter.setDropDownViewResource(R.layout.item_places)
        addVehicles_sp?.adapter = adapter

        addVehicles_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: picking position 3, whose vehicle_id is "V7", appends "V7" and adds a
                // chip labelled with that vehicle's vehicle_number. Picking the same vehicle again
                // adds nothing, because isVehicleAdded returns true.
                if(!isIntial){
                    val vehicleList = vehiclesList[position]
                    if(!isVehicleAdded(vehicleList.vehicle_id)) {
                        vehicleIdList?.add(vehicleList.vehicle_id)
                        val chip = Chip(mContext)
                        chip.text = vehicleList.vehicle_number
                        // The tag keeps the whole VehicleList so the close handler can recover the
                        // id to remove.
                        chip.tag = vehicleList
                        chip.isCloseIconEnabled = true
                        chip.setChipIconTintResource(R.color.colorPrimary)
                        chip.isClickable = true
                        chip.isCheckable = false
                        addVehicles_cg?.addView(chip)
                        // Removing the chip also drops its id, so that vehicle can be added again
                        // later and is no longer sent.
                        chip.setOnCloseIconClickListener {
                            addVehicles_cg?.removeView(chip)
                            vehicleIdList?.remove((chip.tag as VehicleList).vehicle_id)
                        }
                    }
                }
                    // Runs on every callback, so only the first one is skipped; every later one
                    // goes through the duplicate check.
                    isIntial = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }



    /**
     * When the check fails, nothing opens here; the camera is opened from
     * onRequestPermissionsResult once a REQUEST_PERMISSIONS_CAMERA_STORAGE reply grants access.
     */
    override fun onCamera() {
        if (Permissions.checkCameraStoragePermission(mContext!!)) {
            imagePicker?.openCamera(this)

        }
    }

    /**
     * As with onCamera, a failed check leaves opening the gallery to the
     * REQUEST_PERMISSIONS_STORAGE branch of onRequestPermissionsResult.
     */
    override fun onGallery() {
        if (Permissions.checkStoragePermission(mContext!!)) {
            imagePicker?.openGallery(this)
        }
    }

    /**
     * Ignores isChecked and just toggles the panel, so the panel is visible after an odd number of
     * changes if it starts GONE.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    /**
     * Reads every field first, then runs the checks in a fixed order and stops at the first
     * failure, putting the error on that field or showing a message. Only when all checks pass is
     * the request built. Last name and address are checked only when non-empty, group name is
     * required, and city, birth date, internal number and joining date are not checked.
     */
    fun addFleetManager() {
        val first_name = firstName_et?.text.toString()
        val last_name = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val mobile = mobileNumber_et?.text.toString()
        val pass = password_et?.text.toString()
        val gender = gender_sp?.selectedItem.toString()
        val nationality = nationality_ccp?.selectedCountryNameCode.toString()
        val city = city_et?.text.toString()
        val address = address_et?.text.toString()
        val group_name = groupName_et?.text.toString()
        val dob = dob_tv?.text.toString()
        val internal_no = internalNo_et?.text.toString()
        val joining_date = joiningDate_tv?.text.toString()
        if(!Validations.checkUserName(first_name)){
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        }else if(!Validations.checkEmpty(last_name) && !Validations.checkUserName(last_name)){
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        }else if(!Validations.checkEmailId(email)){
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        }else if(!Validations.checkPhoneNumber(mobile)){
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        }else if(Validations.checkEmpty(email) && Validations.checkEmpty(mobile)){
           Utils.setErrorMessage(mContext,getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        }else if(!Validations.checkPassword(pass)){
            password_et?.error = getString(R.string.please_enter_a_valid_password_txt)
        }else if(pass != confirmPassword_et?.text.toString()){
            confirmPassword_et?.error = getString(R.string.password_missmatch_txt)
        } else if(!Validations.checkEmpty(address) && !Validations.checkAddress(address)){
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        }else if(Validations.checkEmpty(group_name) || !Validations.checkPlace(group_name)){
            groupName_et?.error = getString(R.string.please_enter_a_valid_group_name_txt)
        }else if(vehicleIdList == null || vehicleIdList!!.isEmpty()){
            Utils.setErrorMessage(mContext!!,getString(R.string.please_add_vehicles_to_fleet_manager_txt))
        }else{
           val addFleetManagerRequest =  AddFleetManagerRequest()
            addFleetManagerRequest.first_name = first_name
            addFleetManagerRequest.last_name = last_name
            addFleetManagerRequest.email = email
            addFleetManagerRequest.contact_number = mobile
            addFleetManagerRequest.password =  pass
            // Turns the spinner label into the request's gender value, and the dates below are
            // reformatted from the text shown in their date views.
            addFleetManagerRequest.gender =  UtilsLatest.getGender(gender)
            addFleetManagerRequest.nationality =  nationality
            addFleetManagerRequest.city =  city
            addFleetManagerRequest.address =  address
            addFleetManagerRequest.dob = UtilsLatest.getDateYYYYMMDD(dob)
            addFleetManagerRequest.internal_no = internal_no
            addFleetManagerRequest.joining_date =  UtilsLatest.getDateYYYYMMDD(joining_date)
            addFleetManagerRequest.profile_pic =  fleetManagerPofilePic
            addFleetManagerRequest.group_name =  group_name
            addFleetManagerRequest.vehicle_id =  vehicleIdList
            mPresenter?.callAddFleetManager(mContext!!,addFleetManagerRequest)

        }
    }

    /**
     * Toggles between GONE and VISIBLE, and requests focus only when the panel is being shown.
     */
    fun showHideAdditionalDetails(){
        if(additionalDetails_ll?.visibility == View.GONE){
            additionalDetails_ll?.visibility = View.VISIBLE
            additionalDetails_ll?.requestFocus()
        }else{
            additionalDetails_ll?.visibility = View.GONE
        }
    }

    /**
     * Guards against duplicate chips. The !! means vehicleIdList must be non-null when a selection
     * arrives.
     */
    fun isVehicleAdded(vehicleId : String) : Boolean{
        return vehicleIdList?.contains(vehicleId)!!
    }


    /**
     * Acts only on RESULT_OK, so a cancelled pick keeps the previous photo. Each branch clears any
     * Glide-loaded image from the view before setting the new bitmap, then stores its base64 form
     * for the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        when (requestCode) {
            Constants.REQUEST_RESULT_CAMERA -> if (resultCode == Activity.RESULT_OK) {
                UtilsLatest.clearGlideImage(mContext!!, fleetManagerProfilePic_civ)
                bitmap = imagePicker?.capturedBitmap
                if (bitmap != null) {
                    fleetManagerProfilePic_civ?.setImageBitmap(bitmap)
                    fleetManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                    // Deletes the picker's capture file once the bitmap has been shown and
                    // encoded.
                    imagePicker?.deleteFile()
                }
            }
            Constants.REQUEST_RESULT_GALLERY ->
                if (resultCode == Activity.RESULT_OK) {
                    UtilsLatest.clearGlideImage(mContext!!, fleetManagerProfilePic_civ)
                    // The !! requires the gallery result to carry an Intent.
                    bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                    if (bitmap != null) {
                        fleetManagerProfilePic_civ?.setImageBitmap(bitmap)
                        fleetManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                    }
                }
        }

    }

    /**
     * For the camera request, two results need both grants, one result needs that single grant,
     * and any other count shows the camera error. For the storage request, the gallery opens only
     * when the first result is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> if (grantResults.size == 2) {

                var isCameraPer = false
                var isStoragePer = false
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isCameraPer = true
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    isStoragePer = true
                }
                if (isCameraPer && isStoragePer) {
                    imagePicker?.openCamera(this)
                }
            } else if (grantResults.size == 1) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else {

                Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
            }
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // permission was granted
                imagePicker?.openGallery(this)
            } else {

                // permission denied
                Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
            }
        }
    }


}
