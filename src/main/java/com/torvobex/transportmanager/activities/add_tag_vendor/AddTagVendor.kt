/*
 * Runs the form for adding a tag vendor: it reads the entered fields, validates them in a fixed
 * order and, if every check passes, hands an AddTagVendorRequest to AddTagVendorPresenter.
 * onCreate must run initView before initListener and before the dialog is built, because those
 * steps dereference the views and mContext with !!. A profile picture takes this path: a tap on
 * its layout opens ChooseDialog, then onCamera or onGallery checks permissions, then the image
 * picker opens, then onActivityResult shows the bitmap and stores it Base64-encoded in
 * tagVendorPofilePic. addTagVendor copies that string into the request. The overridden view
 * callbacks show or hide the progress dialog, show errors, and close the screen on success.
 */
package com.torvobex.transportmanager.activities.add_tag_vendor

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
import com.torvobex.transportmanager.models.AddTagVendorRequest
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The activity is its own click, check-change and ChooseDialog listener, so every view is wired to
 * this.
 */
class AddTagVendor : BaseActivity(),AddTagVendorView,View.OnClickListener,ChooseDialog.ChooseDialogListener,CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until initView assigns the activity itself, so every mContext!! before that would
     * throw.
     */
    var mContext: Context?=null
    var navBack_iv:ImageView?=null
    var firstName_et: EditText?=null
    var lastName_et: EditText?=null
    var email_et: EditText?=null
    var mobileNumber_et: EditText?=null
    var password_et: EditText?=null
    var confirmPassword_et: EditText?=null
    var gender_sp:Spinner?=null
    var nationality_ccp:CountryCodePicker?=null
    var city_et: EditText?=null
    var internalNo_et: EditText?=null
    var address_et: EditText?=null
    var dob_tv: TextView?=null
    var joiningDate_tv: TextView?=null
    var tagVendorProfilePic_civ: CircleImageView?=null
    var tagVendorProfilePic_rl: RelativeLayout?=null
    var submit_btn:Button?=null
    var additionalDetails_ll: LinearLayout?=null
    var additionalDetails_cb: CheckBox?=null

    var imagePicker:ImagePicker?=null

    var mPresenter: AddTagVendorPresenter?=null
    var mDialog:TransparentProgressDialog?=null

    /**
     * Holds the Base64 form of the chosen picture and stays empty until one is picked. The empty
     * string is what addTagVendor sends when no picture was picked.
     */
    var tagVendorPofilePic:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tag_vendor)
        // initView must come first: initListener and the dialog on the next lines use the views
        // and mContext with !!.
        initView()
        initListener()
        mPresenter = AddTagVendorPresenter(this,AddTagVendorInteractor())
        mDialog =TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
    }

    override fun initView() {
        mContext =this
        navBack_iv = findViewById(R.id.img_back)
        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        email_et = findViewById(R.id.et_email)
        mobileNumber_et = findViewById(R.id.et_mobile)
        password_et = findViewById(R.id.password_et)
        confirmPassword_et = findViewById(R.id.confirm_password_et)
        gender_sp =findViewById(R.id.gender_sp)
        // Fills the gender spinner's entries straight after it is looked up, so it has choices
        // before any click.
        UtilsLatest.setGenderlist(mContext!!,gender_sp!!)
        nationality_ccp = findViewById(R.id.nationality_ccp)
        city_et = findViewById(R.id.et_city)
        internalNo_et = findViewById(R.id.internal_no_et)
        address_et=findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)
        joiningDate_tv = findViewById(R.id.joining_date_tv)
        tagVendorProfilePic_civ = findViewById(R.id.tag_vendor_profile_pic_civ)
        tagVendorProfilePic_rl = findViewById(R.id.tag_vendor_profile_pic_rl)
        submit_btn=findViewById(R.id.submit_btn)
        additionalDetails_ll =findViewById(R.id.additional_details_ll)
        additionalDetails_cb = findViewById(R.id.additional_details_cb)
    }

    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        tagVendorProfilePic_rl!!.setOnClickListener(this)
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        submit_btn!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs.
        when(v?.id){
            R.id.img_back->finish()
            // The text in dob_tv and joiningDate_tv is read back in addTagVendor and converted by
            // getDateYYYYMMDD.
            R.id.tv_dob->UtilsLatest.openDatePickerDialog(mContext!!,dob_tv!!)
            R.id.joining_date_tv->UtilsLatest.openDatePickerDialog(mContext!!,joiningDate_tv!!)
            R.id.tag_vendor_profile_pic_rl->{
                ChooseDialog(mContext!!,this).show()
            }
            R.id.submit_btn->{
                addTagVendor()
            }
        }
    }

    /**
     * Ignores isChecked and only flips the section's visibility, so each check change toggles it
     * once.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showHideAdditionalDetails()
    }

    /**
     * The checks run as one else-if chain: the first failing rule sets its error and stops, and
     * the request is built only when none fail. Last name and address are checked for format only
     * when checkEmpty does not match them.
     */
    fun addTagVendor() {
        // Through ?. a missing view gives a null text, and toString turns that into the string
        // "null", not an empty one.
        val firstName = firstName_et?.text.toString()
        val lastName = lastName_et?.text.toString()
        val emailAddress = email_et?.text.toString()
        val mobileNumber = mobileNumber_et?.text.toString()
        val password = password_et?.text.toString()
        val confirmPassword = confirmPassword_et?.text.toString()
        val gender =gender_sp?.selectedItem.toString()
        val nationality:String = nationality_ccp?.selectedCountryNameCode.toString()
        val city = city_et?.text.toString()
        val internalNo = internalNo_et?.text.toString()
        val address = address_et?. text.toString()
        val dob = dob_tv?.text.toString()
        val joiningDate = joiningDate_tv?.text.toString()
        if(!Validations.checkUserName(firstName))firstName_et?.error = resources.getString(R.string.please_enter_a_valid_first_name_txt)
        else if(!Validations.checkEmpty(lastName)&&
            !Validations.checkUserName(lastName))lastName_et?.error = resources.getString(R.string.please_enter_a_valid_last_name_txt)
        else if(!Validations.checkEmailId(emailAddress))email_et?.error = resources.getString(R.string.please_enter_a_valid_email_id_txt)
        else if(!Validations.checkPhoneNumber(mobileNumber))mobileNumber_et?.error = resources.getString(R.string.please_enter_a_valid_phone_number_txt)
        else if(Validations.checkEmpty(emailAddress)&&Validations.checkEmpty(mobileNumber))Utils.setErrorMessage(mContext,resources.getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        else if(!Validations.checkPassword(password))password_et?.error = resources.getString(R.string.please_enter_a_valid_password_txt)
        else if(password != confirmPassword)confirmPassword_et?.error = resources.getString(R.string.password_missmatch_txt)
        else if(!Validations.checkEmpty(address) && !Validations.checkAddress(address))address_et?.error = resources.getString(R.string.please_enter_a_valid_address_txt)
        else{
            val addTagVendorRequest = AddTagVendorRequest()
            addTagVendorRequest.first_name = firstName
            addTagVendorRequest.last_name = lastName
            addTagVendorRequest.email = emailAddress
            addTagVendorRequest.contact_number = mobileNumber
            addTagVendorRequest.password = password
            // The spinner's label goes through getGender and is not sent as is.
            addTagVendorRequest.gender = UtilsLatest.getGender(gender)
            addTagVendorRequest.nationality = nationality
            addTagVendorRequest.city = city
            addTagVendorRequest.internal_no = internalNo
            addTagVendorRequest.address = address
            addTagVendorRequest.dob = UtilsLatest.getDateYYYYMMDD(dob)
            addTagVendorRequest.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate)
            // Empty unless onActivityResult stored an encoded bitmap.
            addTagVendorRequest.profile_pic = tagVendorPofilePic
            mPresenter?.callAddTagVendor(mContext!!,addTagVendorRequest)
        }
    }

    override fun showProgress() {
        // isShowing!! throws if mDialog is null, which holds only before onCreate creates it.
        if(!mDialog?.isShowing!!)mDialog?.show()
    }

    override fun hideProgress() {
        if(mDialog?.isShowing!!)mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    override fun onAddTagVendorSuccess(message: String?) {
        Utils.setSuccessMessage(mContext,message)
        // The screen closes right after the success message, so the form is not left for a second
        // submit.
        finish()
    }

    fun showHideAdditionalDetails() {
        if(additionalDetails_ll!=null){
            // Any state but GONE, including INVISIBLE, leads to GONE. Only GONE leads to VISIBLE.
            if(additionalDetails_ll?.visibility==View.GONE){
                additionalDetails_ll?.visibility= View.VISIBLE
                // Gives focus to the section that has just appeared.
                additionalDetails_ll?.requestFocus()
            }
            else{
                additionalDetails_ll?.visibility = View.GONE
            }
        }
    }

    override fun onCamera() {
        // The camera opens here only when the check passes. Otherwise onRequestPermissionsResult
        // is the only other place that opens it.
        if(Permissions.checkCameraStoragePermission(mContext!!)){
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        if(Permissions.checkStoragePermission(mContext!!)){
            imagePicker?.openGallery(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shared by both branches and stays null if the picker returns no bitmap.
        var capturedImage:Bitmap?=null
        when(requestCode){
            // photo taken with the camera
            Constants.REQUEST_RESULT_CAMERA->{
                if(resultCode == Activity.RESULT_OK){
                    // Clearing runs before the null check, so the old image is cleared even when
                    // no new bitmap is obtained.
                    UtilsLatest.clearGlideImage(mContext!!,tagVendorProfilePic_civ)
                    capturedImage = imagePicker?.getCapturedBitmap()
                    if(capturedImage!=null){
                        tagVendorProfilePic_civ?.setImageBitmap(capturedImage)
                        // Replaces any earlier encoding, so the last picture picked is the one
                        // sent.
                        tagVendorPofilePic = UtilsLatest.encodeTobase64(capturedImage)
                        // Deleting the picker's file happens only on the camera path, after the
                        // bitmap has been encoded.
                        imagePicker?.deleteFile()
                    }
                }
            }
            // image picked from the gallery
            Constants.REQUEST_RESULT_GALLERY->{
                if(resultCode == Activity.RESULT_OK){
                    UtilsLatest.clearGlideImage(mContext!!,tagVendorProfilePic_civ)
                    // data!! throws if a RESULT_OK gallery result comes back with no Intent.
                    capturedImage = imagePicker?.getBitmapGallery(mContext!!,data!!)
                    if(capturedImage!=null){
                        tagVendorProfilePic_civ?.setImageBitmap(capturedImage)
                        tagVendorPofilePic = UtilsLatest.encodeTobase64(capturedImage)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            // camera and storage permission
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE->{
                // One result means one permission was asked for and it alone decides. Two results
                // need both granted. For example [GRANTED, DENIED] opens nothing and shows no
                // message, while an empty array falls to the else branch and shows the error.
                if(grantResults.size==1){
                    if(grantResults[0]==PackageManager.PERMISSION_GRANTED){
                        imagePicker?.openCamera(this)
                    }
                }
                else if(grantResults.size==2){
                    if(grantResults[0]==PackageManager.PERMISSION_GRANTED&&grantResults[1]==PackageManager.PERMISSION_GRANTED){
                        imagePicker?.openCamera(this)
                    }
                }
                else{
                    Utils.setErrorMessage(mContext,resources.getString(R.string.please_grand_permission_to_access_camera_txt))
                }
            }
            // storage permission
            Constants.REQUEST_PERMISSIONS_STORAGE->{
                // isNotEmpty keeps an empty result array from failing on index 0 and sends it to
                // the error message.
                if(grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    imagePicker?.openGallery(this)
                }
                else {
                    Utils.setErrorMessage(mContext,resources.getString(R.string.please_grand_permission_to_access_gallery_txt))
                }
            }
        }
    }
}
