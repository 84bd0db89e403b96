/*
 * Login screen with a sign-in panel and a verification-code panel in one layout, switched by
 * visibility. Clicks are checked or read here and passed to a LoginPresenter built with this
 * activity as its view. Results come back through the LoginView methods. onToken stores the token
 * and shows the code panel. onLoginSuccess opens the dashboard and finishes this activity so it is
 * not left on the back stack.
 */
package com.torvobex.transportmanager.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.validations.Validations

class Login: BaseActivity(), View.OnClickListener, LoginView {

    private var mContext: Context? = null
    private var mEtUser: EditText? = null
    private var mEtPass: EditText? = null
    private var mBtnLogin:Button? = null
    private var mPresenter: LoginPresenter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var sp_rl: RelativeLayout? = null
    private var signIn_ll: LinearLayout? = null
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        mContext = this
        mDialog = TransparentProgressDialog(mContext)
        mPresenter = LoginPresenter(this, LoginInteractor())
        initView()
        initListener()
    }

    override fun initView() {
        mEtUser = findViewById(R.id.et_email)
        mEtPass = findViewById(R.id.et_pass)
        mBtnLogin = findViewById(R.id.btn_login)
        sp_rl = findViewById(R.id.sp_rl)
        signIn_ll = findViewById(R.id.sign_in_ll)
        // Every launch starts on the sign-in panel.
        showLogin()
    }

    override fun initListener() {
        mBtnLogin!!.setOnClickListener(this)
        // findViewById returns a platform type here, so each of these ids must exist in
        // activity_login or setOnClickListener throws NullPointerException.
        for (id in intArrayOf(R.id.tv_sign_up, R.id.btn_sign_up, R.id.btn_verify, R.id.tv_resend)) findViewById<View>(id).setOnClickListener(this)
    }

    /**
     * Looks up the field by id at click time, so the sign-up and code fields need no stored
     * references. A missing id throws.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_login -> {
                val email = mEtUser!!.text.toString()
                val password = mEtPass!!.text.toString()
                // The email is checked first. When it fails, the password is not checked and only
                // the email field shows an error. Both must pass before the presenter is called.
                if (!Validations.checkEmailId(email)) {
                    mEtUser!!.error = mContext!!.resources.getString(R.string.please_enter_a_valid_email_id_txt)
                } else if (!Validations.checkPassword(password)) {
                    mEtPass!!.error = mContext!!.resources.getString(R.string.password_empty)
                } else {
                    mPresenter!!.callLogin(mContext!!, email, password)
                }
            }
            R.id.tv_sign_up -> showSignUp()
            // The sign-up and code fields go to the presenter with no local validation, unlike the
            // login fields.
            R.id.btn_sign_up -> mPresenter!!.callRegister(mContext!!, text(R.id.et_name), text(R.id.et_sign_up_email), text(R.id.et_nationality), text(R.id.et_sign_up_pass))
            R.id.btn_verify -> mPresenter!!.callVerifyToken(mContext!!, text(R.id.et_code))
            R.id.tv_resend -> mPresenter!!.callResendToken(mContext!!)
        }
    }

    /**
     * mDialog is created in onCreate, so the null check matters only for calls made before that
     * point.
     */
    override fun showProgress() {
        if (mDialog != null) {
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onLoginSuccess() {
        startActivity(Intent(mContext, Dashboard::class.java))
        finish()
    }

    /**
     * Keeps the new token but stays on the current panel, unlike onToken.
     */
    override fun onResendToken(token: String, message: String) {
        this.token = token
        Utils.setSuccessMessage(mContext!!, message)
    }

    /**
     * Switches to the code panel before showing the success message, so the user can enter the
     * code at once.
     */
    override fun onToken(token: String, message: String) {
        this.token = token
        showOTP()
        Utils.setSuccessMessage(mContext!!, message)
    }

    fun setToken(token: String) {
    }

    /**
     * Sign-in panel visible and code panel gone. showOTP makes the sign-in panel invisible, which
     * keeps its space in the layout, and shows the code panel.
     */
    fun showLogin() {
        if (signIn_ll != null) {
            signIn_ll!!.visibility = View.VISIBLE
        }
        if (sp_rl != null) {
            sp_rl!!.visibility = View.GONE
        }
    }

    /**
     * Leaves the sign-in panel invisible and the code panel gone, so neither is shown. This method
     * changes no other view.
     */
    fun showSignUp() {
        if (signIn_ll != null) {
            signIn_ll!!.visibility = View.INVISIBLE
        }
        if (sp_rl != null) {
            sp_rl!!.visibility = View.GONE
        }
    }

    fun showOTP() {
        if (signIn_ll != null) {
            signIn_ll!!.visibility = View.INVISIBLE
        }
        if (sp_rl != null) {
            sp_rl!!.visibility = View.VISIBLE
        }
    }
}
