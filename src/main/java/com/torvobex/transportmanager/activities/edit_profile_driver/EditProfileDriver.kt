/*
 * Runs a screen for editing one driver's record. onCreate reads the driver id from the launching
 * intent and asks the presenter to load that driver; the presenter's results come back through the
 * view callbacks, setDriverDetails and setError. The update button validates the form, stops at
 * the first field that fails, builds an UpdateDriverRequest and passes it to the presenter, and
 * onUpdateDriverSuccess closes the screen. Picture state is split across profilePic (a newly
 * picked or re-encoded image) and driverProfilePic (the loaded record's picture), and
 * getDProfilePic reconciles the two when the request is built.
 */
package com.torvobex.transportmanager.activities.edit_profile_driver

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.ViewDriver
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.UpdateDriverRequest
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

class EditProfileDriver : BaseActivity(), EditProfileDriverView, View.OnClickListener,
    ChooseDialog.ChooseDialogListener {

    var back_iv: ImageView? = null
    /**
     * Holds the base64 text of an image chosen on this screen, or of the shown image once
     * getDProfilePic re-encodes it. It starts empty, and empty means no new image has been picked.
     */
    var profilePic: String? = ""
    /**
     * Holds the picture value from the loaded record, and is set in setDriverDetails. When it is
     * non-empty and profilePic is empty, getDProfilePic re-encodes the displayed image instead of
     * sending nothing.
     */
    var driverProfilePic: String? = ""
    var userNameTitle_tv: TextView? = null
    var addressTitle_tv: TextView? = null

    var firstName_et: EditText? = null
    var lastName_et: EditText? = null
    var email_et: EditText? = null
    var mobileNumber_et: EditText? = null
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
    var update_btn: Button? = null

    /**
     * Set at the start of onCreate, and used with !! by nearly every method, so any of them called
     * before onCreate would throw.
     */
    private var mContext: Context? = null
    var mPresenter: EditProfileDriverPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var imagePicker: ImagePicker? = null
    var driverId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_driver)
        // This must come before initView, because initView passes mContext!! to the spinner setup
        // helpers.
        mContext = this
        initView()
        initListener()
        mPresenter = EditProfileDriverPresenter(this, EditProfileDriverInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
        // getVehicleDriverId stores the id as well as returning it. A missing or non-String
        // DRIVER_ID extra makes its cast throw, so the screen cannot start without one.
        driverId = getVehicleDriverId()

        // Loading is asynchronous from this screen's point of view. The form stays as built by
        // initView until the presenter calls setDriverDetails, or reports a failure through
        // setError.
        mPresenter?.callViewDriver(mContext!!,driverId!!)
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        userNameTitle_tv = findViewById(R.id.tv_name)
        addressTitle_tv = findViewById(R.id.tv_address)

        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        email_et = findViewById(R.id.et_email)
        mobileNumber_et = findViewById(R.id.et_mobile)
        gender_sp = findViewById(R.id.gender_sp)
        // The list has to be filled before setDriverDetails runs, since the position from
        // getGenderPos is applied as a selection on this same spinner.
        UtilsLatest.setGenderlist(mContext!!,gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        address_et = findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)

        licenseNo_et = findViewById(R.id.licence_no_et)
        licenseType_sp = findViewById(R.id.license_type_sp)
        // Same ordering rule as the gender list: getLicenseTypePos later selects a position within
        // this list.
        UtilsLatest.setLicenseTypelist(mContext!!,licenseType_sp!!)
        licenseIssueDate_tv = findViewById(R.id.license_issue_date_tv)
        licenseExpiryDate_tv = findViewById(R.id.license_expiry_date_tv)
        licenseArea_et = findViewById(R.id.license_area_et)

        mifareCardID_et = findViewById(R.id.mifare_card_id_et)
        internalNo_et = findViewById(R.id.internal_no_et)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        experience_et = findViewById(R.id.experience_et)

        driverProfilePic_civ = findViewById(R.id.driver_profile_pic_civ)
        driverProfilePic_rl = findViewById(R.id.driver_profile_pic_rl)

        update_btn = findViewById(R.id.update_btn)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)

        driverProfilePic_rl?.setOnClickListener(this)
        dob_tv?.setOnClickListener(this)
        joiningDate_tv?.setOnClickListener(this)
        licenseIssueDate_tv?.setOnClickListener(this)
        licenseExpiryDate_tv?.setOnClickListener(this)

        update_btn?.setOnClickListener(this)
    }

    /**
     * Each branch is keyed on the id of a view registered in initListener. Clicks on any other
     * view fall through the when and do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.img_back -> {
                this.finish()
            }

            R.id.driver_profile_pic_rl -> {
                // ChooseDialog reports the user's choice back through onCamera or onGallery,
                // because this activity is passed as its listener.
                ChooseDialog(mContext!!, this).show()
            }

            R.id.tv_dob -> {
                // The picker writes the chosen date as text into the given TextView. That text is
                // what the update branch later reads and converts with getDateYYYYMMDD.
                UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            }

            R.id.joining_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            }

            R.id.license_issue_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, licenseIssueDate_tv!!)
            }

            R.id.license_expiry_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, licenseExpiryDate_tv!!)
            }

            R.id.update_btn -> {
                // All values are read from the widgets at click time, so the request reflects
                // whatever is on screen, including values filled from the loaded record.
                val first_name = firstName_et?.text.toString()
                val last_name = lastName_et?.text.toString()
                val email = email_et?.text.toString()
                val contact_number = mobileNumber_et?.text.toString()
                val gender = gender_sp?.selectedItem.toString()
                val nationality = nationality_ccp?.selectedCountryNameCode.toString()
                val city = city_et?.text.toString()
                val address = address_et?.text.toString()
                val dob = dob_tv?.text.toString()

                val licence_no = licenseNo_et?.text.toString()
                val license_type = licenseType_sp?.selectedItem.toString()
                val license_issue_date = licenseIssueDate_tv?.text.toString()
                val license_expiry_date = licenseExpiryDate_tv?.text.toString()
                val license_area = licenseArea_et?.text.toString()

                val mifare_card_id = mifareCardID_et?.text.toString()
                val internal_no = internalNo_et?.text.toString()
                val joining_date = joiningDate_tv?.text.toString()
                val experience = experience_et?.text.toString()

                // Checks run top to bottom, and the first failure marks its field and returns, so
                // at most one error is shown per click. First name is the only field validated
                // even when empty.
                if (!Validations.checkUserName(first_name)) {
                    firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
                    return
                }
                // Optional fields follow this pattern: empty text passes, and non-empty text must
                // pass its specific check. For example, a last name of "" skips checkUserName,
                // while a non-empty one must satisfy it.
                if (!Validations.checkEmpty(last_name) && !Validations.checkUserName(last_name)) {
                    lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
                    return
                }
                // Email is optional: it is only checked when the field is non-empty.
                if (!Validations.checkEmpty(email) && !Validations.checkEmailId(email)) {
                    email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
                    return
                }
                if (!Validations.checkEmpty(contact_number) && !Validations.checkPhoneNumber(contact_number)) {
                    mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
                    return
                }
                // One of email and mobile is needed.
                if (Validations.checkEmpty(email) && Validations.checkEmpty(contact_number)) {
                    Utils.setErrorMessage(
                        mContext,
                        getString(R.string.please_enter_an_email_id_or_mobile_number_txt)
                    )
                    return
                }

                if (!Validations.checkEmpty(city) && !Validations.checkPlace(city)) {
                    city_et?.error = getString(R.string.please_enter_a_valid_city_txt)
                    return
                }

                if (!Validations.checkEmpty(address) && !Validations.checkAddress(address)) {
                    address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
                    return
                }

                if (!Validations.checkEmpty(licence_no) && !Validations.checkText(licence_no)) {
                    licenseNo_et?.error = getString(R.string.please_enter_a_valid_license_number_txt)
                    return
                }

                if (!Validations.checkEmpty(license_area) && !Validations.checkText(license_area)) {
                    licenseArea_et?.error = getString(R.string.please_enter_a_valid_license_area_txt)
                    return
                }

                if (!Validations.checkEmpty(mifare_card_id) && !Validations.checkText(mifare_card_id)) {
                    mifareCardID_et?.error = getString(R.string.please_enter_a_valid_mifare_card_id_txt)
                    return
                }

                if (!Validations.checkEmpty(internal_no) && !Validations.checkText(internal_no)) {
                    internalNo_et?.error = getString(R.string.please_enter_a_valid_internal_no_txt)
                    return
                }

                // Experience is the only field checked with checkNumber, so non-empty text must
                // satisfy that numeric check.
                if (!Validations.checkEmpty(experience) && !Validations.checkNumber(experience)) {
                    experience_et?.error = getString(R.string.please_enter_a_valid_experience_txt)
                    return
                }

                // The request is built only when every check above has passed. Validation failures
                // never reach the presenter.
                val request = UpdateDriverRequest()

                request.driver_id = driverId
                request.first_name = first_name
                request.last_name = last_name
                request.email = email
                request.contact_number = contact_number
                // The spinner's display text is mapped through getGender rather than sent as
                // shown, while the license type is sent as its displayed text.
                request.gender = UtilsLatest.getGender(gender)
                request.nationality = nationality
                request.city = city
                request.address = address
                // Dates are shown on screen in the form that getDateDDMMYYYY produces when filling
                // the form, and they are converted back with getDateYYYYMMDD here.
                request.dob = UtilsLatest.getDateYYYYMMDD(dob)

                request.license_number = licence_no
                request.license_type = license_type
                request.license_issue_date = UtilsLatest.getDateYYYYMMDD(license_issue_date)
                request.license_expiry_date = UtilsLatest.getDateYYYYMMDD(license_expiry_date)
                request.license_area = license_area

                request.mifarecard_id = mifare_card_id
                request.internal_no = internal_no
                request.joining_date = UtilsLatest.getDateYYYYMMDD(joining_date)
                request.experience = experience
                // This call can also set profilePic as a side effect, when it re-encodes the image
                // already displayed.
                request.profile_pic = getDProfilePic()

                // The outcome arrives later through onUpdateDriverSuccess or setError. The
                // progress dialog is driven through showProgress and hideProgress.
                mPresenter?.callUpdateDriver(mContext!!,request)

            }
        }
    }

    override fun showProgress() {
        // mDialog is created in onCreate, and the isShowing check keeps repeated calls from
        // showing it twice.
        if (!mDialog?.isShowing!!) mDialog?.show()
    }

    override fun hideProgress() {
        // This only dismisses when the dialog is visible, so calling it without a prior
        // showProgress has no effect.
        if (mDialog?.isShowing!!) mDialog?.dismiss()
    }

    override fun onCamera() {
        // When the check returns false, nothing opens here. The camera is opened from
        // onRequestPermissionsResult once the camera/storage request comes back granted.
        if (Permissions.checkCameraStoragePermission(mContext!!)) imagePicker?.openCamera(this)
    }

    override fun onGallery() {
        // Like onCamera, but it needs storage permission only. On failure, the gallery opens from
        // the REQUEST_PERMISSIONS_STORAGE branch of onRequestPermissionsResult.
        if (Permissions.checkStoragePermission(mContext!!)) imagePicker?.openGallery(this)
    }

    // Without a newly picked image, re-encode the currently shown profile picture
    fun getDProfilePic(): String? {
        // Example: no image picked (profilePic is "") and the record had a picture, so the
        // currently displayed image is encoded. If an image was picked, or the record had none,
        // profilePic is returned unchanged.
        if (profilePic.isNullOrEmpty() && !driverProfilePic.isNullOrEmpty()) {
            // Only a BitmapDrawable can be re-encoded; with no drawable or any other drawable type
            // no picture is sent.
            val bitmap = (driverProfilePic_civ?.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) profilePic = UtilsLatest.encodeTobase64(bitmap)
        }
        // The result is "" when the record had no picture and none was picked. It can also stay ""
        // when the drawable was not a bitmap.
        return profilePic
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setDriverDetails(viewDriver: ViewDriver) {

        // The header is filled from the record and is not refreshed when the name or address
        // fields are edited.
        userNameTitle_tv?.text = viewDriver.first_name + " " + viewDriver.last_name
        addressTitle_tv?.text = viewDriver.address

        firstName_et?.setText(viewDriver.first_name)
        lastName_et?.setText(viewDriver.last_name)
        email_et?.setText(viewDriver.email)
        mobileNumber_et?.setText(viewDriver.contact_number)
        // This throws if the record's gender is null; the license type at its own line behaves the
        // same way.
        gender_sp?.setSelection(UtilsLatest.getGenderPos(viewDriver.gender!!))
        nationality_ccp?.setCountryForNameCode(viewDriver.nationality)
        city_et?.setText(viewDriver.city)
        address_et?.setText(viewDriver.address)
        dob_tv?.text = UtilsLatest.getDateDDMMYYYY(viewDriver.dob)

        licenseNo_et?.setText(viewDriver.license_number)
        licenseType_sp?.setSelection(UtilsLatest.getLicenseTypePos(mContext!!,viewDriver.license_type!!))
        licenseIssueDate_tv?.text =  UtilsLatest.getDateDDMMYYYY(viewDriver.license_issue_date)
        licenseExpiryDate_tv?.text =  UtilsLatest.getDateDDMMYYYY(viewDriver.license_expiry_date)
        licenseArea_et?.setText(viewDriver.license_area)

        mifareCardID_et?.setText(viewDriver.mifarecard_id)
        internalNo_et?.setText(viewDriver.internal_no)
        joiningDate_tv?.text = UtilsLatest.getDateDDMMYYYY(viewDriver.joining_date)
        experience_et?.setText(viewDriver.experience)

        // Recording this value is what lets getDProfilePic know that there is a loaded picture to
        // fall back on when no new one is picked.
        driverProfilePic = viewDriver.profile_pic
        UtilsLatest.setGlideImage(mContext, viewDriver.profile_pic,driverProfilePic_civ,1)
    }

    override fun onUpdateDriverSuccess(message: String?) {
        Utils.setSuccessMessage(mContext, message)
        // The screen closes only after a successful update. A failure leaves the form open with
        // the user's edits in place.
        finish()
    }

    fun getVehicleDriverId() : String{
        // The extra is read as a Serializable and cast. The id must therefore have been put into
        // the intent as a String.
        driverId = intent.getSerializableExtra(Constants.DRIVER_ID) as String
        return driverId as String
    }

    // 2003: image captured with the camera, 2004: image picked from the gallery
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        if (requestCode == Constants.REQUEST_RESULT_CAMERA && resultCode == RESULT_OK) {
            // The image loaded for the record is cleared before the captured bitmap is shown in
            // the same view.
            UtilsLatest.clearGlideImage(mContext!!, driverProfilePic_civ)
            bitmap = imagePicker?.capturedBitmap
            if (bitmap != null) {
                driverProfilePic_civ?.setImageBitmap(bitmap)
                // Setting profilePic here makes getDProfilePic return this image instead of
                // re-encoding the displayed one.
                profilePic = UtilsLatest.encodeTobase64(bitmap)
                // Only the camera path deletes a file, after the bitmap has been read and encoded.
                imagePicker?.deleteFile()
            }
        } else if (requestCode == Constants.REQUEST_RESULT_GALLERY && resultCode == RESULT_OK) {
            UtilsLatest.clearGlideImage(mContext!!, driverProfilePic_civ)
            // With RESULT_OK, this relies on a non-null result intent, because data!! throws
            // otherwise. A null bitmap leaves the current picture and profilePic unchanged.
            bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
            if (bitmap != null) {
                driverProfilePic_civ?.setImageBitmap(bitmap)
                profilePic = UtilsLatest.encodeTobase64(bitmap)
            }
        }
    }

    // 1001: camera permission request, 1002: gallery permission request
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // The camera opens when the result has one entry that is granted, or two entries that
            // are both granted. A result of any other length, including an empty one, shows the
            // camera error message.
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> if (grantResults.size == 1) {
                if (grantResults[0] == PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else if (grantResults.size == 2) {
                if (grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else {
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grand_permission_to_access_camera_txt)
                )
            }
            // An empty result array, which Android can deliver when the request is interrupted,
            // counts as not granted.
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                // The gallery opens only on a granted first entry. Denial or an empty result shows
                // the gallery error message.
                imagePicker?.openGallery(this)
            } else {
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grand_permission_to_access_gallery_txt)
                )
            }
        }
    }

}
