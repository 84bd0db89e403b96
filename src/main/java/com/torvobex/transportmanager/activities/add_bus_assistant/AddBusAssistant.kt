/*
 * Collects a new bus assistant's details, checks them one field at a time and hands a filled
 * AddBusAssistantRequest to the presenter, which is given this activity as its view. onCreate
 * looks up the views, attaches the listeners, and then creates the presenter, the progress dialog
 * and the image picker. The presenter can answer through showProgress, hideProgress, setError and
 * onAddBusAssistantSuccess. A profile picture passes through ChooseDialog, a permission check,
 * ImagePicker and onActivityResult, and ends as a base64 string that submit copies into the
 * request.
 */
package com.torvobex.transportmanager.activities.add_bus_assistant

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
import com.torvobex.transportmanager.models.AddBusAssistantRequest
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Serves as its own view, click handler, checkbox handler and ChooseDialog listener, so each of
 * those callbacks comes back to this one instance.
 */
class AddBusAssistant: BaseActivity(), AddBusAssistantView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ChooseDialog.ChooseDialogListener {

    var mContext: Context? = null
    var mPresenter: AddBusAssistantPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var navBack_iv: ImageView? = null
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
    var submit_btn: Button? = null
    var additionalDetails_ll: LinearLayout? = null
    var additionalDetails_cb: CheckBox? = null
    var imagePicker: ImagePicker? = null
    /**
     * Starts empty and is replaced only after a camera or gallery image is decoded; submit sends
     * whatever it holds at that moment.
     */
    var busAssistantPofilePic: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bus_assistants)
        // initView must run first: it sets mContext and the view fields that initListener
        // dereferences with !!, and that the progress dialog below receives.
        initView()
        initListener()
        mPresenter = AddBusAssistantPresenter(this,AddBusAssistantInteractor())
        // Until this line runs, showProgress and hideProgress throw, because they force-unwrap
        // mDialog?.isShowing.
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
    }

    override fun initView() {
        mContext = this
        navBack_iv = findViewById(R.id.img_back) as ImageView?
        firstName_et = findViewById(R.id.first_name_et) as EditText?
        lastName_et = findViewById(R.id.last_name_et) as EditText?
        email_et = findViewById(R.id.email_et) as EditText?
        mobileNumber_et = findViewById(R.id.mobile_number_et) as EditText?
        password_et = findViewById(R.id.password_et) as EditText?
        gender_sp = findViewById(R.id.gender_sp) as Spinner?
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        // The UtilsLatest.setGenderlist call just above needs gender_sp to be found already, or
        // its !! throws.
        nationality_ccp = findViewById(R.id.nationality_ccp) as CountryCodePicker?
        city_et = findViewById(R.id.city_et) as EditText?
        address_et = findViewById(R.id.address_et) as EditText?
        dob_tv = findViewById(R.id.dob_tv) as TextView?
        mifareCardID_et = findViewById(R.id.mifare_card_id_et) as EditText?
        internalNo_et = findViewById(R.id.internal_no_et) as EditText?
        joiningDate_tv = findViewById(R.id.joining_date_tv) as TextView?
        busAssistantProfilePic_civ = findViewById(R.id.bus_assistant_profile_pic_civ) as CircleImageView?
        busAssistantProfilePic_rl = findViewById(R.id.bus_assistant_profile_pic_rl) as RelativeLayout?
        submit_btn = findViewById(R.id.submit_btn) as Button?
        additionalDetails_ll = findViewById(R.id.additional_details_ll) as LinearLayout?
        additionalDetails_cb = findViewById(R.id.additional_details_cb) as CheckBox?
    }


    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        busAssistantProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        submit_btn!!.setOnClickListener(this)
    }


    /**
     * The checks run in order, and the first failure shows its error and stops, so the user sees
     * one error per tap. The request is built only when every check passes. Each value comes from
     * toString(), so it is never null, and the ?.let ... !! pattern cannot throw here.
     */
    fun addBusAssistant() {
        val firstName: String? = firstName_et?.text.toString()
        val lastName: String? = lastName_et?.text.toString()
        val email: String? = email_et?.text.toString()
        val mobileNumber: String? = mobileNumber_et?.text.toString()
        val password: String? = password_et?.text.toString()
        val gender: String = gender_sp?.selectedItem.toString()
        // Sends the picker's country name code, not the display name.
        val nationality: String? = nationality_ccp?.selectedCountryNameCode.toString()
        val city: String? = city_et?.text.toString()
        val address: String? = address_et?.text.toString()
        val dob: String? = dob_tv?.text.toString()
        val mifareCardID: String? = mifareCardID_et?.text.toString()
        val internalNo: String? = internalNo_et?.text.toString()
        val joiningDate: String? = joiningDate_tv?.text.toString()

        if (!firstName?.let { Validations.checkUserName(it) }!!) {
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        } else if ((!lastName?.let { Validations.checkEmpty(it) }!!) && (!lastName?.let { Validations.checkUserName(it) }!!)) {
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        } else if (!email?.let { Validations.checkEmailId(it) }!!) {
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        } else if (!mobileNumber?.let { Validations.checkPhoneNumber(it) }!!) {
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        } else if (email?.let { Validations.checkEmpty(it) }!! && mobileNumber?.let { Validations.checkEmpty(it) }!!) {
            Utils.setErrorMessage(
                mContext,
                getString(R.string.please_enter_an_email_id_or_mobile_number_txt)
            )
        } else if (!password?.let { Validations.checkPassword(it) }!!) {
            password_et?.error = getString(R.string.please_enter_a_valid_password_txt)
        } else if ((!address?.let { Validations.checkEmpty(it) }!!) && (!address?.let { Validations.checkAddress(it) }!!)) {
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        } else {
            val request = AddBusAssistantRequest()
            request.first_name = firstName
            request.last_name = lastName
            request.email = email
            request.contact_number = mobileNumber
            request.password = password
            // The spinner's display text is mapped through getGender before it is sent.
            request.gender = UtilsLatest.getGender(gender)
            request.nationality = nationality
            request.city = city
            request.address = address
            // Both dates are read from the picker-filled text views and reformatted by
            // getDateYYYYMMDD before sending.
            request.dob = UtilsLatest.getDateYYYYMMDD(dob)
            request.mifarecard_id = mifareCardID
            request.internal_no = internalNo
            request.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate!!)
            request.profile_pic = busAssistantPofilePic
            // mContext and mPresenter are both set in onCreate, so a submit tap always reaches the
            // presenter.
            mPresenter?.callAddBusAssistant(mContext!!, request)
        }
    }



    override fun showProgress() {
        // The isShowing guard keeps repeated calls from stacking a second show.
        if(!(mDialog?.isShowing)!!){
            mDialog?.show();
        }
    }

    override fun hideProgress() {
        // The isShowing guard makes dismiss a no-op when the dialog is already hidden.
        if((mDialog?.isShowing)!!){
            mDialog?.dismiss();
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    override fun onAddBusAssistantSuccess(message: String) {
        Utils.setSuccessMessage(mContext,message)
        // Closes the screen after reporting success, so the form cannot be submitted twice from
        // the same screen.
        finish()
    }

    /**
     * Toggles on the section's current visibility and ignores the checkbox state. GONE becomes
     * VISIBLE and takes focus, and VISIBLE or INVISIBLE becomes GONE.
     */
    fun showHideAdditionalDetails() {
        if (additionalDetails_ll != null && additionalDetails_ll?.visibility == View.GONE) {
            additionalDetails_ll?.visibility = View.VISIBLE
            additionalDetails_ll?.requestFocus()
        } else {
            additionalDetails_ll?.visibility = View.GONE
        }
    }

    override fun onClick(view: View?)
    {
        when(view?.id){
            R.id.img_back -> finish()
            R.id.dob_tv -> UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            R.id.joining_date_tv -> UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            R.id.submit_btn -> addBusAssistant()
            // The dialog reports the user's choice back through onCamera or onGallery on this
            // activity.
            R.id.bus_assistant_profile_pic_rl -> ChooseDialog(mContext!!, this).show()
        }
    }


    /**
     * isChecked is unused; showHideAdditionalDetails decides from the section's visibility.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    override fun onCamera() {
        // When the check returns false nothing opens here. The camera can still open later, from
        // onRequestPermissionsResult with REQUEST_PERMISSIONS_CAMERA_STORAGE.
        if (Permissions.checkCameraStoragePermission(mContext!!)) {
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        // When the check returns false, the gallery can still open from onRequestPermissionsResult
        // with REQUEST_PERMISSIONS_STORAGE.
        if (Permissions.checkStoragePermission(mContext!!)) {
            imagePicker?.openGallery(this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmapNew: Bitmap? = null
        when (requestCode) {
            // Photo taken with the camera
            Constants.REQUEST_RESULT_CAMERA -> if (resultCode == Activity.RESULT_OK) {

                // Clears any image previously loaded into the view through Glide, so the new
                // bitmap is not overwritten by a pending load.
                UtilsLatest.clearGlideImage(mContext!!, busAssistantProfilePic_civ)

                bitmapNew = imagePicker?.capturedBitmap

                if (bitmapNew != null) {
                    busAssistantProfilePic_civ?.setImageBitmap(bitmapNew)
                    // The same bitmap is both shown and encoded, so the preview matches what
                    // submit sends.
                    busAssistantPofilePic = UtilsLatest.encodeTobase64(bitmapNew)
                    // Only the camera branch deletes the picker's file, and only after the bitmap
                    // has been read and encoded. A null bitmap leaves the file and the old picture
                    // string in place.
                    imagePicker?.deleteFile()
                }


            }
            // Image picked from the gallery
            Constants.REQUEST_RESULT_GALLERY -> if (resultCode == Activity.RESULT_OK) {
                UtilsLatest.clearGlideImage(mContext!!, busAssistantProfilePic_civ)
                // data!! throws if the gallery returns RESULT_OK with no intent.
                bitmapNew = imagePicker?.getBitmapGallery(mContext!!, data!!)
                if (bitmapNew != null) {

                    busAssistantProfilePic_civ?.setImageBitmap(bitmapNew)
                    busAssistantPofilePic = UtilsLatest.encodeTobase64(bitmapNew)
                }
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Camera (and storage) permission request
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> if (grantResults.size == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else if (grantResults.size == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openCamera(this)
                }
            } else {
                Utils.setErrorMessage(mContext,getString(R.string.please_grand_permission_to_access_camera_txt))
            }
            // Gallery permission request
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                imagePicker?.openGallery(this)
            } else {
                Utils.setErrorMessage(mContext,getString(R.string.please_grand_permission_to_access_gallery_txt))
            }
        }


    }

}
