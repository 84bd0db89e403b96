/*
 * Displays the stored user's name, email and profile picture, and sends card taps to the profile,
 * password and sound screens. onCreate binds the views, then attaches the click listeners, then
 * builds the progress dialog and presenter, and then fills the user fields from CommonInfo. The
 * push-notification switch starts from the CommonInfo value and writes each toggle back there. The
 * activity is also the SettingsView, so the presenter can show and hide its progress dialog and
 * show errors as toasts.
 */
package com.torvobex.transportmanager.activities.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.change_password.ChangePassword
import com.torvobex.transportmanager.activities.edit_profile.EditProfile
import com.torvobex.transportmanager.activities.sound_settings.SoundSettings
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.UserInfo
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

class Settings : BaseActivity(), View.OnClickListener, SettingsView {

    private var mImgBack: ImageView? = null
    private var mContext: Context? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mPresenter: SettingsPresenter? = null
    private var userName_tv: TextView? = null
    private var userAddress_tv: TextView? = null
    private var userProfilePic_civ: CircleImageView? = null
    private var mCvProfile: CardView? = null
    private var mCvChangePass: CardView? = null
    private var mCvLanguage: CardView? = null
    private var mCvSound: CardView? = null
    private var pushNotification_sc: SwitchCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // mContext has to be set before initView, because initView reads the push-notification
        // setting through it.
        mContext = this
        initView()
        // This must run after initView: each listener is attached with !! to a view that initView
        // looked up.
        initListener()
        mDialog = TransparentProgressDialog(mContext)
        mPresenter = SettingsPresenter(this, SettingsInteractor())
        showUserInfo()
        // The listener is attached only after initView has set isChecked, so the starting value is
        // not written back to CommonInfo.
        pushNotification_sc?.setOnCheckedChangeListener { view, b ->
            CommonInfo.setPushNotification(mContext!!, b)
        }
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        userName_tv = findViewById(R.id.user_name_tv)
        userAddress_tv = findViewById(R.id.user_addess_tv)
        userProfilePic_civ = findViewById(R.id.user_profile_pic_civ)
        mCvProfile = findViewById(R.id.cv_profile)
        mCvChangePass = findViewById(R.id.cv_changePass)
        mCvLanguage = findViewById(R.id.cv_language)
        mCvSound = findViewById(R.id.sound_cv)
        pushNotification_sc = findViewById(R.id.push_notification_sc)
        pushNotification_sc!!.isChecked = CommonInfo.isPushNotification(mContext)
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        mCvProfile!!.setOnClickListener(this)
        mCvLanguage!!.setOnClickListener(this)
        mCvChangePass!!.setOnClickListener(this)
        mCvSound!!.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    fun showUserInfo() {
        // The first and last name are joined with one space.
        userName_tv?.text =
            CommonInfo.getUserName(mContext!!) + " " + CommonInfo.getUserLastName(mContext!!)
        userAddress_tv?.text = CommonInfo.getUserEmail(mContext!!)
        // Loads the stored profile picture URL or path into the circular image view.
        UtilsLatest.setGlideImage(
            mContext,
            CommonInfo.getUserProfilePic(mContext!!),
            userProfilePic_civ,
            1
        )
    }

    /**
     * Chooses the action by view id; a click on any other id does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.cv_profile -> {
                startActivity(Intent(mContext, EditProfile::class.java))
            }
            R.id.cv_language -> {
                // The language card opens no screen and only shows this message.
                Utils.setErrorMessage(mContext, "Functionality under development")
            }
            R.id.cv_changePass -> {
                startActivity(Intent(mContext, ChangePassword::class.java))
            }
            R.id.sound_cv -> {
                startActivity(Intent(mContext, SoundSettings::class.java))
            }
        }
    }

    override fun showProgress() {
        // This may only run after onCreate has created mDialog, because the !! throws on null. The
        // check stops the dialog from being shown a second time.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        // The dialog is dismissed only if it is showing, so calling this more than once does no
        // harm.
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setUserInfo(userInfo: UserInfo) {

    }

    override fun setError(message: String?) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }
}
