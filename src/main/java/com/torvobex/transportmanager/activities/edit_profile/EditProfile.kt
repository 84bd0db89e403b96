/*
 * Loads the signed-in user's profile into an edit form and sends changes back through the
 * presenter. onCreate sets mContext, binds views and listeners, builds the currency and time zone
 * lists, then creates the presenter and asks it for the profile, which arrives in setUserProfile
 * and is kept in userDetails. updateProfile validates the fields and builds an UpdateUserRequest,
 * mapping spinner positions back through currencyLists and timeZoneLists and copying the four
 * customer values from userDetails. A new picture is held as a string in userProfilePic, and a
 * successful update tells CustomCommunicator and closes the screen.
 */
package com.torvobex.transportmanager.activities.edit_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.TimeZoneSpinnerAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.CurrencyList
import com.torvobex.transportmanager.models.TimeZoneList
import com.torvobex.transportmanager.models.UpdateUserRequest
import com.torvobex.transportmanager.models.UserDetails
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.CustomCommunicator
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Currency
import java.util.TimeZone

/**
 * The signed-in user's own profile. Loads it on open, lets the user change the personal fields,
 * time zone and currency, and sends them back. The customer plan, category, organisation type and
 * business domain have no option lists in the app, so their spinners show the current value only
 * and those values are sent back unchanged.
 */
class EditProfile : BaseActivity(), EditProfileView, View.OnClickListener, ChooseDialog.ChooseDialogListener {

    var mContext: Context? = null
    var mPresenter: EditProfilePresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var imagePicker: ImagePicker? = null

    var navBack_iv: ImageView? = null
    var userName_tv: TextView? = null
    var userEmail_tv: TextView? = null
    var firstName_et: EditText? = null
    var lastName_et: EditText? = null
    var email_et: EditText? = null
    var mobileNumber_et: EditText? = null
    var gender_sp: Spinner? = null
    var nationality_ccp: CountryCodePicker? = null
    var city_et: EditText? = null
    var address_et: EditText? = null
    var dob_tv: TextView? = null
    var calender_iv: ImageView? = null
    var userProfilePic_civ: CircleImageView? = null
    var userProfilePic_rl: RelativeLayout? = null
    var customerDetails_ll: LinearLayout? = null
    var customerPlan_sp: Spinner? = null
    var customerCategory_sp: Spinner? = null
    var customerOrganisationType_sp: Spinner? = null
    var customerBusinessDomainName_sp: Spinner? = null
    var currency_sp: Spinner? = null
    var timeZone_sp: Spinner? = null
    var update_btn: Button? = null

    /**
     * Null until setUserProfile gets a profile; updateProfile reads the four customer values from
     * it, so they go out null before the profile has loaded.
     */
    var userDetails: UserDetails? = null
    /**
     * Both lists are filled in the same order as their spinners' items, so a spinner position is
     * also the list index; setUserProfile and updateProfile rely on that.
     */
    var currencyLists = ArrayList<CurrencyList>()
    var timeZoneLists = ArrayList<TimeZoneList>()
    /** Base64 of a newly picked picture; null keeps the current one (the field is then not sent). */
    var userProfilePic: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // Set before initView, which dereferences mContext with !! when filling the gender,
        // currency and time zone spinners.
        mContext = this
        initView()
        initListener()
        mPresenter = EditProfilePresenter(this, EditProfileInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
        // Requested only after the presenter exists; until setUserProfile runs, the text fields
        // stay empty and the spinners sit at their first entries.
        mPresenter?.callGetProfileApi(mContext!!)
    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)
        userName_tv = findViewById(R.id.tv_name)
        userEmail_tv = findViewById(R.id.tv_email)
        firstName_et = findViewById(R.id.et_firstName)
        lastName_et = findViewById(R.id.et_lastName)
        email_et = findViewById(R.id.et_email)
        mobileNumber_et = findViewById(R.id.et_mobile)
        gender_sp = findViewById(R.id.spinner_items)
        UtilsLatest.setGenderlist(mContext!!, gender_sp!!)
        nationality_ccp = findViewById(R.id.ccp)
        city_et = findViewById(R.id.et_city)
        address_et = findViewById(R.id.et_address)
        dob_tv = findViewById(R.id.tv_dob)
        calender_iv = findViewById(R.id.img_calender)
        userProfilePic_civ = findViewById(R.id.user_profile_pic_civ)
        userProfilePic_rl = findViewById(R.id.user_profile_pic_rl)
        customerDetails_ll = findViewById(R.id.customer_details_ll)
        customerPlan_sp = findViewById(R.id.customer_plan_sp)
        customerCategory_sp = findViewById(R.id.customer_category_sp)
        customerOrganisationType_sp = findViewById(R.id.customer_organisation_type_sp)
        customerBusinessDomainName_sp = findViewById(R.id.customer_business_domain_name_sp)
        currency_sp = findViewById(R.id.currency_sp)
        timeZone_sp = findViewById(R.id.time_zone_sp)
        update_btn = findViewById(R.id.update_btn)

        // Currencies and time zones come from the platform, sorted by code and id.
        for (currency in Currency.getAvailableCurrencies().sortedBy { it.currencyCode }) {
            currencyLists.add(CurrencyList(currency.displayName, currency.currencyCode))
        }
        UtilsLatest.setDropDownList(mContext!!, currency_sp!!,
            ArrayList(currencyLists.map { it.currencyCode + " - " + it.displayName }))
        // Each entry is built from the same id twice, and the adapter shows item_places for both
        // the closed spinner and its drop-down.
        for (id in TimeZone.getAvailableIDs().sorted()) {
            timeZoneLists.add(TimeZoneList(id, id))
        }
        val timeZoneAdapter = TimeZoneSpinnerAdapter(mContext, R.layout.item_places, timeZoneLists)
        timeZoneAdapter.setDropDownViewResource(R.layout.item_places)
        timeZone_sp?.adapter = timeZoneAdapter
    }

    override fun initListener() {
        navBack_iv!!.setOnClickListener(this)
        dob_tv!!.setOnClickListener(this)
        calender_iv?.setOnClickListener(this)
        userProfilePic_rl!!.setOnClickListener(this)
        update_btn!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
            // The date text and the calendar icon open the same picker, which writes into dob_tv.
            R.id.tv_dob, R.id.img_calender -> UtilsLatest.openDatePickerDialog(mContext!!, dob_tv!!)
            R.id.user_profile_pic_rl -> ChooseDialog(mContext!!, this).show()
            R.id.update_btn -> updateProfile()
        }
    }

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
     * A null profile is ignored and leaves the form as it was. The header name joins only the
     * non-null parts, so a first name Ann with no last name shows Ann; a null gender is passed as
     * an empty string, and an empty nationality leaves the picker on its current country.
     */
    override fun setUserProfile(userDetails: UserDetails?) {
        if (userDetails == null) return
        this.userDetails = userDetails
        userName_tv?.text = listOfNotNull(userDetails.user_name, userDetails.user_last_name).joinToString(" ")
        userEmail_tv?.text = userDetails.user_email
        firstName_et?.setText(userDetails.user_name)
        lastName_et?.setText(userDetails.user_last_name)
        email_et?.setText(userDetails.user_email)
        mobileNumber_et?.setText(userDetails.user_mobile)
        gender_sp?.setSelection(UtilsLatest.getGenderPos(userDetails.user_gender ?: ""))
        if (!userDetails.user_nationality.isNullOrEmpty()) {
            nationality_ccp?.setCountryForNameCode(userDetails.user_nationality)
        }
        city_et?.setText(userDetails.user_city)
        address_et?.setText(userDetails.user_address)
        dob_tv?.text = UtilsLatest.getDateDDMMYYYY(userDetails.user_dob)
        UtilsLatest.setGlideImage(mContext, userDetails.user_profile_pic, userProfilePic_civ, 1)

        // indexOfFirst gives -1 when the saved code is not in the list, and maxOf turns that into
        // 0, so the first entry is shown and, unless changed, sent back on update.
        currency_sp?.setSelection(maxOf(0, currencyLists.indexOfFirst { it.currencyCode == userDetails.currency }))
        timeZone_sp?.setSelection(maxOf(0, timeZoneLists.indexOfFirst { it.timezone_id == userDetails.timezone }))

        // Each customer spinner gets a one-item list with the value, or an empty string for null,
        // so it can only show the current value; the section is hidden when all four are null or
        // empty.
        val customerValues = listOf(
            customerPlan_sp to userDetails.customer_plan,
            customerCategory_sp to userDetails.customer_category,
            customerOrganisationType_sp to userDetails.customer_organisation_type,
            customerBusinessDomainName_sp to userDetails.customer_business_domain_name)
        for ((spinner, value) in customerValues) {
            if (spinner != null) UtilsLatest.setDropDownList(mContext!!, spinner, arrayListOf(value ?: ""))
        }
        customerDetails_ll?.visibility =
            if (customerValues.all { it.second.isNullOrEmpty() }) View.GONE else View.VISIBLE
    }

    /**
     * Same field checks as the edit screens for other people; the first failure stops the update.
     */
    fun updateProfile() {
        // Only the first failing check shows a message. First name is required; last name, email,
        // mobile, address and city are validated only when checkEmpty says they are not empty, but
        // email and mobile can't both be empty; gender, nationality, date of birth, currency and
        // time zone are not checked. Unlike the add form there is no password here.
        val firstName = firstName_et?.text.toString()
        val lastName = lastName_et?.text.toString()
        val email = email_et?.text.toString()
        val mobileNumber = mobileNumber_et?.text.toString()
        val city = city_et?.text.toString()
        val address = address_et?.text.toString()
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
        } else if (!Validations.checkEmpty(address) && !Validations.checkAddress(address)) {
            address_et?.error = getString(R.string.please_enter_a_valid_address_txt)
        } else if (!Validations.checkEmpty(city) && !Validations.checkPlace(city)) {
            city_et?.error = getString(R.string.please_enter_a_valid_city_txt)
        } else {
            val request = UpdateUserRequest()
            request.user_name = firstName
            request.user_last_name = lastName
            request.user_email = email
            request.user_mobile = mobileNumber
            // Gender goes back through getGender from the displayed label, nationality as the
            // picker's name code, and the date through getDateYYYYMMDD.
            request.user_gender = UtilsLatest.getGender(gender_sp?.selectedItem.toString())
            request.user_nationality = nationality_ccp?.selectedCountryNameCode
            request.user_city = city
            request.user_address = address
            request.user_dob = UtilsLatest.getDateYYYYMMDD(dob_tv?.text.toString())
            // selectedItemPosition is -1 when nothing is selected, and getOrNull then gives null
            // instead of throwing; a position inside the list gives that entry's code or id.
            request.currency = currencyLists.getOrNull(currency_sp?.selectedItemPosition ?: -1)?.currencyCode
            request.timezone = timeZoneLists.getOrNull(timeZone_sp?.selectedItemPosition ?: -1)?.timezone_id
            request.customer_plan = userDetails?.customer_plan
            request.customer_category = userDetails?.customer_category
            request.customer_organisation_type = userDetails?.customer_organisation_type
            request.customer_business_domain_name = userDetails?.customer_business_domain_name
            request.profile_pic = userProfilePic
            // The language comes from CommonInfo rather than from the form.
            request.language = CommonInfo.getLanguage(mContext!!)
            mPresenter?.callUpdateProfile(mContext!!, request)
        }
    }

    /**
     * CustomCommunicator is told of the change before the screen closes.
     */
    override fun onUpdateUserSuccess(userDetails: UserDetails?, message: String) {
        Utils.setSuccessMessage(mContext, message)
        CustomCommunicator.getInstance().setProfileUpdated()
        finish()
    }

    /**
     * As in the add form, a failed check opens nothing here; onRequestPermissionsResult opens the
     * camera or gallery once the matching permissions come back granted.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Any other request code returns here before the image view is touched; camera and gallery
        // results go on to clearGlideImage and, when a bitmap came back, show it.
        val bitmap = when (requestCode) {
            Constants.REQUEST_RESULT_CAMERA -> imagePicker?.getCapturedBitmap()
            Constants.REQUEST_RESULT_GALLERY -> imagePicker?.getBitmapGallery(mContext!!, data!!)
            else -> return
        }
        UtilsLatest.clearGlideImage(mContext!!, userProfilePic_civ)
        if (bitmap != null) {
            userProfilePic_civ?.setImageBitmap(bitmap)
            // The encoded string replaces any earlier pick, and the camera's temporary file is
            // deleted only after its bitmap was read.
            userProfilePic = UtilsLatest.encodeTobase64(bitmap)
            if (requestCode == Constants.REQUEST_RESULT_CAMERA) imagePicker?.deleteFile()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Camera needs every requested permission granted, gallery only the first; otherwise
            // an error message is shown and nothing opens.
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
