/*
 * Lets the user view and edit a tag vendor's profile. onCreate reads the vendor id from the
 * launching intent and asks the presenter to load the profile, and the presenter calls back
 * setTagVendorDetails to fill the form. The update button runs the checks in updateTagVendor,
 * which stop at the first failure; when all pass, an UpdateTagVendorRequest goes to the presenter,
 * and onUpdateTagVendorSuccess closes the screen. A new picture comes from the chooser dialog
 * through onCamera or onGallery, a permission check, the image picker and onActivityResult, which
 * store it as base64 in tagVendorPofilePic for the request.
 */
package com.torvobex.transportmanager.activities.edit_tag_vendor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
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
import com.torvobex.transportmanager.models.UpdateTagVendorRequest
import com.torvobex.transportmanager.models.ViewTagVendor
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The activity is its own view contract, click handler, chooser listener and checkbox listener,
 * and initListener registers it for each of these roles.
 */
class EditProfileTagVendor : BaseActivity(), EditTagVendorView, View.OnClickListener,
        ChooseDialog.ChooseDialogListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to this in onCreate before initView runs, because initView and most handlers dereference
     * it with !!.
     */
    var mContext: Context? = null
    var mPresenter: EditTagVendorPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var navBack_iv: ImageView? = null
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
    var internalNo_et: EditText? = null
    var joiningDate_tv: TextView? = null
    var tagVendorId: String? = ""
    /**
     * Base64 of a newly picked picture. It stays empty until a camera or gallery result succeeds,
     * unless getProfilePic fills it from the displayed image.
     */
    var tagVendorPofilePic: String? = ""
    /**
     * Server picture URL from the loaded profile. When it is non-empty, getProfilePic re-encodes
     * the shown image.
     */
    var tagVendorProfilePicURL: String? = ""
    var imagePicker: ImagePicker? = null
    var tagVendorProfilePic_civ: CircleImageView? = null
    var tagVendorProfilePic_rl: RelativeLayout? = null
    var update_btn: Button? = null
    var additionalDetails_ll : LinearLayout? = null
    /**
     * Controls whether the additional-details section is visible and whether the internal number
     * and city are validated.
     */
    var additionalDetails_cb : CheckBox? = null

    /**
     * Order matters here: mContext must exist before initView fills the gender spinner, and
     * mDialog must exist before the load call, since showProgress dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_tag_vendor)
        mContext = this
        initView()
        initListener()
        mPresenter = EditTagVendorPresenter(this, EditTagVendorInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
        // Precondition: the intent must carry TAG_VENDOR_ID as a String, or the cast in getId
        // throws and the activity fails to start.
        tagVendorId = getId()
        mPresenter?.callViewTagVendorProfile(mContext!!, tagVendorId!!)
    }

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
        // The spinner is filled here, before any profile arrives, so setTagVendorDetails can
        // select a position by gender.
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        address_et = findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)
        internalNo_et = findViewById(R.id.internal_no_et)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        tagVendorProfilePic_civ = findViewById(R.id.tag_vendor_profile_pic_civ)
        tagVendorProfilePic_rl = findViewById(R.id.tag_vendor_profile_pic_rl)
        update_btn = findViewById(R.id.update_btn)
        additionalDetails_ll = findViewById(R.id.additional_details_ll)
        additionalDetails_cb = findViewById(R.id.additional_details_cb)

    }

    /**
     * Each clickable view routes to onClick, which tells them apart by id. The checkbox goes to
     * onCheckedChanged instead.
     */
    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        tagVendorProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        update_btn!!.setOnClickListener(this)
    }

    /**
     * The isShowing check makes repeated calls harmless; a dialog that is already showing is left
     * alone.
     */
    override fun showProgress() {
        if (!mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    /**
     * Dismisses only when showing, so hideProgress may be called without a matching showProgress.
     */
    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Dates are shown through getDateDDMMYYYY, and updateTagVendor converts them back with
     * getDateYYYYMMDD before sending.
     */
    override fun setTagVendorDetails(viewTagVendor: ViewTagVendor) {
        userNameTitle_tv?.text = viewTagVendor.first_name + " " + viewTagVendor.last_name
        addressTitle_tv?.text = viewTagVendor.address
        firstName_et?.setText(viewTagVendor.first_name)
        lastName_et?.setText(viewTagVendor.last_name)
        email_et?.setText(viewTagVendor.email)
        mobileNumber_et?.setText(viewTagVendor.contact_number)
        // A null gender in the loaded profile throws here, and the fields below are then left
        // unfilled.
        gender_sp?.setSelection(UtilsLatest.getGenderPos(viewTagVendor.gender!!))
        nationality_ccp?.setCountryForNameCode(viewTagVendor.nationality)
        city_et?.setText(viewTagVendor.city)
        address_et?.setText(viewTagVendor.address)
        dob_tv?.text = UtilsLatest.getDateDDMMYYYY(viewTagVendor.dob)
        internalNo_et?.setText(viewTagVendor.internal_number)
        joiningDate_tv?.text = UtilsLatest.getDateDDMMYYYY(viewTagVendor.joining_date)
        // Kept so getProfilePic can tell that a server picture was loaded into the image view.
        tagVendorProfilePicURL = viewTagVendor.profile_pic
        UtilsLatest.setGlideImage(
            mContext, tagVendorProfilePicURL, tagVendorProfilePic_civ, 1)
    }

    override fun onUpdateTagVendorSuccess(message: String) {
        Utils.setSuccessMessage(mContext!!, message)
        finish()
    }

    /**
     * A null view or an id not listed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.tv_dob -> {
                UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            }

            R.id.joining_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            }

            R.id.tag_vendor_profile_pic_rl -> {
                // Passing this as the listener is what routes the user's choice to onCamera or
                // onGallery.
                ChooseDialog(mContext!!, this).show()
            }

            R.id.update_btn -> {
                updateTagVendor()
            }
        }
    }

    /**
     * The checks in the when below run in order and stop at the first failing one, so each tap
     * shows at most one error. For example, an empty email with a valid phone number passes the
     * email check, the phone check and the "neither given" check.
     */
    fun updateTagVendor() {
        val first_name = firstName_et?.text.toString()
        val last_name = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val contact_number = mobileNumber_et?.text.toString()
        val gender = gender_sp?.selectedItem.toString()
        val nationality = nationality_ccp?.selectedCountryNameCode.toString()
        val city = city_et?.text.toString()
        val address = address_et?.text.toString()
        val dob = dob_tv?.text.toString()
        val internal_no = internalNo_et?.text.toString()
        val joining_date = joiningDate_tv?.text.toString()
        when {
            // Unlike the later fields, the first name has no checkEmpty guard, so it is always
            // validated.
            !Validations.checkUserName(first_name) -> {
                firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
            }
            // An empty last name skips validation and is sent as an empty string.
            !Validations.checkEmpty(last_name) && !Validations.checkUserName(last_name) -> {
                lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
            }
            // The email is optional: validation runs only when it is non-empty.
            !Validations.checkEmpty(email) && !Validations.checkEmailId(
                email) -> {
                email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
            }
            !Validations.checkEmpty(contact_number) && !Validations.checkPhoneNumber(
                contact_number) -> {
                mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
            }
            // Neither an email nor a number given.
            Validations.checkEmpty(email) && Validations.checkEmpty(contact_number) -> {
                Utils.setErrorMessage(mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
            }
            !Validations.checkEmpty(address) && !Validations.checkAddress(address) -> {
                address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
            }
            // The internal number and city are validated only while the checkbox is checked, but
            // the request below sends whatever these fields hold either way.
            additionalDetails_cb!!.isChecked && !Validations.checkEmpty(internal_no) && !Validations.checkText(
                internal_no) -> {
                internalNo_et?.error = getString(R.string.please_enter_a_valid_internal_no_txt)
            }
            additionalDetails_cb!!.isChecked && !Validations.checkEmpty(city) && !Validations.checkPlace(
                city) -> {
                city_et?.error = getString(R.string.please_enter_a_valid_city_txt)
            }
            else -> {
                // The gender label is mapped back through getGender, both dates are changed back
                // to year-month-day order, and the picture comes from getProfilePic.
                val request = UpdateTagVendorRequest()
                request.tag_vendor_id = tagVendorId
                request.first_name = first_name
                request.last_name = last_name
                request.email = email
                request.contact_number = contact_number
                request.gender = UtilsLatest.getGender(gender)
                request.nationality = nationality
                request.city = city
                request.address = address
                request.dob = UtilsLatest.getDateYYYYMMDD(dob)
                request.internal_no = internal_no
                request.joining_date = UtilsLatest.getDateYYYYMMDD(joining_date)
                request.profile_pic = getProfilePic()
                mPresenter?.callUpdateTagVendorProfile(mContext!!, request)
            }
        }
    }

    /**
     * Also sets tagVendorId, so onCreate's assignment from the return value stores the same
     * string.
     */
    fun getId(): String {
        tagVendorId = intent.getSerializableExtra(Constants.TAG_VENDOR_ID) as String
        return tagVendorId as String
    }

    /**
     * When the check fails, nothing opens here. onRequestPermissionsResult, under
     * REQUEST_PERMISSIONS_CAMERA_STORAGE, opens the camera on a grant.
     */
    override fun onCamera() {
        if (Permissions.checkCameraStoragePermission(mContext!!)) {
            imagePicker?.openCamera(this)
        }
    }

    /**
     * On a failed check, the REQUEST_PERMISSIONS_STORAGE branch of onRequestPermissionsResult
     * opens the gallery once permission is granted.
     */
    override fun onGallery() {
        if (Permissions.checkStoragePermission(mContext!!)) {
            imagePicker?.openGallery(this)
        }
    }

    /**
     * The result is cached in tagVendorPofilePic, so a later call returns the same encoding
     * without reading the view again.
     */
    fun getProfilePic(): String? {
        // Reuse the already loaded picture when no new one was picked
        if (tagVendorPofilePic.isNullOrEmpty() && !tagVendorProfilePicURL.isNullOrEmpty()) {
            // The safe cast yields null when the view does not hold a BitmapDrawable. In that case
            // the field is returned unchanged, which is still empty.
            val bitmap = (tagVendorProfilePic_civ?.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                tagVendorPofilePic = UtilsLatest.encodeTobase64(bitmap)
            }
        }
        return tagVendorPofilePic
    }

    /**
     * isChecked is ignored; the section toggles on every change, so its visibility follows the
     * number of changes rather than the checkbox state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    /**
     * Example: a GONE section becomes VISIBLE and takes focus, and a VISIBLE or INVISIBLE one
     * becomes GONE.
     */
    fun showHideAdditionalDetails() {
        if (additionalDetails_ll != null && additionalDetails_ll!!.visibility == View.GONE) {
            additionalDetails_ll?.visibility = View.VISIBLE
            additionalDetails_ll?.requestFocus()
        } else {
            additionalDetails_ll?.visibility = View.GONE
        }
    }

    /**
     * A result other than RESULT_OK, such as a cancel, leaves the shown picture and
     * tagVendorPofilePic unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        when (requestCode) {
            // Camera capture
            Constants.REQUEST_RESULT_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    UtilsLatest.clearGlideImage(mContext!!, tagVendorProfilePic_civ)
                    bitmap = imagePicker?.capturedBitmap
                    if (bitmap != null) {
                        tagVendorProfilePic_civ?.setImageBitmap(bitmap)
                        tagVendorPofilePic = UtilsLatest.encodeTobase64(bitmap)
                        // The picker's temporary capture is deleted only after its bitmap has been
                        // shown and encoded.
                        imagePicker?.deleteFile()
                    }
                }
            }
            // Gallery pick
            Constants.REQUEST_RESULT_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    UtilsLatest.clearGlideImage(mContext!!, tagVendorProfilePic_civ)
                    // The gallery result must carry data, because the intent is dereferenced with
                    // !!.
                    bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                    if (bitmap != null) {
                        tagVendorProfilePic_civ?.setImageBitmap(bitmap)
                        tagVendorPofilePic = UtilsLatest.encodeTobase64(bitmap)
                    }
                }
            }
        }
    }

    /**
     * The camera branch accepts a one-entry or two-entry result and opens the camera only when
     * every entry is granted. A denial in those cases shows nothing; only other sizes, such as an
     * empty array, show the message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // Camera permission request
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> {
                if (grantResults.size == 1) {
                    if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        imagePicker?.openCamera(this)
                    }
                } else if (grantResults.size == 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        imagePicker?.openCamera(this)
                    }
                } else {
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
                }
            }
            // Storage permission request
            Constants.REQUEST_PERMISSIONS_STORAGE -> {
                // An empty result array from a cancelled request shows the message.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openGallery(this)
                } else {
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
                }
            }
        }
    }
}
