/*
 * Shows a borderless dialog with no title and two cards, camera and gallery. Tapping either card
 * passes the choice to the optional listener and then closes the dialog. Clicks can only arrive
 * after onCreate has run through show(), because onCreate is where both cards get this dialog as
 * their click handler.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R

class ChooseDialog(var mContext: Context, var chooseDialogListener: ChooseDialogListener?) : Dialog(mContext, R.style.CustomDialog), View.OnClickListener {

    var camera_cv: CardView?= null
    var gallery_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView, so it runs straight after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_choose)

        camera_cv = findViewById(R.id.camera_cv)
        camera_cv!!.setOnClickListener(this)

        gallery_cv = findViewById(R.id.gallery_cv)
        gallery_cv!!.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.camera_cv -> {
                // When the listener is null, the tap only closes the dialog.
                chooseDialogListener?.onCamera()
                dismiss()
            }
            R.id.gallery_cv -> {
                chooseDialogListener?.onGallery()
                dismiss()
            }
        }
    }

    /**
     * Listener notified when the user picks camera or gallery
     */
    interface ChooseDialogListener {

        fun onCamera()

        fun onGallery()

    }

}
