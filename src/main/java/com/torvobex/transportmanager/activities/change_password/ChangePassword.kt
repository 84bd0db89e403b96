/*
 * Collects the old password and the new password typed twice, checks them on the device, and
 * passes valid input to ChangePasswordPresenter. The presenter answers through the
 * ChangePasswordView methods this activity implements. onCreate looks up the views and attaches
 * the click listeners before it builds the presenter and progress dialog. Results come back as
 * showProgress, hideProgress, setError or onPasswordChangeSuccess, and the last of these closes
 * the screen.
 */
package com.torvobex.transportmanager.activities.change_password

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.validations.Validations

class ChangePassword : BaseActivity(), ChangePasswordView,
    View.OnClickListener {
    var mContext: Context? = null
    var back_iv: ImageView? = null
    var oldPassword_et: EditText? = null
    var newPassword_et: EditText? = null
    var retypePassword_et: EditText? = null
    var changePassword_btn: Button? = null
    var mPresenter: ChangePasswordPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    /**
     * setContentView must run before initView so that findViewById can find the layout's views,
     * and mContext must be set before the dialog is built with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        mContext = this
        initView()
        initListener()
        mPresenter = ChangePasswordPresenter(this, ChangePasswordInteractor())
        mDialog = TransparentProgressDialog(mContext)
    }

    override fun initView() {
        oldPassword_et = findViewById(R.id.et_oldPass)
        newPassword_et = findViewById(R.id.et_newPass)
        retypePassword_et = findViewById(R.id.et_confirmPass)
        back_iv = findViewById(R.id.img_back)
        changePassword_btn = findViewById(R.id.change_password_btn)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
        changePassword_btn?.setOnClickListener(this)
    }

    /**
     * The back icon closes the screen without sending anything, and the change button runs the
     * checks below.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.change_password_btn -> {
                val oldPassword: String = oldPassword_et?.text.toString()
                val newPassword: String = newPassword_et?.text.toString()
                val retypePassword: String = retypePassword_et?.text.toString()
                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time and nothing is sent. For example, a valid old password with
                // an invalid new one marks only the new-password field.
                if (!Validations.checkPassword(oldPassword)) {
                    oldPassword_et?.error =
                        getString(R.string.please_enter_a_valid_old_password_txt)
                } else if (!Validations.checkPassword(newPassword)) {
                    newPassword_et?.error =
                        getString(R.string.please_enter_a_valid_new_password_txt)
                } else if (!Validations.checkPassword(retypePassword)) {
                    retypePassword_et?.error =
                        getString(R.string.please_enter_a_valid_retype_password_txt)
                } else if (!Validations.isPasswordSame(newPassword, retypePassword)) {
                    retypePassword_et?.error = getString(R.string.password_missmatch_txt)
                } else {
                    // Only the old and new passwords go to the presenter, and the retyped copy is
                    // used just for the match check above.
                    mPresenter?.callUpdatePassword(
                        mContext!!,
                        oldPassword,
                        newPassword
                    )
                }
            }
        }
    }

    /**
     * Checking isShowing first keeps repeated calls from showing the dialog again.
     */
    override fun showProgress() {
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    /**
     * The dialog is dismissed only when it is visible, so a hide call without an earlier show does
     * nothing.
     */
    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Shows the server's message and then closes the activity, returning to the previous screen.
     */
    override fun onPasswordChangeSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        finish()
    }
}
