/*
 * Shows an editable profile of one fleet manager and sends the edited values back through a
 * presenter. On creation the activity binds its views, reads the manager id from the launching
 * intent and asks the presenter to load the profile. The presenter's callbacks then fill the form,
 * the vehicle spinner and a chip group whose chips mirror the ids held in vehicleIdList. A picture
 * taken with the camera or picked from the gallery is shown and kept as a base64 string. The
 * update button runs a chain of field checks, and only when all of them pass is an
 * UpdateFleetManagerRequest built and handed to the presenter; a success callback shows a message
 * and closes the screen.
 */
package com.torvobex.transportmanager.activities.edit_fleet_manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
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
import com.torvobex.transportmanager.models.UpdateFleetManagerRequest
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.models.ViewFleetManager
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Serves as the presenter's view and as the one listener for clicks, for the photo-source dialog
 * and for the additional-details checkbox, so every click it handles is told apart by view id in
 * onClick.
 */
class EditFleetManager:BaseActivity(),EditFleetManagerView,View.OnClickListener,ChooseDialog.ChooseDialogListener, CompoundButton.OnCheckedChangeListener{

    var mContext: Context?=null
    var mDialog: TransparentProgressDialog?=null
    var navBack_iv: ImageView?=null
    var mPresenter: EditFleetManagerPresenter?=null
    var userNameTitle_tv: TextView?=null
    var addressTitle_tv: TextView?=null

    var firstName_et: EditText?=null
    var lastName_et: EditText?=null
    var email_et: EditText?=null
    var mobileNumber_et: EditText?=null
    var gender_sp: Spinner?=null
    var nationality_ccp: CountryCodePicker?=null
    var city_et: EditText?=null
    var address_et: EditText?=null
    var groupName_et: EditText?=null
    var dob_tv: TextView?=null
    var internalNo_et: EditText?=null
    var joiningDate_tv: TextView?=null
    var addVehicles_sp: Spinner?=null
    var addVehicles_iv: ImageView?=null
    var fleetManagerProfilePic_civ: CircleImageView?=null
    var fleetManagerProfilePic_rl: RelativeLayout?=null
    var update_rl: RelativeLayout?=null
    /**
     * Ids of the vehicles currently assigned. Each chip adds its id when it is created and removes
     * it when its close icon is tapped, so the list and the chip group stay in step. The list is
     * sent as vehicle_id and must be non-empty for an update to go out.
     */
    var vehicleIdList: ArrayList<String>?=null

    var addVehicles_cg: ChipGroup?=null
    var addVehicles_ll: LinearLayout?=null
    var additionalDetails_ll: LinearLayout?=null
    var additionalDetails_cb: CheckBox?=null
    /**
     * Stays true until the spinner reports its first selection, which it does on its own once an
     * adapter is set; that first report is skipped so the vehicle at position 0 is not added as a
     * chip without the user choosing it.
     */
    var isIntial = true
    var fleetManagerId: String?=""
    var groupId: String?=null
    var imagePicker: ImagePicker?=null
    /**
     * Base64 text of a newly taken or picked picture, or of the loaded picture once getProfilePic
     * has re-encoded it; it stays empty until one of those happens.
     */
    var fleetManagerPofilePic: String? = ""
    /**
     * URL of the picture from the loaded profile; getProfilePic only checks whether it is empty to
     * decide whether the shown image should be re-encoded.
     */
    var fleetManagerProfilePicURL: String? = ""


    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_fleet_manager)
        // Set before initView, which passes it with !! to UtilsLatest.setGenderlist.
        mContext = this
        // Views are bound before initListener, because initListener dereferences each of them with
        // !!.
        initView()
        initListener()
        mPresenter = EditFleetManagerPresenter(this,EditFleetManagerInteractor())

        // The dialog and the picker are created before the profile request below, since
        // showProgress and hideProgress read mDialog?.isShowing with !! and would throw while
        // mDialog is still null.
        mDialog = TransparentProgressDialog(mContext)
        imagePicker= ImagePicker()
        // getId casts the intent extra to String, so a launch without FLEET_MANAGER_ID, or with a
        // non-string value, fails here with an exception.
        fleetManagerId = getId()
        mPresenter?.callViewFleetManagerProfile(mContext!!,fleetManagerId!!)
        vehicleIdList = ArrayList()    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)
        userNameTitle_tv = findViewById(R.id.tv_name)
        addressTitle_tv = findViewById(R.id.tv_address)
        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        email_et = findViewById(R.id.et_email)
        mobileNumber_et = findViewById(R.id.et_mobile)
        gender_sp = findViewById(R.id.gender_sp)
        // Fills the gender spinner right away, so that setFleetManagerDetails can later select an
        // entry by position.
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
        update_rl = findViewById(R.id.update_rl)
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
        update_rl!!.setOnClickListener(this)
    }

    override fun showProgress() {
        // Showing is skipped when the dialog is already visible, and hideProgress likewise only
        // dismisses a visible dialog, so repeated calls do no harm.
        if (!mDialog?.isShowing!!){
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!){
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!,message)
    }

    /**
     * Fills the header and the form from a loaded profile. gender and vehicles are read with !!,
     * so a profile lacking either throws. Dates are turned into display text by getDateDDMMYYYY,
     * and updateFleetManager converts them back with getDateYYYYMMDD.
     */
    override fun setFleetManagerDetails(viewFleetManager: ViewFleetManager) {
        userNameTitle_tv?.text = viewFleetManager.first_name + " " + viewFleetManager.last_name
        addressTitle_tv?.text = viewFleetManager.address
        firstName_et?.setText(viewFleetManager.first_name)
        lastName_et?.setText(viewFleetManager.last_name)
        email_et?.setText(viewFleetManager.email)
        mobileNumber_et?.setText(viewFleetManager.contact_number)
        gender_sp?.setSelection(UtilsLatest.getGenderPos(viewFleetManager.gender!!))
        nationality_ccp?.setCountryForNameCode(viewFleetManager.nationality)

        city_et?.setText(viewFleetManager.city)
        address_et?.setText(viewFleetManager.address)
        groupName_et?.setText(viewFleetManager.group_name)
        // Adds one chip and one id per assigned vehicle before the user can edit the list.
        setSelectedVehicleList(viewFleetManager.vehicles!!)
        dob_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewFleetManager.dob))
        internalNo_et?.setText(viewFleetManager.internal_no)
        joiningDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewFleetManager.joining_date))
        // Kept so that getProfilePic can send the existing picture again when the user picks no
        // new one.
        fleetManagerProfilePicURL = viewFleetManager.profile_pic
        // Not shown anywhere; it is only sent back as group_id in the update request.
        groupId = viewFleetManager.group_id
        //set profile pic
        UtilsLatest.setGlideImage(mContext, fleetManagerProfilePicURL, fleetManagerProfilePic_civ, 1);

    }

    override fun setVehiclesList(vehiclesList: ArrayList<VehicleList>) {
        // The adapter and the selection listener both use vehiclesList, and the listener indexes
        // it by the reported position, so both must see the same list.
        val adapter: VehicleSpinnerAdapter = VehicleSpinnerAdapter(mContext!!, R.layout.item_places, vehiclesList)
        adapter.setDropDownViewResource(R.layout.item_places)
        addVehicles_sp?.setAdapter(adapter)
        addVehicles_sp!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!isIntial) {
                    val vehicleList = vehiclesList[position]
                    // Choosing a vehicle whose id is already in vehicleIdList adds nothing, so no
                    // id or chip is duplicated.
                    if (!isVehicleAdded(vehicleList.vehicle_id)){
                        vehicleIdList?.add(vehicleList.vehicle_id)
                        val chip: Chip = Chip(mContext)
                        chip.setText(vehicleList.vehicle_number)
                        // The VehicleList is stored as the tag so that the close listener can find
                        // which id to remove.
                        chip.setTag(vehicleList)
                        chip.setCloseIconEnabled(true)
                        chip.setChipIconTintResource(R.color.colorPrimary);
                        chip.setClickable(true)
                        chip.setCheckable(false)
                        addVehicles_cg?.addView(chip)
                        // Closing a chip removes the chip view and the first matching id, which
                        // keeps the list and the chips matched.
                        chip.setOnCloseIconClickListener(View.OnClickListener { v ->
                            addVehicles_cg?.removeView(chip)
                            vehicleIdList?.remove((chip.tag as VehicleList).vehicle_id)
                        })
                    }
                }
                isIntial = false
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })
    }

    /**
     * Builds chips for the vehicles already assigned, in the same way the spinner listener does,
     * but adds each id without the duplicate check.
     */
    fun setSelectedVehicleList(vehicles:ArrayList<VehicleList>) {
        for (vehicleList in vehicles) {
            vehicleIdList?.add(vehicleList.vehicle_id)
            val chip: Chip = Chip(mContext)
            chip.setText(vehicleList.vehicle_number)
            chip.setTag(vehicleList)
            chip.setCloseIconEnabled(true)
            chip.setChipIconTintResource(R.color.colorPrimary);
            chip.setClickable(true)
            chip.setCheckable(false)
            addVehicles_cg?.addView(chip)
            chip.setOnCloseIconClickListener(View.OnClickListener { v ->
                addVehicles_cg?.removeView(chip)
                vehicleIdList?.remove((chip.tag as VehicleList).vehicle_id)
            })
        }

    }

    override fun onUpdateFleetManagerSuccess(message: String) {
        Utils.setSuccessMessage(mContext!!, message)
        finish()
    }

    override fun onClick(view:View?) {
        when(view?.id){
            R.id.img_back->{
                finish()
            }
            R.id.tv_dob->{
                UtilsLatest.openDatePickerDialog(mContext!!,dob_tv!!)
            }

            R.id.joining_date_tv->{
                UtilsLatest.openDatePickerDialog(mContext!!,joiningDate_tv!!)
            }
            R.id.vehicles_iv->{
                // Opens the spinner's dropdown, so the icon acts as a second way to choose a
                // vehicle.
                addVehicles_sp?.performClick()
            }
            R.id.vehicles_cg->{
                addVehicles_sp?.performClick()
            }
            R.id.fleet_manager_profile_pic_rl->{
                // The dialog gets this activity as its ChooseDialogListener, whose onCamera and
                // onGallery are defined below.
                ChooseDialog(mContext!!, this).show()
            }
            R.id.update_rl->{
                updateFleetManager()
            }
        }
    }

    /**
     * Checks the fields in a fixed order, and the first one that fails sets an error on its field
     * or shows a message, then stops. The first name must pass checkUserName. Last name, email,
     * mobile and address may be empty but must be valid when given, at least one of email or
     * mobile must be filled, the group name is required and must pass checkPlace, and at least one
     * vehicle must be assigned. City, gender, nationality, the dates and the internal number are
     * not checked. For example, an empty email with mobile "abc" stops at the mobile error.
     */
    fun updateFleetManager() {
        val firstName = firstName_et?.text.toString()
        val lastName = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val mobile = mobileNumber_et?.text.toString()
        // Reads the spinner's item text; UtilsLatest.getGender maps it to the value placed in the
        // request.
        val gender = gender_sp?.selectedItem.toString()
        // Reads the same name code that setFleetManagerDetails passes to setCountryForNameCode
        // when the profile loads.
        val nationality = nationality_ccp?.getSelectedCountryNameCode().toString()
        val city = city_et?.text.toString()
        val address = address_et?.text.toString()
        val groupName = groupName_et?.text.toString()
        val dob = dob_tv?.text.toString()
        val internalNo = internalNo_et?.text.toString()
        val joiningDate = joiningDate_tv?.text.toString()

        if (!Validations.checkUserName(firstName)) {
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        } else if (Validations.checkEmpty(lastName) || Validations.checkUserName(lastName)) {

            if (Validations.checkEmpty(email) || Validations.checkEmailId(email)) {
                if (Validations.checkEmpty(mobile) || Validations.checkPhoneNumber(mobile)) {
                    // Reached only when both fields are empty or valid; if both are empty, a
                    // general message is shown because no single field is at fault.
                    if (!Validations.checkEmpty(email) || !Validations.checkEmpty(mobile)) {
                        if (Validations.checkEmpty(address) || Validations.checkAddress(address)) {
                            if (!Validations.checkEmpty(groupName) && Validations.checkPlace(groupName)) {
                                if (!vehicleIdList.isNullOrEmpty()) {
                                    var updateFleetManagerRequest = UpdateFleetManagerRequest()
                                    updateFleetManagerRequest.fm_id = fleetManagerId
                                    updateFleetManagerRequest.group_id = groupId
                                    updateFleetManagerRequest.first_name = firstName
                                    updateFleetManagerRequest.last_name = lastName
                                    updateFleetManagerRequest.email = email
                                    updateFleetManagerRequest.contact_number=mobile
                                    updateFleetManagerRequest.gender=UtilsLatest.getGender(gender)
                                    updateFleetManagerRequest.nationality = nationality
                                    updateFleetManagerRequest.city = city
                                    updateFleetManagerRequest.address = address
                                    // Turns the display text back into the request's date form;
                                    // joining_date below is converted the same way.
                                    updateFleetManagerRequest.dob = UtilsLatest.getDateYYYYMMDD(dob)
                                    updateFleetManagerRequest.internal_no = internalNo
                                    updateFleetManagerRequest.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate)
                                    // Returns either a newly chosen picture or the re-encoded
                                    // loaded picture; see getProfilePic.
                                    updateFleetManagerRequest.profile_pic = getProfilePic()
                                    updateFleetManagerRequest.group_name = groupName
                                    // Passes the list object itself rather than a snapshot of it.
                                    updateFleetManagerRequest.vehicle_id = vehicleIdList
                                    mPresenter?.callUpdateFleetManagerProfile(mContext!!, updateFleetManagerRequest)
                                } else {
                                    Utils.setErrorMessage(
                                        mContext!!,
                                        getString(R.string.please_add_vehicles_to_fleet_manager_txt)
                                    )
                                }
                            } else {
                                groupName_et?.error = getString(R.string.please_enter_a_valid_group_name_txt)
                            }
                        } else {
                            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
                        }
                    } else {
                        Utils.setErrorMessage(mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
                    }
                } else {
                    mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
                }
            } else {
                email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
            }
        } else {
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        }
    }

    fun getId():String {
        // Also sets the field, which onCreate then assigns to the same value.
        fleetManagerId = intent.getSerializableExtra(Constants.FLEET_MANAGER_ID) as String
        return fleetManagerId as String
    }

    override fun onCamera() {
        // When the check returns false, the camera is not opened here; it opens later, from
        // onRequestPermissionsResult, only if a REQUEST_PERMISSIONS_CAMERA_STORAGE result reports
        // the grants. onGallery follows the same pattern with the storage request.
        if (Permissions.checkCameraStoragePermission(mContext!!)){
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        if (Permissions.checkStoragePermission(mContext!!)){
            imagePicker?.openGallery(this)
        }
    }

    /**
     * Picks the picture to send. A newly chosen picture's base64 is returned as it is. With none
     * chosen and a loaded URL present, the image shown in the view is encoded and stored in the
     * field, so later calls reuse it. With no URL, the empty string is returned.
     */
    fun getProfilePic(): String? {
        if (fleetManagerPofilePic.isNullOrEmpty()) {
            if (!fleetManagerProfilePicURL.isNullOrEmpty()) {
                val drawable = fleetManagerProfilePic_civ?.getDrawable()
                // Only a BitmapDrawable is re-encoded; with no drawable or any other drawable type
                // nothing is encoded.
                val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) fleetManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
            }
        }
        return fleetManagerPofilePic
    }


    override fun onCheckedChanged(buttonView:CompoundButton?, isChecked:Boolean) {
        // Toggles visibility without reading isChecked, so the panel matches the checkbox only if
        // it starts GONE while the box is unchecked.
        showHideAdditionalDetails()
    }

    fun showHideAdditionalDetails() {
        if (additionalDetails_ll?.visibility == View.GONE){
            additionalDetails_ll?.visibility = View.VISIBLE
            // Moves focus to the newly shown panel.
            additionalDetails_ll?.requestFocus()
        }else{
            additionalDetails_ll?.visibility = View.GONE
        }
    }

    /**
     * The !! throws if called before onCreate creates vehicleIdList.
     */
    fun isVehicleAdded(vehicleId: String): Boolean = vehicleIdList?.contains(vehicleId)!!

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap?= null
        when (requestCode) {
            // camera capture
            Constants.REQUEST_RESULT_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // In both branches the view is cleared and the new bitmap is set and encoded
                    // only on RESULT_OK, so a cancelled capture or pick leaves the old picture and
                    // fleetManagerPofilePic unchanged.
                    UtilsLatest.clearGlideImage(mContext!!,fleetManagerProfilePic_civ)
                    bitmap = imagePicker?.getCapturedBitmap()
                    if (bitmap != null) {
                        fleetManagerProfilePic_civ?.setImageBitmap(bitmap)
                        // Storing the encoding makes getProfilePic return it instead of
                        // re-encoding the loaded picture.
                        fleetManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                        // Called only after the captured bitmap has been read and encoded.
                        imagePicker?.deleteFile()
                    }
                }
            }
            // gallery pick
            Constants.REQUEST_RESULT_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    UtilsLatest.clearGlideImage(mContext!!,fleetManagerProfilePic_civ)
                    // data!! throws if a successful gallery result arrives without an intent.
                    bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                    if (bitmap != null) {
                        fleetManagerProfilePic_civ?.setImageBitmap(bitmap)
                        fleetManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                    }
                }
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode:Int, permissions:Array<String>, grantResults:IntArray) {
        when (requestCode) {
            // camera and storage permissions
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> {
                // Accepts either one or two grant entries and opens the camera only when every
                // entry is granted. A denial with one or two entries shows no message; any other
                // entry count shows the camera error.
                if (grantResults.size == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        imagePicker?.openCamera(this)
                    }
                } else if (grantResults.size == 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        imagePicker?.openCamera(this)
                    }
                } else {
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
                }
            }
            // storage permission
            Constants.REQUEST_PERMISSIONS_STORAGE -> {
                // An empty result array from a cancelled request counts as not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Mirrors onGallery: the gallery opens here once the storage grant arrives.
                    imagePicker?.openGallery(this)
                } else {
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
                }
            }
        }
    }
}
