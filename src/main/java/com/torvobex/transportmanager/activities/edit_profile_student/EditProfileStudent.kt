/*
 * Shows a student's details taken from the launching intent and lets the user replace the profile
 * picture or change the Mifare card ID, sending each change through EditProfileStudentPresenter.
 * onCreate finds views and attaches listeners first, then creates the presenter, progress dialog
 * and ImagePicker, and fills the fields last. A new picture goes from onActivityResult into
 * profilePic as a base64 string, and updateStudentPicture then builds the request. A picture
 * update only shows a message, while a successful card update also closes the screen. When a
 * permission is missing, the camera or gallery can still be opened later from
 * onRequestPermissionsResult.
 */
package com.torvobex.transportmanager.activities.edit_profile_student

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
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.ChooseDialog
import com.torvobex.transportmanager.models.UpdateStudentMifareCardIDRequest
import com.torvobex.transportmanager.models.UpdateStudentRequest
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.ImagePicker
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

class EditProfileStudent : BaseActivity(), EditProfileStudentView, View.OnClickListener, ChooseDialog.ChooseDialogListener {

    var back_iv: ImageView? = null
    /**
     * The activity itself serves as the context for the dialogs, messages and helper calls.
     */
    private var mContext: Context = this
    var firstName_et: EditText? = null
    var mobileNumber_et: EditText? = null
    var class_et: EditText? = null
    var mPresenter: EditProfileStudentPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var userNameTitle_tv: TextView? = null
    var studentProfilePic_civ: CircleImageView? = null
    var studentProfilePic_rl: RelativeLayout? = null
    var update_btn: Button? = null
    var imagePicker: ImagePicker? = null
    /**
     * Base64 of the newly chosen image; it stays empty until a camera or gallery pick yields a
     * bitmap.
     */
    var profilePic: String? = ""
    /**
     * Picture value received from the intent; getDProfilePic checks it to decide whether the shown
     * image can be re-encoded.
     */
    var studentProfilePic: String? = ""
    var studentId: String? = ""
    public var et_mifare_card_id: EditText? = null
    /**
     * The card update is keyed by this admission number, while the picture update uses studentId.
     */
    public var studentAdmissionNo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile_student)
        initView()
        initListener()
        mPresenter = EditProfileStudentPresenter(this, EditProfileStudentInteractor())
        mDialog = TransparentProgressDialog(mContext)
        imagePicker = ImagePicker()
        // Must run after initView, because it writes into the EditTexts found there; with null
        // views the safe setText calls would change nothing.
        setStudentDetails()
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        firstName_et = findViewById(R.id.et_firstName)
        mobileNumber_et = findViewById(R.id.et_mobile)
        class_et = findViewById(R.id.et_class)
        et_mifare_card_id = findViewById(R.id.et_mifare_card_id)
        // Name, mobile and class are display-only; the Mifare card field is the only editable one.
        firstName_et?.isFocusable = false
        mobileNumber_et?.isFocusable = false
        class_et?.isFocusable = false
        studentProfilePic_civ = findViewById(R.id.driver_profile_pic_civ)
        studentProfilePic_rl = findViewById(R.id.driver_profile_pic_rl)
        update_btn = findViewById(R.id.update_btn)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        update_btn?.setOnClickListener(this)
        studentProfilePic_rl?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.update_btn -> {
                val mifare_card_id: String = et_mifare_card_id?.text.toString()
                // An empty card ID only marks the field with an error, and no request is sent.
                if (Validations.checkEmpty(mifare_card_id))
                    et_mifare_card_id?.error = getString(R.string.please_enter_a_valid_mifare_card_id_txt)
                else {
                    val mStudentMifareCardIDRequest = UpdateStudentMifareCardIDRequest()
                    mStudentMifareCardIDRequest.student_mifare_card_id = mifare_card_id
                    mStudentMifareCardIDRequest.student_admission_num = studentAdmissionNo
                    mPresenter?.callUpdateStudentMiFaceCardID(mContext, mStudentMifareCardIDRequest)
                }
            }
            R.id.driver_profile_pic_rl -> {
                // The activity implements ChooseDialogListener itself, so the user's choice comes
                // back through onCamera or onGallery.
                val listener = this as ChooseDialog.ChooseDialogListener
                val dialog = ChooseDialog(mContext, listener)
                dialog.show()
            }
        }
    }

    override fun showProgress() {
        // mDialog is assigned in onCreate; checking isShowing keeps the dialog from being shown
        // twice or dismissed when hidden.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun onCamera() {
        // If this check returns false, nothing opens here; the camera opens only when
        // onRequestPermissionsResult receives a grant with REQUEST_PERMISSIONS_CAMERA_STORAGE.
        if (Permissions.checkCameraStoragePermission(mContext)) {
            imagePicker?.openCamera(this)
        }
    }

    override fun onGallery() {
        if (Permissions.checkStoragePermission(mContext)) {
            imagePicker?.openGallery(this)
        }
    }

    /**
     * Returns the newly picked image if there is one. Otherwise, when the intent supplied a
     * picture, it encodes the bitmap currently in the image view and stores it in profilePic, so
     * later calls reuse it. The view must hold a BitmapDrawable for the cast to succeed. If both
     * values are empty, the empty profilePic is returned.
     */
    fun getDProfilePic(): String? {
        if (profilePic.isNullOrEmpty()) {
            if (!studentProfilePic.isNullOrEmpty()) {
                val drawable: Drawable? = studentProfilePic_civ?.drawable
                val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
                profilePic = UtilsLatest.encodeTobase64(bitmap)
            }
        }
        return profilePic
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    fun setStudentDetails() {
        // Every extra is read with !! and cast to String, so the launching intent must supply all
        // seven values as non-null strings.
        studentId = intent.getSerializableExtra(Constants.STUDENT_ID)!! as String
        var studentName: String = intent.getSerializableExtra(Constants.STUDENT_NAME)!! as String
        var studentClass: String = intent.getSerializableExtra(Constants.STUDENT_CLASS)!! as String
        var studentMobile: String = intent.getSerializableExtra(Constants.STUDENT_MOBILE)!! as String
        var studentPicture: String = intent.getSerializableExtra(Constants.STUDENT_PICTURE)!! as String
        var studentMifareID: String = intent.getSerializableExtra(Constants.STUDENT_MIFARE_ID)!! as String
        studentAdmissionNo = intent.getSerializableExtra(Constants.STUDENT_ADMISSION_NO)!! as String
        firstName_et?.setText(studentName)
        class_et?.setText(studentClass)
        mobileNumber_et?.setText(studentMobile)
        et_mifare_card_id?.setText(studentMifareID)
        studentProfilePic = studentPicture
        UtilsLatest.setGlideImage(mContext, studentPicture, studentProfilePic_civ, 1)
    }

    /**
     * The picture update leaves the screen open so the user can still change the card ID.
     */
    override fun onUpdateStudentSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
    }

    override fun onUpdateStudentMiFareSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bitmap: Bitmap? = null
        when (requestCode) {
            // camera capture
            Constants.REQUEST_RESULT_CAMERA ->
                if (resultCode == RESULT_OK) {
                    // The view is cleared through UtilsLatest before the new bitmap is placed in
                    // it.
                    UtilsLatest.clearGlideImage(mContext, studentProfilePic_civ)
                    bitmap = imagePicker?.capturedBitmap
                    if (bitmap != null) {
                        studentProfilePic_civ?.setImageBitmap(bitmap)
                        profilePic = UtilsLatest.encodeTobase64(bitmap)
                        // The picker's file is removed only after the bitmap has been read and
                        // encoded.
                        imagePicker?.deleteFile()
                        // The upload starts as soon as a picture is picked, with no separate
                        // confirmation.
                        updateStudentPicture(profilePic)
                    }
                }
            // gallery pick
            Constants.REQUEST_RESULT_GALLERY ->
                if (resultCode == RESULT_OK) {
                    UtilsLatest.clearGlideImage(mContext, studentProfilePic_civ)
                    // data!! requires the gallery result to carry an intent whenever resultCode is
                    // RESULT_OK.
                    bitmap = imagePicker?.getBitmapGallery(mContext, data!!)
                    if (bitmap != null) {
                        studentProfilePic_civ?.setImageBitmap(bitmap)
                        profilePic = UtilsLatest.encodeTobase64(bitmap)
                        updateStudentPicture(profilePic)
                    }
                }
        }
    }

    /**
     * The parameter shadows the field and only gates the call; the request takes getDProfilePic(),
     * which here returns the profilePic just set.
     */
    private fun updateStudentPicture(studentProfilePic: String?) {
        if (!Validations.checkEmpty(studentProfilePic)) {
            val mStudentRequest = UpdateStudentRequest()
            mStudentRequest.profile_pic = getDProfilePic()
            mStudentRequest.student_id = studentId
            mPresenter?.callUpdateStudent(mContext, mStudentRequest)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // camera permission
            Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE -> {
                // One or two results must all be granted. A denial among them opens nothing and
                // shows no message. Only other counts, such as an empty array from a cancelled
                // prompt, show the error.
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
            // gallery permission
            Constants.REQUEST_PERMISSIONS_STORAGE -> {
                // An empty array or a denied first result shows the gallery error instead.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker?.openGallery(this)
                } else {
                    Utils.setErrorMessage(mContext, getString(R.string.please_grand_permission_to_access_gallery_txt))
                }
            }
        }
    }
}
