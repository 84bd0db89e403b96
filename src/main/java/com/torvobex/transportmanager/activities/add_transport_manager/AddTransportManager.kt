/*
 * Collects a new transport manager's details and hands them to the presenter. onCreate binds the
 * views and their listeners, then creates the presenter with this screen as its view, the progress
 * dialog and the image picker. Submitting runs addTransportManager, which validates and builds an
 * AddTransportManagerRequest; the progress, error and success callbacks report the outcome, and
 * success closes the screen. A picture chosen through ChooseDialog comes back in onActivityResult
 * and is kept as a file path in transportManagerProfilePic until the request is built.
 */
package com.torvobex.transportmanager.activities.add_transport_manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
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
import com.torvobex.transportmanager.models.AddTransportManagerRequest
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream

/**
 * Form for adding a transport manager. Unlike the other add screens, the interactor uploads the
 * picture as a multipart file, so a picked picture is saved to a cache file and its path is sent.
 */
class AddTransportManager : BaseActivity(), AddTransportManagerView, View.OnClickListener,
    ChooseDialog.ChooseDialogListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to this at the top of initView; initView itself and the code after it dereference it
     * with !!, so it must not be used earlier.
     */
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
    var internalNo_et: EditText? = null
    var address_et: EditText? = null
    var dob_tv: TextView? = null
    var joiningDate_tv: TextView? = null
    var transportManagerProfilePic_civ: CircleImageView? = null
    var transportManagerProfilePic_rl: RelativeLayout? = null
    var submit_rl: RelativeLayout? = null
    var additionalDetails_ll: LinearLayout? = null
    var additionalDetails_cb: CheckBox? = null

    var imagePicker: ImagePicker? = null
    var mPresenter: AddTransportManagerPresenter? = null
    var mDialog: TransparentProgressDialog? = null

    /** Path of the saved picture file, or empty when none was picked (the interactor then sends none). */
    var transportManagerProfilePic: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_transport_manager)
        initView()
        initListener()
        mPresenter = AddTransportManagerPresenter(this, AddTransportManagerInteractor())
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
        // Filled right after the spinner is found, which needs mContext set a few lines above.
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        internalNo_et = findViewById(R.id.internal_no_et)
        address_et = findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        transportManagerProfilePic_civ = findViewById(R.id.transport_manager_profile_pic_civ)
        transportManagerProfilePic_rl = findViewById(R.id.transport_manager_profile_pic_rl)
        submit_rl = findViewById(R.id.submit_rl)
        additionalDetails_ll = findViewById(R.id.additional_details_ll)
        additionalDetails_cb = findViewById(R.id.additional_details_cb)
    }

    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        transportManagerProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        submit_rl!!.setOnClickListener(this)
    }

    /**
     * The two date fields open a picker that writes into the tapped text view; that text is read
     * back and converted when the request is built.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.tv_dob -> UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            R.id.joining_date_tv -> UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            R.id.transport_manager_profile_pic_rl -> ChooseDialog(mContext!!, this).show()
            R.id.submit_rl -> addTransportManager()
        }
    }

    /**
     * Flips the panel from its current visibility; isChecked is not read.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    /**
     * Checks in the order of EditTransportManager (email and mobile optional, but one of them is
     * needed), plus the password; the first failure stops the submit.
     */
    fun addTransportManager() {
        val firstName = firstName_et?.text.toString()
        val lastName = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val mobileNumber = mobileNumber_et?.text.toString()
        val password = password_et?.text.toString()
        val gender = gender_sp?.selectedItem.toString()
        val nationality = nationality_ccp?.selectedCountryNameCode.toString()
        val city = city_et?.text.toString()
        val internalNo = internalNo_et?.text.toString()
        val address = address_et?.text.toString()
        val dob = dob_tv?.text.toString()
        val joiningDate = joiningDate_tv?.text.toString()
        // Only one message appears per tap: the first failing check sets it and the rest are not
        // run. First name and password are required; last name, email, mobile and address are
        // validated only when checkEmpty says they are not empty; city, internal number, gender,
        // nationality and both dates are not checked. Example: empty email with mobile abc stops
        // at the mobile check; both empty stops at the either-or check, shown as a message rather
        // than a field error.
        if (!Validations.checkUserName(firstName)) {
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        } else if (!Validations.checkEmpty(lastName) && !Validations.checkUserName(lastName)) {
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        } else if (!Validations.checkEmpty(email) && !Validations.checkEmailId(email)) {
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        } else if (!Validations.checkEmpty(mobileNumber) && !Validations.checkPhoneNumber(mobileNumber)) {
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        } else if (Validations.checkEmpty(email) && Validations.checkEmpty(mobileNumber)) {
            Utils.setErrorMessage(mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        } else if (!Validations.checkPassword(password)) {
            password_et?.error = getString(R.string.please_enter_a_valid_password_txt)
        } else if (!Validations.isPasswordSame(password, confirmPassword_et?.text.toString())) {
            confirmPassword_et?.error = getString(R.string.password_missmatch_txt)
        } else if (!Validations.checkEmpty(address) && !Validations.checkAddress(address)) {
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        } else {
            // Reached only after every check passes; the gender label is mapped by getGender, both
            // dates go through getDateYYYYMMDD, and profile_pic carries the cache file path.
            val request = AddTransportManagerRequest()
            request.user_name = firstName
            request.last_name = lastName
            request.email = email
            request.contact_number = mobileNumber
            request.password = password
            request.gender = UtilsLatest.getGender(gender)
            request.nationality = nationality
            request.city = city
            request.internal_no = internalNo
            request.address = address
            request.dob = UtilsLatest.getDateYYYYMMDD(dob)
            request.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate)
            request.profile_pic = transportManagerProfilePic
            mPresenter?.callAddTransportManager(mContext!!, request)
        }
    }

    /**
     * Any state other than GONE, VISIBLE or INVISIBLE, counts as shown and is hidden; when
     * revealed, the panel requests focus.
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
     * Checks isShowing first so repeated calls neither show the dialog twice nor dismiss a closed
     * one.
     */
    override fun showProgress() {
        if (!mDialog?.isShowing!!) mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Shows the message and closes the form without setting an activity result.
     */
    override fun onAddTransportManagerSuccess(message: String?) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }

    /**
     * If the check fails nothing opens here; the camera is opened later by
     * onRequestPermissionsResult when a REQUEST_PERMISSIONS_CAMERA_STORAGE result comes back with
     * every permission granted.
     */
    override fun onCamera() {
        if (Permissions.checkCameraStoragePermission(mContext!!)) {
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        if (Permissions.checkStoragePermission(mContext!!)) {
            imagePicker?.openGallery(this)
        }
    }

    /**
     * Shows the picked picture and saves it as a JPEG in the cache folder for the upload.
     */
    private fun setProfilePic(bitmap: Bitmap) {
        transportManagerProfilePic_civ?.setImageBitmap(bitmap)
        // Every pick writes the same file name in the cache folder, so a new picture replaces the
        // last one on disk and only the latest is uploaded; use closes the stream even if compress
        // throws, and 90 is the JPEG quality.
        val file = File(cacheDir, "transport_manager_profile_pic.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The path is stored only after the file is written, so an exception while writing leaves
        // the previous path in place.
        transportManagerProfilePic = file.path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick changes nothing, keeping any earlier picture and path.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            Constants.REQUEST_RESULT_CAMERA -> {
                UtilsLatest.clearGlideImage(mContext!!, transportManagerProfilePic_civ)
                // The camera's bitmap is read before imagePicker.deleteFile is called, and the
                // delete runs only when a bitmap came back.
                val bitmap = imagePicker?.getCapturedBitmap()
                if (bitmap != null) {
                    setProfilePic(bitmap)
                    imagePicker?.deleteFile()
                }
            }
            Constants.REQUEST_RESULT_GALLERY -> {
                UtilsLatest.clearGlideImage(mContext!!, transportManagerProfilePic_civ)
                // A gallery result is read from data, which is asserted non-null.
                val bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                if (bitmap != null) setProfilePic(bitmap)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Camera needs every requested permission granted, gallery only the first; an empty
            // result shows the error message instead.
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                imagePicker?.openCamera(this)
            } else {
                Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
            }
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker?.openGallery(this)
            } else {
                Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
            }
        }
    }
}
