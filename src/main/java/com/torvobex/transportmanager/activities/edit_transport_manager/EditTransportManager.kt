/*
 * Loads one transport manager's profile, shows it in an editable form, and sends the edited values
 * back as an UpdateTransportManagerRequest. onCreate binds the views, attaches the listeners,
 * creates the presenter and the progress dialog, reads the id from the launching intent and asks
 * the presenter for the profile. The presenter reports back through the view callbacks:
 * showProgress and hideProgress, setError, setTransportManagerDetails, and
 * onUpdateTransportManagerSuccess. A new photo comes from ChooseDialog, then onCamera or
 * onGallery, then ImagePicker, and arrives in onActivityResult, which shows it and stores its
 * base64 form. updateTransportManager runs the field checks in a fixed order and sends the request
 * only when every check passes.
 */
package com.torvobex.transportmanager.activities.edit_transport_manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import com.torvobex.transportmanager.models.UpdateTransportManagerRequest
import com.torvobex.transportmanager.models.ViewTransportManager
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

class EditTransportManager : BaseActivity(), EditTransportManagerView, View.OnClickListener, ChooseDialog.ChooseDialogListener, CompoundButton.OnCheckedChangeListener {

    var mContext : Context? = null
    var mPresenter : EditTransportManagerPresenter? = null
    var mDialog : TransparentProgressDialog? = null
    /**
     * Filled from the intent extra by getId and sent as tm_id in every update request.
     */
    var transportManagerId : String? = ""
    var imagePicker : ImagePicker? = null

    var navBack_iv : ImageView? = null

    var userNameTitle_tv : TextView? = null
    var addressTitle_tv : TextView? = null
    var firstName_et : EditText? = null
    var lastName_et : EditText? = null
    var email_et : EditText? = null
    var mobileNumber_et : EditText? = null
    var gender_sp : Spinner? = null
    var nationality_ccp : CountryCodePicker? = null
    var city_et : EditText? = null
    var address_et : EditText? = null
    var dob_tv : TextView? = null
    var internalNo_et : EditText? = null
    var joiningDate_tv : TextView? = null
    var transportManagerProfilePic_civ : CircleImageView? = null
    var transportManagerProfilePic_rl : RelativeLayout? = null
    var update_rl : RelativeLayout? = null
    var additionalDetails_ll : LinearLayout? = null
    var additionalDetails_cb : CheckBox? = null
    /**
     * Holds the base64 string of the picture to upload. It stays empty until a camera or gallery
     * result arrives, or until getTransportManagerProfilePic encodes the picture already on
     * screen.
     */
    var transportManagerPofilePic : String? = ""
    /**
     * Set from the loaded profile. When this is non-empty, the update re-encodes the displayed
     * picture even though no new photo was picked.
     */
    var transportManagerProfilePicURL : String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_transport_manager)
        // Must be assigned before initView, because initView passes mContext!! to setGenderlist.
        mContext = this
        initView()
        initListener()
        mPresenter = EditTransportManagerPresenter(this, EditTransportManagerInteractor())
        // The dialog has to exist before the profile request on the next lines, because
        // showProgress and hideProgress use isShowing!! on it.
        mDialog = TransparentProgressDialog(mContext!!)
        transportManagerId = getId()
        // The profile arrives later through setTransportManagerDetails, so the form stays empty
        // until then.
        mPresenter?.callViewFleetManagerProfile(mContext!!, transportManagerId!!)
        imagePicker = ImagePicker()
    }

    override fun initView() {
        //ImageView
        navBack_iv = findViewById(R.id.img_back) as ImageView
        //TextView
        userNameTitle_tv = findViewById(R.id.tv_name) as TextView
        addressTitle_tv = findViewById(R.id.tv_address) as TextView
        firstName_et = findViewById(R.id.et_firstName) as EditText
        lastName_et = findViewById(R.id.et_lastName) as EditText
        //EditText
        firstName_et = findViewById(R.id.et_firstName) as EditText
        lastName_et = findViewById(R.id.et_lastName) as EditText
        email_et = findViewById(R.id.et_email) as EditText
        mobileNumber_et = findViewById(R.id.et_mobile) as EditText
        //Spinner
        gender_sp = findViewById(R.id.gender_sp) as Spinner
        // Fills the spinner before any profile arrives, so the position chosen in
        // setTransportManagerDetails refers to this list.
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        //CountryCodePicker
        nationality_ccp = findViewById(R.id.nationality_ccp) as CountryCodePicker
        //EditText
        city_et = findViewById(R.id.et_city) as EditText
        address_et = findViewById(R.id.et_address) as EditText
        //TextView
        dob_tv = findViewById(R.id.tv_dob) as TextView
        //EditText
        internalNo_et = findViewById(R.id.internal_no_et) as EditText
        //TextView
        joiningDate_tv = findViewById(R.id.joining_date_tv) as TextView
        //CircleImageView
        transportManagerProfilePic_civ = findViewById(R.id.transport_manager_profile_pic_civ) as CircleImageView
        //RelativeLayout
        transportManagerProfilePic_rl = findViewById(R.id.transport_manager_profile_pic_rl) as RelativeLayout
        //RelativeLayout
        update_rl = findViewById(R.id.update_rl) as RelativeLayout
        //LinearLayout
        additionalDetails_ll = findViewById(R.id.additional_details_ll) as LinearLayout
        //CheckBox
        additionalDetails_cb = findViewById(R.id.additional_details_cb) as CheckBox
    }

    /**
     * Depends on initView having run, because every view is dereferenced with !!.
     */
    override fun initListener() {
        //ImageView
        navBack_iv!!.setOnClickListener(this)
        //TextView
        dob_tv!!.setOnClickListener(this)
        joiningDate_tv!!.setOnClickListener(this)
        //RelativeLayout
        transportManagerProfilePic_rl!!.setOnClickListener(this)
        //CheckBox
        additionalDetails_cb!!.setOnCheckedChangeListener(this)
        //RelativeLayout
        update_rl!!.setOnClickListener(this)
    }

    override fun showProgress() {
        // Showing only when the dialog is not already visible keeps repeated calls from stacking
        // dialogs.
        if(!mDialog?.isShowing!!)
            mDialog?.show()
    }

    override fun hideProgress() {
        if(mDialog?.isShowing!!)
            mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun setTransportManagerDetails(viewTransportManager: ViewTransportManager) {
        // The header joins the first and last name with one space, for example "A" and "B" become
        // "A B".
        userNameTitle_tv?.setText(viewTransportManager.first_name+" "+viewTransportManager.last_name)
        addressTitle_tv?.setText(viewTransportManager.address)
        firstName_et?.setText(viewTransportManager.first_name)
        lastName_et?.setText(viewTransportManager.last_name)
        email_et?.setText(viewTransportManager.email)
        mobileNumber_et?.setText(viewTransportManager.contact_number)
        gender_sp?.setSelection(UtilsLatest.getGenderPos(viewTransportManager.gender!!))
        // The nationality is a country name code. updateTransportManager reads it back from
        // selectedCountryNameCode, so the code makes a round trip unchanged.
        nationality_ccp?.setCountryForNameCode(viewTransportManager.nationality)
        city_et?.setText(viewTransportManager.city)
        address_et?.setText(viewTransportManager.address)
        // Dates are shown in display form. updateTransportManager converts both date fields back
        // with getDateYYYYMMDD before sending.
        dob_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewTransportManager.dob))
        internalNo_et?.setText(viewTransportManager.internal_number)
        joiningDate_tv?.setText(UtilsLatest.getDateDDMMYYYY(viewTransportManager.joining_date))
        // Kept so that getTransportManagerProfilePic knows an existing picture is loaded.
        transportManagerProfilePicURL = viewTransportManager.profile_pic
        UtilsLatest.setGlideImage(mContext, transportManagerProfilePicURL, transportManagerProfilePic_civ, 1)
    }

    override fun onUpdateTransportManagerSuccess(message: String) {
        Utils.setSuccessMessage(mContext!!, message)
        // The screen closes right after the success message, so no further edits happen here.
        finish()
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, so no branch runs.
        when(view?.id){
            R.id.img_back -> {
                finish()
            }
            R.id.tv_dob -> {
                UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            }
            R.id.joining_date_tv -> {
                UtilsLatest.openDatePickerDialog(mContext!!, joiningDate_tv!!)
            }
            R.id.transport_manager_profile_pic_rl -> {
                // The dialog reports the user's choice back through onCamera or onGallery.
                ChooseDialog(mContext!!, this).show()
            }
            R.id.update_rl -> {
                updateTransportManager()
            }
        }
    }

    /**
     * The checks run as one else-if chain. The first failing check puts an error on its field and
     * stops, and the request is built only when all checks pass. First name is always checked.
     * Last name, email and mobile are format-checked only when checkEmpty reports them non-empty.
     */
    fun updateTransportManager(){
        val firstName : String = firstName_et?.text.toString()
        val lastName : String = lastName_et?.text.toString()
        val email : String = email_et?.text.toString()
        val mobileNumber : String = mobileNumber_et?.text.toString()
        // The label text of the selected item is mapped to the request value by getGender.
        val gender : String = gender_sp?.selectedItem.toString()
        val nationality : String = nationality_ccp?.selectedCountryNameCode.toString()
        val city : String = city_et?.text.toString()
        val address : String = address_et?.text.toString()
        val dob : String = dob_tv?.text.toString()
        val internalNo : String = internalNo_et?.text.toString()
        val joiningDate : String = joiningDate_tv?.text.toString()

        if(!Validations.checkUserName(firstName)){
            firstName_et?.error = getString(R.string.please_enter_a_valid_first_name_txt)
        }
        else if(!Validations.checkEmpty(lastName) && !Validations.checkUserName(lastName)){
            lastName_et?.error = getString(R.string.please_enter_a_valid_last_name_txt)
        }
        else if(!Validations.checkEmpty(email) && !Validations.checkEmailId(email)){
            email_et?.error = getString(R.string.please_enter_a_valid_email_id_txt)
        }
        else if(!Validations.checkEmpty(mobileNumber) && !Validations.checkPhoneNumber(mobileNumber)){
            mobileNumber_et?.error = getString(R.string.please_enter_a_valid_phone_number_txt)
        }
        else if(!Validations.checkEmpty(email) || !Validations.checkEmpty(mobileNumber)) {
            // Address is optional, but it must pass checkAddress when filled.
            if(!Validations.checkEmpty(address) && !Validations.checkAddress(address)){
                address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
            }
            else{
                // The additional fields are only validated while they are shown
                if (additionalDetails_cb?.isChecked!! && !Validations.checkEmpty(internalNo) && !Validations.checkText(internalNo)) {
                    internalNo_et?.error = getString(R.string.please_enter_a_valid_internal_no_txt)
                }
                else if (additionalDetails_cb?.isChecked!! && !Validations.checkEmpty(city) && !Validations.checkPlace(city)) {
                    city_et?.error = getString(R.string.please_enter_a_valid_city_txt)
                }
                else{
                    // Every field read above is sent, including city and internal number while
                    // their panel is hidden.
                    val request = UpdateTransportManagerRequest()
                    request.tm_id = transportManagerId
                    request.first_name = firstName
                    request.last_name = lastName
                    request.email = email
                    request.contact_number = mobileNumber
                    request.gender = UtilsLatest.getGender(gender)
                    request.nationality = nationality
                    request.city = city
                    request.address = address
                    request.dob = UtilsLatest.getDateYYYYMMDD(dob)
                    request.internal_no = internalNo
                    request.joining_date = UtilsLatest.getDateYYYYMMDD(joiningDate)
                    // This is the new photo's base64 string, the re-encoded current picture, or
                    // the empty or null field when there is neither.
                    request.profile_pic = getTransportManagerProfilePic()
                    // On success, the presenter path ends in onUpdateTransportManagerSuccess,
                    // which closes the screen.
                    mPresenter?.callUpdateTransportManagerProfile(mContext!!, request)
                }
            }
        }
        else{
            Utils.setErrorMessage(mContext, getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        }
    }



    override fun onCamera() {
        // When the check fails, nothing opens here. The camera is then opened only from
        // onRequestPermissionsResult under REQUEST_PERMISSIONS_CAMERA_STORAGE.
        if(Permissions.checkCameraStoragePermission(mContext!!)){
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        // As with the camera, a failed check leaves opening the gallery to the
        // REQUEST_PERMISSIONS_STORAGE result.
        if(Permissions.checkStoragePermission(mContext!!)){
            imagePicker?.openGallery(this)
        }
    }

    // Falls back to the currently shown picture when no new one was picked
    fun getTransportManagerProfilePic() : String?{
        // For example, if only the city was edited, the field is empty and the URL is set, so the
        // displayed picture is encoded and the existing photo is sent again. The result stays in
        // the field, so later calls skip re-encoding.
        if(transportManagerPofilePic.isNullOrEmpty() && !transportManagerProfilePicURL.isNullOrEmpty()){
            val drawable : Drawable? = transportManagerProfilePic_civ?.drawable
            // The cast relies on the view currently holding a BitmapDrawable, as set by the Glide
            // load or by setImageBitmap. With any other drawable, or none, nothing is encoded.
            val bitmap : Bitmap? = (drawable as? BitmapDrawable)?.bitmap
            if(bitmap != null)
                transportManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
        }
        return transportManagerPofilePic
    }

    /**
     * The new checked state is ignored and the panel's visibility is simply flipped. The panel
     * follows the box only while both start out in matching states.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        showHideAdditionalDetails()
    }

    fun showHideAdditionalDetails() {
        if(additionalDetails_ll?.visibility == View.GONE) {
            additionalDetails_ll?.visibility = View.VISIBLE
            // Focus moves to the panel as soon as it becomes visible.
            additionalDetails_ll?.requestFocus()
        }
        else
            additionalDetails_ll?.visibility = View.GONE
    }

    fun getId() : String {
        // The launching intent must carry a String under TRANSPORT_MANAGER_ID. If the extra is
        // missing or is not a String, this cast throws during onCreate.
        transportManagerId = intent.getSerializableExtra(Constants.TRANSPORT_MANAGER_ID) as String
        // The field is also set here, so the assignment in onCreate stores the same value again.
        return transportManagerId as String
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays null when the picker is missing or yields no image, and then the view and the
        // stored string are left unchanged.
        var bitmap : Bitmap? = null
        when(requestCode){
            Constants.REQUEST_RESULT_CAMERA -> {
                if(resultCode == Activity.RESULT_OK){
                    // The image loaded by Glide is cleared first, so that the view shows the
                    // picked bitmap rather than the earlier URL image.
                    UtilsLatest.clearGlideImage(mContext!!, transportManagerProfilePic_civ)
                    if(imagePicker!=null)
                        bitmap = imagePicker?.getCapturedBitmap()
                    if(bitmap!=null) {
                        transportManagerProfilePic_civ?.setImageBitmap(bitmap)
                        // A non-empty string marks a new photo, so getTransportManagerProfilePic
                        // will not replace it with the old one.
                        transportManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                        // The captured file is removed only after it has been encoded. The gallery
                        // branch has no such step.
                        imagePicker?.deleteFile()
                    }
                }
            }
            Constants.REQUEST_RESULT_GALLERY ->{
                if(resultCode == Activity.RESULT_OK){
                    UtilsLatest.clearGlideImage(mContext!!, transportManagerProfilePic_civ)
                    if(imagePicker!=null)
                        // A gallery result must carry a data intent, or data!! throws.
                        bitmap = imagePicker?.getBitmapGallery(mContext!!,data!!)
                    if(bitmap!=null) {
                        transportManagerProfilePic_civ?.setImageBitmap(bitmap)
                        transportManagerPofilePic = UtilsLatest.encodeTobase64(bitmap)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE ->{
                // One or two results are handled depending on how many permissions were asked for,
                // and all of them must be granted. Any other size, such as an empty array from an
                // interrupted request, shows the camera message.
                if(grantResults.size == 1){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        imagePicker?.openCamera(this)
                    }
                }else if(grantResults.size == 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                        imagePicker?.openCamera(this)
                    }
                } else
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_camera_txt))
            }
            Constants.REQUEST_PERMISSIONS_STORAGE->{
                // The isNotEmpty check guards the index read on an empty result array.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    imagePicker?.openGallery(this)
                } else
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
            }
        }
    }

}
