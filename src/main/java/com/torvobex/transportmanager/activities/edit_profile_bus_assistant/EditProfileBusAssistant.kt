/*
 * Shows a form for editing one bus assistant's profile, fetches the current values through the
 * presenter, and sends the edited values back as an UpdateBusAssistantRequest. onCreate reads the
 * assistant id from the launching intent and asks the presenter for the profile, which the
 * activity shows through setVehicleAssistantDetails. A new photo is chosen through ChooseDialog,
 * opened by ImagePicker once permissions allow, and decoded in onActivityResult into a base64
 * string kept in busAssistantProfilePic. On update, updateBusAssistant validates the fields in a
 * fixed order, stops at the first failure, and only then builds the request, with getProfilePic
 * supplying the picture.
 */
package com.torvobex.transportmanager.activities.edit_profile_bus_assistant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.UpdateBusAssistantRequest
import com.torvobex.transportmanager.models.VehicleAssistantList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Silences deprecation warnings for the older platform calls this class uses.
 */
@Suppress("DEPRECATION")
class EditProfileBusAssistant : BaseActivity(), EditProfileBusAssistantView, View.OnClickListener,
    ChooseDialog.ChooseDialogListener {

    /**
     * Assigned in initView and dereferenced with !! almost everywhere, so initView must run before
     * any other method here.
     */
    var mContext: Context? = null

    /**
     * Created in onCreate after initView; showProgress and hideProgress check isShowing first, so
     * repeated calls do not show or dismiss it twice.
     */
    var mDialog: TransparentProgressDialog? = null

    var mPresenter: EditProfileBusAssistantPresenter? = null

    var back_iv: ImageView? = null

    var userNameTitle_tv: TextView? = null

    var addressTitle_tv: TextView? = null

    var firstName_et: EditText? = null

    var lastName_et: EditText? = null

    var email_et: EditText? = null

    var mobileNumber_et: EditText? = null

    var password_et: EditText? = null

    var gender_sp: Spinner? = null

    var nationality_ccp: CountryCodePicker? = null

    var city_et: EditText? = null

    var address_et: EditText? = null

    var dob_tv: TextView? = null

    var mifareCardID_et: EditText? = null

    var internalNo_et: EditText? = null

    var joiningDate_tv: TextView? = null

    var busAssistantProfilePic_civ: CircleImageView? = null

    var busAssistantProfilePic_rl: RelativeLayout? = null

    var update_btn: Button? = null

    /**
     * Filled from the intent extra in onCreate and sent back unchanged as vehicle_assistant_id.
     */
    var busAssistantId: String? = ""

    /**
     * Holds the base64 text of the picture to upload; onActivityResult sets it after a pick, or
     * getProfilePic fills it lazily from the shown image.
     */
    var busAssistantProfilePic: String? = ""

    /**
     * Remote picture address from the loaded profile, used only to decide whether the shown image
     * should be re-encoded.
     */
    var busAssistantProfilePicURL: String? = ""

    /**
     * The same instance must survive from openCamera to onActivityResult, since capturedBitmap and
     * deleteFile are read from it afterwards.
     */
    var imagePicker: ImagePicker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_bus_assistant)


        // Runs first because it assigns mContext, which the dialog and the presenter call below
        // depend on.
        initView()

        initListener()


        mPresenter = EditProfileBusAssistantPresenter(this, EditProfileBusAssistantInteractor())
        mDialog = TransparentProgressDialog(mContext)

        imagePicker = ImagePicker()


        // Id must be set before the fetch because the update request reuses it later.
        busAssistantId = getBusAssistanceId()
        mPresenter!!.callViewBusAssistantProfile(mContext!!, busAssistantId!!)


    }


    override fun initView() {
        // Set before the spinner setup below, which needs a context.
        mContext = this
        back_iv = findViewById(R.id.img_back)
        userNameTitle_tv = findViewById(R.id.tv_name)
        addressTitle_tv = findViewById(R.id.tv_address)
        firstName_et = findViewById(R.id.first_name_et)
        lastName_et = findViewById(R.id.last_name_et)
        email_et = findViewById(R.id.email_et)
        mobileNumber_et = findViewById(R.id.mobile_number_et)
        password_et = findViewById(R.id.password_et)
        gender_sp = findViewById(R.id.gender_sp)
        // The spinner is filled here so setVehicleAssistantDetails can later select an entry by
        // position.
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.city_et)
        address_et = findViewById(R.id.address_et)
        dob_tv = findViewById(R.id.dob_tv)
        mifareCardID_et = findViewById(R.id.mifare_card_id_et)
        internalNo_et = findViewById(R.id.internal_no_et)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        busAssistantProfilePic_civ = findViewById(R.id.bus_assistant_profile_pic_civ)
        busAssistantProfilePic_rl = findViewById(R.id.bus_assistant_profile_pic_rl)

        update_btn = findViewById(R.id.update_btn)

    }

    /**
     * Only these five views react to taps; the text fields are edited directly.
     */
    override fun initListener() {
        back_iv?.setOnClickListener(this)
        busAssistantProfilePic_rl?.setOnClickListener(this)
        dob_tv?.setOnClickListener(this)
        joiningDate_tv?.setOnClickListener(this)
        update_btn?.setOnClickListener(this)

    }


    override fun onClick(view: View) {
        when (view.getId()) {

            R.id.img_back -> {
                finish()
            }

            R.id.bus_assistant_profile_pic_rl -> {
                // The dialog reports the user's choice back through onCamera or onGallery on this
                // activity.
                val chooseDialog: ChooseDialog = ChooseDialog(mContext!!, this)
                chooseDialog.show()
            }

            R.id.dob_tv -> {
                // The picked date is written into the text view, and updateBusAssistant reads it
                // back from there.
                UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            }

            R.id.joining_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            }

            R.id.update_btn -> {
                updateBusAssistant()
            }


        }
    }

    override fun showProgress() {
        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) mDialog!!.dismiss()
    }

    /**
     * When the check passes, the camera opens at once; otherwise it opens only from
     * onRequestPermissionsResult after a grant.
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

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Fills both the header and the form from the fetched profile; the header name is first and
     * last name joined by one space.
     */
    override fun setVehicleAssistantDetails(vehicleAssistantList: VehicleAssistantList) {
        userNameTitle_tv?.text =
            vehicleAssistantList.first_name + " " + vehicleAssistantList.last_name
        addressTitle_tv?.text = vehicleAssistantList.address
        firstName_et?.setText(vehicleAssistantList.first_name)
        lastName_et?.setText(vehicleAssistantList.last_name)
        email_et?.setText(vehicleAssistantList.email)
        mobileNumber_et?.setText(vehicleAssistantList.contact_number)
        gender_sp?.setSelection(UtilsLatest.getGenderPos(vehicleAssistantList.gender!!))
        nationality_ccp?.setCountryForNameCode(vehicleAssistantList.nationality)
        city_et?.setText(vehicleAssistantList.city)
        address_et?.setText(vehicleAssistantList.address)
        // Dates are shown in the form produced by getDateDDMMYYYY and converted back with
        // getDateYYYYMMDD before sending.
        dob_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleAssistantList.dob))
        mifareCardID_et?.setText(vehicleAssistantList.mifarecard_id)
        internalNo_et?.setText(vehicleAssistantList.internal_no)
        joiningDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(vehicleAssistantList.joining_date))

        // Kept so getProfilePic can tell that a remote picture is on screen even when no new one
        // was picked.
        busAssistantProfilePicURL = vehicleAssistantList.profile_pic

        UtilsLatest.setGlideImage(mContext, busAssistantProfilePicURL, busAssistantProfilePic_civ, 1)


    }

    /**
     * Only first name is required; last name, email, mobile, address, card id, internal number and
     * city are checked only when non-empty, and email or mobile must be present. Only the first
     * failing check reports an error, so a bad email hides a bad city until it is corrected.
     * Gender, nationality and both dates are not validated.
     */
    fun updateBusAssistant() {

        val firstName = firstName_et?.text.toString()
        val lastName = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val mobileNumber = mobileNumber_et?.text.toString()
        val gender = gender_sp?.selectedItem.toString()
        // Stores the country name code, the same kind of value setCountryForNameCode receives when
        // the profile loads.
        val nationality = nationality_ccp?.selectedCountryNameCode.toString()
        val city = city_et?.text.toString()
        val address = address_et?.text.toString()
        val dob = dob_tv?.text.toString()
        val mitareCardId = mifareCardID_et?.text.toString()
        val internalNo = internalNo_et?.text.toString()
        val joiningDate = joiningDate_tv?.text.toString()


        if (!Validations.checkUserName(firstName)) {
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        } else if (!Validations.checkEmpty(lastName) && !Validations.checkUserName(lastName)) {
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        } else if (!Validations.checkEmpty(email) && !Validations.checkEmailId(email)) {
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        } else if (!Validations.checkEmpty(mobileNumber) && !Validations.checkPhoneNumber(
                mobileNumber
            )
        ) {
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        } else if (Validations.checkEmpty(email) && Validations.checkEmpty(mobileNumber)) {
            // Reached only when both contact fields are empty and the earlier checks pass; shown
            // as a message because no single field is at fault.
            Utils.setErrorMessage(
                mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt)
            )

        } else if (!Validations.checkEmpty(address) && !Validations.checkAddress(address)) {
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        } else if (!Validations.checkEmpty(mitareCardId) && !Validations.checkText(mitareCardId)) {
            mifareCardID_et?.error = getString(R.string.please_enter_a_valid_mifare_card_id_txt)
        } else if (!Validations.checkEmpty(internalNo) && !Validations.checkText(internalNo)) {
            internalNo_et?.error = getString(R.string.please_enter_a_valid_internal_no_txt)
        } else if (!Validations.checkEmpty(city) && !Validations.checkPlace(city)) {
            city_et?.error = getString(R.string.please_enter_a_valid_city_txt)
        } else {

            // Built only when every check above has passed.
            val getEditProfileBusAssistantRequest: UpdateBusAssistantRequest =
                UpdateBusAssistantRequest()


            getEditProfileBusAssistantRequest.vehicle_assistant_id = busAssistantId
            getEditProfileBusAssistantRequest.first_name = firstName
            getEditProfileBusAssistantRequest.last_name = lastName
            getEditProfileBusAssistantRequest.email = email
            getEditProfileBusAssistantRequest.contact_number = mobileNumber
            // The spinner label is mapped through getGender rather than sent as shown.
            getEditProfileBusAssistantRequest.gender = UtilsLatest.getGender(gender)
            getEditProfileBusAssistantRequest.nationality = nationality
            getEditProfileBusAssistantRequest.city = city
            getEditProfileBusAssistantRequest.address = address
            getEditProfileBusAssistantRequest.dob = UtilsLatest.getDateYYYYMMDD(dob)
            getEditProfileBusAssistantRequest.mifarecard_id = mitareCardId
            getEditProfileBusAssistantRequest.internal_no = internalNo
            getEditProfileBusAssistantRequest.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate)
            // May encode the currently shown bitmap as a side effect, as described in
            // getProfilePic.
            getEditProfileBusAssistantRequest.profile_pic = getProfilePic()

            // On success the presenter's result arrives in onUpdateVehicleAssistantSuccess, which
            // closes this screen.
            mPresenter?.callUpdateBusAssistantProfile(mContext!!, getEditProfileBusAssistantRequest)

        }

    }

    /**
     * Returns a new pick's base64 if one exists, else the re-encoded remote image once it has
     * loaded, else the field's initial empty value; an encoded result is cached in the field for
     * later calls.
     */
    fun getProfilePic(): String {
        // No new picture chosen: re-encode the currently shown remote picture
        if (busAssistantProfilePic.isNullOrEmpty()) {
            if (!busAssistantProfilePicURL.isNullOrEmpty()) {

                val drawable: Drawable? = busAssistantProfilePic_civ?.getDrawable()
                // Only a BitmapDrawable is re-encoded. If the remote image has not finished
                // loading, or another drawable type is shown, nothing is encoded.
                val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.getBitmap()
                if (bitmap != null) busAssistantProfilePic = UtilsLatest.encodeTobase64(bitmap)
            }
        }

        return busAssistantProfilePic!!
    }

    /**
     * Shows the server message and closes the screen, so the form is not left open after a
     * successful save.
     */
    override fun onUpdateVehicleAssistantSuccess(message: String?) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }

    /**
     * Reads the id extra and casts it to String; it also stores it in busAssistantId, which
     * onCreate assigns again with the returned value.
     */
    fun getBusAssistanceId(): String {
        val id = intent.getSerializableExtra(Constants.BUS_ASSISTANT_ID) as String
        busAssistantId = id
        return id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays null unless a branch below decodes an image; a null bitmap leaves the current
        // picture and stored base64 unchanged.
        var bitmap: Bitmap? = null
        // 2003: camera capture, 2004: gallery pick
        if (requestCode == Constants.REQUEST_RESULT_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // UtilsLatest.clearGlideImage runs on the picture view before the new bitmap is
                // placed in it.
                UtilsLatest.clearGlideImage(mContext!!, busAssistantProfilePic_civ)
                bitmap = imagePicker?.capturedBitmap
                if (bitmap != null) {
                    busAssistantProfilePic_civ?.setImageBitmap(bitmap)
                    busAssistantProfilePic = (UtilsLatest.encodeTobase64(bitmap))
                    // The captured file is deleted after encoding because the bitmap and its
                    // base64 copy are already held in memory; the gallery branch deletes nothing.
                    imagePicker?.deleteFile()
                }
            }
        } else if (requestCode == Constants.REQUEST_RESULT_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                UtilsLatest.clearGlideImage(mContext!!, busAssistantProfilePic_civ)
                // The gallery result intent is required here; data is dereferenced with !!.
                bitmap = imagePicker?.getBitmapGallery(mContext!!, data!!)
                if (bitmap != null) {
                    busAssistantProfilePic_civ?.setImageBitmap(bitmap)
                    busAssistantProfilePic = (UtilsLatest.encodeTobase64(bitmap))
                }
            }
        }
    }

    /**
     * Reopens the camera or gallery once the permission request triggered by onCamera or onGallery
     * returns granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // 1001: camera permission request, 1002: storage permission request
        when (requestCode) {
            // With one or two results, every entry must be granted to open the camera, and a
            // denial shows nothing; any other array size shows the camera permission message.
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> if (grantResults.size == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else if (grantResults.size == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else {
                Utils.setErrorMessage(
                    mContext, getString(R.string.please_grand_permission_to_access_camera_txt)
                )
            }
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as not granted.
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The gallery opens only if the first result is granted; otherwise the gallery
                // permission message is shown.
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
