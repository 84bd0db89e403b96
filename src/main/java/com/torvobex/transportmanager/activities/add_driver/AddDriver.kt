/*
 * Android screen for entering a new driver's details, checking them in a fixed order and passing a
 * filled AddDriverRequest to AddDriverPresenter. onCreate binds the views first, then wires the
 * listeners, then creates the presenter, progress dialog and image picker. The profile photo comes
 * in through the ChooseDialog callbacks onCamera and onGallery, which open the ImagePicker at once
 * or wait for onRequestPermissionsResult. onActivityResult then shows the picture and stores it as
 * base64 in driverPofilePic, which addDriver sends. The AddDriverView overrides show or hide the
 * progress dialog, show an error, or show a success message and close the screen.
 */
package com.torvobex.transportmanager.activities.add_driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.AddDriverRequest
import com.torvobex.transportmanager.permissions.Permissions.Companion.checkCameraStoragePermission
import com.torvobex.transportmanager.permissions.Permissions.Companion.checkStoragePermission
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils.setErrorMessage
import com.torvobex.transportmanager.utils.Utils.setSuccessMessage
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.clearGlideImage
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.encodeTobase64
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.getDateYYYYMMDD
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.getGender
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.openDatePickerDialog
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.setGenderlist
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.setLicenseTypelist
import com.torvobex.transportmanager.validations.Validations.Companion.checkAddress
import com.torvobex.transportmanager.validations.Validations.Companion.checkEmailId
import com.torvobex.transportmanager.validations.Validations.Companion.checkEmpty
import com.torvobex.transportmanager.validations.Validations.Companion.checkPassword
import com.torvobex.transportmanager.validations.Validations.Companion.checkPhoneNumber
import com.torvobex.transportmanager.validations.Validations.Companion.checkText
import com.torvobex.transportmanager.validations.Validations.Companion.checkUserName

import de.hdodenhof.circleimageview.CircleImageView

class AddDriver : BaseActivity(), AddDriverView, View.OnClickListener, ChooseDialog.ChooseDialogListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to this in initView and used with !! throughout, so nothing that reads it may run before
     * initView.
     */
    var mContext: Context? = null
    var navBack_iv: ImageView? = null

    var mPresenter: AddDriverPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var imagePicker: ImagePicker? = null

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
    var dob_tv: TextView? = null
    var licenseNo_et: EditText? = null
    var licenseType_sp: Spinner? = null
    var licenseIssueDate_tv: TextView? = null
    var licenseExpiryDate_tv: TextView? = null
    var licenseArea_et: EditText? = null
    var mifareCardID_et: EditText? = null
    var internalNo_et: EditText? = null
    var joiningDate_tv: TextView? = null
    var experience_et: EditText? = null
    var driverProfilePic_rl: RelativeLayout? = null
    var driverProfilePic_civ: CircleImageView? = null
    /**
     * Starts as an empty string and is replaced by the base64 text of the last picture loaded in
     * onActivityResult. addDriver sends it as profile_pic, so a driver added without a photo sends
     * the empty string.
     */
    var driverPofilePic: String? = ""
    var submit_btn: Button? = null

    var additionalDetails_ll: LinearLayout? = null
    var additionalDetails_cb: CheckBox? = null


    /**
     * The order of steps matters. initListener calls !! on views that initView binds, and
     * TransparentProgressDialog gets mContext, which stays null until initView sets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_driver)
        initView()
        initListener()
        mPresenter = AddDriverPresenter(this, AddDriverInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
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
        // Filled right after the spinner is bound, so selectedItem in addDriver reads from this
        // list.
        setGenderlist(mContext!!, gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        address_et = findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)
        licenseNo_et = findViewById(R.id.licence_no_et)
        licenseType_sp = findViewById(R.id.license_type_sp)
        // The license type spinner is filled the same way, and addDriver sends its selected item
        // text unchanged.
        setLicenseTypelist(mContext!!, licenseType_sp!!)
        licenseIssueDate_tv = findViewById(R.id.license_issue_date_tv)
        licenseExpiryDate_tv = findViewById(R.id.license_expiry_date_tv)
        licenseArea_et = findViewById(R.id.license_area_et)
        mifareCardID_et = findViewById(R.id.mifare_card_id_et)
        internalNo_et = findViewById(R.id.internal_no_et)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        experience_et = findViewById(R.id.experience_et)
        driverProfilePic_civ = findViewById(R.id.driver_profile_pic_civ)
        driverProfilePic_rl = findViewById(R.id.driver_profile_pic_rl)
        submit_btn = findViewById(R.id.submit_btn)
        additionalDetails_ll = findViewById(R.id.additional_details_ll)
        additionalDetails_cb = findViewById(R.id.additional_details_cb)
    }

    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        licenseIssueDate_tv!!.setOnClickListener(this)
        licenseExpiryDate_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        driverProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        submit_btn!!.setOnClickListener(this)
    }

    /**
     * Chooses the action by view id. A null view or an id not listed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()

            // Each date field opens the same picker helper with its own TextView. addDriver later
            // reads the text that the picker leaves there.
            R.id.tv_dob ->
                openDatePickerDialog(mContext!!, dob_tv!!)

            R.id.license_issue_date_tv ->
                openDatePickerDialog(mContext!!, licenseIssueDate_tv!!)

            R.id.license_expiry_date_tv ->
                openDatePickerDialog(mContext!!, licenseExpiryDate_tv!!)

            R.id.joining_date_tv ->
                openDatePickerDialog(mContext!!, joiningDate_tv!!)

            // This dialog reports the user's choice back through onCamera or onGallery below.
            R.id.driver_profile_pic_rl ->
                ChooseDialog(mContext!!, this).show()

            R.id.submit_btn ->
                addDriver()
        }
    }

    /**
     * isChecked is ignored. showHideAdditionalDetails flips the section on its current visibility,
     * so each change of the box toggles it once.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    /**
     * Reads every field as text, then runs the checks in order. The first check that fails marks
     * one field or shows one message and stops, so only one problem is reported per tap, and the
     * request is built only when all checks pass.
     */
    fun addDriver() {
        var firstName: String = firstName_et?.text.toString()
        var lastName: String = lastName_et?.text.toString()
        var email: String = email_et?.text.toString()
        var mobileNumber: String = mobileNumber_et?.text.toString()
        var password: String = password_et?.text.toString()
        var confirmPassword: String = confirmPassword_et?.text.toString()
        // The spinner's selected item text is stored here and converted by getGender when the
        // request is built.
        var gender: String = gender_sp?.selectedItem.toString()
        var nationality: String = nationality_ccp?.selectedCountryNameCode.toString()
        var city: String = city_et?.text.toString()
        var address: String = address_et?.text.toString()
        var dob: String = dob_tv?.text.toString()
        var licenseNumber: String = licenseNo_et?.text.toString()
        var licenseType: String = licenseType_sp?.selectedItem.toString()
        var licenseIssueDate: String = licenseIssueDate_tv?.text.toString()
        var licenseExpiryDate: String = licenseExpiryDate_tv?.text.toString()
        var licenseArea: String = licenseArea_et?.text.toString()
        var mifareCardId: String = mifareCardID_et?.text.toString()
        var internalNo: String = internalNo_et?.text.toString()
        var joiningDate: String = joiningDate_tv?.text.toString()
        var experience: String = experience_et?.text.toString()

        if (!checkUserName(firstName)) {
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        } else if (!checkEmpty(lastName) && !checkUserName(lastName)) {
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        } else if (!checkEmailId(email)) {
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        } else if (!checkPhoneNumber(mobileNumber)) {
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        } else if (checkEmpty(email) && checkEmpty(mobileNumber)) {
            setErrorMessage(mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        } else if (!checkPassword(password)) {
            password_et?.error = getString(R.string.please_enter_a_valid_password_txt)
        } else if (password != confirmPassword) {
            confirmPassword_et?.error = getString(R.string.password_missmatch_txt)
        } else if (!checkEmpty(address) && !checkAddress(address)) {
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        } else if (!checkEmpty(licenseNumber) && !checkText(licenseNumber)) {
            licenseNo_et?.error = getString(R.string.please_enter_a_valid_license_number_txt)
        } else {

            // Date fields are converted from their displayed text by getDateYYYYMMDD. Nationality
            // is the picker's country name code, not the country name.
            var request: AddDriverRequest = AddDriverRequest()
            request.first_name = firstName
            request.last_name = lastName
            request.email = email
            request.contact_number = mobileNumber
            request.password= password
            request.gender = getGender(gender)
            request.nationality= nationality
            request.city = city
            request.address = address
            // If a date was never picked, the current TextView text is passed to the converter as
            // it is.
            request.dob = getDateYYYYMMDD(dob)
            request.license_number = licenseNumber
            request.license_type = licenseType
            request.license_issue_date = getDateYYYYMMDD(licenseIssueDate)
            request.license_expiry_date = getDateYYYYMMDD(licenseExpiryDate)
            request.license_area = licenseArea
            request.mifarecard_id = mifareCardId
            request.internal_no = internalNo
            request.joining_date = getDateYYYYMMDD(joiningDate)
            request.experience= experience
            request.profile_pic = driverPofilePic


            // The presenter is given the activity context and the finished request, and it reports
            // back through the view overrides below.
            mPresenter?.callAddDriver(mContext!!, request)
        }
    }

    /**
     * The isShowing check means repeated calls show the dialog only once.
     */
    override fun showProgress() {
        if (mDialog!!.isShowing.not())
            mDialog!!.show()
    }

    /**
     * Dismisses the dialog only if it is showing, so extra calls do nothing.
     */
    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        setErrorMessage(mContext, message)
    }

    /**
     * The success message is shown before finish(), and then the screen closes.
     */
    override fun onAddDriverSuccess(message: String) {
        setSuccessMessage(mContext, message)
        finish()
    }

    /**
     * When the section becomes visible it requests focus. When it is hidden nothing else changes,
     * and the values typed in its fields are still sent by addDriver.
     */
    fun showHideAdditionalDetails() {
        if (additionalDetails_ll?.visibility == View.GONE) {
            additionalDetails_ll?.visibility = View.VISIBLE
            additionalDetails_ll?.requestFocus()
        } else {
            additionalDetails_ll?.visibility = View.GONE
        }
    }

    /**
     * If the permission check returns false, the camera is not opened here. It opens from
     * onRequestPermissionsResult once the permissions are granted.
     */
    override fun onCamera() {
        if (checkCameraStoragePermission(mContext!!)) {
            imagePicker?.openCamera(this)
        }
    }

    /**
     * The gallery follows the same pattern, using only the storage permission check and
     * REQUEST_PERMISSIONS_STORAGE.
     */
    override fun onGallery() {
        if (checkStoragePermission(mContext!!)) {
            imagePicker?.openGallery(this)
        }
    }

    /**
     * Handles only the camera and gallery request codes, and only when the result is RESULT_OK. A
     * cancel or a null bitmap leaves the preview and driverPofilePic as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        when (requestCode) {

            // picture taken with the camera
            Constants.REQUEST_RESULT_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The image that Glide loaded into the view is cleared before a new bitmap is
                    // set directly.
                    clearGlideImage(mContext!!, driverProfilePic_civ)
                    bitmap = imagePicker?.getCapturedBitmap()
                    if (bitmap != null) {
                        driverProfilePic_civ?.setImageBitmap(bitmap)
                        // The picture is encoded before deleteFile runs, so the stored string does
                        // not depend on the captured file still existing.
                        driverPofilePic = encodeTobase64(bitmap)
                        imagePicker?.deleteFile()
                    }
                }
            }

            // picture chosen from the gallery
            Constants.REQUEST_RESULT_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    clearGlideImage(mContext!!, driverProfilePic_civ)
                    // Unlike the camera branch, this branch deletes no file afterwards.
                    bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                    if (bitmap != null) {
                        driverProfilePic_civ?.setImageBitmap(bitmap)
                        driverPofilePic = encodeTobase64(bitmap)
                    }
                }
            }
        }
    }

    /**
     * The camera request asks for one or two permissions. With one result it needs that one
     * granted, and with two it needs both. A denial with one or two results closes without a
     * message. Any other count, for example zero from a cancelled request, shows the camera error.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {

            // camera permission request
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> {
                if (grantResults.size == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        imagePicker?.openCamera(this)
                    }
                } else if (grantResults.size == 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        imagePicker?.openCamera(this)
                    }
                } else {
                    setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
                }
            }

            // storage permission request
            Constants.REQUEST_PERMISSIONS_STORAGE -> {
                // isNotEmpty is checked before indexing, so an empty result from a cancelled
                // request falls through to the error message instead of throwing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openGallery(this)
                } else {
                    setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
                }
            }
        }
    }
}
